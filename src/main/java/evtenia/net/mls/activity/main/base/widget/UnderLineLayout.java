/*
 * Tab underline made of count equal-width cells. Each cell centers a colored bar, and only one bar
 * is visible at a time. The constructor reads the bar width, height, color and count from the
 * styleable by index, with transparent as the default color. setUnderLine must run before
 * setUnderLinePosition, because it builds the cells. setCount affects only the next setUnderLine
 * call.
 */
package evtenia.net.mls.activity.main.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import evtenia.net.mls.R;

public class UnderLineLayout extends LinearLayout {
	
	private Context context;
	
	private int lineHeight;
	
	private int lineWidth;
	
	private int lineColor;
	
	private int count;
	
	private int position;
	
	LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(0,5,1);
	
	LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(0,LayoutParams.MATCH_PARENT,1);
	
	private RelativeLayout.LayoutParams itemParams;
	
	public UnderLineLayout(Context context, AttributeSet attrs) {
			super(context, attrs);
			this.context = context;
			TypedArray a = context.obtainStyledAttributes(attrs,
					R.styleable.UnderLineLayout);
			// The attributes are read by index, so 0 is the width, 1 the height, 2 the color and 3
			// the count. This order has to follow the order of the declared styleable.
			lineHeight = (int) a.getDimension(1, 0);
			lineWidth = (int) a.getDimension(0, 0);
			
			lineColor = a.getColor(2, context.getResources().getColor(R.color.transparent));

			count = a.getInteger(3, 0);
			a.recycle();
		}
	
	public void setUnderLine(int width){
		removeAllViews();
		// The bar is 8 px wider than the width requested and is centered in its cell. For example,
		// 100 gives 108.
		itemParams = new RelativeLayout.LayoutParams(width+8,lineHeight);
		itemParams.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);
		addView(getUnderLineLayout());
		// The first cell stays visible and count - 1 hidden cells follow it. A count of 0 or 1
		// still gives one cell.
		for (int i = 0; i < count - 1; i++) {
			RelativeLayout layout = getUnderLineLayout();
			layout.setVisibility(View.INVISIBLE);
			addView(layout);
		}
		
	}
	
	
	private RelativeLayout getUnderLineLayout(){
		RelativeLayout container = new  RelativeLayout(context);
		// Every cell shares these params: a width of 0 with a weight of 1, so the cells split the
		// row equally.
		container.setLayoutParams(containerParams);
		container.addView(getUnderLineImageView());
		return container;
	}
	
	private ImageView getUnderLineImageView(){
		ImageView item = new ImageView(context);
		item.setBackgroundColor(lineColor);
		item.setLayoutParams(itemParams);
		item.setScaleType(ScaleType.FIT_XY);
		
		return item;
	}
	
	/**
	 * Hides the bar at the previous position and shows the one at pos, which must be a child index
	 * below the number of cells built. The position starts at 0 and is not reset when setUnderLine
	 * rebuilds the cells.
	 */
	public void setUnderLinePosition(int pos){
		((RelativeLayout)getChildAt(position)).setVisibility(View.INVISIBLE);
		((RelativeLayout)getChildAt(pos)).setVisibility(View.VISIBLE);
		position = pos;
	}
	
	public void setCount(int count){
	    this.count = count;
	}
}
