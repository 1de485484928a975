package evtenia.net.mobile.unicom.unicomlearning.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

/**
 * Keeps the user's online status on the server while MainActivity runs: reports it at once and
 * then every five minutes, until MainActivity stops the service.
 */
public class SaveOnlineStatusService extends Service {

    private static final long INTERVAL = 5 * 60 * 1000;

    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        }
    };

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            ApiRequests.sendState(SaveOnlineStatusService.this, handler);
            handler.postDelayed(this, INTERVAL);
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        handler.removeCallbacks(report);
        handler.post(report);
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(report);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
