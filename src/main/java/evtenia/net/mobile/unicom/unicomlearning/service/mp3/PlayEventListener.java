/*
 * Callback contract through which PlaybackController reports playback state, buffering, position
 * and track changes to each registered listener.
 */
package evtenia.net.mobile.unicom.unicomlearning.service.mp3;

import evtenia.net.mobile.unicom.unicomlearning.model.mp3.Music;

/**
 * 播放事件的回调接口
 *
 */
public interface PlayEventListener {

    void onPlay();

    void onPause();

    void onCompletion();

    void onBufferingUpdate(int percent);

    void onProgress(int progress);

    void onMusicChanged(Music music);
}
