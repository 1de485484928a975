package evtenia.net.mls.view.lrcview;

/**
 * 一行歌词
 */
public class LrcLine {
    /** 毫秒 */
    public long time;
    public String content;

    public LrcLine(long time, String content) {
        this.time = time;
        this.content = content;
    }
}
