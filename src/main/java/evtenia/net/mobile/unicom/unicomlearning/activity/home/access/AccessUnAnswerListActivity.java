/*
 * Loads unanswered assessments page by page into a list, twelve per page. Every load goes through
 * requestData, and ApiRequests posts the result back to handler. Message 0 is a failure and 385
 * carries an AssessUnAnswerBean. A successful response advances pageIndex and hasMore, and
 * load-more reads them. Opening an item sets needRefresh, so onResume reloads the list when the
 * user comes back.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.access;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.access.adapter.AccessUnAnswerListAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.AssessUnAnswerBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;

public class AccessUnAnswerListActivity extends BaseRecyclerListActivity {

    private AccessUnAnswerListAdapter adapter;
    /**
     * Set when an item is opened; onResume reads it and clears it.
     */
    private boolean needRefresh;
    /**
     * Zero-based page sent with each request. It is reset to 0 on refresh and advanced only after
     * a page that is not the last arrives.
     */
    private int pageIndex = 0;
    /**
     * Mirrors the last response's isLast flag; load-more requests nothing once it is false.
     */
    private boolean hasMore = true;
    /**
     * Always empty in this class, so every request is unfiltered.
     */
    private String keyword = "";

    @Override
    protected void initViews() {
        applyLayoutStateWithTitle(2, "评估");
        initRecyclerView();
    }

    private void initRecyclerView() {
        adapter = new AccessUnAnswerListAdapter(activity);

        mLRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        DividerDecoration divider = new DividerDecoration.Builder(activity)
                .setHeight(R.dimen.dimen_1dp)
                .setColorResource(R.color.main_bg_color)
                .build();
        setupRecyclerView(adapter, null, null, new LinearLayoutManager(activity), null);
        // Adds a 1dp divider between rows in the main background color.
        mLRecyclerView.addItemDecoration(divider);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void bindClickListeners() {
        super.bindClickListeners();
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtils.log("onRefresh");
                // Only the page index is reset; hasMore is corrected by the next response.
                pageIndex = 0;
                requestData();
            }
        });
        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                LogUtils.log("onLoadMore");
                if (hasMore) {
                    requestData();
                } else {
                    // Stops the footer from loading again once the server has reported the last
                    // page.
                    mLRecyclerView.setNoMore(true);
                }
            }
        });
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                AssessUnAnswerBean.ContentBean assessment = adapter.getDataList().get(position);
                // Marks the list for reload when this screen resumes, since the opened assessment
                // may change.
                needRefresh = true;
                IntentLauncher.openEvaluationDetail(activity, String.valueOf(assessment.getOfferingId()), String.valueOf(assessment.getId()), String.valueOf(assessment.getPaper().getId()), "1");
            }
        });
    }

    @Override
    protected void initData() {
        requestData();
    }

    private void requestData() {
        setEmptyState(false);
        // The size argument evaluates to the string "12", which matches the 12 passed to
        // refreshComplete and updateLoadMoreState.
        ApiRequests.fetchUnAnsweredPage(activity, handler, String.valueOf(pageIndex), 1 * 12 + "", keyword);
    }

    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Failure: shows the empty state, stops the refresh indicator and toasts the
                // message object.
                case 0:
                    setEmptyStateWithReason(true, true);
                    mLRecyclerView.refreshComplete(12);
                    showToast(msg.obj);
                    break;
                case 385:
                    mLRecyclerView.refreshComplete(12);
                    AssessUnAnswerBean response = (AssessUnAnswerBean) msg.obj;
                    List<AssessUnAnswerBean.ContentBean> assessments = response.getContent();

                    // Update data and notify changes
                    hasMore = !response.isLast();
                    if (!response.isLast()) {
                        pageIndex++;
                    }
                    // An empty first page clears every loaded item and shows the empty state. An
                    // empty later page keeps the items already loaded.
                    if (assessments.size() > 0) {

                        // The first page replaces the list, so a refresh drops stale rows; later
                        // pages are appended.
                        if (response.isFirst()) {
                            adapter.setDataList(assessments);
                            // Fixes the load-more footer from the first page's size against the
                            // page size of 12.
                            updateLoadMoreState(assessments.size(), 12);
                        } else {
                            adapter.addAll(assessments);
                        }
                    } else if (response.isFirst()) {
                        adapter.clear();
                        setEmptyStateWithReason(true, false);
                    }
                    break;
            }
        }
    };


    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before refreshing, so a single return from detail triggers only one
        // reload.
        if (needRefresh) {
            needRefresh = false;
            refreshData();
        }
    }
}
