package evtenia.net.mobile.unicom.unicomlearning.view.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Puts one picture of a {@link evtenia.net.mobile.unicom.unicomlearning.view.banner.Banner} into
 * its ImageView.
 */
public abstract class BannerImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
