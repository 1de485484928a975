/*
 * Plays a sequence of course items in a PlayerView, starting from the item named by the launching
 * intent and moving on through playInfoBeans when the player reports that an item has ended.
 * Playback runs through messageHandler. recordPlayStart asks for the item's play history, and the
 * history response sets the source (stream list or single URL), starts play and seeks to the saved
 * location. Moving on goes through playEpisode, which asks for the next item's play info; that
 * response picks the URL and streams and calls recordPlayStart again. Progress is sent to the
 * server on pause and before each switch, and the nested Config builds the launching intent.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.course;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dou361.ijkplayer.bean.VideoijkBean;
import com.dou361.ijkplayer.listener.OnPlayerBackListener;
import com.dou361.ijkplayer.listener.OnShowThumbnailListener;
import com.dou361.ijkplayer.widget.IjkVideoView;
import com.dou361.ijkplayer.widget.PlayerView;

import java.util.ArrayList;
import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.MlsApplication;
import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.model.course.LocalMultiPlayInfoBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.RocPlayHistoryBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.RocPlayInfoBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.WebContentHelper;
import evtenia.net.mobile.unicom.unicomlearning.utils.crypto.Md5Util;
import evtenia.net.mobile.unicom.unicomlearning.utils.helpers.TimeFormat;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.view.TextWatermarkDrawable;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.MyLRecyclerView;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class MultiCoursePlayActivity extends Activity implements View.OnClickListener {
    @BindView(R.id.app_video_box)
    RelativeLayout appVideoBox;
    @BindView(R.id.app_video_loading)
    LinearLayout appVideoLoading;
    @BindView(R.id.bottom_left_layout)
    LinearLayout bottom_left_layout;
    @BindView(R.id.ll_bg)
    LinearLayout llBg;
    @BindView(R.id.app_video_)
    TextView appVideo;
    @BindView(R.id.app_video_status_text)
    TextView appVideoStatusText;
    @BindView(R.id.app_video_title)
    TextView appVideoTitle;
    @BindView(R.id.app_video_currentTime)
    TextView appVideoCurrentTime;
    @BindView(R.id.app_video_currentTime_p)
    TextView appVideoCurrentTimeP;
    @BindView(R.id.app_video_endTime)
    TextView appVideoEndTime;
    @BindView(R.id.app_video_endTime_p)
    TextView appVideoEndTimeP;
    @BindView(R.id.app_video_seekBar)
    SeekBar appVideoSeekBar;
    @BindView(R.id.app_video_seekBar_p)
    SeekBar appVideoSeekBarP;
    @BindView(R.id.app_video_fullscreen)
    ImageView appVideoFullscreen;
    @BindView(R.id.app_video_fullscreen_p)
    ImageView appVideoFullscreenP;
    @BindView(R.id.app_video_finish)
    ImageView appVideoFinish;
    @BindView(R.id.app_video_left)
    ImageView appVideoLeft;
    @BindView(R.id.app_video_right)
    ImageView appVideoRight;
    @BindView(R.id.app_video_speed)
    TextView appVideoSpeed;
    @BindView(R.id.app_video_play)
    ImageView appVideoPlay;
    @BindView(R.id.app_video_play_p)
    ImageView appVideoPlayP;
    @BindView(R.id.app_video_process_panl)
    LinearLayout appVideoProcessPanl;
    @BindView(R.id.app_video_netTie)
    LinearLayout appVideoNetTie;
    @BindView(R.id.app_video_replay)
    LinearLayout appVideoReplay;
    @BindView(R.id.app_video_menu)
    ImageView appVideoMenu;
    @BindView(R.id.app_video_netTie_icon)
    TextView appVideoNetTieIcon;
    @BindView(R.id.app_video_replay_icon)
    ImageView appVideoReplayIcon;
    @BindView(R.id.app_video_bottom_box)
    LinearLayout appVideoBottomBox;
    @BindView(R.id.app_video_bottom_box_p)
    LinearLayout appVideoBottomBoxP;
    @BindView(R.id.app_video_top_box)
    LinearLayout appVideoTopBox;
    @BindView(R.id.app_video_center_box)
    FrameLayout appVideoCenterBox;
    @BindView(R.id.app_video_volume_box)
    LinearLayout appVideoVolumeBox;
    @BindView(R.id.app_video_volume)
    TextView appVideoVolume;
    @BindView(R.id.app_video_volume_icon)
    ImageView appVideoVolumeIcon;
    @BindView(R.id.app_video_brightness_box)
    LinearLayout appVideoBrightnessBox;
    @BindView(R.id.app_video_brightness)
    TextView appVideoBrightness;
    @BindView(R.id.app_video_brightness_icon)
    ImageView appVideoBrightnessIcon;
    @BindView(R.id.app_video_fastForward_box)
    LinearLayout appVideoFastForwardBox;
    @BindView(R.id.app_video_fastForward)
    TextView appVideoFastForward;
    @BindView(R.id.app_video_fastForward_target)
    TextView appVideoFastForwardTarget;
    @BindView(R.id.app_video_fastForward_all)
    TextView appVideoFastForwardAll;
    @BindView(R.id.navbar_view)
    View navbarView;
    /**
     * True when the device has a permanent menu key or a back key; the layout listener that shows
     * the system bars again is installed only when it is false.
     */
    private boolean hasNavBar;

    private String rcoId;
    private String courseId;
    private String offeringId;
    @BindView(R.id.catalog_recycler)
    MyLRecyclerView catalogRecycler;
    /**
     * Single URL used when there is no stream list; first taken from the intent, then replaced by
     * each play-info response.
     */
    private String playUrl;
    private String playState = "I";//I=初始, C=播完
    /**
     * Start in ms of the current viewing period, set in onResume and on each item switch;
     * reportPlayProgress measures the watched duration from it.
     */
    private long startTime;
    private Activity activity;
    /**
     * Selectable streams for the current item; null or empty makes the history step hide the
     * stream selector and play playUrl.
     */
    private ArrayList<VideoijkBean> streams = new ArrayList<>();
    /**
     * Ordered items that can be played one after another; currentIndex points into this list.
     */
    private ArrayList<LocalMultiPlayInfoBean> playInfoBeans = new ArrayList<>();
    private String title;
    @BindView(R.id.activity_finish)
    ImageView activity_finish;

    @BindView(R.id.simple_player_brightness_controller_container)
    LinearLayout simplePlayerBrightnessControllerContainer;
    @BindView(R.id.simple_player_volume_controller_container)
    LinearLayout simplePlayerVolumeControllerContainer;
    @BindView(R.id.simple_player_select_stream_container)
    LinearLayout simplePlayerSelectStreamContainer;
    @BindView(R.id.simple_player_select_streams_list)
    ListView simplePlayerSelectStreamsList;
    @BindView(R.id.simple_player_settings_container)
    LinearLayout simplePlayerSettingsContainer;

    @BindView(R.id.simple_player_volume_controller)
    SeekBar simplePlayerVolumeController;
    @BindView(R.id.simple_player_brightness_controller)
    SeekBar simplePlayerBrightnessController;

    @BindView(R.id.video_view)
    IjkVideoView videoView;

    @BindView(R.id.iv_trumb)
    ImageView ivTrumb;

    @BindView(R.id.play_icon)
    ImageView playIcon;

    @BindView(R.id.ll_bottom_bar)
    LinearLayout llBottomBar;

    @BindView(R.id.watermark)
    TextView watermark;

    @BindView(R.id.ijk_iv_rotation)
    ImageView ijkIvRotation;
    private PlayerView playerView;
    /**
     * Position in playInfoBeans of the item now playing; stays 0 if the starting rcoId is not
     * found.
     */
    private int currentIndex;
    /**
     * Set once a later item has been started, so exitPlayer can return RESULT_OK to the launcher.
     */
    private boolean hasSwitchedEpisode;

    private View decorView;

    /**
     * Each ApiRequests call here passes this handler, and msg.what selects how the response is
     * handled.
     */
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 199: // play info loaded
                    RocPlayInfoBean rocPlayInfoBean = (RocPlayInfoBean) msg.obj;
                    // The starting URL is the default; any source whose res is ORIGIN overrides
                    // it, and if several are ORIGIN the last one in the list wins.
                    playUrl = CommonUtils.formatUrl(rocPlayInfoBean.getStartingUrl());
                    if (rocPlayInfoBean.getSources() != null && rocPlayInfoBean.getSources().size() > 0) {
                        for (RocPlayInfoBean.SourcesBean playInfoBean : rocPlayInfoBean.getSources()) {
                            if ("ORIGIN".equals(playInfoBean.getRes())) {
                                playUrl = CommonUtils.formatUrl(playInfoBean.getSrc());
                            }
                        }
                        streams = WebContentHelper.toVideoItems(rocPlayInfoBean.getSources());
                    } else {
                        // Without sources the stream list is cleared, so the history step plays
                        // the single URL.
                        streams = null;
                    }
                    // Play only starts after the history request answers, so this call is what
                    // leads on to case 394.
                    recordPlayStart();
                    break;

                case 394: // play history loaded, resume from the saved position

                    RocPlayHistoryBean rocPlayHistoryBean = (RocPlayHistoryBean) msg.obj;
                    // A non-empty stream list goes to the player as is; otherwise the stream
                    // selector is hidden and the single URL is played.
                    if (streams != null && streams.size() > 0) {
                        playerView.setPlaySource(streams);
                    } else {
                        playerView.hideSteam(true);
                        playerView.setPlaySource(playUrl);
                    }
                    playerView.startPlay();
                    // The saved location is multiplied by 1000 and truncated to int before
                    // seeking, e.g. 12.5 becomes 12500.
                    playerView.seekTo((int) (rocPlayHistoryBean.getLocation() * 1000.0));
                    break;

                case 907: // play the current url from the beginning
                    playerView.setPlaySource(playUrl);
                    playerView.startPlay();
                    playerView.seekTo(0);
                    break;
            }
        }

        ;
    };

    private String emptyText = "";
    private String defaultPlayState = "I";
    private OnShowThumbnailListener onShowThumbnailListener = new OnShowThumbnailListener() {
        @Override
        public void onShowThumbnail(ImageView ivThumbnail) {
        }
    };

    OnPlayerBackListener onPlayerBackListener = new OnPlayerBackListener() {
        @Override
        public void onPlayerBack() {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Stored before anything else, because the watermark and every request below use this
        // field.
        this.activity = this;
        super.onCreate(savedInstanceState);
        // Keeps the screen on while this window is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.my_player);
        // Binding must come before initNavigationBar and initPlayer, which both use bound views.
        ButterKnife.bind(this);
        initNavigationBar();
        initPlayer();
        Intent intent = getIntent();
        playUrl = intent.getStringExtra("url");
        rcoId = intent.getStringExtra("rcoId");
        courseId = intent.getStringExtra("courseId");
        offeringId = intent.getStringExtra("offeringId");
        title = intent.getStringExtra("title");
        // A missing extra comes back null; startWithPlayInfo does not put urlStreams, so in that
        // case streams is null and the single URL is played.
        streams = intent.getParcelableArrayListExtra("urlStreams");
        playInfoBeans = intent.getParcelableArrayListExtra("playInfoBeans");
        // Needs playInfoBeans read first, since it searches that list for rcoId.
        updateCurrentIndex(rcoId);
        appVideoTitle.setText(title);

        // Sends the history request; playback itself begins when its response reaches case 394.
        recordPlayStart();
    }

    private void initNavigationBar() {
        boolean menu = ViewConfiguration.get(this).hasPermanentMenuKey();
        boolean back = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        decorView = getWindow().getDecorView();
        if (menu || back) {
            hasNavBar = true;//有导航栏
        } else {
            hasNavBar = false;//无导航栏
            // Runs on every layout pass; whenever the video box is taller than it is wide, it
            // calls setSystemUiVisible(false), which shows the system bars.
            decorView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
                int width = appVideoBox.getWidth();
                int height = appVideoBox.getHeight();
                if (height > width) {
                    //竖屏时显示系统ui
                    setSystemUiVisible(false);
                }
            });
        }
    }

    /**
     * 设置Activity的系统ui显示
     *
     * @param bVisible true：隐藏系统栏（沉浸式全屏），false：显示系统栏
     */
    private void setSystemUiVisible(boolean bVisible) {
        // The immersive flags need API 19, so on older versions this method changes nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (bVisible) {
                decorView.setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_IMMERSIVE);
            } else {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        }
    }


    private void initPlayer() {
        // Anonymous subclass: toggling the duration orientation hides the stream selector in
        // portrait and switches the process orientation to the other one, landscape from portrait
        // and portrait otherwise.
        playerView = new PlayerView(this, null) {
            @Override
            public PlayerView toggleProcessDurationOrientation() {
                hideSteam(getScreenOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                return setProcessDurationOrientation(getScreenOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }

            @Override
            public PlayerView setPlaySource(List<VideoijkBean> list) {

                return super.setPlaySource(list);
            }
        }
                .setProcessDurationOrientation(0)
                .setScaleType(0)
                .forbidTouch(false)
                .hideMenu(false)
                .showThumbnail(onShowThumbnailListener)
                .setPlayerBackListener(onPlayerBackListener);
        playerView.toggleFullScreen();

        setupPlayerListeners();

        // After entering full screen, of the controls below only the bottom box and the
        // activity_finish button stay visible.
        appVideoBottomBox.setVisibility(View.VISIBLE);
        appVideoBottomBoxP.setVisibility(View.GONE);
        appVideoMenu.setVisibility(View.GONE);
        appVideoLeft.setVisibility(View.GONE);
        appVideoRight.setVisibility(View.GONE);
        appVideoFinish.setVisibility(View.GONE);
        activity_finish.setVisibility(View.VISIBLE);
        ijkIvRotation.setVisibility(View.GONE);
        appVideoFullscreen.setVisibility(View.GONE);

        setupWatermark();
    }

    private void setupWatermark() {
        List<String> watermarkContents = new ArrayList<>();
        // The current user's username is the only watermark text; a blank name leaves the
        // watermark view without a background.
        String watermarkContent = ((MlsApplication) getApplication()).getCurrentUser().getUsername();
        if (!CommonUtils.isBlank(watermarkContent)) {
            watermarkContents.add(watermarkContent);
            watermark.setBackground(new TextWatermarkDrawable(activity, watermarkContents, -30, 13));
        }
    }

    private void setupPlayerListeners() {
        // Info code 336 is handled as the end of the current item: it is marked complete and then
        // either the player closes or the next item starts.
        playerView.setOnInfoListener((IMediaPlayer iMediaPlayer, int i, int i1) -> {
            if (i == 336) {
                //自动播放下一个
                playState = "C";
                // With 3 items and currentIndex 2 this check fails, playEpisode(3) then finds 3 >=
                // 3 and exits, so the last item ends in exitPlayer.
                if (playInfoBeans == null || currentIndex >= playInfoBeans.size()) {
                    exitPlayer();
                } else {
                    // Reporting must come first: playEpisode replaces rcoId and resets playState,
                    // so in this order the record is saved for the finished item with state C.
                    reportPlayProgress();
                    playEpisode(currentIndex + 1);

                }

            }

            // Returns false, so the event is not reported as handled.
            return false;
        });

        playerView.onError(new PlayerView.OnErrorListener() {
            @Override
            public void onError(int what, int extra) {

            }
        });
    }

    private void updateCurrentIndex(String rcoId) {
        // Linear search where the first match wins; with no match currentIndex keeps its previous
        // value.
        for (int i = 0; i < playInfoBeans.size(); i++) {
            LocalMultiPlayInfoBean bean = playInfoBeans.get(i);
            if (rcoId.equals(bean.getRcoId())) {
                currentIndex = i;
                break;
            }
        }
    }

    private void recordPlayStart() {
        // Each request carries the current time in ms and, as sign, the MD5 of its decimal text.
        long ts = System.currentTimeMillis();
        String sign = Md5Util.md5(String.valueOf(ts));
        // The response is handled in messageHandler case 394.
        ApiRequests.getRcoPlayHistory(activity, messageHandler, rcoId, sign, String.valueOf(ts));
    }

    private void reportPlayProgress() {
        long ts = System.currentTimeMillis();
        String sign = Md5Util.md5(String.valueOf(ts));
        // The long difference is cast to int before the division by 1000, giving whole seconds,
        // e.g. 95400 ms gives 95.
        String duration = TimeFormat.formatDuration((int) (ts - startTime) / 1000);
        // Location is "0" when isStrEmpty(playState) yields "C", meaning the item finished, and
        // otherwise the player's current position.
        String location = com.zzhoujay.richtext.util.StringUtil.isStrEmpty(playState).equals("C") ? "0" : String.valueOf(playerView.getCurrentPos());
        // Uses the current rcoId, so callers must report before switching items.
        ApiRequests.saveRocPlayRecord(activity, messageHandler, courseId, rcoId, offeringId, sign, String.valueOf(ts), location, playState, duration);
    }

    private void playEpisode(int index) {
        // An index past the end of the list closes the player instead of playing.
        if (playInfoBeans == null || index >= playInfoBeans.size()) {
            exitPlayer();
            return;
        }
        // currentIndex is advanced by one, not set to index; the only caller passes currentIndex +
        // 1, so both agree.
        currentIndex++;
        rcoId = playInfoBeans.get(index).getRcoId();
        title = playInfoBeans.get(index).getTitle();
        appVideoTitle.setText(title);
        // The watched-time clock and state are reset for the new item before its play info is
        // requested.
        startTime = System.currentTimeMillis();
        playState = "I";
        // The response goes to case 199, which then requests the play history and starts playback.
        ApiRequests.getRcoPlayInfo(activity, messageHandler, rcoId);
        // Set after the request is sent; from here on, leaving returns RESULT_OK.
        hasSwitchedEpisode = true;
    }

    @Override
    protected void onPause() {
        // Reported before the player is paused, so the position and elapsed time belong to the
        // session that is ending.
        reportPlayProgress();
        super.onPause();
        if (playerView != null) playerView.onPause();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Restarting the clock here keeps time spent paused out of the next reported duration.
        startTime = System.currentTimeMillis();
        if (playerView != null) playerView.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    protected void onDestroy() {
        // The player is released before the activity's own teardown.
        if (playerView != null) playerView.onDestroy();
        super.onDestroy();
    }

    public static Config configure(Activity activity) {
        // Launch entry point: build a Config, then call one of its start methods.
        return new Config(activity);
    }

    @Override
    @OnClick
    public void onClick(View v) {
        int id = v.getId();

        // Only the activity_finish button is handled; other clicks do nothing.
        if (id == R.id.activity_finish) {
            exitPlayer();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the first down event of a back press exits and is consumed; repeats and the release
        // fall through to default handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
            exitPlayer();

            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private void exitPlayer() {
        // Without a switch no result is set, so the default result stays.
        if (hasSwitchedEpisode) {
            setResult(RESULT_OK);
        }
        finish();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (playerView != null)
            playerView.onConfigurationChanged(newConfig);
    }

    /**
     * 配置
     */
    public static class Config implements Parcelable {
        /**
         * Static, so it is not part of the parcel.
         */
        private static boolean debugEnabled = true;
        private String tag;
        private String url;

        private boolean fullScreen;

        private long hideDelayMs = 5000;

        private boolean backEnabled = true;

        private String customText;


        //必填
        private Activity activity;

        /**
         * The launching activity is used only to build and start the intent; it is not written to
         * the parcel, so a Config rebuilt from a parcel has no activity.
         */
        public Config(Activity activity) {
            this.activity = activity;
        }

        public Config setCustomText(String customText) {
            this.customText = customText;
            return this;
        }

        /**
         * Launches without a stream list, so the player reads urlStreams as null and plays url
         * alone.
         */
        public void startWithPlayInfo(String url, String offeringId, String courseId, String rcoId, String title, ArrayList<LocalMultiPlayInfoBean> playInfoBeans) {
            this.url = url;
            Intent intent = new Intent(activity, MultiCoursePlayActivity.class);
            intent.putExtra("config", this);
            intent.putExtra("offeringId", offeringId);
            intent.putExtra("courseId", courseId);
            intent.putExtra("rcoId", rcoId);
            intent.putExtra("url", url);
            intent.putExtra("title", title);
            intent.putParcelableArrayListExtra("playInfoBeans", playInfoBeans);

            // Request code 999; the player returns RESULT_OK only after it has moved on to another
            // item.
            activity.startActivityForResult(intent, 999);
        }

        /**
         * Same as startWithPlayInfo, plus the stream list under urlStreams.
         */
        public void startWithStreams(String url, String offeringId, String courseId, String rcoId, String title, ArrayList<VideoijkBean> streams, ArrayList<LocalMultiPlayInfoBean> playInfoBeans) {
            this.url = url;
            Intent intent = new Intent(activity, MultiCoursePlayActivity.class);
            intent.putExtra("config", this);
            intent.putExtra("offeringId", offeringId);
            intent.putExtra("courseId", courseId);
            intent.putExtra("rcoId", rcoId);
            intent.putExtra("url", url);
            intent.putExtra("title", title);
            intent.putParcelableArrayListExtra("urlStreams", streams);
            intent.putParcelableArrayListExtra("playInfoBeans", playInfoBeans);
            activity.startActivityForResult(intent, 999);
        }

        public Config setFullScreen(boolean fullScreen) {
            this.fullScreen = fullScreen;
            return this;
        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them; changing one side
         * without the other shifts every later field.
         */
        private Config(Parcel in) {
            tag = in.readString();
            // Booleans travel as one byte, with any non-zero value meaning true.
            fullScreen = in.readByte() != 0;
            hideDelayMs = in.readLong();
            customText = in.readString();
            url = in.readString();
            backEnabled = in.readByte() != 0;
        }

        public static final Creator<Config> CREATOR = new Creator<Config>() {
            @Override
            public Config createFromParcel(Parcel in) {
                return new Config(in);
            }

            @Override
            public Config[] newArray(int size) {
                return new Config[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(tag);
            parcel.writeByte((byte) (fullScreen ? 1 : 0));
            parcel.writeLong(hideDelayMs);
            parcel.writeString(customText);
            parcel.writeString(url);
            parcel.writeByte((byte) (backEnabled ? 1 : 0));
        }
    }
}
