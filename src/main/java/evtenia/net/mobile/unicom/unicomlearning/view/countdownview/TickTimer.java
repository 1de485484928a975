/*
 * Runs a countdown on a Handler. Message 1 drives each tick, and message 2 sets paused, so later
 * message 1s are ignored. After setTotalTime, setInterval and start, each tick works out the
 * remaining time from endTime. It then calls onFinish, schedules one last tick at the end time, or
 * calls onTick and schedules the next tick on the interval. stop removes pending ticks and drops
 * the handler.
 */
package evtenia.net.mobile.unicom.unicomlearning.view.countdownview;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

/**
 * 持续计时器 基于Handler
 */

public class TickTimer {
    /**
     * A value of -1 means unset, which start treats as no end time.
     */
    private long totalTime = -1;// 总时间
    private long interval = 0;// 间隔时间
    private long endTime;
    private long remaining;// 剩余时间
    private boolean paused = false;
    private TickListener listener;
    /**
     * The handler is tied to the looper of the thread that builds the timer, and ticks and
     * listener calls run there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (!paused) {
                        tick();
                    }
                    break;
                case 2:
                    paused = true;
                    break;
                default:
                    break;
            }
        }

    };

    public void setInterval(long interval) {
        this.interval = interval;

    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }

    public void start() {
        // Either value being positive is enough; a negative total (unset) has no end. endTime
        // uses elapsedRealtime, which keeps counting through deep sleep.
        if (totalTime > 0 || interval > 0) {
            endTime = totalTime >= 0 ? SystemClock.elapsedRealtime() + totalTime
                    : Long.MAX_VALUE;
            if (handler != null) {
                handler.sendEmptyMessage(1);
            }
        } else {
            throw new RuntimeException(
                    "you must set the totalTime > 0 or intervalTime >0");
        }
    }

    /**
     * Because the handler is set to null, a later start posts nothing and the timer cannot be
     * restarted.
     */
    public void stop() {
        if (handler != null) {
            handler.removeMessages(1);
            handler = null;
        }
    }

    private void tick() {
        remaining = endTime - SystemClock.elapsedRealtime();
        if (remaining <= 0) {
            // onFinish and stop run only when a listener is set; without one, tick just returns
            // and no further message is posted.
            if (listener != null) {
                listener.onFinish();
                stop();
            }
            return;
        } else if (interval <= 0 || remaining < interval) {
            if (handler != null) {
                handler.sendEmptyMessageDelayed(1, remaining);
                return;
            }
        } else {
            long lastTickStart = SystemClock.elapsedRealtime();
            if (listener != null) {
                listener.onTick(remaining);
            }
            // The delay subtracts the time onTick took. With interval 1000, a 250 ms onTick gives
            // 750. A 2300 ms onTick gives −1300, which the loop raises to 700, skipping the missed
            // ticks.
            long delay = lastTickStart + interval
                    - SystemClock.elapsedRealtime();
            while (delay < 0)
                delay += interval;
            if (handler != null) {
                handler.sendEmptyMessageDelayed(1, delay);
            }
        }
    }

    public void setListener(TickListener listener) {
        this.listener = listener;
    }

    public static interface TickListener {
        void onTick(long remaining);

        void onFinish();
    }
}
