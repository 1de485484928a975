package evtenia.net.mobile.unicom.unicomlearning.view.customrecycler;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

/**
 * Plain RecyclerView whose touch callbacks log what the parent class returns.
 */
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
     * Building this log message calls super.onInterceptTouchEvent, so it runs twice per event.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {

        Log.v("onInterceptTouchEvent","super.onInterceptTouchEvent(e)"+super.onInterceptTouchEvent(e));

        return super.onInterceptTouchEvent(e);
    }

    /**
     * The value returned is from super.onInterceptTouchEvent, after the log line has already
     * passed the event to super.onTouchEvent.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Log.v("onInterceptTouchEvent","onTouchEvent"+super.onTouchEvent(event));

        return super.onInterceptTouchEvent(event);



    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        return super.dispatchTouchEvent(event);
    }
}
