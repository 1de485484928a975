/*
 * Shows the user's subjects in three swipeable tabs (all, enrolled, not enrolled), each a
 * SubjectListFragment given its enrollStatus through arguments, with a right-hand drawer for
 * filtering by category. The category tree is fetched once in onLoadData, and the reply arrives on
 * the handler, which builds the first drawer level in onClassificationLoaded. Picking a category
 * drops the deeper levels and appends the chosen node's children as a new level, so categoryLists
 * holds one level per step from the root. Confirming takes the last checked id from those levels
 * and passes it to every tab fragment through setCategory, while reset rebuilds the root level
 * alone.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.subject;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.adapter.CourseScreenAdapter;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.subject.fragment.SubjectListFragment;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.PagerBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CategoryTreeBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CategoryTreeListBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.ClassificationBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.WebContentHelper;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.NestedRecyclerView;

public class MySubjectMoreActivity extends BaseActivity {

    @BindView(R.id.right_text)
    TextView rightText;

    /**
     * Drawer that slides in from the right edge; the right_text button toggles it and the confirm
     * button closes it.
     */
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.screen_recycler)
    NestedRecyclerView screenRecycler;

    /**
     * Drawer list adapter, created in initScreenList; it must exist before a classification reply
     * arrives, because onClassificationLoaded calls setDataList on it.
     */
    private CourseScreenAdapter screenAdapter;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    /**
     * One entry per visible filter level: index 0 is the root level labelled 分类, and each later
     * entry holds the children of the node chosen at the level before it.
     */
    private List<CategoryTreeListBean> categoryLists = new ArrayList<>();
    /**
     * Root nodes from the last classification reply; it stays null until that reply arrives, which
     * is why resetFilter returns early.
     */
    private ArrayList<CategoryTreeBean> categoryTrees;
    /**
     * Chosen category id as a string, or empty for no category filter.
     */
    public String filterIds = "";

    /**
     * Each entry pairs a tab title with its fragment; the list order is the tab order in both the
     * pager and the indicator.
     */
    private List<PagerBean> pagers = new ArrayList<>();

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Code 7 carries the ClassificationBean requested in loadSubjects, code 0 carries a
            // message shown as a toast, and any other code is ignored.
            switch (msg.what) {
                case 7:
                    //加载分类信息
                    ClassificationBean obj = (ClassificationBean) msg.obj;
                    onClassificationLoaded(obj);
                    break;
                case 0:
                    showToast(msg.obj);
                    break;
            }

        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_subject_more;
    }

    @Override
    public void onLoad() {
        rightText.setVisibility(View.VISIBLE);
        setTextRes(titleText, R.string.mine_subject);

        // Order matters: pagers must be filled before initViewPager, because both of its adapters
        // read the size of pagers.
        initPagers();
        initViewPager();
        initScreenList();
    }

    @Override
    public void onLoadData() {
        loadSubjects();
    }


    /**
     * Builds the three tabs with enrollStatus values "", ENROLLED and NOTENROLLED; clearing first
     * keeps a repeat call from doubling the tabs.
     */
    private void initPagers() {
        pagers.clear();
        PagerBean pagerBean = new PagerBean();
        SubjectListFragment titleFragment = new SubjectListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("enrollStatus","");//全部
        titleFragment.setArguments(bundle);
        pagerBean.setFragment(titleFragment);
        pagerBean.setTitleStr("全部");
        pagers.add(pagerBean);

        pagerBean = new PagerBean();
         titleFragment = new SubjectListFragment();
        bundle = new Bundle();
        bundle.putString("enrollStatus","ENROLLED");//已参与
        titleFragment.setArguments(bundle);
        pagerBean.setFragment(titleFragment);
        pagerBean.setTitleStr("已参与");
        pagers.add(pagerBean);

        pagerBean = new PagerBean();
        titleFragment = new SubjectListFragment();
        bundle = new Bundle();
        bundle.putString("enrollStatus","NOTENROLLED");//未参与
        titleFragment.setArguments(bundle);
        pagerBean.setFragment(titleFragment);
        pagerBean.setTitleStr("未参与");
        pagers.add(pagerBean);
    }


    private void initViewPager() {
        // The adapter returns the fragments built in initPagers rather than creating new ones, so
        // filterFragments works on the same instances.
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
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return pagers == null ? 0 : pagers.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(pagers.get(index).getTitleStr());
                simplePagerTitleView.setNormalColor(Color.GRAY);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.main_color_red));
                // Tapping a title moves the pager to that tab, and the bind call below keeps the
                // indicator following swipes.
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
        ViewPagerHelper.bind(magicIndicator, mViewPager);
        // With three tabs, a limit of 3 keeps every tab that has been created alive while the user
        // switches between them.
        mViewPager.setOffscreenPageLimit(3);
    }

    private void initScreenList() {
        screenAdapter = new CourseScreenAdapter(activity);
        screenRecycler.setLayoutManager(new LinearLayoutManager(activity));
        LRecyclerViewAdapter mLRecyclerView = new LRecyclerViewAdapter(screenAdapter);
        screenRecycler.setAdapter(mLRecyclerView);
        // Pull-to-refresh is disabled because this list only shows filter choices.
        screenRecycler.setPullRefreshEnabled(false);

    }

    /**
     * Starts the filter over with the root level alone, then sets the listener that grows or trims
     * the levels as categories are checked.
     */
    public void onClassificationLoaded(ClassificationBean obj) {
        categoryLists.clear();
        categoryTrees = obj.getStatuses();

        CategoryTreeListBean categoryListBean = new CategoryTreeListBean();
        categoryListBean.setStatuses(categoryTrees);
        categoryListBean.setLeftString("分类");
        categoryLists.add(categoryListBean);

        screenAdapter.setDataList(categoryLists);

        screenAdapter.setOnItemSelectListener(new CourseScreenAdapter.OnItemSelectListener() {
            @Override
            public void onItemSelected(boolean isSelected, int currentLevel, int selectedClassification) {

                // Keeps levels 0 through currentLevel. For example, with three levels shown, a
                // change at level 0 leaves only the root level before any new child level is
                // added.
                removeCategoriesAfter(currentLevel);

                if (isSelected) {
                    addChildCategories(categoryTrees, selectedClassification);
                    // Confirming replaces this value with the result of
                    // WebContentHelper.getLastCheckedId.
                    filterIds = String.valueOf(selectedClassification);
                } else {
                    filterIds = "";
                }

                screenAdapter.setDataList(categoryLists);

                Log.v("", "");
            }
        });
    }


    /**
     * Removes every level after position. Because a removal shifts the later indices down, the
     * method restarts through recursion after each one. Trace with size 3 and position 0: index 1
     * is removed (size 2), the recursive call removes the new index 1 (size 1), and the next call
     * finds nothing past index 0. A position at or beyond the last index removes nothing.
     */
    private void removeCategoriesAfter(int position) {
        for (int i = 0; i < categoryLists.size(); i++) {
            if (i > position) {
                categoryLists.remove(i);
                removeCategoriesAfter(position);
            }

        }
    }

    /**
     * Depth-first search, among nodes that have children, for the node whose id matches. A match
     * appends its children as a new level titled with the node's name. Nodes without children are
     * skipped, so choosing a leaf adds no level, and a match whose children list is null adds
     * nothing.
     */
    private void addChildCategories(List<CategoryTreeBean> classificationBeans, int id) {
        if (classificationBeans == null) {
            return;
        }
        for (int i = 0; i < classificationBeans.size(); i++) {
            if (classificationBeans.get(i).isHasChildren()) {
                if (id == classificationBeans.get(i).getId()) {
                    if (classificationBeans.get(i).isHasChildren()) {
                        if (classificationBeans.get(i).getChildren().getStatuses() == null) {
                            return;
                        }
                        CategoryTreeListBean categoryListBean = new CategoryTreeListBean();
                        categoryListBean.setStatuses(classificationBeans.get(i).getChildren().getStatuses());
                        categoryListBean.setLeftString(classificationBeans.get(i).getName());
                        // Children start unchecked, so a branch that is opened again shows no
                        // earlier selection.
                        for (CategoryTreeBean categoryTreeBean : categoryListBean.getStatuses()) {
                            categoryTreeBean.setCheck(false);
                        }
                        categoryLists.add(categoryListBean);
                    }
                    break;
                } else {
                    // This node is not the match, so the search continues down its subtree before
                    // the loop moves to the next sibling.
                    addChildCategories(classificationBeans.get(i).getChildren().getStatuses(), id);
                }
            }
        }

    }


    /**
     * Unchecks the root nodes, clears filterIds and shows the root level alone; it does not call
     * filterFragments, so the tabs keep their current category until the next confirm.
     */
    private void resetFilter() {
        if (categoryTrees == null) {
            return;
        }
        for (CategoryTreeBean categoryTreeBean : categoryTrees) {
            categoryTreeBean.setCheck(false);
        }
        filterIds = "";
        categoryLists.clear();
        CategoryTreeListBean categoryListBean = new CategoryTreeListBean();
        categoryListBean.setStatuses(categoryTrees);
        categoryListBean.setLeftString("分类");
        categoryLists.add(categoryListBean);
        screenAdapter.setDataList(categoryLists);
    }

    private void toggleDrawer() {
        if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            drawerLayout.closeDrawer(Gravity.RIGHT);
        } else {
            drawerLayout.openDrawer(Gravity.RIGHT);
        }
    }


    @Override
    @OnClick({R.id.goBack, R.id.confirm_btn, R.id.reset_btn, R.id.right_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.right_text:
                toggleDrawer();
                break;
            case R.id.reset_btn:
                resetFilter();
                break;
            case R.id.goBack:
                finish();
                break;
            case R.id.confirm_btn:
                // Reads the deepest checked id across all levels, applies it to all three tab
                // fragments, then closes the drawer.
                filterIds = WebContentHelper.getLastCheckedId(categoryLists);
                filterFragments(filterIds);
                drawerLayout.closeDrawer(Gravity.RIGHT);
                break;
        }

    }

    private void filterFragments(String filterIds) {
        for (PagerBean pagerBean: pagers) {
            // The cast holds because initPagers puts only SubjectListFragment instances into
            // pagers.
            SubjectListFragment fragment = (SubjectListFragment) pagerBean.getFragment();
            fragment.setCategory(filterIds);
        }
    }


    /**
     * Requests the classification tree of type "subject"; the reply comes back to the handler as
     * code 7 or code 0.
     */
    private void loadSubjects() {
        ApiRequests.getClassification(activity, handler, "subject");
    }


}
