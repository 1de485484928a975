package evtenia.net.mls.utils.media;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import evtenia.net.mls.model.media.LrcInfo;

/**
 * 读取并解析lrc歌词，地址可以是http地址或本地路径
 */
public class LrcLoader {
    private static final Pattern TIME = Pattern.compile("\\[(\\d+):(\\d+)(?:\\.(\\d+))?\\]");

    public static LrcInfo load(String address) throws FileNotFoundException {
        LinkedHashMap<Long, String> lines = new LinkedHashMap<Long, String>();
        ArrayList<Long> times = new ArrayList<Long>();
        StringBuilder text = new StringBuilder();
        InputStream in = null;
        try {
            in = address.startsWith("http") ? new URL(address).openStream()
                    : new FileInputStream(address);
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                Matcher m = TIME.matcher(line);
                String content = line.replaceAll(TIME.pattern(), "");
                while (m.find()) {
                    long time = Long.parseLong(m.group(1)) * 60000 + Long.parseLong(m.group(2)) * 1000;
                    if (m.group(3) != null) {
                        time += Long.parseLong(m.group(3)) * (m.group(3).length() == 1 ? 100 : m.group(3).length() == 2 ? 10 : 1);
                    }
                    lines.put(time, content);
                    times.add(time);
                }
                text.append(content).append("\n");
            }
            reader.close();
        } catch (FileNotFoundException e) {
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
        LrcInfo info = new LrcInfo();
        info.setLines(lines);
        info.setTimes(times);
        info.setText(text.toString());
        return info;
    }
}
