/*
 * Pull-to-refresh header that grows from zero height and swaps an arrow, a progress spinner and
 * hint text according to a state. Its owner calls setVisiableHeight as the user drags and setState
 * to move between the states; setState animates the arrow only when the state actually changes.
 */
package evtenia.net.mls.activity.main.base.widget.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import evtenia.net.mls.R;

public class XListViewHeader extends LinearLayout {
	private LinearLayout headerView;
	private ImageView arrowImage;
	private ProgressBar progressBar;
	
	private TextView hintText;
	// 状态: 0 正常, 1 准备, 2 加载中
    private int state = 0;

	private Animation rotateUp;
	private Animation rotateDown;
	
	private final int rotateDuration = 180;

	public XListViewHeader(Context context) {
		super(context);
		initView(context);
	}
	
	public XListViewHeader(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}
	
	/**
	 * 初始化控件
	 */
	private void initView(Context context) {
		// The content starts at height 0, so it stays hidden until setVisiableHeight grows it;
		// bottom gravity keeps the content pinned to the visible lower edge while the height
		// changes.
		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
		headerView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.xlistview_header, null);
		addView(headerView, lp);
		setGravity(Gravity.BOTTOM);
		
		arrowImage = (ImageView)findViewById(R.id.xlistview_header_arrow);
		hintText = (TextView)findViewById(R.id.xlistview_header_hint_textview);
		progressBar = (ProgressBar)findViewById(R.id.xlistview_header_progressbar);
		
		//初始化动画
		rotateUp = new RotateAnimation(0.0f, -180.0f,Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF, 0.5f);
		// Both rotations pivot on the arrow's centre. fillAfter keeps the arrow flipped after
		// rotateUp ends, so rotateDown, which starts at -180, continues from where the arrow was
		// left.
		rotateUp.setDuration(rotateDuration);
		rotateUp.setFillAfter(true);
		rotateDown = new RotateAnimation(-180.0f, 0.0f,Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF, 0.5f);
		rotateDown.setDuration(rotateDuration);
		rotateDown.setFillAfter(true);
	}

	/**
	 * 设置箭头的状态
	 */
	public void setState(int state) {
		// Returning early on a repeated state stops a drag that stays within one state from
		// restarting the arrow animation on every move.
		if (state == this.state) {
			return;
		}
		
		// Entering loading clears the arrow's kept rotation before hiding it, so the arrow
		// reappears unrotated when the state later drops back to normal.
		if (state == 2) {
			arrowImage.clearAnimation();
			arrowImage.setVisibility(View.INVISIBLE);
			progressBar.setVisibility(View.VISIBLE);
		} else {
			arrowImage.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.INVISIBLE);
		}
		
		switch (state) {
		case 0:
			// Only ready to normal plays rotateDown; coming from loading, the arrow is simply
			// shown in its default direction.
			if (this.state == 1) {
				arrowImage.startAnimation(rotateDown);
			}
			if (this.state == 2) {
				arrowImage.clearAnimation();
			}
			hintText.setText(R.string.xlistview_header_hint_normal);
			break;
		case 1:
			if (this.state != 1) {
				arrowImage.clearAnimation();
				arrowImage.startAnimation(rotateUp);
				hintText.setText(R.string.xlistview_header_hint_ready);
			}
			break;
		case 2:
			hintText.setText(R.string.xlistview_header_hint_loading);
			break;
		}
		
		this.state = state;
	}
	
	//设置Header的显示高度
	public void setVisiableHeight(int height) {
		// A negative height, such as from an upward drag past zero, is clamped to 0.
		if (height < 0)
			height = 0;
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)headerView.getLayoutParams();
		lp.height = height;
		headerView.setLayoutParams(lp);
	}

	//获取Header的高度
	public int getVisiableHeight() {
		// Returns the height from the last layout pass, so it can briefly differ from the value
		// just given to setVisiableHeight.
		return headerView.getHeight();
	}
	
}
