/*
 * Shows a swipeable series of full-screen images whose drawable ids arrive in the "photos"
 * int-array extra, then leaves for the main screen. initViews decodes each id with readBitMap into
 * the bitmaps array, wraps each bitmap in an inflated page and hands the pages to a ViewPager.
 * onDestroy recycles those same bitmaps. PageChangeListener keeps currentPage in step with the
 * pager, and onFling reads currentPage to decide whether a leftward swipe on the last page ends
 * the guide. When the "flag" extra is "login", leaving by fling or by Back forwards the launching
 * intent to MobileMainActivity, and a tap on the last image does so whenever the intent is
 * present.
 */
package evtenia.net.mls.activity.main.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import evtenia.net.mls.R;
import evtenia.net.mls.activity.BaseActivity;
import evtenia.net.mls.activity.main.MobileMainActivity;

public class HelpActivity extends BaseActivity implements GestureDetector.OnGestureListener {

	private ViewPager viewPager;
	private List<View> pageViews;
	private ViewListAdapter pagerAdapter;
	private LayoutInflater inflater;
	private int[] photoIds;
	private int currentPage = 0;
	private int pageGap;
	private int pageMargin = 0;
	private GestureDetector gestureDetector;
	/**
	 * Set once Back has launched the main screen with flag "login"; after that, later key events
	 * fall through to super instead of launching the main screen again.
	 */
	private boolean isfinish;
	private Intent intent;
	/**
	 * Taken from the "flag" extra. onFling and dispatchKeyEvent call flag.equals, so this extra
	 * must be present when they run.
	 */
	String flag;
	private Bitmap[] bitmaps;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help);
		inflater = LayoutInflater.from(this);
		intent = getIntent();
		flag = intent.getStringExtra("flag");
		photoIds = intent.getIntArrayExtra("photos");
		gestureDetector = new GestureDetector(this);
		initViews();
	}

	private void initViews() {
		viewPager = (ViewPager) findViewById(R.id.rPager);
		// Keeps up to three pages on each side of the current one attached. With four or fewer
		// images, every page stays in memory.
		viewPager.setOffscreenPageLimit(3);
		// Returning false leaves every touch to the ViewPager's own paging.
		viewPager.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});
		PageChangeListener pageListener = new PageChangeListener();
		pageViews = new ArrayList<View>();
		pagerAdapter = new ViewListAdapter(pageViews);
		viewPager.setOnPageChangeListener(pageListener);
		// One slot per image id; the "photos" extra must be non-null before this runs.
		bitmaps = new Bitmap[photoIds.length];
		for (int i = 0; i < photoIds.length; i++) {
			RelativeLayout item = (RelativeLayout) inflater.inflate(
					R.layout.activity_help_flipper, null);
			ImageView image = (ImageView) item.findViewById(R.id.help_image);
			if (i == (photoIds.length - 1)) {// 最后一页点击进入主页
				// Only the last page gets a click listener, so tapping earlier images does
				// nothing.
				image.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View view) {
						goToMain();
					}

				});
			}
			// readBitMap returns null if the resource can't be read. The page then shows no image,
			// and onDestroy skips that slot.
			bitmaps[i] = readBitMap(this, photoIds[i]);
			image.setImageBitmap(bitmaps[i]);
			pageViews.add(item);
		}
		viewPager.setAdapter(pagerAdapter);
		viewPager.setCurrentItem(0);
	}

	private void goToMain() {
		// The launching intent is reused with its extras intact and only its target class changed.
		if (intent != null) {
			intent.setClass(HelpActivity.this, MobileMainActivity.class);
			startActivity(intent);
		}
		finish();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Every touch is fed to the gesture detector before normal dispatch, including touches the
		// ViewPager goes on to consume, so flings over the pager still reach onFling. The
		// detector's return value is ignored.
		gestureDetector.onTouchEvent(ev);
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// This only receives touches that no child view consumed.
		return this.gestureDetector.onTouchEvent(event);
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// The value is positive when the finger moves leftward. For example, a fling that starts
		// at x=500 and ends at x=300 gives 200, which passes the 120-pixel check; with velocityX
		// of -800, whose absolute value exceeds 150, it counts as a forward swipe.
		int distance = (int) e1.getX() - (int) e2.getX();
		if ((Math.abs(distance) > 120) && (Math.abs(velocityX) > 150)) {
			if (distance > 0) {
				// A forward fling only matters on the last page; on earlier pages the ViewPager's
				// own paging handles it.
				if ((photoIds.length - 1) == currentPage) {
					// Only a guide opened with flag "login" continues to the main screen;
					// otherwise the screen just closes.
					if (intent != null && flag.equals("login")) {
						intent.setClass(HelpActivity.this, MobileMainActivity.class);
						startActivity(intent);
					}
					finish();
				}
			}
		}
		// Returning false leaves the event unconsumed, so dispatch continues.
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean result = true;
		// Back arrives as separate down and up events, and both pass through here. The isfinish
		// guard stops a second Back event from starting the main screen twice.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && !isfinish) { // Back键
			if (flag.equals("login")) {
				intent.setClass(this, MobileMainActivity.class);
				startActivity(intent);
				isfinish = true;
			}
			finish();
		} else {
			// All other keys, and Back after isfinish is set, take the default handling.
			result = super.dispatchKeyEvent(event);
		}
		return result;
	}

	/**
	 * 指引页面更改事件监听器
	 */
	public class PageChangeListener implements ViewPager.OnPageChangeListener {

		int pageOffset = pageMargin * 2 + pageGap;
		int doublePageOffset = pageOffset * 2;

		/**
		 * 页面切换后
		 */
		@Override
		public void onPageSelected(int position) {
			// onFling compares this against the last index.
			currentPage = position;
		}

		/**
		 * 页面切换中
		 */
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		/**
		 * 页面滚动状态改变
		 */
		@Override
		public void onPageScrollStateChanged(int state) {
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The same bitmaps filled in initViews are recycled once the activity is destroyed; a
		// failure during recycle is printed and skipped.
		for (Bitmap bitmap : bitmaps) {
			if(bitmap != null && !bitmap.isRecycled()){
				try {
					bitmap.recycle();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	public Bitmap readBitMap(Context context, int resId) {
		BitmapFactory.Options opt = new BitmapFactory.Options();
		// RGB_565 stores two bytes per pixel instead of ARGB_8888's four, halving memory at the
		// cost of alpha.
		opt.inPreferredConfig = Bitmap.Config.RGB_565;
		// These options let older Android releases purge and later re-decode the pixel data from
		// the source bytes to save memory.
		opt.inPurgeable = true;
		opt.inInputShareable = true;
		InputStream is = null;
		Bitmap bitmap = null;
		try {
			is = context.getResources().openRawResource(resId);
			bitmap = BitmapFactory.decodeStream(is, null, opt);
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// This is null if opening or decoding failed before a bitmap was made.
		return bitmap;
	}
}
