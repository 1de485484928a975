/*
 * Loads images into ImageViews through Glide from web URLs, resource ids, local file paths and GIF
 * resources, and maps data formats to icon drawables. Every display method that calls Glide builds
 * a RequestOptions with placeholder and error drawables, a scale or crop transform and no fade,
 * then starts the request into the view. The plain URL loaders skip the request for a finishing
 * Activity; the circle and local loaders do not check. Aliases near the end forward screen-facing
 * names to these loaders. The GIF loader reports the end of one play-through by polling the
 * drawable on the main thread.
 */
package evtenia.net.mobile.unicom.unicomlearning.utils.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.concurrent.ExecutionException;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.utils.CourseUtil;
import evtenia.net.mobile.unicom.unicomlearning.view.RatioImageView;

public class ImageLoader {
    /**
     * Scheme prefix used by resourceIdToUri, so Glide resolves the result to one of the app's own
     * resources.
     */
    public static final String ANDROID_RESOURCE = "android.resource://";
    //默认加载图片
    public static final int IMAGE_LOADING = R.mipmap.default_course_img;
    //下载失败图片
    public static final int IMAGE_ERROR = R.mipmap.default_course_img;
    //默认头像
    public static final int IMAGE_HEAD_LOADING = R.mipmap.defult_head_img;
    //默认头像下载失败的图标
    public static final int IMAGE_HEAD_ERROR = R.mipmap.defult_head_img;

    /**
     * Placeholder for both local-file loaders; displayByLocal also shows it on error, while
     * displayByLocalCenterCrop falls back to IMAGE_ERROR.
     */
    public static final int VIP_IMAGE_DEFAULT = R.mipmap.ic_launcher;

    /**
     * Drawable ids a caller can hand to the default_image parameter of the URL loaders.
     */
    public static final int default_course1        = R.mipmap.default_course1;
    public static final int default_course2        = R.mipmap.default_course2;
    public static final int default_course3        = R.mipmap.default_course3;
    public static final int default_course4        = R.mipmap.default_course4;
    public static final int default_course_active  = R.mipmap.default_course_active;

    public static final int default_train        = R.mipmap.default_train;
    public static final int default_subject      = R.mipmap.default_subject;

    public static final int default_Assessment   = R.mipmap.default_assessment;
    public static final int default_test         = R.mipmap.default_test;
    public static final int default_investigation= R.mipmap.default_investigation;

    public static final int default_news         = R.mipmap.default_news;
    public static final int default_banner       = R.mipmap.default_banner;
    public static final int default_news2        = R.mipmap.default_news2;
    public static final int default_archives     = R.mipmap.default_archives;
    public static final int default_case         = R.mipmap.default_case;

    public static final int default_order        = R.mipmap.default_order;
    public static final int default_external     = R.mipmap.default_external;
    public static final int default_other        = R.mipmap.default_other;


    /**
     * resId转换为Uri
     * @param resId
     * @return
     */
    public static Uri resourceIdToUri(Context context, int resId) {
        return Uri.parse(ANDROID_RESOURCE + context.getPackageName() + "/" + resId);
    }

    /**
     * 加载网络图片
     */
    public static void displayByUrl(Context context, String url, ImageView imageview) {

        // default_other serves as both placeholder and error image. fitCenter scales the whole
        // image inside the view, and dontAnimate drops the fade-in.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(default_other);
        requestOptions.error(default_other);
        requestOptions.fitCenter();
        requestOptions.dontAnimate();
        // A finishing Activity gets no request, so nothing starts for a screen that is going away.
        // Any other Context, such as the application context, always loads.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (!activity.isFinishing()) {
                Glide.with(context).load(url).apply(requestOptions).into(imageview);
            }
        } else {
            Glide.with(context).load(url).apply(requestOptions).into(imageview);
        }
    }


    public static void displayByUrl(Context context,String url,ImageView imageview,int default_image){

        // For a RatioImageView, the ratio comes from the default drawable's width over height. For
        // example, a 300 by 200 default gives 1.5, which is passed to setRatio before the load
        // starts.
        if (imageview instanceof RatioImageView) {
            Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), default_image);
            int width = bmp.getWidth();
            int height = bmp.getHeight();
            float ratio = (float) width / (float) height;
            ((RatioImageView) imageview).setRatio(ratio);
        }

        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(default_image);
        requestOptions.error(default_image);
        requestOptions.fitCenter();

        requestOptions.dontAnimate();
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (!activity.isFinishing()) {
                Glide.with(context).load(url).apply(requestOptions).into(imageview);
            }
        } else {
            Glide.with(context).load(url).apply(requestOptions).into(imageview);
        }
    }

    /**
     * 加载圆形图片
     *
     * @param context
     * @param url
     * @param imageview
     */
    public static void displayByUrlWithCircleImg(Context context, String url, ImageView imageview) {
        // Circle-cropped load with the default head image as placeholder and error. Unlike
        // displayByUrl, it makes no finishing-Activity check.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(IMAGE_HEAD_LOADING);
        requestOptions.error(IMAGE_HEAD_LOADING);
        requestOptions.dontAnimate();
        requestOptions.circleCrop();
        Glide.with(context).load(url).apply(requestOptions).into(imageview);
    }


    /**
     * Same circular load, but with a caller-chosen fallback drawable.
     */
    public static void displayByUrlWithCircleImg(Context context, String url, ImageView imageview, int default_image) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(default_image);
        requestOptions.error(default_image);
        requestOptions.dontAnimate();
        requestOptions.circleCrop();
        Glide.with(context).load(url).apply(requestOptions).into(imageview);
    }

    public static void displayByRes(Context context, int res, ImageView imageview) {

        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(IMAGE_LOADING);
        requestOptions.error(IMAGE_ERROR);
        requestOptions.fitCenter();
        requestOptions.dontAnimate();
        // The resource id is turned into an android.resource URI before loading. The course
        // default image shows meanwhile and on failure.
        Glide.with(context).load(ImageLoader.resourceIdToUri(context, res)).apply(requestOptions)
                .into(imageview);
    }

    public static void displayByLocal(Context context, String path, ImageView imageview) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(VIP_IMAGE_DEFAULT);
        requestOptions.error(VIP_IMAGE_DEFAULT);
        requestOptions.fitCenter();
        requestOptions.dontAnimate();
        Glide.with(context).load("file://" + path).apply(requestOptions).into(imageview);
    }

    /**
     * 设置数据类型小图标
     */
    public static void displayDataFormat(ImageView iv,String format){
        // CourseUtil picks the icon for the format string; no Glide request is made.
        iv.setImageResource(CourseUtil.getDataImgId(format));
    }

    public static void displayByLocalCenterCrop(Context context, String path, ImageView imageview) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(VIP_IMAGE_DEFAULT);
        requestOptions.error(IMAGE_ERROR);
        // centerCrop fills the view and trims the overflow, unlike the fitCenter used by
        // displayByLocal.
        requestOptions.centerCrop();
        requestOptions.dontAnimate();
        Glide.with(context).load("file://" + path).apply(requestOptions).into(imageview);
    }

    /**
     * 获取图片缓存路径地址
     *
     * @param url
     * @return
     */
    public static String getImagePathFromCache(Context context, String url) {
        // downloadOnly fetches the original bytes into Glide's disk cache. future.get() blocks the
        // calling thread until that finishes, so call this from a background thread.
        FutureTarget<File> future = Glide.with(context)
                .load(url)
                .downloadOnly(100, 100);
        try {
            File cacheFile = future.get();
            return cacheFile.getAbsolutePath();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        // Null means the wait was interrupted or the download failed.
        return null;
    }

    /**
     * 加载本地图片
     */
    public static Bitmap getLoacalBitmap(String url) {
        // Returns null when the file is missing or its bytes do not decode as an image. Once
        // opened, the stream is closed either way.
        Bitmap bitmap = null;
        try {
            FileInputStream fis = new FileInputStream(url);
            try {
                bitmap = BitmapFactory.decodeStream(fis);
            } finally {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /*
     * The names the screens call these loaders by.
     */

    public static void loadImageWithPlaceholder(Context context, String url, ImageView imageview, int default_image) {
        // Forwards to the four-argument displayByUrl, including its RatioImageView sizing.
        displayByUrl(context, url, imageview, default_image);
    }

    public static void loadImage(Context context, String url, ImageView imageview) {
        displayByUrl(context, url, imageview);
    }

    /**
     * This alias and the next four (loadAvatar, reloadAvatar, load and displayImage) all give the
     * same circular load with the default head image.
     */
    public static void loadCircleImage(Context context, String url, ImageView imageview) {
        displayByUrlWithCircleImg(context, url, imageview);
    }

    public static void loadAvatar(Context context, String url, ImageView imageview) {
        displayByUrlWithCircleImg(context, url, imageview);
    }

    public static void reloadAvatar(Context context, String url, ImageView imageview) {
        displayByUrlWithCircleImg(context, url, imageview);
    }

    public static void load(Context context, String url, ImageView imageview) {
        displayByUrlWithCircleImg(context, url, imageview);
    }

    public static void displayImage(Context context, String url, ImageView imageview) {
        displayByUrlWithCircleImg(context, url, imageview);
    }

    public static void setResourceImage(ImageView iv, String format) {
        displayDataFormat(iv, format);
    }

    public static void loadFileImage(Context context, String path, ImageView imageview) {
        displayByLocal(context, path, imageview);
    }

    public static void loadCroppedImage(Context context, String path, ImageView imageview) {
        displayByLocalCenterCrop(context, path, imageview);
    }

    /**
     * Blocks like getImagePathFromCache, so call it from a background thread.
     */
    public static String downloadImage(Context context, String url) {
        return getImagePathFromCache(context, url);
    }

    /**
     * Called once the animation has played through.
     */
    public interface OnGifPlayedListener {
        void onAnimationEnd();
    }

    /**
     * Plays the GIF resource once and then calls the listener; when the resource cannot be shown
     * as a GIF the listener is called at once.
     */
    public static void loadGifWithCallback(Context context, int resId, ImageView imageview, final OnGifPlayedListener listener) {
        Glide.with(context).asGif().load(resId).listener(new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                listener.onAnimationEnd();
                // Returning false lets Glide go on to apply its own error handling to the target.
                return false;
            }

            @Override
            public boolean onResourceReady(final GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                // Limits playback to one loop; otherwise the file's own loop count applies, which
                // may repeat without end.
                resource.setLoopCount(1);
                // The drawable stops by itself after its one loop; the listener hears it then.
                final Handler handler = new Handler(Looper.getMainLooper());
                // Checks every 100 ms on the main thread. The runnable reposts itself while the
                // drawable runs and calls the listener once it stops, so a GIF lasting 1 s fires
                // the listener at most about 100 ms after its loop ends.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (resource.isRunning()) {
                            handler.postDelayed(this, 100);
                        } else {
                            listener.onAnimationEnd();
                        }
                    }
                }, 100);
                // Returning false lets Glide put the drawable into the view, which starts it.
                return false;
            }
        }).into(imageview);
    }
}
