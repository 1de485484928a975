/*
 * Lists the exams the user has joined as a paged, pull-to-refresh list with a header of three sort
 * buttons. One ExamFilterBean is changed by the header buttons and by the host ExamActivity's
 * filter callback, then sent with each page request. All server replies land on one handler keyed
 * by message code. Tapping a row asks the server to enter that exam and, on reply, opens
 * ExamInfoActivity with the returned user exam id; the row's enroll control cancels the enrollment
 * and reloads the list. Paging state lives in pageIndex and hasMore, which the list reply updates.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.mine.exam;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.exam.adapter.ExamJoinedAdapter;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.exam.adapter.ExamUnJoinedAdapter;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.exam.filter.OnFilterChangedListener;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerLazyFragment;
import evtenia.net.mobile.unicom.unicomlearning.model.exam.ExamEnterBean;
import evtenia.net.mobile.unicom.unicomlearning.model.exam.ExamFilterBean;
import evtenia.net.mobile.unicom.unicomlearning.model.exam.ExamListBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.ToastUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

/**
 * 已参加考试
 **/
public class ExamJoinedFragment extends BaseRecyclerLazyFragment {

    private ExamJoinedAdapter adapter;
    /**
     * Zero-based page to request next; reset to 0 on pull-to-refresh and advanced only when a
     * reply says more pages follow.
     */
    private int pageIndex = 0;
    /**
     * Cleared once a reply reports the last page; after that, load-more only marks the list as
     * having no more rows.
     */
    private boolean hasMore = true;
    /**
     * Shared by the header buttons, the host's filter callback and every request. onLoadData fills
     * in its defaults.
     */
    private ExamFilterBean filter = new ExamFilterBean();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Registers only with an ExamActivity host; under any other activity, the status filter is
        // never changed from outside.
        if (activity instanceof ExamActivity) {
            ((ExamActivity) activity).setOnRightViewClickListener(new OnFilterChangedListener() {

                @Override
                public void onFilterChanged(ExamFilterBean examFilterBean) {
                    // Only the status is taken from the host's filter; the sort and order type
                    // keep whatever the header buttons last set.
                    filter.setExamSatus(CommonUtils.nullToEmpty(examFilterBean.getExamSatus()));
                    refreshData();
                }
            });
        }

    }

    @Override
    public void init(View view) {
        super.init(view);
        applyLayoutState(-2);
        adapter = new ExamJoinedAdapter(activity);

        DividerDecoration divider = new DividerDecoration.Builder(getActivity()).setHeight(R.dimen.dimen_1dp)
                .setColorResource(R.color.main_bg_color).build();

        setupRecyclerViewWithDecoration(adapter, null, null, divider);

        addTopView(createFilterHeader());

        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtils.log("onRefresh");
                // Refresh always restarts from page 0, and a first-page reply replaces the rows
                // instead of appending to them.
                pageIndex = 0;
                loadPage();
            }
        });
        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                LogUtils.log("onLoadMore");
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
                // Sends only the exam id; the user exam id that ExamInfoActivity needs comes back
                // in the code-31 reply.
                loadExamInfo(adapter.getDataList().get(position).getExamId());
            }
        });

        adapter.setOnItemEnrollListener(new ExamUnJoinedAdapter.OnItemEnrollListener() {
            @Override
            public void onEnrollClick(int position) {
                // Cancels by offering id; the code-145 reply toasts a success message and reloads
                // the list.
                requestCancelEnroll(adapter.getDataList().get(position).getOfferingId());
            }
        });
    }

    /**
     * 默认选择
     */
    private void setDefaultFilter() {
        // Resets every filter field, including the status set by the host, to defaults that match
        // the lately button: order type L, sorted by start_time descending.
        filter.setEnrollType("REQUIRED");
        filter.setOrderType("L");
        filter.setExamWh("EXAM");
        filter.setExamSatus("");
        filter.setExamName("");
        filter.setOfferingId("");
        filter.setEpType("MB");
        filter.setSort("start_time,desc");
    }

    /**
     * 创建过滤器switch
     *
     * @return 返回过滤器switch对象后用作RecycleView头部
     */

    private View createFilterHeader() {
        View header = LayoutInflater.from(activity).inflate(R.layout.header_exam_joined_filter,
                (ViewGroup) activity.findViewById(android.R.id.content), false);
        View.OnClickListener filterClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each button sets an order type and a sort field, then reloads; due and expired
                // share enter_exam_time descending and differ only in order type.
                switch (v.getId()) {
                    case R.id.lately:
                        filter.setOrderType("L");
                        filter.setSort("start_time,desc");
                        refreshData();
                        break;
                    case R.id.due:
                        filter.setOrderType("E");
                        filter.setSort("enter_exam_time,desc");
                        refreshData();
                        break;
                    case R.id.expired:
                        filter.setOrderType("D");
                        filter.setSort("enter_exam_time,desc");
                        refreshData();
                        break;
                }
            }
        };

        ButterKnife.findById(header, R.id.lately).setOnClickListener(filterClickListener);
        ButterKnife.findById(header, R.id.due).setOnClickListener(filterClickListener);
        ButterKnife.findById(header, R.id.expired).setOnClickListener(filterClickListener);
        return header;
    }

    @Override
    public void onLoadData() {
        super.onLoadData();
        // Defaults are reapplied before the page request, so any filter chosen earlier is
        // overwritten whenever this runs.
        setDefaultFilter();
        loadPage();
    }

    private void loadPage() {
        setEmptyState(false);
        // Requests page pageIndex, at 12 rows per page, using the shared filter.
        ApiRequests.getExamList(activity, handler, filter,
                String.valueOf(pageIndex), "12");
    }

    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // On failure, ends the refresh indicator, logs the reply and shows the empty state
                // with its reason flags.
                case 0:
                    mLRecyclerView.refreshComplete(20);
                    logObject(msg.obj);
                    setEmptyStateWithReason(true, true);
                    destroyed = false;
                    break;

                case 27:
                    mLRecyclerView.refreshComplete(12);
                    ExamListBean examListBean = (ExamListBean) msg.obj;
                    List<ExamListBean.ContentBean> contentBeans = examListBean.getContent();
                    // Worked case: page 0 arrives with last false, so hasMore stays true and
                    // pageIndex becomes 1 for the next load-more. When a page arrives with last
                    // true, pageIndex stays put and the next load-more only sets no-more.
                    hasMore = !examListBean.isLast();
                    if (!examListBean.isLast()) {
                        pageIndex++;
                    }
                    // An empty first page clears all rows and shows the empty state; an empty
                    // later page keeps the rows already loaded.
                    if (contentBeans.size() > 0) {
                        if (examListBean.isFirst()) {
                            // A first page replaces the rows and updates the load-more state from
                            // its row count and the page size of 12.
                            adapter.setDataList(contentBeans);
                            updateLoadMoreState(contentBeans.size(), 12);
                        } else {
                            adapter.addAll(contentBeans);
                        }
                    } else if (examListBean.isFirst()) {
                        adapter.clear();
                        setEmptyStateWithReason(true, false);
                    }
                    break;

                case 31:
                    ExamEnterBean examEnterBean = (ExamEnterBean) msg.obj;
                    //进入考试的uceId
                    Bundle bundle = new Bundle();
                    // The user exam id from the reply, not the tapped exam id, is what
                    // ExamInfoActivity reads as uceId.
                    bundle.putInt("uceId", examEnterBean.getUceId());
                    bundle.putString("from", "fromMyExam");
                    IntentLauncher.launchWithExtras(activity, ExamInfoActivity.class, bundle);
                    break;
                case 145:
                    ToastUtils.showToast("取消报名成功");
                    refreshData();
                    break;
                // Logs the reply and ends the refresh indicator without touching the rows.
                case 907:
                    logObject(msg.obj);
                    mLRecyclerView.refreshComplete(12);
                    break;
            }
        }

    };


    /**
     * 取消报名
     *
     * @param offeringId 报名考试课程id
     */
    private void requestCancelEnroll(int offeringId) {
        ApiRequests.cancelEnroll(activity, handler, String.valueOf(offeringId));
    }


    /**
     * 加载考试信息
     *
     * @param examId 考试id
     */
    private void loadExamInfo(int examId) {
        ApiRequests.enterExam(activity, handler, String.valueOf(examId));
    }


}
