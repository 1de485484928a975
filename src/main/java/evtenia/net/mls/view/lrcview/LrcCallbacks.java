package evtenia.net.mls.view.lrcview;

/**
 * 歌词视图的回调
 */
public class LrcCallbacks {

    /**
     * 点击歌词行时回调，用于跳到该行时间
     */
    public interface LrcSeekListener {
        void onLineSelected(int index, LrcLine lrcLine);
    }
}
