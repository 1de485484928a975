/*
 * Drives a single MediaPlayer through an integer state machine and keeps the media session, cache
 * notification, noisy-audio receiver and listeners in step with it. playIndex resets the player,
 * prepares a track and sets preparing. The prepared callback calls resume, which takes audio
 * focus, starts the player, starts a 300 ms progress loop and registers the noisy receiver, and
 * pause and stop undo these steps. The current index lives in PlayPrefs, not in a field. init must
 * run before any other method.
 */
package evtenia.net.mobile.unicom.unicomlearning.service.mp3;

import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.model.mp3.Music;
import evtenia.net.mobile.unicom.unicomlearning.receiver.NoisyAudioStreamReceiver;
import evtenia.net.mobile.unicom.unicomlearning.utils.ToastUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.playback.MediaCacheManager;
import evtenia.net.mobile.unicom.unicomlearning.utils.playback.PlayPrefs;

/**
 * 控制音频播放
 *
 */
public class PlaybackController {
    /**
     * addOnPlayEventListener keeps this list free of duplicates, and listeners are notified in
     * insertion order.
     */
    private final List<PlayEventListener> listeners = new ArrayList<>();
    private Handler handler;
    private MediaPlayer player;
    private AudioFocusHelper audioFocusHelper;
    private NoisyAudioStreamReceiver noisyReceiver;
    private IntentFilter noisyIntentFilter;
    private List<Music> playlist;
    private Context appContext;

    // 0 停止, 1 准备中, 2 播放中, 3 暂停
    private int state = 0;

    public static PlaybackController getInstance() {
        return PlaybackHolder.instance;
    }

    private PlaybackController() {
    }

    public void init(Context app) {
        appContext = app.getApplicationContext();
        playlist = new ArrayList<>();
        audioFocusHelper = new AudioFocusHelper(app);
        player = new MediaPlayer();
        handler = new Handler(Looper.getMainLooper());
        noisyReceiver = new NoisyAudioStreamReceiver();
        noisyIntentFilter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);

        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // When a track ends, playNext only notifies listeners through onCompletion and
                // changes neither the index nor the player state.
                playNext();
            }
        });
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // A stop during preparation sets the state to 0, so a late prepared callback does
                // not start playback.
                if (isPreparing()) {
                    resume();
                }
            }
        });
        player.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                for (PlayEventListener listener : listeners) {
                    listener.onBufferingUpdate(percent);
                }
            }
        });
    }


    // 回调接口的保存
    public void addOnPlayEventListener(PlayEventListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeOnPlayEventListener(PlayEventListener listener) {
        listeners.remove(listener);
    }

    public void playMusic(Music music) {
        // indexOf uses equals, so an equal Music already in the list plays at its existing index.
        // A new one is appended, so with three tracks it becomes index 3.
        int index = playlist.indexOf(music);

        if (index < 0) {
            playlist.add(music);
            index = playlist.size() - 1;
        }

        playIndex(index);
    }

    public void playIndex(int index) {
        if (playlist.isEmpty()) {
            return;
        }
        // Out-of-range indexes wrap around: with four tracks, -1 becomes 3 and 4 becomes 0.
        if (index < 0) {
            index = playlist.size() - 1;
        } else if (index >= playlist.size()) {
            index = 0;
        }

        // Saved before getCurrentMusic, because that method reads the index back from PlayPrefs.
        saveIndex(index);
        Music music = getCurrentMusic();
        // The progress loop is posted only on entering playing, so it too is removed only when
        // leaving that state.
        if (isPlaying()) {
            handler.removeCallbacks(progressUpdater);
            appContext.unregisterReceiver(noisyReceiver);
        }
        try {
            // reset returns the reused player to idle, so setDataSource is accepted whatever state
            // the player was in.
            player.reset();
            player.setDataSource(music.getPath());
            player.prepareAsync();
            state = 1;

            for (PlayEventListener listener : listeners) {
                listener.onMusicChanged(music);
            }
            MediaCacheManager.getInstance().showPlay(music);
            MediaSessionManager.getInstance().updateMetadata(music);
            MediaSessionManager.getInstance().updatePlaybackState();
        } catch (IOException e) {
            e.printStackTrace();
            // On an IOException the state becomes stopped and a toast is shown, and neither
            // listeners nor the session hear of the new track.
            state = 0;
            ToastUtils.showToast("当前歌曲无法播放");
        }
    }

    public void togglePlayPause() {
        // Four cases by state: preparing stops, playing pauses, paused resumes, and stopped
        // restarts the saved index, which does nothing if the playlist is empty.
        if (isPreparing()) {
            stop();
        } else if (isPlaying()) {
            pause();
        } else if (isPaused()) {
            resume();
        } else {
            playIndex(getCurrentIndex());
        }
    }

    public void resume() {
        // Only a preparing or paused player may start, so a call while stopped or already playing
        // is ignored.
        if (!isPreparing() && !isPaused()) {
            return;
        }

        // If focus is denied the state is left unchanged, so a preparing track stays preparing.
        if (audioFocusHelper.requestFocus()) {
            player.start();
            state = 2;

            handler.post(progressUpdater);
            MediaCacheManager.getInstance().showPlay(getCurrentMusic());
            MediaSessionManager.getInstance().updatePlaybackState();
            // The noisy receiver is registered only on entering playing, and pause or playIndex
            // unregisters it only when leaving playing, so the calls stay paired.
            appContext.registerReceiver(noisyReceiver, noisyIntentFilter);

            for (PlayEventListener listener : listeners) {
                listener.onPlay();
            }
        }
    }

    public void pause() {
        pause(true);
    }

    public void pause(boolean releaseFocus) {
        if (!isPlaying()) {
            return;
        }
        player.pause();
        state = 3;

        handler.removeCallbacks(progressUpdater);
        MediaCacheManager.getInstance().showPause(getCurrentMusic());
        MediaSessionManager.getInstance().updatePlaybackState();
        appContext.unregisterReceiver(noisyReceiver);

        if (releaseFocus) {
            audioFocusHelper.abandonFocus();
        }

        for (PlayEventListener listener : listeners) {
            listener.onPause();
        }
    }

    public void stop() {
        if (isStopped()) {
            return;
        }
        // From playing, this pauses first to drop the progress loop, the receiver and focus. From
        // preparing or paused, pause returns early and only reset runs.
        pause();
        player.reset();
        state = 0;
    }

    public void playNext() {
        if (playlist.isEmpty()) {
            return;
        }
        for (PlayEventListener listener : listeners) {
            listener.onCompletion();
        }
    }

    public void playPrevious() {
        if (playlist.isEmpty()) {
            return;
        }
    }

    public void seekTo(int msec) {
        // Listeners receive the requested msec, not the player's position after the seek.
        if (isPlaying() || isPaused()) {
            player.seekTo(msec);
            MediaSessionManager.getInstance().updatePlaybackState();
            for (PlayEventListener listener : listeners) {
                listener.onProgress(msec);
            }
        }
    }
    // 进度更新
    private Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            if (isPlaying()) {
                for (PlayEventListener listender : listeners) {
                    listender.onProgress(player.getCurrentPosition());
                }
            }

            // Reposts itself every 300 ms even when not playing, until pause or playIndex removes
            // it.
            handler.postDelayed(this, 300);
        }
    };

    public long getPosition() {
        if (isPlaying() || isPaused()) {
            return player.getCurrentPosition();
        }
        return 0;
    }

    public Music getCurrentMusic() {
        if (playlist.isEmpty()) {
            return null;
        }
        return playlist.get(getCurrentIndex());
    }

    public MediaPlayer getPlayer() {
        return player;
    }

    public boolean isPlaying() {
        return state == 2;
    }

    public boolean isPaused() {
        return state == 3;
    }

    public boolean isPreparing() {
        return state == 1;
    }

    public boolean isStopped() {
        return state == 0;
    }

    public int getCurrentIndex() {
        int index = PlayPrefs.getPlayPosition();
        // A saved index outside the current list is reset to 0 and written back; for example, a
        // saved 5 with three tracks gives 0. With an empty list, 0 is still returned.
        if (index < 0 || index >= playlist.size()) {
            index = 0;
            PlayPrefs.setPlayPosition(index);
        }
        return index;
    }

    private void saveIndex(int index) {
        PlayPrefs.setPlayPosition(index);
    }

    private static class PlaybackHolder {
        private static PlaybackController instance = new PlaybackController();
    }
}
