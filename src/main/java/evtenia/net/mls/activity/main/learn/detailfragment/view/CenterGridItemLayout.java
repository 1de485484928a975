/*
 * Builds a grid or gallery cell in code: an image as wide as the screen, with a white,
 * single-line, centered title laid over its bottom edge. Each constructor first works out the cell
 * height from the display width. It then creates both child views and fetches the shared
 * BitmapUtils, so the setters and image loading work as soon as construction ends. Touch events
 * are refused, so the enclosing list or gallery handles them.
 */
package evtenia.net.mls.activity.main.learn.detailfragment.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;

import evtenia.net.mls.utils.AppCacheManager;

public class CenterGridItemLayout extends RelativeLayout {

	private TextView titleView;
	private ImageView pageImage;

	RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	private final Gallery.LayoutParams imageParams;
	private android.content.Context context;
	private int screenWidth;
	private int itemHeight;

	public CenterGridItemLayout(Context context) {
		super(context);
		this.context = context;
		DisplayMetrics dm = getResources().getDisplayMetrics();
		screenWidth = dm.widthPixels;
		float density = dm.density;
		// Height is a third of the width left after 32 dp; for example 1080 px wide at density 3
		// gives (1080 - 96) / 3 = 328 px.
		itemHeight = (int) ((screenWidth - 32 * density) / 3);
		
		imageParams = new Gallery.LayoutParams(screenWidth, itemHeight);
		initViews();
		initBitmapUtils();
	}

	public CenterGridItemLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		// This inflation constructor skips the 32 dp margin, so the same 1080 px screen gives 360
		// px.
		itemHeight = screenWidth /3;

		imageParams = new Gallery.LayoutParams(screenWidth, itemHeight);
		initViews();
		initBitmapUtils();
	}

	private void initBitmapUtils() {
		// Taken from the app-wide AppCacheManager and needed by setPagerImage; the field is
		// declared further down but filled here during construction.
		bitmapUtils = AppCacheManager.getInstance(context).getBitmapUtils();
	}

	private void initViews() {
		pageImage = new ImageView(context);
		pageImage.setLayoutParams(imageParams);
		pageImage.setScaleType(ImageView.ScaleType.FIT_XY);
		// Pins the title to the bottom centre so it overlays the image, which is added first and
		// therefore drawn beneath.
		titleParams.addRule(ALIGN_PARENT_BOTTOM, TRUE);
		titleParams.addRule(CENTER_HORIZONTAL, TRUE);

		titleView = new TextView(context);
		titleView.setLayoutParams(titleParams);
		titleView.setGravity(Gravity.CENTER);
		titleView.setSingleLine(true);
		titleView.setEllipsize(TextUtils.TruncateAt.END);
		titleView.setTextSize(18);
		titleView.setTextColor(Color.WHITE);

		addView(pageImage);
		addView(titleView);
	}

	public void setPageImageBitmap(Bitmap bitmap) {
		pageImage.setImageBitmap(bitmap);
		System.gc();
	}

	public void setPageTitle(String title) {
		titleView.setText(title);
	}

	public TextView getTextView() {
		return titleView;
	}

	public ImageView getImage() {
		return pageImage;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Because the event is not passed down, the image and title never receive touches either.
		return false;// 不处理触摸事件，交由父视图处理
	}

	public void setPagerTitleWidth(int width) {
	}

	private BitmapUtils bitmapUtils;

	public void setPagerImage(String mImage) {
		bitmapUtils.display(pageImage, mImage);
	}
}
