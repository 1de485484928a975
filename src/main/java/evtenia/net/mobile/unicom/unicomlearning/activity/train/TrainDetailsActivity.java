/*
 * Shows one training class: the class's banner carousel, a tab pager whose tabs depend on what the
 * tab loader reports, and a bottom enroll/cancel bar, plus a right-hand drawer holding either a
 * category filter for the course tab or a status filter for the exam tab. Network replies come
 * back through messageHandler, which sends each message code to banner setup, filter setup,
 * enrollment state updates, sign-data reload or a toast. The shared trainClassInfo bean, set from
 * outside through setTrainInfo, drives button text, sign-in visibility and the learning checks
 * that other screens call. Sign-in works by starting a QR scan and parsing its result in
 * onActivityResult into a JSON payload for ApiRequests.signIn. The tab list is rebuilt whenever
 * the loader reports tabs, and a generation counter keeps the new pages from reusing fragments
 * cached under the old adapter.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train;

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
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.CourseDiscussFragment;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.adapter.CourseScreenAdapter;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.adapter.CourseScreenSecondAdapter;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.HomeFragment;
import evtenia.net.mobile.unicom.unicomlearning.activity.qrcode.QrCodeActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.fragment.TrainCaseSearchFragment;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.fragment.TrainDetailFragment;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.fragment.TrainMaterialsFragment;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.fragment.TrainMembersFragment;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.fragment.TrainMyCaseFragment;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.fragment.TrainResourceGroupFragment;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.fragment.TrainResourcePhotoFragment;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.PagerBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CategoryTreeBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CategoryTreeListBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.ClassificationBean;
import evtenia.net.mobile.unicom.unicomlearning.model.template.ModuleBannerBean;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.LocalShowTabBean;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.SignBean;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.TrainBannerBean;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.TrainClassInfoBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.ToastUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;
import evtenia.net.mobile.unicom.unicomlearning.utils.WebContentHelper;
import evtenia.net.mobile.unicom.unicomlearning.utils.DensityUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.ScreenUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.utils.h.TrainClassTabLoader;
import evtenia.net.mobile.unicom.unicomlearning.view.AdvViewPager;
import evtenia.net.mobile.unicom.unicomlearning.view.CustomPopupWindow;
import evtenia.net.mobile.unicom.unicomlearning.view.ImageCycleView;
import evtenia.net.mobile.unicom.unicomlearning.view.MySimplePagerTitleView;
import evtenia.net.mobile.unicom.unicomlearning.view.countdownview.CountDownView;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.MyLRecyclerView;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.NestedRecyclerView;

/**
 * Screen for one training class, keyed by the "trainclassId" intent extra; holds the pager, both
 * filter drawers and the enrollment bar, and answers learning-permission checks for other screens.
 */
public class TrainDetailsActivity extends BaseActivity {

    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tight_text_layout)
    LinearLayout tightTextLayout;
    /**
     * Right-hand title text, used as the sign-in entry; updateButtons shows it only when the class
     * allows playing now and the screen was not opened from the archive.
     */
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.ctlayout)
    CollapsingToolbarLayout ctlayout;
    @BindView(R.id.banner_layout)
    RelativeLayout bannerLayout;
    @BindView(R.id.direction_img)
    ImageView directionImg;
    @BindView(R.id.direction_tv)
    TextView directionTv;
    @BindView(R.id.direction_right_tv)
    TextView directionRightTv;
    @BindView(R.id.direction_layout)
    LinearLayout directionLayout;
    @BindView(R.id.hd_img)
    ImageView hdImg;
    @BindView(R.id.live_content_layout)
    LinearLayout liveContentLayout;
    @BindView(R.id.course_type_img)
    ImageView courseTypeImg;
    @BindView(R.id.course_type_right_tv)
    TextView courseTypeRightTv;
    @BindView(R.id.course_type_recyclerview)
    MyLRecyclerView courseTypeRecyclerview;
    @BindView(R.id.course_video_img)
    ImageView courseVideoImg;
    @BindView(R.id.course_video_right_tv)
    TextView courseVideoRightTv;
    @BindView(R.id.course_state_img)
    ImageView courseStateImg;
    @BindView(R.id.course_state_right_tv)
    TextView courseStateRightTv;
    @BindView(R.id.course_img)
    ImageView courseImg;
    @BindView(R.id.course_state_recyclerview)
    MyLRecyclerView courseStateRecyclerview;
    @BindView(R.id.course_video_recyclerview)
    MyLRecyclerView courseVideoRecyclerview;
    @BindView(R.id.access_img)
    ImageView accessImg;

    @BindView(R.id.m_tb_img)
    ImageView mTbImg;
    @BindView(R.id.m_tb_text)
    TextView mTbText;
    @BindView(R.id.m_tb_right_text)
    TextView mTbRightText;
    @BindView(R.id.m_access_img)
    ImageView mAccessImg;
    @BindView(R.id.m_access_tv)
    TextView mAccessTv;
    @BindView(R.id.m_access_right_tv)
    TextView mAccessRightTv;
    @BindView(R.id.m_access_layout)
    LinearLayout mAccessLayout;
    @BindView(R.id.m_direction_img)
    ImageView mDirectionImg;
    @BindView(R.id.m_direction_tv)
    TextView mDirectionTv;
    @BindView(R.id.m_direction_right_tv)
    TextView mDirectionRightTv;
    @BindView(R.id.m_direction_layout)
    LinearLayout mDirectionLayout;
    @BindView(R.id.m_right_access_recycler_classify)
    RecyclerView mRightAccessRecyclerClassify;
    @BindView(R.id.m_right_recyclerview_direction)
    RecyclerView mRightRecyclerviewDirection;
    @BindView(R.id.m_right_recyclerview_course)
    RecyclerView mRightRecyclerviewCourse;
    @BindView(R.id.player_img)
    ImageView playerImg;
    @BindView(R.id.right_icon)
    ImageButton rightIcon;
    @BindView(R.id.screen_layout)
    LinearLayout screenLayout;
    @BindView(R.id.screen_recycler)
    NestedRecyclerView screenRecycler;
    @BindView(R.id.right_recyclerview_direction)
    RecyclerView rightRecyclerviewDirection;
    @BindView(R.id.right_access_recycler_classify)
    RecyclerView rightAccessRecyclerClassify;
    @BindView(R.id.right_recyclerview_course)
    RecyclerView rightRecyclerviewCourse;
    @BindView(R.id.linearDrawer)
    LinearLayout linearDrawer;
    @BindView(R.id.right_tv)
    TextView rightTv;
    /**
     * Exam status filter panel; onPageSelected makes it visible only while the exam tab is the
     * current page.
     */
    @BindView(R.id.exam_screen)
    RelativeLayout examScreen;
    @BindView(R.id.inside_screen_layout)
    LinearLayout insideScreenLayout;
    @BindView(R.id.outside_screen_layout)
    LinearLayout outsideScreenLayout;
    /**
     * Right-hand drawer holding the filter panels; initDrawer keeps it locked closed until it is
     * open.
     */
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    @BindView(R.id.course_bottom_tool_lyt)
    LinearLayout courseBottomToolLyt;
    @BindView(R.id.header_banner)
    ImageCycleView mImageCycleView;
    @BindView(R.id.right_main_layout)
    RelativeLayout rightMainLayout;
    @BindView(R.id.main_layout)
    LinearLayout mainLayout;
    @BindView(R.id.countDownview)
    CountDownView countDownview;
    @BindView(R.id.tb_img)
    ImageView tbImg;
    @BindView(R.id.tb_right_text)
    TextView tbRightText;
    @BindView(R.id.tb_text)
    TextView tbText;
    @BindView(R.id.exam_recycler)
    NestedRecyclerView examRecycler;
    @BindView(R.id.exam_classify_layout)
    LinearLayout examClassifyLayout;
    @BindView(R.id.classify_layout)
    LinearLayout classifyLayout;
    @BindView(R.id.exam_reset_btn)
    Button examResetBtn;
    @BindView(R.id.exam_confirm_btn)
    Button examConfirmBtn;
    @BindView(R.id.catalogue_item1)
    TextView catalogueItem1;
    @BindView(R.id.catalogue_item4)
    TextView catalogueItem4;
    @BindView(R.id.catalogue_item5)
    TextView catalogueItem5;
    @BindView(R.id.catalogue_item6)
    TextView catalogueItem6;
    @BindView(R.id.catalogue_item7)
    TextView catalogueItem7;
    @BindView(R.id.catalogue_item8)
    TextView catalogueItem8;
    @BindView(R.id.catalogue_item9)
    TextView catalogueItem9;
    @BindView(R.id.catalogue_item10)
    TextView catalogueItem10;
    @BindView(R.id.catalogue_item11)
    TextView catalogueItem11;
    @BindView(R.id.catalogue_layout)
    LinearLayout catalogueLayout;
    @BindView(R.id.course_layout)
    LinearLayout courseLayout;
    /**
     * Tab strip above the pager; initViewPager gives it a CommonNavigator and binds it to
     * mViewPager.
     */
    @BindView(R.id.magic_indicator1)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    AdvViewPager mViewPager;
    @BindView(R.id.content_layout)
    LinearLayout contentLayout;
    /**
     * Shown instead of the content when the tab loader reports onLoadSuccess, with the bottom bar
     * hidden at the same time.
     */
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    /**
     * Overview panel; visible at start and, once tabs exist, only while the TrainDetailFragment
     * page is selected.
     */
    @BindView(R.id.overview_screen)
    RelativeLayout overview_screen;
    /**
     * Bottom bar holding the enroll button; onPageSelected hides it on every page but the overview
     * tab.
     */
    @BindView(R.id.bottom_layout)
    RelativeLayout bottomLayout;
    /**
     * Enroll or unenroll button; its enabled state, text and color come from trainClassInfo in
     * updateButtons.
     */
    @BindView(R.id.buy_now_btn)
    RelativeLayout buyNowBtn;
    @BindView(R.id.buy_now_btn_text)
    TextView buyNowBtnText;
    /**
     * Materials panel, made visible by onPageSelected only while the TrainMaterialsFragment page
     * is current.
     */
    @BindView(R.id.data_screen)
    RelativeLayout dataScreen;
    @BindView(R.id.player_content_layout)
    LinearLayout playerContentLayout;
    @BindView(R.id.enroll_count)
    TextView enrollCount;
    @BindView(R.id.praise_count)
    TextView praiseCount;
    @BindView(R.id.view_count)
    TextView viewCount;

    @BindView(R.id.access_layout)
    LinearLayout accessLayout;
    @BindView(R.id.access_tv)
    TextView accessTv;
    @BindView(R.id.access_right_tv)
    TextView accessRightTv;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.toolbar_tpye1)
    LinearLayout toolbarTpye1;
    @BindView(R.id.open_vip_btn)
    TextView openVipBtn;
    /**
     * Course category filter panel; shown only while the TrainDetailsCourseFragment page is
     * current.
     */
    @BindView(R.id.course_screen)
    RelativeLayout courseScreen;
    /**
     * Cancel-enrollment control; visible only when trainClassInfo.isShowCancelBt() is true, and a
     * tap unenrolls at once.
     */
    @BindView(R.id.cancel_btn)
    TextView cancelBtn;
    @BindView(R.id.confirm_btn)
    Button confirmBtn;
    @BindView(R.id.reset_btn)
    Button resetBtn;

    /**
     * Receives the results of every ApiRequests call made here, since this handler is passed to
     * each one. Built with no Looper argument, it binds to the thread that creates the activity,
     * so handleMessage runs on the UI thread and may touch views. Codes with no case here are
     * ignored.
     */
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            switch (message.what) {
                // 轮播图数据
                case 131: {

                    // The banner reply is copied into bannerList first; a null content list leaves
                    // bannerList empty, which sends control to the hiding branch below.
                    TrainBannerBean trainBannerBean = (TrainBannerBean) message.obj;
                    setBannerList(trainBannerBean.getContent());
                    if (TrainDetailsActivity.this.bannerList.size() > 0) {
                        mImageCycleView.setVisibility(View.VISIBLE);
                        // bannerItems is rebuilt from scratch on each banner reply so that
                        // repeated loads do not stack duplicate slides.
                        if (bannerItems != null && bannerItems.size() > 0) {
                            bannerItems.clear();
                        }
                        for (int i = 0; i < bannerList.size(); i++) {

                            // Each slide gets the absolute image URL, an empty caption, its index
                            // and the banner bean itself; initBannerClick later casts that data
                            // field back to ModuleBannerBean to read its name and link.
                            bannerItems.add(new ImageCycleView.ImageItem(CommonUtils.toFullUrl(bannerList.get(i).getImageUrl()), "", i, bannerList.get(i)));

                        }
                        // With one slide, cycling would only flip to the same image, so auto cycle
                        // is off; two or more slides turn it on.
                        if (bannerList.size() == 1) {
                            mImageCycleView.setAutoCycle(false);
                        } else {
                            mImageCycleView.setAutoCycle(true);
                        }
                        // The factory builds one ImageView per slide and loads the slide's URL
                        // into it, with default_banner showing until the image arrives or if
                        // loading fails.
                        mImageCycleView.setImageResources(TrainDetailsActivity.this.bannerItems, new ImageCycleView.ImageViewFactory() {
                            @Override
                            public ImageView createImageView(ImageCycleView.ImageItem imageItem) {
                                ImageView imageView = new ImageView(activity);
                                String url = imageItem.image.toString();
                                ImageLoader.loadImageWithPlaceholder(activity, url, imageView, R.mipmap.default_banner);
                                return imageView;
                            }
                        });

                    } else {
                        mImageCycleView.setVisibility(View.GONE);

                        // With no banners the carousel is hidden, and the container is resized to
                        // 60% of the screen width, e.g. a 1080 px wide screen gives 1080 × 0.6 =
                        // 648 px.
                        float bannerHeight = ScreenUtils.getScreenWidth(activity) * 0.6f;
                        bannerLayout.getLayoutParams().height = (int) bannerHeight;

                    }

                    break;
                }
                // 分类筛选数据
                case 157: {
                    // Builds the first level of the course category filter from the reply; see
                    // setClassification.
                    ClassificationBean classification = (ClassificationBean) message.obj;
                    TrainDetailsActivity.this.setClassification(classification);
                    Log.v("", "");
                }
                break;
                // 报名成功
                case 29:
                    // Flips the local enroll status to match the class's enroll type and refreshes
                    // the buttons.
                    TrainDetailsActivity.this.onEnrollSuccess();
                    break;
                // 取消报名成功
                case 34:
                    // Marks the class NOT_ENROLLED locally and refreshes the buttons, without
                    // reloading class info.
                    TrainDetailsActivity.this.onCancelEnrollSuccess();
                    break;
                case 159:
                    // Asks the overview fragment to reload its sign data; detailFragment is
                    // assigned in initPagers, so this needs tabs to have been built.
                    detailFragment.reloadSignData();
                    break;
                case 0:
                    // Code 0 carries a message object that is shown as a toast.
                    showToast(message.obj);
                    break;
            }
        }
    };
    /**
     * Course tab fragment; assigned only when the loader reports the course tab, and it receives
     * the category filter from the confirm button.
     */
    private TrainDetailsCourseFragment courseFragment;
    /**
     * Overview tab fragment; initPagers always creates it as the first page, and catalogue clicks
     * and sign-data reloads go to it.
     */
    private TrainDetailFragment detailFragment;
    /**
     * Class info from setTrainInfo; the enrollment handlers, updateButtons and the three can*
     * checks all read it, so it must be set before any of them runs.
     */
    private TrainClassInfoBean trainClassInfo;
    /**
     * Fetches which tabs the class shows and reports back through the listener set in onLoad.
     */
    private TrainClassTabLoader trainClassLoader;
    /**
     * From the "trainFromArchive" extra; when true the sign-in entry stays hidden whatever the
     * class allows.
     */
    private boolean fromArchive;
    /**
     * Backing list for the pager adapter and the tab strip; both read it live, so it must not
     * change without building a new adapter.
     */
    private List<PagerBean> pagerList = new ArrayList<>();
    /**
     * Bumped on every initViewPager call and baked into item ids so that each adapter's fragments
     * get new tags.
     */
    private long pagerGeneration;
    /**
     * Class id from the launch intent, 0 when the extra is missing; sent as a string in every
     * request here.
     */
    private long trainClassId;

    /**
     * Exposes the class id read from the launch intent, 0 if none was given.
     */
    public long getTrainClassId() {
        return trainClassId;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_traindetails;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Reads the intent, sets fixed sizes and initial panel visibility, and prepares the filters,
     * popup and tab loader; it sends no network requests itself.
     */
    @Override
    public void onLoad() {
        Intent intent = getIntent();
        if (intent != null) {
            // Missing extras fall back to id 0 and a non-archive launch.
            trainClassId = intent.getLongExtra("trainclassId", 0);
            fromArchive = intent.getBooleanExtra("trainFromArchive", false);
        }
        titleTv.setText("培训班详情");
        // The banner container and carousel take the same height as the home screen banner so both
        // screens look alike until banner data arrives.
        bannerLayout.getLayoutParams().height = HomeFragment.bannerHeight;
        mImageCycleView.getLayoutParams().height = HomeFragment.bannerHeight;
        initDrawer();
        initExamFilter();
        courseScreen.setVisibility(View.GONE);
        examScreen.setVisibility(View.GONE);
        overview_screen.setVisibility(View.VISIBLE);
        initScreenRecycler();
        // initFilterPopup has to run before initFilterPopupState, since the latter reads the two
        // text views that the former inflates and assigns.
        initFilterPopup();
        initFilterPopupState();
        // The right title is labeled for sign-in but stays hidden until updateButtons decides the
        // class allows it.
        titleRight.setText("签到");
        hideTitleRight();

        initBannerClick();
        // The loader must exist before loadTrainData runs, because loadTrainData calls loadAll on
        // it.
        trainClassLoader = new TrainClassTabLoader(activity, trainClassId);
        trainClassLoader.setListener(new TrainClassTabLoader.TabLoadListener() {
            @Override
            public void onLoadSuccess() {
                // This callback shows the empty layout and hides the bottom bar; no tabs are built
                // on this path.
                showEmptyState(true);
            }

            @Override
            public void onLoadPartial(LocalShowTabBean localShowTabBean) {
                // A tab description arrived, so content is shown and the pager is rebuilt from it.
                showEmptyState(false);
                initTabs(localShowTabBean);
            }
        });

    }

    /**
     * Top level of the category tree from the last classification reply; null until one arrives,
     * which resetScreen checks for.
     */
    private ArrayList<CategoryTreeBean> categoryStatuses;
    /**
     * A tap on a slide opens the banner's link, titled with the banner's name, through
     * IntentLauncher.
     */
    private void initBannerClick() {
        mImageCycleView.setOnPageClickListener(new ImageCycleView.OnPageClickListener() {
            @Override
            public void onPageClick(View view, ImageCycleView.ImageItem imageItem) {
                IntentLauncher.openByUrl(activity, ((ModuleBannerBean) imageItem.data).getName(), ((ModuleBannerBean) imageItem.data).getLink());


            }
        });
    }

    /**
     * The drawer starts locked closed so an edge swipe cannot open it. Opening unlocks it so the
     * user can swipe it shut, and closing locks it again.
     */
    private void initDrawer() {
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                //添加手势滑动监听
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                //取消手势滑动
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
    }

    /**
     * Loading the class data uses trainClassLoader, so this depends on onLoad having created it
     * first.
     */
    @Override
    public void onLoadData() {
        loadTrainData();
    }

    /**
     * Popup holding the unenroll and scan actions, built in initFilterPopup.
     */
    private CustomPopupWindow filterPopup;
    /**
     * Exam tab fragment; assigned only when the exam tab is shown, and it receives the status
     * chosen in the exam filter.
     */
    private TrainExamFragment examFragment;

    /**
     * Rebuilds the page list first, then a fresh adapter and tab strip that read it.
     */
    private void initTabs(LocalShowTabBean localShowTabBean) {

        initPagers(localShowTabBean);
        initViewPager();
    }

    /**
     * The overview page always comes first; every other page is added only when its flag is set,
     * in a fixed order. E.g. with only the materials and course flags on, the tabs are 培训班, 资料, 课程
     * at positions 0, 1, 2.
     */
    private void initPagers(LocalShowTabBean localShowTabBean) {
        // Old pages are dropped so a repeat report from the loader replaces the tabs rather than
        // appending to them.
        pagerList.clear();
        PagerBean pagerBean = new PagerBean();
        detailFragment = new TrainDetailFragment();
        pagerBean.setFragment(detailFragment);
        pagerBean.setTitleStr("培训班");
        pagerList.add(pagerBean);
        if (localShowTabBean.isShowTrainMaterials()) {
            PagerBean pagerBean1 = new PagerBean();
            pagerBean1.setFragment(new TrainMaterialsFragment());
            pagerBean1.setTitleStr("资料");
            pagerList.add(pagerBean1);
        }
        if (localShowTabBean.isShowTrainAssess()) {
            PagerBean pagerBean2 = new PagerBean();
            TrainAssessFragment trainAssessFragment = new TrainAssessFragment();
            Bundle assessBundle = new Bundle();
            // The assess and survey tabs use the same fragment class and differ only in the "type"
            // argument ("assess" or "surveys"), each with the class id as "id".
            assessBundle.putString("type", "assess");
            assessBundle.putString("id", String.valueOf(trainClassId));
            trainAssessFragment.setArguments(assessBundle);
            pagerBean2.setFragment(trainAssessFragment);
            pagerBean2.setTitleStr("评估");
            pagerList.add(pagerBean2);
        }
        if (localShowTabBean.isShowTrainExam()) {
            PagerBean pagerBean3 = new PagerBean();
            examFragment = new TrainExamFragment();
            pagerBean3.setFragment(examFragment);
            pagerBean3.setTitleStr("考试");
            pagerList.add(pagerBean3);
        }
        if (localShowTabBean.isShowTrainCourse()) {
            PagerBean pagerBean4 = new PagerBean();
            courseFragment = new TrainDetailsCourseFragment();
            pagerBean4.setFragment(courseFragment);
            pagerBean4.setTitleStr("课程");
            pagerList.add(pagerBean4);
        }
        if (localShowTabBean.isShowTrainCaseSearch()) {
            PagerBean pagerBean5 = new PagerBean();
            pagerBean5.setFragment(new TrainCaseSearchFragment());
            pagerBean5.setTitleStr("案例展示");
            pagerList.add(pagerBean5);
        }
        if (localShowTabBean.isShowTrainMyCase()) {
            PagerBean pagerBean6 = new PagerBean();
            pagerBean6.setFragment(new TrainMyCaseFragment());
            pagerBean6.setTitleStr("我的案例");
            pagerList.add(pagerBean6);
        }
        if (localShowTabBean.isShowTrainResourceGroup()) {
            PagerBean pagerBean7 = new PagerBean();
            pagerBean7.setFragment(new TrainResourceGroupFragment());
            pagerBean7.setTitleStr("成果");
            pagerList.add(pagerBean7);
        }
        if (localShowTabBean.isShowTrainSurveys()) {
            PagerBean pagerBean8 = new PagerBean();
            TrainAssessFragment trainAssessFragment1 = new TrainAssessFragment();
            Bundle surveysBundle = new Bundle();
            surveysBundle.putString("type", "surveys");
            surveysBundle.putString("id", String.valueOf(trainClassId));
            trainAssessFragment1.setArguments(surveysBundle);
            pagerBean8.setFragment(trainAssessFragment1);
            pagerBean8.setTitleStr("调查");
            pagerList.add(pagerBean8);
        }
        if (localShowTabBean.isShowTrainLecturer()) {
            PagerBean pagerBean9 = new PagerBean();
            pagerBean9.setFragment(new TrainLecturerFragment());
            pagerBean9.setTitleStr("讲师");
            pagerList.add(pagerBean9);
        }
        if (localShowTabBean.isShowTrainResourcePhoto()) {
            PagerBean pagerBean10 = new PagerBean();
            pagerBean10.setFragment(new TrainResourcePhotoFragment());
            pagerBean10.setTitleStr("照片");
            pagerList.add(pagerBean10);
        }
        if (localShowTabBean.isShowTrainMembers()) {
            PagerBean pagerBean11 = new PagerBean();
            pagerBean11.setFragment(new TrainMembersFragment());
            pagerBean11.setTitleStr("学员");
            pagerList.add(pagerBean11);
        }
        if (localShowTabBean.isShowTrainDiscuss()) {
            PagerBean pagerBean12 = new PagerBean();
            CourseDiscussFragment courseDiscussFragment = new CourseDiscussFragment();
            Bundle bundle = new Bundle();
            // The discussion fragment is given the class id as "Id", "trainclassId" as "from", and
            // empty course, offering and name fields.
            bundle.putString("Id", String.valueOf(trainClassId));
            bundle.putString("CourseId", "");
            bundle.putString("from", "trainclassId");
            bundle.putString("OfferingId", "");
            bundle.putString("name", "");
            courseDiscussFragment.setArguments(bundle);
            pagerBean12.setFragment(courseDiscussFragment);
            pagerBean12.setTitleStr("讨论");
            pagerList.add(pagerBean12);
        }
    }

    /**
     * Sets a new adapter, page listener and tab strip over pagerList; it is called again each time
     * tabs are rebuilt.
     */
    private void initViewPager() {

        // Each adapter captures its own generation, so item ids from earlier adapters never match
        // those of the current one.
        final long generation = ++pagerGeneration;
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return pagerList.size();
            }

            @Override
            public long getItemId(int position) {
                // FragmentPagerAdapter tags fragments by item id and reuses any fragment it finds
                // under that tag. Putting the generation in the high 32 bits makes ids new per
                // rebuild, e.g. generation 2, position 3 gives 2 × 2^32 + 3 = 8589934595, so the
                // new page fragments are used instead of cached old ones.
                return (generation << 32) + position;
            }

            @Override
            public Fragment getItem(int position) {
                // Returns the fragment made in initPagers, so each page keeps the same instance
                // that detailFragment, courseFragment and examFragment refer to.
                return pagerList.get(position).getFragment();
            }
        });
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // All panels are hidden first, then only the one matching the page's fragment type
                // is shown; pages of other types show none and also hide the bottom bar.
                courseScreen.setVisibility(View.GONE);
                examScreen.setVisibility(View.GONE);
                overview_screen.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.GONE);
                dataScreen.setVisibility(View.GONE);
                Fragment fragment = pagerList.get(position).getFragment();

                if (fragment instanceof TrainDetailFragment) {
                    overview_screen.setVisibility(View.VISIBLE);
                    bottomLayout.setVisibility(View.VISIBLE);
                } else if (fragment instanceof TrainDetailsCourseFragment) {
                    courseScreen.setVisibility(View.VISIBLE);
                } else if (fragment instanceof TrainExamFragment) {
                    examScreen.setVisibility(View.VISIBLE);
                } else if (fragment instanceof TrainMaterialsFragment) {
                    dataScreen.setVisibility(View.VISIBLE);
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
                // Guards against a null list so the tab strip reports zero tabs.
                return pagerList == null ? 0 : pagerList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                MySimplePagerTitleView simplePagerTitleView = new MySimplePagerTitleView(context);
                simplePagerTitleView.setText(pagerList.get(index).getTitleStr());
                // Each tab title is a fixed 70 dp wide, and with adjust mode off below, the strip
                // scrolls when the tabs do not fit.
                simplePagerTitleView.setWidth(UIUtil.dip2px(context, 70));
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.text_3b3b3b));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.main_color_red));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tab tap moves the pager, and the bound pager listener then updates the
                        // panels.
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
        commonNavigator.setSkimOver(false);
        commonNavigator.setAdjustMode(false);

        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, mViewPager);
        // Setting the limit to the page count keeps every tab's fragment alive, so switching tabs
        // does not rebuild them or lose their state.
        mViewPager.setOffscreenPageLimit(pagerList.size());
    }

    /**
     * Banners from the last reply, replaced by setBannerList; the click handler reads them back
     * from the slides' data.
     */
    public List<ModuleBannerBean> bannerList = new ArrayList<>();
    /**
     * Slides passed to the carousel; rebuilt from bannerList on each banner reply.
     */
    public List<ImageCycleView.ImageItem> bannerItems = new ArrayList<>();

    /**
     * Clears the previous list, then keeps an empty list if the reply had none or adopts the
     * caller's list as is.
     */
    private void setBannerList(List<ModuleBannerBean> bannerList) {
        this.bannerList.clear();
        this.bannerList = new ArrayList<>();
        if (bannerList == null) {
            return;
        }
        this.bannerList = bannerList;
    }

    @Override
    @OnClick({R.id.back, R.id.title_right, R.id.reset_btn, R.id.confirm_btn, R.id.cancel_btn, R.id.buy_now_btn, R.id.right_main_layout, R.id.linearDrawer,

            R.id.catalogue_item1, R.id.catalogue_item4,
            R.id.catalogue_item5, R.id.catalogue_item6,
            R.id.catalogue_item7, R.id.catalogue_item8,
            R.id.catalogue_item9, R.id.catalogue_item10,
            R.id.catalogue_item11, R.id.catalogue_train_schedule,
            R.id.catalogue_train_notice})
    public void onClick(View view) {
        // Dispatches the ButterKnife-bound clicks listed above by view id.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.title_right:
                // Starts the QR scanner with request code 0; the scan result is handled in
                // onActivityResult.
                IntentLauncher.startActivityForResult(activity, QrCodeActivity.class, 0);
                break;
            case R.id.buy_now_btn:
                // The enroll status, passed through StringUtil.isStrEmpty, is compared with
                // "NOT_ENROLLED"; a match sends an enroll request and anything else an unenroll
                // request, with the reply arriving as code 29 or 34.
                if ("NOT_ENROLLED".equals(com.zzhoujay.richtext.util.StringUtil.isStrEmpty(trainClassInfo.getEnrollStatus()))) {
                    // 未报名时报名，否则取消报名
                    ApiRequests.enrollClass(activity, messageHandler, String.valueOf(trainClassId));
                } else {
                    ApiRequests.unenrollClass(activity, messageHandler, String.valueOf(trainClassId));
                }

                break;
            case R.id.confirm_btn://确定按钮
                // Takes the category id from the filter levels as WebContentHelper reports it,
                // replacing any id set by onItemSelected, and gives it to the course fragment with
                // an empty second argument. This needs courseFragment to have been created by
                // initPagers.
                selectedCategoryId = WebContentHelper.getLastCheckedId(screenCategoryList);
                courseFragment.applyFilter(selectedCategoryId, "");
                drawerLayout.closeDrawer(Gravity.RIGHT);
                break;
            case R.id.reset_btn://重置按钮
                resetScreen();
                break;
            case R.id.right_main_layout:
            case R.id.linearDrawer:
                drawerLayout.closeDrawer(Gravity.RIGHT);
                break;
            case R.id.catalogue_train_schedule:
            case R.id.catalogue_train_notice:
            case R.id.catalogue_item1:
            case R.id.catalogue_item4:
            case R.id.catalogue_item5:
            case R.id.catalogue_item6:
            case R.id.catalogue_item7:
            case R.id.catalogue_item8:
            case R.id.catalogue_item9:
            case R.id.catalogue_item10:
            case R.id.catalogue_item11:
                // Each catalogue entry asks the overview fragment to scroll to the section for
                // that view id.
                detailFragment.scrollToCatalogueItem(view.getId());
                break;
            case R.id.cancel_btn:
                ApiRequests.unenrollClass(activity, messageHandler, String.valueOf(trainClassId));
                break;
        }
    }

    /**
     * Stores the class info for all later checks, shows its name as the title or the default title
     * when the name is blank, then refreshes the buttons.
     */
    public void setTrainInfo(TrainClassInfoBean trainClassInfo) {
        this.trainClassInfo = trainClassInfo;
        if (CommonUtils.isBlank(trainClassInfo.getName())) {
            titleTv.setText("培训班详情");
        } else {
            titleTv.setText(trainClassInfo.getName());
        }
        updateButtons();

    }

    private List<CategoryTreeBean> examCategories;
    private LRecyclerViewAdapter examLRecyclerAdapter;
    private CourseScreenSecondAdapter examScreenAdapter;

    /**
     * Sets up the exam status filter: a three-column grid of single-choice chips, led by 全部, which
     * starts checked and has an empty status code.
     */
    private void initExamFilter() {
        // Pull-to-refresh and load-more are both off, since the list is a fixed set of five chips.
        examRecycler.setPullRefreshEnabled(false);

        examScreenAdapter = new CourseScreenSecondAdapter(context);
        examRecycler.setLayoutManager(new GridLayoutManager(context, 3));
        examLRecyclerAdapter = new LRecyclerViewAdapter(examScreenAdapter);
        examRecycler.setAdapter(examLRecyclerAdapter);

        examRecycler.setLoadMoreEnabled(false);
        examCategories = new ArrayList<>();
        CategoryTreeBean bean = new CategoryTreeBean();
        bean.setName("未参加");
        bean.setCourseType("NT");

        CategoryTreeBean bean1 = new CategoryTreeBean();
        bean1.setName("考试中");
        bean1.setCourseType("NC");

        CategoryTreeBean bean2 = new CategoryTreeBean();
        bean2.setName("未通过");
        bean2.setCourseType("NP");

        CategoryTreeBean bean3 = new CategoryTreeBean();
        bean3.setName("通过");
        bean3.setCourseType("PS");

        CategoryTreeBean bean4 = new CategoryTreeBean();
        bean4.setName("全部");
        bean4.setCourseType("");
        bean4.setCheck(true);

        examCategories.add(bean4);
        examCategories.add(bean);
        examCategories.add(bean1);
        examCategories.add(bean2);
        examCategories.add(bean3);
        examScreenAdapter.setDataList(examCategories);
        //点击监听
        examLRecyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                for (int i = 0; i < examScreenAdapter.getDataList().size(); i++) {
                    if (i == position) {
                        if (examScreenAdapter.getDataList().get(position).isCheck()) {
                            examScreenAdapter.getDataList().get(position).setCheck(false);
                            examCourseType = "";
                        } else {
                            examScreenAdapter.getDataList().get(position).setCheck(true);
                            // 获得课程状态对应的参数
                            examCourseType = examScreenAdapter.getDataList().get(position).getCourseType();
                        }
                    } else {
                        examScreenAdapter.getDataList().get(i).setCheck(false);
                    }
                }
                examLRecyclerAdapter.notifyDataSetChanged();
            }
        });
        //重置按钮
        examResetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // 清空考试状态选择状态
                for (CategoryTreeBean treeBean : examScreenAdapter.getDataList()) {
                    if (treeBean.isCheck())
                        treeBean.setCheck(false);
                }
                examCourseType = "";
                examLRecyclerAdapter.notifyDataSetChanged();
            }
        });
        //确定按钮
        examConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //收起右侧筛选面板
                drawerLayout.closeDrawer(Gravity.RIGHT);
                // Applies the status to the exam tab after closing the drawer; examFragment is
                // only assigned when the exam tab was built.
                examFragment.applyFilter(examCourseType);
            }
        });
    }

    /**
     * Status code picked in the exam filter; "" when nothing or 全部 is chosen.
     */
    private String examCourseType = "";
    /**
     * Disabled state: not clickable, gray background, with the bean's button text.
     */
    private void setBuyButtonDisabled(String text) {
        buyNowBtn.setEnabled(false);
        buyNowBtnText.setText(text);
        buyNowBtn.setBackgroundColor(getResources().getColor(R.color.gray));
    }

    /**
     * Enabled state: clickable with a red background.
     */
    private void setBuyButtonEnabled(String text) {
        buyNowBtn.setEnabled(true);
        buyNowBtnText.setText(text);
        buyNowBtn.setBackgroundColor(getResources().getColor(R.color.red));
    }

    /**
     * Filter levels shown in the course drawer, one entry per tree level, with index 0 always the
     * top-level "分类" level.
     */
    private List<CategoryTreeListBean> screenCategoryList = new ArrayList<>();
    /**
     * Category id from the latest selection, or "" when cleared; the confirm button overwrites it
     * before use.
     */
    private String selectedCategoryId = "";
    private CourseScreenAdapter screenAdapter;

    /**
     * Only prepares the category list view; it stays empty until setClassification supplies
     * levels.
     */
    private void initScreenRecycler() {
        screenAdapter = new CourseScreenAdapter(activity);

        screenRecycler.setLayoutManager(new LinearLayoutManager(activity));
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(screenAdapter);
        screenRecycler.setAdapter(lRecyclerViewAdapter);
        screenRecycler.setPullRefreshEnabled(false);
    }

    private void resetScreen() {
        // categoryStatuses comes from setClassification; until then reset does nothing. The tree's
        // check marks are cleared in place.
        if (categoryStatuses == null) {
            return;
        }
        for (CategoryTreeBean treeBean1 : categoryStatuses) {
            treeBean1.setCheck(false);
        }
        selectedCategoryId = "";
        // The drawer returns to a single top level, so lower levels opened by earlier choices
        // disappear.
        screenCategoryList.clear();

        CategoryTreeListBean listBean1 = new CategoryTreeListBean();
        listBean1.setStatuses(categoryStatuses);
        listBean1.setLeftString("分类");
        screenCategoryList.add(listBean1);

        screenAdapter.setDataList(screenCategoryList);
    }

    /**
     * Starts the filter over at the top level and installs the selection rule, which keeps levels
     * up to the selected one, opens the chosen node's children as the next level and records its
     * id. E.g. with levels 0, 1 and 2 shown, checking an item in level 0 drops levels 1 and 2 and,
     * if the item has children, adds them as the new level 1.
     */
    public void setClassification(ClassificationBean data) {
        screenCategoryList.clear();
        categoryStatuses = data.getStatuses();
        CategoryTreeListBean listBean1 = new CategoryTreeListBean();
        listBean1.setStatuses(categoryStatuses);
        listBean1.setLeftString("分类");
        screenCategoryList.add(listBean1);

        screenAdapter.setDataList(screenCategoryList);

        screenAdapter.setOnItemSelectListener(new CourseScreenAdapter.OnItemSelectListener() {
            @Override
            public void onItemSelected(boolean isChecked, int position, int id) {
                // Levels below the one tapped belong to the old choice and are removed before any
                // new child level is added.
                removeCategoriesAfter(position);
                if (isChecked) {
                    findCategoryChildren(categoryStatuses, id);

                    selectedCategoryId = String.valueOf(id);
                } else {
                    // Unchecking clears the id, and the lower levels removed above are not
                    // restored.
                    selectedCategoryId = "";
                }
                screenAdapter.setDataList(screenCategoryList);
                Log.v("", "");
            }
        });
    }



    /**
     * Trims screenCategoryList to its first position + 1 entries. It removes the first index past
     * position and recurses until none is left. E.g. size 4 and position 1: index 2 is removed
     * twice, leaving size 2, and the outer loop then ends because the list is no longer longer
     * than position + 1.
     */
    private void removeCategoriesAfter(int position) {
        for (int i = 0; i < screenCategoryList.size(); i++) {
            if (i > position) {
                screenCategoryList.remove(i);
                removeCategoriesAfter(position);
            }
        }
    }

    /**
     * Depth-first search through the tree for the node with this id. Only nodes that report
     * children are compared, so choosing a leaf adds no level. On a match, the node's children are
     * added as a new level headed by its name, and this level of the search returns.
     */
    private void findCategoryChildren(List<CategoryTreeBean> statuses, int id) {
        for (int i = 0; i < statuses.size(); i++) {
            if (statuses.get(i).isHasChildren()) {
                if (id == statuses.get(i).getId()) {
                    if (statuses.get(i).isHasChildren()) {
                        CategoryTreeListBean listBean1 = new CategoryTreeListBean();
                        listBean1.setStatuses(statuses.get(i).getChildren().getStatuses());
                        listBean1.setLeftString(statuses.get(i).getName());

                        // 新添加的数据默认都是未选中状态，可能会有上一级选中保存的状态
                        for (CategoryTreeBean treeBean : listBean1.getStatuses()) {
                            treeBean.setCheck(false);
                        }
                        screenCategoryList.add(listBean1);
                    }
                    return;
                } else {
                    findCategoryChildren(statuses.get(i).getChildren().getStatuses(), id);
                }
            }
        }
    }

    /**
     * Reloads class info, banners and tabs, the same path as onLoadData.
     */
    @OnClick
    public void onClick() {
        loadTrainData();
    }

    /**
     * Fires three independent requests: class info and banners reply through messageHandler, and
     * the tab loader replies through its own listener, so their results can arrive in any order.
     */
    private void loadTrainData() {
        ApiRequests.loadClassInfo(activity, messageHandler, String.valueOf(trainClassId));
        ApiRequests.loadBanners2(activity, messageHandler, String.valueOf(trainClassId));
        trainClassLoader.loadAll();
    }

    /**
     * Toggles between the empty layout and the bottom bar; the tab content itself is not hidden
     * here.
     */
    private void showEmptyState(boolean empty) {
        if (empty) {
            bottomLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            bottomLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (null != data) {
            String from = data.getStringExtra("from");
            String content = data.getStringExtra("url");

            if ("QrCodeActivity".equals(from) && content != null) {
                // param format like this: classid:73175;signid:1492615492798;createDate:1492615500313
                List<String> params = Arrays.asList(content.split(";"));
                // The payload always carries the current class id as mobileClassId, next to
                // whatever classid, signid and createDate the scan supplied; keys absent from the
                // scan stay unset.
                SignBean trainSignBean = new SignBean();
                trainSignBean.setMobileClassId(String.valueOf(trainClassId));

                for (String param : params) {
                    // Each part is split at the first ':' and the value is taken at index 1. A
                    // part with no colon and unknown keys are ignored.
                    List<String> keyValue = Arrays.asList(param.split(":", 2));
                    if (keyValue.size() < 2) {
                        continue;
                    }
                    switch (CommonUtils.nullToEmpty(keyValue.get(0))) {
                        case "classid":
                            trainSignBean.setClassid(keyValue.get(1));
                            break;
                        case "signid":
                            trainSignBean.setSignid(keyValue.get(1));
                            break;
                        case "createDate":
                            trainSignBean.setCreateDate(keyValue.get(1));
                            break;
                    }
                }
                // The bean is serialized with fastjson and sent as the sign-in body, with the
                // reply going to messageHandler.
                String trainSignJson = com.alibaba.fastjson.JSON.toJSONString(trainSignBean);
                ApiRequests.signIn(activity, messageHandler, trainSignJson);
            }
        }
    }

    /**
     * Popup's unenroll entry, assigned in initFilterPopup.
     */
    private TextView nameTextView;
    /**
     * Popup's scan entry, assigned in initFilterPopup.
     */
    private TextView startTimeTextView;


    /**
     * Hides the unenroll entry in the popup, and hides the right icon as well when the scan entry
     * is gone too. INVISIBLE keeps the icon's space in the layout.
     */
    private void initFilterPopupState() {
        nameTextView.setVisibility(View.GONE);
        if (startTimeTextView.getVisibility() == View.GONE) {
            rightIcon.setVisibility(View.INVISIBLE);
        }
    }

    private void hideTitleRight() {
        titleRight.setVisibility(View.GONE);
    }

    private void showTitleRight() {
        titleRight.setVisibility(View.VISIBLE);
    }

    /**
     * Inflates the popup with no parent, binds its two entries, and builds it focusable and
     * dismissable by an outside touch, 90 dp wide and as tall as its content.
     */
    private void initFilterPopup() {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.popview_train_details_class_filter, null);
        nameTextView = (TextView) contentView.findViewById(R.id.name);
        startTimeTextView = (TextView) contentView.findViewById(R.id.start_time);

        bindPopupClicks(contentView);

        filterPopup = new CustomPopupWindow.PopupBuilder(activity)
                .setContentView(contentView)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .setSize(DensityUtils.dp2px(activity, 90), ViewGroup.LayoutParams.WRAP_CONTENT)
                .build();
    }

    /**
     * One listener serves both entries: it dismisses the popup, then unenrolls for the name entry
     * or starts the QR scan (request code 0) for the start-time entry.
     */
    private void bindPopupClicks(View contentView) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is created before filterPopup is assigned, so it reads the field
                // only when tapped and skips dismissal if it is still null.
                if (filterPopup != null)
                    filterPopup.dismiss();
                switch (v.getId()) {
                    case R.id.name:
                        ApiRequests.unenrollClass(activity, messageHandler, String.valueOf(trainClassId));
                        break;
                    case R.id.start_time:
                        IntentLauncher.startActivityForResult(activity, QrCodeActivity.class, 0);
                        break;
                }
            }
        };

        ButterKnife.findById(contentView, R.id.start_time).setOnClickListener(listener);
        ButterKnife.findById(contentView, R.id.name).setOnClickListener(listener);
    }

    /**
     * A closed enrollment becomes APPLIED (pending), an open one ENROLLED; any other type keeps
     * its status but the buttons are still refreshed. A null type is treated as "".
     */
    private void onEnrollSuccess() {
        if (CommonUtils.nullToEmpty(trainClassInfo.getEnrollType()).equals("CLOSED")) {
            trainClassInfo.setEnrollStatus("APPLIED");
            ToastUtils.showToast("已经提交报名申请！");
        } else if (CommonUtils.nullToEmpty(trainClassInfo.getEnrollType()).equals("OPEN")) {
            trainClassInfo.setEnrollStatus("ENROLLED");
            ToastUtils.showToast("培训班报名成功！");
        }
        updateButtons();
    }

    private void onCancelEnrollSuccess() {
        trainClassInfo.setEnrollStatus("NOT_ENROLLED");
        ToastUtils.showToast("取消报名成功！");
        updateButtons();
    }

    /**
     * InitCustomData runs first on every call, before the flags and button text are read from the
     * bean. Sign-in shows only when playing is allowed and the launch was not from the archive.
     */
    private void updateButtons() {
        trainClassInfo.InitCustomData();

        if (trainClassInfo.isCanPlayNow() && !fromArchive) {
            showTitleRight();
        } else {
            hideTitleRight();
        }

        if (trainClassInfo.isCanClicked()) {
            setBuyButtonEnabled(trainClassInfo.getBtnText());
        } else {
            setBuyButtonDisabled(trainClassInfo.getBtnText());
        }

        if (trainClassInfo.isShowCancelBt()) {
            cancelBtn.setVisibility(View.VISIBLE);
        } else {
            cancelBtn.setVisibility(View.GONE);
        }
    }

    /**
     * For tab entry: playing must be allowed and the class must have begun; on either failure the
     * bean's reason is toasted and false returned.
     */
    public boolean canPlayNowForTab() {
        if (!trainClassInfo.isCanPlayNow()) {
            ToastUtils.showToast(trainClassInfo.getCantLearnReason());
            return false;
        }
        if (!trainClassInfo.isBegin()) {
            ToastUtils.showToast(trainClassInfo.getCantLearnReason());
            return false;
        }
        return true;
    }
    /**
     * Stricter than canPlayNowForTab: the class must also not be over, so a finished class refuses
     * further learning with the same toasted reason.
     */
    public boolean canContinueLearning() {
        if (!trainClassInfo.isCanPlayNow()) {
            ToastUtils.showToast(trainClassInfo.getCantLearnReason());
            return false;
        }
        if (!trainClassInfo.isBegin() || trainClassInfo.isOver()) {
            ToastUtils.showToast(trainClassInfo.getCantLearnReason());
            return false;
        }
        return true;
    }
    /**
     * Weakest check: only the play-now flag is tested, with no start or end condition.
     */
    public boolean canPlayNow() {
        if (!trainClassInfo.isCanPlayNow()) {
            ToastUtils.showToast(trainClassInfo.getCantLearnReason());
            return false;
        }

        return true;
    }
}
