package evtenia.net.mls.utils.time;

/**
 * 播放时间格式化
 */
public class TimeFormatter {

    /**
     * @param millis 毫秒
     * @return mm:ss
     */
    public static String format(int millis) {
        int seconds = millis / 1000;
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }
}
