/*
 * Keeps children's disallow-intercept requests to itself and then decides on each move whether
 * parents may intercept. A horizontal drag keeps them out; any other gesture lets them in. A drag
 * counts as horizontal when its x distance from the down point exceeds the touch slop and 0.7 of
 * that distance is greater than the y distance. With slop 8, dx 20 and dy 10 keeps parents out (14
 * > 10), while dx 20 and dy 15 lets them intercept (14 < 15).
 */
package evtenia.net.mobile.unicom.unicomlearning.view;

import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class AdvViewPager extends ViewPager {


    public AdvViewPager(Context context) {
        super(context);
    }

    public AdvViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 记录禁止拦截的请求，不直接传给父 view，在 move 时再决定
     */
    @Override
    public void requestDisallowInterceptTouchEvent(boolean flag) {
        // super is not called, so a child's request reaches neither this pager's flag nor its
        // parents until a move event acts on it.
        interceptDisallowed = flag;
    }

    /**
     * 主动计算放行策略
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN: { // 按下
                // Follows the first pointer of the gesture; later moves look it up by id, so a
                // lifted pointer yields -1.
                activePointerId = MotionEventCompat.getPointerId(ev,0);
                float x = getXOfPointer(ev,activePointerId);
                if (x != -1){
                    lastX = x;
                }
                float y = getYOfPointer(ev,activePointerId);
                if (lastY != -1){
                    lastY = y;
                }
            }
                break;
            case MotionEvent.ACTION_UP: // 放开 && 取消
            // Clearing the flag at gesture end means the next gesture starts without a child's
            // earlier request in force.
            case MotionEvent.ACTION_CANCEL: { // 操作完毕后都允许拦截
             if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL){
                 interceptDisallowed = false;
             }
            }
                break;
            case MotionEvent.ACTION_MOVE: { 
              // Without a child's request, moves pass straight through and parents keep their
              // usual interception.
              if(interceptDisallowed){
                  float x = getXOfPointer(ev,activePointerId);
                  float y = getYOfPointer(ev,activePointerId);
                  if (lastX != -1 && x!= -1) {
                      if (lastY == -1 || y == -1) {
                          super.requestDisallowInterceptTouchEvent(false);
                      }else{
                          // lastX and lastY are set only on down, so these are total distances
                          // from the touch-down point, not per-move steps.
                          float dx = Math.abs(x-lastX);
                          float dy = Math.abs(y-lastY);
                          // Read on each move; the scaled slop is in pixels for this screen's
                          // density.
                          touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                          if (dx > touchSlop && (dx * 0.7F) > dy) { //move时判断真正意图
                              super.requestDisallowInterceptTouchEvent(true);
                          }else{
                              super.requestDisallowInterceptTouchEvent(false);
                          }
                      }
                  }else{
                      // When the tracked pointer is no longer in the event, parents are allowed to
                      // intercept.
                      super.requestDisallowInterceptTouchEvent(false);
                  }
            }
            }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
    private int activePointerId = -1;
    private float lastX;
    private float lastY;
    /**
     * Returns -1 when the pointer id is absent; callers treat -1 as "no position," so a real
     * coordinate of -1 reads the same.
     */
    private float getYOfPointer(MotionEvent ev, int pointerId) {
        int pointIndex = MotionEventCompat.findPointerIndex(ev, pointerId);
        if (pointIndex < 0)
            return -1;
        return MotionEventCompat.getY(ev, pointIndex);
    }
    private float getXOfPointer(MotionEvent ev, int pointerId) {
        int pointIndex = MotionEventCompat.findPointerIndex(ev, pointerId);
        if (pointIndex < 0)
            return -1;
        return MotionEventCompat.getX(ev, pointIndex);
    }
    private int touchSlop;
    /**
     * Set by children's requests and cleared on up or cancel; it only decides whether move events
     * run the direction check.
     */
    private boolean interceptDisallowed = false;
}
