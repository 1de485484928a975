/*
 * Requests and gives up music-stream audio focus for PlaybackController, and answers focus changes
 * by pausing, resuming or changing the shared player's volume. resume asks for focus before it
 * starts playback, and pause gives focus up unless told to keep it.
 */
package evtenia.net.mobile.unicom.unicomlearning.service.mp3;

import android.content.Context;
import android.media.AudioManager;

/**
 * 处理音频焦点
 *
 */
public class AudioFocusHelper implements AudioManager.OnAudioFocusChangeListener {

    private AudioManager audioManager;
    /**
     * Set only after a transient loss has paused playback, so the next gain resumes only that
     * case. A full loss never sets it.
     */
    private boolean resumeOnFocusGain;

    public AudioFocusHelper(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public boolean requestFocus() {
        int result = audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    public void abandonFocus() {
        audioManager.abandonAudioFocus(this);
    }

    // 处理音频焦点
    @Override
    public void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                if (resumeOnFocusGain) {
                    PlaybackController.getInstance().resume();
                }
                // Undoes the half volume set on a duckable loss.
                PlaybackController.getInstance().getPlayer().setVolume(1, 1);
                resumeOnFocusGain = false;
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                // Keeps focus held so that the later gain can resume playback.
                PlaybackController.getInstance().pause(false);
                resumeOnFocusGain = true;
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                PlaybackController.getInstance().getPlayer().setVolume(0.5f, 0.5f);
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                PlaybackController.getInstance().pause();
                break;
        }
    }
}
