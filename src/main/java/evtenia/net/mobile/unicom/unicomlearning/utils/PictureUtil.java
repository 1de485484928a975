/*
 * Opens the PictureSelector gallery for one cropped, compressed image, and can also launch uCrop
 * directly. The three gallery methods share one configuration, send PictureConfig.CHOOSE_REQUEST
 * as the request code, and differ only in the host (Activity or Fragment) and the crop ratio.
 * parUri turns a file into a Uri another app can open, and startCrop builds uCrop options from the
 * host theme and writes its output into the cache directory.
 */
package evtenia.net.mobile.unicom.unicomlearning.utils;

import android.app.Activity;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.tools.AttrsUtils;
import com.yalantis.ucrop.UCrop;

import java.io.File;

import evtenia.net.mobile.unicom.unicomlearning.R;
import com.luck.picture.lib.PictureSelector;

public class PictureUtil {


    /**
     * Square 1:1 crop. Camera, previews, GIFs and the click sound are turned off, so only images
     * already in the gallery can be picked.
     */
    public static void toPicture(String data, Activity activity) {
        // 进入相册 以下是例子：不需要的api可以不写
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(20)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(1)// 单选
                .previewImage(false)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .compressGrade(3)// luban压缩档次
                .isCamera(false)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .compressMode(1)// 压缩模式
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(false)// 是否隐藏uCrop工具栏
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽,默认不可拖
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .isZoomAnim(false)// 图片列表点击 缩放效果
                .forResult(PictureConfig.CHOOSE_REQUEST, data);
    }

    /**
     * Same configuration as toPicture except the 17:10 crop ratio, a landscape frame; for example,
     * a crop 1700 wide is 1000 high.
     */
    public static void selectFrontCover( String data, Activity activity) {
        // 进入相册 以下是例子：不需要的api可以不写
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(20)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(1)// 单选
                .previewImage(false)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .compressGrade(3)// luban压缩档次
                .isCamera(false)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .compressMode(1)// 压缩模式
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(17, 10)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(false)// 是否隐藏uCrop工具栏
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽,默认不可拖
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .isZoomAnim(false)// 图片列表点击 缩放效果
                .forResult(PictureConfig.CHOOSE_REQUEST, data);
    }

    /**
     * Fragment variant of the square picker; the selector is created from the fragment so that the
     * fragment is the one that receives the result.
     */
    public static void toPicture(String data, Fragment fragment) {
        // 进入相册 以下是例子：不需要的api可以不写
        PictureSelector.create(fragment)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(20)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(1)// 单选
                .previewImage(false)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .compressGrade(3)// luban压缩档次
                .isCamera(false)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .compressMode(1)// 压缩模式
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(false)// 是否隐藏uCrop工具栏
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽,默认不可拖
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .isZoomAnim(false)// 图片列表点击 缩放效果
                .forResult(PictureConfig.CHOOSE_REQUEST, data);
    }


    /**
     * create Uri
     */
    public static Uri parUri(File file, Activity context) {
        Uri imageUri;
        // From API 23 the Uri comes from FileProvider, which needs a provider declared under the
        // authority from AppUtils.getAppAuthority and throws IllegalArgumentException for files
        // outside its configured paths. Older versions use a plain file Uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            imageUri = FileProvider.getUriForFile(context,
                    AppUtils.getAppAuthority(context), file);
        } else {
            imageUri = Uri.fromFile(file);
        }
        return imageUri;
    }

    /**
     * start to uCrop Activity
     */
    public static void startCrop(String mCutPath, Activity mContext) {
        UCrop.Options options = new UCrop.Options();
        // Toolbar, status bar and title colors come from theme attributes of the given activity,
        // so the crop screen follows that activity's theme.
        int toolbarColor = AttrsUtils.getTypeValueColor(mContext, R.attr.picture_crop_toolbar_bg);
        int statusColor = AttrsUtils.getTypeValueColor(mContext, R.attr.picture_crop_status_color);
        int titleColor = AttrsUtils.getTypeValueColor(mContext, R.attr.picture_crop_title_color);
          options.setToolbarColor(toolbarColor);
          options.setStatusBarColor(statusColor);
          options.setToolbarWidgetColor(titleColor);
        options.setCircleDimmedLayer(false);// 圆形裁剪
        options.setShowCropFrame(false);// 是否显示裁剪的边框
        options.setShowCropGrid( false);// 是否显示裁剪的网格
        options.setCompressionQuality(90);// 图片压缩 0-100
        options.setHideBottomControls( false);// 是否隐藏uCrop工具栏
        options.setFreeStyleCropEnabled( false);// 裁剪框是否可拖拽，默认不可拖拽
        // Paths that PictureMimeType.isHttp recognises are parsed as Uris; everything else is
        // treated as a local file path.
        boolean isHttp = PictureMimeType.isHttp(mCutPath);
        UCrop.Options finalOptions = options;
        // The output is a new cache file named after the current millisecond, so successive crops
        // get separate files. 10:10 is a square crop, and uCrop returns its result to this
        // activity's onActivityResult.
        UCrop.of(isHttp ? Uri.parse(mCutPath) : Uri.fromFile(new File(mCutPath)), Uri.fromFile(new File(mContext.getCacheDir(), System.currentTimeMillis() + ".jpg")))
                .withAspectRatio(10, 10)
                .withOptions(finalOptions)
                .start(mContext);
    }
}
