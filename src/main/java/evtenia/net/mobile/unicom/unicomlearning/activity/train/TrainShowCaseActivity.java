/*
 * Shows a training class's case items as a paged list, 12 per request, and opens a titled web page
 * for a tapped case. initViews reads the class id and click permission from the intent, then sets
 * up the list and its listeners, and initData sends the first request. casesHandler receives each
 * response and updates pageIndex and hasNextPage, which the refresh and load-more listeners then
 * read. Taps go through canClick and canLearnReason before anything opens.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.adapter.CourseCaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.TrainCourseCaseBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.DensityUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.WebContentHelper;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

/**
 * 培训班案例展示
 */
public class TrainShowCaseActivity extends BaseRecyclerListActivity {

    /**
     * Holds the rows shown in the list. The click listener indexes its data list by the tapped
     * position.
     */
    private CourseCaseAdapter caseAdapter;
    private String classId = "";
    /**
     * The next page to request. Refresh resets it to 0, and casesHandler advances it after each
     * response that is not the last page.
     */
    private int pageIndex = 0;
    /**
     * Starts false, so a load-more before any response marks the list as having no more items
     * without sending a request.
     */
    private boolean hasNextPage;

    /**
     * Defaults to true when the "trainIsCanClick" extra is absent.
     */
    private boolean canClick;
    /**
     * The "" default lasts only until readIntentExtras overwrites it.
     */
    private String canLearnReason = "";

    @Override
    protected void initViews() {
        // classId, canClick and canLearnReason are filled here, before the list and its click
        // listener are built.
        readIntentExtras();
        applyLayoutStateWithTitle(2, "案例展示");
        initRecyclerView();
    }

    private void initRecyclerView() {
        DividerDecoration mDividerDecoration = new DividerDecoration.Builder(activity)
                .setHeight(R.dimen.dimen_1dp).setColorResource(R.color.main_bg_color).build();
        caseAdapter = new CourseCaseAdapter(activity);
        mLRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        // Converts 8dp to pixels for this device, giving padding on the left, right and bottom but
        // none at the top.
        int padding_8 = DensityUtils.dpToPx(activity, 8);
        mLRecyclerView.setPadding(padding_8, 0, padding_8, padding_8);
        setupRecyclerViewWithDecoration(caseAdapter, null, null, mDividerDecoration);
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Asking for page 0 again means the response, when marked first, replaces the rows
                // instead of being appended.
                pageIndex = 0;
                requestCases();
            }
        });
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // When showToastIfFalse returns false, the tap opens nothing.
                if (!WebContentHelper.showToastIfFalse(canClick, canLearnReason)) return;
                // The arguments are the case id, the class id as text, and the name taken from the
                // case's nested info object.
                IntentLauncher.openWebPageByIdAndTitle(activity,
                        caseAdapter.getDataList().get(position).getId(),
                        String.valueOf(classId),
                        caseAdapter.getDataList().get(position).getCaseInfo().getName());
            }
        });

        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                LogUtils.logInfo("onLoadMore");
                // hasNextPage reflects the last response. When it is false, no request is sent and
                // the list only shows its no-more state.
                if (hasNextPage) {
                    requestCases();
                } else {
                    mLRecyclerView.setNoMore(true);
                }
            }
        });

    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        classId = intent.getStringExtra("tbcId");
        canClick = intent.getBooleanExtra("trainIsCanClick", true);
        // The reason is null if the extra is absent, which replaces the "" default.
        canLearnReason = intent.getStringExtra("trainCanLearnReason");
    }

    @Override
    protected void initData() {
        requestCases();
    }

    private void requestCases() {
        setEmptyState(false);
        // The argument order here is page index, page size 12, then class id.
        ApiRequests.searchTrainCourseCases(activity, casesHandler, String.valueOf(pageIndex), String.valueOf(12), String.valueOf(classId));
    }

    /**
     * Message code 95 carries a page of cases and 916 carries a failure whose obj is passed to
     * showToast. Any other code is ignored.
     */
    private Handler casesHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 95:

                    // The response is cast to TrainCourseCaseBean, so this case must only carry
                    // that type.
                    mLRecyclerView.refreshComplete(12);
                    TrainCourseCaseBean caseBean = (TrainCourseCaseBean) msg.obj;
                    // Same paging rule as the schedule list: pageIndex advances only while pages
                    // remain.
                    hasNextPage = !caseBean.isLast();
                    if (!caseBean.isLast()) {
                        pageIndex++;
                    }
                    // An empty first page shows the empty state; an empty later page leaves the
                    // rows that are already listed.
                    if (caseBean.getContent().size() == 0 && caseBean.isFirst()) {
                        setEmptyStateWithReason(true, false);
                    } else {
                        // Only a first page replaces the list and updates the load-more state.
                        // Later pages are appended.
                        if (caseBean.isFirst()) {
                            caseAdapter.setDataList(caseBean.getContent());
                            updateLoadMoreState(caseBean.getContent().size(), 12);
                        } else {
                            caseAdapter.addAll(caseBean.getContent());
                        }
                    }
                    break;
                // Unlike the empty-first-page case, this path passes true as the second flag to
                // setEmptyStateWithReason.
                case 916:
                    showToast(msg.obj);
                    // Both message paths call refreshComplete(12), so the refresh or load-more
                    // indicator stops whether the request succeeds or fails.
                    mLRecyclerView.refreshComplete(12);
                    setEmptyStateWithReason(true, true);
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
    }

}
