/*
 * Horizontal row of page-indicator dots. setDotNumber rebuilds the row with dotCount 13 by 13
 * images, highlights the first one and resets the position to 0. setCurrentDotPosition moves the
 * highlight by swapping the drawables of the old and new child. Any position passed in must be a
 * child index below the number of dots that exist.
 */
package evtenia.net.mls.activity.main.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import evtenia.net.mls.R;

public class DotsLayout extends LinearLayout {

	private final Context context;
	
	private int dotCount = 0;
	
	private  int currentPosition;
	
	public DotsLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		
		setOrientation(HORIZONTAL);
		
		dotParams.setMargins(5, 0, 0, 0);
		
	}
	
	public DotsLayout(Context context) {
		super(context);
		this.context = context;
		
		setOrientation(HORIZONTAL);
		
		dotParams.setMargins(5, 0, 0, 0);
		
	}
	/**
	 * One LayoutParams instance is shared by every dot, so the left margin of 5 and the gravity
	 * set in initDots apply to all of them.
	 */
	LayoutParams dotParams = new LayoutParams(13,13);
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
	
	private void initDots(){
		
		// Clearing first keeps repeated setDotNumber calls from adding more dots each time.
		removeAllViews();
		//第一张默认点击  
		ImageView imgView = new ImageView(context);  
		imgView.setLayoutParams(dotParams);  
		dotParams.gravity = Gravity.CENTER_VERTICAL;
		imgView.setImageResource(R.drawable.current_show_index_img);  
		addView(imgView);  
		
		//未点击  
		for(int i = 0 ; i < dotCount-1 ; i++){  
			// The loop adds dotCount - 1 plain dots after the highlighted one, so a count of 4
			// adds 3. A count of 0 or 1 still leaves the single highlighted dot.
			ImageView imgView2 = new ImageView(context);  
			imgView2.setLayoutParams(dotParams);  
			imgView2.setImageResource(R.drawable.current_unshow_index_img);  
			addView(imgView2);  
		}  
		
	}
	
	public void setDotNumber(int number){
		this.dotCount = number;
		initDots();
		currentPosition = 0;
	}
	
	public void setCurrentDotPosition(int position){
		
		((ImageView)getChildAt(currentPosition)).setImageResource(R.drawable.current_unshow_index_img);
		((ImageView)getChildAt(position)).setImageResource(R.drawable.current_show_index_img);
		currentPosition = position;
	}
	

	
	public int getSelfWidth(){
		 return this.getWidth();
	}

}
