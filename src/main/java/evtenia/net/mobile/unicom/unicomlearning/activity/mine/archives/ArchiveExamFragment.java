/*
 * Shows the user's archived exams as a paged list with a search box and an exam-status filter,
 * following the same refresh, load-more and handler paging as the course tab. Unlike that tab,
 * query state lives in one ExamFilterBean that search, the status options and resetFilter mutate
 * in place, and loadExams sends that object whole. onLoadData resets the filter before the first
 * request. Tapping an exam opens its answer track list once the exam's answer display time has
 * passed.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.mine.archives;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.archives.adapter.ArchiveExamAdapter;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.exam.ExamTrackListActivity;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerLazyFragment;
import evtenia.net.mobile.unicom.unicomlearning.model.exam.ExamFilterBean;
import evtenia.net.mobile.unicom.unicomlearning.model.exam.ExamListBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.DateUtils2;
import evtenia.net.mobile.unicom.unicomlearning.utils.DensityUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.view.CustomPopupWindow;

/**
 * 档案考试
 */

public class ArchiveExamFragment extends BaseRecyclerLazyFragment {

    private RelativeLayout filterButton; // 筛选
    private EditText searchEdit; // 搜索关键词
    private ArchiveExamAdapter adapter;

    /**
     * Zero-based page number; the handler advances it and only the refresh listener resets it.
     */
    private int pageIndex = 0;
    /**
     * Set by the handler from the response's last-page flag; gates load-more.
     */
    private boolean hasMore = true; // 是否有更多的数据项
    /**
     * Held apart from the filter so resetFilter can restore the typed text after clearing the exam
     * name.
     */
    private String keyword = "";

    /**
     * The same instance is passed to every loadExamList call, so each change made through its
     * setters affects the next request.
     */
    private ExamFilterBean filter = new ExamFilterBean(); // 查询状态

    private TextView filterText;
    /**
     * Holds the most recently opened popup so an option click can dismiss it.
     */
    private CustomPopupWindow filterPopup;

    @Override
    public void init(View contentView) {
        super.init(contentView);
        applyLayoutState(-2);
        adapter = new ArchiveExamAdapter(activity);
        DividerDecoration divider = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.dimen_1dp)
                .setColorResource(R.color.main_bg_color)
                .build();

        // The two nulls leave the remaining setup arguments unset; only the adapter and divider
        // are supplied.
        setupRecyclerViewWithDecoration(adapter, null, null, divider);
        addTopView(createHeaderView());

        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() { // 下拉刷新
                LogUtils.d("onRefresh");
                // Resetting to 0 makes the next response a first page, so the handler replaces the
                // list.
                pageIndex = 0;
                loadExams();
            }
        });

        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() { // 加载更多
                LogUtils.d("onLoadMore");
                // Once the last page has arrived, no request is sent and the footer shows no-more.
                if (hasMore) {
                    loadExams();
                } else {
                    mLRecyclerView.setNoMore(true);
                }
            }
        });

        // Uses position i directly as the index into the adapter's data list.
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                ExamListBean.ContentBean bean = adapter.getDataList().get(i);
                // The blank check runs first, so isExpired only sees a non-blank time; a blank
                // time, or one that has not passed, leaves the tap with no effect.
                if (!CommonUtils.isBlank(bean.getAnswerDisplayTime())
                        && DateUtils2.isExpired(bean.getAnswerDisplayTime())) { // 查看答案
                    // The track list screen receives the exam id as an int and the exam name as
                    // examTitle.
                    Bundle args = new Bundle();
                    args.putInt("examId", bean.getExamId());
                    args.putString("examTitle", bean.getExamName());
                    IntentLauncher.launchWithExtras(activity, ExamTrackListActivity.class, args);
                }
            }
        });
    }

    private View createHeaderView() {
        // 开放课程表头
        View courseHeader = LayoutInflater.from(activity).inflate(R.layout.header_open_course,
                (ViewGroup) activity.findViewById(android.R.id.content), false);

        // Kept in a field so the chosen status label can be shown in the header.
        filterText = (TextView) ButterKnife.findById(courseHeader, R.id.filter_text);
        filterButton = (RelativeLayout) ButterKnife.findById(courseHeader, R.id.filter_btn);
        filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFilterPopup();
            }
        });

        // 课程搜索
        searchEdit = (EditText) courseHeader.findViewById(R.id.course_market_search_edit);
        searchEdit.setHint(getResources().getString(R.string.info_search_input_hint));
        // Fires for any editor action, since the action id is not checked; returning true consumes
        // it.
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                keyword = searchEdit.getText().toString().trim();
                // The keyword reaches the server only through the filter's exam name, so it is
                // copied there before refreshing.
                filter.setExamName(keyword);
                refreshData();
                return true;
            }
        });

        ImageView searchButton = (ImageView) courseHeader.findViewById(R.id.course_market_search_btn);
        // The search icon repeats the keyboard action's steps.
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                keyword = searchEdit.getText().toString().trim();
                filter.setExamName(keyword);
                refreshData();
            }
        });
        return courseHeader;
    }

    @Override
    public void onLoadData() {
        super.onLoadData();
        // The filter is reset before loading, so each onLoadData requests with default ordering and
        // all statuses while keeping the typed keyword.
        resetFilter();
        loadExams();
    }

    private void showFilterPopup() {
        // A new content view and popup are built on every tap, so option listeners are rebound
        // each time.
        View contentView = LayoutInflater.from(activity).inflate(R.layout.popwindow_exam_status_filter, null);
        bindStatusOptions(contentView);

        filterPopup = new CustomPopupWindow.PopupBuilder(activity)
                .setContentView(contentView)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .setSize(DensityUtils.dp2px(activity, 90.0F), LinearLayout.LayoutParams.WRAP_CONTENT)
                .setDimBackground(true)
                .setDimAlpha(0.7f)
                .build();
        filterPopup.showAsDropDown(filterButton, 0, 5);
    }

    /**
     * One listener serves all five options and tells them apart by view id.
     */
    private void bindStatusOptions(View contentView) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before refreshing so the popup closes as the new query starts.
                if (filterPopup != null) {
                    filterPopup.dismiss();
                }

                switch (v.getId()) {
                    case R.id.all: {
                        // Status codes sent to the server: empty for all, NT for 未参加, NC for 考试中,
                        // PS for 已通过, NP for 未通过.
                        filter.setExamSatus("");
                        filterText.setText("全部");
                        refreshData();
                        break;
                    }
                    case R.id.uncommitted: {
                        filter.setExamSatus("NT");
                        filterText.setText("未参加");
                        refreshData();
                        break;
                    }
                    case R.id.in_the_exam: {
                        filter.setExamSatus("NC");
                        filterText.setText("考试中");
                        refreshData();
                        break;
                    }
                    case R.id.passed: {
                        filter.setExamSatus("PS");
                        filterText.setText("已通过");
                        refreshData();
                        break;
                    }
                    case R.id.not_pass: {
                        filter.setExamSatus("NP");
                        filterText.setText("未通过");
                        refreshData();
                        break;
                    }
                }
            }
        };
        ButterKnife.findById(contentView, R.id.all).setOnClickListener(listener);
        ButterKnife.findById(contentView, R.id.uncommitted).setOnClickListener(listener);
        ButterKnife.findById(contentView, R.id.in_the_exam).setOnClickListener(listener);
        ButterKnife.findById(contentView, R.id.passed).setOnClickListener(listener);
        ButterKnife.findById(contentView, R.id.not_pass).setOnClickListener(listener);
    }

    /**
     * Restores every field to fixed values: required enrollment, exam type EXAM, epType MB, empty
     * offering id, empty status and a start_time descending sort.
     */
    private void resetFilter() {
        filter.setEnrollType("REQUIRED");
        filter.setOrderType("");
        filter.setOrderDesc("desc");
        filter.setExamWh("EXAM");
        filter.setExamSatus("");
        filter.setExamName("");
        filter.setOfferingId("");
        filter.setEpType("MB");
        filter.setSort("start_time,desc");
        // Overrides the empty name set a few lines up, so a keyword typed before a reload stays in
        // effect.
        filter.setExamName(keyword);
    }

    private void loadExams() {
        setEmptyState(false);
        // Only the filter, page number and page size of 12 are sent; the keyword travels inside
        // the filter.
        ApiRequests.loadExamList(activity, messageHandler, filter, String.valueOf(pageIndex), "12");
    }

    /**
     * Created during field initialization, so it is bound to the looper of the thread that
     * constructs the fragment.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Message 0 ends the refresh, logs its payload, shows the empty state with both
                // flags true and clears destroyed.
                case 0: {
                    mLRecyclerView.refreshComplete(12);
                    logObject(msg.obj);
                    setEmptyStateWithReason(true, true);
                    destroyed = false;
                    break;
                }
                // Message 189 carries an ExamListBean page.
                case 189: {
                    mLRecyclerView.refreshComplete(12);
                    ExamListBean data = (ExamListBean) msg.obj;
                    List<ExamListBean.ContentBean> list = data.getContent();
                    // Example: page 0 arrives with isLast false, so hasMore becomes true and
                    // pageIndex 1; if page 1 is last, pageIndex stays 1 and load-more stops
                    // requesting.
                    hasMore = !data.isLast();
                    if (!data.isLast()) {
                        pageIndex++;
                    }
                    // A non-empty first page replaces the list and a later page appends; an empty
                    // later page changes nothing.
                    if (list.size() > 0) {
                        if (data.isFirst()) {
                            adapter.setDataList(list);
                            // Passes this page's item count and the page size of 12 to the base
                            // class's load-more state.
                            updateLoadMoreState(list.size(), 12);
                        } else {
                            adapter.addAll(list);
                        }
                    } else if (data.isFirst()) {
                        // An empty first page clears stale rows before the empty state is shown
                        // with its second flag false.
                        adapter.clear();
                        setEmptyStateWithReason(true, false);
                    }
                    break;
                }
                // Message 907 is only logged; the list and paging state stay as they were.
                case 907: {
                    logObject(msg.obj);
                    break;
                }
            }
        }
    };

}
