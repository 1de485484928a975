/*
 * Page view for an image carousel. A full-width image, whose height is the screen width divided by
 * 2.2, has a one-line white title laid over its bottom edge on a half-transparent black strip.
 * Both child views are built once in the constructor. Callers set their contents through
 * setPageImageBitmap and setPageTitle, or reach the views directly through the getters.
 * dispatchTouchEvent returns false, so neither this view nor its children handle any touch.
 */
package evtenia.net.mls.activity.main.base.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils.TruncateAt;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class PagerImageWithTitleLayout extends RelativeLayout {
	
	private ImageView image;
	
	private TextView title;
	
	private int screenWidth;
	
	private int imageHeight;
	
	RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);

	private final Gallery.LayoutParams imageParams;

	private Context context;

	public PagerImageWithTitleLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		// The height matches CustomViewPager's page height. For example, a 1080 px width gives
		// 491.
		imageHeight = (int) Math.round(screenWidth/2.2);
		imageParams = new Gallery.LayoutParams(screenWidth,imageHeight);
		initViews();
	}
	
	private void initViews(){
		image = new ImageView(this.context);
		image.setLayoutParams(imageParams);
		image.setScaleType(ScaleType.FIT_XY);
		titleParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,RelativeLayout.TRUE);
		title = new TextView(this.context);
		title.setLayoutParams(titleParams);
		title.setGravity(Gravity.CENTER_VERTICAL);
		title.setBackgroundColor(Color.BLACK);
		title.setSingleLine(true);
		title.setEllipsize(TruncateAt.END);
		// This works only after setBackgroundColor has created the background drawable. An alpha
		// of 127 out of 255 makes the strip about half transparent.
		title.getBackground().setAlpha(127);
		// The right padding keeps the text clear of the rightmost sixth of the width, for example
		// 180 px on a 1080 px screen. A title that runs longer is cut with an ellipsis.
		title.setPadding(15, 0,screenWidth/6, 0);
		title.setTextSize(18);
		title.setTextColor(Color.WHITE);
		addView(image);
		addView(title);
		
	}
	
	
	public void setPageImageBitmap(Bitmap bitmap){
		image.setImageBitmap(bitmap);
		// System.gc only asks for a collection. The old bitmap can be reclaimed only once nothing
		// else refers to it.
		System.gc();
	}
	
	public void setPageTitle(String str){
		title.setText(str);
	}
	
	public TextView getTextView(){
		return title;
	}
	
	public ImageView getImage(){
		return image;
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Returning false without calling super means no touch is consumed here, so the events go
		// back to the containing view.
		return false;
	}
	public void setPagerTitleWidth(int width) {
		
	}

}
