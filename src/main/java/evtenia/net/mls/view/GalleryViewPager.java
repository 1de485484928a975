package evtenia.net.mls.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 图片浏览的ViewPager：单击退出
 */
public class GalleryViewPager extends ViewPager {
    private OnTouchExitListener onTouchExitListener;
    private float downX;
    private float downY;

    public interface OnTouchExitListener {
        void onTouchExit();
    }

    public GalleryViewPager(Context context) {
        super(context);
    }

    public GalleryViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTouchExitListener(OnTouchExitListener listener) {
        this.onTouchExitListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_UP && onTouchExitListener != null
                && Math.abs(ev.getX() - downX) < 10 && Math.abs(ev.getY() - downY) < 10) {
            onTouchExitListener.onTouchExit();
        }
        return super.dispatchTouchEvent(ev);
    }
}
