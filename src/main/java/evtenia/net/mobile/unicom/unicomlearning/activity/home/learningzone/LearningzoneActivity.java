/*
 * Runs the learning-zone screen: a five-page ViewPager of fragments under a tab strip, plus a
 * right-side drawer that holds either a course filter or an exam filter, depending on the current
 * page. onLoad builds the pages, the tabs, the drawer lock and both filters. onLoadData passes
 * handler to ApiRequests.loadClassification, and handler's what-7 branch feeds showClassification,
 * which fills the category levels of the course filter. The course filter's state lives in
 * screenLists, selectedId and the footer's checked course types, and confirm_btn hands it to
 * courseFragment.setFilter. The exam filter keeps one status in selectedCourseType for
 * examFragment.filterByStatus.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.learningzone;

import android.content.Context;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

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
import evtenia.net.mobile.unicom.unicomlearning.activity.course.adapter.CourseScreenAdapter;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.adapter.CourseScreenSecondAdapter;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.learningzone.fragment.LearningAssessFragment;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.learningzone.fragment.LearningExamFragment;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.learningzone.fragment.LearningZoneCourseFragment;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.learningzone.fragment.LearningZoneDataFragment;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.learningzone.fragment.LearningzoneFragment;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.PagerBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CategoryTreeBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CategoryTreeListBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.ClassificationBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.view.AdvViewPager;
import evtenia.net.mobile.unicom.unicomlearning.view.MySimplePagerTitleView;
import evtenia.net.mobile.unicom.unicomlearning.view.countdownview.CountDownView;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.MyLRecyclerView;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.NestedRecyclerView;

/**
 * 学习专区
 */
public class LearningzoneActivity extends BaseActivity {

    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.m_tb_text)
    TextView mTbText;
    @BindView(R.id.m_tb_img)
    ImageView mTbImg;
    @BindView(R.id.m_tb_right_text)
    TextView mTbRightText;

    @BindView(R.id.countDownview)
    CountDownView countDownview;
    @BindView(R.id.tb_img)
    ImageView tbImg;
    @BindView(R.id.tb_text)
    TextView tbText;
    @BindView(R.id.tb_right_text)
    TextView tbRightText;
    @BindView(R.id.tight_text_layout)
    LinearLayout tightTextLayout;

    @BindView(R.id.view_pager)
    AdvViewPager mViewPager;
    @BindView(R.id.magic_indicator1)
    MagicIndicator magicIndicator;

    /**
     * The pager adapter and the tab navigator both read this list, so its order sets both page
     * order and title order. initPagers must fill it before initViewPager builds either adapter.
     */
    private List<PagerBean> pagerBeans = new ArrayList<>();

    private LearningzoneFragment mLearningZoneFragment;

    @BindView(R.id.toolbar_tpye1)
    LinearLayout toolbarTpye1;

    @BindView(R.id.overview_screen)
    RelativeLayout overview_screen;

    //filter course
    @BindView(R.id.right_main_layout)
    RelativeLayout rightMainLayout;
    @BindView(R.id.classify_layout)
    LinearLayout classifyLayout;
    @BindView(R.id.exam_classify_layout)
    LinearLayout examClassifyLayout;
    @BindView(R.id.screen_layout)
    LinearLayout screenLayout;
    @BindView(R.id.screen_recycler)
    NestedRecyclerView screenRecycler;
    @BindView(R.id.exam_recycler)
    NestedRecyclerView examRecycler;
    @BindView(R.id.reset_btn)
    Button resetBtn;
    @BindView(R.id.confirm_btn)
    Button confirmBtn;
    @BindView(R.id.exam_reset_btn)
    Button examResetBtn;
    @BindView(R.id.exam_confirm_btn)
    Button examConfirmBtn;
    /**
     * The handler is created on the thread that constructs the activity, so handleMessage runs
     * there too. Only messages whose what is 7 are acted on, and their obj is cast to
     * ClassificationBean; all other messages are ignored.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 7) {
                ClassificationBean page = (ClassificationBean) msg.obj;
                showClassification(page);
                Log.v("", "");
            }
        }
    };
    /**
     * Root level of the course category tree, set only by showClassification and null until then.
     * addChildScreens always starts its search from here.
     */
    private ArrayList<CategoryTreeBean> classifications;
    /**
     * Status code of the one checked exam item. It is empty when nothing is checked, and also when
     * 全部 is checked, because that item's course type is empty.
     */
    private String selectedCourseType = "";
    private List<CategoryTreeBean> footerCategories;
    private NestedRecyclerView childRecycler;
    private LRecyclerViewAdapter footerWrapperAdapter;
    private CourseScreenSecondAdapter footerSecondAdapter;
    private CourseScreenSecondAdapter examSecondAdapter;
    private LRecyclerViewAdapter examWrapperAdapter;

    private CourseScreenAdapter screenAdapter;
    private int selectedPosition = -1;
    /**
     * One entry per visible level of the course category filter. Index 0 is the root 分类 level, and
     * each later index holds the children of the category picked in the level before it.
     */
    private List<CategoryTreeListBean> screenLists = new ArrayList<>();
    /**
     * Id of the last picked category as a string, or empty; it is passed unchanged to
     * courseFragment.setFilter.
     */
    private String selectedId = "";
    private List<CategoryTreeBean> examCategories;

    private LearningZoneCourseFragment courseFragment;
    @BindView(R.id.linearDrawer)
    LinearLayout linearDrawer;
    private LearningExamFragment examFragment;
    /**
     * Zero until onLoad sets it; read through getPageId.
     */
    private long pageId;

    @BindView(R.id.access_img)
    ImageView accessImg;
    @BindView(R.id.access_layout)
    LinearLayout accessLayout;
    @BindView(R.id.access_right_tv)
    TextView accessRightTv;
    @BindView(R.id.access_tv)
    TextView accessTv;
    @BindView(R.id.banner_layout)
    RelativeLayout bannerLayout;
    @BindView(R.id.catalogue_layout)
    LinearLayout catalogueLayout;
    @BindView(R.id.course_img)
    ImageView courseImg;
    @BindView(R.id.course_layout)
    LinearLayout courseLayout;
    @BindView(R.id.course_state_img)
    ImageView courseStateImg;
    @BindView(R.id.course_state_recyclerview)
    MyLRecyclerView courseStateRecyclerview;
    @BindView(R.id.course_state_right_tv)
    TextView courseStateRightTv;
    @BindView(R.id.course_type_img)
    ImageView courseTypeImg;
    @BindView(R.id.course_type_recyclerview)
    MyLRecyclerView courseTypeRecyclerview;
    @BindView(R.id.course_type_right_tv)
    TextView courseTypeRightTv;
    @BindView(R.id.course_video_img)
    ImageView courseVideoImg;
    @BindView(R.id.course_video_recyclerview)
    MyLRecyclerView courseVideoRecyclerview;
    @BindView(R.id.course_video_right_tv)
    TextView courseVideoRightTv;
    @BindView(R.id.direction_img)
    ImageView directionImg;
    @BindView(R.id.direction_layout)
    LinearLayout directionLayout;
    @BindView(R.id.direction_right_tv)
    TextView directionRightTv;
    @BindView(R.id.direction_tv)
    TextView directionTv;
    @BindView(R.id.enroll_count)
    TextView enrollCount;
    @BindView(R.id.hd_img)
    ImageView hdImg;
    @BindView(R.id.inside_screen_layout)
    LinearLayout insideScreenLayout;
    @BindView(R.id.live_content_layout)
    LinearLayout liveContentLayout;
    @BindView(R.id.m_access_img)
    ImageView mAccessImg;
    @BindView(R.id.m_access_layout)
    LinearLayout mAccessLayout;
    @BindView(R.id.m_access_right_tv)
    TextView mAccessRightTv;
    @BindView(R.id.m_access_tv)
    TextView mAccessTv;
    @BindView(R.id.m_direction_img)
    ImageView mDirectionImg;
    @BindView(R.id.m_direction_layout)
    LinearLayout mDirectionLayout;
    @BindView(R.id.m_direction_right_tv)
    TextView mDirectionRightTv;
    @BindView(R.id.m_direction_tv)
    TextView mDirectionTv;
    @BindView(R.id.m_right_access_recycler_classify)
    RecyclerView mRightAccessRecyclerClassify;
    @BindView(R.id.m_right_recyclerview_course)
    RecyclerView mRightRecyclerviewCourse;
    @BindView(R.id.m_right_recyclerview_direction)
    RecyclerView mRightRecyclerviewDirection;
    @BindView(R.id.main_layout)
    LinearLayout mainLayout;
    @BindView(R.id.open_vip_btn)
    TextView openVipBtn;
    @BindView(R.id.outside_screen_layout)
    LinearLayout outsideScreenLayout;
    @BindView(R.id.player_content_layout)
    LinearLayout playerContentLayout;
    @BindView(R.id.player_img)
    ImageView playerImg;
    @BindView(R.id.praise_count)
    TextView praiseCount;
    @BindView(R.id.right_access_recycler_classify)
    RecyclerView rightAccessRecyclerClassify;
    @BindView(R.id.right_recyclerview_course)
    RecyclerView rightRecyclerviewCourse;
    @BindView(R.id.right_recyclerview_direction)
    RecyclerView rightRecyclerviewDirection;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.view_count)
    TextView viewCount;

    /**
     * Clears and refills pagerBeans with five pages in fixed order: overview, course, exam,
     * assessment, data. Positions 0, 1 and 2 matter because onPageSelected picks the overview,
     * course or exam panel by those numbers, so reordering pages means updating that switch.
     * courseFragment and examFragment are kept as fields so the filter confirm buttons can reach
     * them.
     */
    private void initPagers() {
        pagerBeans.clear();

        PagerBean bean1 = new PagerBean();

        mLearningZoneFragment = new LearningzoneFragment();
        bean1.setFragment(mLearningZoneFragment);
        bean1.setTitleStr("学习专区");

        pagerBeans.add(bean1);

        PagerBean bean2 = new PagerBean();

        courseFragment = new LearningZoneCourseFragment();
        bean2.setFragment(courseFragment);
        bean2.setTitleStr("课程");

        pagerBeans.add(bean2);

        PagerBean bean3 = new PagerBean();

        examFragment = new LearningExamFragment();
        bean3.setFragment(examFragment);
        bean3.setTitleStr("考试");

        pagerBeans.add(bean3);

        PagerBean bean4 = new PagerBean();

        LearningAssessFragment mLearningAssessFragment = new LearningAssessFragment();
        bean4.setFragment(mLearningAssessFragment);
        bean4.setTitleStr("调查评估");

        pagerBeans.add(bean4);

        PagerBean bean5 = new PagerBean();

        LearningZoneDataFragment mLearningDataFragment = new LearningZoneDataFragment();
        bean5.setFragment(mLearningDataFragment);
        bean5.setTitleStr("资料");

        pagerBeans.add(bean5);

    }

    /**
     * Wires the pager and the tab strip to the same pagerBeans list, so both show the same count
     * and order. ViewPagerHelper.bind makes the indicator follow swipes, and each title's click
     * listener moves the pager, so the two stay in sync both ways.
     */
    private void initViewPager() {

        FragmentPagerAdapter mAdapter = new FragmentPagerAdapter(this.getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                return pagerBeans.get(position).getFragment();
            }

            @Override
            public int getCount() {
                return pagerBeans.size();
            }
        };
        mViewPager.setAdapter(mAdapter);
        // On each page change the three filter panels are hidden first, then at most one is shown:
        // position 0 shows overview_screen, 1 courseScreen and 2 examScreen. Positions 3 and 4
        // fall to default and leave all three hidden.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                courseScreen.setVisibility(View.GONE);
                examScreen.setVisibility(View.GONE);
                overview_screen.setVisibility(View.GONE);
                switch (position) {
                    case 0:
                        overview_screen.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        courseScreen.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        examScreen.setVisibility(View.VISIBLE);
                        break;

                    default:
                        break;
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
                return pagerBeans == null ? 0 : pagerBeans.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                MySimplePagerTitleView simplePagerTitleView = new MySimplePagerTitleView(context);
                simplePagerTitleView.setText(pagerBeans.get(index).getTitleStr());
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.text_3b3b3b));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.main_color_red));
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
        // Adjust mode spreads the titles across the strip's width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);

        ViewPagerHelper.bind(magicIndicator, mViewPager);
        // With a limit of 5 and only five pages, every page stays within range of whichever page
        // is current. No fragment is dropped on a swipe, so courseFragment and examFragment keep
        // their views while the filters call into them.
        mViewPager.setOffscreenPageLimit(5);
    }


    @Override
    @OnClick({R.id.back, R.id.right_main_layout, R.id.linearDrawer, R.id.reset_btn, R.id.confirm_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.reset_btn:
                resetFilter();
                break;
            case R.id.confirm_btn:
                // Builds a comma-separated list of checked footer course types with a trailing
                // comma. For example, with 在线学习 and 直播 checked it becomes "ONLINE,LIVE,", and with
                // none checked it stays empty. footerSecondAdapter comes from createFooterView, so
                // initScreen must have run first.
                String statuses = "";
                for (CategoryTreeBean categoryTreeBean : footerSecondAdapter.getDataList()) {
                    if (categoryTreeBean.isCheck()) {
                        statuses = statuses + categoryTreeBean.getCourseType() + ",";
                    }
                }
                // The filter is applied before the drawer closes; selectedId is empty when no
                // category is picked.
                courseFragment.setFilter(selectedId, statuses);
                drawerLayout.closeDrawer(Gravity.RIGHT);
                break;
            case R.id.right_main_layout:
                drawerLayout.closeDrawer(Gravity.RIGHT);
                break;
            case R.id.linearDrawer:
                drawerLayout.closeDrawer(Gravity.RIGHT);
                break;
            default:
                break;
        }
    }

    public long getPageId() {
        return pageId;
    }

    /**
     * Order matters here. initPagers must fill pagerBeans before initViewPager builds adapters
     * over it, and initScreen creates screenAdapter and footerSecondAdapter, which
     * showClassification, resetFilter and confirm_btn use. The overview panel starts visible to
     * match page 0, where the pager starts.
     */
    @Override
    public void onLoad() {
        titleTv.setText("学习专区");
        pageId = 166009L;
        initPagers();
        initViewPager();
        initDrawer();
        initExamScreen();
        courseScreen.setVisibility(View.GONE);
        examScreen.setVisibility(View.GONE);
        overview_screen.setVisibility(View.VISIBLE);
        initScreen();

    }

    /**
     * While locked closed, the drawer cannot be opened by a swipe. Once opened it is unlocked so a
     * swipe can shut it, and on close it is locked again, so the cycle repeats for every opening.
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
     * The result is not returned here. The handler passed in is the one whose what-7 branch calls
     * showClassification, and classifications stays null until that happens.
     */
    @Override
    public void onLoadData() {
        ApiRequests.loadClassification(activity, handler, "course", "");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_learningzone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @BindView(R.id.catalogue_item1)
    TextView catalogueItem1;
    @BindView(R.id.catalogue_item2)
    TextView catalogueItem2;
    @BindView(R.id.catalogue_item3)
    TextView catalogueItem3;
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
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.ctlayout)
    CollapsingToolbarLayout ctlayout;
    @BindView(R.id.course_screen)
    RelativeLayout courseScreen;


    /**
     * Sets up the exam filter as a three-column grid of five status items with single choice. The
     * choice is kept in selectedCourseType and sent to examFragment only when exam_confirm_btn is
     * pressed.
     */
    private void initExamScreen() {
        examRecycler.setPullRefreshEnabled(false);
        examSecondAdapter = new CourseScreenSecondAdapter(context);
        examRecycler.setLayoutManager(new GridLayoutManager(context, 3));
        examWrapperAdapter = new LRecyclerViewAdapter(examSecondAdapter);
        examRecycler.setAdapter(examWrapperAdapter);
        examRecycler.setLoadMoreEnabled(false);
        //创建adapter
        examCategories = new ArrayList<>();
        CategoryTreeBean categoryTreeBean1 = new CategoryTreeBean();
        categoryTreeBean1.setName("未参加");
        categoryTreeBean1.setCourseType("NT");

        CategoryTreeBean categoryTreeBean2 = new CategoryTreeBean();
        categoryTreeBean2.setName("考试中");
        categoryTreeBean2.setCourseType("NC");

        CategoryTreeBean categoryTreeBean3 = new CategoryTreeBean();
        categoryTreeBean3.setName("未通过");
        categoryTreeBean3.setCourseType("NP");

        CategoryTreeBean categoryTreeBean4 = new CategoryTreeBean();
        categoryTreeBean4.setName("通过");
        categoryTreeBean4.setCourseType("PS");

        CategoryTreeBean categoryTreeBean5 = new CategoryTreeBean();
        categoryTreeBean5.setName("全部");
        categoryTreeBean5.setCourseType("");

        // 全部 is added first so it fills the first grid cell. Its empty course type gives the same
        // selectedCourseType as choosing no status at all.
        examCategories.add(categoryTreeBean5);
        examCategories.add(categoryTreeBean1);
        examCategories.add(categoryTreeBean2);
        examCategories.add(categoryTreeBean3);
        examCategories.add(categoryTreeBean4);

        examSecondAdapter.setDataList(examCategories);

        examWrapperAdapter.setOnItemClickListener(new com.github.jdsjlzx.interfaces.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Single choice: the tapped item toggles and every other item is unchecked.
                // Tapping 考试中 at position 2 checks it and sets selectedCourseType to "NC"; tapping
                // it again unchecks it and clears selectedCourseType.
                for (int i = 0; i < examSecondAdapter.getDataList().size(); i++) {
                    if (i == position) {
                        if (examSecondAdapter.getDataList().get(position).isCheck()) {
                            examSecondAdapter.getDataList().get(position).setCheck(false);
                            selectedCourseType = "";
                        } else {
                            examSecondAdapter.getDataList().get(position).setCheck(true);
                            selectedCourseType = examSecondAdapter.getDataList().get(position).getCourseType();
                        }
                    } else {
                        examSecondAdapter.getDataList().get(i).setCheck(false);
                    }
                }
                examWrapperAdapter.notifyDataSetChanged();
            }
        });
        // Clears the checks and the chosen status but does not call examFragment; the cleared
        // status is sent only on the next confirm.
        examResetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (CategoryTreeBean categoryTreeBean : examSecondAdapter.getDataList()) {
                    if (categoryTreeBean.isCheck()) {
                        categoryTreeBean.setCheck(false);
                    }
                }
                selectedCourseType = "";
                examWrapperAdapter.notifyDataSetChanged();
            }
        });
        examConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawer(Gravity.RIGHT);
                examFragment.filterByStatus(selectedCourseType);
            }
        });
    }

    @BindView(R.id.exam_screen)
    RelativeLayout examScreen;

    /**
     * Builds the course filter list. The footer from createFooterView carries the course-type
     * grid, and screenAdapter gets its rows from screenLists through showClassification and
     * resetFilter. Pull-to-refresh is turned off.
     */
    private void initScreen() {
        screenAdapter = new CourseScreenAdapter(activity);
        screenRecycler.setLayoutManager(new LinearLayoutManager(activity));
        LRecyclerViewAdapter wrapperAdapter = new LRecyclerViewAdapter(screenAdapter);
        screenRecycler.setAdapter(wrapperAdapter);
        wrapperAdapter.addFooterView(createFooterView());
        screenRecycler.setPullRefreshEnabled(false);
    }

    /**
     * Inflates the footer against the content view only to get its layout params. attachToRoot is
     * false, so the view is attached only when the wrapper adds it as a footer. This method also
     * creates footerSecondAdapter and footerWrapperAdapter, which confirm_btn and resetFilter read
     * later.
     */
    private View createFooterView() {
        View view = LayoutInflater.from(this).inflate(R.layout.screen_footerview, (ViewGroup) findViewById(android.R.id.content), false);
        childRecycler = (NestedRecyclerView) view.findViewById(R.id.child_recycler);
        footerSecondAdapter = new CourseScreenSecondAdapter(context);
        childRecycler.setLayoutManager(new GridLayoutManager(context, 3));
        footerWrapperAdapter = new LRecyclerViewAdapter(footerSecondAdapter);
        childRecycler.setAdapter(footerWrapperAdapter);
        childRecycler.setLoadMoreEnabled(false);
        //创建adapter
        footerCategories = new ArrayList<>();
        CategoryTreeBean categoryTreeBean1 = new CategoryTreeBean();
        categoryTreeBean1.setName("在线学习");
        categoryTreeBean1.setCourseType("ONLINE");

        CategoryTreeBean categoryTreeBean3 = new CategoryTreeBean();
        categoryTreeBean3.setName("面授培训");
        categoryTreeBean3.setCourseType("OFFLINE");

        CategoryTreeBean categoryTreeBean4 = new CategoryTreeBean();
        categoryTreeBean4.setName("直播");
        categoryTreeBean4.setCourseType("LIVE");

        footerCategories.add(categoryTreeBean1);
        footerCategories.add(categoryTreeBean3);
        footerCategories.add(categoryTreeBean4);
        footerSecondAdapter.setDataList(footerCategories);

        footerWrapperAdapter.setOnItemClickListener(new com.github.jdsjlzx.interfaces.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Multi-choice, unlike the exam grid: only the tapped item toggles and the others
                // keep their state, so several course types can be checked at once.
                for (int i = 0; i < footerSecondAdapter.getDataList().size(); i++) {
                    if (i == position) {
                        if (footerSecondAdapter.getDataList().get(position).isCheck()) {
                            footerSecondAdapter.getDataList().get(position).setCheck(false);
                        } else {
                            footerSecondAdapter.getDataList().get(position).setCheck(true);
                        }
                    }
                }
                footerWrapperAdapter.notifyDataSetChanged();
            }
        });
        return view;
    }

    /**
     * Does nothing until showClassification has set classifications. It collapses the filter back
     * to the root level and clears every root check and course-type check.
     */
    private void resetFilter() {
        if (classifications == null) {
            return;
        }
        for (CategoryTreeBean categoryTreeBean : classifications) {
            categoryTreeBean.setCheck(false);
        }
        for (CategoryTreeBean categoryTreeBean : footerSecondAdapter.getDataList()) {
            categoryTreeBean.setCheck(false);
        }
        // Clearing selectedId means the next confirm sends no category. Deeper levels are dropped
        // rather than unchecked, and addChildScreens unchecks a level's items whenever it builds
        // that level again.
        selectedId = "";
        screenLists.clear();
        CategoryTreeListBean categoryTreeListBean = new CategoryTreeListBean();
        categoryTreeListBean.setStatuses(classifications);
        categoryTreeListBean.setLeftString("分类");
        screenLists.add(categoryTreeListBean);
        screenAdapter.setDataList(screenLists);
        // Only the footer wrapper is notified here; the rebuilt root list reaches screenAdapter
        // through setDataList.
        footerWrapperAdapter.notifyDataSetChanged();
    }

    /**
     * Resets the filter to a single root level labelled 分类 that holds the response's statuses, and
     * stores them as classifications for later tree searches. The listener installed here rebuilds
     * deeper levels on each pick: levels after the picked one are dropped, and if the item became
     * selected, a new level with its children is appended.
     */
    public void showClassification(ClassificationBean page) {
        screenLists.clear();
        classifications = page.getStatuses();
        CategoryTreeListBean categoryTreeListBean = new CategoryTreeListBean();
        categoryTreeListBean.setStatuses(classifications);
        categoryTreeListBean.setLeftString("分类");
        screenLists.add(categoryTreeListBean);
        screenAdapter.setDataList(screenLists);

        screenAdapter.setOnItemSelectListener(new CourseScreenAdapter.OnItemSelectListener() {
            @Override
            public void onItemSelected(boolean isSelected, int position, int categorydId) {
                removeScreensAfter(position);
                if (isSelected) {
                    addChildScreens(classifications, categorydId);
                    selectedId = categorydId + "";
                } else {
                    selectedId = "";
                }
                screenAdapter.setDataList(screenLists);
                Log.v("", "");
            }
        });
    }

    /**
     * Keeps entries 0 through position and removes everything after. Each removal recurses, so the
     * shifted indices are scanned again. For size 3 and position 0, index 1 is removed twice in
     * nested calls, and the outer loop then stops at the shorter list, leaving one entry. A
     * position at or past the last index removes nothing.
     */
    private void removeScreensAfter(int position) {
        for (int i = 0; i < screenLists.size(); i++) {
            if (i > position) {
                screenLists.remove(i);
                removeScreensAfter(position);
            }
        }
    }

    /**
     * Depth-first search from the given level for the category whose id matches, looking only at
     * items that have children, so a matching leaf adds nothing. When found, it appends one level
     * labelled with that category's name, holding its children all unchecked, and returns from
     * that call. Callers higher up keep looping over their remaining items.
     */
    private void addChildScreens(List<CategoryTreeBean> categoryTreeBeans, int id) {
        for (int i = 0; i < categoryTreeBeans.size(); i++) {
            if (categoryTreeBeans.get(i).isHasChildren()) {
                if (id == categoryTreeBeans.get(i).getId()) {
                    if (categoryTreeBeans.get(i).isHasChildren()) {
                        CategoryTreeListBean categoryTreeListBean = new CategoryTreeListBean();
                        categoryTreeListBean.setStatuses(categoryTreeBeans.get(i).getChildren().getStatuses());
                        categoryTreeListBean.setLeftString(categoryTreeBeans.get(i).getName());
                        for (CategoryTreeBean categoryTreeBean : categoryTreeListBean.getStatuses()) {
                            categoryTreeBean.setCheck(false);
                        }
                        screenLists.add(categoryTreeListBean);
                    }
                    return;
                }
                // Not a match: descend into this item's children before moving on to its next
                // sibling.
                addChildScreens(categoryTreeBeans.get(i).getChildren().getStatuses(), id);
            }
        }
    }
}
