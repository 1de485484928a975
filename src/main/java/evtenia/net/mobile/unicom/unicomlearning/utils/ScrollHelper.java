package evtenia.net.mobile.unicom.unicomlearning.utils;

/**
 * Holds the listener that BaseActivity.setKeyboardListener reports the soft keyboard's height
 * to (0 when it is hidden).
 */
public class ScrollHelper {

    public interface OnScrollListener {
        void onScroll(int height);
    }
}
