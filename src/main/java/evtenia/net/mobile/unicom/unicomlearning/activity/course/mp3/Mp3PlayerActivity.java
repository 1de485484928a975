/*
 * Plays one audio track named by the launching Intent and reports to the server how far it got.
 * initView builds a Music from the extras, then a background thread fetches the cover and posts
 * 999 to messageHandler. On the main thread, 999 shows the track and requests the saved play
 * position, and the 394 reply stores it in location and starts the shared PlaybackController.
 * playListener mirrors controller events onto the seek bar and play button, and seeks to location
 * on the first onPlay. The back key, the back button and track completion each call
 * reportPlayRecord before finish, and onDestroy stops the controller and unregisters the listener.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.course.mp3;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.course.RocPlayHistoryBean;
import evtenia.net.mobile.unicom.unicomlearning.model.mp3.Music;
import evtenia.net.mobile.unicom.unicomlearning.service.mp3.PlayEventListener;
import evtenia.net.mobile.unicom.unicomlearning.service.mp3.PlaybackController;
import evtenia.net.mobile.unicom.unicomlearning.utils.crypto.Md5Util;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.utils.playback.AudioDurationReader;
import evtenia.net.mobile.unicom.unicomlearning.utils.playback.BitmapCache;
import evtenia.net.mobile.unicom.unicomlearning.utils.playback.MediaCacheManager;
import evtenia.net.mobile.unicom.unicomlearning.utils.helpers.TimeFormat;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;
import evtenia.net.mobile.unicom.unicomlearning.utils.DateUtils2;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.view.mp3.AlbumCoverView;

public class Mp3PlayerActivity extends BaseActivity {

    private String playerUrl;
    private String playerName;
    private String coverUrl;
    private Music music;

    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.album_cover_view)
    AlbumCoverView mAlbumCoverView;

    @BindView(R.id.tv_current_time)
    TextView tvCurrentTime;

    @BindView(R.id.sb_progress)
    SeekBar sbProgress;

    @BindView(R.id.tv_total_time)
    TextView tvTotalTime;

    @BindView(R.id.iv_play)
    ImageView ivPlay;

    /**
     * Last seek-bar value written to tvCurrentTime; the label only changes once progress moves at
     * least 1000 away from it.
     */
    private int lastProgress;
    /**
     * True while the user drags the seek bar, so onProgress does not move the thumb under the
     * finger.
     */
    private boolean seeking;
    /**
     * startTime is taken in initView and endTime in onCompletion; their difference, in seconds, is
     * the listening time sent by reportPlayRecord.
     */
    private long startTime, endTime;
    private String offeringId = "";
    private String courseId = "";
    private String rcoId = "";
    /**
     * Set together with status "C" in onCompletion, which makes reportPlayRecord use endTime
     * instead of the current time.
     */
    private boolean completed;
    /**
     * Tracks onPause and onResume so that completion in the background neither reports nor
     * finishes.
     */
    private boolean paused;
    /**
     * Saved position from the 394 reply, applied once by the first onPlay.
     */
    private int location;

    /**
     * "I" until the track completes, then "C"; with "C" the reported location becomes "0".
     */
    private String status = "I";

    private boolean firstPlayPending = true;

    @Override
    public void initView() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        readIntentExtras();
        initSeekBar();


        music = new Music();
        music.setTitle(playerName);
        music.setPath(playerUrl);
        music.setCoverPath(coverUrl);
        music.setType(1);
        titleText.setText(music.getTitle());
        tvCurrentTime.setText(R.string.play_time_start);
        startTime = System.currentTimeMillis();
        // The cover download runs off the main thread, and the 999 message brings the flow back to
        // the handler's thread to touch views.
        new Thread(new Runnable() {
            @Override
            public void run() {
                syncCoverState();
                loadCoverPath(music);
                messageHandler.sendEmptyMessage(999);
            }
        }).start();
    }

    public Handler messageHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            // Replies that come back after the screen was left neither show a dialog nor start
            // playback, since nothing would stop it again.
            if (isFinishing() || isDestroyed()) {
                return;
            }
            switch (msg.what) {
                // cover loaded: show the track and query the saved play position
                case 999:
                    showMusic(music);
                    long currentTimeMillis = System.currentTimeMillis();
                    // The request carries both the millisecond timestamp and its MD5 hash,
                    // computed from the same value.
                    String stamps = Md5Util.md5(String.valueOf(currentTimeMillis));
                    ApiRequests.getRcoPlayHistory(activity, messageHandler, rcoId, stamps, String.valueOf(currentTimeMillis));
                    break;
                // saved play position received: start playback
                case 394:
                    RocPlayHistoryBean rocPlayHistoryBean = (RocPlayHistoryBean) msg.obj;
                    LogUtils.log("location" + (int) rocPlayHistoryBean.getLocation());
                    // Must be set before startPlayback, because the first onPlay seeks to it.
                    location = (int) rocPlayHistoryBean.getLocation();
                    startPlayback();
                    break;
            }
        }
    };

    private void startPlayback() {
        PlaybackController.getInstance().playMusic(music);
        PlaybackController.getInstance().addOnPlayEventListener(playListener);

    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            playerUrl = intent.getStringExtra("playerUrl");
            playerName = intent.getStringExtra("playerName");
            coverUrl = intent.getStringExtra("imgUrl");
            offeringId = getIntent().getStringExtra("offeringId");
            courseId = getIntent().getStringExtra("courseId");
            rcoId = getIntent().getStringExtra("rcoId");
            }
    }

    private void initSeekBar() {
        sbProgress.setOnSeekBarChangeListener(seekListener);
    }

    private void syncCoverState() {
        mAlbumCoverView.setPlayingState(PlaybackController.getInstance().isPlaying());
    }

    private void showMusic(Music music) {
        if (music == null) {
            return;
        }
        sbProgress.setProgress((int) PlaybackController.getInstance().getPosition());
        sbProgress.setSecondaryProgress(0);

        // The duration becomes the seek bar's maximum, so progress values from the controller and
        // seekTo share this unit.
        int duration = AudioDurationReader.getDuration(music.getPath());

        sbProgress.setMax(duration);
        lastProgress = 0;
        tvCurrentTime.setText(R.string.play_time_start);
        // formatTime renders with the "mm:ss" pattern, so the total label never shows hours.
        tvTotalTime.setText(formatTime(duration));

        loadCoverBitmap(music);

        if (PlaybackController.getInstance().isPlaying()
                || PlaybackController.getInstance().isPreparing()) {
            ivPlay.setSelected(true);
            mAlbumCoverView.start();
        } else {
            ivPlay.setSelected(false);
            mAlbumCoverView.pause();
        }
    }

    private void loadCoverPath(Music music) {
        music.setCoverPath(com.zzhoujay.richtext.util.StringUtil.isStrEmpty(ImageLoader.downloadImage(activity, coverUrl)));
    }

    private void loadCoverBitmap(Music music) {
        mAlbumCoverView.setCoverBitmap(BitmapCache.getInstance().getRound(music));
    }

    private String formatTime(long time) {
        return DateUtils2.formatDuration("mm:ss", time);
    }

    @Override
    @OnClick
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_play:
                togglePlayback();
                break;
            case R.id.goBack:
                reportPlayRecord();
                finish();
                break;
        }
    }

    private void togglePlayback() {
        PlaybackController.getInstance().togglePlayPause();
    }

    /**
     * Stops playback, releases the media cache and unregisters playListener from the shared
     * controller whenever the activity is destroyed, whether it closed itself or not.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        releasePlayer();
        PlaybackController.getInstance().removeOnPlayEventListener(playListener);
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private void reportPlayRecord() {
        // A completed track is reported at position "0"; otherwise the controller's current
        // position is sent, e.g. "125000" if getPosition returns 125000.
        String realLocation = com.zzhoujay.richtext.util.StringUtil.isStrEmpty(status).equals("C")
                ? "0" : String.valueOf(PlaybackController.getInstance().getPosition());

        LogUtils.log("location:" + ":" + realLocation);

        // After completion, the end time frozen in onCompletion is used so the time spent
        // afterwards on the screen is not counted. Example: startTime 1,000 and endTime 96,000
        // give (int) 95,000 / 1000 = 95 seconds passed to TimeFormat.formatDuration.
        if (completed) {
            String stampHour = Md5Util.md5(String.valueOf(endTime));
            String totalDuration = TimeFormat.formatDuration((int) (endTime - startTime) / 1000);
            ApiRequests.saveRocPlayRecord(activity, messageHandler,
                    courseId,
                    rcoId,
                    offeringId,
                    stampHour,
                    String.valueOf(endTime),
                    realLocation,
                    status,
                    totalDuration);
        } else {
            // Leaving early measures from startTime to now with a fresh timestamp and hash.
            long currentTimeMillis = System.currentTimeMillis();
            String stamps = Md5Util.md5(String.valueOf(currentTimeMillis));
            String locations = TimeFormat.formatDuration((int) (currentTimeMillis - startTime) / 1000);
            ApiRequests.saveRocPlayRecord(activity, messageHandler,
                    courseId,
                    rcoId,
                    offeringId,
                    stamps,
                    String.valueOf(currentTimeMillis),
                    realLocation,
                    status,
                    locations);
        }
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down events reach super; every other action is swallowed and returns false.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // A first back press reports and finishes, while auto-repeated back presses fall
            // through to super.
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                    && event.getAction() == KeyEvent.ACTION_DOWN
                    && event.getRepeatCount() == 0) {
                reportPlayRecord();
                finish();
                return true;
            }
            return super.dispatchKeyEvent(event);
        }
        return false;
    }

    private void releasePlayer() {
        PlaybackController.getInstance().stop();
        MediaCacheManager.getInstance().cancel();
    }

    @Override
    public void initData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mp3_player;
    }

    private SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (seekBar == sbProgress) {
                // Example: with lastProgress 0, a progress of 999 leaves the label alone, and 1000
                // updates it and moves lastProgress to 1000.
                if (Math.abs(progress - lastProgress) >= 1000) {
                    tvCurrentTime.setText(formatTime(progress));
                    lastProgress = progress;
                }
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            if (seekBar == sbProgress) {
                seeking = true;
            }
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (seekBar == sbProgress) {
                seeking = false;
                // A seek is only sent while the controller is playing or paused; otherwise the
                // thumb snaps back to 0.
                if (PlaybackController.getInstance().isPlaying()
                        || PlaybackController.getInstance().isPaused()) {
                    int position = seekBar.getProgress();
                    PlaybackController.getInstance().seekTo(position);
                } else {
                    seekBar.setProgress(0);
                }
            }
        }
    };

    private PlayEventListener playListener = new PlayEventListener() {
        @Override
        public void onMusicChanged(Music music) {
        }

        @Override
        public void onPlay() {
            // resume from the saved position on the first start only
            if (firstPlayPending) {
                // location is already set, because startPlayback only runs after the 394 reply has
                // stored it.
                PlaybackController.getInstance().seekTo(location);
                firstPlayPending = false;
            }

            ivPlay.setSelected(true);
            mAlbumCoverView.start();
        }

        @Override
        public void onPause() {
            ivPlay.setSelected(false);
            mAlbumCoverView.pause();
        }

        @Override
        public void onProgress(int progress) {
            if (!seeking) {
                sbProgress.setProgress(progress);
            }
        }

        @Override
        public void onBufferingUpdate(int percent) {
            // A zero percent is skipped because it is the divisor below; any exception from the
            // update is only printed.
            if (percent != 0) {
                try {
                    sbProgress.setSecondaryProgress(sbProgress.getMax() * 100 / percent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onCompletion() {
            // Marks the record as finished and stops the controller. If the screen is in the
            // background, reporting waits until the user leaves by back, and that report still
            // uses status "C" and endTime.
            completed = true;
            status = "C";
            endTime = System.currentTimeMillis();
            PlaybackController.getInstance().stop();
            if (!paused) {
                reportPlayRecord();
                finish();
            }
            LogUtils.log("onComplete");
        }
    };

}
