/*
 * Runs a live video stream full screen. The stream address comes from the "url" intent extra.
 * onCreate keeps the screen on, inflates my_player and binds its views. It then sets up the
 * navigation bar, builds the PlayerView with its listeners and forces a control layout, and only
 * after that sets the source and starts playback. The pause, resume, destroy and
 * configuration-change callbacks pass through to the player. The screen closes when the back
 * button is clicked or when the player reports info code 336. Config is a Parcelable value holder
 * that writes and reads its fields in one fixed order.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.live;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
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

import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.MyLRecyclerView;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 直播播放页面
 */
public class LivePlayerActivity extends Activity implements View.OnClickListener {

    @BindView(R.id.video_view)
    IjkVideoView videoView;
    @BindView(R.id.catalog_recycler)
    MyLRecyclerView catalogRecycler;

    @BindView(R.id.play_icon)
    ImageView playIcon;
    @BindView(R.id.iv_trumb)
    ImageView ivTrumb;
    @BindView(R.id.activity_finish)
    ImageView activity_finish;
    @BindView(R.id.bottom_left_layout)
    LinearLayout bottom_left_layout;
    @BindView(R.id.simple_player_settings_container)
    LinearLayout simplePlayerSettingsContainer;
    @BindView(R.id.simple_player_select_streams_list)
    ListView simplePlayerSelectStreamsList;
    @BindView(R.id.simple_player_select_stream_container)
    LinearLayout simplePlayerSelectStreamContainer;
    @BindView(R.id.simple_player_volume_controller_container)
    LinearLayout simplePlayerVolumeControllerContainer;
    @BindView(R.id.simple_player_brightness_controller_container)
    LinearLayout simplePlayerBrightnessControllerContainer;
    @BindView(R.id.simple_player_brightness_controller)
    SeekBar simplePlayerBrightnessController;
    @BindView(R.id.simple_player_volume_controller)
    SeekBar simplePlayerVolumeController;
    @BindView(R.id.ll_bg)
    LinearLayout llBg;
    @BindView(R.id.ll_bottom_bar)
    LinearLayout llBottomBar;

    private String playUrl = "";
    /**
     * 视屏状态标示
     */
    private String statusFlag = "I";
    /**
     * 播放器
     */
    private PlayerView player;

    private boolean hasMenuKey;
    private View decorView;

    @BindView(R.id.app_video_)
    TextView appVideo;
    @BindView(R.id.app_video_status_text)
    TextView appVideoStatusText;
    @BindView(R.id.app_video_replay_icon)
    ImageView appVideoReplayIcon;
    @BindView(R.id.app_video_netTie_icon)
    TextView appVideoNetTieIcon;
    @BindView(R.id.app_video_volume_box)
    LinearLayout appVideoVolumeBox;
    @BindView(R.id.app_video_loading)
    LinearLayout appVideoLoading;
    @BindView(R.id.app_video_top_box)
    LinearLayout appVideoTopBox;
    @BindView(R.id.app_video_title)
    TextView appVideoTitle;
    @BindView(R.id.app_video_fullscreen)
    ImageView appVideoFullscreen;
    @BindView(R.id.app_video_fullscreen_p)
    ImageView appVideoFullscreenP;
    @BindView(R.id.app_video_finish)
    ImageView appVideoFinish;
    @BindView(R.id.app_video_play)
    ImageView appVideoPlay;
    @BindView(R.id.app_video_play_p)
    ImageView appVideoPlayP;
    @BindView(R.id.app_video_currentTime)
    TextView appVideoCurrentTime;
    @BindView(R.id.app_video_currentTime_p)
    TextView appVideoCurrentTimeP;
    @BindView(R.id.app_video_seekBar)
    SeekBar appVideoSeekBar;
    @BindView(R.id.app_video_seekBar_p)
    SeekBar appVideoSeekBarP;
    @BindView(R.id.app_video_endTime)
    TextView appVideoEndTime;
    @BindView(R.id.app_video_endTime_p)
    TextView appVideoEndTimeP;
    @BindView(R.id.ijk_iv_rotation)
    ImageView ijkIvRotation;
    @BindView(R.id.app_video_speed)
    TextView appVideoSpeed;
    @BindView(R.id.app_video_bottom_box)
    LinearLayout appVideoBottomBox;
    @BindView(R.id.app_video_bottom_box_p)
    LinearLayout appVideoBottomBoxP;
    @BindView(R.id.app_video_replay)
    LinearLayout appVideoReplay;
    @BindView(R.id.app_video_center_box)
    FrameLayout appVideoCenterBox;
    @BindView(R.id.app_video_right)
    ImageView appVideoRight;
    @BindView(R.id.app_video_left)
    ImageView appVideoLeft;
    @BindView(R.id.app_video_menu)
    ImageView appVideoMenu;

    /**
     * 手势滑动快进窗口
     */
    @BindView(R.id.app_video_fastForward_box)
    LinearLayout appVideoFastForwardBox;
    @BindView(R.id.app_video_fastForward)
    TextView appVideoFastForward;
    @BindView(R.id.app_video_fastForward_target)
    TextView appVideoFastForwardTarget;
    @BindView(R.id.app_video_fastForward_all)
    TextView appVideoFastForwardAll;

    /**
     * 手势音量
     */
    @BindView(R.id.app_video_volume_icon)
    ImageView appVideoVolumeIcon;
    @BindView(R.id.app_video_volume)
    TextView appVideoVolume;

    /**
     * 手势亮度
     */
    @BindView(R.id.app_video_brightness_icon)
    ImageView appVideoBrightnessIcon;
    @BindView(R.id.app_video_brightness_box)
    LinearLayout appVideoBrightnessBox;
    @BindView(R.id.app_video_brightness)
    TextView appVideoBrightness;

    /**
     * 手势网络提示
     */
    @BindView(R.id.app_video_netTie)
    LinearLayout appVideoNetTie;

    /**
     * 竖屏下进度条
     */
    @BindView(R.id.app_video_process_panl)
    LinearLayout appVideoProcessPanl;

    /**
     * 竖屏布局
     */
    @BindView(R.id.app_video_box)
    RelativeLayout appVideoBox;

    @BindView(R.id.navbar_view)
    View navbarView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//设置不息屏
        setContentView(R.layout.my_player);
        // Binding must come before setupNavigationBar and setupPlayer, because both read bound
        // views such as appVideoBox and the bottom bars.
        ButterKnife.bind(this);
        setupNavigationBar();
        setupPlayer();

        // setPlaySource and startPlay rely on the player that setupPlayer has just created.
        String url = getIntent().getStringExtra("url");
        player.setPlaySource(url);
        player.startPlay();


    }

    private void setupNavigationBar() {
        //获取按键信息
        final boolean hasPermanentMenuKey = ViewConfiguration.get(this).hasPermanentMenuKey();
        final boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        // The device counts as having hardware keys if it reports either a permanent menu key or a
        // back key, and hasMenuKey stores that result.
        final boolean hasNavigationBar = hasPermanentMenuKey || hasBackKey;
        decorView = getWindow().getDecorView();
        if (hasNavigationBar) {
            hasMenuKey = true;
        } else {
            hasMenuKey = false;
            // This branch runs only on devices without those keys. The listener stays registered,
            // so after every layout pass a video box taller than it is wide restores the system
            // bars. For example, a 1080x1920 box gives 1920 > 1080, which calls
            // setFullscreen(false).
            decorView.getViewTreeObserver()
                    .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            //播放区域的宽高
                            int width = appVideoBox.getWidth();
                            int height = appVideoBox.getHeight();
                            if (height > width) {
                                setFullscreen(false);
                            }
                        }
                    });
        }
    }

    private void setFullscreen(boolean fullscreen) {
        // Before KitKat this method changes nothing, because the immersive flag is not available
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (fullscreen) {
                decorView.setSystemUiVisibility(

                        //布局按导航栏隐藏时的大小排列
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION

                                // 隐藏虚拟按钮
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION

                                // 隐藏通知栏
                                | View.SYSTEM_UI_FLAG_FULLSCREEN

                                // 沉浸模式，配合SYSTEM_UI_FLAG_HIDE_NAVIGATION使用，触摸屏幕不会清除隐藏标志位
                                | View.SYSTEM_UI_FLAG_IMMERSIVE
                );
            } else {
                // SYSTEM_UI_FLAG_VISIBLE clears every flag set in the branch above, so the
                // navigation and status bars both come back.
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        }
    }

    private void setupPlayer() {

        // The override ties the progress layout to the current orientation. In portrait it calls
        // hideSteam(true) and passes 0; in any other orientation it calls hideSteam(false) and
        // passes 1. The chain below starts with 0, which matches the portrait case.
        player = new PlayerView(this, null) {

            @Override
            public PlayerView toggleProcessDurationOrientation() {
                hideSteam(getScreenOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                return setProcessDurationOrientation(getScreenOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ? 1 : 0);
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
        // toggleFullScreen runs before the visibility calls below, so those calls are the last
        // ones applied during setup. They show the landscape bottom bar, hide the portrait bar and
        // the player's own menu, arrows and finish icon, and show the activity's own finish button
        // instead.
        player.toggleFullScreen();
        setupPlayerListeners();
        appVideoBottomBox.setVisibility(View.VISIBLE);
        appVideoBottomBoxP.setVisibility(View.GONE);
        bottom_left_layout.setVisibility(View.INVISIBLE);
        appVideoMenu.setVisibility(View.GONE);
        appVideoLeft.setVisibility(View.GONE);
        appVideoRight.setVisibility(View.GONE);
        appVideoFinish.setVisibility(View.GONE);
        activity_finish.setVisibility(View.VISIBLE);
    }

    private void setupPlayerListeners() {
        // Only info code 336 closes the screen; every other code is ignored, and all of them
        // return false.
        player.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer mp, int what, int extra) {
                // 收到状态码336时关闭页面
                if (what == 336) {
                    finish();
                }
                return false;
            }
        });
        player.onError(new PlayerView.OnErrorListener() {
            @Override
            public void onError(int frameworkErr, int implErr) {
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Each forwarding callback checks for null, because player is assigned only inside
        // setupPlayer.
        if (player != null) {
            player.onPause();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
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
        // The player is released before the activity's own teardown in super.onDestroy.
        if (player != null) {
            player.onDestroy();
        }
        super.onDestroy();
    }

    @OnClick({R.id.activity_finish})
    @Override
    public void onClick(View v) {
        // activity_finish is the only id bound to this handler through @OnClick, so no other view
        // reaches the switch.
        switch (v.getId()) {
            case R.id.activity_finish:
                finish();
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (player != null) {
            // The player receives the new configuration so that it can redo its layout for the new
            // orientation.
            player.onConfigurationChanged(newConfig);
        }
    }

    /**
     * 视屏配置参数
     */
    public static class Config implements Parcelable {
        // 配置信息
        private String title;
        private boolean autoPlay;

        /**
         * This 5000 ms default is replaced by the value read in the Parcel constructor.
         */
        private long timeoutMillis = 5000;
        private String coverUrl;
        private String subtitle;

        /**
         * showControls defaults to true but is likewise replaced from the parcel.
         */
        private boolean showControls = true;

        /**
         * The fields are read in exactly the order writeToParcel writes them: title, autoPlay,
         * timeout, cover, subtitle, showControls. Changing the order or the types on one side
         * breaks the other. Booleans travel as a byte, and any non-zero byte reads back as true.
         */
        private Config(Parcel in) {
            title = in.readString();
            autoPlay = in.readByte() != 0;
            timeoutMillis = in.readLong();
            coverUrl = in.readString();
            subtitle = in.readString();

            showControls = in.readByte() != 0;
        }

        @Override
        public int describeContents() {
            // Zero means the parcel carries no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            // true is written as 1 and false as 0, which the constructor's "!= 0" test reads back
            // correctly.
            dest.writeByte((byte) (autoPlay ? 1 : 0));
            dest.writeLong(timeoutMillis);
            dest.writeString(coverUrl);
            dest.writeString(subtitle);

            dest.writeByte((byte) (showControls ? 1 : 0));
        }

        /**
         * The Parcelable framework uses CREATOR to rebuild Config objects and arrays, because the
         * constructor is private.
         */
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
        /**
         * As a static field, defaultEnabled is shared by all instances and is neither written to
         * nor read from the parcel.
         */
        private static boolean defaultEnabled = true;

    }
}
