/*
 * Shows the recommended-course screen: a view pager holding one RecommendCourseFragment, a
 * drop-down popup listing that fragment's classifications, and a right-side drawer with a filter
 * list. onLoad builds the single page first, then the pager and its hidden tab strip, which both
 * read the pagers list, then the drawer's filter list and the drawer lock listener. Picking an
 * entry in the popup hands its id to the fragment's setClassification and closes the popup. The
 * drawer stays locked against swipes while closed; the listener unlocks it while open, and the
 * confirm button closes it.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.mine.recommendcourse;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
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
import evtenia.net.mobile.unicom.unicomlearning.activity.course.adapter.CourseScreenAdapter;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.recommendcourse.adapter.RecommendCourseScreenAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.PagerBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CategoryTreeBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CategoryTreeListBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.DensityUtils;
import evtenia.net.mobile.unicom.unicomlearning.view.IndexViewPager;
import evtenia.net.mobile.unicom.unicomlearning.view.CustomPopupWindow;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.NestedRecyclerView;

/**
 * @des 课程列表
 */

public class RecommendCourseActivity extends BaseActivity {

    /**
     * These fields are assigned by RecommendCourseActivity_ViewBinding and set back to null by its
     * unbind.
     */
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.textView_type5)
    TextView textViewType5;
    @BindView(R.id.title_tv_type5)
    TextView titleTvType5;
    @BindView(R.id.title_right_type5)
    TextView titleRightType5;
    @BindView(R.id.screen_layout)
    LinearLayout screenLayout;
    @BindView(R.id.right_tv)
    TextView rightTv;

    @BindView(R.id.tight_text_layout)
    LinearLayout tightTextLayout;
    @BindView(R.id.toolbar_tpye1)
    LinearLayout toolbarTpye1;
    @BindView(R.id.toolbar_main)
    LinearLayout toolbarMain;
    @BindView(R.id.back_type1)
    LinearLayout back_type1;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    IndexViewPager mViewPager;
    @BindView(R.id.back_img)
    ImageView back_img;
    @BindView(R.id.title_right)
    View title_right;
    @BindView(R.id.screen_recycler)
    NestedRecyclerView screenRecycler;

    /**
     * Looked up by id in onLoad rather than bound, and locked there so a swipe cannot open it.
     */
    private DrawerLayout drawerLayout;
     /**
      * Adapter of the drawer's filter list; created in initScreenRecycler and fed by resetFilters.
      */
     private CourseScreenAdapter screenAdapter;

     /**
      * Replaced on every tap of the filter button; the popup item listener reads this field at
      * click time to dismiss the popup.
      */
     private CustomPopupWindow popupWindow;
     /**
      * The only page. The popup reads its classifications and sends the chosen classification
      * back to it.
      */
     private RecommendCourseFragment recommendFragment;
     /**
      * Backs both pager adapters' counts and items; after initDefaultPager it holds exactly one
      * entry.
      */
     private List<PagerBean> pagers = new ArrayList<>();
     /**
      * Classification trees for the drawer; resetFilters returns early while this is null.
      */
     private ArrayList<CategoryTreeBean> categoryTrees;
     /**
      * Selected filter id, where an empty string means none; resetFilters sets it back to empty.
      */
     private String selectedId = "";

    // 筛选条件集合
       private List<CategoryTreeListBean> categoryLists = new ArrayList<>();

    /**
     * Order matters: initDefaultPager must fill pagers before initViewPager's adapters read it,
     * and initScreenRecycler must create screenAdapter before resetFilters uses it from the reset
     * button.
     */
    @Override
    public void onLoad() {
        drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        titleTvType5.setText("推荐课程");
        textViewType5.setText("");
        initDefaultPager();
        initViewPager();
        initScreenRecycler();
        initDrawerListener();
    }
    private void initDrawerListener() {
        // Unlocking on open lets the user swipe the open drawer shut; on close it is locked again
        // so swipes cannot reopen it.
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
     * pagers is cleared first so a repeat call still leaves one page; the tab strip is hidden
     * because that single page, titled "不限" (no limit), needs no tabs. The fragment receives SORT
     * 0 as its argument.
     */
    private void initDefaultPager() {
        magicIndicator.setVisibility(View.GONE);
        pagers.clear();
        PagerBean custom;
        custom = new PagerBean();
        recommendFragment = new RecommendCourseFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("SORT", 0);
        recommendFragment.setArguments(bundle);
        // The same fragment object sits in recommendFragment, so the popup reads from and writes
        // to the instance the pager is given.
        custom.setFragment(recommendFragment);
        custom.setTitleStr("不限");
        pagers.add(custom);
    }
    private void initViewPager() {
        // getItem hands back the stored fragment instead of building a new one, which keeps the
        // pager and the popup on one instance.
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
        // 标签初始化
        magicIndicator.setBackgroundColor(Color.WHITE);
        // The tab strip is set up even while hidden; titles come from the same pagers list, and
        // tapping a title moves the pager to that page.
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return pagers == null ? 0 : pagers.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                SimplePagerTitleView commonPagerTitleView = new ColorTransitionPagerTitleView(context);
                commonPagerTitleView.setText(pagers.get(position).getTitleStr());
                commonPagerTitleView.setNormalColor(getResources().getColor(R.color.text_3b3b3b));
                commonPagerTitleView.setSelectedColor(getResources().getColor(R.color.main_color_red));
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mViewPager.setCurrentItem(position);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setColors(getResources().getColor(R.color.main_color_red));
                return linePagerIndicator;
            }
        });
        // Adjust mode spreads the titles across the full width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        // Keeps the indicator's selected title and line in step with the pager as it scrolls.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }
    /**
     * Fills the popup list from the fragment's classifications. If that list is null, the popup
     * list stays empty. Pull-to-refresh and load-more are off because the list is fixed.
     */
    private void initPopupRecycler(View view) {
        DividerDecoration divider = new DividerDecoration
                .Builder(activity)
                .setHeight(R.dimen.dimen_1dp)
                .setColorResource(R.color.main_bg_color)
                .build();
        NestedRecyclerView classPicture = (NestedRecyclerView) view.findViewById(R.id.class_picture);

        final RecommendCourseScreenAdapter recommendScreenAdapter = new RecommendCourseScreenAdapter(activity);
        classPicture.setLayoutManager(new LinearLayoutManager(activity));
        classPicture.setPullRefreshEnabled(false);
        LRecyclerViewAdapter recommendAdapter = new LRecyclerViewAdapter(recommendScreenAdapter);
        classPicture.addItemDecoration(divider);
        classPicture.setAdapter(recommendAdapter);
        classPicture.setLoadMoreEnabled(false);
        // The fragment's list is read each time the popup opens, so classifications that reach the
        // fragment later appear on the next opening.
        if(recommendFragment.classifications!=null) {
            recommendScreenAdapter.setDataList(recommendFragment.classifications);
        }
        recommendAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes the popup adapter's own list, and the chosen item's id is
                // passed to the fragment.
                recommendFragment.setClassification(recommendScreenAdapter.getDataList().get(position).getId());
                // The field is read when the click happens, by which time showScreenPopup has
                // stored the popup; if it is null, dismiss is skipped.
                if (popupWindow!=null)
                {
                    popupWindow.dismiss();
                }
            }
        });
    }
    /**
     * Each tap builds a new view and popup, 120 dp wide via DensityUtils.dp2px and as tall as its
     * content; it closes on outside touches and drops below title_right, offset by -2 and 3.
     */
    private void showScreenPopup() {
        View view = LayoutInflater.from(activity).inflate(R.layout.popview_recomment, null);
        initPopupRecycler(view);

        popupWindow =new CustomPopupWindow.PopupBuilder(activity)
                .setView(view)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .size(DensityUtils.dp2px(activity, 120), WindowManager.LayoutParams.WRAP_CONTENT)
                .create();
        popupWindow.showAsDropDown(title_right, -2, 3);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_activity;
    }

    /**
     * Five views are routed here: back finishes, screen_layout opens the popup, reset clears the
     * filters, confirm closes the right drawer, and a tap on title_tv_type5 falls to default and
     * does nothing.
     */
    @OnClick({R.id.title_tv_type5, R.id.back_type1, R.id.screen_layout,R.id.reset_btn,R.id.confirm_btn})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_type1:
                finish();
                break;
            case R.id.screen_layout:
                showScreenPopup();
                break;

            case R.id.reset_btn: {
                resetFilters();
                break;
            }
            case R.id.confirm_btn: {
                drawerLayout.closeDrawer(Gravity.RIGHT);
                break;
            }

            default:
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 100 with RESULT_OK and non-null data reaches the picked_city read.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            if (data!=null)
            {
                String picked_city = data.getStringExtra("picked_city");
                Log.v("","");
            }
        }
    }

    // =============================================筛选条件======================================================================
    private void initScreenRecycler() {
        // The drawer's filter list gets its rows only through screenAdapter.setDataList, so
        // pull-to-refresh is turned off.
        screenAdapter = new CourseScreenAdapter(activity);
        screenRecycler.setLayoutManager(new LinearLayoutManager(activity));
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(screenAdapter);
        screenRecycler.setAdapter(lRecyclerViewAdapter);
        screenRecycler.setPullRefreshEnabled(false);
    }

    // 重置条件
    private void resetFilters() {
        // There is nothing to reset until classification trees exist.
        if (categoryTrees == null) {
            return;
        }
        // 重置分类
        for (CategoryTreeBean categoryTreeBean : categoryTrees) {
            categoryTreeBean.setCheck(false);
        }

        selectedId = "";
        // The filter list is rebuilt as a single row labelled "分类" (category) holding every tree;
        // three trees give one row with three choices.
        categoryLists.clear();
        CategoryTreeListBean categoryTreeListBean = new CategoryTreeListBean();
        categoryTreeListBean.setStatuses(categoryTrees);
        categoryTreeListBean.setLeftString("分类");
        categoryLists.add(categoryTreeListBean);
        screenAdapter.setDataList(categoryLists);
    }

    @Override
    public void onLoadData() {
    }
}
