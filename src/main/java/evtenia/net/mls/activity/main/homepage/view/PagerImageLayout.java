/*
 * Holds one full-width image whose height is the screen width divided by 2.2 and rounded,
 * stretched to fit, and blocks touch dispatch so the parent handles touches.
 */
package evtenia.net.mls.activity.main.homepage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class PagerImageLayout extends RelativeLayout {
	private ImageView image;
	private final Gallery.LayoutParams imageLayoutParams;
	private int screenWidth;
	private int imageHeight;

	private Context context;

	public PagerImageLayout(Context context) {
		super(context);
		this.context = context;
		DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
		screenWidth = displayMetrics.widthPixels;
		// Example: 1080 px wide gives 1080 / 2.2 = 490.9, which rounds to 491.
		imageHeight = (int) Math.round(screenWidth / 2.2);
		imageLayoutParams = new Gallery.LayoutParams(screenWidth, imageHeight);
		this.initImage();
	}

	public PagerImageLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
		screenWidth = displayMetrics.widthPixels;
		imageHeight = (int) Math.round(screenWidth / 2.2);
		imageLayoutParams = new Gallery.LayoutParams(screenWidth, imageHeight);
		this.initImage();
	}

	private void initImage() {
		image = new ImageView(context);
		image.setLayoutParams(imageLayoutParams);
		image.setScaleType(ImageView.ScaleType.FIT_XY);
		addView(image);
	}

	/**
	 * With FIT_XY the bitmap is stretched to the fixed width and height, whatever its own aspect
	 * ratio.
	 */
	public void setPageImageBitmap(Bitmap bmp) {
		image.setImageBitmap(bmp);
		System.gc();
	}

	/**
	 * Returning false means the image never gets touches and the parent sees them as unhandled.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		return false;
	}

	public ImageView getImage() {
		return image;
	}
}
