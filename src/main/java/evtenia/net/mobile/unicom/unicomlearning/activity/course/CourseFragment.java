/*
 * Builds the course centre screen: a title bar with a search box, a two-tab pager of
 * CourseCenterFragment children (all courses, and courses not yet enrolled), and a button that
 * toggles a right-side drawer in the host activity. init sets up search, creates or recovers the
 * two child fragments, then attaches them to the pager and a MagicIndicator tab strip. Search
 * actions, filter changes and group changes arrive here and are forwarded to both children, so the
 * two tabs share the same search, filter and user-group state. The two child references are shared
 * by the search listeners and onActivityResult.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.course;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseFragment;
import evtenia.net.mobile.unicom.unicomlearning.model.PagerBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.AppUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.UiUtils;
import evtenia.net.mobile.unicom.unicomlearning.view.IndexViewPager;

/**
 * 课程中心
 */

public class CourseFragment extends BaseFragment {


    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    IndexViewPager mViewPager;

    /**
     * Tab model in display order: index 0 is 全部 and index 1 is 未选. Both adapters and the tabTag
     * positions rely on this order.
     */
    private List<PagerBean> pagerBeans = new ArrayList<>();

    @BindView(R.id.ll_title_bar)
    LinearLayout llTitleBar;
    @BindView(R.id.search_edit)
    EditText searchEdit;

    @BindView(R.id.search_btn)
    ImageView searchBtn;
    /**
     * Looked up in the host activity rather than in this fragment's layout, so the activity layout
     * must contain a view with this id.
     */
    private DrawerLayout drawerLayout;
    /**
     * Last group id delivered through onActivityResult, or 0 when the result lacks the extra.
     */
    private int pickedId;
    /**
     * Kept as direct references so that search and group changes reach both tabs, including the
     * one that is off screen.
     */
    private CourseCenterFragment unselectedCourseFragment;
    private CourseCenterFragment allCourseFragment;

    @Override
    public void init(View view) {
        AppUtils.setStatusBarPadding(getActivity(), llTitleBar);
        drawerLayout = (DrawerLayout) getActivity().findViewById(R.id.drawerLayout);
        initSearch();
        // Must run before initViewPager, because both pager adapters read pagerBeans and the
        // search listeners use the fragments set up here.
        initPagerData();
        initViewPager();
        disableMenuKey();
    }

    private void disableMenuKey() {
    }
    /**
     * Clears pagerBeans first, so calling init again does not add duplicate tabs. Each tab reuses
     * a child fragment that the fragment manager restored under the pager's tag, and otherwise
     * creates a new one. Reuse matters because FragmentPagerAdapter returns the restored instance
     * instead of calling getItem. A fresh fragment here would therefore never be shown, and search
     * would drive a copy that is not on screen.
     */
    private void initPagerData() {
        pagerBeans.clear();

        PagerBean pagerBean = new PagerBean();
        Fragment restoredAll = getChildFragmentManager().findFragmentByTag(tabTag(0));
        allCourseFragment = restoredAll instanceof CourseCenterFragment ? (CourseCenterFragment) restoredAll : new CourseCenterFragment();
        Bundle allCourBundle = new Bundle();
        allCourBundle.putString("excludeEnrolled", "");
        // A restored fragment keeps the arguments it was created with, so only a new instance gets
        // this bundle. The all-courses tab passes an empty excludeEnrolled value, while the other
        // tab passes true.
        if (allCourseFragment != restoredAll) allCourseFragment.setArguments(allCourBundle);
        pagerBean.setFragment(allCourseFragment);
        pagerBean.setTitleStr("全部");
        pagerBeans.add(pagerBean);

        pagerBean = new PagerBean();
        Fragment restoredUnselected = getChildFragmentManager().findFragmentByTag(tabTag(1));
        unselectedCourseFragment = restoredUnselected instanceof CourseCenterFragment ? (CourseCenterFragment) restoredUnselected : new CourseCenterFragment();
        Bundle bundle = new Bundle();
        bundle.putString("excludeEnrolled", "true");
        if (unselectedCourseFragment != restoredUnselected) unselectedCourseFragment.setArguments(bundle);
        pagerBean.setFragment(unselectedCourseFragment);
        pagerBean.setTitleStr("未选");
        pagerBeans.add(pagerBean);


    }

    /**
     * Reproduces the tag FragmentPagerAdapter gives its pages. With a pager id of 42, position 1
     * gives android:switcher:42:1. mViewPager must already be bound when this runs.
     */
    private String tabTag(int position) {
        return "android:switcher:" + mViewPager.getId() + ":" + position;
    }

    private void initViewPager() {
        // Uses the child fragment manager, so the pages are nested in this fragment and restored
        // along with it.
        mViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Called only when no fragment with this position's tag exists yet.
                return pagerBeans.get(position).getFragment();
            }

            @Override
            public int getCount() {
                return pagerBeans.size();
            }
        });
        magicIndicator.setBackgroundColor(Color.WHITE);

        CommonNavigator commonNavigator = new CommonNavigator(hostActivity);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return pagerBeans == null ? 0 : pagerBeans.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The title colour blends from grey to red as the pager scrolls between tabs.
                SimplePagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(pagerBeans.get(index).getTitleStr());
                colorTransitionPagerTitleView.setTextSize(15);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.course_tab_text_grey));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.course_tab_text_red));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Jumps to the tapped tab's page, and the indicator follows through the
                        // binding below.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return UiUtils.createLinePagerIndicator(context);
            }
        });
        // Adjust mode spreads the titles across the full width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        mViewPager.setScanScroll(true);
        // Keeps the indicator's selection and line position in step with pager scrolling and page
        // changes.
        ViewPagerHelper.bind(magicIndicator, mViewPager);

    }

    /**
     * 初始化搜索
     */
    private void initSearch() {
        searchEdit.setHint("请输入课程名称");
        searchEdit.setHint(getResources().getString(R.string.info_search_input_hint));
        // Any editor action, not only a search key, hides the keyboard and reruns search on both
        // tabs, and returning true consumes it. The child fragments are read when the listener
        // fires, not when it is set here, so they only need to exist by the first search, which
        // initPagerData ensures.
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                InputMethodManager imm = (InputMethodManager) hostActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0); //强制隐藏键盘
                allCourseFragment.onSearch();
                unselectedCourseFragment.onSearch();
                return true;
            }
        });
        // Does the same as the editor action, for taps on the search icon.
        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager imm = (InputMethodManager) hostActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0); //强制隐藏键盘
                allCourseFragment.onSearch();
                unselectedCourseFragment.onSearch();
            }
        });
    }

    @Override
    @OnClick({R.id.right_btn_layout})
    public void onClick(View view) {
        // Only the right button layout is handled; any other id does nothing.
        switch (view.getId()) {
            case R.id.right_btn_layout:
                toggleDrawer();
                break;
        }
    }


    /**
     * 展开/收起右侧抽屉
     */
    private void toggleDrawer() {
        // Opens the right-edge drawer if it is closed, and closes it otherwise.
        if (!drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            drawerLayout.openDrawer(Gravity.RIGHT);
        } else {
            drawerLayout.closeDrawer(Gravity.RIGHT);
        }

    }

    @Override
    public void onLoadData() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the BindView fields to the inflated view. They are unusable until this runs, and
        // unbind in onDestroyView releases them.
        unbinder= ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course;
    }

    Unbinder unbinder;

    public void filterCourses(String recommend, String free, String nfsw, String like, boolean enrolled) {
        // Applies the same filter to every course tab, skipping pages of any other type.
        for(PagerBean pagerBean:pagerBeans){
            if(pagerBean.getFragment() instanceof CourseCenterFragment){
                ((CourseCenterFragment)pagerBean.getFragment()).updateFilter(recommend,free,nfsw,like,enrolled);
            }
        }
    }

    public void searchCourses(String categoryId) {
        // The category id is passed on as each tab's user group id.
        for(PagerBean pagerBean:pagerBeans){
            if(pagerBean.getFragment() instanceof CourseCenterFragment){
                ((CourseCenterFragment)pagerBean.getFragment()).setUserGroupId(categoryId);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings, so the fragment keeps no views after its view is destroyed.
        unbinder.unbind();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null result intent leaves both tabs unchanged.
        if (data!=null) {
            // A missing extra yields 0. The id is sent to both tabs as a decimal string, so 7
            // becomes "7".
            pickedId = data.getIntExtra("picked_Id", 0);
            data.getStringExtra("picked_city");

            allCourseFragment.changeUserGroup(pickedId + "");
            unselectedCourseFragment.changeUserGroup(pickedId + "");

        }
    }
}
