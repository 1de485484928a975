// Stands in for Tencent Bugly's CrashReport (crash reporting service): a plain stand-in; the served AAR needs ARM-only native code.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

/**
 * Nothing is reported to a service here; initialisation is only logged.
 */
public class CrashReport {

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        Log.i("CrashReport", "crash reporting stand-in, app id " + appId + ", debug " + isDebug);
    }
}
