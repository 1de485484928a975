/*
 * Shows the user's exams as two swipeable pages, 已报名 and 未报名, under a tab strip, with a right-side
 * drawer that holds two single-choice filter grids for exam type and exam status. onLoad builds
 * the pages, the tab strip, the drawer and the grids, and onLoadData then fills the grids from the
 * parallel name and value arrays. Tapping a filter item updates its checked flags, the label
 * beside that grid and the shared filterBean. The confirm button hands filterBean to the listener
 * registered through setOnRightViewClickListener and closes the drawer. The filter button that
 * opens the drawer is visible only while the first page is selected.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.mine.exam;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.exam.filter.OnFilterChangedListener;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.exam.adapter.CommonFilterAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.PagerBean;
import evtenia.net.mobile.unicom.unicomlearning.model.exam.ExamFilterBean;
import evtenia.net.mobile.unicom.unicomlearning.model.exam.FilterLocalType;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.MyLRecyclerView;

/**
 * 考试
 */

public class ExamActivity extends BaseActivity {

    /**
     * Parallel to examTypeValues: entry i here is the label for value i there. loadFilterData
     * loops over this array's length, so the values array needs at least as many entries.
     */
    private static final String[] examTypeNames = {"独立考试", "培训班考试", "课程考试"};
    /**
     * Parallel to statusValues in the same way; index 0 is the entry that loadFilterData starts
     * checked.
     */
    private static final String[] statusNames = {"全部", "未参加", "考试中", "已完成"};
    /**
     * Written into filterBean through setExamWh when the matching type is chosen; for example,
     * tapping 培训班考试 at index 1 stores TRAINING.
     */
    private static final String[] examTypeValues = {"EXAM", "TRAINING", "COURSE"};
    /**
     * Written into filterBean through setExamSatus for the chosen status; the first entry pairs
     * with 全部.
     */
    private static final String[] statusValues = {"", "NT", "NC", "WC"};

    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.exam_type_recyclerView)
    MyLRecyclerView examTypeRecyclerView;
    @BindView(R.id.exam_type_right_text)
    TextView examTypeRightText;
    @BindView(R.id.exam_status_recyclerView)
    MyLRecyclerView examStatusRecyclerView;
    @BindView(R.id.exam_status_right_tv)
    TextView examStatusRightTv;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;

    /**
     * Stays null until setOnRightViewClickListener is called; until then the confirm button skips
     * the callback and only closes the drawer.
     */
    private OnFilterChangedListener rightViewClickListener = null;
    /**
     * The list order is the page order. onPageSelected shows the filter button only for index 0,
     * the first entry added in initPagers.
     */
    private List<PagerBean> pagerBeans = new ArrayList<>();

    /**
     * 设置右侧按钮点击回调接口
     *
     * @param rightViewClickListener
     */
    public void setOnRightViewClickListener(OnFilterChangedListener rightViewClickListener) {
        this.rightViewClickListener = rightViewClickListener;
    }

    //考试状态、考试类型筛选器
    private List<FilterLocalType> examTypeFilters = new ArrayList<>();//考试类型筛选数据
    private List<FilterLocalType> statusFilters = new ArrayList<>();//考试状态筛选数据
    /**
     * One instance for the activity's whole life, shared by both grids: each tap edits it in
     * place, and reset sets both of its fields to empty strings.
     */
    private ExamFilterBean filterBean = new ExamFilterBean();//筛选参数
    private CommonFilterAdapter examTypeAdapter;//考试类型筛选器适配器
    private CommonFilterAdapter examStatusAdapter;//考试状态筛选器适配器
    /**
     * Wrappers around the two filter adapters; the item click listeners are registered on these,
     * and the tap handlers refresh the grids through them.
     */
    private LRecyclerViewAdapter examTypeLRecyclerAdapter;
    private LRecyclerViewAdapter examStatusLRecyclerAdapter;

    @Override
    public void onLoad() {
        // Page 0 is current when the activity opens and onPageSelected does not fire for it, so
        // the filter button is made visible here up front.
        rightText.setVisibility(View.VISIBLE);
        setTextRes(titleText, R.string.mine_exam);
        // Order matters here: initViewPager reads pagerBeans, so the pages must be built first.
        initPagers();
        initViewPager();
        initDrawer();
        // Creates the filter adapters that loadFilterData fills later, so this has to run before
        // onLoadData.
        initRecyclerViews();
    }

    @Override
    public void onLoadData() {
        loadFilterData();
    }

    private void initPagers() {
        // Clearing first keeps the list at exactly two pages if this method runs again.
        pagerBeans.clear();
        PagerBean pagerBean = new PagerBean();
        pagerBean.setFragment(new ExamJoinedFragment());
        pagerBean.setTitleStr("已报名");
        pagerBeans.add(pagerBean);

        PagerBean pagerBean1 = new PagerBean();
        pagerBean1.setFragment(new ExamUnJoinedFragment());
        pagerBean1.setTitleStr("未报名");
        pagerBeans.add(pagerBean1);
    }

    private void initViewPager() {
        // getItem returns the fragment instances stored in pagerBeans rather than creating new
        // ones, so each page shows the fragment built in initPagers.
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

        magicIndicator.setBackgroundColor(Color.WHITE);

        CommonNavigator commonNavigator = new CommonNavigator(activity);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return pagerBeans == null ? 0 : pagerBeans.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title fades between gray and the main red as its page becomes selected, and
                // tapping a title moves the pager to that title's index.
                SimplePagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(pagerBeans.get(index).getTitleStr());
                colorTransitionPagerTitleView.setNormalColor(Color.GRAY);
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.main_color_red));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // MODE_WRAP_CONTENT makes the red underline as wide as the title text rather than
                // the whole tab.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.main_color_red));
                return indicator;
            }
        });

        // Adjust mode spreads the two titles across the full width instead of laying them out as a
        // scrolling row.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the tab strip, so the indicator
        // follows swipes.
        ViewPagerHelper.bind(magicIndicator, mViewPager);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only the first page, 已报名, shows the filter button. Leaving it hides the button
                // with GONE, which also frees its space, and returning to it shows the button
                // again.
                if (position==0){
                    rightText.setVisibility(View.VISIBLE);
                }else {
                    rightText.setVisibility(View.GONE);
                }
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * 筛选器初始化
     */
    private void initDrawer() {
        // While locked closed, the user cannot swipe the drawer open, so it opens only through
        // toggleFilterDrawer from the filter button; a programmatic openDrawer still works while
        // the lock is set.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // Unlocking while the drawer is open lets the user swipe it shut as well as use
                // the buttons.
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                // Locking again on close restores the rule that only the filter button can open
                // the drawer.
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    @OnClick({R.id.goBack, R.id.right_text, R.id.reset_btn, R.id.confirm_btn})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.goBack:
                finish();
                break;
            case R.id.right_text:// 右侧菜单点击
                toggleFilterDrawer();// 切换筛选抽屉显示/隐藏状态
                break;
            case R.id.reset_btn:// 重置按钮
                resetFilters();
                break;
            case R.id.confirm_btn:// 确定按钮
                //确定按钮点击后回传当前筛选参数
                if (rightViewClickListener != null) {
                    // Passes the shared filterBean itself, holding whatever type and status are
                    // currently chosen, even if nothing changed since the last confirm.
                    rightViewClickListener.onFilterChanged(filterBean);
                }
                // The drawer closes whether or not a listener has been set.
                drawerLayout.closeDrawer(Gravity.RIGHT);
                break;
            default:
                break;
        }
    }

    /**
     * 切换筛选器显示隐藏状态
     */
    private void toggleFilterDrawer() {
        // Both calls use Gravity.RIGHT, so the filter panel must be the right-hand drawer in
        // activity_exam.
        if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            drawerLayout.closeDrawer(Gravity.RIGHT);
        } else {
            drawerLayout.openDrawer(Gravity.RIGHT);
        }
    }

    private void initRecyclerViews() {
        // Three columns, so the three types fit on one row and the four statuses wrap onto a
        // second row.
        examTypeRecyclerView.setLayoutManager(new GridLayoutManager(activity,3));
        // Pull-to-refresh and load-more are both switched off because these lists hold a fixed set
        // of local options.
        examTypeRecyclerView.setPullRefreshEnabled(false);

        examTypeAdapter = new CommonFilterAdapter(activity);
        examTypeLRecyclerAdapter = new LRecyclerViewAdapter(examTypeAdapter);

        examTypeRecyclerView.setAdapter(examTypeLRecyclerAdapter);
        //设置是否可以加载更多
        examTypeRecyclerView.setLoadMoreEnabled(false);

        // Single choice with toggle, like the status list below: the tapped type is checked and
        // stored as the filter's examWh, and tapping it again clears both.
        examTypeLRecyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Worked example: with nothing checked, tapping position 1 unchecks 0 and 2,
                // checks 1, shows 培训班考试 and stores TRAINING. Tapping position 1 again unchecks it
                // and sets both the label and examWh to empty strings.
                for (int i = 0; i < examTypeFilters.size(); i++) {
                    if (i == position) {
                        if (examTypeFilters.get(position).isChecked()) {
                            examTypeFilters.get(position).setChecked(false);
                            examTypeRightText.setText("");
                            filterBean.setExamWh("");
                        } else {
                            examTypeFilters.get(position).setChecked(true);
                            examTypeRightText.setText(CommonUtils.nullToEmpty(examTypeFilters.get(position).getFilterTitle()));
                            filterBean.setExamWh(examTypeFilters.get(position).getFilterValue());
                        }
                    } else {
                        examTypeFilters.get(i).setChecked(false);
                    }
                }

                // Refreshes every row, because the loop may have changed the checked flags of
                // items other than the tapped one.
                examTypeLRecyclerAdapter.notifyDataSetChanged();
            }
        });

        examStatusRecyclerView.setLayoutManager(new GridLayoutManager(activity,3));
        examStatusRecyclerView.setPullRefreshEnabled(false);

        examStatusAdapter = new CommonFilterAdapter(activity);
        examStatusLRecyclerAdapter = new LRecyclerViewAdapter(examStatusAdapter);

        examStatusRecyclerView.setAdapter(examStatusLRecyclerAdapter);
        //设置是否可以加载更多
        examStatusRecyclerView.setLoadMoreEnabled(false);

        examStatusLRecyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Same toggle rule as the type list, but it writes examSatus: tapping 考试中 at index
                // 2 stores NC, and tapping it again sets examSatus back to an empty string.
                for (int i = 0; i < statusFilters.size(); i++) {
                    if (i == position) {
                        if (statusFilters.get(position).isChecked()) {
                            statusFilters.get(position).setChecked(false);
                            examStatusRightTv.setText("");
                            filterBean.setExamSatus("");
                        } else {
                            statusFilters.get(position).setChecked(true);
                            examStatusRightTv.setText(CommonUtils.nullToEmpty(statusFilters.get(position).getFilterTitle()));
                            filterBean.setExamSatus(statusFilters.get(position).getFilterValue());
                        }
                    } else {
                        statusFilters.get(i).setChecked(false);
                    }
                }

                examStatusLRecyclerAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 加载筛选项数据
     */
    private void loadFilterData() {
        // Both lists are cleared before refilling, so repeated onLoadData calls never duplicate the
        // filter items.
        examTypeFilters.clear();
        // Builds new FilterLocalType objects on each call, pairing names[i] with values[i]; no
        // exam type starts checked.
        for (int i = 0; i < examTypeNames.length; i++) {
            FilterLocalType item = new FilterLocalType();
            item.setFilterTitle(examTypeNames[i]);
            item.setFilterValue(examTypeValues[i]);
            examTypeFilters.add(item);
        }

        statusFilters.clear();
        for (int i = 0; i < statusNames.length; i++) {
            FilterLocalType item = new FilterLocalType();
            item.setFilterTitle(statusNames[i]);
            item.setFilterValue(statusValues[i]);

            // Only the first status, 全部, starts checked, and its title is shown beside the status
            // grid. Only the checked flag and the label are set here; filterBean's status field is
            // not written.
            if (i == 0) {
                item.setChecked(true);
                examStatusRightTv.setText(item.getFilterTitle());
            }
            statusFilters.add(item);
        }

        examTypeAdapter.setDataList(examTypeFilters);
        examStatusAdapter.setDataList(statusFilters);
    }

    /**
     * 重置筛选项
     */
    private void resetFilters() {
        // Unlike the initial load, reset leaves every status unchecked, 全部 included, and sets both
        // labels and both filterBean fields to empty strings.
        for (FilterLocalType item : examTypeFilters) {
            item.setChecked(false);
        }

        for (FilterLocalType item : statusFilters) {
            item.setChecked(false);
        }

        examTypeRightText.setText("");
        examStatusRightTv.setText("");
        filterBean.setExamWh("");
        filterBean.setExamSatus("");

        // Nothing is sent to the listener at this point; the cleared filterBean goes out only when
        // confirm is pressed.
        examTypeAdapter.notifyDataSetChanged();
        examStatusAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exam;
    }
}
