package evtenia.net.mobile.unicom.unicomlearning.activity.courseware.videocourse;

import android.app.Activity;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * Plays the local video given by the extra "PATH" (the recorded chapter video that
 * VideoPreViewActivity shows as its cover).
 */
public class VideoPlayerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoView videoView = new VideoView(this);
        setContentView(videoView);
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoPath(getIntent().getStringExtra("PATH"));
        videoView.start();
    }
}
