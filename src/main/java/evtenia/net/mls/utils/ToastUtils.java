package evtenia.net.mls.utils;

/**
 * 吐司工具，显示工作交给程序的ToastUtils
 */
public class ToastUtils extends evtenia.net.mobile.unicom.unicomlearning.utils.ToastUtils {

    public static void show(String text) {
        showToast(text);
    }

    public static void show(int resId) {
        showToast(resId);
    }

    public static void show(String text, int duration) {
        showToast(text, duration);
    }

    public static void show(int resId, int duration) {
        showToast(resId, duration);
    }

    public static void showText(String text) {
        showToast(text);
    }

    public static void showResource(int resId) {
        showToast(resId);
    }

    public static void showWithDuration(String text, int duration) {
        showToast(text, duration);
    }

    public static void showResWithDuration(int resId, int duration) {
        showToast(resId, duration);
    }
}
