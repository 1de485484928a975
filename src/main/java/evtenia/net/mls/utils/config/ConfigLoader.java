package evtenia.net.mls.utils.config;

import java.io.InputStream;
import java.util.Properties;

/**
 * 装载类路径下的配置文件config.properties，没有时返回空配置
 */
public class ConfigLoader {

    public static Properties load() {
        Properties config = new Properties();
        try {
            InputStream in = ConfigLoader.class.getResourceAsStream("/config.properties");
            if (in != null) {
                config.load(in);
                in.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return config;
    }
}
