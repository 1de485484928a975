/*
 * Shows a paged list of the exams in one subject, with a search box in a list header and a
 * right-hand drawer of group filters. onLoadData builds filterBean, then requests the first exam
 * page and the subject's groups. Replies come back through handler, keyed by msg.what: 175 carries
 * an exam page, 188 the groups and 31 an exam-entry result. Search, drawer confirm and returning
 * from the exam info screen each write into or depend on filterBean and then call refreshData.
 * Pull-to-refresh resets pageIndex to 0, and load-more reuses the pageIndex advanced by the
 * previous page.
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

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.subject.MySubjectDetailActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.subject.adapter.MySubjectExamAdapter;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.exam.ExamInfoActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.exam.ExamTrackListActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.exam.adapter.CommonFilterAdapter;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.adapter.TrainExamAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerLazyFragment;
import evtenia.net.mobile.unicom.unicomlearning.model.exam.ExamEnterBean;
import evtenia.net.mobile.unicom.unicomlearning.model.exam.ExamSubjectFilterBean;
import evtenia.net.mobile.unicom.unicomlearning.model.exam.FilterLocalType;
import evtenia.net.mobile.unicom.unicomlearning.model.subject.USubjectExamBean;
import evtenia.net.mobile.unicom.unicomlearning.model.subject.USubjectGroupBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.DateUtils2;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.MyLRecyclerView;

public class MySubjectExamFragment extends BaseRecyclerLazyFragment {

    private MySubjectExamAdapter adapter;

    /**
     * Zero-based page number sent with each list request. It advances only when a reply says more
     * pages follow, and pull-to-refresh resets it to 0.
     */
    private int pageIndex = 0;
    /**
     * Mirrors !isLast() of the latest page; load-more sends a request only while this is true.
     */
    private boolean hasMore = true;
    /**
     * Request filter built in initFilterBean. Search and drawer selections write into it, so the
     * next list request picks them up.
     */
    private ExamSubjectFilterBean filterBean;
    /**
     * Set just before ExamInfoActivity is launched; onResume consumes it once to reload the list
     * when the user comes back.
     */
    private boolean pendingRefresh;
    /**
     * Read from the "subjectId" argument, defaulting to 0 when absent.
     */
    private int subjectId;
    /**
     * Starts empty, so initFilterBean sets an empty exam name until a search is made.
     */
    private String keyword = "";
    /**
     * Filter value of the drawer entry most recently checked.
     */
    private String subjectGroupId;

    /**
     * Keeps the host only when it is a MySubjectDetailActivity. The item click and review
     * listeners call detailActivity.canPlayNow(), so they depend on this host.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof MySubjectDetailActivity) {
            detailActivity = (MySubjectDetailActivity) activity;
        }
    }



    /**
     * Receives every request reply of this fragment and dispatches on msg.what.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Ends the refresh animation with page size 12, logs the payload and switches to
                // the empty state.
                case 0:
                    mLRecyclerView.refreshComplete(12);
                    logObject(msg.obj);
                    setEmptyStateWithReason(true, true);
                    destroyed = false;
                    break;
                // Sets pendingRefresh before launching so that onResume reloads the list when the
                // exam info screen closes.
                case 31:
                    ExamEnterBean bean = (ExamEnterBean) msg.obj;
                    pendingRefresh = true;

                    Bundle bundle = new Bundle();
                    bundle.putInt("uceId", bean.getUceId());
                    IntentLauncher.launchWithExtras(activity, ExamInfoActivity.class, bundle);

                    break;
                case 175: // 考试列表
                    mLRecyclerView.refreshComplete(12);
                    USubjectExamBean body = (USubjectExamBean) msg.obj;

                    List<USubjectExamBean.ContentBean> list = body.getContent();

                    // For example, if page 0 is not last, hasMore becomes true and pageIndex
                    // becomes 1, so the next load-more asks for page 1. A last page leaves
                    // pageIndex unchanged.
                    hasMore = !body.isLast();

                    if (!body.isLast()) {
                        pageIndex++;
                    }
                    // A first page replaces the adapter data and later pages are appended. An
                    // empty first page clears the whole list and shows the empty state.
                    if (list.size() > 0) {
                        if (body.isFirst()) {
                            adapter.setDataList(list);
                            // Passes the first page's size together with the page size 12 that
                            // requestExamList asks for.
                            updateLoadMoreState(list.size(), 12);
                        } else {
                            // A non-empty later page is appended; an empty later page changes
                            // nothing.
                            adapter.addAll(list);
                        }
                    } else if (body.isFirst()) {
                        adapter.clear();
                        setEmptyStateWithReason(true, false);
                    }
                    break;
                case 188:
                    // The payload is a list of groups. It replaces every drawer entry, putting
                    // "全部" first.
                    List<USubjectGroupBean> groupBeen = (List<USubjectGroupBean>) msg.obj;
                    showGroupFilters(groupBeen);
                    break;
                // Replies 930 and 907 are only logged.
                case 930:
                    logObject(msg.obj);
                    break;
                case 907:
                    logObject(msg.obj);
                    break;
            }
        }
    };

    @Override
    public void init(View rootView) {
        super.init(rootView);
        applyLayoutState(-2);

        Bundle bundle = getArguments();
        if (bundle != null) {
            subjectId = bundle.getInt("subjectId", 0);
        }

        initRecyclerView();

        bindViews();

        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtils.debug("onRefresh");
                // Resets the page so the request asks for page 0.
                pageIndex = 0;
                refreshExamList();
            }
        });

        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                LogUtils.debug("onLoadMore");
                if (hasMore) {
                    refreshExamList();
                } else {
                    // When the last page has already arrived, no request is sent and the footer
                    // shows no more data.
                    mLRecyclerView.setNoMore(true);
                }
            }
        });

        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Taps are ignored while the host activity's canPlayNow() is false.
                if (!detailActivity.canPlayNow()) {
                    return;
                }
                USubjectExamBean.ContentBean bean = adapter.getDataList().get(position);
                // The reply arrives in handler as message 31.
                requestExamEnter(bean.getExamId());
            }
        });

        adapter.setOnItemReviewListener(new TrainExamAdapter.OnItemReviewListener() {
            @Override
            public void onItemReview(int pos) {
                if (!detailActivity.canPlayNow()) {
                    return;
                }
                USubjectExamBean.ContentBean bean = adapter.getDataList().get(pos);
                // An exam with no answer display time offers no review.
                if (CommonUtils.isBlank(bean.getAnswerDisplayTime())) {
                    return;
                }

                // 过了回顾时间
                if (DateUtils2.isExpired(bean.getAnswerDisplayTime())) {
                    if (bean.getJoinCount() <= 0) { //考试没有考过，不需要复习
                        return;
                    }

                    Bundle bundle = new Bundle();
                    bundle.putInt("examId", bean.getExamId());
                    bundle.putString("examTitle", bean.getExamName());
                    IntentLauncher.launchWithExtras(activity, ExamTrackListActivity.class, bundle);
                }
            }
        });
    }

    private void initRecyclerView() {
        // Created here because init registers the review listener on it after this method returns.
        adapter = new MySubjectExamAdapter(activity);

        mLRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));

        setupRecyclerView(adapter, null, null, new LinearLayoutManager(activity), null);

        // The search and filter header sits above the exam rows.
        addTopView(createHeaderView());
    }

    private EditText searchEdit;

    private View createHeaderView() {
        // The content view is passed only for layout params; attachToRoot is false, so the header
        // is attached by addTopView.
        View headerView = LayoutInflater.from(activity).inflate(R.layout.header_tarindetail, (ViewGroup) activity.findViewById(android.R.id.content), false);
        LinearLayout layout = (LinearLayout) headerView.findViewById(R.id.screen_layout);// 展开筛选
        searchEdit = (EditText) headerView.findViewById(R.id.course_market_search_edit);
        searchEdit.setHint(getResources().getString(R.string.info_search_input_hint));

        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // drawerLayout is assigned in bindViews, which init calls right after
                // initRecyclerView.
                if (drawerLayout.isDrawerOpen(Gravity.RIGHT)){
                    drawerLayout.closeDrawer(Gravity.RIGHT);
                }else {
                    drawerLayout.openDrawer(Gravity.RIGHT);
                }
            }
        });
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);

                keyword = searchEdit.getText().toString().trim();
                filterBean.setExamName(keyword);
                refreshData();
                return true;
            }
        });

        ImageView searchBtn = (ImageView) headerView.findViewById(R.id.course_market_search_btn);
        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                keyword = searchEdit.getText().toString().trim();
                filterBean.setExamName(keyword);
                refreshData();
            }
        });
        return headerView;
    }



    /**
     * Filter for this subject's exams for the current user. A group of "0" means all groups, the
     * same value as the "全部" drawer entry. Runs from onLoadData(), after subjectId is read in init.
     */
    private void initFilterBean() {
        filterBean = new ExamSubjectFilterBean();
        filterBean.setExamWh("SUBJECT");
        filterBean.setExamName(keyword);
        filterBean.setOfferingId("");
        filterBean.setSubjectId(String.valueOf(subjectId));
        filterBean.setSubjectGroupId("0");
        filterBean.setEpType("MB");
        // Reads the user id without a null check, so getCurrentUser() must return a user here.
        filterBean.setUserId(String.valueOf(getMlsApplication().getCurrentUser().getUserId()));
    }


    /**
     * The drawer views are found in the host activity's layout, not in this fragment's root view.
     */
    private DrawerLayout drawerLayout;
    private MyLRecyclerView filterRecyclerView;
    private TextView groupRightText;
    private MySubjectDetailActivity detailActivity;

    private CommonFilterAdapter filterAdapter;
    private LRecyclerViewAdapter filterWrapperAdapter;

    /**
     * The reset button only clears the group selection and sends no request. The confirm button
     * closes the drawer and reloads with the current filterBean.
     */
    private void bindViews() {
        drawerLayout = (DrawerLayout) ButterKnife.findById(activity, R.id.course_center_child_layout); //侧边栏
        filterRecyclerView = (MyLRecyclerView) ButterKnife.findById(activity, R.id.exam_group_recycler_view);
        groupRightText = (TextView) ButterKnife.findById(activity, R.id.exam_group_right_text);
        //抽屉里选项里面的重置和确认按钮
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.exam_reset_btn: // 重置
                        resetFilters();
                        break;
                    case R.id.exam_confirm_btn: // 确定
                        drawerLayout.closeDrawer(Gravity.RIGHT);
                        refreshData();
                        break;
                }
            }
        };
        ButterKnife.findById(activity, R.id.exam_reset_btn).setOnClickListener(listener);
        ButterKnife.findById(activity, R.id.exam_confirm_btn).setOnClickListener(listener);

        initFilterRecycler();
    }

    private void initFilterRecycler() {
        // Three-column grid of group chips; pull-refresh and load-more are both disabled.
        filterRecyclerView.setLayoutManager(new GridLayoutManager(activity, 3)); // 设置列表
        filterRecyclerView.setPullRefreshEnabled(false); //禁用下拉刷新
        filterAdapter = new CommonFilterAdapter(activity);
        filterWrapperAdapter = new LRecyclerViewAdapter(filterAdapter);
        filterRecyclerView.setAdapter(filterWrapperAdapter);
        filterRecyclerView.setLoadMoreEnabled(false); //禁用上拉加载更多
        filterWrapperAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for (int i = 0; i < filterTypes.size(); i++) {
                    if (i == position) {
                        if (filterTypes.get(position).isChecked()) {
                            filterTypes.get(position).setChecked(false);
                            groupRightText.setText("");
                            filterBean.setSubjectGroupId("0");
                        } else {
                            filterTypes.get(position).setChecked(true);
                            groupRightText.setText(CommonUtils.nullToEmpty(filterTypes.get(position).getFilterTitle()));
                            subjectGroupId = filterTypes.get(position).getFilterValue();
                            filterBean.setSubjectGroupId(subjectGroupId);
                        }
                    } else {
                        filterTypes.get(i).setChecked(false);
                    }
                }
                filterWrapperAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Drawer entries, indexed by click position in the drawer's click handler.
     */
    private List<FilterLocalType> filterTypes = new ArrayList<>();

    /**
     * Rebuilds the entries with "全部" first, checked, and valued "0" to match filterBean's default.
     * Then it adds one entry per group, using the group id as a string. An empty group list leaves
     * only "全部".
     */
    private void showGroupFilters(List<USubjectGroupBean> groupBeen) {
        filterTypes.clear();
        FilterLocalType allType = new FilterLocalType();
        allType.setFilterTitle("全部");
        allType.setFilterValue("0");
        allType.setChecked(true);
        filterTypes.add(allType);
        for (USubjectGroupBean groupBean : groupBeen) {
            FilterLocalType type = new FilterLocalType();
            type.setFilterTitle(groupBean.getName());
            type.setFilterValue(String.valueOf(groupBean.getId()));
            filterTypes.add(type);
        }
        filterAdapter.setDataList(filterTypes);
    }

    /**
     * Unchecks every entry, including "全部", and sets the group back to "0"; the list reloads only
     * on confirm.
     */
    private void resetFilters() {
        for (FilterLocalType exam : filterTypes) {
            exam.setChecked(false);
        }
        groupRightText.setText("");
        filterBean.setSubjectGroupId("0");
        filterAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared before refreshData, so one launch of ExamInfoActivity causes one reload.
        if (pendingRefresh) {
            pendingRefresh = false;
            refreshData();
        }
    }

    @Override
    public void onLoadData() {
        super.onLoadData();

        // filterBean must be built first, since both refreshExamList and the search handlers read
        // it.
        initFilterBean();
        refreshExamList();
        requestSubjectGroups();
    }


    private void requestExamList() {
        // Asks for 12 rows per page, the same size passed to refreshComplete and
        // updateLoadMoreState.
        ApiRequests.loadExamSubjects(activity, handler, filterBean, String.valueOf(pageIndex), "12");
    }


    private void requestExamEnter(int examId) {
        ApiRequests.enterExam(activity, handler, String.valueOf(examId));
    }

    /**
     * Asks for the subject's "EXAM" groups; the reply arrives as message 188.
     */
    private void requestSubjectGroups() {
        ApiRequests.loadSubjectGroups(activity, handler, String.valueOf(subjectId), "EXAM");
    }

    private void refreshExamList() {
        // Hides the empty state before the request. The page sent is whatever pageIndex the caller
        // left.
        setEmptyState(false);
        requestExamList();
    }

}
