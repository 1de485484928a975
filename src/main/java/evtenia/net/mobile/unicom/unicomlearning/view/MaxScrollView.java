package evtenia.net.mobile.unicom.unicomlearning.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ScrollView;

import evtenia.net.mobile.unicom.unicomlearning.utils.DensityUtils;

/**
 * @Description:带限制最大高度的ScrollView
 */
public class MaxScrollView extends ScrollView {

    // 最大高度
    private int maxHeightPx;
    // 备用的最大高度值（未使用）
    private final int fallbackHeight = 200;


    public MaxScrollView(Context context) {
        super(context);
        if (!this.isInEditMode()) {
            this.readMaxHeight(context, null);
        }
    }

    public MaxScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!this.isInEditMode()) {
            this.readMaxHeight(context, attrs);
        }
    }

    public MaxScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (!this.isInEditMode()) {
            this.readMaxHeight(context, attrs);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MaxScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        if (!this.isInEditMode()) {
            this.readMaxHeight(context, attrs);
        }
    }

    /**
     * The limit is a fixed 300dp, set by every constructor outside edit mode; in edit mode
     * maxHeightPx stays 0 and no limit applies.
     */
    private void readMaxHeight(Context context, AttributeSet attrs) {
        maxHeightPx = DensityUtils.dpToPx(context, 300.0F);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The limit replaces the parent's height spec only where it is tighter: an unspecified
        // height or one above maxHeightPx. With maxHeightPx at 0 the parent's spec is kept.
        if (maxHeightPx > 0 && (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                || MeasureSpec.getSize(heightMeasureSpec) > maxHeightPx)) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeightPx,
                    MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
