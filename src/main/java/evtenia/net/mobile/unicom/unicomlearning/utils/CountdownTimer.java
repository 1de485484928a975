/*
 * Counts down whole seconds on a daemon Timer and reports each step and the end to a
 * CountdownListener, which is called on the timer thread. start replaces any running timer and
 * task, stop cancels both and zeroes the count, and the public paused flag skips ticks without
 * losing time.
 */
package evtenia.net.mobile.unicom.unicomlearning.utils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 倒计时器，每秒递减一次，根据需要实现CountdownListener来回调接受数据
 */

public class CountdownTimer {
    private CountdownTask countdownTask;
    private CountdownListener countdownListener;
    private long remainingSeconds = 0;
    private Timer timer;
    public boolean paused = false;

    /**
     * 设定总时长（秒）
     */
    public CountdownTimer(long remainingSeconds) {
        this.remainingSeconds = remainingSeconds;
    }

    public void start() {
        if (timer == null) {
            timer = new Timer(true);
        }
        if (timer != null) {
            timer.cancel();
            timer = new Timer(true);
        } else {
            return;
        }
        if (countdownTask != null) {
            countdownTask.cancel();
        }
        countdownTask = new CountdownTask();
        // With 3 seconds, onTick gets 2, 1 and 0 at 0, 1 and 2 seconds, and onFinish follows on
        // the tick at 3 seconds.
        timer.schedule(countdownTask, 0, 1000); // 0秒延迟，循环间隔为1000
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (countdownTask != null) {
            countdownTask.cancel();
            countdownTask = null;
        }
        // After stop, a later start finishes on its first tick because the count is now zero.
        remainingSeconds = 0;
    }

    class CountdownTask extends TimerTask {
        @Override
        public void run() {
            if (paused) {
                return;
            }
            if (remainingSeconds != 0) {
                remainingSeconds--; // 每触发一次，延迟时间remainingSeconds自减1
                if (countdownListener != null) {
                    countdownListener.onTick(remainingSeconds);
                }
            } else {
                stop();
                if (countdownListener != null) {
                    countdownListener.onFinish();
                }
            }
        }
    }

    public void setCountTimerListener(CountdownListener listener) {
        this.countdownListener = listener;
    }

    public interface CountdownListener {
        void onTick(long remainingSeconds);

        void onFinish();
    }
}
