/*
 * Shows a training class's top-level material categories as a vertical list under a header, and
 * opens TrainClassDataActivity for a tapped category. The host TrainDetailsActivity supplies the
 * class id in onAttach. init builds the list and wires the refresh, load-more and click listeners,
 * and onLoadData sends the first request. Responses come back through handler, which fills or
 * clears the adapter and sets the empty state. Refresh and load-more send the same request again
 * for the same class id.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.fragment;

import android.app.Activity;
import android.os.Bundle;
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
import evtenia.net.mobile.unicom.unicomlearning.activity.train.TrainClassDataActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.TrainDetailsActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.adapter.TrainMaterialsAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerLazyFragment;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.LearnerFirstOrderBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.DensityUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

/**
 * 培训资料/目录
 */
public class TrainResourceGroupFragment extends BaseRecyclerLazyFragment {

    private TrainMaterialsAdapter pictureAdapter;
    private long trainId;
    private int pageIndex = 0;
    private boolean hasMore;
    /**
     * Set only when the host is a TrainDetailsActivity; the click handler asks it whether playback
     * is allowed before opening a category.
     */
    private TrainDetailsActivity detailsActivity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // With any other host, trainId keeps its default of 0 and detailsActivity stays null.
        if (activity instanceof TrainDetailsActivity) {
            detailsActivity = (TrainDetailsActivity) activity;
            trainId = detailsActivity.getTrainClassId();
        }
    }

    @Override
    public void init(View rootView) {
        super.init(rootView);
        applyLayoutState(-2);
        initRecyclerView();
        setupListeners();
    }

    private void initRecyclerView() {
        pictureAdapter = new TrainMaterialsAdapter(activity);
        DividerDecoration divider = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.dimen_1dp).setColorResource(R.color.main_bg_color).build();
        // The list gets a white background and 8dp padding on the left, right and bottom but none
        // on top, with a 1dp divider in the main background colour between rows.
        mLRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        int padding = DensityUtils.dp2px(activity, 8);
        mLRecyclerView.setPadding(padding, 0, padding, padding);
        setupRecyclerView(pictureAdapter,createHeaderView(),null,new LinearLayoutManager(getActivity()),null);
        mLRecyclerView.addItemDecoration(divider);
    }

    private void setupListeners() {
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh resets pageIndex to 0 and fetches again; the request itself only takes
                // the class id.
                pageIndex = 0;
                requestData();
            }
        });
        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more fetches again only while hasMore is true; otherwise the list is told
                // there is nothing more to load.
                if (hasMore) {
                    requestData();
                } else {
                    mLRecyclerView.setNoMore(true);
                }
            }
        });
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // When the host reports that playback is not allowed now, the tap is ignored and
                // nothing is launched.
                if (!detailsActivity.canPlayNowForTab()) {
                    return;
                }
                Bundle bundle = new Bundle();
                // Ids are passed as strings, so for trainId 15 the extra "tbcId" holds "15"; a
                // null category name becomes the empty string through nullToEmpty.
                bundle.putString("tbcId", String.valueOf(trainId));
                // position is used directly as an index into the adapter's data list, not counting
                // the header added in initRecyclerView.
                bundle.putString("classificationId", String.valueOf(pictureAdapter.getDataList().get(position).getId()));
                bundle.putString("title", CommonUtils.nullToEmpty(pictureAdapter.getDataList().get(position).getName()));
                IntentLauncher.launchWithExtras(activity, TrainClassDataActivity.class, bundle);
            }
        });
    }

    private View createHeaderView() {
        // The header is inflated against the activity's content view only for layout parameters;
        // passing false leaves attaching it to the list.
        return LayoutInflater.from(activity).inflate(R.layout.top_coursedetail, (ViewGroup) activity.findViewById(android.R.id.content), false);
    }

    @Override
    public void onLoadData() {
        super.onLoadData();
        // The list is first requested from onLoadData(), after the base class work, not from init().
        requestData();
    }

    /**
     * The first load and every refresh or load-more go through here, so setEmptyState(false) runs
     * before each request.
     */
    private void requestData() {
        setEmptyState(false);
        ApiRequests.getFirstOrderList(activity, handler, String.valueOf(trainId));
    }

    /**
     * ApiRequests reports back to this handler: msg.what selects the outcome and msg.obj carries
     * the payload or error.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 73: // list loaded
                    mLRecyclerView.refreshComplete(12);
                    // A non-empty result replaces the whole list rather than appending, so
                    // repeated loads do not duplicate rows; an empty result clears the list and
                    // shows the non-error empty state.
                    List<LearnerFirstOrderBean> list = (List<LearnerFirstOrderBean>) msg.obj;
                    if (list.size() > 0) {
                        pictureAdapter.setDataList(list);
                        updateLoadMoreState(list.size(), 12);
                    } else {
                        pictureAdapter.clear();
                        setEmptyStateWithReason(true, false);
                    }
                    break;
                // Both failure codes do the same thing: show the error empty state, stop the
                // refresh indicator and log the payload.
                case 919: // request failed
                    setEmptyStateWithReason(true, true);
                    mLRecyclerView.refreshComplete(12);
                    logObject(msg.obj);
                    break;
                case 921: // request failed
                    setEmptyStateWithReason(true, true);
                    mLRecyclerView.refreshComplete(12);
                    logObject(msg.obj);
                    break;
            }
        }
    };
}
