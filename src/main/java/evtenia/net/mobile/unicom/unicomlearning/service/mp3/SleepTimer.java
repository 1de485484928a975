/*
 * Counts down on the main looper and stops playback when the time runs out. init must run before
 * cancel or any tick, because it creates the Handler on which tickRunnable reposts itself each
 * second and sets the context used to send the stop action through PlayService.
 */
package evtenia.net.mobile.unicom.unicomlearning.service.mp3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class SleepTimer {
    private static class InstanceHolder {
        private static final SleepTimer instance = new SleepTimer();
    }
    private Context context;
    private Handler handler;
    private long remainingMillis;
    private OnTimerListener listener;

    private SleepTimer() {
    }

    public static SleepTimer getInstance() {
        return InstanceHolder.instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
        this.handler = new Handler(Looper.getMainLooper());
    }



    public interface OnTimerListener {
        void onTick(long remainingMillis);
    }

    public void setOnTimerListener(OnTimerListener listener) {
        this.listener = listener;
    }

    public void cancel() {
        handler.removeCallbacks(tickRunnable);
    }

    // Counts down once per second and stops playback when the time is up
    private Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            // With 2500 ms left, the ticks report 1500 and then 500, reach -500 and send the stop
            // action, so the listener never sees 0.
            remainingMillis -= 1000;
            if (remainingMillis > 0) {
                if (listener != null) {
                    listener.onTick(remainingMillis);
                }
                handler.postDelayed(this, 1000);
            } else {
                PlayService.sendAction(context, "me.wcy.music.ACTION_STOP");
            }
        }
    };
}
