/*
 * Shows a live-course detail screen: it loads the detail for one live id, builds two or three
 * tabs, and shows either a countdown or the cover. It also works out a status code that decides
 * what the start button does. Every server call goes through ApiRequests with this activity's
 * handler, and the results come back as messages that handleMessage dispatches on msg.what. Clicks
 * and later messages that read liveDetail, the id strings or the fragments depend on case 51
 * having run first. rcoId, trackingType and outlineTitle are written by onOutlineSelected and read
 * when case 199 picks a player. isFlagged works as a busy flag that blocks collect and like taps.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.live;

import android.content.Context;
import android.content.Intent;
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
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dou361.ijkplayer.bean.VideoijkBean;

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
import evtenia.net.mobile.unicom.unicomlearning.activity.course.MultiCoursePlayActivity;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.PagerBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.OutLineTreeBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.RocPlayInfoBean;
import evtenia.net.mobile.unicom.unicomlearning.model.live.LiveCollectionBean;
import evtenia.net.mobile.unicom.unicomlearning.model.live.LiveDetailBean;
import evtenia.net.mobile.unicom.unicomlearning.model.live.LiveLikeCollectionBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.DateUtils2;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.LiveUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.ScreenUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.ShareUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.ToastUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.WebContentHelper;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.view.AdvViewPager;
import evtenia.net.mobile.unicom.unicomlearning.view.CustomTextView;
import evtenia.net.mobile.unicom.unicomlearning.view.countdownview.CountDownView;

public class LiveDetailActivity extends BaseActivity {
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.toolbar_tpye1)
    LinearLayout toolbarTpye1;
    @BindView(R.id.main_layout)
    LinearLayout mainLayout;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.screen_layout)
    LinearLayout screenLayout;
    @BindView(R.id.course_img)
    ImageView courseImg;
    @BindView(R.id.course_type_img)
    ImageView courseTypeImg;
    @BindView(R.id.enroll_count)
    CustomTextView enrollCount;
    @BindView(R.id.praise_count)
    CustomTextView praiseCount;
    @BindView(R.id.ctlayout)
    CollapsingToolbarLayout ctlayout;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    /**
     * Its text doubles as the collect state: the click handler compares it with R.string.collected
     * and R.string.collect to choose the request, and cases 55, 56 and 389 rewrite it.
     */
    @BindView(R.id.fav_btn)
    TextView favBtn;
    @BindView(R.id.bottom_layout)
    RelativeLayout bottomLayout;
    /**
     * Same scheme as favBtn, with R.string.liked and R.string.like; cases 57, 58 and 389 rewrite
     * it.
     */
    @BindView(R.id.zan_btn)
    TextView zanBtn;
    @BindView(R.id.banner_layout)
    RelativeLayout bannerLayout;
    @BindView(R.id.view_pager)
    AdvViewPager mViewPager;

    @BindView(R.id.magic_indicator1)
    MagicIndicator magicIndicator;
    @BindView(R.id.hd_img)
    ImageView hdImg;
    @BindView(R.id.open_vip_btn)
    TextView openVipBtn;
    @BindView(R.id.tight_text_layout)
    LinearLayout tightTextLayout;
    @BindView(R.id.player_content_layout)
    LinearLayout playerContentLayout;

    @BindView(R.id.player_img)
    ImageView playerImg;
    /**
     * Started in case 51 with the milliseconds left until the start date, but only when the start
     * is zero to seven days away.
     */
    @BindView(R.id.countDownview)
    CountDownView countDownview;

    @BindView(R.id.live_content_layout)
    LinearLayout liveContentLayout;
    @BindView(R.id.start_live)
    Button start_live;
    private LiveDetailFragment detailFragment;
    /**
     * Created only when liveDetail.isOutline() is true, so it stays null for other lives;
     * playOutline, case 199 and onActivityResult call into it.
     */
    private LiveRecordedFragment recordedFragment;
    private LiveLikeCollectionBean collectionBean;


    /**
     * Null until case 51 assigns it.
     */
    private LiveDetailBean liveDetail;
    private String outlineTitle;
    private String collectionId = "";
    /**
     * Attendee join URL from the detail; playLive refuses a null or empty value.
     */
    private String joinUrl = "";
    private String offeringCourseId = "";
    private String materialGroupId = "";
    /**
     * Set in case 51 to "0", "1", "2" or "3", using the codes listed at the start_live click; it
     * stays empty until then.
     */
    private String liveStatus = "";
    private String courseId = "";
    private String offeringId = "";
    /**
     * Starts at "0". Case 19 sets it to the first outline status id, and onOutlineSelected
     * overwrites it with the chosen item; both the live player and the recorded players receive
     * it.
     */
    private String rcoId = "0";
    /**
     * Written by onOutlineSelected; case 199 compares it with VIDEO, LIVE, DOC and MP3 to choose
     * where the play info goes.
     */
    private String trackingType = "";

    /**
     * Built with the no-argument Handler constructor, so it uses the Looper of the thread that
     * creates the activity and runs handleMessage there. It is passed to every ApiRequests call,
     * which report back through messages keyed by msg.what.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            super.handleMessage(msg);
            switch (what) {
                // Takes the first status under the outline's children as the default rcoId. A
                // missing or empty list keeps the previous value, and a null or wrongly typed obj
                // is caught and only logged.
                case 19:
                    isFlagged = false;
                    try {
                        OutLineTreeBean bean = (OutLineTreeBean) msg.obj;
                        if (bean.getChildren() != null && bean.getChildren().getStatuses() != null && bean.getChildren().getStatuses().size() != 0)

                            rcoId = String.valueOf(bean.getChildren().getStatuses().get(0).getId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Error path: clears the busy flag and shows msg.obj as a toast.
                case 0:
                    isFlagged = false;
                    showToast(msg.obj);
                    break;

                // Detail arrived; clearing isFlagged here ends the busy state that onLoadData set.
                case 51:
                    isFlagged = false;

                    // liveDetail and the id fields must be set before setupPagers. It reads
                    // isOutline() and puts materialGroupId, courseId and offeringId into the
                    // fragment arguments.
                    liveDetail = (LiveDetailBean) msg.obj;
                    offeringCourseId = liveDetail.getOfferringCourseId();
                    joinUrl = liveDetail.getAttendeeJoinUrl();
                    offeringId = String.valueOf(liveDetail.getId());
                    courseId = String.valueOf(liveDetail.getCourseId());
                    materialGroupId = String.valueOf(liveDetail.getMaterialGroupId());
                    // Order matters. setupPagers fills pagerList and creates detailFragment,
                    // initViewPager builds its adapters from pagerList, and showDetail needs
                    // detailFragment to exist.
                    setupPagers();

                    initViewPager();


                    //展示课程相关信息
                    detailFragment.showDetail(liveDetail);
                    // The detail holds a relative image path, so AppConfig.webBaseUrl is prefixed
                    // to it.
                    String coverUrl = AppConfig.webBaseUrl + liveDetail.getImageUrl();
                    ImageLoader.loadImageWithPlaceholder(context,
                            coverUrl, courseImg,
                            R.mipmap.default_course1);

                    // The server dates become date-time strings, and the countdown window is
                    // measured against the server's sysdate, not the device clock.
                    String releStartDate = String.valueOf(DateUtils2.formatMillis(liveDetail.getReleStartDate()));
                    String sysdate = String.valueOf(DateUtils2.formatMillis(liveDetail.getSysdate()));
                    String releEndDate = String.valueOf(DateUtils2.formatMillis(liveDetail.getReleEndDate()));

                    // Within a week before the start: show the countdown
                    if (CommonUtils.daysBetween(sysdate, releStartDate) <= 7 && CommonUtils.daysBetween(sysdate, releStartDate) >= 0 && !LiveUtils.isCourseEnd(sysdate, releStartDate)) {
                        playerContentLayout.setVisibility(View.GONE);
                        liveContentLayout.setVisibility(View.VISIBLE);

                        // For example, if daysBetween reports 2, which lies within 0..7, the
                        // countdown runs for about 2 × 86,400,000 = 172,800,000 ms. A start
                        // further out than seven days, or one already past, shows the player area
                        // instead.
                        long targetTime = CommonUtils.dateStringToMillis(releStartDate);
                        long currentTime = CommonUtils.dateStringToMillis(sysdate);
                        long cutDownTime = targetTime - currentTime;
                        countDownview.start(cutDownTime);
                        Log.v("", "");
                    } else {
                        playerContentLayout.setVisibility(View.VISIBLE);
                        liveContentLayout.setVisibility(View.GONE);
                    }
                    collectionId = String.valueOf(liveDetail.getCourseCollectionId());
                    // The like count goes to enrollCount and the learner count to praiseCount,
                    // each with a text suffix.
                    enrollCount.setText(liveDetail.getLikes() + "人点赞");
                    praiseCount.setText(liveDetail.getLearners() + "人浏览");


                    // Unlike the countdown, the status below compares the detail's start and end
                    // dates with the device clock.
                    long now = System.currentTimeMillis();
                    long endDate = liveDetail.getEndDate();

                    long startDate = liveDetail.getStartDate();

                    // An endDate of 0 counts as no end, so ended stays false and only the start
                    // date decides between statuses 2 and 0.
                    boolean ended = endDate != 0 && WebContentHelper.isEndReached(now, endDate);
                    boolean notStarted = WebContentHelper.isNotAfter(now, startDate);

                    // An ended live with an outline becomes status 3, which the click sends to
                    // playOutline; without an outline it becomes status 1, which the click
                    // ignores.
                    if (ended) {
                        if (liveDetail.isOutline()) {
                            liveStatus = "3";
                            start_live.setText("直播回顾");
                            start_live.setBackgroundColor(getResources().getColor(R.color.red));
                        } else {
                            liveStatus = "1";
                            start_live.setText("已结束");
                            start_live.setBackgroundColor(getResources().getColor(R.color.gray));
                        }


                    } else if (!notStarted) {
                        // Reached when not ended and isNotAfter(now, startDate) is false; status 2
                        // makes the click do nothing. When it is true, the else branch sets status
                        // 0 and the click joins.
                        liveStatus = "2";
                        start_live.setText("未开始");
                        start_live.setBackgroundColor(getResources().getColor(R.color.gray));


                    } else {
                        liveStatus = "0";
                        start_live.setText("进入直播");
                        start_live.setBackgroundColor(getResources().getColor(R.color.red));


                    }


                    // Both requests use the ids stored above: the like and collect state is keyed
                    // by offeringCourseId and the course id, the outline by courseId.
                    recordLiveView();
                    recordCourseView();
                    break;
                // Runs the enroll flow; unlike the collect and like cases, it leaves isFlagged
                // unchanged.
                case 29:
                    handleEnroll();
                    break;

                // Opens the live player when case 51 supplied a join URL.
                case 198:
                    playLive();
                    break;

                // Collect succeeded: keeps the returned id and switches the button to its
                // collected text and icon, which the next tap reads to send a cancel.
                case 55:
                    isFlagged = false;
                    LiveCollectionBean collectResult = (LiveCollectionBean) msg.obj;
                    collectionId = collectResult.getId();
                    favBtn.setCompoundDrawablesWithIntrinsicBounds(null,
                            getResources().getDrawable(R.mipmap.icon_iscollected), null, null);
                    favBtn.setText(getResources().getString(R.string.collected));
                    ToastUtils.showToast("收藏成功");
                    break;
                // Cancel succeeded: the button goes back to the collect text, so the next tap
                // collects again.
                case 56:
                    isFlagged = false;
                    favBtn.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.mstar),
                            null, null);
                    favBtn.setText(getResources().getString(R.string.collect));
                    ToastUtils.showToast("取消收藏成功");
                    break;


                // Like succeeded: the liked text makes the next tap send an unlike.
                case 57:
                    isFlagged = false;
                    zanBtn.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.lcon_like),
                            null, null);
                    zanBtn.setText(getResources().getString(R.string.liked));
                    ToastUtils.showToast("点赞成功");
                    break;
                // Unlike succeeded: the like text makes the next tap send a like.
                case 58:
                    isFlagged = false;
                    zanBtn.setCompoundDrawablesWithIntrinsicBounds(null,
                            getResources().getDrawable(R.mipmap.lcon_dislike), null, null);
                    zanBtn.setText(getResources().getString(R.string.like));
                    ToastUtils.showToast("取消成功");
                    break;
                // Initial state for both buttons; this case does not touch isFlagged.
                case 389:
                    collectionBean = (LiveLikeCollectionBean) msg.obj;
                    updateLikeStatus(collectionBean);
                    break;

                case 199:
                    /**
                     *  获取播放信息后跳转到播放页面
                    */
                    RocPlayInfoBean rocPlayInfo = (RocPlayInfoBean) msg.obj;
                    //播放原地址
                    String absoluteUrl = CommonUtils.toAbsoluteUrl(rocPlayInfo.getStartingUrl());

                    // VIDEO and LIVE items go to the multi-course player, which also receives the
                    // recorded tab's play list.
                    if ("VIDEO".equals(trackingType) || ("LIVE".equals(trackingType))) {
                        if (rocPlayInfo.getSources() != null && rocPlayInfo.getSources().size() > 0) {
                            // Swaps the starting URL for the src of a source whose res is ORIGIN;
                            // if several match, the last one wins. The full source list then
                            // becomes the quality choices.
                            for (RocPlayInfoBean.SourcesBean sourcesBean : rocPlayInfo.getSources()
                                    ) {
                                if ("ORIGIN".equals(sourcesBean.getRes())) {

                                    absoluteUrl = CommonUtils.toAbsoluteUrl(sourcesBean.getSrc());
                                }
                            }
                            //视频过滤出播放清晰度地址
                            ArrayList<VideoijkBean> list = WebContentHelper.toVideoItems(rocPlayInfo.getSources());
                            MultiCoursePlayActivity.configure(activity)
                                    .setCustomText("")
                                    .setFullScreen(true)
                                    .startWithStreams(absoluteUrl, offeringId, courseId, rcoId, outlineTitle, list, recordedFragment.getPlayList());
                        } else {
                            // With no sources, only the starting URL is played.
                            MultiCoursePlayActivity.configure(activity)
                                    .setCustomText("")
                                    .setFullScreen(true)
                                    .startWithPlayInfo(absoluteUrl, offeringId, courseId, rcoId, outlineTitle, recordedFragment.getPlayList());
                        }
                    } else if ("DOC".equals(trackingType)) {

                        // DOC passes the raw starting URL rather than the absolute one, together
                        // with the current user name.
                        IntentLauncher.openWebPageWithUrlParamsWithStatus(activity, rocPlayInfo.getStartingUrl(), offeringId, courseId, rcoId, "", outlineTitle, getMlsApplication().getUsername());
                    } else if ("MP3".equals(trackingType)) {
                        // MP3 gets the absolute audio URL plus the cover as a full URL for the
                        // player screen.
                        IntentLauncher.openMp3Player(activity, CommonUtils.toAbsoluteUrl(rocPlayInfo.getStartingUrl())
                                , CommonUtils.toFullUrl(liveDetail.getImageUrl()), outlineTitle, offeringId, courseId, rcoId);
                    } else {

                        // Any other tracking type, including an empty one, opens the absolute URL
                        // in the course web page.
                        IntentLauncher.openCourseWebWithUrl(activity, absoluteUrl, offeringId, courseId, rcoId, "", outlineTitle);

                    }


                    break;
            }
        }
    };

    private List<PagerBean> pagerList = new ArrayList<>();
    private String liveId = "";

    /**
     * Rebuilds the tab list: overview, then materials, then the recorded outline tab only when
     * liveDetail.isOutline() is true, giving two or three entries. Clearing first keeps a repeated
     * call from appending duplicate tabs.
     */
    private void setupPagers() {
        pagerList.clear();

        PagerBean pagerBean1 = new PagerBean();
        detailFragment = new LiveDetailFragment();

        pagerBean1.setFragment(detailFragment);
        pagerBean1.setTitleStr("课程概述");
        pagerList.add(pagerBean1);

        /**
         *  直播间资料
         */
        Bundle bundle2 = new Bundle();

        bundle2.putString("materialGroupId", materialGroupId);


        PagerBean pagerBean2 = new PagerBean();
        LiveMaterialsFragment materialsFragment = new LiveMaterialsFragment();
        materialsFragment.setArguments(bundle2);

        pagerBean2.setFragment(materialsFragment);
        pagerBean2.setTitleStr("直播资料");

        pagerList.add(pagerBean2);

        /**
         * 录播课表
         */
        if (liveDetail.isOutline()) {
            Bundle bundle3 = new Bundle();
            // liveId comes from onLoad; the platform and cover URL are passed empty.
            bundle3.putString("Id", liveId);
            bundle3.putString("CourseId", courseId);
            bundle3.putString("OfferingId", offeringId);
            bundle3.putString("platform", "");
            bundle3.putString("coverUrl", "");
            PagerBean pagerBean3 = new PagerBean();
            recordedFragment = new LiveRecordedFragment();
            recordedFragment.setArguments(bundle3);

            pagerBean3.setFragment(recordedFragment);
            pagerBean3.setTitleStr("录播课程");
            pagerList.add(pagerBean3);

        }
    }

    /**
     * Locked closed so a swipe cannot open it; once open it is unlocked so the user can close it,
     * and closing locks it again. Opening therefore has to come from code.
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
     * Must follow setupPagers, because both adapters read pagerList for their counts and items.
     */
    private void initViewPager() {//初始化ViewPager组件

        // With at most three tabs, a limit of 3 keeps every tab's fragment alive while switching.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return pagerList.size();
            }

            @Override
            public Fragment getItem(int position) {
                return pagerList.get(position).getFragment();
            }
        });
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // bottomLayout shows only while the overview tab is selected.
                if (position == 0) {
                    bottomLayout.setVisibility(View.VISIBLE);
                } else {
                    bottomLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return pagerList == null ? 0 : pagerList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(pagerList.get(index).getTitleStr());
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.text_3b3b3b));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.main_color_red));
                // index is final so each title's listener jumps to its own page.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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
        // Adjust mode spreads the two or three titles across the full width.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        // Keeps the indicator line in step with swipes and page changes.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    /**
     * Enroll type CLOSED marks the course applied and shows a toast; OPEN marks it enrolled and
     * continues to enrollOpenCourse. nullToEmpty turns a null type into an empty string, so null
     * or any other value changes nothing.
     */
    private void handleEnroll() {
        //报名手续
        if (CommonUtils.nullToEmpty(liveDetail.getEnrollType()).equals("CLOSED")) {
            liveDetail.setEnrollStatus("APPLIED");
            ToastUtils.showToast("已经提交选课申请！");

        } else if (CommonUtils.nullToEmpty(liveDetail.getEnrollType()).equals("OPEN")) {
            liveDetail.setEnrollStatus("ENROLLED");
        }

        if (CommonUtils.nullToEmpty(liveDetail.getEnrollType()).equals("OPEN")) {
            enrollOpenCourse();
        }
    }

    @OnClick
    @Override
    public void onClick(View v) {
        // Dispatches on view id; the share, collect, like and start cases use values filled in by
        // case 51.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.share_btn:
                // Sharing runs on a new thread with the live's name, description, full cover URL
                // and a share link built from its id; a null name or description becomes empty.
                new Thread(new Runnable() {
                    public void run() {
                        ShareUtils.share(context,
                                CommonUtils.nullToEmpty(liveDetail.getName()),
                                CommonUtils.nullToEmpty(liveDetail.getDescription()),
                                CommonUtils.toFullUrl(liveDetail.getImageUrl()),
                                WebContentHelper.buildCourseShareUrl(liveDetail.getId()),
                                "default_course.png", R.mipmap.default_course1);
                    }
                }).start();
                break;

            case R.id.fav_btn:
                // isFlagged refuses a second request while one is pending; cases 55 to 58 and the
                // error case 0 clear it.
                if (isFlagged) {
                    ToastUtils.showToast("正在加载中");
                    return;
                }
                // If the text matches neither string, no request is sent and isFlagged stays
                // false.
                if (getResources().getString(R.string.collected).equals(favBtn.getText().toString())) {
                    ApiRequests.cancelCollectOffering(activity, handler, String.valueOf(offeringCourseId));
                    isFlagged = true;
                } else if (getResources().getString(R.string.collect).equals(favBtn.getText().toString())) {
                    ApiRequests.collectOffering(activity, handler, offeringCourseId);
                    isFlagged = true;
                }


                break;


            case R.id.zan_btn:
                if (isFlagged) {
                    ToastUtils.showToast("正在加载中");
                    return;
                }
                //点赞
                if (getResources().getString(R.string.liked).equals(zanBtn.getText().toString())) {

                    // Unlike sends only the course id; like sends the offering id and the course
                    // id.
                    ApiRequests.unlikeCourse(activity, handler, String.valueOf(liveDetail.getCourseId()));
                    isFlagged = true;
                } else if (getResources().getString(R.string.like).equals(zanBtn.getText().toString())) {
                    ApiRequests.likeOfferingCourse(activity, handler, String.valueOf(liveDetail.getId()), String.valueOf(liveDetail.getCourseId()));

                    isFlagged = true;
                }

                break;

            case R.id.start_live:

                /**
                 *  liveStatus 0 直播中,1 已结束，2 未开始，3 直播回顾
                 */
                if("3".equals(liveStatus)){
                    // Status 3 is only assigned when isOutline() is true, the same condition under
                    // which setupPagers creates recordedFragment.
                    playOutline();
                    return;
                }else if("1".equals(liveStatus) || "2".equals(liveStatus)){
                    // Ended (1) and not-started (2) do nothing. Status 0, and the empty status
                    // held before case 51, fall through to joinLive.
                    return;
                }else{
                    //进入直播
                    joinLive();
                }


                break;
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }


    @Override
    public void onLoad() {
        // The banner height is 60% of the screen width; for example, a 1080 px wide screen gives
        // 648 px.
        float screenWidth = ScreenUtils.getScreenWidth(activity);
        this.bannerLayout.getLayoutParams().height = (int) (screenWidth * 0.6f);

        LiveUtils liveStatusUtils = new LiveUtils();
        // Every later request is keyed by this id.
        liveId = liveStatusUtils.getLiveDetailId(activity);
        titleTv.setText("直播详情");
        initDrawer();
    }



    private void updateLikeStatus(LiveLikeCollectionBean liveLikeCollectionBean) {

        // Only the value 1 counts as collected or liked; any other value shows the unset state.
        if (liveLikeCollectionBean.getIsCollected() == 1) {
            favBtn.setCompoundDrawablesWithIntrinsicBounds(null,
                    getResources().getDrawable(R.mipmap.icon_iscollected), null, null);
            favBtn.setText(getResources().getString(R.string.collected));
        } else {
            favBtn.setCompoundDrawablesWithIntrinsicBounds(null,
                    getResources().getDrawable(R.mipmap.mstar), null, null);
            favBtn.setText(getResources().getString(R.string.collect));
        }


        if (liveLikeCollectionBean.getIsLiked() == 1) {
            zanBtn.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.lcon_like),
                    null, null);
            zanBtn.setText(getResources().getString(R.string.liked));
        } else {
            zanBtn.setCompoundDrawablesWithIntrinsicBounds(null,
                    getResources().getDrawable(R.mipmap.lcon_dislike), null, null);
            zanBtn.setText(getResources().getString(R.string.like));
        }
    }

    @Override
    public void onLoadData() {
        // Marks a request as in flight, so collect and like taps are refused until case 51 or case
        // 0 clears the flag. The "Tencent" argument is passed as it stands.
        isFlagged = true;
        ApiRequests.loadLiveDetail(activity, handler, liveId, "Tencent");
    }


    private void recordLiveView() {

        /**
         * 记录点赞、收藏
         */
        ApiRequests.loadLikeCollection(activity, handler, offeringCourseId, String.valueOf(liveDetail.getCourseId()));
    }


    /**
     * Sends the enroll request for liveId; the reply comes back through the handler.
     */
    private void joinLive() {
        //进入教室
        ApiRequests.enrollCourse(activity, handler, liveId);
    }



    private void recordCourseView() {
        // The outline request needs the courseId stored in case 51.
        ApiRequests.loadCourseOutline(activity, handler, courseId);
    }

    private void enrollOpenCourse() {

        // Statuses 1 and 2 stop here, so an ended or not-started live never asks for play
        // permission.
        if ("1".equals(liveStatus) || "2".equals(liveStatus)) {

            return;
        }
        // Asks the server whether the course can be played, using the detail's course id and
        // liveId.
        ApiRequests.checkCoursePlay(activity, handler,
                String.valueOf(liveDetail.getCourseId()), liveId);

    }

    /**
     * Needs a non-empty joinUrl from case 51. It passes the live id, title, URL, chat permission,
     * course id, classroom id and rcoId to LivePlayerActivity1; otherwise it shows a failure
     * toast.
     */
    private void playLive() {
        if(joinUrl!= null && !"".equals(joinUrl)){
            Bundle bundle = new Bundle();
            bundle.putString("liveId", String.valueOf(liveId));
            bundle.putString("liveTitle", liveDetail.getName());
            bundle.putString("url", joinUrl);
            bundle.putBoolean("canSendMessage", liveDetail.isCanSendMessage());
            bundle.putString("courseId", courseId);
            bundle.putString("classroomId", offeringId);
            bundle.putString("rcoId", rcoId);
            IntentLauncher.startActivityWithExtras(context, LivePlayerActivity1.class, bundle);
        }else{
            ToastUtils.showToast("获取播放地址失败");
            return;
        }
    }

    private void playOutline() {

        LogUtils.log("playOutLine");
        // Until the recorded tab has loaded its outline, a tap only shows a toast.
        if (!recordedFragment.outlineLoaded) {
            ToastUtils.showToast("课程大纲加载中");
            return;
        }
        // With child statuses present, they go to openFirstEnabled; without them nothing happens.
        if (recordedFragment.outlineTree.getChildren() != null && recordedFragment.outlineTree.getChildren().getStatuses() != null) {

            recordedFragment.openFirstEnabled(recordedFragment.outlineTree.getChildren().getStatuses());
        } else {
            return;
        }

    }

    /**
     * Stores the chosen item's tracking type, id and title before requesting its play info,
     * because case 199 reads these fields to pick and fill the player.
     */
    public void onOutlineSelected(OutLineTreeBean bean) {
        trackingType = bean.getTrackingType();
        rcoId = String.valueOf(bean.getId());
        outlineTitle = String.valueOf(bean.getTitle());

        ApiRequests.getRcoPlayInfo(activity, handler, String.valueOf(bean.getId()));

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);


        // Only an OK result for request code 999 reloads the recorded tab, and only when that tab
        // exists.
        if (resultCode == RESULT_OK) {
            if (requestCode == 999) {
                if (recordedFragment != null) {
                    recordedFragment.reload();
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {

        return R.layout.activity_clivedetail;
    }
}
