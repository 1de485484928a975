/*
 * Shows a paged list of resource cases, with a search header and a right-hand drawer of area, sort
 * and category filters. The keyword and the three filter strings are held in fields. loadPage
 * sends them to ApiRequests.searchResourceCases with pageIndex and a page size of 12, and the
 * handler either replaces or appends the list rows. The category section is a drill-down:
 * categoryLevels holds one list per level, addCategoryLevel grows it and trimCategoryLevels cuts
 * it. The area section ends with an entry that opens WorkUnitPickerActivity, and its result
 * rebuilds the area list around the picked unit. init must create the views and adapters before
 * onLoadData fills the filters, because the filter loaders write into them.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.resources;

import android.content.Context;
import android.content.Intent;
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

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.adapter.CourseScreenAdapter;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.lecture.join.WorkUnitPickerActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.resources.adapter.ResourceCaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.exam.adapter.CommonFilterAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseSpaceLazyRecyclerFragment;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CategoryTreeBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CategoryTreeListBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.ClassificationBean;
import evtenia.net.mobile.unicom.unicomlearning.model.exam.FilterLocalType;
import evtenia.net.mobile.unicom.unicomlearning.model.login.User;
import evtenia.net.mobile.unicom.unicomlearning.model.resources.ResourceCasePageBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.WebContentHelper;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.MyLRecyclerView;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.NestedRecyclerView;

public class ResourcesCaseFragment extends BaseSpaceLazyRecyclerFragment {

    private User user;
    private DrawerLayout drawerLayout;
    private EditText searchEdit;
    private ResourceCaseAdapter caseAdapter;
    private MyLRecyclerView areaRecyclerView;
    private TextView areaRightText;
    private MyLRecyclerView sortTypeRecyclerView;
    private TextView sortTypeRightText;
    private CommonFilterAdapter areaAdapter;
    private LRecyclerViewAdapter areaWrapperAdapter;
    private CommonFilterAdapter sortTypeAdapter;
    private LRecyclerViewAdapter sortTypeWrapperAdapter;
    private NestedRecyclerView categoryRecycler;

    private CourseScreenAdapter categoryAdapter;
    private ArrayList<CategoryTreeBean> categoryStatuses;
    /**
     * Drill-down levels of the category tree as shown in the drawer. Index 0 is the root list
     * labelled 分类, and each later entry holds the children of the node selected on the level
     * before it.
     */
    private List<CategoryTreeListBean> categoryLevels = new ArrayList<>();
    private List<FilterLocalType> areaFilters = new ArrayList<>();
    private static final String[] sortTitles = {"创建时间", "访问数量"};
    private static final String[] allTitles = {"全部", "总部"};
    /**
     * Parallel to sortTitles: the value at the same index is sent as the sort parameter. For
     * example, picking the second title sends "views,desc".
     */
    private static final String[] sortValues = {"caseId,desc", "views,desc"};
    private static final String[] allValues = {"", "0"};
    private List<FilterLocalType> sortTypeFilters = new ArrayList<>();

    /**
     * Zero-based number of the next page to request. Pull-to-refresh resets it to 0, and it
     * advances only when a response says it is not the last page.
     */
    private int pageIndex = 0;
    private boolean hasMore = true;

    /**
     * Current search and filter values passed to loadPage. An empty string is both the initial
     * value and the value restored by resetFilters.
     */
    private String keyword = "";
    private String categoryFilter = "";
    private String sortFilter = "";
    private String areaFilter = "";
    /**
     * Id and name of the unit last returned by WorkUnitPickerActivity. loadAreaFilters adds them
     * as an extra area entry when they match neither headquarters nor the user's own group.
     */
    private int pickedId;
    private String pickedCity;

    /**
     * Receives the results of the ApiRequests calls made with this handler. msg.what picks the
     * branch and msg.obj carries the payload.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Code 0 stops the refresh indicator, logs the payload and shows the empty state
                // with its second flag set.
                case 0: {
                    mLRecyclerView.refreshComplete(12);
                    logObject(msg.obj);
                    setEmptyStateWithReason(true, true);
                    destroyed = false;
                    break;
                }
                case 7: {
                    ClassificationBean classificationBean = (ClassificationBean) msg.obj;
                    showClassification(classificationBean);
                    break;
                }
                case 91: {
                    mLRecyclerView.refreshComplete(12);
                    ResourceCasePageBean pageBean = (ResourceCasePageBean) msg.obj;
                    List<ResourceCasePageBean.ContentBean> list = pageBean.getContent();
                    // Example: a response with isFirst true, isLast false and 12 items replaces
                    // the list and moves pageIndex from 0 to 1, so the next load-more asks for
                    // page 1. A response with isLast true leaves pageIndex as it is and clears
                    // hasMore.
                    hasMore = !pageBean.isLast();
                    if (!pageBean.isLast()) {
                        pageIndex++;
                    }
                    // An empty first page clears the old rows and shows the empty state. An empty
                    // later page changes nothing.
                    if (list.size() > 0) {
                        if (pageBean.isFirst()) {
                            caseAdapter.setDataList(list);
                            // Only a first page reports its size, against the page size of 12, to
                            // the load-more footer.
                            updateLoadMoreState(list.size(), 12);
                        } else {
                            caseAdapter.addAll(list);
                        }
                    } else if (pageBean.isFirst()) {
                        caseAdapter.clear();
                        setEmptyStateWithReason(true, false);
                    }
                    break;
                }
            }
        }
    };

    @Override
    public void init(View view) {
        super.init(view);
        applyLayoutState(-2);
        user = getMlsApplication().getCurrentUser();
        drawerLayout = (DrawerLayout) getActivity().findViewById(R.id.drawer_layout);
        caseAdapter = new ResourceCaseAdapter(this.activity);
        DividerDecoration dividerDecoration = new DividerDecoration.Builder(getActivity()).setHeight(R.dimen.dimen_1dp).setColorResource(R.color.main_bg_color).build();
        setupRecyclerViewWithDecoration(caseAdapter, null, null, dividerDecoration);
        // bindViews must run in init, before onLoadData, because the drawer text views and filter
        // adapters it creates are written by the filter loaders.
        bindViews();
        View headerView = buildHeaderView();
        addTopView(headerView);
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtils.debug("onRefresh");
                // Setting pageIndex back to 0 makes the request ask for the first page again.
                pageIndex = 0;
                loadPage();
            }
        });
        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                LogUtils.debug("onLoadMore");
                // hasMore comes from the last response. When it is false, no request is sent and
                // the footer shows the no-more state.
                if (hasMore) {
                    loadPage();
                } else {
                    mLRecyclerView.setNoMore(true);
                }
            }
        });
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ResourceCasePageBean.ContentBean contentBean = caseAdapter.getDataList().get(position);
                IntentLauncher.openWorksDetail(activity, contentBean.getId(), contentBean.getName());
            }
        });
    }

    /**
     * Inflates the search and filter header against the activity's content view without attaching
     * it, so layout params resolve; init then adds the view through addTopView.
     */
    private View buildHeaderView() {
        View headerView = LayoutInflater.from(activity).inflate(R.layout.header_resource_filter, (ViewGroup) activity.findViewById(android.R.id.content), false);
        LinearLayout screenLayout = (LinearLayout) headerView.findViewById(R.id.screen_layout);
        screenLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The filter button in the header toggles the right-hand drawer open or closed.
                if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                    drawerLayout.closeDrawer(Gravity.RIGHT);
                } else {
                    drawerLayout.openDrawer(Gravity.RIGHT);
                }
            }
        });

        searchEdit = (EditText) headerView.findViewById(R.id.course_market_search_edit);
        ImageView searchBtn = (ImageView) headerView.findViewById(R.id.course_market_search_btn);
        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The search button takes the text as typed, while the keyboard action below trims
                // it first. Both then reload with the new keyword.
                keyword = searchEdit.getText().toString();
                refreshData();
            }
        });
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Any editor action, whatever its action id, hides the keyboard and searches.
                // Returning true consumes the event.
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                keyword = searchEdit.getText().toString().trim();
                refreshData();
                return true;
            }
        });
        return headerView;
    }

    /**
     * Looks up the drawer's filter views in the activity's layout rather than in the fragment's
     * own view.
     */
    private void bindViews() {
        drawerLayout = (DrawerLayout) ButterKnife.findById(activity, R.id.drawer_layout);
        areaRecyclerView = (MyLRecyclerView) ButterKnife.findById(activity, R.id.case_area_recycler_view);
        areaRightText = (TextView) ButterKnife.findById(activity, R.id.case_area_right_text);
        categoryRecycler = (NestedRecyclerView) ButterKnife.findById(activity, R.id.case_category_recycler);
        sortTypeRecyclerView = (MyLRecyclerView) ButterKnife.findById(activity, R.id.case_sort_type_recycler_view);
        sortTypeRightText = (TextView) ButterKnife.findById(activity, R.id.case_sort_type_right_tv);
        View.OnClickListener onClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    // Reset only clears the selections and filter values. The list is reloaded
                    // when confirm is pressed.
                    case R.id.case_reset_btn:
                        resetFilters();
                        break;
                    // Confirm reads the category from the checked levels through WebContentHelper,
                    // replacing the id stored when a category was tapped. It then reloads with all
                    // current filters.
                    case R.id.case_confirm_btn:
                        drawerLayout.closeDrawer(Gravity.RIGHT);
                        categoryFilter = WebContentHelper.getLastCheckedId(categoryLevels);
                        refreshData();
                        break;
                }
            }
        };
        ButterKnife.findById(activity, R.id.case_reset_btn).setOnClickListener(onClickListener);
        ButterKnife.findById(activity, R.id.case_confirm_btn).setOnClickListener(onClickListener);
        setupRecyclers();
    }

    /**
     * Area and sort use three-column grids of CommonFilterAdapter, and category uses a vertical
     * list. Pull-to-refresh and load-more are switched off for all three, since their contents are
     * built locally or arrive in one piece.
     */
    private void setupRecyclers() {
        areaRecyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        areaRecyclerView.setPullRefreshEnabled(false);
        areaAdapter = new CommonFilterAdapter(activity);
        areaWrapperAdapter = new LRecyclerViewAdapter(areaAdapter);
        areaRecyclerView.setAdapter(areaWrapperAdapter);
        areaRecyclerView.setLoadMoreEnabled(false);

        categoryAdapter = new CourseScreenAdapter(activity);
        categoryRecycler.setLayoutManager(new LinearLayoutManager(activity));
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(categoryAdapter);
        categoryRecycler.setAdapter(lRecyclerViewAdapter);
        categoryRecycler.setPullRefreshEnabled(false);
        categoryRecycler.setLoadMoreEnabled(false);

        sortTypeRecyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        sortTypeRecyclerView.setPullRefreshEnabled(false);
        sortTypeAdapter = new CommonFilterAdapter(activity);
        sortTypeWrapperAdapter = new LRecyclerViewAdapter(sortTypeAdapter);
        sortTypeRecyclerView.setAdapter(sortTypeWrapperAdapter);
        sortTypeRecyclerView.setLoadMoreEnabled(false);

        areaWrapperAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // The last area entry is the unit-switch item that loadAreaFilters appends, so
                // tapping it opens WorkUnitPickerActivity with request code 0 instead of toggling.
                // The picked unit comes back in onActivityResult.
                if (position == areaFilters.size() - 1) {
                    Intent intent = new Intent();
                    intent.setClass(activity, WorkUnitPickerActivity.class);
                    startActivityForResult(intent, 0);
                } else {
                    // Single choice with toggle: the tapped entry flips and every other entry is
                    // unchecked. Example: with 全部 checked, tapping headquarters checks it,
                    // unchecks 全部 and sets areaFilter to HEADQUARTERS_ID; tapping it again leaves
                    // nothing checked and areaFilter empty.
                    for (int i = 0; i < areaFilters.size(); i++) {
                        if (i == position) {
                            if (areaFilters.get(position).isChecked()) {
                                areaFilters.get(position).setChecked(false);
                                areaRightText.setText("");
                                areaFilter = "";
                            } else {
                                areaFilters.get(position).setChecked(true);
                                areaRightText.setText(CommonUtils.nullToEmpty(areaFilters.get(position).getFilterTitle()));
                                areaFilter = areaFilters.get(position).getFilterValue();
                            }
                        } else {
                            areaFilters.get(i).setChecked(false);
                        }
                    }
                    areaWrapperAdapter.notifyDataSetChanged();
                }
            }
        });
        sortTypeWrapperAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Same single-choice toggle as the area list, storing the matching sortValues
                // entry in sortFilter.
                for (int i = 0; i < sortTypeFilters.size(); i++) {
                    if (i == position) {
                        if (sortTypeFilters.get(position).isChecked()) {
                            sortTypeFilters.get(position).setChecked(false);
                            sortTypeRightText.setText("");
                            sortFilter = "";
                        } else {
                            sortTypeFilters.get(position).setChecked(true);
                            sortTypeRightText.setText(CommonUtils.nullToEmpty(sortTypeFilters.get(position).getFilterTitle()));
                            sortFilter = sortTypeFilters.get(position).getFilterValue();
                        }
                    } else {
                        sortTypeFilters.get(i).setChecked(false);
                    }
                }
                sortTypeWrapperAdapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * Rebuilds the area list, with 全部 preselected, and the sort list from sortTitles and
     * sortValues. No sort entry starts checked, so sortFilter stays empty until one is tapped.
     */
    private void loadSortTypes() {

        loadAreaFilters(false);

        sortTypeFilters.clear();
        for (int i = 0; i < sortTitles.length; i++) {
            FilterLocalType filter = new FilterLocalType();
            filter.setFilterTitle(sortTitles[i]);
            filter.setFilterValue(sortValues[i]);
            sortTypeFilters.add(filter);
        }
        sortTypeAdapter.setDataList(sortTypeFilters);
    }

    /**
     * Builds the area entries in this order: 全部 with an empty value, headquarters, the user's own
     * group, an optional picked unit, and the unit-switch entry last. With isPicked false, 全部 is
     * checked. With isPicked true, the entry that matches the picked unit is checked instead.
     */
    private void loadAreaFilters(boolean isPicked) {
        areaFilters.clear();
        FilterLocalType filter1 = new FilterLocalType();
        filter1.setFilterTitle("全部");
        filter1.setFilterValue("");
        if (!isPicked) {
            filter1.setChecked(true);
            areaRightText.setText("全部");
        }
        FilterLocalType filter2 = new FilterLocalType();
        filter2.setFilterTitle("星河集团总部");
        filter2.setFilterValue(WorkUnitPickerActivity.HEADQUARTERS_ID);
        FilterLocalType filter3 = new FilterLocalType();
        filter3.setFilterTitle(CommonUtils.nullToEmpty(user.getUserGroupName()));
        filter3.setFilterValue(String.valueOf(user.getUserGroupId()));
        int userGroupId = user.getUserGroupId();

        // A picked unit is matched to headquarters by its name, and to the user's group by its id.
        if (!CommonUtils.isBlank(pickedCity) && pickedCity.equals("星河集团总部")) {/*选中总部*/
            filter2.setChecked(isPicked);
        } else if (pickedId == userGroupId) {//是否选中当前组
            filter3.setChecked(isPicked);
        }
        areaFilters.add(filter1);

        // The user's own group is listed only when its name is non-blank and differs from the
        // headquarters title, so headquarters appears once.
        if (CommonUtils.isBlank(user.getUserGroupName()) || "星河集团总部".equals(user.getUserGroupName())) {//判断userGroupName是否为空或总部
            areaFilters.add(filter2);
        } else {
            areaFilters.add(filter2);
            areaFilters.add(filter3);
        }

        // Example: user group id 5 and a picked unit with id 9 and a non-headquarters name give
        // 全部, headquarters, group 5, the picked unit (checked) and the switch entry. That makes
        // five entries, with the switch at index 4.
        if (!CommonUtils.isBlank(pickedCity) && !pickedCity.equals("星河集团总部") && pickedId != user.getUserGroupId()) {
            FilterLocalType filter4 = new FilterLocalType();
            filter4.setFilterTitle(pickedCity);
            filter4.setFilterValue(String.valueOf(pickedId));
            filter4.setChecked(isPicked);
            areaFilters.add(filter4);
        }

        // The switch entry must stay last, because the area click handler identifies it by
        // position areaFilters.size() - 1.
        FilterLocalType filter4 = new FilterLocalType();
        filter4.setFilterTitle("切换单位");
        filter4.setFilterValue("");
        areaFilters.add(filter4);
        areaAdapter.setDataList(areaFilters);
    }

    /**
     * Returns every drawer section to its initial state: 全部 checked, no sort chosen, the category
     * tree back at its root level and every filter string empty.
     */
    private void resetFilters() {

        for (FilterLocalType localtype : areaFilters) {
            localtype.setChecked(false);
        }

        for (FilterLocalType localtype : sortTypeFilters) {
            localtype.setChecked(false);
        }

        // The size check covers the case where the area list has not been built yet.
        if (areaFilters.size() > 0) {
            areaFilters.get(0).setChecked(true);
            areaRightText.setText("全部");
        }
        areaAdapter.notifyDataSetChanged();
        categoryFilter = "";
        areaFilter = "";
        sortTypeRightText.setText("");
        sortTypeAdapter.notifyDataSetChanged();
        sortFilter = "";
        resetCategoryTree();
    }


    /**
     * Starts the drill-down with the root categories as its only level. It sets the select
     * listener again each time classification data arrives.
     */
    public void showClassification(ClassificationBean classificationBean) {//增加分类数据
        categoryLevels.clear();
        categoryStatuses = classificationBean.getStatuses();
        CategoryTreeListBean catalogBean = new CategoryTreeListBean();
        catalogBean.setStatuses(categoryStatuses);
        catalogBean.setLeftString("分类");
        categoryLevels.add(catalogBean);
        categoryAdapter.setDataList(categoryLevels);

        categoryAdapter.setOnItemSelectListener(new CourseScreenAdapter.OnItemSelectListener() {
            @Override
            public void onItemSelected(boolean selected, int level, int id) {
                // Levels below the tapped one are dropped first, so changing a choice on level 1
                // discards any level 2 built from the previous choice. A selection then appends
                // the chosen node's children as a new level.
                trimCategoryLevels(level);
                if (selected) {
                    addCategoryLevel(categoryStatuses, id);
                    categoryFilter = String.valueOf(id);
                } else {
                    categoryFilter = "";
                }
                categoryAdapter.setDataList(categoryLevels);
                Log.v("", "");
            }
        });
    }

    /**
     * Keeps only levels 0 to level. After each removal it starts over through recursion, since
     * removing shifts later entries down. Example: four levels trimmed at level 1 remove index 2
     * twice, leaving two levels.
     */
    private void trimCategoryLevels(int level) {
        for (int i = 0; i < categoryLevels.size(); i++) {
            if (i > level) {
                categoryLevels.remove(i);
                trimCategoryLevels(level);
            }
        }
    }

    /**
     * Depth-first search of the tree for the node with the given id, descending only through nodes
     * that have children. When it is found, its children are unchecked and appended as a new level
     * labelled with the node's name. A leaf, or a node whose child list is null, adds nothing.
     */
    private void addCategoryLevel(List<CategoryTreeBean> levels, int id) {
        if (levels == null) return;
        for (int i = 0; i < levels.size(); i++) {
            if (levels.get(i).isHasChildren()) {
                if (id == levels.get(i).getId()) {
                    if (levels.get(i).isHasChildren()) {
                        if (levels.get(i).getChildren().getStatuses() == null) return;
                        CategoryTreeListBean catalogBean = new CategoryTreeListBean();
                        catalogBean.setStatuses(levels.get(i).getChildren().getStatuses());
                        catalogBean.setLeftString(levels.get(i).getName());
                        for (CategoryTreeBean bizCatalog : catalogBean.getStatuses()) {
                            bizCatalog.setCheck(false);
                        }
                        categoryLevels.add(catalogBean);
                    }
                    return;
                }
                addCategoryLevel(levels.get(i).getChildren().getStatuses(), id);
            }
        }
    }

    /**
     * Does nothing before classification data has arrived. Otherwise it unchecks the root nodes,
     * clears categoryFilter and rebuilds the single root level.
     */
    private void resetCategoryTree() {
        if (categoryStatuses == null) return;
        for (CategoryTreeBean bizCatalog : categoryStatuses) {
            bizCatalog.setCheck(false);
        }
        categoryFilter = "";
        categoryLevels.clear();
        CategoryTreeListBean catalogBean = new CategoryTreeListBean();
        catalogBean.setStatuses(categoryStatuses);
        catalogBean.setLeftString("分类");
        categoryLevels.add(catalogBean);
        categoryAdapter.setDataList(categoryLevels);
        lRecyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * Lazy-load entry point. It builds the local filter lists, requests a page with the current
     * filters and requests the classification tree for type "case".
     */
    @Override
    public void onLoadData() {
        super.onLoadData();
        loadSortTypes();
        loadPage();
        loadClassification();
    }

    /**
     * Hides the empty state before each request. The page size of 12 matches the count given to
     * refreshComplete and updateLoadMoreState in the handler.
     */
    private void loadPage() {
        setEmptyState(false);
        ApiRequests.searchResourceCases(activity, handler, areaFilter + "", categoryFilter, sortFilter, pageIndex + "", "12", keyword);
    }

    private void loadClassification() {
        ApiRequests.getClassification(activity, handler, "case");
    }

    /**
     * Applies any result that carries data, whatever its request or result code. The picked id,
     * defaulting to 0, becomes both areaFilter and pickedId, and the area list is rebuilt with
     * that unit checked. The case list is not reloaded here; that waits for confirm.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            areaFilter = data.getIntExtra("picked_Id", 0) + "";
            pickedId = data.getIntExtra("picked_Id", 0);
            pickedCity = data.getStringExtra("picked_city");
            loadAreaFilters(true);
            areaRightText.setText(pickedCity);
        }
    }
}
