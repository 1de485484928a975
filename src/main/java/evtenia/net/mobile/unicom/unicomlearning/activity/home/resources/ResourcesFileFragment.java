/*
 * Shows a paged, searchable list of resource documents with a right-hand drawer of filters, and
 * opens a document's web page when its row is tapped. init wires the list, the search header and
 * the drawer views, then builds the area and sort entries. onLoadData requests the first page and
 * the category tree, and both replies arrive on the shared handler. Search, the drawer's confirm
 * button and the unit picker write into the keyword, sort, category and area fields, and every
 * docs request reads those fields together with pageIndex. The handler advances pageIndex and
 * hasMore from each reply's first and last flags.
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
import evtenia.net.mobile.unicom.unicomlearning.activity.home.resources.adapter.ResourceFileAdapter;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.exam.adapter.CommonFilterAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseSpaceLazyRecyclerFragment;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CategoryTreeBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CategoryTreeListBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.ClassificationBean;
import evtenia.net.mobile.unicom.unicomlearning.model.exam.FilterLocalType;
import evtenia.net.mobile.unicom.unicomlearning.model.login.User;
import evtenia.net.mobile.unicom.unicomlearning.model.resources.ResourceDocsBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.WebContentHelper;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.StringUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.MyLRecyclerView;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.NestedRecyclerView;

public class ResourcesFileFragment extends BaseSpaceLazyRecyclerFragment {
    private EditText searchEdit;
    private DrawerLayout drawerLayout;

    private MyLRecyclerView areaRecyclerView;
    /**
     * Area entries in display order: all, headquarters, the user's own unit when it has a name, an
     * optional picked unit, and the switch-unit entry. The switch-unit entry has to stay last,
     * because a click on the last position opens the picker.
     */
    private List<FilterLocalType> areaFilters = new ArrayList<>();
    private CommonFilterAdapter areaFilterAdapter;
    private LRecyclerViewAdapter areaAdapter;
    private TextView areaRightText;

    private MyLRecyclerView docFormatRecyclerView;
    private CommonFilterAdapter docFormatFilterAdapter;
    private LRecyclerViewAdapter docFormatAdapter;
    private TextView docFormatRightText;
    private List<FilterLocalType> docFormatFilters = new ArrayList<>();

    private MyLRecyclerView docSizeRecyclerView;
    private CommonFilterAdapter docSizeFilterAdapter;
    private LRecyclerViewAdapter docSizeAdapter;
    private TextView docSizeRightText;
    private List<FilterLocalType> docSizeFilters = new ArrayList<>();

    private MyLRecyclerView sortRecyclerView;
    private List<FilterLocalType> sortFilters = new ArrayList<>();
    private CommonFilterAdapter sortFilterAdapter;
    private LRecyclerViewAdapter sortAdapter;
    private TextView sortRightText;
    /**
     * Parallel to sortValues: index i pairs a label with the "field,direction" string sent as
     * sortParam. For example, the second label sends "docId,desc".
     */
    private static final String[] sortLabels = {"下载数量", "创建时间", "访问数量"};
    private static final String[] sortValues = {"downloads,desc", "docId,desc", "views,desc"};

    /**
     * One entry per visible level of the category tree. Index 0 is the root level, and each
     * selection appends the chosen node's children as the next level.
     */
    private List<CategoryTreeListBean> categoryTreeList = new ArrayList<>();
    private CourseScreenAdapter courseScreenAdapter;
    private NestedRecyclerView categoryRecyclerView;
    /**
     * Root nodes from the last classification reply. It stays null until that reply arrives, and
     * until then resetCategoryTree returns without doing anything.
     */
    private ArrayList<CategoryTreeBean> categoryStatuses;

    private ResourceFileAdapter resourceFileAdapter;

    private User user;
    /**
     * Zero-based page number for the next docs request. Pull-to-refresh resets it to 0, and the
     * handler advances it only while the reply says more pages follow.
     */
    private int pageIndex = 0;
    /**
     * Cleared when a reply is the last page. After that, load-more marks the list as finished
     * instead of sending a request.
     */
    private boolean hasMore = true;
    /**
     * An empty string sends no constraint for that request parameter. resetFilters empties sort,
     * category and area but keeps the keyword.
     */
    private String keyword = "";
    private String sortParam = "";
    private String categoryParam = "";
    private String areaParam = "";
    /**
     * Title and id of the unit returned by the picker. docId holds that unit id and is compared
     * with the user's unit id to decide whether a separate area entry is needed.
     */
    private String pickedCity;
    private int docId;

    @Override
    public void init(final View view) {
        super.init(view);
        applyLayoutState(-2);
        // The user must be set before loadSortFilters runs, because the area entries are built
        // from the user's unit name and id.
        user = getMlsApplication().getCurrentUser();
        // The drawer belongs to the hosting activity's layout, so it and its filter views are
        // looked up on the activity rather than on this fragment's view.
        drawerLayout = (DrawerLayout) getActivity().findViewById(R.id.drawer_layout);

        resourceFileAdapter = new ResourceFileAdapter(activity);
        DividerDecoration divider = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.dimen_1dp)
                .setColorResource(R.color.main_bg_color)
                .build();
        setupRecyclerViewWithDecoration(resourceFileAdapter, null, null, divider);
        // bindViews creates the filter adapters and side labels, so it has to run before
        // loadSortFilters fills them.
        bindViews();
        // The search box and filter button sit in a header that scrolls with the document list.
        addTopView(createFilterHeader());
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtils.debug("onRefresh");
                // Restarting at page 0 makes the reply's first-page flag true, so the handler
                // replaces the list instead of appending to it.
                pageIndex = 0;
                loadDocs();
            }
        });
        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                LogUtils.debug("onLoadMore");
                // hasMore comes from the last reply, so no request is sent after the final page
                // has arrived.
                if (hasMore) {
                    loadDocs();
                } else {
                    mLRecyclerView.setNoMore(true);
                }
            }
        });
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The clicked position indexes the document adapter's data, and that document's id
                // and name open its web page.
                ResourceDocsBean.ContentBean contentBean = resourceFileAdapter.getDataList().get(position);
                IntentLauncher.openWebPageByKey(activity, contentBean.getId(), contentBean.getName());
            }
        });
        // Builds the area entries with "all" checked, then the three sort entries.
        loadSortFilters();
    }

    private View createFilterHeader() {
        // The content view is passed only as the parent for layout parameters; with attachToRoot
        // false, addTopView does the attaching.
        View view = LayoutInflater.from(activity).inflate(R.layout.header_resource_filter,
                (ViewGroup) activity.findViewById(android.R.id.content), false);
        LinearLayout layoutScreen = (LinearLayout) view.findViewById(R.id.screen_layout);
        layoutScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                    drawerLayout.closeDrawer(Gravity.RIGHT);
                } else {
                    drawerLayout.openDrawer(Gravity.RIGHT);
                }
            }
        });
        searchEdit = (EditText) view.findViewById(R.id.course_market_search_edit);
        ImageView searchBtn = (ImageView) view.findViewById(R.id.course_market_search_btn);
        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button uses the raw text, while the keyboard action below trims it first.
                // Either way, the keyword is read by every later docs request.
                keyword = searchEdit.getText().toString();
                refreshData();
            }
        });
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Any editor action, whatever its id, hides the keyboard and starts a search.
                // Returning true consumes the event.
                InputMethodManager imm = (InputMethodManager) activity
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                keyword = searchEdit.getText().toString().trim();
                refreshData();
                return true;
            }
        });
        return view;
    }

    private void bindViews() {
        drawerLayout = ButterKnife.findById(activity, R.id.drawer_layout);
        areaRecyclerView = ButterKnife.findById(activity, R.id.area_recycler_view);
        docFormatRecyclerView = ButterKnife.findById(activity, R.id.doc_format_recycler_view);
        docSizeRecyclerView = ButterKnife.findById(activity, R.id.doc_size_recycler_view);
        areaRightText = ButterKnife.findById(activity, R.id.area_right_text);
        docFormatRightText = ButterKnife.findById(activity, R.id.doc_format_right_text);
        docSizeRightText = ButterKnife.findById(activity, R.id.doc_size_right_text);

        categoryRecyclerView = ButterKnife.findById(activity, R.id.doc_category_recycler);
        sortRecyclerView = ButterKnife.findById(activity, R.id.doc_sort_type_recycler_view);
        sortRightText = ButterKnife.findById(activity, R.id.doc_sort_type_right_tv);
        // One listener serves both drawer buttons. Reset only clears selections and does not
        // reload, while confirm closes the drawer, sets the category and refreshes.
        View.OnClickListener ocl = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.doc_reset_btn:
                        resetFilters();
                        break;
                    case R.id.doc_confirm_btn:
                        drawerLayout.closeDrawer(Gravity.RIGHT);
                        // This replaces the id set in the selection callback with the one the
                        // helper reads from the current tree levels.
                        categoryParam = WebContentHelper.getLastCheckedId(categoryTreeList);
                        refreshData();
                        break;
                }
            }
        };
        ButterKnife.findById(activity, R.id.doc_reset_btn).setOnClickListener(ocl);
        ButterKnife.findById(activity, R.id.doc_confirm_btn).setOnClickListener(ocl);
        setupFilterRecyclers();
    }

    private void setupFilterRecyclers() {
        // Each filter grid has three columns and has pull-to-refresh and load-more turned off.
        // Clicks are registered on the wrapper adapters, not the inner filter adapters.
        areaRecyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        areaRecyclerView.setPullRefreshEnabled(false);
        areaFilterAdapter = new CommonFilterAdapter(activity);
        areaAdapter = new LRecyclerViewAdapter(areaFilterAdapter);
        areaRecyclerView.setAdapter(areaAdapter);
        areaRecyclerView.setLoadMoreEnabled(false);

        // The category levels use a vertical list, and showClassification supplies their data.
        courseScreenAdapter = new CourseScreenAdapter(activity);
        LinearLayoutManager categoryLayoutManager =
                new LinearLayoutManager(activity);
        categoryRecyclerView.setLayoutManager(categoryLayoutManager);
        LRecyclerViewAdapter categoryWrapperAdapter = new LRecyclerViewAdapter(courseScreenAdapter);
        categoryRecyclerView.setAdapter(categoryWrapperAdapter);
        categoryRecyclerView.setPullRefreshEnabled(false);
        categoryRecyclerView.setLoadMoreEnabled(false);

        docFormatRecyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        docFormatRecyclerView.setPullRefreshEnabled(false);
        docFormatFilterAdapter = new CommonFilterAdapter(activity);
        docFormatAdapter = new LRecyclerViewAdapter(docFormatFilterAdapter);
        docFormatRecyclerView.setAdapter(docFormatAdapter);
        docFormatRecyclerView.setLoadMoreEnabled(false);

        docSizeRecyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        docSizeRecyclerView.setPullRefreshEnabled(false);
        docSizeFilterAdapter = new CommonFilterAdapter(activity);
        docSizeAdapter = new LRecyclerViewAdapter(docSizeFilterAdapter);
        docSizeRecyclerView.setAdapter(docSizeAdapter);
        docSizeRecyclerView.setLoadMoreEnabled(false);

        sortRecyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        sortRecyclerView.setPullRefreshEnabled(false);
        sortFilterAdapter = new CommonFilterAdapter(activity);
        sortAdapter = new LRecyclerViewAdapter(sortFilterAdapter);
        sortRecyclerView.setAdapter(sortAdapter);
        sortRecyclerView.setLoadMoreEnabled(false);

        areaAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The last entry is the switch-unit item, so a click there opens the unit picker
                // instead of toggling. Its result comes back through onActivityResult with request
                // code 0.
                if (position == areaFilters.size() - 1) {
                    Intent intent = new Intent();
                    intent.setClass(activity, WorkUnitPickerActivity.class);
                    startActivityForResult(intent, 0);
                } else {
                    // Single-choice toggle: the tapped entry flips, every other entry is
                    // unchecked, and areaParam and the side label follow the tapped entry. Tapping
                    // an already checked entry clears both, leaving no area checked.
                    for (int i = 0; i < areaFilters.size(); i++) {
                        if (i == position) {
                            if (areaFilters.get(position).isChecked()) {
                                areaFilters.get(position).setChecked(false);
                                areaRightText.setText("");
                                areaParam = "";
                            } else {
                                areaFilters.get(position).setChecked(true);
                                areaRightText.setText(StringUtils.nullToEmpty(areaFilters.get(position).getFilterTitle()));
                                areaParam = areaFilters.get(position).getFilterValue();
                            }
                        } else {
                            areaFilters.get(i).setChecked(false);
                        }
                    }
                    areaAdapter.notifyDataSetChanged();
                }
            }
        });
        sortAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Same single-choice toggle as the area grid. sortParam becomes the tapped entry's
                // "field,direction" value, or empty when that entry is unchecked again.
                for (int i = 0; i < sortFilters.size(); i++) {
                    if (i == position) {
                        if (sortFilters.get(position).isChecked()) {
                            sortFilters.get(position).setChecked(false);
                            sortRightText.setText("");
                            sortParam = "";
                        } else {
                            sortFilters.get(position).setChecked(true);
                            sortRightText.setText(StringUtils.nullToEmpty(sortFilters.get(position).getFilterTitle()));
                            sortParam = sortFilters.get(position).getFilterValue();
                        }
                    } else {
                        sortFilters.get(i).setChecked(false);
                    }
                }
                sortAdapter.notifyDataSetChanged();
            }
        });
    }

    private void loadSortFilters() {
        // The area entries are rebuilt first with isModified false, which checks "all" and sets
        // the side label to it.
        loadAreaFilters(false);
        // Clearing first stops repeated calls from duplicating the three sort entries.
        sortFilters.clear();
        for (int i = 0; i < sortLabels.length; i++) {
            FilterLocalType filterLocalType = new FilterLocalType();
            filterLocalType.setFilterTitle(sortLabels[i]);
            filterLocalType.setFilterValue(sortValues[i]);
            sortFilters.add(filterLocalType);
        }
        sortFilterAdapter.setDataList(sortFilters);
    }

    /**
     * isModified is false for the first build, where "all" is checked. It is true after a picker
     * reply, where the matching unit entry is checked instead and "all" stays unchecked. The list
     * is rebuilt from scratch each time, so an earlier picked unit is dropped.
     */
    private void loadAreaFilters(boolean isModified) {
        areaFilters.clear();

        FilterLocalType all = new FilterLocalType();
        all.setFilterTitle("全部");
        all.setFilterValue("");
        if (!isModified) {
            all.setChecked(true);
            areaRightText.setText("全部");
        }
        FilterLocalType headQuarter = new FilterLocalType();
        headQuarter.setFilterTitle("示例总公司");
        headQuarter.setFilterValue(WorkUnitPickerActivity.HEADQUARTERS_ID);
        FilterLocalType area = new FilterLocalType();
        area.setFilterTitle(StringUtils.nullToEmpty(user.getUserGroupName()));
        area.setFilterValue(String.valueOf(user.getUserGroupId()));
        int userId = user.getUserGroupId();
        // A picked headquarters checks the headquarters entry. Otherwise, a picked id equal to the
        // user's unit id checks the user's own entry, and the block below adds no duplicate.
        if(!StringUtils.isBlank(pickedCity) && pickedCity.equals("示例总公司")){
            headQuarter.setChecked(isModified);
        }else if(docId == userId){
            area.setChecked(isModified);
        }
        areaFilters.add(all);
        // A user with no unit name, or whose unit is the headquarters, gets only the headquarters
        // entry; any other user also gets an entry for their own unit.
        if (StringUtils.isBlank(user.getUserGroupName()) || "示例总公司".equals(user.getUserGroupName())) {
            areaFilters.add(headQuarter);
        } else {
            areaFilters.add(headQuarter);
            areaFilters.add(area);
        }
        // A picked unit that is neither the headquarters nor the user's own unit gets its own
        // entry, checked when isModified. Example: the user's named unit has id 5 and the picker
        // returns id 9, giving all, headquarters, user unit, picked unit (checked), switch unit.
        if (!StringUtils.isBlank(pickedCity) && !pickedCity.equals("示例总公司")
                && (docId != user.getUserGroupId())) {
            FilterLocalType pickedArea = new FilterLocalType();
            pickedArea.setFilterTitle(pickedCity);
            pickedArea.setFilterValue(String.valueOf(docId));
            pickedArea.setChecked(isModified);
            areaFilters.add(pickedArea);
        }
        // Must be added last, because the click handler treats the final position as the picker
        // entry.
        FilterLocalType more = new FilterLocalType();
        more.setFilterTitle("切换单位");
        more.setFilterValue("");
        areaFilters.add(more);

        areaFilterAdapter.setDataList(areaFilters);
    }

    /**
     * Returns the drawer to its initial state. Only "all" is checked, the area label reads "全部",
     * the other labels are cleared, the sort, category and area params are emptied, and the tree
     * is cut back to its root level. Nothing is reloaded until confirm or a search.
     */
    private void resetFilters() {
        for (FilterLocalType f : areaFilters) {
            f.setChecked(false);
        }
        for (FilterLocalType f : docFormatFilters) {
            f.setChecked(false);
        }
        for (FilterLocalType f : docSizeFilters) {
            f.setChecked(false);
        }
        for (FilterLocalType f : sortFilters) {
            f.setChecked(false);
        }
        // Index 0 is the "all" entry once the area list has been built.
        if (areaFilters.size() > 0) {
            areaFilters.get(0).setChecked(true);
        }
        areaRightText.setText("全部");
        docFormatRightText.setText("");
        docSizeRightText.setText("");
        areaFilterAdapter.notifyDataSetChanged();
        docFormatFilterAdapter.notifyDataSetChanged();
        docSizeFilterAdapter.notifyDataSetChanged();
        categoryParam = "";
        areaParam = "";

        sortRightText.setText("");
        sortFilterAdapter.notifyDataSetChanged();
        sortParam = "";
        resetCategoryTree();
    }

    public void showClassification(ClassificationBean classificationBean) {
        // 加载根目录
        categoryTreeList.clear();
        // The root nodes are kept so that resetCategoryTree and findCategoryChildren can work from
        // the top of the tree later.
        categoryStatuses = classificationBean.getStatuses();
        CategoryTreeListBean first = new CategoryTreeListBean();
        first.setStatuses(categoryStatuses);
        first.setLeftString("分类");
        categoryTreeList.add(first);
        courseScreenAdapter.setDataList(categoryTreeList);
        courseScreenAdapter.setOnItemSelectListener(new CourseScreenAdapter.OnItemSelectListener() {
            @Override
            public void onItemSelected(boolean isSelect, int position, int id) {
                // position is the level index of the tapped item. Levels below it are dropped
                // first, so a new selection replaces the old branch.
                trimCategoryLevels(position);
                if (isSelect) {
                    // Selecting appends the chosen node's children as a new level. Unselecting
                    // leaves the tree cut at this level with no category.
                    findCategoryChildren(categoryStatuses, id);
                    categoryParam = String.valueOf(id);
                } else {
                    categoryParam = "";
                }
                courseScreenAdapter.setDataList(categoryTreeList);
                Log.v("", "");
            }
        });
    }

    /**
     * Removes every level past position. Each removal shifts the next level into the same index,
     * and the recursive call removes it again. Example: with four levels and position 1, index 2
     * is removed twice, leaving levels 0 and 1.
     */
    private void trimCategoryLevels(int position) {
        for (int i = 0; i < categoryTreeList.size(); i++) {
            if (i > position) {
                categoryTreeList.remove(i);
                trimCategoryLevels(position);
            }
        }
    }

    /**
     * Depth-first search for id among nodes that have children. A match appends its children,
     * unchecked, as a new level and stops scanning that list, while other nodes with children are
     * searched recursively. A matching node without children, or one whose child list is null,
     * adds nothing.
     */
    private void findCategoryChildren(List<CategoryTreeBean> statuses, int id) {
        if (statuses == null)
            return;
        for (int i = 0; i < statuses.size(); i++) {
            if (statuses.get(i).isHasChildren()) {
                if (id == statuses.get(i).getId()) {
                    if (statuses.get(i).isHasChildren()) {
                        if (statuses.get(i).getChildren().getStatuses() == null)
                            return;
                        CategoryTreeListBean item = new CategoryTreeListBean();
                        item.setStatuses(statuses.get(i).getChildren().getStatuses());
                        item.setLeftString(statuses.get(i).getName());
                        // A new level starts with none of its nodes checked, even if they were
                        // ticked before the branch was trimmed.
                        for (CategoryTreeBean categoryTreeBean : item.getStatuses())
                            categoryTreeBean.setCheck(false);
                        categoryTreeList.add(item);
                    }
                    break;
                } else {
                    findCategoryChildren(statuses.get(i).getChildren().getStatuses(), id);
                }
            }
        }
    }

    /**
     * Unchecks only the root nodes, then rebuilds the level list with just the root level and
     * clears the category param.
     */
    private void resetCategoryTree() {
        if (categoryStatuses == null) {
            return;
        }
        for (CategoryTreeBean courseCategoryBean : categoryStatuses) {
            courseCategoryBean.setCheck(false);
        }
        categoryParam = "";
        categoryTreeList.clear();
        CategoryTreeListBean first = new CategoryTreeListBean();
        first.setStatuses(categoryStatuses);
        first.setLeftString("分类");
        categoryTreeList.add(first);
        courseScreenAdapter.setDataList(categoryTreeList);
        lRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadData() {
        super.onLoadData();
        loadDocs();
        loadCategories();
    }

    private void loadDocs() {
        // Hides the empty state before each request. The page size of 12 sent here is the same
        // count passed to refreshComplete in the handler.
        setEmptyState(false);
        ApiRequests.searchResourceDocs(activity, handler, sortParam, categoryParam,
                areaParam, String.valueOf(pageIndex), "12", keyword);
    }

    private void loadCategories() {
        ApiRequests.getClassification(activity, handler, "doc");
    }

    /**
     * Bound to the looper of the thread that creates the fragment. Message 0 ends the refresh,
     * logs the payload and shows the empty state, 7 carries the category tree, and 89 carries one
     * page of documents.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    mLRecyclerView.refreshComplete(12);
                    logObject(msg.obj);
                    setEmptyStateWithReason(true, true);
                    destroyed = false;
                    break;
                case 7:
                    ClassificationBean classificationBean = (ClassificationBean) msg.obj;
                    showClassification(classificationBean);
                    break;
                case 89:
                    mLRecyclerView.refreshComplete(12);
                    ResourceDocsBean resourceDocsBean = (ResourceDocsBean) msg.obj;
                    List<ResourceDocsBean.ContentBean> content = resourceDocsBean.getContent();
                    // Example: a first page of 12 that is not the last sets hasMore to true and
                    // pageIndex to 1, so the next load-more asks for page 1.
                    hasMore = !resourceDocsBean.isLast();
                    if (!resourceDocsBean.isLast()) {
                        pageIndex++;
                    }
                    // An empty first page clears the list and shows the empty state; an empty later
                    // page keeps it.
                    if (content.size() > 0) {
                        // The reply's first-page flag, not pageIndex, decides whether the list is
                        // replaced or appended to.
                        if (resourceDocsBean.isFirst()) {
                            resourceFileAdapter.setDataList(content);
                            updateLoadMoreState(content.size(), 12);
                        } else {
                            resourceFileAdapter.addAll(content);
                        }
                    } else if (resourceDocsBean.isFirst()) {
                        resourceFileAdapter.clear();
                        setEmptyStateWithReason(true, false);
                    }
                    break;
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-null result intent is read as a picker reply, whatever the request and result
        // codes are. A missing id becomes 0.
        if (data != null) {
            areaParam = String.valueOf(data.getIntExtra("picked_Id", 0));
            docId = data.getIntExtra("picked_Id", 0);
            pickedCity = data.getStringExtra("picked_city");
            // Rebuilds the area entries with the picked unit checked, then shows its title.
            // areaParam already holds the picked id, so the next request filters by that unit.
            loadAreaFilters(true);
            areaRightText.setText(pickedCity);
        }
    }
}
