/*
 * Shows a learning zone's data list inside a padded, pull-to-refresh list with two inflated
 * headers. Refresh resets pageIndex to 0 and calls loadData, which asks getNotices for page
 * pageIndex of 12 items under dataId. Replies reach messageHandler, which only stops the refresh
 * and shows failure messages. The list starts out with three models built by createTestModels.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.learningzone.fragment;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.learningzone.adapter.LearningZoneDataAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListActivity;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListFragment;
import evtenia.net.mobile.unicom.unicomlearning.utils.DensityUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

/**
 * 学习专区-资料
 */
public class LearningZoneDataFragment extends BaseRecyclerListFragment {

    private LearningZoneDataAdapter adapter;

    /**
     * Sent as the id argument of getNotices; it starts empty and nothing here assigns it.
     */
    private String dataId = "";
    private int pageIndex = 0;
    private boolean hasMore;

    @Override
    public void init(View root) {
        super.init(root);

        setupViews();
        setToolbarStyle(-2);
        initRecyclerView();

    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Builds the data list with its headers.
     */
    private void initRecyclerView() {
        DividerDecoration divider = new DividerDecoration.Builder(hostActivity)
                .setHeight(R.dimen.dimen_1dp)
                .setColorResource(R.color.main_bg_color)
                .build();
        adapter = new LearningZoneDataAdapter(hostActivity);
        mLRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));

        // Converts 8dp to pixels for the screen density, then pads the left, right and bottom,
        // leaving the top flush.
        int margin = DensityUtils.dp2px(hostActivity, 8.0F);
        mLRecyclerView.setPadding(margin, 0, margin, margin);
        // Uses the overload that takes the header, no empty view and the 1dp divider, whereas the
        // course list adds its divider afterwards.
        setupRecyclerView(adapter, createTopHeader(), null, divider);

        // Seeds the adapter with three models from createTestModels(3); the handler below never
        // changes the list data.
        adapter.setDataList(BaseRecyclerListActivity.createTestModels(3));

        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = 0;
                loadData();
            }
        });

        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (hasMore) {
                    loadData();
                } else {
                    mLRecyclerView.setNoMore(true);
                }
            }
        });

        // The detail header goes above the list through addTopView, while the top header goes
        // through setupRecyclerView.
        addTopView(createDetailHeader());
    }

    @Override
    public void onLoadData() {
        // Unlike the course list, this does not call super.onLoadData() before loading.
        loadData();
    }

    /**
     * Arguments are the id, the page number and the page size "12", then 0.
     */
    private void loadData() {
        ApiRequests.getNotices(hostActivity, messageHandler, String.valueOf(dataId), String.valueOf(pageIndex),
                "12", 0);
    }

    private Handler messageHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            // Every reply ends a running refresh. Only code 0 is handled further, by showing its
            // message. Every other result is ignored.
            mLRecyclerView.refreshComplete(12);
            if (msg.what == 0) {
                showMessage(msg.obj);
            }
        }
    };

    private View createTopHeader() {
        // Inflated against the activity's content view only to get layout params, without
        // attaching it.
        View view = LayoutInflater.from(hostActivity).
                inflate(R.layout.top_coursedetail, ((ViewGroup) hostActivity.findViewById(android.R.id.content)), false);

        return view;
    }


    private View createDetailHeader() {
        View view = LayoutInflater.from(hostActivity).
                inflate(R.layout.header_tarindetail, ((ViewGroup) hostActivity.findViewById(android.R.id.content)), false);
        return view;
    }

    private void setupViews() {
    }
}
