package evtenia.net.mls.view.lrcview;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 把lrc文本解析成按时间排序的歌词行
 */
public class LrcParser {
    private static final Pattern TIME = Pattern.compile("\\[(\\d+):(\\d+)(?:\\.(\\d+))?\\]");

    public List<LrcLine> parse(String lrcText) {
        List<LrcLine> lines = new ArrayList<LrcLine>();
        for (String line : lrcText.split("\n")) {
            Matcher m = TIME.matcher(line);
            String content = line.replaceAll(TIME.pattern(), "").trim();
            while (m.find()) {
                long time = Long.parseLong(m.group(1)) * 60000 + Long.parseLong(m.group(2)) * 1000;
                if (m.group(3) != null) {
                    time += Long.parseLong(m.group(3)) * (m.group(3).length() == 1 ? 100 : m.group(3).length() == 2 ? 10 : 1);
                }
                lines.add(new LrcLine(time, content));
            }
        }
        Collections.sort(lines, new Comparator<LrcLine>() {
            @Override
            public int compare(LrcLine a, LrcLine b) {
                return a.time < b.time ? -1 : a.time == b.time ? 0 : 1;
            }
        });
        return lines;
    }
}
