/*
 * Limits a state request to the server to once every 30 minutes, using a timestamp kept in
 * preferences. check either reports success at once or zeroes the counters, shows a wait dialog
 * and sends the request with handler as the reply target. handler maps reply codes to onResult,
 * which dismisses the dialog and calls the listener. setListener must be called before check for
 * any outcome to be reported.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.course.html.loader;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import evtenia.net.mobile.unicom.unicomlearning.activity.course.html.loader.callback.UpdateCallback;
import evtenia.net.mobile.unicom.unicomlearning.utils.PrefsUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.dialog.WaitDialog;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

public class UpdateChecker {

    private Activity activity;

    /**
     * Replies received since the last reset; with a threshold of 1, the first reply settles the
     * outcome.
     */
    private int attemptCount;

    private int successCount;

    /**
     * Shown by check just before the request and dismissed in onResult whichever way the reply
     * goes.
     */
    private WaitDialog dialog;

    private UpdateCallback listener = null;

    public UpdateChecker(Activity activity) {

        this.activity = activity;
        dialog = new WaitDialog(activity);
    }

    public void check() {
        boolean needRequest = false;
        // 1800 = 30*60 30分钟
        long currentTime = System.currentTimeMillis();
        long lastCheckTime = PrefsUtils.getLong(activity, "lastCheckTime", 0L);
        // Example: a check 1200 s ago is below 1800, so no request is sent and onSucceeded fires
        // directly.
        int inteval = (int) ((currentTime - lastCheckTime) / 1000);
        // A stored time of 0 means no check has been recorded, so a request is always sent.
        if (lastCheckTime == 0 || inteval >= 1800) {
            needRequest = true;
        }

        if (!needRequest) {
            if (listener != null) {
                listener.onSucceeded();
            }
            return;
        }

        // Counters are zeroed before the request so replies from an earlier check do not count
        // toward this one.
        reset();
        dialog.show();
        requestUpdate();
    }

    private void onResult(boolean result) {
        attemptCount++;
        if (result) {
            successCount++;
        }

        if (attemptCount < 1) {
            return;
        }

        dialog.dismiss();
        if (successCount >= 1) {
            // The time is stored only on the success path with a listener set. A failure leaves it
            // unchanged.
            if (listener != null) {
                long currentTime = System.currentTimeMillis();
                PrefsUtils.putLong(activity, "lastCheckTime", currentTime);

                listener.onSucceeded();
            }
        } else {
            if (listener != null) {
                listener.onFinished();
            }
        }
    }

    private void reset() {
        attemptCount = 0;
        successCount = 0;
    }

    private void requestUpdate() {
        ApiRequests.sendState(activity, handler);
    }

    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Only what == 213 counts as success; 0 and any other code count as failure.
            if (msg.what == 213) {
                onResult(true);
                return;
            } else if (msg.what == 0) {

                onResult(false);
                return;
            }
            onResult(false);
        }
    };

    public void setListener(UpdateCallback listener) {
        this.listener = listener;
    }
}
