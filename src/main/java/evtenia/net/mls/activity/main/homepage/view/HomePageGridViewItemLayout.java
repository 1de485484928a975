/*
 * Builds a home-page tile: a full-width image about three eighths of the screen width tall, with a
 * half-transparent black title strip pinned to its bottom that scrolls long titles as a marquee.
 * The image comes either from a bitmap passed in or from a URL loaded through the BitmapUtils that
 * AppCacheManager hands out. The tile blocks touch dispatch, so its children never receive
 * touches.
 */
package evtenia.net.mls.activity.main.homepage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;

import evtenia.net.mls.R;
import evtenia.net.mls.utils.AppCacheManager;

public class HomePageGridViewItemLayout extends RelativeLayout {
	private ImageView image;
	private TextView titleView;
	RelativeLayout.LayoutParams textLayoutParams = new RelativeLayout.LayoutParams(
			LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
	/**
	 * Sized to the full screen width by imageHeight in the constructor, then given to the image
	 * view.
	 */
	private final Gallery.LayoutParams imageLayoutParams;
	private int screenWidth;
	private int imageHeight;

	private BitmapUtils bitmapUtils;
	private Context context;

	public HomePageGridViewItemLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
		screenWidth = displayMetrics.widthPixels;
		// Integer steps give about three eighths of the width: 1080 px gives 540, then 135, then
		// 405.
		imageHeight = ((screenWidth / 2) / 4) * 3;
		imageLayoutParams = new Gallery.LayoutParams(screenWidth, imageHeight);
		this.initViews();
	}

	/**
	 * 获取BitmapUtils
	 */
	private void initBitmapUtils() {
		AppCacheManager cacheManager = AppCacheManager.getInstance(context);
		bitmapUtils = cacheManager.getBitmapUtils();
	}

	private void initViews() {

		image = new ImageView(context);
		image.setLayoutParams(imageLayoutParams);
		image.setScaleType(ImageView.ScaleType.FIT_XY);
		image.setBackgroundResource(R.drawable.my_course_default);
		// -1 is RelativeLayout.TRUE, so the title strip sits on the bottom edge over the image.
		textLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
		titleView = new TextView(context);
		titleView.setLayoutParams(textLayoutParams);
		titleView.setGravity(Gravity.CENTER_VERTICAL);
		titleView.setBackgroundColor(Color.BLACK);
		titleView.setSingleLine(true);
		titleView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
		titleView.setMarqueeRepeatLimit(100);
		titleView.setSelected(true); // 设置水平滚动
		// This works because setBackgroundColor gave the view a drawable. An alpha of 127 out of
		// 255 makes the strip about half transparent.
		titleView.getBackground().setAlpha(127);
		titleView.setTextSize(14);
		titleView.setTextColor(Color.WHITE);

		addView(image);
		addView(titleView);
	}

	public void setPageTitle(String title) {
		titleView.setText(title);
	}

	public TextView getTextView() {
		return titleView;
	}

	public void setPageImageBitmap(Bitmap bmp) {
		image.setImageBitmap(bmp);
		System.gc();
	}

	/**
	 * Fetches BitmapUtils from AppCacheManager on every call, then loads imageUrl into the image
	 * view. The default drawable set in initViews stays as the background.
	 */
	public void setPagerImage(String imageUrl) {
		this.initBitmapUtils();

		bitmapUtils.display(image, imageUrl);
	}

	/**
	 * Returning false keeps every touch from reaching the children and reports it as unhandled, so
	 * the enclosing view deals with it.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		return false;
	}

	public void setPagerTitleWidth(int width) {
	}

	public ImageView getImage() {
		return image;
	}
}
