package evtenia.net.mls.view.timepick;

/**
 * 滚轮选中项改变的监听
 */
public interface WheelScrollListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
