/*
 * Tracks whether any activity of the app is visible by counting started activities through
 * lifecycle callbacks registered on the Application. The listener gets onEnterForeground when the
 * count goes from 0 to 1 and onEnterBackground when it drops back to 0; nothing is reported until
 * register has been called.
 */
package evtenia.net.mobile.unicom.unicomlearning.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class AppForegroundMonitor {
    private Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {

        // Number of activities between onStart and onStop; switching from activity A to B keeps it
        // above zero because B starts before A stops, so no event fires.
        private int startedCount=0;


        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {
            startedCount++;
            // Only the first started activity reports foreground; this unbraced if guards the
            // nested listener check.
            if(startedCount==1)
            if (listener != null) {
                listener.onEnterForeground();
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {
            startedCount--;
            if (startedCount == 0) {
                if (listener != null) {
                    listener.onEnterBackground();
                }
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };
    private ForegroundListener listener;

    public interface ForegroundListener {
        void onEnterForeground();

        void onEnterBackground();
    }

    public void register(Application application, ForegroundListener listener) {
        this.listener = listener;
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }


}
