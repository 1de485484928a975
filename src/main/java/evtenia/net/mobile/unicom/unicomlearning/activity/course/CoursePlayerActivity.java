/*
 * Plays one course resource in a PlayerView and reports viewing progress to the server. onCreate
 * binds the layout, sets up the player, watermark and listeners, reads the URL, stream list, ids
 * and title from the launching Intent, then asks ApiRequests for the resource's play history.
 * Playback begins only inside the handler, which either seeks to a saved location or starts at
 * zero. onResume stamps the wall-clock time, and onPause sends the elapsed seconds, position and
 * playStatus, which the info listener switches to "C" before closing. The nested Config is a
 * separate Parcelable settings holder.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.course;

import android.app.Activity;
import android.content.Intent;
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
import android.view.ViewTreeObserver;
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
import evtenia.net.mobile.unicom.unicomlearning.model.course.RocPlayHistoryBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.crypto.Md5Util;
import evtenia.net.mobile.unicom.unicomlearning.utils.helpers.TimeFormat;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.view.TextWatermarkDrawable;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.MyLRecyclerView;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 课件播放界面
 */
public class CoursePlayerActivity extends Activity implements View.OnClickListener {

    @BindView(R.id.bottom_left_layout)
    LinearLayout bottom_left_layout;
    @BindView(R.id.activity_finish)
    ImageView activity_finish;
    @BindView(R.id.catalog_recycler)
    MyLRecyclerView catalogRecycler;
    @BindView(R.id.ijk_iv_rotation)
    ImageView ijkIvRotation;
    @BindView(R.id.simple_player_settings_container)
    LinearLayout simplePlayerSettingsContainer;
    @BindView(R.id.simple_player_select_streams_list)
    ListView simplePlayerSelectStreamsList;
    @BindView(R.id.simple_player_brightness_controller)
    SeekBar simplePlayerBrightnessController;
    @BindView(R.id.simple_player_volume_controller)
    SeekBar simplePlayerVolumeController;
    @BindView(R.id.simple_player_brightness_controller_container)
    LinearLayout simplePlayerBrightnessControllerContainer;
    @BindView(R.id.simple_player_volume_controller_container)
    LinearLayout simplePlayerVolumeControllerContainer;
    @BindView(R.id.simple_player_select_stream_container)
    LinearLayout simplePlayerSelectStreamContainer;
    @BindView(R.id.app_video_status_text)
    TextView appVideoStatusText;
    @BindView(R.id.app_video_replay_icon)
    ImageView appVideoReplayIcon;
    @BindView(R.id.app_video_replay)
    LinearLayout appVideoReplay;
    @BindView(R.id.app_video_netTie)
    LinearLayout appVideoNetTie;
    @BindView(R.id.app_video_play)
    ImageView appVideoPlay;
    @BindView(R.id.app_video_currentTime)
    TextView appVideoCurrentTime;
    @BindView(R.id.app_video_)
    TextView appVideo;
    @BindView(R.id.app_video_seekBar)
    SeekBar appVideoSeekBar;
    @BindView(R.id.app_video_endTime)
    TextView appVideoEndTime;
    @BindView(R.id.app_video_speed)
    TextView appVideoSpeed;
    @BindView(R.id.app_video_bottom_box)
    LinearLayout appVideoBottomBox;
    @BindView(R.id.app_video_bottom_box_p)
    LinearLayout appVideoBottomBoxP;
    @BindView(R.id.app_video_play_p)
    ImageView appVideoPlayP;
    @BindView(R.id.app_video_currentTime_p)
    TextView appVideoCurrentTimeP;
    @BindView(R.id.app_video_seekBar_p)
    SeekBar appVideoSeekBarP;
    @BindView(R.id.app_video_endTime_p)
    TextView appVideoEndTimeP;
    @BindView(R.id.app_video_fullscreen_p)
    ImageView appVideoFullscreenP;
    @BindView(R.id.app_video_menu)
    ImageView appVideoMenu;
    @BindView(R.id.app_video_left)
    ImageView appVideoLeft;
    @BindView(R.id.app_video_right)
    ImageView appVideoRight;
    @BindView(R.id.app_video_fullscreen)
    ImageView appVideoFullscreen;
    @BindView(R.id.app_video_top_box)
    LinearLayout appVideoTopBox;
    @BindView(R.id.app_video_brightness_icon)
    ImageView appVideoBrightnessIcon;
    @BindView(R.id.app_video_brightness)
    TextView appVideoBrightness;
    @BindView(R.id.app_video_brightness_box)
    LinearLayout appVideoBrightnessBox;
    @BindView(R.id.app_video_netTie_icon)
    TextView appVideoNetTieIcon;
    @BindView(R.id.app_video_volume_icon)
    ImageView appVideoVolumeIcon;
    @BindView(R.id.app_video_volume)
    TextView appVideoVolume;
    @BindView(R.id.app_video_volume_box)
    LinearLayout appVideoVolumeBox;
    @BindView(R.id.app_video_fastForward_target)
    TextView appVideoFastForwardTarget;
    @BindView(R.id.app_video_fastForward)
    TextView appVideoFastForward;
    @BindView(R.id.app_video_fastForward_all)
    TextView appVideoFastForwardAll;
    @BindView(R.id.app_video_fastForward_box)
    LinearLayout appVideoFastForwardBox;
    @BindView(R.id.app_video_process_panl)
    LinearLayout appVideoProcessPanl;
    @BindView(R.id.app_video_loading)
    LinearLayout appVideoLoading;
    @BindView(R.id.app_video_center_box)
    FrameLayout appVideoCenterBox;
    @BindView(R.id.app_video_finish)
    ImageView appVideoFinish;

    @BindView(R.id.app_video_title)
    TextView appVideoTitle;

    @BindView(R.id.app_video_box)
    RelativeLayout appVideoBox;

    @BindView(R.id.video_view)
    IjkVideoView videoView;

    @BindView(R.id.play_icon)
    ImageView playIcon;
    @BindView(R.id.iv_trumb)
    ImageView ivTrumb;

    @BindView(R.id.ll_bg)
    LinearLayout llBg;
    @BindView(R.id.navbar_view)
    View navbarView;
    @BindView(R.id.ll_bottom_bar)
    LinearLayout llBottomBar;

    @BindView(R.id.watermark)
    TextView watermark;


    /**
     * Built and configured once in initPlayer; the lifecycle methods forward to it after null
     * checks.
     */
    private PlayerView player;
    /**
     * Cached window decor view, which setImmersiveMode changes through system UI visibility flags.
     */
    private View decorView;
    private boolean hasNavigationKey;


    private String title;
    private String rcoId;   //资源id

    private String courseId;
    private String offeringId;
    /**
     * Set in every onResume, so the duration sent by the next onPause covers only the latest
     * visible stretch.
     */
    private long lastResumeTime; //恢复播放时的系统时间

    private String playUrl;
    private Activity activity;

    /**
     * Runs on the looper of the thread that creates the activity. It is handed to ApiRequests, and
     * its two cases hold the only startPlay calls in this class.
     */
    public Handler handler = new Handler() {
        public void handleMessage(Message message) {
            super.handleMessage(message);
            switch (message.what) {

                case 394: {    //恢复播放进度
                    // message.obj must be a RocPlayHistoryBean here, or the cast throws.
                    RocPlayHistoryBean bean = (RocPlayHistoryBean) message.obj;
                    // urlStreams may be null, because onCreate replaces it with an Intent extra
                    // that can be absent, so both null and empty fall back to the single playUrl.
                    if (urlStreams != null && urlStreams.size() > 0) {
                        player.setPlaySource(urlStreams);
                    } else {    //单码率
                        player.hideSteam(true);
                        player.setPlaySource(playUrl);
                    }
                    player.startPlay();
                    // The seek comes after startPlay, and the stored location is multiplied by
                    // 1000 before the int cast, so a location of 12.5 becomes seekTo(12500).
                    player.seekTo((int) (bean.getLocation() * 1000.0));
                }
                break;
                case 907: {    //从头播放
                    // This case always uses playUrl and ignores urlStreams.
                    player.setPlaySource(playUrl);
                    player.startPlay();
                    player.seekTo(0);
                }
                break;
            }
        }
    };

    /**
     * 当前播放状态
     */
    private String playStatus = "I";

    /**
     * This empty list is only a default; onCreate overwrites it.
     */
    private ArrayList<VideoijkBean> urlStreams = new ArrayList<>();

    private String extraStatus = "";

    private String defaultPlayStatus = "I";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before anything else so that ApiRequests and the watermark drawable get this
        // instance.
        this.activity = this;
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.my_player);
        // Binding must happen before checkNavigationKey and initPlayer, since both read the bound
        // views.
        ButterKnife.bind(this);

        checkNavigationKey();
        initPlayer();
        Intent intent = getIntent();


        playUrl = intent.getStringExtra("url");
        rcoId = intent.getStringExtra("rcoId");
        courseId = intent.getStringExtra("courseId");
        offeringId = intent.getStringExtra("offeringId");
        title = intent.getStringExtra("title");
        // Read after initPlayer, so the player is configured without these sources; they are
        // applied only when the handler gets a message.
        urlStreams = intent.getParcelableArrayListExtra("urlStreams");
        appVideoTitle.setText(title);

        long timestamp = System.currentTimeMillis();
        // The request is signed with the MD5 of the same millisecond timestamp string that is sent
        // beside it, so both must come from one timestamp value.
        String sign = Md5Util.md5(String.valueOf(timestamp));

        ApiRequests.getRcoPlayHistory(activity, handler, rcoId, sign, String.valueOf(timestamp));
    }


    /**
     * 检查当前设备是否有触底按钮
     */
    private void checkNavigationKey() {

        boolean hasMenuKey = ViewConfiguration.get(this).hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);

        decorView = getWindow().getDecorView();

        // Only when the device reports neither a permanent menu key nor a back key is a layout
        // listener registered; otherwise hasNavigationKey is just set to true.
        if (!hasMenuKey && !hasBackKey) {
            hasNavigationKey = false;
            //没有下面两个按键
            decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener fires on every global layout pass, so each time appVideoBox is
                    // taller than it is wide the system bars are made visible again.
                    int width = appVideoBox.getWidth();
                    int height = appVideoBox.getHeight();

                    if (height > width) {// 屏幕被导航遮挡
                        setImmersiveMode(false);
                    }
                }
            });
        } else {
            hasNavigationKey = true;
        }


    }

    private void setImmersiveMode(boolean isFullScreen) {
        // Below KitKat neither branch changes anything, because these immersive flags need that
        // API level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (isFullScreen) {    //全屏
                int type = View.SYSTEM_UI_FLAG_IMMERSIVE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN;
                decorView.setSystemUiVisibility(type);
            } else {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        }
    }


    /**
     * 初始化播放器控件
     */
    private void initPlayer() {
        // The anonymous subclass changes the orientation toggle: when getScreenOrientation()
        // returns 1 the stream selector is hidden and orientation 0 is set; for any other value
        // the selector is shown and orientation 1 is set.
        player = new PlayerView(this, null) {
            @Override
            public PlayerView toggleProcessDurationOrientation() {

                hideSteam(this.getScreenOrientation() == 1);
                return setProcessDurationOrientation(this.getScreenOrientation() != 1 ? 1 : 0);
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
                .showThumbnail(new OnShowThumbnailListener() {
                    @Override
                    public void onShowThumbnail(ImageView ivThumbnail) {

                    }
                })
                .setPlayerBackListener(new OnPlayerBackListener() {
                    @Override
                    public void onPlayerBack() {

                    }
                });

        // Full screen is switched on before the listeners and visibility changes below run.
        player.toggleFullScreen();

        initPlayerListeners();


        // Only the first bottom bar stays visible; the "_p" bar, the menu, side arrows, the
        // player's own finish button, rotation and full-screen buttons are hidden, and
        // activity_finish is the close control.
        appVideoBottomBox.setVisibility(View.VISIBLE);
        appVideoBottomBoxP.setVisibility(View.GONE);

        appVideoMenu.setVisibility(View.GONE);
        appVideoLeft.setVisibility(View.GONE);
        appVideoRight.setVisibility(View.GONE);
        appVideoFinish.setVisibility(View.GONE);
        activity_finish.setVisibility(View.VISIBLE);
        ijkIvRotation.setVisibility(View.GONE);

        appVideoFullscreen.setVisibility(View.GONE); //隐藏全屏选项

        initWatermark();
    }

    /**
     * 播放器加入屏幕水印
     */
    private void initWatermark() {
        List<String> texts = new ArrayList<>();
        // getCurrentUser() is called without a null check. A blank username returns early, leaving
        // the watermark view with no background.
        String username = ((MlsApplication) getApplication()).getCurrentUser().getUsername();
        if (CommonUtils.isBlank(username)) {
            return;
        }
        texts.add(username);
        // The username list and the numbers -30 and 13 are passed to TextWatermarkDrawable exactly
        // as given.
        watermark.setBackground(new TextWatermarkDrawable(activity, texts, -30, 13));
    }


    /**
     * 初始化播放器回调事件
     */
    private void initPlayerListeners() {

        //收到 336 时标记为完成并关闭界面
        player.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer mp, int what, int extra) {

                // Setting playStatus to "C" before finish() matters: the onPause that follows
                // reports "C" and a location of "0" instead of the current position.
                if (what == 336) {
                    playStatus = "C";
                    finish();
                }
                // Returning false tells the player this listener did not consume the info event.
                return false;
            }
        });

        player.onError(new PlayerView.OnErrorListener() {
            @Override
            public void onError(int what, int extra) {
            }
        });

    }


    @Override
    protected void onPause() {

        long timestamp;
        String sign;
        timestamp = System.currentTimeMillis();
        sign = Md5Util.md5(String.valueOf(timestamp));
        //计算播放时长

        String duration = TimeFormat.formatDuration((int) (timestamp - lastResumeTime) / 1000);
        //提交播放状态
        String location;
        // The value StringUtil.isStrEmpty returns for playStatus is compared with "C" to pick the
        // location sent.
        if (com.zzhoujay.richtext.util.StringUtil.isStrEmpty(playStatus).equals("C")) {
            location = "0";
        } else {
            // The position is read before player.onPause() below runs.
            location = String.valueOf(player.getCurrentPos());
        }
        // The record is sent on every pause, not only on exit, and it reuses the handler, so any
        // reply reaches the same message switch.
        ApiRequests.saveRocPlayRecord(activity, handler, courseId, rcoId, offeringId,
                sign, String.valueOf(timestamp), location, playStatus, duration);

        super.onPause();
        if (player != null) {
            // The player pauses after the record has been built and sent.
            player.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The timestamp is taken on each resume, so a pause and resume starts a new duration
        // window.
        lastResumeTime = System.currentTimeMillis();
        if (player != null) {
            player.onResume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();


    }


    @Override
    protected void onDestroy() {
        // The player is released before the activity finishes destroying.
        if (player != null) {
            player.onDestroy();
        }
        super.onDestroy();
    }


    @Override
    @OnClick({R.id.activity_finish})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_finish:
                //关闭播放界面
                finish();
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (null != player) {
            // The activity handles the configuration change itself and forwards it so the player
            // can re-lay out its views.
            player.onConfigurationChanged(newConfig);
        }
    }

    /**
     * The private constructor means instances come only from CREATOR reading a Parcel.
     */
    public static class Config implements Parcelable {
        private String name;
        private boolean checked;
        private long timeoutMillis = 5000;
        /**
         * This flag is static and is not written to or read from the Parcel, so it is shared by
         * every instance and does not travel with one.
         */
        private static boolean autoHide = true;
        private String subtitle;
        private String description;
        private boolean enabled = true;

        /**
         * The read order must match writeToParcel exactly: name, checked as a byte, timeoutMillis,
         * subtitle, description, enabled as a byte. Any mismatch misaligns every later field.
         */
        private Config(Parcel in) {
            name = in.readString();
            // Any non-zero byte counts as true, matching the 1 or 0 that writeToParcel writes.
            checked = in.readByte() != 0;
            // Reading from a Parcel overwrites the 5000 and true defaults with the stored values.
            timeoutMillis = in.readLong();

            subtitle = in.readString();
            description = in.readString();

            enabled = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeByte((byte) (checked ? 1 : 0));
            dest.writeLong(timeoutMillis);

            dest.writeString(subtitle);
            dest.writeString(description);

            dest.writeByte((byte) (enabled ? 1 : 0));
        }

        @Override
        public int describeContents() {
            return 0;
        }


        /**
         * The helper methods only wrap the private constructor and array allocation, so
         * createFromParcel and newArray go through them.
         */
        public static final Creator<Config> CREATOR = new Creator<Config>() {
            @Override
            public Config createFromParcel(Parcel in) {
                return readConfig(in);
            }

            @Override
            public Config[] newArray(int size) {
                return newConfigArray(size);
            }

            public Config readConfig(Parcel in) {
                return new Config(in);
            }

            public Config[] newConfigArray(int size) {
                return new Config[size];
            }
        };
    }
}
