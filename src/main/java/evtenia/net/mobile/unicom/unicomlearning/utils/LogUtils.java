package evtenia.net.mobile.unicom.unicomlearning.utils;

import android.util.Log;

import evtenia.net.mobile.unicom.unicomlearning.AppConfig;

/**
 * Log output of the program, written only while AppConfig.loggingEnabled is on.
 */
public class LogUtils {
    private static final String TAG = "unicomLearning";

    public static void log(Object msg) {
        if (AppConfig.loggingEnabled) {
            Log.i(TAG, String.valueOf(msg));
        }
    }

    public static void info(Object msg) {
        log(msg);
    }

    public static void logInfo(Object msg) {
        log(msg);
    }

    public static void print(Object msg) {
        log(msg);
    }

    public static void debug(Object msg) {
        if (AppConfig.loggingEnabled) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void d(Object msg) {
        debug(msg);
    }
}
