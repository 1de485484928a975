/*
 * Lists the courses of one subject in a two-column grid, twelve per page. A header holds a search
 * box and a toggle for a right-side filter drawer that lives in the host activity's layout.
 * onLoadData builds the fixed status filters, requests the category tree and then the first course
 * page. Every reply arrives on messageHandler, which replaces or appends courses, builds the group
 * filters or builds the first category level. Search, refresh, load-more and the drawer's confirm
 * button all go through reload, which sends loadLearnCourses with the current keyword,
 * statusValue, groupValue and pageIndex. Group taps and category selections both write groupValue,
 * so the last of them decides the group parameter.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.subject.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import evtenia.net.mobile.unicom.unicomlearning.activity.home.subject.MySubjectDetailActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.subject.adapter.MySubjectCourseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.exam.adapter.CommonFilterAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerLazyFragment;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CategoryTreeBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CategoryTreeListBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.ClassificationBean;
import evtenia.net.mobile.unicom.unicomlearning.model.exam.FilterLocalType;
import evtenia.net.mobile.unicom.unicomlearning.model.subject.LearnSubjectCourseBean;
import evtenia.net.mobile.unicom.unicomlearning.model.subject.LearnSubjectGroupBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.DensityUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.MyLRecyclerView;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.NestedRecyclerView;

/**
 * 培训班课程
 */

public class MySubjectCourseFragment extends BaseRecyclerLazyFragment {

    /**
     * Parallel arrays read together by index in loadStatusFilters: entry i pairs a title with the
     * status code sent to the server, and the first pairs the all title with an empty code. Both
     * arrays must keep the same length.
     */
    private static final String[] statusTitles = new String[]{"全部", "未学习", "未完成", "已完成"};
    private static final String[] statusValues = new String[]{"", "N", "I", "C"};
    private int subjectId;
    private MySubjectDetailActivity detailActivity;

    private MyLRecyclerView groupRecycler;
    private MyLRecyclerView statusRecycler;
    private NestedRecyclerView categoryRecycler;
    private DrawerLayout drawerLayout;
    private EditText searchEdit;
    private TextView groupRightText;
    private TextView statusRightText;

    private CourseScreenAdapter screenAdapter;
    private CommonFilterAdapter groupFilterAdapter;
    private CommonFilterAdapter statusFilterAdapter;
    private MySubjectCourseAdapter courseAdapter;
    private LRecyclerViewAdapter groupAdapter;
    private LRecyclerViewAdapter statusAdapter;

    /**
     * Advanced by the handler after each non-last page, so the next load-more fetches the
     * following page; only refresh and search reset it to 0.
     */
    private int pageIndex = 0;
    private boolean hasMore = true;
    private String keyword = "";
    private List<FilterLocalType> groupFilters = new ArrayList<>();
    private List<FilterLocalType> statusFilters = new ArrayList<>();
    /**
     * One entry per drawer level, with the index equal to the depth. Index 0 is the top-level
     * category list, and each checked selection appends a level holding that category's children.
     */
    private List<CategoryTreeListBean> screenLevels = new ArrayList<>();
    /**
     * Top-level category list taken from the classification reply, with the all entry prepended.
     * It stays null until that reply arrives, which resetCategoryTree checks.
     */
    private ArrayList<CategoryTreeBean> categoryTrees;
    /**
     * Sent as the group parameter. Group chip taps write "0" on uncheck or the chip's id on check.
     * Category selection writes the category id, or "" on uncheck, and resets write "". Whichever
     * of these ran last wins.
     */
    private String groupValue = "";
    /**
     * Starts null, so any request sent before a status tap or a reset passes null. After that it
     * holds one of statusValues.
     */
    private String statusValue;

    /**
     * Handles ApiRequests replies by msg.what: 0 is a failure, 174 a course page, 179 a group list
     * and 391 the category tree; every other code is ignored.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // request failed
                case 0:
                    // Stops the refresh indicator so a failure does not leave it spinning. It then
                    // logs the error, shows the empty view with its second flag set and resets the
                    // inherited destroyed flag.
                    mLRecyclerView.refreshComplete(12);
                    logObject(msg.obj);
                    setEmptyStateWithReason(true, true);
                    destroyed = false;
                    break;

                // course list loaded
                case 174:
                    mLRecyclerView.refreshComplete(12);
                    LearnSubjectCourseBean bean = (LearnSubjectCourseBean) msg.obj;
                    List<LearnSubjectCourseBean.ContentBean> content = bean.getContent();

                    // Example: page 0 arrives with isLast false, so hasMore becomes true and
                    // pageIndex becomes 1; the next load-more requests page 1, and the else branch
                    // below appends it.
                    hasMore = !bean.isLast();
                    if (!bean.isLast()) {
                        pageIndex++;
                    }

                    // The first page replaces the list and later pages append. An empty first
                    // page clears the list and shows the empty view.
                    if (content.size() > 0) {
                        if (bean.isFirst()) {
                            courseAdapter.setDataList(content);
                            // Only a first page updates the load-more state, passing its item
                            // count and the page size 12 used in requestCourses.
                            updateLoadMoreState(content.size(), 12);
                        } else {
                            courseAdapter.addAll(content);
                        }
                    } else if (bean.isFirst()) {
                        courseAdapter.clear();
                        setEmptyStateWithReason(true, false);
                    }
                    break;

                // group list loaded
                case 179:
                    // Unchecked cast: the reply behind code 179 is expected to carry a List of
                    // LearnSubjectGroupBean.
                    List<LearnSubjectGroupBean> groups = (List<LearnSubjectGroupBean>) msg.obj;
                    showGroupFilters(groups);
                    break;

                // category tree loaded
                case 391:
                    ClassificationBean classificationBean = (ClassificationBean) msg.obj;
                    showCategories(classificationBean);
                    break;

                default:
                    break;
            }
        }
    };

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept only when the host is a MySubjectDetailActivity; otherwise detailActivity stays
        // null.
        if (activity instanceof MySubjectDetailActivity) {
            this.detailActivity = (MySubjectDetailActivity) activity;
        }
    }

    @Override
    public void init(View view) {
        super.init(view);
        applyLayoutState(-2);

        Bundle bundle = getArguments();
        if (bundle != null) {
            subjectId = bundle.getInt("subjectId", 0);
        }

        // Runs before the item-click registration below, which attaches to the inherited
        // lRecyclerViewAdapter only after setupRecyclerView has been called.
        initRecyclerView();

        // Looks up the drawer and its filter views in the host activity, not in this fragment's
        // view, so the activity layout must contain those ids.
        initViews();

        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtils.log("onRefresh");
                pageIndex = 0;
                reload();
            }
        });

        // Reloads without resetting pageIndex, so it fetches the page the handler advanced to.
        // Once a last page has arrived, it only marks the list as finished.
        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                LogUtils.log("onLoadMore");
                if (hasMore) {
                    reload();
                } else {
                    mLRecyclerView.setNoMore(true);
                }
            }
        });

        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Position indexes courseAdapter's data list directly. The course opens by its
                // offering course id with the "TRAIN" source.
                String courseId = String.valueOf(courseAdapter.getDataList().get(position).getOfferingCourseId());
                IntentLauncher.openCourseDetailFrom(activity, courseId, "TRAIN");
            }
        });
    }

    private void initRecyclerView() {
        courseAdapter = new MySubjectCourseAdapter(activity);

        mLRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        int padding = DensityUtils.dip2px(activity, 8);
        // Pads only the left and bottom edges, 8dp each.
        mLRecyclerView.setPadding(padding, 0, 0, padding);

        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        setupRecyclerView(courseAdapter, null, null, layoutManager, null);
        // The header holds the drawer toggle and the search box. createHeaderView also sets
        // searchEdit, which both search listeners read.
        addTopView(createHeaderView());
    }

    private void initViews() {
        drawerLayout = ButterKnife.findById(activity, R.id.course_center_child_layout);
        groupRecycler = ButterKnife.findById(activity, R.id.course_group_recycler_view);
        statusRecycler = ButterKnife.findById(activity, R.id.course_status_recycler_view);
        groupRightText = ButterKnife.findById(activity, R.id.course_group_right_text);
        statusRightText = ButterKnife.findById(activity, R.id.course_status_right_text);
        categoryRecycler = ButterKnife.findById(activity, R.id.course_category_recycler);

        // One listener serves both drawer buttons. Reset only changes filter state; nothing is
        // fetched until confirm closes the drawer and reloads with the current pageIndex.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.course_reset_btn:
                        resetFilters();
                        break;

                    case R.id.course_confirm_btn:
                        drawerLayout.closeDrawer(Gravity.RIGHT);
                        reload();
                        break;
                }
            }
        };

        View resetButton = ButterKnife.findById(activity, R.id.course_reset_btn);
        resetButton.setOnClickListener(listener);
        View confirmButton = ButterKnife.findById(activity, R.id.course_confirm_btn);
        confirmButton.setOnClickListener(listener);

        initFilterRecyclers();
    }

    private void initFilterRecyclers() {
        screenAdapter = new CourseScreenAdapter(activity);

        // The three filter lists sit inside the drawer, so pull-to-refresh and load-more are
        // turned off for each of them.
        categoryRecycler.setLayoutManager(new LinearLayoutManager(activity));
        LRecyclerViewAdapter layoutAdapter = new LRecyclerViewAdapter(screenAdapter);
        categoryRecycler.setAdapter(layoutAdapter);
        categoryRecycler.setPullRefreshEnabled(false);
        categoryRecycler.setLoadMoreEnabled(false);

        // Group and status chips are laid out three per row.
        groupRecycler.setLayoutManager(new GridLayoutManager(activity, 3));
        groupRecycler.setPullRefreshEnabled(false);
        groupFilterAdapter = new CommonFilterAdapter(activity);
        groupAdapter = new LRecyclerViewAdapter(groupFilterAdapter);
        groupRecycler.setAdapter(groupAdapter);
        groupRecycler.setLoadMoreEnabled(false);

        statusRecycler.setLayoutManager(new GridLayoutManager(activity, 3));
        statusRecycler.setPullRefreshEnabled(false);
        statusFilterAdapter = new CommonFilterAdapter(activity);
        statusAdapter = new LRecyclerViewAdapter(statusFilterAdapter);
        statusRecycler.setAdapter(statusAdapter);
        statusRecycler.setLoadMoreEnabled(false);

        // Radio-style toggle: the tapped chip flips and every other chip is unchecked. Example:
        // tapping the group with id 7 checks it, shows its title and sets groupValue to "7".
        // Tapping it again unchecks it, clears the label and sets groupValue to "0".
        groupAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for (int i = 0; i < groupFilters.size(); i++) {
                    if (i == position) {
                        if (groupFilters.get(position).isChecked()) {
                            groupFilters.get(position).setChecked(false);
                            groupRightText.setText("");
                            groupValue = "0";
                        } else {
                            groupFilters.get(position).setChecked(true);
                            groupRightText.setText(CommonUtils.nullToEmpty(groupFilters.get(position).getFilterTitle()));
                            groupValue = groupFilters.get(position).getFilterValue();
                        }
                    } else {
                        groupFilters.get(i).setChecked(false);
                    }
                }
                groupAdapter.notifyDataSetChanged();
            }
        });
        // Same toggle as the groups, except that unchecking sends an empty status instead of "0".
        statusAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for (int i = 0; i < statusFilters.size(); i++) {
                    if (i == position) {
                        if (statusFilters.get(position).isChecked()) {
                            statusFilters.get(position).setChecked(false);
                            statusRightText.setText("");
                            statusValue = "";
                        } else {
                            statusFilters.get(position).setChecked(true);
                            statusRightText.setText(CommonUtils.nullToEmpty(statusFilters.get(position).getFilterTitle()));
                            statusValue = statusFilters.get(position).getFilterValue();
                        }
                    } else {
                        statusFilters.get(i).setChecked(false);
                    }
                }
                statusAdapter.notifyDataSetChanged();
            }
        });
    }

    private void loadStatusFilters() {
        // Rebuilt from the two arrays on each call; none of the four entries starts checked.
        statusFilters.clear();
        for (int i = 0; i < statusValues.length; i++) {
            FilterLocalType type = new FilterLocalType();
            type.setFilterTitle(statusTitles[i]);
            type.setFilterValue(statusValues[i]);
            statusFilters.add(type);
        }
        statusFilterAdapter.setDataList(statusFilters);
    }

    private void showGroupFilters(List<LearnSubjectGroupBean> groups) {
        // The all entry with value "0" comes first and is checked, followed by one unchecked entry
        // per group in reply order. An empty group list leaves only the all entry.
        groupFilters.clear();
        FilterLocalType all = new FilterLocalType();
        all.setFilterTitle("全部");
        all.setFilterValue("0");
        all.setChecked(true);
        groupFilters.add(all);

        for (LearnSubjectGroupBean group : groups) {
            FilterLocalType type = new FilterLocalType();
            type.setFilterTitle(group.getName());
            type.setFilterValue(String.valueOf(group.getId()));
            groupFilters.add(type);
        }
        groupFilterAdapter.setDataList(groupFilters);
    }

    /**
     * Unchecks every status and group, clears both labels, then rebuilds the category levels. The
     * category step walks categoryTrees, so it is skipped until the classification response has
     * been handled.
     */
    private void resetFilters() {
        for (FilterLocalType status : statusFilters) {
            status.setChecked(false);
        }

        for (FilterLocalType group : groupFilters) {
            group.setChecked(false);
        }

        statusRightText.setText("");
        groupRightText.setText("");

        statusValue = "";
        groupValue = "0";

        statusFilterAdapter.notifyDataSetChanged();
        groupFilterAdapter.notifyDataSetChanged();

        // The value left at the end is empty, not the "0" set above. resetCategoryTree writes
        // empty again when the tree exists.
        groupValue = "";

        // reset category tree
        resetCategoryTree();
    }

    private View createHeaderView() {
        View headerView = LayoutInflater.from(activity).inflate(R.layout.header_tarindetail,
                (ViewGroup) activity.findViewById(android.R.id.content), false);
        LinearLayout mScreenLayout = headerView.findViewById(R.id.screen_layout);
        // toggle the drawer layout
        mScreenLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                    drawerLayout.closeDrawer(Gravity.RIGHT);
                } else {
                    drawerLayout.openDrawer(Gravity.RIGHT);
                }
            }
        });

        searchEdit = headerView.findViewById(R.id.course_market_search_edit);
        // Any editor action, whatever its id, hides the keyboard and searches from page 0 with the
        // trimmed text. Returning true consumes the action.
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                keyword = searchEdit.getText().toString().trim();
                pageIndex = 0;
                reload();
                return true;
            }
        });

        ImageView searchButton = headerView.findViewById(R.id.course_market_search_btn);
        // Runs the same search as the editor action, started from the button.
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                keyword = searchEdit.getText().toString().trim();
                pageIndex = 0;
                reload();
            }
        });
        return headerView;
    }

    @Override
    public void onLoadData() {
        super.onLoadData();
        // Status filters are built locally before any request. The category request and the first
        // course request are then sent one after the other, and the handler deals with each reply
        // by its code.
        loadStatusFilters();
        // 加载分类
        requestClassification();
        reload();
    }

    private void requestCourses() {
        // The page size "12" matches the counts passed to refreshComplete and updateLoadMoreState
        // in the handler; statusValue may still be null here.
        ApiRequests.loadLearnCourses(activity, messageHandler, String.valueOf(subjectId), statusValue,
                groupValue, String.valueOf(pageIndex), "12", keyword, "ALL,MOBILE");
    }

    private void requestClassification() {
        ApiRequests.loadClassification(activity, messageHandler, String.valueOf(subjectId));
    }

    private void reload() {
        setEmptyState(false);
        requestCourses();
    }

    /**
     * Add the first level categories.
     */
    public void showCategories(ClassificationBean data) {
        // Rebuilds from scratch. The all entry (id 0, checked, no children) is inserted at the
        // front of the list taken from the reply, and that same list becomes both categoryTrees
        // and level 0.
        screenLevels.clear();
        CategoryTreeBean fullCategory = new CategoryTreeBean();
        fullCategory.setName("全部");
        fullCategory.setId(0);
        fullCategory.setCheck(true);
        fullCategory.setChildren(null);
        fullCategory.setHasChildren(false);
        categoryTrees = data.getStatuses();
        categoryTrees.add(0, fullCategory);

        CategoryTreeListBean bean = new CategoryTreeListBean();
        bean.setStatuses(categoryTrees);
        bean.setLeftString("分类");
        screenLevels.add(bean);
        screenAdapter.setDataList(screenLevels);
        // A selection at a given level first drops every deeper level. On check it then appends
        // the tapped category's children and sends its id as groupValue; on uncheck groupValue
        // becomes empty.
        screenAdapter.setOnItemSelectListener(new CourseScreenAdapter.OnItemSelectListener() {
            @Override
            public void onItemSelected(boolean isChecked, int level, int categoryId) {
                trimScreenLevels(level);
                if (isChecked) {
                    addSubCategoryLevel(categoryTrees, categoryId);
                    groupValue = String.valueOf(categoryId);
                } else {
                    groupValue = "";
                }
                screenAdapter.setDataList(screenLevels);
                Log.v("", "");
            }
        });
    }

    /**
     * Keeps levels 0 through level, and each removal restarts the scan through recursion. Example:
     * with four levels and level 1, index 2 is removed, then the recursive pass removes the old
     * index 3, leaving two levels.
     */
    private void trimScreenLevels(int level) {
        for (int i = 0; i < screenLevels.size(); i++) {
            if (i > level) {
                screenLevels.remove(i);
                trimScreenLevels(level);
            }
        }
    }

    /**
     * Add the sub level of the category tree.
     *
     * @param categoryTrees The current category tree.
     * @param id            The current id of the category tree.
     */
    private void addSubCategoryLevel(List<CategoryTreeBean> categoryTrees, int id) {
        // Searches depth-first, looking only at nodes that have children. Leaves are never
        // matched, so selecting a leaf adds no level.
        if (categoryTrees == null)
            return;
        for (int j = 0; j < categoryTrees.size(); j++) {
            if (categoryTrees.get(j).isHasChildren()) {
                // On a match, appends one level holding its children, all unchecked and labelled
                // with the parent's name, unless that children list is null. The return ends only
                // this level of recursion, so callers keep scanning their remaining siblings.
                if (id == categoryTrees.get(j).getId()) {
                    if (categoryTrees.get(j).isHasChildren()) {
                        if (categoryTrees.get(j).getChildren().getStatuses() == null) {
                            return;
                        } else {
                            CategoryTreeListBean trainBean = new CategoryTreeListBean();
                            trainBean.setStatuses(categoryTrees.get(j).getChildren().getStatuses());
                            trainBean.setLeftString(categoryTrees.get(j).getName());
                            for (CategoryTreeBean bean : trainBean.getStatuses()) {
                                bean.setCheck(false);
                            }
                            screenLevels.add(trainBean);
                        }
                    }
                    return;
                } else {
                    // Not this node, so the search continues among its children.
                    addSubCategoryLevel(categoryTrees.get(j).getChildren().getStatuses(), id);
                }
            }
        }
    }

    private void resetCategoryTree() {
        // There is nothing to reset until the classification reply has set categoryTrees.
        if (categoryTrees == null) {
            return;
        }
        // Only the top-level entries are unchecked here. Nested children keep their flags until
        // addSubCategoryLevel unchecks them when their level is shown again.
        for (CategoryTreeBean bean : categoryTrees) {
            bean.setCheck(false);
        }
        groupValue = "";
        screenLevels.clear();
        CategoryTreeListBean bean = new CategoryTreeListBean();
        bean.setStatuses(categoryTrees);
        bean.setLeftString("分类");
        screenLevels.add(bean);
        screenAdapter.setDataList(screenLevels);
        // Also refreshes the main course list adapter, not only the category drawer.
        lRecyclerViewAdapter.notifyDataSetChanged();
    }
}
