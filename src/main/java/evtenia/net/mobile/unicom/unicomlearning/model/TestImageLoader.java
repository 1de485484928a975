package evtenia.net.mobile.unicom.unicomlearning.model;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.previewlibrary.loader.IZoomMediaLoader;

import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;

/**
 * Loads the pictures of the large-picture preview (set up in MlsApplication) with the program's
 * ImageLoader.
 */
public class TestImageLoader implements IZoomMediaLoader {

    @Override
    public void displayImage(Context context, String path, ImageView imageView) {
        ImageLoader.loadImage(context, path, imageView);
    }

    @Override
    public void clearMemory(Context context) {
        Glide.get(context).clearMemory();
    }
}
