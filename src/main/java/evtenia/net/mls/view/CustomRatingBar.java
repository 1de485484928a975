package evtenia.net.mls.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import evtenia.net.mls.R;

/**
 * 五星评分条，可点击选择星数
 */
public class CustomRatingBar extends LinearLayout {
    private static final int STAR_COUNT = 5;
    private boolean mClickable = true;

    public CustomRatingBar(Context context) {
        super(context);
        init();
    }

    public CustomRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        for (int i = 0; i < STAR_COUNT; i++) {
            final ImageView star = new ImageView(getContext());
            star.setImageResource(R.drawable.evaluate_star_normal);
            final int count = i + 1;
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mClickable) {
                        setStar(count);
                    }
                }
            });
            addView(star);
        }
    }

    public void setmClickable(boolean clickable) {
        mClickable = clickable;
    }

    /**
     * 点亮前count颗星
     */
    public void setStar(float count) {
        for (int i = 0; i < STAR_COUNT; i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < count ? R.drawable.evaluate_star_active
                    : R.drawable.evaluate_star_normal);
        }
    }
}
