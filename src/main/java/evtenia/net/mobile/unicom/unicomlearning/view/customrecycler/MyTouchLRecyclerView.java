/*
 * Subclass of MyLRecyclerView that hands each touch callback straight to the parent class, logging
 * the intercept and touch results at verbose level so their outcomes can be watched without
 * changing scrolling behavior.
 */
package evtenia.net.mobile.unicom.unicomlearning.view.customrecycler;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

public class MyTouchLRecyclerView extends MyLRecyclerView {

    public MyTouchLRecyclerView(Context context) {
        super(context);
    }

    public MyTouchLRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTouchLRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Calls super.onInterceptTouchEvent once, logs its result and returns it.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        boolean intercepted = super.onInterceptTouchEvent(e);
        Log.v("onInterceptTouchEvent","super.onInterceptTouchEvent(e)"+intercepted);

        return intercepted;
    }

    /**
     * The value returned is from super.onTouchEvent, which is called once and logged.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = super.onTouchEvent(event);
        // Both logs share the tag onInterceptTouchEvent, so one logcat filter shows the intercept
        // and touch results together.
        Log.v("onInterceptTouchEvent","onTouchEvent"+handled);

        return handled;



    }

    /**
     * The parent's dispatch routes events through the intercept and touch overrides above, so
     * their logs still appear.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        return super.dispatchTouchEvent(event);
    }
}
