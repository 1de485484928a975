/*
 * Helpers that start the PictureSelector gallery and the UCrop cropper with fixed settings, and
 * that turn a File into a Uri suited to the running Android version. The two picker methods build
 * the same images-only configuration, differing only in whether cropping and compression are on,
 * and deliver the result to the given activity under PictureConfig.CHOOSE_REQUEST together with
 * the caller's code string. startCrop reads a file path or content string and writes the cropped
 * image to a new file in the app cache directory.
 */
package evtenia.net.mobile.unicom.unicomlearning.utils;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

import evtenia.net.mobile.unicom.unicomlearning.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.yalantis.ucrop.UCrop;

public class PictureHelper {

    // launches the picture selector with fixed settings, request code 188
    public static void openPicker(String code, Activity context) {
        // The camera entry and GIFs are left out, the grid shows four thumbnails per row loaded at
        // 160 by 160 pixels, and between 1 and 20 images may be chosen; cropping uses a square 1:1
        // frame.
        PictureSelector.create(context)
                .openGallery(com.luck.picture.lib.config.PictureMimeType.ofImage())
                .maxSelectNum(20)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(1)
                .previewImage(false)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .compressGrade(3)
                .isCamera(false)
                .isZoomAnim(true)
                .enableCrop(true)
                .compress(true)
                .compressMode(1)
                .glideOverride(160, 160)
                .withAspectRatio(1, 1)
                .hideBottomControls(false)
                .isGif(false)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)
                .showCropFrame(false)
                .showCropGrid(false)
                .openClickSound(false)
                .isZoomAnim(false)
                .forResult(PictureConfig.CHOOSE_REQUEST, code);
    }

    public static Uri getFileUri(File file, Activity context) {
        Uri documentUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            documentUri = FileProvider.getUriForFile(context, AppUtils.getAppAuthority(context), file);
        } else {
            documentUri = Uri.fromFile(file);
        }
        return documentUri;
    }

    // same as openPicker, with two of the switches supplied by the caller
    public static void openPickerWithOptions(String code, Activity activity, boolean isCrop, boolean isCompress) {
        // isCrop and isCompress stand in for the fixed true values of openPicker; every other
        // setting is identical, so a change to one chain needs matching in the other.
        PictureSelector.create(activity)
                .openGallery(com.luck.picture.lib.config.PictureMimeType.ofImage())
                .maxSelectNum(20)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(1)
                .previewImage(false)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .compressGrade(3)
                .isCamera(false)
                .isZoomAnim(true)
                .enableCrop(isCrop)
                .compress(isCompress)
                .compressMode(1)
                .glideOverride(160, 160)
                .withAspectRatio(1, 1)
                .hideBottomControls(false)
                .isGif(false)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)
                .showCropFrame(false)
                .showCropGrid(false)
                .openClickSound(false)
                .isZoomAnim(false)
                .forResult(PictureConfig.CHOOSE_REQUEST, code);
    }

    public static void startCrop(String filePath, Activity activity) {
        UCrop.Options options = new UCrop.Options();
        // The toolbar, status bar and title colors come from the activity theme's picture_crop_*
        // attributes, so the cropper follows the caller's theme.
        int toolbarColor = com.luck.picture.lib.tools.AttrsUtils.getTypeValueColor(activity, R.attr.picture_crop_toolbar_bg);
        int statusColor = com.luck.picture.lib.tools.AttrsUtils.getTypeValueColor(activity, R.attr.picture_crop_status_color);
        int titleColor = com.luck.picture.lib.tools.AttrsUtils.getTypeValueColor(activity, R.attr.picture_crop_title_color);
        options.setToolbarColor(toolbarColor);
        options.setStatusBarColor(statusColor);
        options.setToolbarWidgetColor(titleColor);
        options.setCircleDimmedLayer(false);
        options.setShowCropFrame(false);
        options.setShowCropGrid(false);
        // Quality for the cropped output file, out of 100.
        options.setCompressionQuality(90);
        options.setHideBottomControls(false);
        options.setFreeStyleCropEnabled(false);

        // Named by the current time in milliseconds, so successive crops write distinct files
        // unless two start within the same millisecond.
        File cacheDir = new File(activity.getCacheDir(), System.currentTimeMillis() + ".jpg");
        // A content string is parsed as is and anything else is taken as a file path; the 10 by 10
        // ratio gives a square crop, the same shape the pickers use.
        UCrop.of(com.luck.picture.lib.config.PictureMimeType.isContent(filePath) ? Uri.parse(filePath) : Uri.fromFile(new File(filePath)),
                Uri.fromFile(cacheDir)).withAspectRatio(10f, 10f)
                .withOptions(options)
                .start(activity);
    }
}
