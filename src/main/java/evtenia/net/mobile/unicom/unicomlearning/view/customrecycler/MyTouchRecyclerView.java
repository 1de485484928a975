/*
 * RecyclerView subclass that keeps the standard touch handling but logs each intercept and touch
 * result. Both logs use the tag "onInterceptTouchEvent" and differ only by their message prefix.
 * dispatchTouchEvent adds nothing and only delegates.
 */
package evtenia.net.mobile.unicom.unicomlearning.view.customrecycler;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

public class MyTouchRecyclerView extends RecyclerView {
    public MyTouchRecyclerView(Context context) {
        super(context);
    }

    public MyTouchRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTouchRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Logs the result of super.onInterceptTouchEvent, which runs once per event.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {

        boolean intercepted = super.onInterceptTouchEvent(e);
        // The returned decision is the untouched super result, so logging does not change which
        // events this list takes from its children.
        Log.v("onInterceptTouchEvent","super.onInterceptTouchEvent(e)"+intercepted);

        return intercepted;
    }

    /**
     * The value returned is from super.onTouchEvent, which is logged before it is
     * returned.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = super.onTouchEvent(event);
        Log.v("onInterceptTouchEvent","onTouchEvent"+handled);

        return handled;



    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        // Passes straight through with no logging, so only the intercept and touch results appear
        // in the log.
        return super.dispatchTouchEvent(event);
    }
}
