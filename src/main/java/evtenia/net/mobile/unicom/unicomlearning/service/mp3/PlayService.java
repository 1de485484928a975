/*
 * Hosts background playback. On creation it wires the shared controller, media session, cache
 * manager and sleep timer to itself. On a stop action or on destruction, it stops playback and
 * cancels the timer and the cache work.
 */
package evtenia.net.mobile.unicom.unicomlearning.service.mp3;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import evtenia.net.mobile.unicom.unicomlearning.utils.playback.MediaCacheManager;

/**
 * 后台播放服务
 *
 */
public class PlayService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i("Service", "onCreate: " + this.getClass().getSimpleName());
        PlaybackController.getInstance().init(this);
        MediaSessionManager.getInstance().attach(this);
        MediaCacheManager.getInstance().attach(this);
        SleepTimer.getInstance().init(this);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returns a fresh binder with no methods, so binding clients get nothing to call on it.
        return new PlayBinder();
    }

    /**
     * Starts the service if it is not running and passes it the action through onStartCommand.
     */
    public static void sendAction(Context context, String action) {
        Intent intent = new Intent(context, PlayService.class);
        intent.setAction(action);
        context.startService(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Only the stop action is acted on, and null intents or other actions fall through.
        if (intent != null && intent.getAction() != null) {
            switch (intent.getAction()) {
                case "me.wcy.music.ACTION_STOP":
                    stopPlayback();
                    break;
            }
        }
        // Not sticky, so if the system kills the service it is not recreated until it is started
        // again.
        return START_NOT_STICKY;
    }

    private void stopPlayback() {
        PlaybackController.getInstance().stop();
        SleepTimer.getInstance().cancel();
        MediaCacheManager.getInstance().cancel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PlaybackController.getInstance().stop();
        SleepTimer.getInstance().cancel();
        MediaCacheManager.getInstance().cancel();
    }

    public class PlayBinder extends Binder {

    }
}
