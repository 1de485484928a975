package evtenia.net.mls.activity.main.mediaplayer;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

/**
 * 课程详情页顶部的视频播放区：transferData送来的"url"在这里播放
 */
public class MediaPlayerFragment extends Fragment {
    private VideoView videoView;
    private TextView volumeText;
    private Handler handler = new Handler();
    private String pendingUrl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout layout = new FrameLayout(getActivity());
        videoView = new VideoView(getActivity());
        videoView.setMediaController(new MediaController(getActivity()));
        layout.addView(videoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        volumeText = new TextView(getActivity());
        volumeText.setVisibility(View.GONE);
        layout.addView(volumeText, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        if (pendingUrl != null) {
            play(pendingUrl);
        }
        return layout;
    }

    /**
     * 播放bundle中"url"指向的视频
     */
    public void transferData(Bundle bundle, int type, int affirm) {
        String url = bundle.getString("url");
        if (url != null) {
            if (videoView == null) {
                pendingUrl = url;
            } else {
                play(url);
            }
        }
    }

    private void play(String url) {
        pendingUrl = null;
        videoView.setVideoPath(url);
        videoView.start();
    }

    /**
     * 音量键按下时短暂显示当前音量
     */
    public void adjustVolume(int volume) {
        if (volumeText == null) {
            return;
        }
        volumeText.setText("音量 " + volume);
        volumeText.setVisibility(View.VISIBLE);
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                volumeText.setVisibility(View.GONE);
            }
        }, 1000);
    }

    @Override
    public void onPause() {
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
        }
        super.onPause();
    }
}
