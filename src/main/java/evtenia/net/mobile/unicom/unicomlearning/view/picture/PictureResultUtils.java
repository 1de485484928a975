package evtenia.net.mobile.unicom.unicomlearning.view.picture;

import android.content.Context;
import android.content.Intent;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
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
}
