/*
 * Shows a paged list of exams fetched with a shared filter, with pull-to-refresh, load-more and an
 * enroll button on each item. onLoadData fills in the default filter and loads page 0, the header
 * buttons change the order and sort, and the refresh and load-more listeners drive further loads.
 * Every request goes through ApiRequests with the one handler below, whose message codes put list
 * pages into the adapter, turn a successful enrollment into a refresh, and open ExamInfoActivity
 * for an entry reply. pageIndex, hasMore and filter are state that both the listeners and the
 * handler change.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.mine.exam;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.exam.adapter.ExamUnJoinedAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerLazyFragment;
import evtenia.net.mobile.unicom.unicomlearning.model.exam.ExamEnterBean;
import evtenia.net.mobile.unicom.unicomlearning.model.exam.ExamFilterBean;
import evtenia.net.mobile.unicom.unicomlearning.model.exam.ExamListBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.ToastUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

public class ExamUnJoinedFragment extends BaseRecyclerLazyFragment {
    /**
     * Zero-based page number sent with each list request; pull-to-refresh resets it to 0, and the
     * handler advances it only when a page is not the last.
     */
    private int pageIndex = 0;
    /**
     * Cleared when the server reports the last page; from then on, load-more calls setNoMore(true)
     * instead of requesting.
     */
    private boolean hasMore = true;
    private ExamUnJoinedAdapter adapter;
    /**
     * Request filter shared by the header buttons and every list request; setDefaultFilter fills
     * in the fields the buttons leave alone.
     */
    private ExamFilterBean filter = new ExamFilterBean();


    @Override
    public void init(View view) {
        super.init(view);
        applyLayoutState(-2);
        adapter = new ExamUnJoinedAdapter(activity);
        DividerDecoration divider = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.dimen_1dp)
                .setColorResource(R.color.main_bg_color)
                .build();
        setupRecyclerViewWithDecoration(adapter, null, null, divider);
        addTopView(createFilterHeader());
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtils.debug("onRefresh");
                // Resetting first makes the request ask for page 0 again, so the reply replaces
                // the adapter data instead of being appended.
                pageIndex = 0;
                loadExamList();
            }
        });
        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                LogUtils.debug("onLoadMore");
                // Example: page 0 arrives with isLast false, so pageIndex becomes 1 and this
                // requests page 1; once a page arrives with isLast true, hasMore is false and
                // later scrolls only mark no more.
                if (hasMore) {
                    loadExamList();
                } else {
                    mLRecyclerView.setNoMore(true);
                }
            }
        });
        adapter.setOnItemEnrollListener(new ExamUnJoinedAdapter.OnItemEnrollListener() {
            @Override
            public void onEnrollClick(int position) {
                // The position comes from the adapter's bind, so it indexes the same data list;
                // that item's offering id is what gets sent for enrollment.
                ExamListBean.ContentBean item = adapter.getDataList().get(position);
                requestExamEnter(item.getOfferingId());
            }
        });
    }


    private View createFilterHeader() {
        // Inflated against the activity content view to get layout params, but not attached,
        // because addTopView adds it.
        View view = LayoutInflater.from(activity).inflate(R.layout.header_exam_joined_filter,
                (ViewGroup) activity.findViewById(android.R.id.content), false);
        // One listener serves all three buttons and picks by view id; each sets only order type
        // and sort, keeps the other filter fields, and calls refreshData.
        View.OnClickListener onClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.lately:
                        filter.setOrderType("L");//最近推荐
                        filter.setSort("start_time,desc");
                        refreshData();
                        break;
                    // Due and expired both sort by enter_exam_time descending and differ only in
                    // order type.
                    case R.id.due:
                        filter.setOrderType("E");//即将到期
                        filter.setSort("enter_exam_time,desc");
                        refreshData();
                        break;
                    case R.id.expired:
                        filter.setOrderType("D");//已经过期
                        filter.setSort("enter_exam_time,desc");
                        refreshData();
                        break;
                    default:
                        break;
                }
            }
        };
        ButterKnife.findById(view, R.id.lately).setOnClickListener(onClick);
        ButterKnife.findById(view, R.id.due).setOnClickListener(onClick);
        ButterKnife.findById(view, R.id.expired).setOnClickListener(onClick);
        return view;
    }
    /**
     * Sets every filter field to its starting value; because onLoadData calls it, any order chosen
     * in the header goes back to L and start_time,desc.
     */
    private void setDefaultFilter() {
        filter.setEnrollType("OPEN");//开放报名
        filter.setOrderType("L");
        filter.setExamWh("EXAM");
        filter.setExamSatus("");
        filter.setExamName("");
        filter.setOfferingId("");
        filter.setEpType("MB");
        filter.setSort("start_time,desc");
    }
    @Override
    public void onLoadData() {
        super.onLoadData();
        // The filter has to be complete before the first request, so the defaults go in before
        // loadExamList.
        setDefaultFilter();
        loadExamList();
    }
    private void loadExamList() {
        // Calls setEmptyState(false) before each request; the handler sets the empty state again
        // on an error or an empty first page.
        setEmptyState(false);
        // Asks for page pageIndex with a page size of 12, the same 12 passed to refreshComplete
        // and updateLoadMoreState.
        ApiRequests.getExamList(activity, handler, filter, String.valueOf(pageIndex), "12");
    }
    private void requestExamEnter(int offeringId) {
        // Goes through the shared handler, so the reply is processed in handleMessage like the
        // list replies.
        ApiRequests.enrollTrainClass(activity, handler, String.valueOf(offeringId));
    }
    /**
     * Dispatches by message code: 0 error, 27 exam list, 31 exam entry, 33 enrollment done, 907
     * logged and the refresh ended. Any other code is ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0://error
                    // Ends the refresh, logs the error and shows the empty state with its error
                    // flag set.
                    mLRecyclerView.refreshComplete(20);
                    logObject(msg.obj);
                    setEmptyStateWithReason(true, true);
                    destroyed = false;
                    break;
                case 27://exam list
                    mLRecyclerView.refreshComplete(12);
                    ExamListBean options = (ExamListBean) msg.obj;
                    List<ExamListBean.ContentBean> content = options.getContent();
                    // Example: a reply with isFirst true, isLast false and 12 items replaces the
                    // list, leaves hasMore true and moves pageIndex from 0 to 1.
                    hasMore = !options.isLast();
                    if (!options.isLast()) {
                        pageIndex++;
                    }
                    // An empty first page clears the list and shows the non-error empty state. An
                    // empty later page keeps the items already loaded.
                    if (content.size() > 0) {
                        if (options.isFirst()) {
                            adapter.setDataList(content);
                            updateLoadMoreState(content.size(), 12);
                        } else {
                            adapter.addAll(content);
                        }
                    } else if (options.isFirst()) {
                        adapter.clear();
                        setEmptyStateWithReason(true, false);
                    }
                    break;
                case 31://exam entry
                    ExamEnterBean enter = (ExamEnterBean) msg.obj;
                    Bundle bundle = new Bundle();
                    // Only uceId from the entry reply is passed on to ExamInfoActivity.
                    bundle.putInt("uceId", enter.getUceId());
                    IntentLauncher.launchWithExtras(activity, ExamInfoActivity.class, bundle);
                    break;
                case 33://enrollClass 报名
                    ToastUtils.showToast("报名成功");
                    // After a successful enrollment the list is refreshed so the item's new status
                    // shows.
                    refreshData();
                    break;
                case 907:
                    // Logged and the refresh ended, with no change to the list or the empty state.
                    logObject(msg.obj);
                    mLRecyclerView.refreshComplete(12);
                    break;
                default:
                    break;
            }
        }
    };
}
