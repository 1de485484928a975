/*
 * Shows a paged list of class training materials for the class whose id comes in the "tbcId"
 * intent extra. initViews reads that id, sets the titled layout and builds the list, and initData
 * then sends the first request for page 0 with a page size of 12. Replies reach the handler on the
 * main thread, which stores hasMore and advances pageIndex. The refresh listener and the
 * item-click listener both read this shared state when they call requestData again.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.adapter.StrategyFinishedAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.TrainNoticesBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.DensityUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

public class StrategyFinishedActivity extends BaseRecyclerListActivity {

    private StrategyFinishedAdapter adapter;

    private String trainClassId = "";
    private int pageIndex = 0;
    private boolean hasMore;

    /**
     * Message 0 shows its obj as a toast; 35 is a page, after which the next request asks for the
     * page after it, and none follows the last one. Any other code is ignored.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    showToast(msg.obj);
                    break;
                case 35:
                    // Ends the refresh animation; the 12 matches the page size that requestData
                    // sends.
                    mLRecyclerView.refreshComplete(12);
                    TrainNoticesBean page = (TrainNoticesBean) msg.obj;
                    // The item-click listener checks hasMore. Once the last page arrives,
                    // pageIndex stays on it, and a refresh is the only way back to page 0.
                    hasMore = !page.isLast();
                    if (!page.isLast()) {
                        pageIndex++;
                    }
                    break;
            }
        }
    };

    @Override
    protected void initViews() {
        loadIntentExtras();
        applyLayoutStateWithTitle(5, "班级培训材料");
        initRecyclerView();
    }

    private void initRecyclerView() {
        DividerDecoration dividerDecoration =  new DividerDecoration.Builder(activity)
                .setHeight(R.dimen.dimen_1dp)
                .setColorResource(R.color.main_bg_color)
                .build();

        adapter = new StrategyFinishedAdapter(activity);
        mLRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        int padding = DensityUtils.dp2px(activity,8);
        mLRecyclerView.setPadding(padding, 0, padding, padding);
        setupRecyclerViewWithDecoration(adapter,null, null, dividerDecoration);
        adapter.setDataList(createTestModels(3));

        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Goes back to page 0 so the refresh starts the list over; the handler then moves
                // the index forward one page at a time.
                pageIndex = 0;
                requestData();
            }
        });

        // Item clicks load the next page when more data is available
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (hasMore) {
                    requestData();
                } else {
                    mLRecyclerView.setNoMore(true);
                }
            }
        });
    }

    private void loadIntentExtras() {
        // getStringExtra returns null when the extra is absent, and String.valueOf in requestData
        // would then send the text "null".
        trainClassId = getIntent().getStringExtra("tbcId");
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void initData() {
        requestData();
    }

    private void requestData() {
        // pageIndex is read at call time, so each request asks for whatever page the handler last
        // advanced to.
        ApiRequests.getNotices(activity,handler,String.valueOf(trainClassId),String.valueOf(pageIndex),"12",0);
    }
}
