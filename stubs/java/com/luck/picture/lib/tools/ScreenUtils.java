// Stands in for PictureSelector's (com.luck.picture.lib) ScreenUtils; not served by any registry.
package com.luck.picture.lib.tools;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenUtils {

    private static Context sContext;

    /** Keeps the application context for later measurements. */
    public static void init(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        Context c = context != null ? context : sContext;
        DisplayMetrics metrics = c.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }
}
