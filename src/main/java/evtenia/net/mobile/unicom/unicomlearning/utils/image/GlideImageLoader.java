/*
 * Loads a local image file into a banner's ImageView with Glide, scaled to fit and centred without
 * animation, and shows the same default course image while loading and on error.
 */
package evtenia.net.mobile.unicom.unicomlearning.utils.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.view.banner.loader.BannerImageLoader;

public class GlideImageLoader extends BannerImageLoader {

    public final static int IMAGE_ERROR = R.mipmap.default_course_img;
    public final static int IMAGE_LOADING = R.mipmap.default_course_img;

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        String filePath = (String) path;
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);//图片按比例缩放居中显示
        RequestOptions options = new RequestOptions();
        options.placeholder(IMAGE_LOADING);
        options.error(IMAGE_ERROR);
        options.fitCenter();
        options.dontAnimate(); //禁用动画
        Glide.with(context).load("file://" + filePath).apply(options).into(imageView);
    }

}
