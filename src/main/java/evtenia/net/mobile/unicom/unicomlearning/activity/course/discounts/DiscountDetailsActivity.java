/*
 * Shows the details screen for the item whose id arrives in the intent: a banner with its cover
 * and counts, a tab pager whose tabs depend on server replies, and a right-side drawer with
 * category filters. Loading is a chain of replies through the handler. loadData asks for the
 * details and the category tree, the details reply asks for the audit result, and that reply (or a
 * case 938 message) builds the tabs through loadContent. The category tree feeds two separate
 * filter stacks, each a list of levels that grows as a user drills down, and the confirm buttons
 * pass the last checked id to the works or my-works fragment for the current source type.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.course.discounts;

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
import android.view.View;
import android.widget.Button;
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
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.CourseDiscussFragment;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.adapter.CourseScreenAdapter;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.adapter.CourseScreenSecondAdapter;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.discounts.fragment.DiscountOverviewFragment;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.discounts.fragment.DiscountProductDocumentFragment;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.discounts.fragment.DiscountProductionCaseFragment;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.discounts.fragment.DiscountProductionFragment;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.discounts.fragment.MyProductCaseFragment;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.discounts.fragment.MyProductDocumentFragment;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.discounts.fragment.MyProductionFragment;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.discounts.fragment.MyReviewCaseFragment;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.discounts.fragment.MyReviewDocumentFragment;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.discounts.fragment.MyReviewFragment;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.PagerBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.ActivityAuditJudgeBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.ActivityDetailsBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CategoryTreeBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CategoryTreeListBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.ClassificationBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.ScreenUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.ToastUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.WebContentHelper;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.view.AdvViewPager;
import evtenia.net.mobile.unicom.unicomlearning.view.MySimplePagerTitleView;
import evtenia.net.mobile.unicom.unicomlearning.view.countdownview.CountDownView;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.MyLRecyclerView;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.NestedRecyclerView;

public class DiscountDetailsActivity extends BaseActivity {
    /**
     * ButterKnife fills these fields from the layout when onCreate calls ButterKnife.bind(this).
     */
    @BindView(R.id.overview_screen)
    RelativeLayout overview_screen;
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.banner_layout)
    RelativeLayout bannerLayout;
    @BindView(R.id.course_img)
    ImageView courseImg;
    @BindView(R.id.course_type_img)
    ImageView courseTypeImg;
    @BindView(R.id.course_type_right_tv)
    TextView courseTypeRightTv;
    @BindView(R.id.course_video_img)
    ImageView courseVideoImg;
    @BindView(R.id.course_state_img)
    ImageView courseStateImg;
    @BindView(R.id.hd_img)
    ImageView hdImg;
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
    @BindView(R.id.toolbar_tpye1)
    LinearLayout toolbarTpye1;
    @BindView(R.id.praise_count)
    TextView praiseCount;
    @BindView(R.id.enroll_count)
    TextView enrollCount;
    @BindView(R.id.view_count)
    TextView viewCount;
    @BindView(R.id.direction_img)
    ImageView directionImg;
    @BindView(R.id.direction_tv)
    TextView directionTv;
    @BindView(R.id.direction_right_tv)
    TextView directionRightTv;
    @BindView(R.id.direction_layout)
    LinearLayout directionLayout;
    @BindView(R.id.access_img)
    ImageView accessImg;
    @BindView(R.id.access_tv)
    TextView accessTv;
    @BindView(R.id.access_right_tv)
    TextView accessRightTv;
    @BindView(R.id.access_layout)
    LinearLayout accessLayout;
    @BindView(R.id.course_video_right_tv)
    TextView courseVideoRightTv;
    @BindView(R.id.course_layout)
    LinearLayout courseLayout;
    @BindView(R.id.catalogue_layout)
    LinearLayout catalogueLayout;
    @BindView(R.id.player_img)
    ImageView playerImg;
    @BindView(R.id.course_state_right_tv)
    TextView courseStateRightTv;
    @BindView(R.id.live_content_layout)
    LinearLayout liveContentLayout;
    @BindView(R.id.player_content_layout)
    LinearLayout playerContentLayout;
    @BindView(R.id.m_tb_img)
    ImageView mTbImg;
    @BindView(R.id.m_tb_text)
    TextView mTbText;
    @BindView(R.id.m_tb_right_text)
    TextView mTbRightText;
    @BindView(R.id.m_direction_img)
    ImageView mDirectionImg;
    @BindView(R.id.m_direction_tv)
    TextView mDirectionTv;
    @BindView(R.id.m_direction_right_tv)
    TextView mDirectionRightTv;
    @BindView(R.id.m_direction_layout)
    LinearLayout mDirectionLayout;
    @BindView(R.id.m_access_img)
    ImageView mAccessImg;
    @BindView(R.id.m_access_tv)
    TextView mAccessTv;
    @BindView(R.id.m_access_right_tv)
    TextView mAccessRightTv;
    @BindView(R.id.m_access_layout)
    LinearLayout mAccessLayout;
    @BindView(R.id.view_pager)
    AdvViewPager mViewPager;
    @BindView(R.id.ctlayout)
    CollapsingToolbarLayout ctlayout;
    @BindView(R.id.main_layout)
    LinearLayout mainLayout;
    @BindView(R.id.course_video_recyclerview)
    MyLRecyclerView courseVideoRecyclerview;
    @BindView(R.id.course_type_recyclerview)
    MyLRecyclerView courseTypeRecyclerview;
    @BindView(R.id.course_state_recyclerview)
    MyLRecyclerView courseStateRecyclerview;
    @BindView(R.id.open_vip_btn)
    TextView openVipBtn;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.linearDrawer)
    LinearLayout linearDrawer;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.reset_btn)
    Button resetBtn;
    @BindView(R.id.confirm_btn)
    Button confirmBtn;
    @BindView(R.id.right_recyclerview_direction)
    RecyclerView rightRecyclerviewDirection;
    @BindView(R.id.right_access_recycler_classify)
    RecyclerView rightAccessRecyclerClassify;
    @BindView(R.id.right_recyclerview_course)
    RecyclerView rightRecyclerviewCourse;
    @BindView(R.id.m_right_recyclerview_direction)
    RecyclerView mRightRecyclerviewDirection;
    @BindView(R.id.m_right_access_recycler_classify)
    RecyclerView mRightAccessRecyclerClassify;
    @BindView(R.id.m_right_recyclerview_course)
    RecyclerView mRightRecyclerviewCourse;
    @BindView(R.id.right_main_layout)
    RelativeLayout rightMainLayout;
    @BindView(R.id.classify_layout)
    LinearLayout classifyLayout;
    @BindView(R.id.exam_classify_layout)
    LinearLayout examClassifyLayout;
    @BindView(R.id.inside_screen_layout)
    LinearLayout insideScreenLayout;
    @BindView(R.id.outside_screen_layout)
    LinearLayout outsideScreenLayout;
    @BindView(R.id.course_screen)
    RelativeLayout courseScreen;
    @BindView(R.id.screen_layout)
    LinearLayout screenLayout;
    @BindView(R.id.work_screen)
    RelativeLayout workScreen;
    @BindView(R.id.magic_indicator1)
    MagicIndicator magicIndicator;
    @BindView(R.id.screen_recycler)
    NestedRecyclerView screenRecycler;
    @BindView(R.id.work_screen_recycler)
    NestedRecyclerView workScreenRecycler;
    @BindView(R.id.exam_screen)
    RelativeLayout examScreen;
    @BindView(R.id.exam_recycler)
    NestedRecyclerView examRecycler;
    @BindView(R.id.exam_reset_btn)
    Button examResetBtn;
    @BindView(R.id.exam_confirm_btn)
    Button examConfirmBtn;
    /**
     * Works-tab fragments; setupPagers creates only the one matching sourceType, with COURSE and
     * any unmatched value both using productionFragment, and the work confirm button calls only
     * the one matching sourceType.
     */
    private DiscountProductionFragment productionFragment;
    private DiscountProductionCaseFragment productionCaseFragment;
    private DiscountProductDocumentFragment productDocumentFragment;
    /**
     * Set by case 96. loadContent passes it to the overview fragment and isInReviewPeriod reads
     * its dates.
     */
    private ActivityDetailsBean details;

    /**
     * Starts empty and is replaced in initView by the intent's "id" extra, which
     * Intent.getStringExtra returns as null when that extra is absent.
     */
    public String activityId = "";
    private long fixedId;
    private MyProductionFragment myProductionFragment;
    private MyProductCaseFragment myProductCaseFragment;
    private MyProductDocumentFragment myProductDocumentFragment;
    /**
     * Copied from the details in case 96. It picks which works, my-works and review fragments
     * setupPagers creates and which fragment each confirm button reaches.
     */
    private String sourceType = "";
    /**
     * Until case 96 arrives the works tab counts as shown; onPageSelected uses this flag to map
     * page positions to filter panels.
     */
    private boolean isShowWork = true;
    private CourseScreenSecondAdapter secondScreenAdapter;
    private LRecyclerViewAdapter examAdapter;
    private List<CategoryTreeBean> examStatusList;
    private String examCourseType = "";
    private int selectedPosition = -1;
    private boolean isShowWorkSource = true;
    private DiscountOverviewFragment overviewFragment;

    /**
     * Set from the audit reply in case 212. Only the value 1 adds the review tab, and case 938
     * builds tabs with whatever value it holds, 0 at first.
     */
    private int reviewResult;
    /**
     * Made with the no-argument Handler constructor while the activity is constructed, so it is
     * tied to that thread's Looper and handleMessage runs there. ApiRequests calls receive this
     * handler, and each case below casts msg.obj to the type it expects for that what code.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 939:
                    // Case 939 only shows the empty layout; tapping that layout calls loadData
                    // again.
                    showEmpty(true);
                    break;
                case 96:
                    // Case 96 hides the empty layout, then stores the details that every later
                    // step reads.
                    showEmpty(false);
                    details = (ActivityDetailsBean) msg.obj;
                    ImageLoader.loadImageWithPlaceholder(activity, CommonUtils.toFullUrl(details.getCover()), courseImg, R.mipmap.default_course_active);
                    praiseCount.setText("浏览人次 " + details.getViewCount());

                    // These three values must be copied before loadWorks, because the tab set
                    // built after the audit reply depends on them.
                    isShowWork = details.isIsShowWork();
                    isShowWorkSource = details.isIsShowWorkSource();
                    sourceType = details.getSourceType();
                    // The work count shown depends on the source type; any other value leaves the
                    // count text as it was.
                    switch (com.zzhoujay.richtext.util.StringUtil.isStrEmpty(sourceType)) {
                        case "COURSE":
                            enrollCount.setText("作品 " + details.getWorkCount());
                            break;
                        case "CASE":
                            enrollCount.setText("作品 " + details.getWorkCaseCount());
                            break;
                        case "DOCUMENT":
                            enrollCount.setText("作品 " + details.getWorkDocumentCount());
                            break;
                        default:
                            break;
                    }
                    // Tabs are not built here. This only requests the audit result, and case 212
                    // builds the tabs once it arrives.
                    loadWorks(activityId);
                    break;
                case 7:
                    ClassificationBean classificationBean = (ClassificationBean) msg.obj;
                    // The same reply fills both the my-works filter and the works filter, each
                    // with its own level list and adapter.
                    onClassificationLoaded(classificationBean);
                    onWorkClassificationLoaded(classificationBean);
                    Log.v("", "");
                    break;
                case 212://审核状态
                    ActivityAuditJudgeBean auditJudgeBean = (ActivityAuditJudgeBean) msg.obj;
                    // reviewResult must be set before loadContent, because setupPagers reads it to
                    // decide whether to add the review tab.
                    reviewResult = auditJudgeBean.getResult();
                    loadContent();
                    break;
                case 938:
                    // Builds the tabs with reviewResult left at its current value, so without an
                    // earlier case 212 reply no review tab appears.
                    loadContent();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * setupPagers must run first. It fills pagers, which both adapters in setupViewPager read, and
     * it creates overviewFragment, which then receives the details stored by case 96.
     */
    private void loadContent() {
        setupPagers();
        setupViewPager();
        overviewFragment.bindDetails(details);
    }

    /**
     * Tab list shared by the pager adapter and the title navigator. setupPagers clears and refills
     * it, so both always read the current tab set.
     */
    private List<PagerBean> pagers = new ArrayList<>();

    /**
     * Builds the tabs in a fixed order: overview, works (only when isShowWork), my works, review
     * (only when reviewResult is 1), and discussion, giving three to five tabs. For example,
     * isShowWork true and reviewResult 0 puts overview, works, my works and discussion at
     * positions 0 to 3. Each call makes new fragment instances and stores the works and my-works
     * ones in fields for the confirm buttons.
     */
    private void setupPagers() {
        pagers.clear();
        PagerBean pagerBean = new PagerBean();
        overviewFragment = new DiscountOverviewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("activityId", activityId);
        overviewFragment.setArguments(bundle);
        pagerBean.setFragment(overviewFragment);
        pagerBean.setTitleStr("概述");
        pagers.add(pagerBean);

        //作品展示
        if (isShowWork) {
            // The works fragment receives isShowWorkSource as an argument.
            Bundle bundle2 = new Bundle();
            bundle2.putBoolean("isShowWorkSource", isShowWorkSource);
            PagerBean workPagerBean = new PagerBean();
            switch (com.zzhoujay.richtext.util.StringUtil.isStrEmpty(sourceType)) {
                case "COURSE":
                    productionFragment = new DiscountProductionFragment();
                    productionFragment.setArguments(bundle2);
                    workPagerBean.setFragment(productionFragment);
                    break;
                case "CASE":
                    productionCaseFragment = new DiscountProductionCaseFragment();
                    productionCaseFragment.setArguments(bundle2);
                    workPagerBean.setFragment(productionCaseFragment);
                    break;
                case "DOCUMENT":
                    productDocumentFragment = new DiscountProductDocumentFragment();
                    productDocumentFragment.setArguments(bundle2);
                    workPagerBean.setFragment(productDocumentFragment);
                    break;
                default:
                    productionFragment = new DiscountProductionFragment();
                    productionFragment.setArguments(bundle2);
                    workPagerBean.setFragment(productionFragment);
                    break;
            }
            workPagerBean.setTitleStr("作品展示");
            pagers.add(workPagerBean);
        }

        //我的作品
        PagerBean myPagerbean = new PagerBean();
        // Exactly one my-works fragment is created, and it is the one the course filter's confirm
        // button filters.
        switch (com.zzhoujay.richtext.util.StringUtil.isStrEmpty(sourceType)) {
            case "COURSE":
                myProductionFragment = new MyProductionFragment();
                myPagerbean.setFragment(myProductionFragment);
                break;
            case "CASE":
                myProductCaseFragment = new MyProductCaseFragment();
                myPagerbean.setFragment(myProductCaseFragment);
                break;
            case "DOCUMENT":
                myProductDocumentFragment = new MyProductDocumentFragment();
                myPagerbean.setFragment(myProductDocumentFragment);
                break;
            default:
                myProductionFragment = new MyProductionFragment();
                myPagerbean.setFragment(myProductionFragment);
                break;
        }
        myPagerbean.setTitleStr("我的作品");
        pagers.add(myPagerbean);

        //我的审核
        if (reviewResult == 1) {
            // The review fragment is not kept in a field, so no filter button reaches it.
            PagerBean reviewPagerbean = new PagerBean();
            reviewPagerbean.setTitleStr("我的审核");
            switch (com.zzhoujay.richtext.util.StringUtil.isStrEmpty(sourceType)) {
                case "COURSE":
                    reviewPagerbean.setFragment(new MyReviewFragment());
                    break;
                case "CASE":
                    reviewPagerbean.setFragment(new MyReviewCaseFragment());
                    break;
                case "DOCUMENT":
                    reviewPagerbean.setFragment(new MyReviewDocumentFragment());
                    break;
                default:
                    reviewPagerbean.setFragment(new MyReviewFragment());
                    break;
            }
            pagers.add(reviewPagerbean);
        }

        //讨论
        PagerBean pagerBean2 = new PagerBean();
        // The discussion tab gets this id with empty course, offering and name values, and names
        // this activity as where it came from.
        CourseDiscussFragment courseDiscussFragment = new CourseDiscussFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("Id", activityId);
        bundle2.putString("CourseId", "");
        bundle2.putString("from", "DiscountDetailsActivity");
        bundle2.putString("OfferingId", "");
        bundle2.putString("name", "");
        courseDiscussFragment.setArguments(bundle2);
        pagerBean2.setFragment(courseDiscussFragment);
        pagerBean2.setTitleStr("讨论");
        pagers.add(pagerBean2);
    }

    private void setupViewPager() {
        // Both adapter methods read pagers on each call, so they show whatever setupPagers last
        // put there.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public int getCount() {
                return pagers.size();
            }

            @Override
            public Fragment getItem(int position) {
                return pagers.get(position).getFragment();
            }
        });
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every filter panel is hidden first, so at most one is visible. The works tab
                // shows the works filter and the my-works tab the course filter; without the works
                // tab, my works sits at index 1, so the position is shifted by one.
                courseScreen.setVisibility(View.GONE);
                examScreen.setVisibility(View.GONE);
                workScreen.setVisibility(View.GONE);
                overview_screen.setVisibility(View.GONE);
                // Example with isShowWork true: position 1 shows the works filter, position 2 the
                // course filter, and positions 0, 3 and 4 show none. The overview panel shown by
                // initView is hidden on any page change.
                switch (isShowWork ? position : position + 1) {
                    case 1:
                        workScreen.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        courseScreen.setVisibility(View.VISIBLE);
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
        // The title strip is built from the same pagers list, so its count and titles match the
        // pager.
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return pagers == null ? 0 : pagers.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                MySimplePagerTitleView simplePagerTitleView = new MySimplePagerTitleView(context);
                simplePagerTitleView.setText(pagers.get(index).getTitleStr());
                // Each title is grey when idle and the main red when selected, and tapping it
                // moves the pager to that index.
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
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        // ViewPagerHelper.bind forwards pager scrolls and selections to the indicator, so the
        // underline follows swipes as well as title taps.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
        // A limit of 5 covers the largest tab count of five, whose farthest page is four away, so
        // every tab's fragment stays retained while the user moves between tabs.
        mViewPager.setOffscreenPageLimit(5);
    }

    @Override
    @OnClick({R.id.back, R.id.right_main_layout, R.id.linearDrawer, R.id.reset_btn, R.id.confirm_btn,
            R.id.work_reset_btn, R.id.work_confirm_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            // Tapping the drawer's main layout or the drawer root closes the right drawer.
            case R.id.right_main_layout:
                drawerLayout.closeDrawer(Gravity.RIGHT);
                break;
            case R.id.linearDrawer:
                drawerLayout.closeDrawer(Gravity.RIGHT);
                break;
            case R.id.reset_btn: {
                resetScreen();
                break;
            }
            case R.id.confirm_btn: {
                // The id is read from the level list at confirm time and overwrites whatever the
                // selection callback stored. Only the three named source types reach a fragment;
                // any other value just closes the drawer.
                screenSelectedId = WebContentHelper.getLastCheckedId(screenLevels);
                switch (com.zzhoujay.richtext.util.StringUtil.isStrEmpty(sourceType)) {
                    case "COURSE":
                        myProductionFragment.loadByCategory(screenSelectedId, "");
                        break;
                    case "CASE":
                        myProductCaseFragment.loadByCategory(screenSelectedId, "");
                        break;
                    case "DOCUMENT":
                        myProductDocumentFragment.loadByCategory(screenSelectedId, "");
                        break;
                    default:
                        break;
                }
                drawerLayout.closeDrawer(Gravity.RIGHT);
                break;
            }
            case R.id.work_reset_btn: {
                resetWorkScreen();
                break;
            }
            case R.id.work_confirm_btn: {
                // Works the same way as the course filter, but reads the works levels and filters
                // the works-tab fragment.
                workSelectedId = WebContentHelper.getLastCheckedId(workScreenLevels);
                switch (com.zzhoujay.richtext.util.StringUtil.isStrEmpty(sourceType)) {
                    case "COURSE":
                        productionFragment.loadByCategory(workSelectedId, "");
                        break;
                    case "CASE":
                        productionCaseFragment.loadByCategory(workSelectedId, "");
                        break;
                    case "DOCUMENT":
                        productDocumentFragment.loadByCategory(workSelectedId, "");
                        break;
                    default:
                        break;
                }
                drawerLayout.closeDrawer(Gravity.RIGHT);
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_discountdetails;
    }


    @Override
    public void initView() {
        // Banner height is 60% of the screen width, so a 1080-pixel-wide screen gives a 648-pixel
        // banner.
        float bannerHeight = ScreenUtils.getScreenWidth(activity) * 0.60f;
        bannerLayout.getLayoutParams().height = (int) bannerHeight;
        titleTv.setText("活动详情");

        fixedId = 166009;

        Intent intent = getIntent();
        if (intent != null) {
            // When there is no intent, activityId keeps its empty default.
            activityId = intent.getStringExtra("id");
        }

        // The drawer and all filter lists are set up here, before any reply arrives, so later
        // replies only have to supply their data.
        setupDrawer();
        setupExamFilter();

        courseScreen.setVisibility(View.GONE);
        examScreen.setVisibility(View.GONE);
        // Only the overview filter panel is visible at first; onPageSelected takes over once the
        // pager is built.
        overview_screen.setVisibility(View.VISIBLE);

        setupScreens();
    }

    private void setupDrawer() {
        // While locked closed, the drawer cannot be swiped open. It is unlocked while open so it
        // can be swiped shut, and it is locked again once closed.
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
    public void initData() {
        // Starts the request chain described for the handler.
        loadData();
    }

    public void loadData() {
        // Both requests reply through handler. The empty layout's retry tap calls this method
        // again, repeating both.
        ApiRequests.getActivityDetails(activity, handler, activityId);
        ApiRequests.loadCategoryTree(activity, handler, activityId);
    }

    private void loadWorks(String activityId) {
        // The parameter has the same name as the field and receives the field's value from case
        // 96. This only asks for the audit result, whose reply triggers loadContent.
        ApiRequests.getAuditJudge(activity, handler, activityId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind runs after super.onCreate, so the @BindView fields are filled only from
        // this point on.
        ButterKnife.bind(this);
    }

    /**
     * Course (my-works) filter state: screenLevels is the stack of levels shown, one per
     * drilled-down category, screenCategories the top level, and screenSelectedId the id passed on
     * confirm.
     */
    private CourseScreenAdapter screenAdapter;
    private List<CategoryTreeListBean> screenLevels = new ArrayList<>();
    private ArrayList<CategoryTreeBean> screenCategories;
    private String screenSelectedId = "";

    /**
     * Works filter state, kept separately with the same shape so the two filters keep their own
     * levels and selections.
     */
    private CourseScreenAdapter workScreenAdapter;
    private List<CategoryTreeListBean> workScreenLevels = new ArrayList<>();
    private ArrayList<CategoryTreeBean> workCategories;
    private String workSelectedId = "";

    private void setupExamFilter() {
        // The exam status list is fixed and built locally, so pull-to-refresh and load-more are
        // off; its items sit in a three-column grid.
        examRecycler.setPullRefreshEnabled(false);
        secondScreenAdapter = new CourseScreenSecondAdapter(context);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        examRecycler.setLayoutManager(layoutManager);
        examAdapter = new LRecyclerViewAdapter(secondScreenAdapter);
        examRecycler.setAdapter(examAdapter);
        examRecycler.setLoadMoreEnabled(false);

        //考试状态
        examStatusList = new ArrayList<>();
        CategoryTreeBean un_participated = new CategoryTreeBean();
        un_participated.setName("未参加");
        un_participated.setCourseType("NT");
        CategoryTreeBean testing = new CategoryTreeBean();
        testing.setName("考试中");
        testing.setCourseType("NC");
        CategoryTreeBean un_through = new CategoryTreeBean();
        un_through.setName("未通过");
        un_through.setCourseType("NP");
        CategoryTreeBean through = new CategoryTreeBean();
        through.setName("通过");
        through.setCourseType("PS");

        // The first entry has an empty course type, and the four status entries follow it with the
        // codes NT, NC, NP and PS, in that order.
        CategoryTreeBean whole = new CategoryTreeBean();
        whole.setName("全部");
        whole.setCourseType("");
        examStatusList.add(whole);
        examStatusList.add(un_participated);
        examStatusList.add(testing);
        examStatusList.add(un_through);
        examStatusList.add(through);
        secondScreenAdapter.setDataList(examStatusList);

        examAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Single choice with toggle: the tapped item flips its check and every other item
                // is unchecked. For example, tapping index 2 checks it and sets examCourseType to
                // "NC", and tapping it again unchecks it and sets "".
                for (int i = 0; i < secondScreenAdapter.getDataList().size(); i++) {
                    if (i == position) {
                        if (secondScreenAdapter.getDataList().get(position).isCheck()) {
                            secondScreenAdapter.getDataList().get(position).setCheck(false);
                            examCourseType = "";//重置 examCourseType 为空
                        } else {
                            secondScreenAdapter.getDataList().get(position).setCheck(true);
                            examCourseType = secondScreenAdapter.getDataList().get(position).getCourseType();//选中后赋值 examCourseType
                        }
                    } else {
                        secondScreenAdapter.getDataList().get(i).setCheck(false);
                    }
                }
                examAdapter.notifyDataSetChanged();
            }
        });
        //重置
        examResetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears every check as well as the chosen type, so the grid and examCourseType
                // agree again.
                for (CategoryTreeBean statuses : secondScreenAdapter.getDataList()) {
                    if (statuses.isCheck()) {
                        statuses.setCheck(false);
                    }
                }
                examCourseType = "";//重置 examCourseType 为空
                examAdapter.notifyDataSetChanged();
            }
        });
        //确定
        examConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This confirm button only closes the drawer.
                drawerLayout.closeDrawer(Gravity.RIGHT);
            }
        });
    }


    private void setupScreens() {
        // Each filter gets its own CourseScreenAdapter inside its own LRecyclerViewAdapter
        // wrapper, so each keeps its own level list and listener; pull-to-refresh is off for both.
        screenAdapter = new CourseScreenAdapter(activity);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        screenRecycler.setLayoutManager(manager);
        LRecyclerViewAdapter recommendAdapter = new LRecyclerViewAdapter(screenAdapter);
        screenRecycler.setAdapter(recommendAdapter);
        screenRecycler.setPullRefreshEnabled(false);

        //workScreenAdapter
        workScreenAdapter = new CourseScreenAdapter(activity);
        LinearLayoutManager manager1 = new LinearLayoutManager(activity);
        workScreenRecycler.setLayoutManager(manager1);
        LRecyclerViewAdapter workscreenAdapter = new LRecyclerViewAdapter(workScreenAdapter);
        workScreenRecycler.setAdapter(workscreenAdapter);
        workScreenRecycler.setPullRefreshEnabled(false);
    }

    /**
     * screenCategories is null until a case 7 reply arrives, and reset does nothing before then.
     * Reset rebuilds the single top level from the same category objects, with their checks
     * cleared.
     */
    private void resetScreen() {
        if (screenCategories == null) {
            return;
        }
        // Only top-level checks are cleared here; a child level's checks are cleared when
        // collectScreenChildren adds that level again.
        for (CategoryTreeBean categories : screenCategories) {
            categories.setCheck(false);
        }
        screenSelectedId = "";
        screenLevels.clear();
        CategoryTreeListBean statusListBean = new CategoryTreeListBean();
        statusListBean.setStatuses(screenCategories);
        statusListBean.setLeftString("分类");
        screenLevels.add(statusListBean);
        screenAdapter.setDataList(screenLevels);
    }

    /**
     * Called for case 7 replies. It rebuilds the filter from scratch as one "分类" level of
     * top-level categories, so each reply drops any drill-down state, then sets the listener that
     * grows or trims the level stack.
     */
    public void onClassificationLoaded(ClassificationBean classificationBean) {
        screenLevels.clear();
        this.screenCategories = classificationBean.getStatuses();
        CategoryTreeListBean statusListBean = new CategoryTreeListBean();
        statusListBean.setStatuses(screenCategories);
        statusListBean.setLeftString("分类");
        screenLevels.add(statusListBean);
        screenAdapter.setDataList(screenLevels);
        screenAdapter.setOnItemSelectListener(new CourseScreenAdapter.OnItemSelectListener() {
            @Override
            public void onItemSelected(boolean isHaveChildren, int position, int id) {
                // position is passed on as the level index, and id is matched against category
                // ids. Deeper levels are dropped first: tapping at level 0 while levels 0 to 2
                // exist leaves only level 0 before the new child level is appended.
                removeScreenLevelsAfter(position);
                if (isHaveChildren) {
                    collectScreenChildren(screenCategories, id);
                    screenSelectedId = String.valueOf(id);
                } else {
                    // Choosing a category without children clears the stored id; the confirm
                    // button reads the id from the levels in any case.
                    screenSelectedId = "";
                }
                screenAdapter.setDataList(screenLevels);
                Log.v("", "");
            }
        });
    }

    private void removeScreenLevelsAfter(int index) {
        // Removes every level whose index is above index by removing one and restarting the scan
        // through recursion. Example: with four levels and index 1, level 2 is removed, then the
        // former level 3, now at index 2, is removed, leaving levels 0 and 1.
        for (int i = 0; i < screenLevels.size(); i++) {
            if (i > index) {
                screenLevels.remove(i);
                removeScreenLevelsAfter(index);
            }
        }
    }

    private void collectScreenChildren(List<CategoryTreeBean> originalChildren, int selectedId) {
        // Depth-first search, among categories that have children, for the one whose id equals
        // selectedId. When it is found, its children become a new level labelled with its name,
        // with their checks cleared, and the scan of that list stops. A non-matching parent is
        // searched through its own children, and categories without children are never matched, so
        // a leaf id adds no level.
        for (int i = 0; i < originalChildren.size(); i++) {
            if (originalChildren.get(i).isHasChildren()) {
                if (selectedId == originalChildren.get(i).getId()) {
                    if (originalChildren.get(i).isHasChildren()) {
                        CategoryTreeListBean statusListBean = new CategoryTreeListBean();
                        statusListBean.setStatuses(originalChildren.get(i).getChildren().getStatuses());
                        statusListBean.setLeftString(originalChildren.get(i).getName());
                        for (CategoryTreeBean statuses : statusListBean.getStatuses()) {
                            statuses.setCheck(false);
                        }
                        screenLevels.add(statusListBean);
                    }
                    break;
                } else {
                    collectScreenChildren(originalChildren.get(i).getChildren().getStatuses(), selectedId);
                }
            }
        }
    }

    private void resetWorkScreen() {
        // Mirrors resetScreen for the works filter. workCategories is set only by
        // onWorkClassificationLoaded, from a case 7 reply.
        for (CategoryTreeBean categories : workCategories) {
            categories.setCheck(false);
        }
        workSelectedId = "";
        workScreenLevels.clear();
        CategoryTreeListBean statusListBean = new CategoryTreeListBean();
        statusListBean.setStatuses(workCategories);
        statusListBean.setLeftString("分类");
        workScreenLevels.add(statusListBean);
        workScreenAdapter.setDataList(workScreenLevels);
    }

    public void onWorkClassificationLoaded(ClassificationBean classificationBean) {
        // Same steps as onClassificationLoaded, applied to the works filter's own fields and
        // adapter.
        workScreenLevels.clear();
        this.workCategories = classificationBean.getStatuses();
        CategoryTreeListBean statusListBean = new CategoryTreeListBean();
        statusListBean.setStatuses(workCategories);
        statusListBean.setLeftString("分类");
        workScreenLevels.add(statusListBean);
        workScreenAdapter.setDataList(workScreenLevels);
        workScreenAdapter.setOnItemSelectListener(new CourseScreenAdapter.OnItemSelectListener() {
            @Override
            public void onItemSelected(boolean isHaveChildren, int position, int id) {
                removeWorkLevelsAfter(position);
                if (isHaveChildren) {
                    collectWorkChildren(workCategories, id);
                    workSelectedId = String.valueOf(id);
                } else {
                    workSelectedId = "";
                }
                workScreenAdapter.setDataList(workScreenLevels);
                Log.v("", "");
            }
        });
    }

    private void removeWorkLevelsAfter(int index) {
        // Same removal as removeScreenLevelsAfter, applied to workScreenLevels.
        for (int i = 0; i < workScreenLevels.size(); i++) {
            if (i > index) {
                workScreenLevels.remove(i);
                removeWorkLevelsAfter(index);
            }
        }
    }

    private void collectWorkChildren(List<CategoryTreeBean> originalChildren, int selectedId) {
        // Same search as collectScreenChildren, appending the found category's children to
        // workScreenLevels instead.
        for (int i = 0; i < originalChildren.size(); i++) {
            if (originalChildren.get(i).isHasChildren()) {
                if (selectedId == originalChildren.get(i).getId()) {
                    if (originalChildren.get(i).isHasChildren()) {
                        CategoryTreeListBean statusListBean = new CategoryTreeListBean();
                        statusListBean.setStatuses(originalChildren.get(i).getChildren().getStatuses());
                        statusListBean.setLeftString(originalChildren.get(i).getName());
                        for (CategoryTreeBean statuses : statusListBean.getStatuses()) {
                            statuses.setCheck(false);
                        }
                        workScreenLevels.add(statusListBean);
                    }
                    break;
                } else {
                    collectWorkChildren(originalChildren.get(i).getChildren().getStatuses(), selectedId);
                }
            }
        }
    }

    private void showEmpty(boolean isShow) {
        // Only visibility changes here; the retry is wired by the onClick below.
        if (isShow) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.empty_layout})
    public void onClick() {
        loadData();
    }

    public boolean isInReviewPeriod() {
        // Returns true only when getStartDate() <= now <= getVoteStartDate(), comparing both
        // directly with System.currentTimeMillis, and shows a toast otherwise. Example: with start
        // 1000 and vote start 5000, now 3000 gives true, now 6000 shows the "审核已结束" toast and now
        // 500 shows the "审核未开始" toast. It reads details, so it depends on a case 96 reply having
        // arrived.
        long currentTime = System.currentTimeMillis();
        long vote_end_time = details.getVoteStartDate();
        long start_time = details.getStartDate();
        if (currentTime > vote_end_time) {
            ToastUtils.showToast("审核已结束");
            return false;
        }
        if (currentTime < start_time) {
            ToastUtils.showToast("审核未开始");
            return false;
        }
        return true;
    }
}
