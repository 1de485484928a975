package evtenia.net.mobile.unicom.unicomlearning.utils.image;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Drawables for TextView.setCompoundDrawables, which draws nothing without bounds.
 */
public class DrawableUtils {

    public static Drawable getDrawable(Context context, int resId) {
        Drawable drawable = context.getResources().getDrawable(resId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }
}
