package evtenia.net.mls.view;

import android.content.Context;
import android.util.AttributeSet;

import evtenia.net.mobile.unicom.unicomlearning.view.IndexViewPager;

/**
 * 可关闭手势滑动的ViewPager
 */
public class CustomViewPager extends IndexViewPager {

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollble(boolean scrollble) {
        setScanScroll(scrollble);
    }
}
