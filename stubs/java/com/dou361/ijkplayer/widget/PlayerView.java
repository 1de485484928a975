// Stands in for the ijkplayer wrapper's (com.dou361.ijkplayer) PlayerView: a plain stand-in that plays through android.media.MediaPlayer (the IjkVideoView of the layout).
package com.dou361.ijkplayer.widget;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dou361.ijkplayer.bean.VideoijkBean;
import com.dou361.ijkplayer.listener.OnPlayerBackListener;
import com.dou361.ijkplayer.listener.OnShowThumbnailListener;

import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Drives the IjkVideoView found in rootView (or in the activity when rootView is null): the play
 * source, start, seek, position, pause/resume/destroy with the activity, full screen by turning
 * the activity to landscape. The end of playback is reported to the info listener as
 * STATE_COMPLETED; errors go to the error listener. The menu/stream/back/rotation switches only
 * record what the caller asked for: this stand-in draws no controls of its own.
 */
public class PlayerView {

    /** info code reported when playback has reached the end */
    public static final int STATE_COMPLETED = 336;

    public interface OnErrorListener {
        void onError(int what, int extra);
    }

    protected final Activity mActivity;
    private final IjkVideoView videoView;
    private final List<VideoijkBean> sources = new ArrayList<>();
    private String currentUrl;
    private int processDurationOrientation;
    private int scaleType;
    private boolean forbidTouch;
    private boolean hideMenu;
    private boolean hideSteam;
    private boolean hideBack;
    private boolean hideRotation;
    private String title;
    private boolean playing;
    private IMediaPlayer.OnInfoListener onInfoListener;
    private OnErrorListener onErrorListener;
    private OnPlayerBackListener playerBackListener;

    private final IMediaPlayer playerState = new IMediaPlayer() {
        @Override
        public long getCurrentPosition() {
            return videoView == null ? 0 : videoView.getCurrentPosition();
        }

        @Override
        public long getDuration() {
            return videoView == null ? 0 : videoView.getDuration();
        }
    };

    public PlayerView(Activity activity, View rootView) {
        this.mActivity = activity;
        View root = rootView != null ? rootView : activity.getWindow().getDecorView();
        this.videoView = findVideoView(root);
        if (videoView != null) {
            videoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(MediaPlayer mp, int what, int extra) {
                    return onInfoListener != null && onInfoListener.onInfo(playerState, what, extra);
                }
            });
            videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    playing = false;
                    if (onInfoListener != null) {
                        onInfoListener.onInfo(playerState, STATE_COMPLETED, 0);
                    }
                }
            });
            videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    playing = false;
                    if (onErrorListener != null) {
                        onErrorListener.onError(what, extra);
                    }
                    return true;
                }
            });
        }
    }

    private static IjkVideoView findVideoView(View view) {
        if (view instanceof IjkVideoView) {
            return (IjkVideoView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                IjkVideoView found = findVideoView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public PlayerView setPlaySource(String url) {
        sources.clear();
        currentUrl = url;
        return this;
    }

    /** Several streams of one video; the first is played. */
    public PlayerView setPlaySource(List<VideoijkBean> list) {
        sources.clear();
        if (list != null) {
            sources.addAll(list);
        }
        currentUrl = sources.isEmpty() ? null : sources.get(0).getUrl();
        return this;
    }

    public PlayerView startPlay() {
        if (videoView != null && currentUrl != null) {
            videoView.setVideoPath(currentUrl);
            videoView.start();
            playing = true;
        }
        return this;
    }

    public PlayerView seekTo(int msec) {
        if (videoView != null) {
            videoView.seekTo(msec);
        }
        return this;
    }

    /** The play position in seconds. */
    public int getCurrentPos() {
        return videoView == null ? 0 : videoView.getCurrentPosition() / 1000;
    }

    public PlayerView setTitle(String title) {
        this.title = title;
        return this;
    }

    public PlayerView setProcessDurationOrientation(int orientation) {
        this.processDurationOrientation = orientation;
        return this;
    }

    /** Turns the progress/duration layout with the screen; subclasses pick the layout. */
    public PlayerView toggleProcessDurationOrientation() {
        return setProcessDurationOrientation(getScreenOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ? 0 : 1);
    }

    public PlayerView setScaleType(int scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    public PlayerView forbidTouch(boolean forbidTouch) {
        this.forbidTouch = forbidTouch;
        return this;
    }

    public PlayerView hideMenu(boolean isHide) {
        this.hideMenu = isHide;
        return this;
    }

    public PlayerView hideSteam(boolean isHide) {
        this.hideSteam = isHide;
        return this;
    }

    public PlayerView hideBack(boolean isHide) {
        this.hideBack = isHide;
        return this;
    }

    public PlayerView hideRotation(boolean isHide) {
        this.hideRotation = isHide;
        return this;
    }

    public PlayerView showThumbnail(OnShowThumbnailListener onShowThumbnailListener) {
        if (onShowThumbnailListener != null) {
            onShowThumbnailListener.onShowThumbnail(new ImageView(mActivity));
        }
        return this;
    }

    public PlayerView setPlayerBackListener(OnPlayerBackListener listener) {
        this.playerBackListener = listener;
        return this;
    }

    public PlayerView setOnInfoListener(IMediaPlayer.OnInfoListener onInfoListener) {
        this.onInfoListener = onInfoListener;
        return this;
    }

    public PlayerView onError(OnErrorListener onErrorListener) {
        this.onErrorListener = onErrorListener;
        return this;
    }

    /** ActivityInfo.SCREEN_ORIENTATION_PORTRAIT or SCREEN_ORIENTATION_LANDSCAPE. */
    public int getScreenOrientation() {
        return mActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    public PlayerView toggleFullScreen() {
        mActivity.setRequestedOrientation(getScreenOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        return this;
    }

    public PlayerView toggleVerticalScreen() {
        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        return this;
    }

    /** In full screen, back returns to portrait and is consumed (true). */
    public boolean onBackPressed() {
        if (getScreenOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return true;
        }
        if (playerBackListener != null) {
            playerBackListener.onPlayerBack();
        }
        return false;
    }

    public void onConfigurationChanged(Configuration newConfig) {
        toggleProcessDurationOrientation();
    }

    public PlayerView onPause() {
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
        }
        return this;
    }

    public PlayerView onResume() {
        if (videoView != null && playing) {
            videoView.start();
        }
        return this;
    }

    public PlayerView onDestroy() {
        if (videoView != null) {
            videoView.stopPlayback();
        }
        playing = false;
        return this;
    }
}
