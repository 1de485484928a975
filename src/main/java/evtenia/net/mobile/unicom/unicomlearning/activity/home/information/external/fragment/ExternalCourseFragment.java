/*
 * Shows a paged two-column grid of external training courses for one externalId, with a search
 * header and a right-side drawer of cascading category filters. Refresh, load more, search and
 * drawer confirm each reset pageIndex or leave it as is, then call reloadCourses, which sends one
 * list request with the current categoryIds, keyword and page. The answer arrives on
 * messageHandler, which replaces the rows for a first page and appends them otherwise. onLoadData
 * also requests the category tree, whose answer builds the drawer's levels through
 * showClassification.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.information.external.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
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

import butterknife.ButterKnife;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.adapter.CourseScreenAdapter;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.information.external.adapter.ExternalCourseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListFragment;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CategoryTreeBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CategoryTreeListBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.ClassificationBean;
import evtenia.net.mobile.unicom.unicomlearning.model.information.InfoCourseBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.DensityUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.WebContentHelper;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.NestedRecyclerView;

/**
 * 校外培训课程列表
 */

public class ExternalCourseFragment extends BaseRecyclerListFragment {
    private ExternalCourseAdapter courseAdapter;
    private DrawerLayout drawerLayout;
    private CourseScreenAdapter screenAdapter;
    private NestedRecyclerView screenRecycler;
    private EditText searchEdit;

    /**
     * Next page to request, starting at 0. Refresh, search and filter confirm reset it to 0;
     * messageHandler advances it only when the answered page is not the last.
     */
    private int pageIndex = 0;
    /**
     * Cleared when a response says it is the last page; load more then marks the list as having no
     * more instead of sending a request.
     */
    private boolean hasMore = true;

    private String keyword = "";
    private int externalId;
    /**
     * Top-level category nodes from the classification answer; resetFilter clears their check
     * flags.
     */
    private ArrayList<CategoryTreeBean> categoryStatuses;
    /**
     * Levels shown in the filter drawer, in order. Entry 0 is the root built from
     * categoryStatuses, and each later entry holds the children of the category chosen on the
     * level before it.
     */
    private List<CategoryTreeListBean> selectedCategories = new ArrayList<>();
    /**
     * Category value sent with each list request. It starts empty, and resetFilter or deselecting
     * a category set it back to empty.
     */
    private String categoryIds = "";

    @Override
    public void init(View view) {
        super.init(view);
        // The style value is passed to the base class unchanged.
        setToolbarStyle(-2);
        // externalId stays 0 when there are no arguments, and 0 is also the default when the key
        // is absent. It is sent as a string with every list request.
        Bundle args = getArguments();
        if (args != null) {
            externalId = args.getInt("externalId", 0);
        }
        // The drawer is part of the host activity's layout, not this fragment's, so it is looked
        // up through getActivity().
        drawerLayout = (DrawerLayout) getActivity().findViewById(R.id.drawer_layout);
        initRecyclerView();
        initDrawerViews();
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh() {
                LogUtils.debug("onRefresh");
                // Refresh starts again from page 0, so the answer is a first page and replaces the
                // rows instead of appending.
                pageIndex = 0;
                reloadCourses();
            }
        });

        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore() {
                LogUtils.debug("onLoadMore");
                // pageIndex was already advanced when the previous page arrived, so load more
                // requests it unchanged.
                if (hasMore) {
                    reloadCourses();
                } else {
                    mLRecyclerView.setNoMore(true);
                }
            }
        });

        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the course info page with the clicked course's id passed as a string.
                IntentLauncher.openCourseInfoPage(hostActivity, String.valueOf(courseAdapter.getDataList().get(position).getId()));
            }
        });
    }

    private void initRecyclerView() {
        courseAdapter = new ExternalCourseAdapter(hostActivity);
        mLRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        // Converts 8dp to pixels for this screen, for example about 16px at a density of 2.0; only
        // the left and bottom sides are padded.
        int padding = DensityUtils.dip2px(hostActivity, 8.0F);
        mLRecyclerView.setPadding(padding, 0, 0, padding);
        // Lays the courses out in a two-column grid.
        setupRecyclerView(courseAdapter, null, null, new GridLayoutManager(getActivity(), 2), null);
        addTopView(createSearchHeader());
    }

    private View createSearchHeader() {
        // The header is inflated against the activity's content view for its layout params but not
        // attached (false); it is then added to the list as a top view.
        View headerView = LayoutInflater.from(hostActivity).inflate(R.layout.header_search_filter, (ViewGroup) hostActivity.findViewById(android.R.id.content), false);
        searchEdit = ButterKnife.findById(headerView, R.id.search_edit);
        searchEdit.setHint(getResources().getString(R.string.info_search_input_hint));
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                ((InputMethodManager) hostActivity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                // The keyboard is hidden first, then the trimmed text becomes the keyword and the
                // search restarts from page 0. Returning true consumes every editor action id, not
                // only search.
                keyword = searchEdit.getText().toString().trim();
                pageIndex = 0;
                reloadCourses();
                return true;
            }
        });
        ((ImageView) ButterKnife.findById(headerView, R.id.search_btn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((InputMethodManager) hostActivity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                // The search button repeats the editor action's steps: hide the keyboard, take the
                // trimmed keyword, and reload from page 0.
                keyword = searchEdit.getText().toString().trim();
                pageIndex = 0;
                reloadCourses();
            }
        });
        ((LinearLayout) headerView.findViewById(R.id.filter_lyt)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The filter button toggles the right-side drawer.
                if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                    drawerLayout.closeDrawer(Gravity.RIGHT);
                } else {
                    drawerLayout.openDrawer(Gravity.RIGHT);
                }
            }
        });
        return headerView;
    }

    private void initDrawerViews() {
        // The drawer, its reset and confirm buttons, and the screen recycler are all found in the
        // host activity's layout.
        drawerLayout = (DrawerLayout) ButterKnife.findById(hostActivity, R.id.drawer_layout);
        screenRecycler = (NestedRecyclerView) ButterKnife.findById(hostActivity, R.id.screen_recycler);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    // Confirm closes the drawer, takes categoryIds from
                    // WebContentHelper.getLastCheckedId over the selected levels, and reloads from
                    // page 0.
                    case R.id.confirm_btn:
                        drawerLayout.closeDrawer(Gravity.RIGHT);
                        categoryIds = WebContentHelper.getLastCheckedId(selectedCategories);
                        pageIndex = 0;
                        reloadCourses();
                        break;

                    // Reset clears the filter state in the drawer but sends no new course request.
                    case R.id.reset_btn:
                        resetFilter();
                        break;

                    default:
                        break;
                }
            }
        };
        ButterKnife.findById(hostActivity, R.id.reset_btn).setOnClickListener(listener);
        ButterKnife.findById(hostActivity, R.id.confirm_btn).setOnClickListener(listener);
        initScreenRecycler();
    }

    private void initScreenRecycler() {
        screenAdapter = new CourseScreenAdapter(hostActivity);
        screenRecycler.setLayoutManager(new LinearLayoutManager(hostActivity));

        // Pull-to-refresh and load-more are off, because the drawer list only shows the current
        // levels.
        LRecyclerViewAdapter lScreenAdapter = new LRecyclerViewAdapter(screenAdapter);
        screenRecycler.setAdapter(lScreenAdapter);
        screenRecycler.setPullRefreshEnabled(false);
        screenRecycler.setLoadMoreEnabled(false);
    }

    /**
     * Rebuilds the drawer from a classification answer by resetting the levels to a single root
     * entry over the top-level statuses. The select listener then grows or cuts that list as
     * categories are toggled.
     */
    public void showClassification(ClassificationBean categoryBean) {
        selectedCategories.clear();
        categoryStatuses = categoryBean.getStatuses();
        CategoryTreeListBean rootTree = new CategoryTreeListBean();
        rootTree.setStatuses(categoryStatuses);
        rootTree.setLeftString("分类");
        selectedCategories.add(rootTree);
        screenAdapter.setDataList(selectedCategories);

        screenAdapter.setOnItemSelectListener(new CourseScreenAdapter.OnItemSelectListener() {
            @Override
            public void onItemSelected(boolean isSelected, int level, int categoryId) {
                // Levels below the one just touched are dropped first. For example, choosing on
                // level 1 while levels 0 to 3 are shown leaves levels 0 and 1 before any children
                // are added.
                removeCategoriesAfter(level);
                if (isSelected) {
                    // Selecting searches the tree from the root for categoryId and appends that
                    // category's children as a new level. Deselecting leaves the list cut at this
                    // level and clears categoryIds.
                    addChildCategories(categoryStatuses, categoryId);
                    categoryIds = String.valueOf(categoryId);
                } else {
                    categoryIds = "";
                }
                screenAdapter.setDataList(selectedCategories);
                Log.v("", "");
            }
        });
    }

    /**
     * Drops every entry whose index is above level, and recurses after each removal so indices
     * shifted by remove are checked again. For level 0 with three entries it removes index 1
     * twice, leaving only the root.
     */
    private void removeCategoriesAfter(int level) {
        for (int i = 0; i < selectedCategories.size(); i++) {
            if (i > level) {
                selectedCategories.remove(i);
                removeCategoriesAfter(level);
            }
        }
    }

    /**
     * Searches depth-first for categoryId among nodes that have children. On a match with non-null
     * child statuses, it adds a level of those children with every check flag cleared, labelled
     * with the parent's name. A match with null child statuses ends the current call without
     * adding anything. Nodes without children are skipped, so choosing a leaf adds no level.
     */
    private void addChildCategories(List<CategoryTreeBean> beans, int categoryId) {
        if (beans == null) {
            return;
        }
        for (int i = 0; i < beans.size(); i++) {
            if (beans.get(i).isHasChildren()) {
                if (categoryId == beans.get(i).getId()) {
                    if (beans.get(i).isHasChildren()) {
                        if (beans.get(i).getChildren().getStatuses() == null) {
                            return;
                        } else {
                            CategoryTreeListBean childTree = new CategoryTreeListBean();
                            childTree.setStatuses(beans.get(i).getChildren().getStatuses());
                            childTree.setLeftString(beans.get(i).getName());
                            for (CategoryTreeBean item : childTree.getStatuses()) {
                                item.setCheck(false);
                            }
                            selectedCategories.add(childTree);
                        }
                    }
                    // Stops scanning this level once the id has matched.
                    break;
                } else {
                    // A null child list is handled by the null check at the start of the recursive
                    // call.
                    addChildCategories(beans.get(i).getChildren().getStatuses(), categoryId);
                }
            }
        }
    }

    /**
     * Returns early if no classification has arrived yet. Otherwise it unchecks the top-level
     * nodes, clears categoryIds, and rebuilds the drawer with just the root level. The course list
     * keeps its rows until the next confirm or search.
     */
    private void resetFilter() {
        if (categoryStatuses == null) {
            return;
        }
        for (CategoryTreeBean item : categoryStatuses) {
            item.setCheck(false);
        }
        categoryIds = "";
        selectedCategories.clear();
        CategoryTreeListBean rootTree = new CategoryTreeListBean();
        rootTree.setStatuses(categoryStatuses);
        rootTree.setLeftString("分类");
        selectedCategories.add(rootTree);
        screenAdapter.setDataList(selectedCategories);
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadData() {
        super.onLoadData();
        // The course list and the category tree are requested together, and their answers reach
        // messageHandler separately, in either order.
        reloadCourses();
        requestScreenData();
    }

    private void requestCourseList() {
        // The page size is fixed at 12, the same 12 that the handler passes to refreshComplete and
        // updateLoadMore.
        ApiRequests.getInfoCourseList(hostActivity, messageHandler, categoryIds, String.valueOf(externalId), String.valueOf(pageIndex), "12", keyword, "true", "ALL,MOBILE");
    }

    private void requestScreenData() {
        // The answer arrives on messageHandler as the ClassificationBean case.
        ApiRequests.getClassification(hostActivity, messageHandler, "train");
    }

    private void reloadCourses() {
        // Hides the empty view before each request, so an earlier empty result does not stay on
        // screen while the new page loads.
        setNoDataVisible(false);
        requestCourseList();
    }

    /**
     * Handles the answers to both requests on the Looper of the thread that creates the fragment.
     * msg.what selects the case, and msg.obj carries the parsed bean or the message to show.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 65:
                    // Ends the refresh or load-more indicator, passing the page size of 12.
                    mLRecyclerView.refreshComplete(12);
                    InfoCourseBean courseBean = (InfoCourseBean) msg.obj;
                    List<InfoCourseBean.ContentBean> courseList = courseBean.getContent();
                    // When the page is not the last, pageIndex moves on, so the next load more
                    // asks for the following page. For example, after page 0 of three, the next
                    // request sends 1.
                    hasMore = !courseBean.isLast();
                    if (!courseBean.isLast()) {
                        pageIndex++;
                    }
                    if (courseList.size() > 0) {
                        // A first page replaces the rows and lets updateLoadMore compare its size
                        // with 12; later pages are appended.
                        if (courseBean.isFirst()) {
                            courseAdapter.setDataList(courseList);
                            updateLoadMore(courseList.size(), 12);
                        } else {
                            courseAdapter.addAll(courseList);
                        }
                    } else if (courseBean.isFirst()) {
                        // An empty first page clears every row and shows the empty view.
                        courseAdapter.clear();
                        setNoDataVisible(true, false);
                    }
                    break;

                // Both cases end the indicator, show the message in msg.obj, show the empty view
                // with its second flag set, and reset the base class's loaded flag.
                case 909:
                case 0:
                    mLRecyclerView.refreshComplete(12);
                    showMessage(msg.obj);
                    setNoDataVisible(true, true);
                    loaded = false;
                    break;

                case 7:
                    // The category answer only rebuilds the drawer and sends no course request.
                    ClassificationBean categoryBean = (ClassificationBean) msg.obj;
                    showClassification(categoryBean);
                    break;

                default:
                    break;
            }
        }
    };
}
