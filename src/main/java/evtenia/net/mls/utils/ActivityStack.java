package evtenia.net.mls.utils;

import android.app.Activity;
import android.content.Context;

import java.util.Stack;

/**
 * 管理打开的Activity，最后压入的在栈顶
 */
public class ActivityStack {
    private static ActivityStack instance;
    private Stack<Activity> activityStack = new Stack<Activity>();

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    public void pushActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void popActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 关闭并移出指定的Activity
     */
    public void finishActivity(Activity activity) {
        activityStack.remove(activity);
        activity.finish();
    }

    /**
     * 从栈顶开始关闭所有Activity
     */
    public void finishAll() {
        while (!activityStack.empty()) {
            activityStack.pop().finish();
        }
    }

    /**
     * 退出应用：关闭所有Activity
     */
    public void exitApp(Context context) {
        finishAll();
    }
}
