/*
 * Lazily loaded list of course cases for the training shown by the host TrainDetailsActivity,
 * paged 12 at a time with pull-to-refresh and load-more. onAttach takes trainId from the host, and
 * init sets up the list with a header and its listeners. onLoadData requests the first page.
 * Responses arrive through messageHandler, which fills or extends caseAdapter and advances
 * pageIndex, while code 916 shows the error empty state and only logs the payload. Tapping a case
 * opens a titled web page for it when the host allows playback for the tab.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.fragment;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.adapter.CourseCaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.TrainDetailsActivity;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerLazyFragment;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.TrainCourseCaseBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.utils.DensityUtils;

public class TrainCaseSearchFragment extends BaseRecyclerLazyFragment {

    private View headerView;
    private long trainId;//专题id
    private CourseCaseAdapter caseAdapter;
    private TrainDetailsActivity detailsActivity;
    /**
     * This is the page to request next. It is shared by the handler and both list listeners, and
     * refresh resets it to 0.
     */
    private int pageIndex = 0;
    private boolean hasMore;

    public Handler messageHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 95:
                    // Ends the refresh or load-more indicator, using the same 12 sent as the page
                    // size in requestCases.
                    mLRecyclerView.refreshComplete(12);
                    TrainCourseCaseBean response = (TrainCourseCaseBean) msg.obj;
                    List<TrainCourseCaseBean.ContentBean> content = response.getContent();
                    // For example, page 0 arriving with isLast false sets hasMore and moves
                    // pageIndex to 1 for the next load-more. A last page leaves pageIndex where it
                    // is.
                    hasMore = !response.isLast();
                    if (!response.isLast()) {
                        pageIndex++;
                    }
                    // An empty first page clears the list and shows the empty state; an empty
                    // later page leaves the rows already shown.
                    if (content.size() > 0) {
                        if (response.isFirst()) {
                            caseAdapter.setDataList(content);
                            // The load-more state is updated only for a first page, from its row
                            // count against the page size of 12.
                            updateLoadMoreState(content.size(), 12);
                        } else {
                            caseAdapter.addAll(content);
                        }
                    } else if (response.isFirst()) {
                        caseAdapter.clear();
                        setEmptyStateWithReason(true, false);
                    }
                    break;
                // On failure the empty state is shown with its second flag true and the indicator
                // is ended. The payload is only logged, with no toast.
                case 916:
                    setEmptyStateWithReason(true, true);
                    mLRecyclerView.refreshComplete(12);
                    logObject(msg.obj);
                    break;
            }
        }
    };

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Only a TrainDetailsActivity host supplies the host reference and trainId. With any other
        // host, trainId stays 0.
        if (activity instanceof TrainDetailsActivity) {
            this.detailsActivity = (TrainDetailsActivity) activity;
            // The training id is taken from getTrainClassId's return value.
            trainId = detailsActivity.getTrainClassId();
        }
    }

    @Override
    public void init(View view) {
        super.init(view);
        applyLayoutState(-2);
        initRecyclerView();
        // Runs after initRecyclerView, so the listeners attach to a list that is already set up.
        initListeners();
    }

    private void initRecyclerView() {
        caseAdapter = new CourseCaseAdapter(activity);
        DividerDecoration divider = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.dimen_1dp)
                .setColorResource(R.color.main_bg_color)
                .build();
        mLRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        // Adds 8dp of padding on the left, right and bottom but none on top, converted to pixels
        // for the screen density.
        int i = DensityUtils.dp2px(activity, 8.0F);
        mLRecyclerView.setPadding(i, 0, i, i);
        // The inflated header is passed in alongside the adapter, so it appears above the case
        // rows.
        setupRecyclerView(caseAdapter, createHeaderView(), null, new LinearLayoutManager(getActivity()), null);
        mLRecyclerView.addItemDecoration(divider);
    }

    private void initListeners() {
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 0 requests the first page, whose isFirst flag makes the handler
                // replace the rows instead of appending them.
                pageIndex = 0;
                requestCases();
            }
        });
        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (hasMore)
                    requestCases();
                else
                    mLRecyclerView.setNoMore(true);
            }
        });
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // Taps are ignored while the host reports that playback is not allowed for this
                // tab. Otherwise the case id and trainId are passed as strings, with the case name
                // as the page title.
                if (!detailsActivity.canPlayNowForTab()) return;
                IntentLauncher.openWebPageWithTitle(activity, String.valueOf(caseAdapter.getDataList().get(i).getId()),
                        String.valueOf(trainId), caseAdapter.getDataList().get(i).getCaseInfo().getName());
            }
        });
    }

    //创建头部控件,并取得其中的占位视图
    private View createHeaderView() {
        // The header is inflated against the activity's content view only for layout parameters.
        // Because attachToRoot is false, it is not added there.
        View headerParent = LayoutInflater.from(activity).inflate(R.layout.top_coursedetail,
                (ViewGroup) activity.findViewById(android.R.id.content), false);
        headerView = headerParent.findViewById(R.id.header_placeholder);
        return headerParent;
    }

    @Override
    public void onLoadData() {
        super.onLoadData();
        requestCases();
    }

    private void requestCases() {
        // Arguments go page index, page size "12", then trainId, each as a string.
        ApiRequests.searchTrainCourseCases(activity, messageHandler, String.valueOf(pageIndex), "12", String.valueOf(trainId));
    }
}
