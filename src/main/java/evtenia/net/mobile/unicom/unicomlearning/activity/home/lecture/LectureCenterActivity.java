/*
 * Builds the lecturer-center screen: a title, a banner carousel, a bottom bar, a side drawer that
 * starts locked, and three fragment tabs shown through a ViewPager with a MagicIndicator tab
 * strip. onLoad sets up the views in a fixed order: the drawer, then the fragment list, then the
 * pager that reads that list. onLoadData sends two requests whose replies land on handler. Code
 * 102 fills the banner and code 107 shows or hides the bottom bar. Clicks on back, join and the
 * bar's close button go through onClick.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.lecture;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.lecture.join.FillInformationActivity;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.PagerBean;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.LecturerSwitchBean;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.TeacherCenterBannerBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.view.AdvViewPager;
import evtenia.net.mobile.unicom.unicomlearning.view.ImageCycleView;
import evtenia.net.mobile.unicom.unicomlearning.view.MySimplePagerTitleView;

public class LectureCenterActivity extends BaseActivity {

    @BindView(R.id.view_pager)
    AdvViewPager viewPager;
    @BindView(R.id.magic_indicator1)
    MagicIndicator magicIndicator1;
    @BindView(R.id.banner)
    ImageCycleView mImageCycleView;
    @BindView(R.id.bottom_layout)
    RelativeLayout bottomLayout;
    @BindView(R.id.bottom_join_date)
    TextView bottomJoinDate;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    /**
     * Each fragment is created once in initFragments and held both here and inside pagers.
     */
    private LectureLibraryFragment libraryFragment;
    private LectureRecommendsFragment recommendsFragment;
    private LectureNoticeFragment noticeFragment;
    /**
     * The shared source for both the pager adapter and the tab navigator, so they show the same
     * tabs in the same order. initFragments must fill it before initViewPager runs.
     */
    private List<PagerBean> pagers = new ArrayList<>();
    /**
     * Rebuilt from bannerContents on each banner reply; each item keeps its index and the bean it
     * came from.
     */
    private List<ImageCycleView.ImageItem> cycleItems = new ArrayList<>();
    private List<TeacherCenterBannerBean.ContentBean> bannerContents = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lecture_center;
    }

    /**
     * Receives replies from the requests sent in onLoadData. On code 0, the message object is
     * shown as a toast and isFlagged is cleared.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    showToast(msg.obj);
                    isFlagged = false;
                    break;
                case 102:
                    TeacherCenterBannerBean bean = (TeacherCenterBannerBean) msg.obj;
                    bannerContents = bean.getContent();
                    // An empty banner list leaves the carousel as it was, because nothing is
                    // cleared or reset on that path.
                    if (bannerContents.size() > 0) {
                        // Cleared first so that a repeated reply replaces the items rather than
                        // appending to them.
                        cycleItems.clear();
                        for (int i = 0; i < bannerContents.size(); i++) {
                            // Image paths are turned into full URLs by CommonUtils.toFullUrl
                            // before they reach the carousel.
                            cycleItems.add(new ImageCycleView.ImageItem(
                                    CommonUtils.toFullUrl(bannerContents.get(i).getImgUrl()), "", i, bannerContents.get(i)));
                        }
                        // A single banner has nothing to cycle to, so auto cycling is turned off;
                        // two or more banners turn it on.
                        if (bannerContents.size() == 1) {
                            mImageCycleView.setAutoCycle(false);
                        } else {
                            mImageCycleView.setAutoCycle(true);
                        }
                        mImageCycleView.setImageResources(cycleItems, new ImageCycleView.ImageViewFactory() {
                            @Override
                            public ImageView createImageView(ImageCycleView.ImageItem imageItem) {
                                ImageView imageView = new ImageView(activity);
                                String headUrl = imageItem.url.toString();
                                ImageLoader.loadImageWithPlaceholder(activity, headUrl,
                                        imageView, R.mipmap.default_banner);
                                return imageView;
                            }
                        });
                    }
                    break;
                case 107:
                    LecturerSwitchBean bean2 = (LecturerSwitchBean) msg.obj;
                    // The reply carries the switch status that decides whether the bottom bar is
                    // shown.
                    updateBottomBar(bean2);
                    break;
            }
        }
    };

    @Override
    public void onLoad() {
        setTextRes(titleText, R.string.home_lecture_center);
        initDrawer();
        initFragments();
        initViewPager();
    }

    private void initDrawer() {
        //设置DrawerListener
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
        // Starts locked closed, so an edge swipe cannot open the drawer.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    private void initFragments() {
        // Cleared first so that a second run does not duplicate the three tabs.
        pagers.clear();
        PagerBean pagerBean0 = new PagerBean();
        libraryFragment = new LectureLibraryFragment();
        pagerBean0.setFragment(libraryFragment);
        pagerBean0.setTitleStr("讲师库");
        pagers.add(pagerBean0);

        PagerBean pagerBean1 = new PagerBean();
        recommendsFragment = new LectureRecommendsFragment();
        pagerBean1.setFragment(recommendsFragment);
        pagerBean1.setTitleStr("讲师推荐");
        pagers.add(pagerBean1);

        PagerBean pagerBean2 = new PagerBean();
        noticeFragment = new LectureNoticeFragment();
        pagerBean2.setFragment(noticeFragment);
        pagerBean2.setTitleStr("通知");
        pagers.add(pagerBean2);
    }

    private void initViewPager() {
        // getItem returns the instances built in initFragments rather than new ones, and
        // FragmentPagerAdapter keeps each one in the fragment manager once it has been created.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return pagers.size();
            }

            @Override
            public Fragment getItem(int position) {
                return pagers.get(position).getFragment();
            }
        });
        magicIndicator1.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return pagers == null ? 0 : pagers.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                // Each title takes its text from pagers, is grey when unselected and red when
                // selected, and moves the pager to its own captured position when tapped.
                MySimplePagerTitleView simplePagerTitleView = new MySimplePagerTitleView(context);
                simplePagerTitleView.setText(pagers.get(position).getTitleStr());
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.text_3b3b3b)); // 设置未选中text color
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.main_color_red)); // 设置选中text color
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(position);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT sizes the underline to the title's content width rather than
                // to the whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.main_color_red));
                return indicator;
            }
        });
        // Adjust mode spreads the titles evenly across the strip's width instead of making them
        // scroll.
        commonNavigator.setAdjustMode(true);
        magicIndicator1.setNavigator(commonNavigator);

        // Links page scrolls and page changes to the indicator, so the underline follows swipes as
        // well as taps.
        ViewPagerHelper.bind(magicIndicator1, viewPager);
        // A limit of 5 is above the three pages, so every fragment stays alive once it has been
        // created and switching tabs does not rebuild any of them.
        viewPager.setOffscreenPageLimit(5);
    }

    private void updateBottomBar(LecturerSwitchBean bean) {
        // The bar is shown only when the status is exactly "OPEN", which is case-sensitive. A
        // blank status or any other value, such as "CLOSE" or "open", hides it.
        if (!CommonUtils.isBlank(bean.getStatus())) {
            if (bean.getStatus().equals("OPEN")) {
                //开启状态
                bottomLayout.setVisibility(View.VISIBLE);
                // nullToEmpty keeps a missing note from being passed to setText.
                bottomJoinDate.setText(CommonUtils.nullToEmpty(bean.getNote()));
            } else {
                //关闭状态
                bottomLayout.setVisibility(View.GONE);
            }
        } else {
            bottomLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadData() {
        // The two replies update separate views, so the order in which they arrive does not
        // matter.
        loadBanner();
        loadTeachers();
    }

    /**
     * Butter Knife sends clicks from these three ids to this method.
     */
    @OnClick({R.id.goBack, R.id.join_btn, R.id.bottom_close_btn})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.goBack:
                finish();
                break;
            case R.id.join_btn:
                IntentLauncher.startActivity(activity, FillInformationActivity.class);
                break;
            case R.id.bottom_close_btn:
                // Hides the bar only in the view; a later 107 reply with status "OPEN" would show
                // it again.
                bottomLayout.setVisibility(View.GONE);
                break;
        }
    }

    private void loadBanner() {
        ApiRequests.getTeacherBanner(activity, handler);
    }

    private void loadTeachers() {
        // Sends "teacher" as the request's only argument besides activity and handler.
        ApiRequests.switchLecturer(activity, handler, "teacher");
    }
}
