// Stands in for ijkplayer's (tv.danmaku.ijk.media.player) player type: a plain stand-in; the native player cannot load here.
package tv.danmaku.ijk.media.player;

/**
 * The player as the info callback sees it.
 */
public interface IMediaPlayer {

    interface OnInfoListener {
        boolean onInfo(IMediaPlayer mp, int what, int extra);
    }

    long getCurrentPosition();

    long getDuration();
}
