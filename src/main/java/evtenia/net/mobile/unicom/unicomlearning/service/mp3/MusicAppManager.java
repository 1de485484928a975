/*
 * Sets up app-wide playback helpers from the Application and tracks which activities are alive.
 * init stores the application context and initialises the preference, screen and bitmap-cache
 * utilities. It then registers a lifecycle tracker that adds each created activity to a list and
 * removes it when the activity is destroyed.
 */
package evtenia.net.mobile.unicom.unicomlearning.service.mp3;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.luck.picture.lib.tools.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.model.mp3.Music;
import evtenia.net.mobile.unicom.unicomlearning.utils.playback.BitmapCache;
import evtenia.net.mobile.unicom.unicomlearning.utils.playback.PlayPrefs;

public class MusicAppManager {

    public static MusicAppManager getInstance() {
        return MusicAppHolder.instance;
    }

    private final List<Music> musicList = new ArrayList<>();
    /**
     * Filled and emptied only by ActivityTracker, whose lifecycle callbacks run on the main
     * thread.
     */
    private final List<Activity> activities = new ArrayList<>();

    private Context appContext;

    private MusicAppManager() {
    }

    /**
     * A second call would register a second tracker, so each activity would be added twice and
     * removed twice.
     */
    public void init(Application app) {
        appContext = app.getApplicationContext();
        PlayPrefs.init(appContext);
        ScreenUtils.init(appContext);
        BitmapCache.getInstance().init(appContext);
        app.registerActivityLifecycleCallbacks(new ActivityTracker());
    }

    private class ActivityTracker implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            Log.i("Activity", "onCreate: " + activity.getClass().getSimpleName());
            activities.add(activity);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            Log.i("Activity", "onDestroy: " + activity.getClass().getSimpleName());
            // remove matches by equals and drops one entry per destroyed activity.
            activities.remove(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }
    }

    private static class MusicAppHolder {
        /**
         * Created once, by the holder class, on the first getInstance call.
         */
        private static MusicAppManager instance = new MusicAppManager();
    }
}
