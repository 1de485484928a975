/*
 * Reports every touch that reaches the intercept stage to an optional listener without changing
 * whether the layout intercepts. It also logs touch coordinates in onTouchEvent.
 */
package evtenia.net.mobile.unicom.unicomlearning.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class MyLinearLayout extends LinearLayout {
    private InterceptTouchListener touchListener = null;

    public MyLinearLayout(Context context) {
        super(context);
    }

    public MyLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (touchListener != null) {
            // The listener only observes: its call comes first, and the result still comes from
            // super unchanged.
            touchListener.onInterceptTouch(ev);
        }
        return super.onInterceptTouchEvent(ev);
    }

    // 设置拦截TouchEvent 回调
    public void setOnInterceptTouchListener(InterceptTouchListener listener) {
        // Passing null removes the listener, and the intercept stage then reports to nobody.
        this.touchListener = listener;
    }

    // 触屏拦截回调方法
    public interface InterceptTouchListener {
        void onInterceptTouch(MotionEvent event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Logs with an empty tag on every touch event that reaches this layout, then again on
        // ACTION_UP.
        Log.v("", "结束位置：(" + event.getX() + "," + event.getY());
        if(event.getAction() == MotionEvent.ACTION_UP){
            int xUp = (int) event.getX();
            int yUp = (int) event.getY();
            Log.v("", "结束位置：(" + event.getX() + "," + event.getY());
        }

        return super.onTouchEvent(event);
    }
}
