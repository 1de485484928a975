package evtenia.net.mobile.unicom.unicomlearning.view.picture;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * The picked pictures travelling in an Intent: the picker's result, read under the several names
 * the screens use, and the same list handed on to the next courseware screen (createIntent).
 */
public class PictureResultUtils {

    public static List<LocalMedia> getSelectedMedia(Intent data) {
        return PictureSelector.obtainMultipleResult(data);
    }

    public static List<LocalMedia> obtainSelectedMedia(Intent data) {
        return getSelectedMedia(data);
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        return getSelectedMedia(data);
    }

    public static List<LocalMedia> getSelectionResult(Intent data) {
        return getSelectedMedia(data);
    }

    public static List<LocalMedia> obtainMediaList(Intent data) {
        return getSelectedMedia(data);
    }

    /**
     * An Intent for the screen that carries the pictures as a picker result does.
     */
    public static Intent createIntent(Context context, Class<?> cls, List<LocalMedia> media) {
        Intent intent = new Intent(context, cls);
        intent.putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION,
                media == null ? new ArrayList<LocalMedia>() : new ArrayList<LocalMedia>(media));
        return intent;
    }

    /**
     * Starts a picker session for the activity: a(mimeType) opens the gallery of that media type
     * and gives the session's options.
     */
    public static Selector create(Activity activity) {
        return new Selector(activity);
    }

    public static Selector with(Activity activity) {
        return create(activity);
    }

    public static class Selector {

        private final Activity activity;

        Selector(Activity activity) {
            this.activity = activity;
        }

        public SelectionModel a(int mimeType) {
            PictureSelectionConfig config = PictureSelectionConfig.getCleanInstance();
            config.mediaType = mimeType;
            return new SelectionModel(activity, config);
        }
    }

    /**
     * The options of one picker session under the short names the screens call; the ones the
     * picker screen has no use for (preview, compression and crop frame settings) are accepted as
     * they are. a(requestCode, extra) opens the picker; the extra comes back with its result.
     */
    public static class SelectionModel {

        private final Activity activity;
        private final PictureSelectionConfig config;
        private final Bundle extras = new Bundle();

        SelectionModel(Activity activity, PictureSelectionConfig config) {
            this.activity = activity;
            this.config = config;
        }

        /** Most media to pick. */
        public SelectionModel b(int maxSelectNum) {
            config.maxSelectNum = maxSelectNum;
            return this;
        }

        /** Fewest media to pick. */
        public SelectionModel c(int minSelectNum) {
            config.minSelectNum = minSelectNum;
            return this;
        }

        /** Grid columns. */
        public SelectionModel d(int imageSpanCount) {
            config.imageSpanCount = imageSpanCount;
            return this;
        }

        /** Single (1) or multiple (2) selection. */
        public SelectionModel a(int selectionMode) {
            config.selectionMode = selectionMode;
            return this;
        }

        /** Crop the picked image. */
        public SelectionModel a(boolean enableCrop) {
            config.isCrop = enableCrop;
            return this;
        }

        /** Compress the picked image. */
        public SelectionModel i(boolean compress) {
            config.isCompress = compress;
            return this;
        }

        /** Show the camera entry. */
        public SelectionModel k(boolean isCamera) {
            config.isShowCamera = isCamera;
            return this;
        }

        /** Offer gif images. */
        public SelectionModel l(boolean isGif) {
            config.isGifEnabled = isGif;
            return this;
        }

        /** Click sound. */
        public SelectionModel o(boolean openClickSound) {
            config.isOpenClickSound = openClickSound;
            return this;
        }

        /** Grid image load size. */
        public SelectionModel b(int width, int height) {
            config.overrideWidth = width;
            config.overrideHeight = height;
            return this;
        }

        /** Crop aspect ratio. */
        public SelectionModel a(int aspectX, int aspectY) {
            config.cropAspectX = aspectX;
            config.cropAspectY = aspectY;
            return this;
        }

        public SelectionModel m(boolean previewImage) {
            config.isEnablePreview = previewImage;
            return this;
        }

        public SelectionModel n(boolean previewVideo) {
            return this;
        }

        public SelectionModel b(boolean enablePreviewAudio) {
            return this;
        }

        public SelectionModel f(int compressGrade) {
            return this;
        }

        public SelectionModel j(boolean zoomAnim) {
            config.isAnimation = zoomAnim;
            return this;
        }

        public SelectionModel e(int compressMode) {
            return this;
        }

        public SelectionModel h(boolean hideBottomControls) {
            return this;
        }

        public SelectionModel c(boolean freeStyleCropEnabled) {
            config.isDragFame = freeStyleCropEnabled;
            return this;
        }

        public SelectionModel e(boolean circleDimmedLayer) {
            return this;
        }

        public SelectionModel f(boolean showCropFrame) {
            return this;
        }

        public SelectionModel g(boolean showCropGrid) {
            return this;
        }

        public SelectionModel d(boolean rotateEnabled) {
            return this;
        }

        /** The course the picked pictures are for ("COURSE_ID", comes back with the result). */
        public SelectionModel a(String courseId) {
            extras.putString("COURSE_ID", courseId);
            return this;
        }

        /** The chapter the picked pictures are for ("CHAPTER_ID", comes back with the result). */
        public SelectionModel b(String chapterId) {
            extras.putString("CHAPTER_ID", chapterId);
            return this;
        }

        /** Opens the picker. */
        public void g(int requestCode) {
            a(requestCode, new Bundle());
        }

        /** Opens the picker; "FROM" = from comes back with the result. */
        public void a(int requestCode, String from) {
            Bundle extras = new Bundle();
            extras.putString("FROM", from);
            a(requestCode, extras);
        }

        /** Opens the picker; the extras come back with the result. */
        public void a(int requestCode, Bundle extras) {
            config.requestCode = requestCode;
            Intent intent = new Intent(activity, PictureSelectorActivity.class);
            intent.putExtras(this.extras);
            if (extras != null) {
                intent.putExtras(extras);
            }
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
