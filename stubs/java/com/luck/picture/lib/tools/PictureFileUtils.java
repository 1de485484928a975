// Stands in for PictureSelector's (com.luck.picture.lib) PictureFileUtils; not served by any registry.
package com.luck.picture.lib.tools;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PictureFileUtils {

    /**
     * A new file for the camera to write to: type 2 a video (.mp4), otherwise a picture (.jpg),
     * in outputCameraPath, or in the camera folder of the device's storage when that is empty.
     */
    public static File createCameraFile(Context context, int type, String outputCameraPath) {
        File folder;
        if (!TextUtils.isEmpty(outputCameraPath)) {
            folder = new File(outputCameraPath);
        } else if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            folder = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        } else {
            folder = new File(context.getCacheDir(), "Camera");
        }
        if (!folder.exists()) {
            folder.mkdirs();
        }
        String time = new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.CHINA).format(new Date());
        String name = type == 2 ? "VID_" + time + ".mp4" : "IMG_" + time + ".jpg";
        return new File(folder, name);
    }
}
