// Stands in for PictureSelector's (com.luck.picture.lib) AttrsUtils; not served by any registry.
package com.luck.picture.lib.tools;

import android.content.Context;
import android.content.res.TypedArray;

/**
 * Reads a colour or a boolean attribute of the context's theme.
 */
public class AttrsUtils {

    public static int getTypeValueColor(Context context, int attr) {
        TypedArray array = context.obtainStyledAttributes(new int[]{attr});
        int color = array.getColor(0, 0);
        array.recycle();
        return color;
    }

    public static boolean getTypeValueBoolean(Context context, int attr) {
        TypedArray array = context.obtainStyledAttributes(new int[]{attr});
        boolean value = array.getBoolean(0, false);
        array.recycle();
        return value;
    }
}
