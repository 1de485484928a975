/*
 * Shows a live course's detail screen. onLoad sizes the banner, reads the course id through
 * LiveUtils, locks the drawer and builds an embedded PlayerView. onLoadData then sends a detail
 * request whose reply arrives on the handler. That reply rebuilds three tab fragments and binds
 * them to the ViewPager and MagicIndicator tab strip, then fills the cover image, the countdown or
 * player area, the counters, the favourite and like buttons and the start button. Like and
 * favourite clicks send requests through ApiRequests with the same handler and set isFlagged. The
 * handler clears isFlagged on each reply, so a second click during a request only shows a toast.
 * Lifecycle, configuration and back-key events are passed on to the PlayerView.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.live;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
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

import evtenia.net.mobile.unicom.unicomlearning.AppConfig;
import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.PagerBean;
import evtenia.net.mobile.unicom.unicomlearning.model.live.LiveCollectionBean;
import evtenia.net.mobile.unicom.unicomlearning.model.live.LiveDetailBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.ShareUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.ToastUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;
import evtenia.net.mobile.unicom.unicomlearning.utils.WebContentHelper;
import evtenia.net.mobile.unicom.unicomlearning.utils.DateUtils2;
import evtenia.net.mobile.unicom.unicomlearning.utils.LiveUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.ScreenUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.view.AdvViewPager;
import evtenia.net.mobile.unicom.unicomlearning.view.CustomTextView;
import evtenia.net.mobile.unicom.unicomlearning.view.countdownview.CountDownView;

/**
 * Most screen state lives in fields that the handler fills from the detail reply. The like,
 * favourite and share branches of onClick read detailBean, collectionId and offeringCourseId, so
 * what they send depends on a reply having arrived first.
 */
public class LiveDetailActivityH extends BaseActivity {

    @BindView(R.id.banner_layout)
    RelativeLayout bannerLayout;
    @BindView(R.id.app_video_box)
    RelativeLayout appVideoBox;
    @BindView(R.id.bottom_layout)
    RelativeLayout bottomLayout;

    @BindView(R.id.player_img)
    ImageView playerImg;
    @BindView(R.id.screen_layout)
    LinearLayout screenLayout;
    @BindView(R.id.app_video_finish)
    ImageView appVideoFinish;
    /**
     * Its label and colour come from the start and end dates in the detail reply. Clicking it
     * shows appVideoBox, switches the player to full screen and starts playback.
     */
    @BindView(R.id.start_live)
    Button start_live;

    //第一部分
    @BindView(R.id.hd_img)
    ImageView hdImg;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.main_layout)
    LinearLayout mainLayout;
    @BindView(R.id.live_content_layout)
    LinearLayout liveContentLayout;
    @BindView(R.id.player_content_layout)
    LinearLayout playerContentLayout;
    @BindView(R.id.ctlayout)
    CollapsingToolbarLayout ctlayout;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    /**
     * onConfigurationChanged shows this title bar in portrait and hides it in landscape.
     */
    @BindView(R.id.title_include)
    LinearLayout title_layout;
    @BindView(R.id.toolbar_tpye1)
    LinearLayout toolbarTpye1;


    //第二部分
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.course_img)
    ImageView courseImg;
    @BindView(R.id.course_type_img)
    ImageView courseTypeImg;

    //第三部分
    @BindView(R.id.enroll_count)
    CustomTextView enrollCount;
    /**
     * The handler fills this view with the learners count and the 人浏览 suffix; enrollCount gets the
     * likes count.
     */
    @BindView(R.id.praise_count)
    CustomTextView praiseCount;

    @BindView(R.id.open_vip_btn)
    TextView openVipBtn;


    //第四部分
    @BindView(R.id.countDownview)
    CountDownView countDownview;

    //第五部分
    @BindView(R.id.magic_indicator1)
    MagicIndicator magicIndicator;
    /**
     * Hosts the three tab fragments from pagerBeans. Tab positions 0 to 2 also decide which bottom
     * bar is shown.
     */
    @BindView(R.id.view_pager)
    AdvViewPager mViewPager;

    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.fav_btn)
    TextView favBtn;
    @BindView(R.id.zan_btn)
    TextView zanBtn;

    /**
     * Kept locked closed except while open; see initDrawer.
     */
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    /**
     * Made visible only when the chat tab, position 2, is selected.
     */
    @BindView(R.id.chat_edit_lyt)
    LinearLayout chatEditLyt;
    @BindView(R.id.chat_submit_edit)
    EditText chatSubmitEdit;
    @BindView(R.id.course_bottom_tool_lyt)
    LinearLayout courseBottomToolLyt;
    //播放器
    private PlayerView playerView;
    /**
     * This view and the two below it are hidden by hideVideoControls right after the player is
     * built.
     */
    @BindView(R.id.app_video_menu)
    ImageView appVideoMenu;
    @BindView(R.id.app_video_left)
    ImageView appVideoLeft;
    @BindView(R.id.app_video_right)
    ImageView appVideoRight;

    /**
     * Assigned in setupPagers, which builds a new instance on every detail reply, so this always
     * points at the fragment from the latest reply.
     */
    private LiveDetailFragment detailFragment;
    private LiveRecordedFragment recordedFragment;
    /**
     * send_tv clicks pass the trimmed chat text to this fragment.
     */
    private LiveChatFragment1 chatFragment;
    /**
     * The last detail reply. The like and share clicks read its ids, name, description and image
     * path.
     */
    private LiveDetailBean detailBean;
    /**
     * Set from getCourseCollectionId on a detail reply, or from getId on a collect reply. A
     * cancel-collect request sends this value.
     */
    private String collectionId = "";//收藏的id
    /**
     * Overwritten with getAttendeeJoinUrl on every detail reply.
     */
    private String joinUrl = "";//加入直播
    /**
     * Taken from the detail reply and sent with a collect request.
     */
    private String offeringCourseId = ""; //开班id
    private String liveStatus = ""; //直播状态
    @BindView(R.id.tight_text_layout)
    LinearLayout tightTextLayout;

    @BindView(R.id.title_right)
    TextView titleRight;


    /**
     * new Handler() binds to the looper of the thread that creates the activity, so handleMessage
     * runs on that thread and may touch views. Every ApiRequests call in this class is given this
     * handler for its reply.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each case that ends a request clears isFlagged before doing anything else, so the
            // next like or favourite click is accepted. Message codes not listed fall to default
            // and are ignored.
            switch (msg.what) {

                case 51: {
                    isFlagged = false;
                    // The sender must put a LiveDetailBean in msg.obj for this cast to succeed.
                    detailBean = (LiveDetailBean) msg.obj;
                    offeringCourseId = detailBean.getOfferringCourseId();
                    joinUrl = detailBean.getAttendeeJoinUrl();
                    // The tab fragments must be rebuilt before initViewPager reads pagerBeans, and
                    // before showDetail is called, because detailFragment is only assigned inside
                    // setupPagers.
                    setupPagers();
                    initViewPager();
                    detailFragment.showDetail(detailBean);
                    // The image path from the reply is appended to AppConfig.webBaseUrl. The
                    // default course image shows until loading finishes.
                    String imgUrl = AppConfig.webBaseUrl + detailBean.getImageUrl();
                    ImageLoader.loadImageWithPlaceholder(context, imgUrl, courseImg, R.mipmap.default_course1);

                    // The release start, server time and release end are turned into strings with
                    // DateUtils2 and compared through CommonUtils. The countdown window is
                    // therefore measured against the server's time, not the device clock.
                    String startTime = String.valueOf(DateUtils2.formatMillis(detailBean.getReleStartDate()));
                    String nowTime = String.valueOf(DateUtils2.formatMillis(detailBean.getSysdate()));
                    String endTime = String.valueOf(DateUtils2.formatMillis(detailBean.getReleEndDate()));

                    // The countdown is shown only when the start is 0 to 7 days from the server
                    // time and LiveUtils does not report it out of range. Otherwise the
                    // player area is shown instead.
                    if (CommonUtils.daysBetween(nowTime, startTime) <= 7 && CommonUtils.daysBetween(nowTime, startTime) >= 0
                            && !LiveUtils.isCourseEnd(nowTime, startTime)) {
                        playerContentLayout.setVisibility(View.GONE);
                        liveContentLayout.setVisibility(View.VISIBLE);
                        // The countdown length is the start minus server now in milliseconds. For
                        // example, a start of 10:00 and a server time of 09:30 give 1,800,000 ms.
                        long start1 = CommonUtils.dateStringToMillis(startTime);
                        long now1 = CommonUtils.dateStringToMillis(nowTime);
                        countDownview.start(start1 - now1);
                        Log.v("", "");
                    } else {
                        playerContentLayout.setVisibility(View.VISIBLE);
                        liveContentLayout.setVisibility(View.GONE);
                    }

                    // The button text doubles as state. onClick compares it with these same string
                    // resources to decide whether to collect or cancel, and whether to like or
                    // unlike.
                    if (detailBean.isIsCollected()) {
                        favBtn.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.icon_iscollected), null, null);
                        favBtn.setText(getResources().getString(R.string.collected));
                    } else {
                        favBtn.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.mstar), null, null);
                        favBtn.setText(getResources().getString(R.string.collect));
                    }
                    if (detailBean.isIsLiked()) {
                        zanBtn.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.lcon_like), null, null);
                        zanBtn.setText(getResources().getString(R.string.liked));
                    } else {
                        zanBtn.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.lcon_dislike), null, null);
                        zanBtn.setText(getResources().getString(R.string.like));
                    }
                    collectionId = String.valueOf(detailBean.getCourseCollectionId());
                    enrollCount.setText(detailBean.getLikes() + "人点赞");
                    praiseCount.setText(detailBean.getLearners() + "人浏览");
                    // Unlike the countdown, this status check uses the device clock together with
                    // getStartDate and getEndDate, not the release dates.
                    long now = System.currentTimeMillis();
                    long end = detailBean.getEndDate();
                    long start = detailBean.getStartDate();

                    boolean endFlag = false;
                    // An end of 0 is treated as having no end, so endFlag stays false and only the
                    // start time decides the status.
                    if (end != 0) {
                        endFlag = WebContentHelper.isEndReached(now, end);
                    }
                    boolean beginFlag = WebContentHelper.isNotAfter(now, start);
                    // The ended check wins over the start check, so a finished live shows "已结束"
                    // whatever beginFlag is. liveStatus is "1" when ended, "2" when not started and "0"
                    // when it can be entered.
                    if (endFlag) {
                        liveStatus = "1";  //已经结束
                        start_live.setText("已结束");
                        start_live.setBackgroundColor(getResources().getColor(R.color.gray));
                    } else {
                        if (!beginFlag) {
                            liveStatus = "2";  //未开始
                            start_live.setText("未开始");
                            start_live.setBackgroundColor(getResources().getColor(R.color.gray));
                        } else {
                            liveStatus = "0";//进入直播
                            start_live.setText("进入直播");
                            start_live.setBackgroundColor(getResources().getColor(R.color.red));

                        }
                    }
                    break;
                }

                // These codes only clear the busy flag and leave the buttons as they were, so the
                // user can try again.
                case 0:
                case 952:
                    isFlagged = false;
                    break;

                // Stores the new collection id so that the next favourite click can cancel this
                // exact collection.
                case 55: {
                    isFlagged = false;
                    LiveCollectionBean collectionBean = (LiveCollectionBean) msg.obj;
                    collectionId = collectionBean.getId();
                    favBtn.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.icon_iscollected), null, null);
                    favBtn.setText(getResources().getString(R.string.collected));
                    break;
                }

                // Reverts the favourite button to its uncollected look. The stored collectionId is
                // left as it was.
                case 56:
                    isFlagged = false;
                    favBtn.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.mstar), null, null);
                    favBtn.setText(getResources().getString(R.string.collect));
                    break;

                // Switches the like button to its liked look, so the next click sends an unlike
                // request.
                case 57:
                    isFlagged = false;
                    zanBtn.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.lcon_like), null, null);
                    zanBtn.setText(getResources().getString(R.string.liked));
                    break;


                // Switches the like button back to its unliked look, so the next click sends a
                // like request.
                case 58:
                    isFlagged = false;
                    zanBtn.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.lcon_dislike), null, null);
                    zanBtn.setText(getResources().getString(R.string.like));
                    break;

                default:
                    break;
            }
        }
    };
    /**
     * Read live by both the pager adapter and the tab adapter. The order entries are added in
     * decides the tab indices.
     */
    private List<PagerBean> pagerBeans = new ArrayList<>();
    /**
     * Set in onLoad through LiveUtils. loadLiveDetail and the recorded and chat fragment arguments
     * both use it, so it must be set before either runs.
     */
    private String courseId = "";

    /**
     * Clears the list and adds three fresh fragments in a fixed order: overview, recorded, then
     * chat. Calling it again drops the old instances from the list.
     */
    private void setupPagers() {
        pagerBeans.clear();

        PagerBean pagerBean = new PagerBean();

        detailFragment = new LiveDetailFragment();

        pagerBean.setFragment(detailFragment);
        pagerBean.setTitleStr("课程概述");
        pagerBeans.add(pagerBean);

        // One Bundle is given to both the recorded and chat fragments, and both read the course id
        // under the key "id".
        Bundle bundle = new Bundle();
        bundle.putString("id", courseId);
        pagerBean = new PagerBean();
        recordedFragment = new LiveRecordedFragment();
        recordedFragment.setArguments(bundle);
        pagerBean.setFragment(recordedFragment);
        pagerBean.setTitleStr("录播课程");
        pagerBeans.add(pagerBean);

        pagerBean = new PagerBean();
        chatFragment = new LiveChatFragment1();
        chatFragment.setArguments(bundle);
        pagerBean.setFragment(chatFragment);
        pagerBean.setTitleStr("互动");
        pagerBeans.add(pagerBean);
    }

    /**
     * The drawer starts locked closed, so a swipe cannot open it. When it is opened, it is
     * unlocked so it can be swiped shut, and it locks again once closed.
     */
    private void initDrawer() {
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }


    /**
     * Runs on each detail reply. It installs a new pager adapter, page listener and navigator
     * every time, replacing the previous ones.
     */
    private void initViewPager() {
        // A limit of 3 is at least the tab count minus one, so none of the three fragments is
        // destroyed when the user swipes between tabs.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return pagerBeans.size();
            }

            @Override
            public Fragment getItem(int position) {
                return pagerBeans.get(position).getFragment();
            }
        });
        // setOnPageChangeListener keeps a single listener, so each call replaces the one from the
        // previous reply rather than adding another.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // These indices follow the order tabs are added in setupPagers: 0 is the
                // overview, 1 is recorded and 2 is chat. Reordering the tabs means updating this
                // mapping.
                if (position == 0) {
                    courseBottomToolLyt.setVisibility(View.VISIBLE);
                    chatEditLyt.setVisibility(View.GONE);
                } else if (position == 1) {
                    courseBottomToolLyt.setVisibility(View.GONE);
                    chatEditLyt.setVisibility(View.GONE);

                } else {
                    courseBottomToolLyt.setVisibility(View.GONE);
                    chatEditLyt.setVisibility(View.VISIBLE);
                }


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // tab
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // Returns 0 when the list is null, which makes the strip draw no titles.
                return pagerBeans == null ? 0 : pagerBeans.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                PagerBean pagerBean = pagerBeans.get(index);
                simplePagerTitleView.setText(pagerBean.getTitleStr());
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
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.main_color_red));
                return indicator;
            }
        });
        // Adjust mode spreads the three titles evenly across the strip's width instead of letting
        // it scroll.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        // Keeps the indicator line and title colours in step with pager swipes.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }


    /**
     * Handles all clicks by view id.
     */
    @OnClick
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.zan_btn:
                // isFlagged is true from onLoadData until the first reply, and again while a like
                // or favourite request is pending. During that time the click only shows a toast.
                if(isFlagged){
                    ToastUtils.showToast("正在加载中");
                    return;
                }

                // The current button text decides the request. If the text matches neither
                // resource, nothing is sent and isFlagged stays false.
                if(getResources().getString(R.string.liked).equals(zanBtn.getText().toString())){
                    ApiRequests.unlikeCourse(activity, handler, detailBean.getCourseId()+"");
                    isFlagged = true;
                    return;
                }
                if(getResources().getString(R.string.like).equals(zanBtn.getText().toString())){
                    // A like request sends both the offering id and the course id, while an unlike
                    // request sends only the course id.
                    ApiRequests.likeOfferingCourse(activity, handler, detailBean.getId()+"", detailBean.getCourseId()+"");
                    isFlagged = true;
                    return;
                }

                break;
            case R.id.fav_btn:
                if (isFlagged) {
                    ToastUtils.showToast("正在加载中");
                    return;
                }
                if (getResources().getString(R.string.collected).equals(favBtn.getText().toString())) {
                    ApiRequests.cancelCollectOffering(activity, handler, collectionId + "");
                    isFlagged = true;
                    return;

                }
                // Collecting sends offeringCourseId, whereas cancelling sends the stored
                // collectionId.
                if (getResources().getString(R.string.collect).equals(favBtn.getText().toString())) {
                    ApiRequests.collectOffering(activity, handler, offeringCourseId);
                    isFlagged = true;
                    return;
                }
                break;

            case R.id.send_tv:
                // Text that is blank after trimming is rejected with a toast. Otherwise the
                // trimmed text goes to the chat fragment, and this code does not clear the edit
                // box.
                if (CommonUtils.isBlank(chatSubmitEdit.getText().toString().trim())) {
                    ToastUtils.showToast("评论内容不能为空");
                    return;
                }
                chatFragment.sendChatMessage(chatSubmitEdit.getText().toString().trim());
                break;

            case R.id.start_live:
                // Playback starts from this click no matter what liveStatus the handler set.
                appVideoBox.setVisibility(View.VISIBLE);
                playerView.toggleFullScreen();
                playerView.startPlay();

                break;
            case R.id.share_btn:
                // Sharing runs on a new background thread. That thread reads detailBean's name,
                // description, image path and id, with null strings turned into empty ones.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        ShareUtils.share(context, CommonUtils.nullToEmpty(detailBean.getName()),
                                CommonUtils.nullToEmpty(detailBean.getDescription()),
                                CommonUtils.toFullUrl(detailBean.getImageUrl()),
                                WebContentHelper.buildCourseShareUrl(detailBean.getId()),
                                "default_course.png", R.mipmap.default_course1);
                    }
                }).start();
                break;
            default:
                break;
        }
    }


    /**
     * Locks the orientation while ignoring the sensor. The banner height is 0.6 of the screen
     * width; for example, a 1080 px width gives 648 px.
     */
    @Override
    public void onLoad() {


        //设置方向
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);

        float screenWidth = ScreenUtils.getScreenWidth(activity);

        float playerHeight = screenWidth * 0.6f;
        bannerLayout.getLayoutParams().height = (int) playerHeight;
        // Must run before loadLiveDetail, which sends this id.
        courseId = new LiveUtils().getLiveDetailId(activity);
        titleTv.setText("直播详情");
        appVideoBox.setVisibility(View.GONE);

        // The player is built here, so the lifecycle and key handlers guard against playerView
        // being null before this point.
        initDrawer();
        initPlayer();

    }

    /**
     * 加载主体数据
     */
    private void loadLiveDetail() {
        // The reply is delivered to handler, which fills the screen.
        ApiRequests.loadLiveDetail(activity, handler, courseId, "Tencent");

    }


    @Override
    public void onLoadData() {
        // Blocks like and favourite clicks until the handler clears the flag on a reply.
        isFlagged = true;
        loadLiveDetail();
    }

    /**
     * Builds the player inside mainLayout from an anonymous subclass, hides the rotation control
     * and then hides the menu and arrow views.
     */
    private void initPlayer() {


        playerView = new PlayerView(this, mainLayout) {
            @Override
            public PlayerView toggleProcessDurationOrientation() {
                // In portrait the stream view is hidden and orientation value 0 is passed. Any
                // other orientation shows the stream and passes 1.
                hideSteam(getScreenOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                return setProcessDurationOrientation(getScreenOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ? 0 : 1);
            }

            @Override
            public PlayerView setPlaySource(List<VideoijkBean> url) {
                return super.setPlaySource(url);
            }
        }.setPlaySource("rtmp://");

        playerView.hideRotation(true);

        hideVideoControls();
    }

    private void hideVideoControls() {
        appVideoMenu.setVisibility(View.GONE);
        appVideoLeft.setVisibility(View.GONE);
        appVideoRight.setVisibility(View.GONE);
    }


    /**
     * Pauses the player along with the activity. The null check covers the case where onLoad has
     * not built it yet.
     */
    protected void onPause() {
        super.onPause();
        if (playerView != null) {
            playerView.onPause();
        }
    }

    /**
     * Resumes the player along with the activity, with the same null check as onPause.
     */
    protected void onResume() {
        super.onResume();
        if (playerView != null) {
            playerView.onResume();
        }
    }

    /**
     * Releases the player after the activity is destroyed.
     */
    protected void onDestroy() {
        super.onDestroy();
        if (playerView != null) {
            playerView.onDestroy();
        }
    }

    /**
     * Passes the new configuration to the player first, then toggles the title bar. Portrait also
     * hides the banner, shows the video box and hides the player's back control. Landscape shows
     * the back control.
     */
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        if (playerView != null) {
            playerView.onConfigurationChanged(configuration);
        }
        if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            //设置为竖屏
            title_layout.setVisibility(View.VISIBLE);
            bannerLayout.setVisibility(View.GONE);
            appVideoBox.setVisibility(View.VISIBLE);
            playerView.hideBack(true);


        } else if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //设置为横屏
            title_layout.setVisibility(View.GONE);

            playerView.hideBack(false);


        }
    }

    /**
     * Only the first ACTION_DOWN of the back key, with repeat count 0, is offered to the player.
     * If the player consumes it, the event stops here; otherwise it is dispatched as usual.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                if (playerView != null && playerView.onBackPressed()) {
                    return true;
                }
            }
            return super.dispatchKeyEvent(event);
        } else {
            return super.dispatchKeyEvent(event);
        }


    }

    /**
     * Lets the player handle back first, for example to leave full screen, before the activity
     * finishes.
     */
    @Override
    public void onBackPressed() {
        if (playerView != null && playerView.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * The layout resource that holds every view bound above.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_clivedetailh;
    }

    /**
     * Pointer capture changes are ignored.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
