/*
 * Shows a subject's materials as a paged, searchable list with a right-side drawer for choosing
 * one type filter. Requests go through ApiRequests with this fragment's handler, and the results
 * come back as messages that either fill the list (191) or build the filter entries (192). The
 * fields page, hasMore, keyword and filterValue are shared state: pull-to-refresh, load-more and
 * search change them, and requestList reads them. Drawer taps only change pendingFilterValue. The
 * confirm button copies it into filterValue and refreshes, so a filter choice reaches the server
 * only after confirm.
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

import com.alibaba.fastjson.JSONArray;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.subject.MySubjectDetailActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.subject.adapter.MySubjectMaterailsAdapter;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.exam.adapter.CommonFilterAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerLazyFragment;
import evtenia.net.mobile.unicom.unicomlearning.model.exam.FilterLocalType;
import evtenia.net.mobile.unicom.unicomlearning.model.subject.SubjectMaterailsBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.MyLRecyclerView;

public class MySubjectMaterailsFragment extends BaseRecyclerLazyFragment {

    /**
     * Zero-based page index sent with each list request. Pull-to-refresh sets it to 0, and a
     * response advances it by one only when that response is not the last page.
     */
    private int page = 0;
    /**
     * Set from each response's isLast flag. When it is false, load-more stops requesting and tells
     * the list there is no more.
     */
    private boolean hasMore = true;

    private MySubjectMaterailsAdapter adapter;
    /**
     * Read from the "subjectId" argument. It stays 0 when the fragment has no arguments.
     */
    private int subjectId;
    private EditText searchEdit;
    /**
     * Trimmed search text, empty by default. It is sent with every list request, so a search stays
     * in force across later refreshes and pages.
     */
    private String keyword = "";

    private MyLRecyclerView filterRecyclerView;
    private CommonFilterAdapter filterAdapter;
    private LRecyclerViewAdapter filterLRecyclerAdapter;

    /**
     * Drawer entries: a default entry at index 0, followed by one entry per string the server
     * returned. Item positions in the drawer index this list directly.
     */
    private List<FilterLocalType> filterList = new ArrayList<>();
    /**
     * An empty value means no type filter. Taps in the drawer change pendingFilterValue, which is
     * copied here on confirm.
     */
    private String filterValue = "";
    private String pendingFilterValue = "";

    private TextView groupRightText;
    private DrawerLayout drawerLayout;
    private MySubjectDetailActivity detailActivity;

    /**
     * Built with the no-argument Handler constructor, so messages are handled on the looper of the
     * thread that creates the fragment. The message code picks which request result is being
     * delivered.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // One page of materials. Example: a refresh asks for page 0 and gets a response
                // that is first but not last, so the list is replaced, hasMore becomes true and
                // page becomes 1. The next load-more then asks for page "1" and its rows are
                // appended.
                case 191:
                    mLRecyclerView.refreshComplete(12);
                    SubjectMaterailsBean bean = (SubjectMaterailsBean) msg.obj;
                    List<SubjectMaterailsBean.ContentBean> list = bean.getContent();
                    hasMore = !bean.isLast();
                    if (!bean.isLast()) {
                        page++;
                    }
                    // An empty first page clears whatever is shown and switches to the empty
                    // state; an empty later page appends nothing.
                    if (list.size() > 0) {
                        if (bean.isFirst()) {
                            adapter.setDataList(list);
                            updateLoadMoreState(list.size(), 12);
                        } else {
                            adapter.addAll(list);
                        }
                    } else if (bean.isFirst()) {
                        adapter.clear();
                        setEmptyStateWithReason(true, false);
                    }
                    break;
                // Request failure: stops the refresh indicator and shows the empty state with its
                // second flag true, where an empty first page passes false.
                case 0:
                    mLRecyclerView.refreshComplete(12);
                    logObject(msg.obj);
                    setEmptyStateWithReason(true, true);
                    destroyed = false;
                    break;
                case 930:
                    logObject(msg.obj);
                    break;
                // Filter tab names arrive as a JSON array, and setFilters rebuilds the drawer
                // entries from it.
                case 192:
                    try {
                        JSONArray array = (JSONArray) msg.obj;
                        setFilters(array);
                    } catch (Exception e) {
                    }
                    break;
            }
        }
    };

    @Override
    public void init(View view) {
        super.init(view);
        applyLayoutState(-2);

        Bundle arguments = getArguments();
        if (arguments != null) {
            subjectId = arguments.getInt("subjectId", 0);
        }

        // Runs before the listeners are attached because it creates adapter, which the item click
        // handler below reads.
        initRecyclerView();
        bindViews();

        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtils.log("onRefresh");
                // Going back to page 0 makes the response a first page, so it replaces the list
                // instead of appending to it.
                page = 0;
                reloadData();
            }
        });
        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

                LogUtils.log("onLoadMore");
                if (hasMore) {
                    reloadData();
                } else {
                    mLRecyclerView.setNoMore(true);
                }
            }
        });

        // adapter点击事件
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Taps do nothing unless the host detail activity reports that learning is allowed
                // now. detailActivity is only set in onAttach, so this requires the fragment to be
                // hosted by MySubjectDetailActivity.
                if (!detailActivity.canLearnNow()) {
                    return;
                }
                // The position is used directly as an index into the adapter's data list, and that
                // item's id and name open the achievement page.
                IntentLauncher.openSubjectAchievementPage(activity, String.valueOf(adapter.getDataList().get(position).getId()),
                        adapter.getDataList().get(position).getName());
            }
        });
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof MySubjectDetailActivity) {
            detailActivity = (MySubjectDetailActivity) activity;
        }
    }

    /**
     * 列表
     */
    private void initRecyclerView() {
        adapter = new MySubjectMaterailsAdapter(activity);
        mLRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        setupRecyclerView(adapter, null, null,
                new LinearLayoutManager(activity), null);

        // The search and filter header is added above the list rows.
        addTopView(createHeaderView());
    }

    private View createHeaderView() {
        // 头部搜索部分
        View topView = LayoutInflater.from(activity).inflate(R.layout.header_tarindetail,
                (ViewGroup) activity.findViewById(android.R.id.content), false);
        LinearLayout screenLayout = (LinearLayout) topView.findViewById(R.id.screen_layout);
        // Opens or closes the right-hand drawer. drawerLayout is assigned later in bindViews, but
        // it is only read when the user clicks.
        screenLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                    drawerLayout.closeDrawer(Gravity.RIGHT);
                } else {
                    drawerLayout.openDrawer(Gravity.RIGHT);
                }
            }
        });
        searchEdit = (EditText) topView.findViewById(R.id.course_market_search_edit);
        searchEdit.setHint(getResources().getString(R.string.info_search_input_hint));
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard is hidden and keyword is stored before refreshData runs, so any
                // list request it makes carries the new text.
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                keyword = searchEdit.getText().toString().trim();
                refreshData();
                return true;
            }
        });
        ImageView searchBtn = (ImageView) topView.findViewById(R.id.course_market_search_btn);
        // Does the same as the keyboard's editor action, for users who tap the icon instead.
        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                keyword = searchEdit.getText().toString().trim();
                refreshData();
            }
        });

        return topView;
    }

    /**
     * 绑定视图
     */
    private void bindViews() {
        // These views are looked up in the host activity rather than in this fragment's view,
        // because the drawer belongs to the activity's layout.
        drawerLayout = ButterKnife.findById(activity, R.id.course_center_child_layout);
        filterRecyclerView = ButterKnife.findById(activity, R.id.materails_group_recycler_view);
        groupRightText = ButterKnife.findById(activity, R.id.materails_group_right_text);

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    // Reset only clears the drawer's selection and pendingFilterValue. The list
                    // keeps its current filter until confirm.
                    case R.id.materails_reset_btn:
                        resetFilters();
                        break;
                    case R.id.materails_confirm_btn:
                        drawerLayout.closeDrawer(Gravity.RIGHT);
                        // The only place filterValue changes, so requestList picks up the chosen
                        // filter only from here on.
                        filterValue = pendingFilterValue;
                        refreshData();
                        break;
                }
            }
        };

        // 重置按钮
        View resetBtn = ButterKnife.findById(activity, R.id.materails_reset_btn);
        resetBtn.setOnClickListener(onClickListener);
        // 确定按钮
        View confirmBtn = ButterKnife.findById(activity, R.id.materails_confirm_btn);
        confirmBtn.setOnClickListener(onClickListener);

        initFilterList();
    }

    /**
     * 初始化筛选项列表
     */
    private void initFilterList() {
        // A three-column grid with pull-to-refresh and load-more both off, because the filter
        // entries come from a single request.
        filterRecyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        filterRecyclerView.setPullRefreshEnabled(false);

        filterAdapter = new CommonFilterAdapter(activity);

        filterLRecyclerAdapter = new LRecyclerViewAdapter(filterAdapter);
        filterRecyclerView.setAdapter(filterLRecyclerAdapter);
        filterRecyclerView.setLoadMoreEnabled(false);

        filterLRecyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Single choice: the tapped entry toggles and every other entry is unchecked.
                // Tapping the checked entry leaves nothing checked and clears pendingFilterValue,
                // which on confirm has the same effect on requests as choosing the default.
                for (int i = 0; i < filterList.size(); i++) {
                    if (i == position) {
                        if (filterList.get(position).isChecked()) {
                            filterList.get(position).setChecked(false);
                            groupRightText.setText("");
                            pendingFilterValue = "";
                        } else {
                            filterList.get(position).setChecked(true);
                            groupRightText.setText(CommonUtils.nullToEmpty(filterList.get(position).getFilterTitle()));
                            pendingFilterValue = filterList.get(position).getFilterValue();
                        }
                    } else {
                        filterList.get(i).setChecked(false);
                    }
                }
                filterLRecyclerAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 设置资源筛选项
     */
    private void setFilters(JSONArray data) {
        // Rebuilds the entries from scratch. The default entry comes first with an empty value and
        // is checked. Each array string becomes both the title and the value, so ["A","B"] gives
        // three entries: the default at 0, "A" at 1 and "B" at 2. filterValue and
        // pendingFilterValue are left as they were.
        filterList.clear();
        FilterLocalType defaultFilter = new FilterLocalType();
        defaultFilter.setFilterTitle("\u5168\u90e8");
        defaultFilter.setFilterValue("");
        defaultFilter.setChecked(true);
        filterList.add(defaultFilter);

        for (int i = 0; i < data.size(); i++) {
            FilterLocalType filter = new FilterLocalType();
            filter.setFilterTitle(data.getString(i));
            filter.setFilterValue(data.getString(i));
            filterList.add(filter);
        }

        // Passes the rebuilt list to the drawer adapter for display.
        filterAdapter.setDataList(filterList);
    }

    /**
     * 重置筛选条件
     */
    private void resetFilters() {
        // Every entry is unchecked, the default included, so after a reset no entry shows as
        // selected.
        for (FilterLocalType filter : filterList) {
            filter.setChecked(false);
        }
        groupRightText.setText("");
        pendingFilterValue = "";
        filterAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadData() {
        super.onLoadData();
        // The list request goes first, then the filter request. Each answers on the handler under
        // its own message code, whichever arrives first.
        reloadData();

        requestFilters();
    }

    private void requestList() {
        // The page size "12" matches the 12 passed to refreshComplete and updateLoadMoreState in
        // the handler.
        ApiRequests.getSubjectMaterials(activity, handler, String.valueOf(subjectId), filterValue,
                String.valueOf(page), "12", keyword);
    }

    private void requestFilters() {
        ApiRequests.getSubjectFirstOrderTab(activity, handler, String.valueOf(subjectId));
    }

    private void reloadData() {
        // Hides any earlier empty or error view before the request, so it doesn't stay on screen
        // while new data loads.
        setEmptyState(false);
        requestList();
    }
}
