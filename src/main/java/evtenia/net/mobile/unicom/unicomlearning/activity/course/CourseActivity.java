/*
 * Hosts a one-tab pager holding a CourseActivityFragment, with a right-side filter drawer built
 * from a category tree. onLoad must run setupFragments before setupViewPager, because the pager
 * and indicator adapters read pagerItems. setClassification supplies the tree and a selection
 * listener that keeps selectedGroups as one group per tree level: the root level first, then the
 * children of the category checked one level up. Confirm passes the last checked id to the
 * fragment and closes the drawer. Reset unchecks the root level and rebuilds the list from the
 * root alone.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.course;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.adapter.CourseScreenAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.PagerBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CategoryTreeBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CategoryTreeListBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.ClassificationBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.WebContentHelper;
import evtenia.net.mobile.unicom.unicomlearning.view.IndexViewPager;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.NestedRecyclerView;

public class CourseActivity extends BaseActivity {

    @BindView(R.id.view_pager)
    IndexViewPager mViewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.tight_text_layout)
    LinearLayout tightTextLayout;


    @BindView(R.id.toolbar_tpye1)
    LinearLayout toolbarTpye1;
    @BindView(R.id.textView_type5)
    TextView textViewType5;
    @BindView(R.id.right_tv)
    TextView rightTv;

    @BindView(R.id.toolbar_main)
    LinearLayout toolbarMain;
    @BindView(R.id.screen_layout)
    LinearLayout screenLayout;
    @BindView(R.id.back_type1)
    LinearLayout back_type1;

    @BindView(R.id.screen_recycler)
    NestedRecyclerView screenRecycler;
    /**
     * Renders selectedGroups, one entry per level of the category tree.
     */
    private CourseScreenAdapter screenAdapter;
    private CourseActivityFragment fragment;
    private List<PagerBean> pagerItems = new ArrayList<>();

    @BindView(R.id.title_right_type5)
    TextView titleRightType5;
    @BindView(R.id.title_tv_type5)
    TextView titleTvType5;
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.back_img)
    ImageView back_img;
    private DrawerLayout drawer;

    /**
     * Id of the most recently checked category as a string, or empty when the last action
     * unchecked an item or reset the filters.
     */
    private String selectedId = "";
    /**
     * Index 0 always holds the root "分类" group; each later entry lists the children of the
     * category checked in the entry before it.
     */
    private List<CategoryTreeListBean> selectedGroups = new ArrayList<>();
    /**
     * Root level of the category tree; it stays null until setClassification is called, and
     * resetFilters iterates it.
     */
    private ArrayList<CategoryTreeBean> categoryTree;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_activity;
    }

    @Override
    public void onLoad() {
        drawer = (DrawerLayout) findViewById(R.id.drawerLayout);
        // The drawer starts locked closed, so an edge swipe cannot open it; the screen_layout case
        // in onClick opens it.
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        titleTvType5.setText("众创活动");
        textViewType5.setText("");
        setupFragments();
        setupViewPager();
        setupRecycler();
        setupDrawerListener();
    }

    // The filter drawer can only be swiped while it is open.
    private void setupDrawerListener() {
        drawer.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                // The drawer is locked again on close, so it can only be reopened through the
                // screen_layout case.
                drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    private void setupFragments() {
        // The indicator is hidden because only one page is added below.
        magicIndicator.setVisibility(View.GONE);
        pagerItems.clear();
        PagerBean pagerBean = new PagerBean();
        fragment = new CourseActivityFragment();
        Bundle bundle = new Bundle();
        // The fragment receives SORT 0 as its argument before it is attached to the pager.
        bundle.putInt("SORT", 0);
        fragment.setArguments(bundle);
        pagerBean.setFragment(fragment);
        pagerBean.setTitleStr("不限");
        pagerItems.add(pagerBean);

    }

    private void setupViewPager() {
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return pagerItems.size();
            }

            @Override
            public Fragment getItem(int position) {
                return pagerItems.get(position).getFragment();
            }
        });

        magicIndicator.setBackgroundColor(Color.WHITE);
        final CommonNavigator navigator = new CommonNavigator(activity);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list gives zero titles.
                return pagerItems == null ? 0 : pagerItems.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView localColorTransitionPagerTitleView = new ColorTransitionPagerTitleView(
                        context);
                localColorTransitionPagerTitleView.setText(pagerItems.get(index).getTitleStr());
                localColorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.text_3b3b3b));
                localColorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.main_color_red));
                localColorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final, so each title moves the pager to its own page.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return localColorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator localLinePagerIndicator = new LinePagerIndicator(context);
                localLinePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                localLinePagerIndicator.setColors(getResources().getColor(R.color.main_color_red));
                return localLinePagerIndicator;
            }
        });
        // Adjust mode spreads the titles evenly across the indicator width.
        navigator.setAdjustMode(true);
        magicIndicator.setNavigator(navigator);
        // The binding keeps the indicator's selection and scroll in step with page changes.
        net.lucode.hackware.magicindicator.ViewPagerHelper.bind(magicIndicator, mViewPager);
    }


    @Override
    public void initData() {
    }

    @Override
    @OnClick(value = {R.id.back_type1})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_type1:
                finish();
                break;
            case R.id.reset_btn:
                resetFilters();
                break;
            case R.id.confirm_btn:
                // The id comes from WebContentHelper's reading of selectedGroups, not from
                // selectedId as the item listener last set it.
                selectedId = WebContentHelper.getLastCheckedId(selectedGroups);
                fragment.setFilter(selectedId, "");
                // 5 is the value of Gravity.RIGHT, so this closes the right-edge drawer.
                drawer.closeDrawer(5);
                break;
            case R.id.screen_layout:
                if (drawer.isDrawerOpen(5)) {
                    drawer.closeDrawer(5);
                } else {
                    drawer.openDrawer(5);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 100 with RESULT_OK is handled, and null data returns early.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            } else {
                data.getStringExtra("picked_city");
                Log.v("", "");
            }
        }
    }

    private void setupRecycler() {
        screenAdapter = new CourseScreenAdapter(activity);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(activity);
        screenRecycler.setLayoutManager(layoutManager);
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(screenAdapter);
        screenRecycler.setAdapter(lRecyclerViewAdapter);
        // Pull refresh is disabled because the filter list is filled from memory, not loaded.
        screenRecycler.setPullRefreshEnabled(false);
    }

    private void resetFilters() {
        // Only root-level items are unchecked here; deeper groups are dropped below, and
        // collectChildGroup unchecks children whenever a level is added again.
        for (CategoryTreeBean subBean:categoryTree) {
            subBean.setCheck(false);
        }
        selectedId = "";
        selectedGroups.clear();
        CategoryTreeListBean rootListBean = new CategoryTreeListBean();
        rootListBean.setStatuses(categoryTree);
        rootListBean.setLeftString("分类");
        selectedGroups.add(rootListBean);
        // After a reset the adapter shows only the root group.
        screenAdapter.setDataList(selectedGroups);
    }

    public void setClassification(ClassificationBean data) {
        selectedGroups.clear();
        // The root level is kept for resetFilters and for the child search in the listener.
        categoryTree = data.getStatuses();
        final CategoryTreeListBean rootListBean = new CategoryTreeListBean();
        rootListBean.setStatuses(categoryTree);
        rootListBean.setLeftString("分类");
        selectedGroups.add(rootListBean);
        screenAdapter.setDataList(selectedGroups);
        screenAdapter.setOnItemSelectListener(new CourseScreenAdapter.OnItemSelectListener() {
            @Override
            public void onItemSelected(boolean isCheck, int positionAdapter, int position) {
                // Trimming comes first, so levels that belonged to a previously checked branch are
                // gone before the new children are appended.
                trimGroupsAfter(positionAdapter);
                if(isCheck){
                    collectChildGroup(categoryTree,position);
                    selectedId = String.valueOf(position);
                }else{
                    selectedId = "";
                }
                screenAdapter.setDataList(selectedGroups);
                Log.v("","");
            }
        });
    }

    // Drops every group after the given level.
    private void trimGroupsAfter(int position) {
        for (int i = 0; i < selectedGroups.size(); i++) {
            if (i > position) {
                // Removing an item shifts the later ones down, so the method recurses to start the
                // scan again. Example: size 4 and position 1 remove index 2 twice, which leaves
                // size 2, and the outer loop then exits.
                selectedGroups.remove(i);
                trimGroupsAfter(position);
            }
        }
    }

    // Searches the tree for the category with the given id and appends its children as a new group.
    private void collectChildGroup(List<CategoryTreeBean> categoryTree, int id) {
        if(categoryTree == null){
            return;
        }
        for (int i = 0; i < categoryTree.size(); i++) {
            // Only nodes that have children are matched or searched, so checking a leaf matches
            // nothing and appends no group.
            if(categoryTree.get(i).isHasChildren()){
                if(id == categoryTree.get(i).getId()){
                    if(categoryTree.get(i).isHasChildren()){
                        // A matching node with a null child list adds no group.
                        if(categoryTree.get(i).getChildren().getStatuses() == null){
                            return;
                        }
                        CategoryTreeListBean categoryTreeListBean = new CategoryTreeListBean();
                        categoryTreeListBean.setStatuses(categoryTree.get(i).getChildren().getStatuses());
                        categoryTreeListBean.setLeftString(categoryTree.get(i).getName());
                        // The new level's items, which are the tree's own beans, are unchecked so
                        // the level opens with nothing selected.
                        for (CategoryTreeBean item:categoryTreeListBean.getStatuses()) {
                            item.setCheck(false);
                        }
                        selectedGroups.add(categoryTreeListBean);
                    }
                    // A match ends the search at this level, with or without a group appended.
                    return;
                }else{
                    // The search goes depth-first into this node's children, and after the call
                    // returns the loop carries on with the remaining siblings.
                    collectChildGroup(categoryTree.get(i).getChildren().getStatuses(),id);
                }
            }
        }
    }

}
