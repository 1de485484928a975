/*
 * Small app-level helpers: the file provider authority, the version code, a root, emulator and
 * hook check that toasts its reason, keyboard hiding, and sizing of a status-bar placeholder from
 * the system status bar height. The methods stand alone, except that setStatusBarPadding uses
 * getStatusBarHeight.
 */
package evtenia.net.mobile.unicom.unicomlearning.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import evtenia.net.mobile.unicom.unicomlearning.utils.emulator.EmulatorChecker;

/**
 * 常用公共方法封装
 */
public class AppUtils {

    public static String getAppAuthority(Context context) {
        return context.getPackageName() + ".fileProvider";
    }

    /**
     * Returns 0 when the package manager cannot find this package.
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * The checks run in the order root, emulator, hook. The first one that matches shows its toast
     * and returns true, so the later checks are skipped and only one message appears.
     */
    public static boolean isRunningUnsafeEnv(Context context) {
        if(DeviceSecurityUtils.isRooted()){
            ToastUtils.showToast("禁止在root环境运行APP");
            return true;
        }

        if (EmulatorChecker.isEmulator()) {
            ToastUtils.showToast("禁止在模拟器运行APP");
            return true;
        }

        if (DeviceSecurityUtils.isHooked(context)) {
            ToastUtils.showToast("禁止在hook环境运行APP");
            return true;
        }
        return false;
    }

    public static void hideKeyboard(Context context, EditText editText) {
        // 获取输入法管理器
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // 隐藏键盘
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * 沉浸式状态栏修复
     */
    public static void setStatusBarPadding(Activity activity, LinearLayout statusBarLayout) {
        // On older systems the placeholder is left as its layout declares it. The placeholder's
        // params are cast to LinearLayout.LayoutParams, so its parent must be a LinearLayout.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            statusBarLayout.setVisibility(View.VISIBLE);
            //获取状态栏高度
            int statusHeight = getStatusBarHeight(activity);
            //动态的设置隐藏布局的高度
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) statusBarLayout.getLayoutParams();
            params.height = statusHeight;
            statusBarLayout.setLayoutParams(params);
        }
    }

    /**
     * 获得状态栏的高度
     */
    public static int getStatusBarHeight(Activity activity) {
        // Reads the status_bar_height id from the platform's internal dimen class by reflection
        // and resolves it in pixels. Any failure leaves 0, which setStatusBarPadding then applies
        // as a zero height.
        int statusHeight = 0;
        try {
            //获取属性为status_bar_height的statusHeight的Class对象
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            //获得statusHeight实例
            Object object = clazz.newInstance();
            //获取status_bar_height的值
            int height = Integer.parseInt(clazz.getField("status_bar_height").get(object).toString());
            //获取statusHeight
            statusHeight = activity.getResources().getDimensionPixelSize(height);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusHeight;
    }
}
