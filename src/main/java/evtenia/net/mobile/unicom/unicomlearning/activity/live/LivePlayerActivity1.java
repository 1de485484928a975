/*
 * Shows one live session's stream. Intent extras supply the stream URL, title and ids. onLoad
 * builds a single chat page in the view pager, then starts an ijkplayer PlayerView over
 * mainLayout, hides its unused controls and overlays the user's name as a watermark. Lifecycle
 * callbacks are passed on to the player, and each onPause reports the watch time since the last
 * onResume to the server. Orientation changes toggle the title bar and the player's back button,
 * and back presses go to the player first so it can consume them before the activity finishes.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.live;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dou361.ijkplayer.bean.VideoijkBean;
import com.dou361.ijkplayer.widget.PlayerView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import evtenia.net.mobile.unicom.unicomlearning.MlsApplication;
import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.PagerBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.crypto.Md5Util;
import evtenia.net.mobile.unicom.unicomlearning.utils.helpers.TimeFormat;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.view.AdvViewPager;
import evtenia.net.mobile.unicom.unicomlearning.view.CustomTextView;
import evtenia.net.mobile.unicom.unicomlearning.view.TextWatermarkDrawable;
import evtenia.net.mobile.unicom.unicomlearning.view.countdownview.CountDownView;

public class LivePlayerActivity1 extends BaseActivity {

    /**
     * Filled by readIntentExtras. getStringExtra returns null for a missing extra, so these empty
     * defaults do not survive an intent that lacks the key.
     */
    private String liveId = "";
    private String liveTitle = "";

    /**
     * Bound fields are package-private so LivePlayerActivity1_ViewBinding in the same package can
     * assign them and clear them.
     */
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.screen_layout)
    LinearLayout screenLayout;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.tight_text_layout)
    LinearLayout tightTextLayout;
    @BindView(R.id.toolbar_tpye1)
    LinearLayout toolbarTpye1;
    @BindView(R.id.course_img)
    ImageView courseImg;
    @BindView(R.id.open_vip_btn)
    TextView openVipBtn;
    @BindView(R.id.course_type_img)
    ImageView courseTypeImg;
    @BindView(R.id.enroll_count)
    CustomTextView enrollCount;
    @BindView(R.id.praise_count)
    CustomTextView praiseCount;
    @BindView(R.id.player_content_layout)
    LinearLayout playerContentLayout;
    @BindView(R.id.countDownview)
    CountDownView countDownview;
    @BindView(R.id.live_content_layout)
    LinearLayout liveContentLayout;
    @BindView(R.id.player_img)
    ImageView playerImg;
    @BindView(R.id.hd_img)
    ImageView hdImg;
    @BindView(R.id.banner_layout)
    RelativeLayout bannerLayout;
    @BindView(R.id.ctlayout)
    CollapsingToolbarLayout ctlayout;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.magic_indicator1)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    AdvViewPager mViewPager;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.main_layout)
    LinearLayout mainLayout;
    @BindView(R.id.bottom_layout)
    RelativeLayout bottomLayout;
    @BindView(R.id.title_include)
    LinearLayout title_layout;
    @BindView(R.id.app_video_box)
    RelativeLayout appVideoBox;
    @BindView(R.id.app_video_left)
    ImageView appVideoLeft;
    @BindView(R.id.app_video_right)
    ImageView appVideoRight;
    @BindView(R.id.app_video_menu)
    ImageView appVideoMenu;
    @BindView(R.id.app_video_finish)
    ImageView appVideoFinish;
    @BindView(R.id.chat_edit_lyt)
    LinearLayout chatEditLyt;
    @BindView(R.id.chat_submit_edit)
    EditText chatSubmitEdit;
    @BindView(R.id.magic_indicator1_lyt)
    LinearLayout magicIndicator1Lyt;
    @BindView(R.id.watermark)
    TextView watermark;

    /**
     * Stream address from the intent, logged and then passed unchanged to the player.
     */
    private String url = "";
    private PlayerView player;
    /**
     * Wall-clock millis of the last onResume; onPause subtracts it to get the watch time it
     * reports.
     */
    private long resumeTime;

    /**
     * Passed as the client type argument of the play record saved in onPause.
     */
    private String clientType = "I";
    private String rcoId;
    private String courseId;
    private String classroomId;
    private boolean canSendMessage;
    /**
     * Reference to the single chat page created in setupPagers.
     */
    private LiveChatFragment1 chatFragment;
    /**
     * Pages shown in the view pager. Both adapters in initTabs read this list live, so it must be
     * filled before initTabs runs.
     */
    private List<PagerBean> pagerBeans = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_player1;
    }

    //构建互动页签
    private void setupPagers() {
        // Clearing first keeps a repeated call from stacking duplicate chat tabs.
        pagerBeans.clear();
        // The chat fragment receives the live id and whether the user may post, so
        // readIntentExtras must have run before this.
        Bundle bundle = new Bundle();
        bundle.putString("id", liveId);
        bundle.putBoolean("canSendMessage", canSendMessage);
        PagerBean bean = new PagerBean();
        chatFragment = new LiveChatFragment1();
        chatFragment.setArguments(bundle);
        bean.setFragment(chatFragment);
        bean.setTitleStr("互动");
        pagerBeans.add(bean);
    }

    @Override
    @OnClick({R.id.back})
    public void onClick(View view) {
        // Only the back view is routed here, through the debouncing listener set by the generated
        // binding.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void onLoad() {
        // Fixes the orientation instead of following the sensor; the player's own toggle switches
        // it explicitly.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        // Keeps the display awake while the stream plays.
        getWindow().setFlags(LayoutParams.FLAG_KEEP_SCREEN_ON, LayoutParams.FLAG_KEEP_SCREEN_ON);
        //获取传递过来的数据
        readIntentExtras();
        if (!CommonUtils.isBlank(liveTitle)) {
            titleTv.setText(liveTitle);
        } else {
            titleTv.setText("直播详情");
        }
        // Order matters: pages must exist before initTabs attaches the adapters, and initPlayer
        // needs url and liveTitle from the intent.
        setupPagers();
        initTabs();
        initPlayer();
    }


    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            liveId = intent.getStringExtra("liveId");
            liveTitle = intent.getStringExtra("liveTitle");
            url = intent.getStringExtra("url");
            canSendMessage = intent.getBooleanExtra("canSendMessage", false);
            rcoId = intent.getStringExtra("rcoId");
            courseId = intent.getStringExtra("courseId");
            classroomId = intent.getStringExtra("classroomId");
        }
    }

    /**
     * Builds the player over mainLayout, sets the title and source, hides rotation and extra
     * controls, starts playback and then adds the watermark.
     */
    private void initPlayer() {
        //设置播放控制器
        player = new PlayerView(this, mainLayout) {

            @Override
            public PlayerView toggleProcessDurationOrientation() {
                // Flips the orientation. In portrait it calls hideSteam(true) and switches to
                // landscape; otherwise it calls hideSteam(false) and returns to portrait. It
                // returns the player for chaining.
                hideSteam(getScreenOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                return setProcessDurationOrientation(getScreenOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }

            @Override
            public PlayerView setPlaySource(List<VideoijkBean> list) {
                return super.setPlaySource(list);
            }
        };
        // Logs the raw stream URL before it is handed to the player.
        LogUtils.log("attendeeJoinUrl::" + url);
        if (!CommonUtils.isBlank(liveTitle)) {
            //需要展示标题
            player.setTitle(liveTitle);
        }
        //设置视频地址
        player.setPlaySource(url);
        //竖屏和横屏切换
        player.toggleVerticalScreen();
        //播放画面旋转图标隐藏
        player.hideRotation(true);
        //隐藏不需要的控制按钮
        hideVideoControls();
        //开始播放
        player.startPlay();
        //添加水印
        initWatermark();
    }

    /**
     * Builds a text watermark from the current user's name and sets it as the background of the
     * watermark view. With a blank username the view is left unchanged.
     */
    private void initWatermark() {
        List<String> list = new ArrayList<>();
        String username = ((MlsApplication) getApplication()).getCurrentUser().getUsername();
        if (!CommonUtils.isBlank(username)) {
            list.add(username);
            watermark.setBackground(new TextWatermarkDrawable(activity, list, -30, 13));
        }
    }

    /**
     * Hides the player's menu, left, right and finish icons. It runs after the PlayerView has been
     * built over mainLayout.
     */
    private void hideVideoControls() {
        appVideoMenu.setVisibility(View.GONE);
        appVideoLeft.setVisibility(View.GONE);
        appVideoRight.setVisibility(View.GONE);
        appVideoFinish.setVisibility(View.GONE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Example: resumed at 1,000,000 ms and paused at 1,065,000 ms gives 65,000 ms, which is
        // cast to int and divided down to 65 seconds for formatDuration.
        long endTime = System.currentTimeMillis();
        // The request number is the MD5 of the pause timestamp, so it differs on each pause unless
        // two pauses land in the same millisecond.
        String requestNo = Md5Util.md5(String.valueOf(endTime));
        String learningTime = TimeFormat.formatDuration((int) (endTime - resumeTime) / 1000);
        // Sent on every pause, whether the user leaves the screen or the activity finishes. The
        // end time goes as a millisecond string.
        ApiRequests.saveRocPlayRecord(activity, reloginHandler, courseId, rcoId, classroomId, requestNo, String.valueOf(endTime), "0", clientType, learningTime);
        // Guarded because the player is created in onLoad, not when the activity is constructed.
        if (null != player)
            player.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the watch-time window that the next onPause reports.
        resumeTime = System.currentTimeMillis();
        if (null != player)
            player.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != player)
            player.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (null != player)
            player.onConfigurationChanged(newConfig);
        // Portrait restores the title bar, hides the banner, shows the video box and hides the
        // player's back button. Landscape hides only the title bar and shows the player's back
        // button.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            //竖屏
            title_layout.setVisibility(View.VISIBLE);
            bannerLayout.setVisibility(View.GONE);
            appVideoBox.setVisibility(View.VISIBLE);
            player.hideBack(true);
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            title_layout.setVisibility(View.GONE);
            player.hideBack(false);
        }
    }

    private void initTabs() {
        // The tab strip's container is hidden, so the single chat page shows without tabs; the
        // navigator is still built and bound below.
        magicIndicator1Lyt.setVisibility(View.GONE);
        // Keeps up to three pages on each side alive; with one page this has no visible effect.
        mViewPager.setOffscreenPageLimit(3);
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public int getCount() {
                return pagerBeans.size();
            }

            @Override
            public Fragment getItem(int position) {
                // Returns the fragment made in setupPagers rather than a new one, so the same
                // chatFragment instance is shown.
                return pagerBeans.get(position).getFragment();
            }
        };
        mViewPager.setAdapter(adapter);
        // These callbacks are empty; ViewPagerHelper.bind below adds the listener that keeps the
        // indicator in step with the pager.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        magicIndicator.setBackgroundColor(Color.WHITE);
        final CommonNavigator commonNavigator = new CommonNavigator(activity);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return pagerBeans == null ? 0 : pagerBeans.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title fades between the normal and selected colors as the pager scrolls,
                // and tapping it jumps the pager to that index.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(pagerBeans.get(index).getTitleStr());
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.text_3b3b3b));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.main_color_red));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Draws a line as wide as the title text, in the selected color.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.main_color_red));
                return indicator;
            }
        });
        // Adjust mode spreads the titles evenly across the strip instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        // Ties the indicator's scrolling and selection to the pager's page changes.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the first ACTION_DOWN of a back key goes to the player. If the player consumes it,
        // dispatch stops here; otherwise normal dispatch continues and can reach onBackPressed
        // below. Repeats and key-up events skip the player.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                return player != null && player.onBackPressed() || super.dispatchKeyEvent(event);
            } else {
                return super.dispatchKeyEvent(event);
            }
        } else {
            return super.dispatchKeyEvent(event);
        }

    }

    @Override
    public void onBackPressed() {
        // The player gets back first; the activity finishes only when the player declines.
        if (player != null && player.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onLoadData() {

    }
}
