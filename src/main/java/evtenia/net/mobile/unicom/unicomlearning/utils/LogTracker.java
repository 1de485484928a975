/*
 * Writes debug, info and error lines to logcat under one shared tag, each prefixed with the
 * calling class, method, line and file, and only while AppConst.isDebugMode is true.
 */
package evtenia.net.mobile.unicom.unicomlearning.utils;

import android.util.Log;

import evtenia.net.mobile.unicom.unicomlearning.AppConst;

public final class LogTracker {

	private static boolean mIsDebugMode = false;

	private static String TAG="日志：";

	/**
	 * Expands to class and method, a line break, then line number and file name; the callers
	 * append "-->" and the message.
	 */
	private static final String CLASS_METHOD_LINE_FORMAT = "%s.%s()  \n Line:%d  (%s)";

	private LogTracker() {
		// avoid instantiate
	}

	/**
	 * Print an error log to logcat output window.
	 * 
	 * @param msg
	 *            message to be put to log cat
	 */
	public static void traceE(String msg) {
		if (AppConst.isDebugMode) {
			// index 3 is the caller of this method
			StackTraceElement element = Thread.currentThread().getStackTrace()[3];

			String lineInfo = String.format(CLASS_METHOD_LINE_FORMAT,
					element.getClassName(), element.getMethodName(),
					element.getLineNumber(), element.getFileName());

			lineInfo =  lineInfo + "-->" + msg;

				Log.e(TAG, lineInfo);
		}
	}

	public static void traceI(String msg) {
		if (AppConst.isDebugMode) {
			// Index 3 is the caller only when this method is called straight from app code;
			// calling it through another helper would report that helper instead.
			StackTraceElement element = Thread.currentThread().getStackTrace()[3];

			String lineInfo = String.format(CLASS_METHOD_LINE_FORMAT,
					element.getClassName(), element.getMethodName(),
					element.getLineNumber(), element.getFileName());

			lineInfo = lineInfo + "-->" + msg;

				Log.i(TAG, lineInfo);
		}
	}

	public static void traceD(String msg) {
		if (AppConst.isDebugMode) {
			StackTraceElement element = Thread.currentThread().getStackTrace()[3];

			String lineInfo = String.format(CLASS_METHOD_LINE_FORMAT,
					element.getClassName(), element.getMethodName(),
					element.getLineNumber(), element.getFileName());

			lineInfo = lineInfo +"-->"+ msg;

				Log.d(TAG, lineInfo);
		}
	}

}
