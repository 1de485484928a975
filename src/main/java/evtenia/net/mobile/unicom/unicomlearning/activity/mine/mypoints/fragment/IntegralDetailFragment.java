/*
 * Shows an IntegralDetailAdapter list inside BaseRecyclerListFragment. init applies toolbar style
 * -2, runs initData, and then builds the list. The list gets a white background, padding on three
 * sides, 1dp dividers, and an adapter preloaded with three models from createTestModels.
 * Pull-to-refresh sets page back to 0 and calls loadMore. Tapping an item calls loadMore while
 * hasMore is set; otherwise it marks the list as having no more rows.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.mine.mypoints.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.mypoints.adapter.IntegralDetailAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListActivity;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListFragment;
import evtenia.net.mobile.unicom.unicomlearning.model.TestModel;
import evtenia.net.mobile.unicom.unicomlearning.utils.DensityUtils;

public class IntegralDetailFragment extends BaseRecyclerListFragment {
    private IntegralDetailAdapter adapter;
    private String keyword = "";
    private int page = 0;
    /**
     * Starts false and is not assigned in this class, so item taps take the setNoMore branch.
     */
    private boolean hasMore;

    /**
     * The no-argument Handler is tied to the Looper of the thread that creates the fragment.
     * Message code 0 hands its obj to showMessage, and other codes are dropped.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                showMessage(msg.obj);
            }
        }
    };

    @Override
    public void init(View rootView) {
        super.init(rootView);
        // Toolbar style is applied and initData runs before the list is built, so initRecyclerView
        // sees whatever initData prepared.
        setToolbarStyle(-2);
        initData();
        initRecyclerView();
    }

    private void initRecyclerView() {
        DividerDecoration divider = new DividerDecoration.Builder(hostActivity).setHeight(R.dimen.dimen_1dp)
                .setColorResource(R.color.main_bg_color).build();
        adapter = new IntegralDetailAdapter(hostActivity);
        mLRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        // DensityUtils.dip2px turns 8dp into the pixel value used for the left, right and bottom
        // padding. Top padding stays 0.
        int padding = DensityUtils.dip2px(hostActivity, 8);
        mLRecyclerView.setPadding(padding, 0, padding, padding);
        setupRecyclerView(adapter, null, null, divider);
        List<TestModel> testModels = BaseRecyclerListActivity.createTestModels(3);
        adapter.setDataList(testModels);

        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts paging at page 0 before loadMore runs.
                page = 0;
                loadMore();
            }
        });
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (hasMore) {
                    loadMore();
                } else {
                    mLRecyclerView.setNoMore(true);
                }

            }
        });
    }

    protected void initData() {

    }


    private void loadMore() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onLoadData() {
        super.onLoadData();
    }
}
