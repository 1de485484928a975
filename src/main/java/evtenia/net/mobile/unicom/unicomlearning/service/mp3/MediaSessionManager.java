/*
 * Owns one media session for the play service and links it to PlaybackController both ways.
 * Media-button and transport commands from the session go to the controller, and the controller
 * pushes playback state and track metadata back into the session. attach must run before the
 * update methods, which use the session without a null check.
 */
package evtenia.net.mobile.unicom.unicomlearning.service.mp3;

import android.os.Build;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import evtenia.net.mobile.unicom.unicomlearning.model.mp3.Music;

/**
 * 控制锁屏等
 *
 */
public class MediaSessionManager {

    public static MediaSessionManager getInstance() {
        return MediaSessionHolder.instance;
    }

    private PlayService playService;
    private MediaSessionCompat mediaSession;

    private MediaSessionManager() {
    }

    /**
     * Calling attach again replaces the session, and the old one is released first.
     */
    public void attach(PlayService playService) {
        this.playService = playService;
        createSession();
    }

    private void createSession() {
        // The old session is made inactive and released before its field is overwritten, because
        // no other reference to it is kept.
        if (this.mediaSession != null) {
            this.mediaSession.setActive(false);
            this.mediaSession.release();
        }
        this.mediaSession = new MediaSessionCompat(this.playService, "MediaSessionManager");
        // Asks the session to route media buttons and transport controls to sessionCallback below.
        this.mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
        this.mediaSession.setCallback(sessionCallback);
        this.mediaSession.setActive(true);
    }

    private MediaSessionCompat.Callback sessionCallback = new MediaSessionCompat.Callback() {

        @Override
        public void onPlay() {
            // Play and pause both map to the toggle, which is only used when the current state
            // differs from the one asked for; a pause while preparing cancels the pending play.
            if (!PlaybackController.getInstance().isPlaying() && !PlaybackController.getInstance().isPreparing()) {
                PlaybackController.getInstance().togglePlayPause();
            }
        }

        @Override
        public void onPause() {
            if (PlaybackController.getInstance().isPlaying() || PlaybackController.getInstance().isPreparing()) {
                PlaybackController.getInstance().togglePlayPause();
            }
        }

        @Override
        public void onSkipToNext() {
            PlaybackController.getInstance().playNext();
        }

        @Override
        public void onSkipToPrevious() {
            PlaybackController.getInstance().playPrevious();
        }

        @Override
        public void onStop() {
            PlaybackController.getInstance().stop();
        }

        @Override
        public void onSeekTo(long pos) {
            // The long position is narrowed to int, so values past Integer.MAX_VALUE milliseconds
            // wrap. The controller also ignores the seek unless it is playing or paused.
            PlaybackController.getInstance().seekTo((int) pos);
        }
    };

    public void updatePlaybackState() {
        // Preparing is reported as playing and stopped as paused, so the session only ever shows
        // two states. For example, while prepareAsync is still running, external controls already
        // show playing.
        int state = PlaybackController.getInstance().isPlaying() || PlaybackController.getInstance().isPreparing() ? PlaybackStateCompat.STATE_PLAYING : PlaybackStateCompat.STATE_PAUSED;
        mediaSession.setPlaybackState(new PlaybackStateCompat.Builder()
                .setActions(PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_PAUSE
                        | PlaybackStateCompat.ACTION_PLAY_PAUSE
                        | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS | PlaybackStateCompat.ACTION_SKIP_TO_NEXT
                        | PlaybackStateCompat.ACTION_STOP | PlaybackStateCompat.ACTION_SEEK_TO)
                .setState(state, PlaybackController.getInstance().getPosition(), 1)
                .build());
    }

    public void updateMetadata(Music music) {
        // A null track clears the metadata instead of leaving the previous track's details.
        if (music == null) {
            mediaSession.setMetadata(null);
            return;
        }
        MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, music.getTitle())
                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, music.getArtist())
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, music.getAlbum())
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ARTIST, music.getArtist())
                .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, music.getDuration());

        int sdkInt = Build.VERSION.SDK_INT;

        mediaSession.setMetadata(builder.build());
    }

    private static class MediaSessionHolder {
        /**
         * Created when MediaSessionHolder is first loaded, which the JVM does once and
         * thread-safely on the first getInstance call.
         */
        private static MediaSessionManager instance = new MediaSessionManager();
    }
}
