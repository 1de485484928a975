// Stands in for MobTools' ResHelper (com.mob.tools, part of the ShareSDK service): a plain stand-in; not served by any registry.
package com.mob.tools.utils;

import android.content.Context;

import java.io.File;

public class ResHelper {

    /** The cache folder (of category, or the top one when null), created if missing, ending in "/". */
    public static String getCachePath(Context context, String category) {
        File dir = new File(context.getCacheDir(), "Mob" + (category == null ? "" : "/" + category));
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + "/";
    }
}
