package evtenia.net.mls.utils;

import java.util.Locale;

/**
 * 按扩展名区分文件类型
 */
public class FileTypeUtils {

    /**
     * @param name 扩展名或文件名
     * @return 图片返回"photo"，其它返回"file"
     */
    public static String getFileType(String name) {
        String ext = name.substring(name.lastIndexOf(".") + 1).toLowerCase(Locale.CHINA);
        if ("jpg".equals(ext) || "jpeg".equals(ext) || "png".equals(ext) || "gif".equals(ext)
                || "bmp".equals(ext)) {
            return "photo";
        }
        return "file";
    }
}
