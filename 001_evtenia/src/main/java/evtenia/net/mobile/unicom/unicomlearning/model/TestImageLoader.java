package evtenia.net.mobile.unicom.unicomlearning.model;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.previewlibrary.loader.IZoomMediaLoader;

/**
 * 大图预览的图片加载器: a path of digits only is a drawable resource id, anything else a URL or
 * file path.
 */
public class TestImageLoader implements IZoomMediaLoader {

    @Override
    public void displayImage(Context context, String path, ImageView imageView) {
        if (!TextUtils.isEmpty(path) && TextUtils.isDigitsOnly(path)) {
            Glide.with(context).load(Integer.valueOf(path)).into(imageView);
        } else {
            Glide.with(context).load(path).into(imageView);
        }
    }

    @Override
    public void clearMemory(Context context) {
        Glide.get(context).clearMemory();
    }
}
