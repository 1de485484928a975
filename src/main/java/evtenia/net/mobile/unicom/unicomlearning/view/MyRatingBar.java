package evtenia.net.mobile.unicom.unicomlearning.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * The five-star score bar: setStar shows a score, getStarStep reads the chosen one, and the
 * listener hears the user's changes.
 */
public class MyRatingBar extends RatingBar {

    public interface OnRatingChangeListener {
        void onRatingChange(float mCount);
    }

    public MyRatingBar(Context context) {
        super(context);
    }

    public MyRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStar(float star) {
        setRating(star);
    }

    public float getStarStep() {
        return getRating();
    }

    public void setmClickable(boolean clickable) {
        setIsIndicator(!clickable);
    }

    public void setOnRatingChangeListener(final OnRatingChangeListener listener) {
        setOnRatingBarChangeListener(new OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                if (fromUser && listener != null) {
                    listener.onRatingChange(rating);
                }
            }
        });
    }
}
