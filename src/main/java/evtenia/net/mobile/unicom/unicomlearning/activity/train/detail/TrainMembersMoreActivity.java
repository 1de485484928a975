/*
 * Shows a training's student members as a paged list with pull-to-refresh and load-more. initViews
 * reads trainId from the launching intent and builds the list, and initData sends the first
 * request. Every request goes through ApiRequests to membersHandler. Its code-14 branch replaces
 * or appends rows and advances pageIndex, and its 906 branch shows the error empty state and a
 * toast. pageIndex and hasMore are shared between the handler and the refresh and load-more
 * listeners.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.detail;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.adapter.TrainStudentAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.TrainClassNumbersBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;

public class TrainMembersMoreActivity extends BaseRecyclerListActivity {
    private long trainId;
    private TrainStudentAdapter studentAdapter;
    /**
     * This is the next page to request. It starts at 0, refresh resets it, and it advances only
     * after a page that is not the last.
     */
    private int pageIndex = 0;
    /**
     * This becomes false once a page reports isLast, after which load-more only marks the list as
     * having no more.
     */
    private boolean hasMore = true;

    private Handler membersHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 14:
                    // Ends the refresh or load-more indicator. 12 matches the page size sent in
                    // requestMembers.
                    mLRecyclerView.refreshComplete(12);
                    TrainClassNumbersBean response = (TrainClassNumbersBean) msg.obj;
                    List<TrainClassNumbersBean.ContentBean> content = response.getContent();
                    // For example, when page 0 arrives with isLast false, pageIndex becomes 1 and
                    // the next load-more asks for page 1. A last page leaves pageIndex unchanged.
                    hasMore = !response.isLast();
                    if (!response.isLast()) {
                        pageIndex++;
                    }
                    // An empty first page clears the list and shows the empty state; an empty
                    // later page leaves the rows already shown.
                    if (content.size() > 0) {
                        if (response.isFirst()) {
                            studentAdapter.setDataList(content);
                            // Only a first page updates the load-more state, comparing its row
                            // count with the page size of 12.
                            updateLoadMoreState(content.size(), 12);
                        } else {
                            studentAdapter.addAll(content);
                        }
                    } else if (response.isFirst()) {
                        studentAdapter.clear();
                        setEmptyStateWithReason(true, false);
                    }
                    break;
                // On the failure path the empty state is shown with its second flag true, the
                // indicator is ended, and msg.obj is shown as a toast.
                case 906:
                    setEmptyStateWithReason(true, true);
                    mLRecyclerView.refreshComplete(12);
                    showToast(msg.obj);
                    break;

            }
        }
    };

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        if (intent != null) {
            // Without the extra, trainId stays 0 and that value is still sent with each request.
            trainId = intent.getLongExtra("trainId", 0);
        }
        applyLayoutStateWithTitle(2, "学员");
        initRecyclerView();
    }

    private void initRecyclerView() {
        studentAdapter = new TrainStudentAdapter(activity);
        mLRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        DividerDecoration divider = new DividerDecoration.Builder(activity)
                .setHeight(R.dimen.dimen_1dp)
                .setColorResource(R.color.main_bg_color)
                .build();

        setupRecyclerView(studentAdapter, null, null, new LinearLayoutManager(activity), null);
        mLRecyclerView.addItemDecoration(divider);
    }

    @Override
    protected void bindClickListeners() {
        super.bindClickListeners();
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtils.log("onRefresh");
                // Resetting before the request asks for page 0. That is the page whose isFirst
                // flag makes the handler replace rows rather than append them.
                pageIndex = 0;
                requestMembers();
            }
        });
        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                LogUtils.log("onLoadMore");
                if (hasMore)
                    requestMembers();
                else
                    mLRecyclerView.setNoMore(true);
            }
        });
    }

    @Override
    protected void initData() {
        requestMembers();
    }

    private void requestMembers() {
        // Hides any empty state before each request, so an earlier empty or error view is not left
        // while loading.
        setEmptyState(false);
        // The page size is sent as the string "12", matching the count used in the handler.
        ApiRequests.loadClassMembers(activity, membersHandler, String.valueOf(trainId), String.valueOf(pageIndex), "12");
    }
}
