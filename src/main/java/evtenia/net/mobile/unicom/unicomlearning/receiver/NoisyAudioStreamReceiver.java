/*
 * Flips the shared PlaybackController between playing and not playing on any broadcast it
 * receives.
 */
package evtenia.net.mobile.unicom.unicomlearning.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import evtenia.net.mobile.unicom.unicomlearning.service.mp3.PlaybackController;

/**
 * 广播接收器
 *
 */
public class NoisyAudioStreamReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // While the controller holds this registration it is in the playing state, so the toggle
        // pauses.
        PlaybackController.getInstance().togglePlayPause();
    }
}
