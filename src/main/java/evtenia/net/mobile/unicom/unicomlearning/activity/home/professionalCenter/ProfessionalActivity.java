/*
 * Runs a screen with a banner carousel, a four-tab ViewPager with a MagicIndicator title strip,
 * and a right-side filter drawer. onLoad builds the pages, wires the pager and the indicator, sets
 * the drawer's lock behaviour, and builds the exam-status grid and the classification filter list.
 * loadData then requests banners and the classification tree. Their replies arrive on
 * messageHandler, keyed by message code, and fill the carousel and the first filter level. Filter
 * state is kept in fields shared by several listeners: screenLevels holds one list per depth of
 * the category tree, selectedCourseType and selectedExamType hold the current picks, and the
 * footer grid's check flags are read when the confirm button is pressed.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.professionalCenter;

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
import evtenia.net.mobile.unicom.unicomlearning.activity.home.learningzone.fragment.LearningZoneCourseFragment;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.professionalCenter.fragment.ProfessionalCourseFragment;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.professionalCenter.fragment.ProfessionalExamFragment;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.professionalCenter.fragment.TeachingMaterialFragment;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.PagerBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CategoryTreeBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CategoryTreeListBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.ClassificationBean;
import evtenia.net.mobile.unicom.unicomlearning.model.professional.PublishBannerBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;
import evtenia.net.mobile.unicom.unicomlearning.view.AdvViewPager;
import evtenia.net.mobile.unicom.unicomlearning.view.ImageCycleView;
import evtenia.net.mobile.unicom.unicomlearning.view.MySimplePagerTitleView;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.MyLRecyclerView;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.NestedRecyclerView;

import com.github.jdsjlzx.interfaces.OnItemClickListener;

/**
 * activity, context, showToast and isFlagged are used below but not declared in this class, so
 * they are inherited from BaseActivity.
 */
public class ProfessionalActivity extends BaseActivity {


    @BindView(R.id.title_tv_type5)
    TextView titleTv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.m_tb_img)
    ImageView mTbImg;
    @BindView(R.id.m_tb_text)
    TextView mTbText;
    @BindView(R.id.m_tb_right_text)
    TextView mTbRightText;
    @BindView(R.id.m_direction_layout)
    LinearLayout mDirectionLayout;
    @BindView(R.id.m_direction_img)
    ImageView mDirectionImg;
    @BindView(R.id.m_direction_tv)
    TextView mDirectionTv;
    @BindView(R.id.m_direction_right_tv)
    TextView mDirectionRightTv;
    @BindView(R.id.m_access_layout)
    LinearLayout mAccessLayout;
    @BindView(R.id.m_access_img)
    ImageView mAccessImg;
    @BindView(R.id.m_access_tv)
    TextView mAccessTv;
    @BindView(R.id.m_access_right_tv)
    TextView mAccessRightTv;
    @BindView(R.id.m_right_recyclerview_direction)
    RecyclerView mRightRecyclerviewDirection;
    @BindView(R.id.m_right_recyclerview_course)
    RecyclerView mRightRecyclerviewCourse;
    @BindView(R.id.banner)
    ImageCycleView mImageCycleView;
    @BindView(R.id.view_pager)
    AdvViewPager mViewPager;
    @BindView(R.id.m_right_access_recycler_classify)
    RecyclerView mRightAccessRecyclerClassify;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.ctlayout)
    CollapsingToolbarLayout ctlayout;
    @BindView(R.id.banner_layout)
    RelativeLayout bannerLayout;
    @BindView(R.id.main_layout)
    LinearLayout mainLayout;
    @BindView(R.id.view_count)
    TextView viewCount;
    @BindView(R.id.enroll_count)
    TextView enrollCount;
    @BindView(R.id.praise_count)
    ImageView praiseCount;

    /**
     * Top-level category list from the latest classification reply; it stays null until that reply
     * arrives, and resetScreen does nothing while it is null.
     */
    private ArrayList<CategoryTreeBean> statuses;
    /**
     * Replaced wholesale by each banner reply in messageHandler.
     */
    private List<PublishBannerBean> publishBanners = new ArrayList<>();
    /**
     * Rebuilt from publishBanners on each non-empty banner reply; its items are passed on to the
     * carousel.
     */
    private List<ImageCycleView.ImageItem> cycleItems = new ArrayList<>();
    /**
     * List order is the tab order: index 0 to 3 is what both pager adapters and onPageSelected use
     * as the position.
     */
    private List<PagerBean> pagerBeans = new ArrayList<>();
    /**
     * The confirm branch of onClick passes the course filter to this fragment only when the field
     * is non-null.
     */
    private LearningZoneCourseFragment learningZoneCourseFragment;
    private TeachingMaterialFragment teachingMaterialFragment;
    private ProfessionalCourseFragment professionalCourseFragment;

    /**
     * Clears the list first so that a second call rebuilds the four tabs instead of appending four
     * more. Tabs 0 and 2 keep their fragments in fields; tabs 1 and 3 get fragments that are not
     * kept anywhere else.
     */
    private void initPagerBeans() {
        // 页面列表集合，添加页面
        pagerBeans.clear();
        PagerBean pagerBean1 = new PagerBean();
        teachingMaterialFragment = new TeachingMaterialFragment();
        Bundle bundle1 = new Bundle();
        pagerBean1.setFragment(teachingMaterialFragment);
        pagerBean1.setTitleStr("教材");
        pagerBeans.add(pagerBean1);
        PagerBean pagerBean2 = new PagerBean();
        pagerBean2.setFragment(new TeachingMaterialFragment());
        pagerBean2.setTitleStr("题库");
        pagerBeans.add(pagerBean2);
        PagerBean pagerBean3 = new PagerBean();
        professionalCourseFragment = new ProfessionalCourseFragment();
        pagerBean3.setFragment(professionalCourseFragment);
        pagerBean3.setTitleStr("课程");
        pagerBeans.add(pagerBean3);
        PagerBean pagerBean4 = new PagerBean();
        pagerBean4.setFragment(new ProfessionalExamFragment());
        pagerBean4.setTitleStr("模拟考试");
        pagerBeans.add(pagerBean4);
    }

    private void initViewPager() {
        // Returns the fragment that was already built in pagerBeans instead of creating one, so
        // the pager always shows the same instances that the fields point to.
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

        // A page change hides all three screen panels and then shows one of them for the selected
        // tab.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Hides all panels first so that at most one is visible. Every case from 0 to 3
                // shows courseScreen, so after any page change examScreen and overview_screen stay
                // hidden; overview_screen is shown only by onLoad.
                courseScreen.setVisibility(View.GONE);
                examScreen.setVisibility(View.GONE);
                overview_screen.setVisibility(View.GONE);
                switch (i) {
                    case 0:
                        courseScreen.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        courseScreen.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        courseScreen.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        courseScreen.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // The navigator's title count is 0 when pagerBeans is null, and its size otherwise.
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return pagerBeans == null ? 0 : pagerBeans.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Builds one title per tab, coloured grey when idle and red when selected. The
                // final index is captured so that a tap on the title opens that page.
                MySimplePagerTitleView commonPagerTitleView = new MySimplePagerTitleView(context);
                commonPagerTitleView.setText(pagerBeans.get(index).getTitleStr());
                commonPagerTitleView.setNormalColor(getResources().getColor(R.color.text_3b3b3b));
                commonPagerTitleView.setSelectedColor(getResources().getColor(R.color.main_color_red));
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // A red underline sized to the title text (wrap-content mode) marks the current
                // tab.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.main_color_red));
                return indicator;
            }
        });
        // Adjust mode spreads the four titles across the full width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        // Binding forwards the pager's scroll and selection events to the indicator, so the title
        // strip tracks swipes as well as taps.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
        // A limit of 5 is larger than the four pages, so every tab fragment stays created and none
        // is torn down when the user switches tabs.
        mViewPager.setOffscreenPageLimit(5);
    }


    /**
     * Receives the results of the ApiRequests calls. Code 0x00 shows the message text as a toast
     * and clears isFlagged, 0x7 carries a ClassificationBean for the filter list, and 0x7a carries
     * the banner list. Other codes are ignored.
     */
    public Handler messageHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0x00:

                    showToast(msg.obj);
                    isFlagged = false;
                    break;
                case 0x7:
                    // The object is cast to the type that this code is expected to carry;
                    // showClassification then replaces the filter levels with it.
                    ClassificationBean classificationBean = (ClassificationBean) msg.obj;
                    showClassification(classificationBean);
                    Log.v("", "");
                    break;
                case 0x7a:
                    // An empty list keeps the previous carousel contents, because the whole block
                    // runs only when the size is greater than 0.
                    publishBanners = (List<PublishBannerBean>) msg.obj;
                    if (publishBanners.size() > 0) {
                        cycleItems.clear();
                        for (int i = 0; i < publishBanners.size(); i++) {
                            // Each item gets the full image URL, an empty string, its index and
                            // its source bean, so an item can be traced back to the banner it came
                            // from.
                            cycleItems.add(new ImageCycleView.ImageItem(CommonUtils.toFullUrl(publishBanners.get(i).getImgUrl()),
                                    "", i, publishBanners.get(i)));
                        }
                        // With exactly one banner, auto-cycling is turned off; with 2 or more, for
                        // example 3, it is turned on.
                        if (publishBanners.size() == 1) {
                            mImageCycleView.setAutoCycle(false);
                        } else {
                            mImageCycleView.setAutoCycle(true);
                        }

                        // The factory creates one ImageView per item and loads its URL, showing
                        // default_banner until the image arrives.
                        mImageCycleView.setImageResources(cycleItems, new ImageCycleView.ImageViewFactory() {
                            @Override
                            public ImageView createImageView(ImageCycleView.ImageItem imageItem) {
                                ImageView iv = new ImageView(activity);
                                String imgUrl = imageItem.image.toString();
                                ImageLoader.loadImageWithPlaceholder(activity, imgUrl, iv, R.mipmap.default_banner);
                                return iv;
                            }
                        });
                    }
                    break;
            }
        }
    };

    private int selectedIndex;

    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public void loadData() {
        requestData();
    }

    /**
     * Both requests report to the same handler, and each reply is told apart by its message code,
     * so neither result depends on the other.
     */
    private void requestData() {
        ApiRequests.loadPublishBanners(activity,messageHandler);
        ApiRequests.loadClassification(activity, messageHandler, "course", "");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_professional;
    }

    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.linearDrawer)
    LinearLayout linearDrawer;
    @BindView(R.id.magic_indicator1)
    MagicIndicator magicIndicator;
    @BindView(R.id.direction_layout)
    LinearLayout directionLayout;
    @BindView(R.id.tb_img)
    ImageView tbImg;
    @BindView(R.id.tb_text)
    TextView tbText;
    @BindView(R.id.tb_right_text)
    TextView tbRightText;
    @BindView(R.id.direction_img)
    ImageView directionImg;
    @BindView(R.id.direction_tv)
    TextView directionTv;
    @BindView(R.id.direction_right_tv)
    TextView directionRightTv;
    @BindView(R.id.right_recyclerview_direction)
    RecyclerView rightRecyclerviewDirection;
    @BindView(R.id.course_type_recyclerview)
    MyLRecyclerView courseTypeRecyclerview;

    @BindView(R.id.access_layout)
    LinearLayout accessLayout;
    @BindView(R.id.access_img)
    ImageView accessImg;
    @BindView(R.id.access_tv)
    TextView accessTv;
    @BindView(R.id.access_right_tv)
    TextView accessRightTv;
    @BindView(R.id.right_access_recycler_classify)
    RecyclerView rightAccessRecyclerClassify;
    @BindView(R.id.course_layout)
    LinearLayout courseLayout;
    @BindView(R.id.course_state_img)
    ImageView courseStateImg;
    @BindView(R.id.course_state_recyclerview)
    MyLRecyclerView courseStateRecyclerview;
    @BindView(R.id.course_state_right_tv)
    TextView courseStateRightTv;
    @BindView(R.id.right_recyclerview_course)
    RecyclerView rightRecyclerviewCourse;
    @BindView(R.id.course_type_right_tv)
    TextView courseTypeRightTv;
    @BindView(R.id.course_video_img)
    ImageView courseVideoImg;
    @BindView(R.id.course_video_recyclerview)
    MyLRecyclerView courseVideoRecyclerview;
    @BindView(R.id.course_video_right_tv)
    TextView courseVideoRightTv;
    @BindView(R.id.classify_layout)
    LinearLayout classifyLayout;

    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.back_type1)
    LinearLayout backType1;
    @BindView(R.id.catalogue_layout)
    LinearLayout catalogueLayout;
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
    @BindView(R.id.right_main_layout)
    RelativeLayout rightMainLayout;
    @BindView(R.id.tight_text_layout)
    LinearLayout tightTextLayout;
    @BindView(R.id.title_right_type5)
    TextView titleRightType5;
    @BindView(R.id.course_screen)
    RelativeLayout courseScreen;
    @BindView(R.id.exam_screen)
    RelativeLayout examScreen;
    @BindView(R.id.overview_screen)
    RelativeLayout overview_screen;
    @BindView(R.id.textView_type5)
    TextView textViewType5;

//筛选
    @BindView(R.id.screen_layout)
    LinearLayout screenLayout;
    @BindView(R.id.inside_screen_layout)
    LinearLayout insideScreenLayout;
    @BindView(R.id.outside_screen_layout)
    LinearLayout outsideScreenLayout;
    @BindView(R.id.screen_recycler)
    NestedRecyclerView screenRecycler;
    /**
     * Created in initScreenRecycler; showClassification and resetScreen call setDataList on it.
     */
    private CourseScreenAdapter screenAdapter;
    @BindView(R.id.reset_btn)
    Button resetBtn;
    @BindView(R.id.confirm_btn)
    Button confirmBtn;

    @Override
    public void onLoad() {
        titleTv.setText("职鉴中心");
        initPagerBeans();//初始化fragmneList
        initViewPager();
        initDrawer();
        initExamRecycler();
        // Starts with only the overview panel visible; the first page change hides it, as
        // onPageSelected shows.
        textViewType5.setText("");
        courseScreen.setVisibility(View.GONE);
        examScreen.setVisibility(View.GONE);
        overview_screen.setVisibility(View.VISIBLE);

        initScreenRecycler();
    }

    /**
     * The drawer is locked closed so that an edge swipe cannot open it; it is opened only by a tap
     * on screen_layout. It is unlocked while open so that it can be swiped shut, then locked again
     * once closed.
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


    @Override
    @OnClick({R.id.back, R.id.back_type1, R.id.confirm_btn, R.id.linearDrawer, R.id.reset_btn,
            R.id.right_main_layout, R.id.screen_layout})
    public void onClick(View view) {
        // back and back_type1 both finish the activity. linearDrawer and right_main_layout only
        // close the drawer. screen_layout toggles it.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.screen_layout:
                // Toggles the right drawer: opens it when it is closed, and closes it otherwise.
                if (!drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                    drawerLayout.openDrawer(Gravity.RIGHT);
                } else {
                    drawerLayout.closeDrawer(Gravity.RIGHT);
                }
                break;
            case R.id.linearDrawer:
                drawerLayout.closeDrawer(Gravity.RIGHT);
                break;
            case R.id.right_main_layout:
                drawerLayout.closeDrawer(Gravity.RIGHT);
                break;
            case R.id.reset_btn:
                resetScreen();
                break;
            case R.id.back_type1:
                finish();
                break;
            case R.id.confirm_btn:
                // Joins the codes of the checked footer items, each followed by a comma. For
                // example, with ONLINE and LIVE checked the result is "ONLINE,LIVE,", with the
                // trailing comma kept; with nothing checked it stays "".
                String examType = "";
                for (CategoryTreeBean bean : footerSecondAdapter.getDataList()) {
                    if (bean.isCheck()) {
                        examType += bean.getCourseType() + ",";
                    }
                }
                // selectedCourseType holds the id of the last category picked in the level list,
                // as text, or "" when nothing is picked; it is passed on together with the joined
                // codes.
                if (learningZoneCourseFragment != null) {
                    learningZoneCourseFragment.setFilter(selectedCourseType,
                            examType);
                }
                drawerLayout.closeDrawer(Gravity.RIGHT);
                break;
            default:
                break;
        }
    }

    @BindView(R.id.toolbar_tpye1)
    LinearLayout toolbarTpye1;
    @BindView(R.id.exam_recycler)
    NestedRecyclerView examRecycler;
    /**
     * The exam-status grid sits inside the drawer and works as a single-choice list.
     */
    private LRecyclerViewAdapter examLRecyclerAdapter;
    private CourseScreenSecondAdapter examAdapter;
    private List<CategoryTreeBean> examTypes;
    @BindView(R.id.exam_classify_layout)
    LinearLayout examClassifyLayout;
    @BindView(R.id.exam_reset_btn)
    Button examResetBtn;
    @BindView(R.id.exam_confirm_btn)
    Button examConfirmBtn;

    /**
     * Builds a three-column grid with five fixed status options. Pull-to-refresh and load-more are
     * both turned off, because the list never changes.
     */
    private void initExamRecycler() {
        examRecycler.setPullRefreshEnabled(false);
        examAdapter = new CourseScreenSecondAdapter(context);

        examRecycler.setLayoutManager(new GridLayoutManager(context, 3));

        examLRecyclerAdapter = new LRecyclerViewAdapter(examAdapter);
        examRecycler.setAdapter(examLRecyclerAdapter);
        examRecycler.setLoadMoreEnabled(false);
        //数据
        examTypes = new ArrayList<>();
        CategoryTreeBean bean1 = new CategoryTreeBean();
        bean1.setName("未参加");
        bean1.setCourseType("NT");

        CategoryTreeBean bean2 = new CategoryTreeBean();
        bean2.setName("考试中");
        bean2.setCourseType("NC");

        CategoryTreeBean bean3 = new CategoryTreeBean();
        bean3.setName("未通过");
        bean3.setCourseType("NP");

        CategoryTreeBean bean4 = new CategoryTreeBean();
        bean4.setName("通过");
        bean4.setCourseType("PS");

        CategoryTreeBean bean5 = new CategoryTreeBean();
        bean5.setName("全部");
        // The "all" option has an empty code, so choosing it leaves selectedExamType as "", the
        // same as choosing nothing.
        bean5.setCourseType("");

        // Adds "all" first, so it sits at position 0, followed by the four status codes in a fixed
        // order.
        examTypes.add(bean5);
        examTypes.add(bean1);
        examTypes.add(bean2);
        examTypes.add(bean3);
        examTypes.add(bean4);

        examAdapter.setDataList(examTypes);

        //点击事件
        examLRecyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for (int i = 0; i < examAdapter.getDataList().size(); i++) {
                    if (i == position) {
                        if (examAdapter.getDataList().get(position).isCheck()) {
                            examAdapter.getDataList().get(position).setCheck(false);
                            selectedExamType = "";
                        } else {
                            examAdapter.getDataList().get(position).setCheck(true);
                            selectedExamType = examAdapter.getDataList().get(position).getCourseType();
                        }
                    } else {
                        examAdapter.getDataList().get(i).setCheck(false);
                    }

                }
                // Redraws every cell, because a tap can change two check flags at once.
                examLRecyclerAdapter.notifyDataSetChanged();
            }
        });

        //重置
        examResetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                for (CategoryTreeBean bean : examAdapter.getDataList()) {
                    if (bean.isCheck())
                        bean.setCheck(false);
                }
                selectedExamType = "";
                examLRecyclerAdapter.notifyDataSetChanged();
            }
        });
        // Only closes the drawer; the chosen exam type remains in selectedExamType.
        examConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.closeDrawer(Gravity.RIGHT);
            }
        });


    }


    //筛选
    private void initScreenRecycler() {
        // The level list shows one row per depth of the category tree. A footer holding the
        // course-type grid is added after the levels, so the grid stays below however many levels
        // are shown.
        screenAdapter = new CourseScreenAdapter(activity);
        screenRecycler.setLayoutManager(new LinearLayoutManager(activity));
        LRecyclerViewAdapter screenLRecyclerAdapter = new LRecyclerViewAdapter(screenAdapter);
        screenRecycler.setAdapter(screenLRecyclerAdapter);
        View footer = createFooterView();
        screenLRecyclerAdapter.addFooterView(footer);
        screenRecycler.setPullRefreshEnabled(false);
    }

    private NestedRecyclerView footerRecycler;
    private LRecyclerViewAdapter footerLRecyclerAdapter;
    private CourseScreenSecondAdapter footerSecondAdapter;
    private List<CategoryTreeBean> footerTypes;

    /**
     * The content view is passed as the parent only so that the footer's layout parameters
     * resolve; attachToRoot is false because LRecyclerViewAdapter attaches the view itself.
     */
    private View createFooterView() {
        View view = LayoutInflater.from(this).inflate(R.layout.screen_footerview, (ViewGroup) findViewById(android.R.id.content), false);
        footerRecycler = (NestedRecyclerView) view.findViewById(R.id.child_recycler);
        footerSecondAdapter = new CourseScreenSecondAdapter(context);
        footerRecycler.setLayoutManager(new GridLayoutManager(context, 3));
        footerLRecyclerAdapter = new LRecyclerViewAdapter(footerSecondAdapter);
        footerRecycler.setAdapter(footerLRecyclerAdapter);
        // Holds three fixed course-type options in a three-column grid, with load-more turned off.
        footerRecycler.setLoadMoreEnabled(false);
        //数据
        footerTypes = new ArrayList<>();
        CategoryTreeBean bean1 = new CategoryTreeBean();
        bean1.setName("在线学习");
        bean1.setCourseType("ONLINE");

        CategoryTreeBean bean2 = new CategoryTreeBean();
        bean2.setName("面授培训");
        bean2.setCourseType("OFFLINE");

        CategoryTreeBean bean3 = new CategoryTreeBean();
        bean3.setName("直播");
        bean3.setCourseType("LIVE");
        footerTypes.add(bean1);
        footerTypes.add(bean2);
        footerTypes.add(bean3);

        footerSecondAdapter.setDataList(footerTypes);

        //点击事件
        footerLRecyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for (int i = 0; i < footerSecondAdapter.getDataList().size(); i++) {
                    if (i == position) {
                        if (footerSecondAdapter.getDataList().get(position).isCheck()) {
                            footerSecondAdapter.getDataList().get(position).setCheck(false);
                        } else {
                            footerSecondAdapter.getDataList().get(position).setCheck(true);
                        }
                    }

                }
                footerLRecyclerAdapter.notifyDataSetChanged();
            }
        });
        return view;
    }
   /**
    * Set by the exam grid's tap and reset listeners: the code of the single checked status, or "".
    */
   private String selectedExamType = "";
    private int selectedPosition = -1;
    /**
     * Index 0 is the top-level category list. Each later entry holds the children of the item
     * picked on the level before it.
     */
    private List<CategoryTreeListBean> screenLevels = new ArrayList<>();
    /**
     * The id of the category picked most recently, as text, or "" after a deselect or a reset.
     */
    private String selectedCourseType = "";

    /**
     * Returns at once while no classification has arrived, which leaves the footer checks
     * untouched too. Otherwise it unchecks the top-level and footer items, clears the chosen type
     * and cuts the levels back to the top one. Deeper levels are unchecked again when addSubLevel
     * adds them later.
     */
    private void resetScreen() {
        if (statuses == null) {
            return;
        }
        for (CategoryTreeBean bean : statuses) {
            bean.setCheck(false);
        }


        for (CategoryTreeBean bean : footerSecondAdapter.getDataList()) {
            bean.setCheck(false);
        }
        selectedCourseType="";
        screenLevels.clear();
        CategoryTreeListBean bean = new CategoryTreeListBean();
        bean.setStatuses(statuses);
        bean.setLeftString("分类");
        screenLevels.add(bean);
        screenAdapter.setDataList(screenLevels);

        // The footer grid is redrawn here because its check flags were cleared above; the level
        // list is refreshed by setDataList.
        footerLRecyclerAdapter.notifyDataSetChanged();
    }

    /**
     * Replaces every level with a single top level built from the new tree. The selection listener
     * installed here trims the levels below the row that was tapped, then adds the picked
     * category's children as a new level.
     */
    public void showClassification(ClassificationBean smallCategory) {
        screenLevels.clear();
        statuses = smallCategory.getStatuses();
        CategoryTreeListBean bean = new CategoryTreeListBean();
        bean.setStatuses(statuses);
        bean.setLeftString("分类");
        screenLevels.add(bean);
        screenAdapter.setDataList(screenLevels);
        screenAdapter.setOnItemSelectListener(new CourseScreenAdapter.OnItemSelectListener() {
            @Override
            public void onItemSelected(boolean isSelected, int position, int level) {
                // Drops every level below the one tapped, so that picking on level 1 while levels
                // 2 and 3 are shown removes both before any new level is added.
                trimScreenLevels(position);
                if (isSelected) {
                    addSubLevel(statuses, level);
                    // The level argument holds the picked category's id, which addSubLevel
                    // compares against getId, so selectedCourseType becomes that id as a string.
                    selectedCourseType = String.valueOf(level);
                } else {
                    selectedCourseType = "";
                }
                screenAdapter.setDataList(screenLevels);
                Log.v("", "");
            }
        });
    }

    /**
     * Removes each entry whose index is greater than position. After each removal it restarts by
     * recursion, because removing shifts the later entries down. For example, with 4 levels and
     * position 1, the first pass removes index 2, the recursive pass removes the new index 2, and
     * the list ends with 2 entries.
     */
    private void trimScreenLevels(int position) {
        for (int i = 0; i < screenLevels.size(); i++) {
            if (i > position) {
                screenLevels.remove(i);
                trimScreenLevels(position);
            }
        }
    }

    /**
     * Searches the tree depth-first for the item with the given id, looking only at items that
     * have children. On a match it appends that item's children as a new level labelled with the
     * item's name; it recurses into the children of items that do not match. Picking a leaf that
     * has no children adds no level.
     */
    private void addSubLevel(List<CategoryTreeBean> statuses, int id) {
        for (int i = 0; i < statuses.size(); i++) {
            if (statuses.get(i).isHasChildren()) {
                if (id == statuses.get(i).getId()) {
                    if (statuses.get(i).isHasChildren()) {
                        CategoryTreeListBean bean = new CategoryTreeListBean();
                        bean.setStatuses(statuses.get(i).getChildren().getStatuses());
                        bean.setLeftString(statuses.get(i).getName());
                        // The children are unchecked so that the new level appears with nothing
                        // selected, even if it was opened and used before.
                        for (CategoryTreeBean bean1 : bean.getStatuses()) {
                            bean1.setCheck(false);
                        }
                        screenLevels.add(bean);
                    }
                    // Once the match is found, no further siblings on this level are scanned.
                    break;

                } else {
                    addSubLevel(statuses.get(i).getChildren().getStatuses(), id);
                }
            }
        }
    }

}
