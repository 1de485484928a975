/*
 * Keeps open activities in a static stack so the top one can be found and all of them finished
 * together. push must run first, because it creates the stack that getTopActivity and finish read.
 */
package evtenia.net.mobile.unicom.unicomlearning.utils;

import android.app.Activity;

import java.util.Stack;

public class ActivityStack {
    private static ActivityStack instance;
    private static Stack<Activity> activityStack;

    private ActivityStack() {}

    public static ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    public void finish(Activity activity){
        if (activity != null) {
            activity.finish();
            activityStack.remove(activity);
        }
    }

    public Activity getTopActivity() {
        return !activityStack.empty() ? activityStack.lastElement() : null;
    }

    public void push(Activity act){
        if(activityStack == null) {
            activityStack = new Stack();
        }
        activityStack.add(act);
        NoOpUtils.handle("activityStack Size:"+activityStack.size());
    }

    /**
     * Each pass finishes and removes the current top, so the loop ends once the stack is empty.
     */
    public void finishAll(){
        while (true) {
            Activity act = getTopActivity();
            if(act == null)
                break;
            finish(act);
        }
    }
}
