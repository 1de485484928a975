/*
 * Static checks that report whether the device looks rooted or whether this process appears to be
 * hooked. isRooted first probes a fixed list of directories for an su file and only falls back to
 * a which lookup through execCommand when none exists. isHooked first scans the file paths mapped
 * into this process and then the current call stack. Each check stops at its first match and turns
 * exceptions into false or a null list, so callers only get a yes or no, and no state is kept
 * between calls.
 */
package evtenia.net.mobile.unicom.unicomlearning.utils;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class DeviceSecurityUtils {

    /**
     * Used only by checkSuBinaryExec; the hook checks log under their own "HookDetection" tag.
     */
    public static final String TAG = "evtenia.net.mobile.unicom.unicomlearning.utils.y";

    /**
     * Returns true only when execCommand returns a list holding at least one line. execCommand returns
     * null only when the process cannot be started.
     */
    public static boolean checkSuBinaryExec() {
        // which prints the path of su when it finds one and nothing otherwise, so an empty list
        // means not found; if the which binary itself is absent, exec fails, null comes back and
        // the result is also false.
        ArrayList<String> execResult = execCommand(new String[]{"/system/xbin/which", "su"});
        if (execResult != null && !execResult.isEmpty()) {
            Log.i(TAG, "execResult=" + execResult.toString());
            return true;
        }
        Log.i(TAG, "execResult=null");
        return false;
    }

    public static boolean isRooted() {
        // check if "su" is accessable
        if (checkSuFiles()) {
            return true;
        }

        if (checkSuBinaryExec()) {
            return true;
        }

        return false;
    }

    public static boolean isHooked(Context context) {
        // The mapped-library scan runs before the stack check, and the first one to match ends the
        // method with true.
        if (hasHookLibraries()) {
            return true;
        }
        if (hasHookInStackTrace()) {
            return true;
        }
        return false;
    }

    public static boolean checkSuFiles() {
        // Each entry ends in a slash so appending "su" forms the full path, e.g. "/system/xbin/"
        // becomes /system/xbin/su; the loop returns at the first path that exists.
        String[] places = {"/system/bin/", "/system/xbin/", "/system/sbin/", "/sbin/", "/vendor/bin/"};
        try {
            for (int which = 0; which < places.length; which++) {
                File file = new File(places[which] + "su");
                if (file != null && file.exists()) {
                    return true;
                }
            }
        } catch (Exception e) {
            // File.exists can throw a SecurityException; it is printed and the method reports
            // false.
            e.printStackTrace();
        }
        return false;
    }

    public static ArrayList<String> execCommand(String[] command) {
        // Runs the command directly with no shell, so each array element is one argument, and
        // collects its standard output line by line; a command that prints nothing gives an empty
        // list.
        ArrayList<String> result = new ArrayList<String>();
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(command);
        } catch (Exception e) {
            // Null is returned only here, when the process cannot be started; callers must check
            // for it before using the list.
            return null;
        }

        // Nothing is written to the process's standard input; the writer exists so the stream can
        // be closed in the finally block.
        BufferedWriter commandWrite = new BufferedWriter(new OutputStreamWriter(process.getOutputStream()));
        BufferedReader queryResult = new BufferedReader(new InputStreamReader(process.getInputStream()));
        try {
            String line;
            // readLine blocks until the process writes a line or closes its output, so this loop
            // waits for the command to finish writing; standard error is never read, and a read
            // error keeps the lines read before it.
            while ((line = queryResult.readLine()) != null) {
                result.add(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                commandWrite.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                queryResult.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // destroy runs after both streams are closed, on the normal and the error path alike.
            process.destroy();
        }
        return result;
    }

    /**
     * 检查所加载的库的名字中是否包含
     * com.saurik.substrat（Cydia Substrate的包名）、XposedBridge.jar(Xposed的名字)。
     */
    private static boolean hasHookLibraries() {
        try {
            Set<String> libraries = new HashSet<String>();
            // This process's own memory map, where each line ends with the path of the mapped file
            // when one is mapped.
            int mPid = android.os.Process.myPid();
            String mapsFilename = "/proc/" + mPid + "/maps";
            BufferedReader reader = new BufferedReader(new FileReader(mapsFilename));
            String line;
            while ((line = reader.readLine()) != null) {
                // The path is the text after the last space, e.g. a line ending in "
                // /system/lib/libc.so" yields /system/lib/libc.so; the set folds the many mappings
                // of one file into a single entry.
                if (line.endsWith(".so") || line.endsWith(".jar")) {
                    int n = line.lastIndexOf(" ");
                    libraries.add(line.substring(n + 1));
                }
            }
            reader.close();

            for (String library : libraries) {
                // Matching is by substring, so any path containing a marker counts, whatever
                // directory it lives in.
                if (library.contains("com.saurik.substrate")) {
                    Log.wtf("HookDetection", "Substrate shared object found: " + library);
                    return true;
                }
                if (library.contains("XposedBridge.jar")) {
                    Log.wtf("HookDetection", "Xposed JAR found: " + library);
                    return true;
                }
            }
        } catch (Exception e) {
            // Any failure, such as an unreadable maps file, is logged and treated as no hook
            // found.
            Log.wtf("HookDetection", e.toString());
        }
        return false;
    }

    /* 检查堆栈信息中是否存在 Cydia Substrate 或 Xposed 的入口Class，以判定是否被hook：
     * 抛出一个异常，遍历其堆栈元素。
     * 第一个判断为堆栈元素的类名com.android.internal.os.ZygoteInit出现第二次【Cydia Substrate】。
     * 第二个判断为堆栈元素的类名为com.saurik.substrate.MS$2且方法名为invoked【Cydia Substrate】。
     * 第三个判断为堆栈元素的类名为de.robv.android.xposed.XposedBridge且方法名为main【Xposed】。
     * 第四个判断为堆栈元素的类名为de.robv.android.xposed.XposedBridge且方法名为handleHookedMethod【Xposed】。
     * */
    private static boolean hasHookInStackTrace() {
        try {
            // Throwing and catching a fresh exception captures the current thread's stack, from
            // this method down to the thread's entry point.
            throw new Exception("findhook");
        } catch (Exception e) {
            int zygoteInitCount = 0;
            // Frames are walked from the innermost outward and each frame is tested against all
            // four patterns before the next, so the first matching frame decides which message is
            // logged.
            for (StackTraceElement stackTraceElement : e.getStackTrace()) {
                if (stackTraceElement.getClassName().equals("com.android.internal.os.ZygoteInit")) {
                    zygoteInitCount++;
                    // The count runs over the whole stack, so true comes at the second ZygoteInit
                    // frame however far apart the two are.
                    if (zygoteInitCount == 2) {
                        Log.wtf("HookDetection", "Substrate is active on the device.");
                        return true;
                    }
                }

                if (stackTraceElement.getClassName().equals("com.saurik.substrate.MS$2")
                        && stackTraceElement.getMethodName().equals("invoked")) {
                    Log.wtf("HookDetection", "A method on the stack trace has been hooked using Substrate.");
                    return true;
                }

                if (stackTraceElement.getClassName().equals("de.robv.android.xposed.XposedBridge")
                        && stackTraceElement.getMethodName().equals("main")) {
                    Log.wtf("HookDetection", "Xposed is active on the device.");
                    return true;
                }

                if (stackTraceElement.getClassName().equals("de.robv.android.xposed.XposedBridge")
                        && stackTraceElement.getMethodName().equals("handleHookedMethod")) {
                    Log.wtf("HookDetection", "A method on the stack trace has been hooked using Xposed.");
                    return true;
                }
            }
        }
        // Reached only when no frame matched any pattern.
        return false;
    }

}
