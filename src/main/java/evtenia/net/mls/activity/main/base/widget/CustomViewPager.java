/*
 * ViewPager with a fixed size: screen width by screen width divided by 2.2. It reports a tap on
 * the current page to a DataViewClickListener. ACTION_DOWN records x and arms dragging, a
 * horizontal move of more than 5 px disarms it, and ACTION_UP while still armed fires the
 * listener. During a move it stops parent views from taking the gesture, except when the swipe
 * would go past the first or last page. Every event still reaches ViewPager's own handling.
 */
package evtenia.net.mls.activity.main.base.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import evtenia.net.mls.activity.main.base.listener.DataViewClickListener;
import evtenia.net.mls.utils.Logger;

public class CustomViewPager extends ViewPager {

	private boolean dragging = false;

	private float downX;

	private int screenWidth = getResources().getDisplayMetrics().widthPixels;

	/**
	 * On a 1080 px wide screen, 1080 / 2.2 is 490.9, which rounds to 491.
	 */
	private int pageHeight = (int) Math.round(screenWidth / 2.2);

	private DataViewClickListener listener;

	public CustomViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomViewPager(Context context) {
		super(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// The size set by super.onMeasure is replaced with the fixed size, and the children are
		// then measured with the specs this view received.
		setMeasuredDimension(screenWidth, pageHeight);
		measureChildren(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		boolean bReturn = true;
		float moveX = ev.getX();
		switch (ev.getAction()) {
        case MotionEvent.ACTION_DOWN:
				downX = moveX;
				dragging = true;
        break;
        case MotionEvent.ACTION_UP:
				if (dragging) {
					if (listener != null) {
						listener.onDataViewClick(getCurrentItem());
					}
				// 读取数据
					Logger.debug("读取数据");
					dragging = false;
				}
        // ACTION_UP falls through to here, so both UP and CANCEL let parent views intercept
        // touches again.
        case MotionEvent.ACTION_CANCEL:
        		
        		requestDisallowInterceptTouchEvent(false);
        break;
        case MotionEvent.ACTION_MOVE:
        		 if (Math.abs(downX - moveX) > 5) {
					dragging = false;
				} 

				// A positive value means the finger moved left, toward the next page. For example,
				// a down at 100 and a move at 80 gives 20, which is more than 8.
				if ((downX - moveX) > 8) {
						// 显示下一个Item
					if (getAdapter() != null && getCurrentItem() == (getAdapter().getCount() - 1)) {
						requestDisallowInterceptTouchEvent(false);
					} else {
						requestDisallowInterceptTouchEvent(bReturn);
					}
				} else if (Math.abs(downX - moveX) > 8) {
						// 显示前一个Item
					if (getCurrentItem() == 0) {
						requestDisallowInterceptTouchEvent(false);
					} else {
						requestDisallowInterceptTouchEvent(bReturn);
					}
				} else {
					// A movement of 8 px or less keeps the gesture in the pager. A movement
					// between 5 and 8 px still disarms the tap.
					requestDisallowInterceptTouchEvent(true);
				}
        break;
		}
		return super.dispatchTouchEvent(ev);
	}
	@Override
	public void setOffscreenPageLimit(int limit) {
		super.setOffscreenPageLimit(limit);
	}

	public void setOnDataViewClickListenner(DataViewClickListener l) {
		this.listener = l;
	}

}
