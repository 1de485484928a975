// Stands in for PictureSelector's (com.luck.picture.lib) DebugUtil; not served by any registry.
package com.luck.picture.lib.tools;

import android.util.Log;

public class DebugUtil {

    private static final String TAG = "PictureSelector";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
