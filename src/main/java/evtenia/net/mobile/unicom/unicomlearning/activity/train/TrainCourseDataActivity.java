/*
 * Shows one training class's materials as a paged list. Page replies from ApiRequests come back
 * through the handler: code 39 fills the list and code 920 shows the error text with an empty
 * state. Pull-to-refresh restarts at page 0, and load-more only requests while hasMore is true. A
 * row tap is allowed only when WebContentHelper.showToastIfFalse, given the canClick and
 * canLearnReason values from the intent, returns true.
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
import evtenia.net.mobile.unicom.unicomlearning.activity.train.adapter.TrainDataAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.TrainMaterialsBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.utils.WebContentHelper;
import evtenia.net.mobile.unicom.unicomlearning.utils.DensityUtils;

/**
 * 班级资料
 */

public class TrainCourseDataActivity extends BaseRecyclerListActivity {

    private String tbcId = ""; // 培训班id
    /**
     * Zero-based number of the next page to request. Refresh resets it to 0, and a reply that is
     * not the last page increments it.
     */
    private int pageIndex = 0;
    /**
     * False once a last page arrives, which stops further load-more requests.
     */
    private boolean hasMore;
    private String canLearnReason = "";
    private TrainDataAdapter adapter; // 分页的适配器
    /**
     * Comes from the "trainIsCanClick" extra and controls whether rows can be opened.
     */
    private boolean canClick;

    @Override
    protected void initViews() {
        readIntentExtras();
        applyLayoutStateWithTitle(2, "班级培训材料");
        initRecyclerView();
    }

    private void initRecyclerView() {
        DividerDecoration divider = new DividerDecoration.Builder(activity)
                .setHeight(R.dimen.dimen_1dp)
                .setColorResource(R.color.main_bg_color)
                .build();
        adapter = new TrainDataAdapter(activity);
        mLRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        int padding = DensityUtils.dp2px(activity, 8.0F);
        mLRecyclerView.setPadding(padding, 0, padding, padding);
        setupRecyclerViewWithDecoration(adapter, null, null, divider);
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Page 0 comes back as a first page, so the handler replaces the list instead of
                // appending.
                pageIndex = 0;
                requestData();
            }
        });
        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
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
                // When showToastIfFalse returns false, the method returns before opening anything.
                if (!WebContentHelper.showToastIfFalse(canClick, canLearnReason)) {
                    return;
                }

                // Opens the tapped row's material page using its id, converted to a string, and
                // its name.
                IntentLauncher.openClassMaterialPage(activity, String.valueOf(adapter.getDataList().get(position).getId()), adapter.getDataList().get(position).getName());
            }
        });
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        tbcId = intent.getStringExtra("tbcId");
        // getBooleanExtra falls back to true, so rows are openable when the extra is absent.
        canClick = intent.getBooleanExtra("trainIsCanClick", true);
        canLearnReason = intent.getStringExtra("trainCanLearnReason");
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void initData() {
        requestData();
    }

    private void requestData() {
        // Sends tbcId, the current pageIndex and a page size of "12". The two other arguments are
        // empty strings.
        ApiRequests.getTrainMaterials(activity, handler, String.valueOf(tbcId), "", String.valueOf(pageIndex), "12", "");
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 920: // 网络错误
                    showToast(msg.obj);
                    mLRecyclerView.refreshComplete(12);
                    // Unlike the empty-data case below, the second flag is true here, so the empty
                    // state is shown for a failure.
                    setEmptyStateWithReason(true, true);
                    break;
                case 39: // 成功获取内容
                    // Clears any empty state left by an earlier failure before the new rows are
                    // applied.
                    setEmptyState(false);
                    mLRecyclerView.refreshComplete(12);
                    TrainMaterialsBean material = (TrainMaterialsBean) msg.obj;
                    // Trace: page 0 comes back not last, so hasMore becomes true and pageIndex
                    // becomes 1. The next load-more requests page 1.
                    hasMore = !material.isLast();
                    if (!material.isLast()) {
                        pageIndex++;
                    }
                    // An empty first page shows the empty state; a first page replaces the list,
                    // later pages are appended.
                    if (material.getContent().size() == 0 && material.isFirst()) {
                        setEmptyStateWithReason(true, false);
                    } else if (material.isFirst()) {
                        adapter.setDataList(material.getContent());
                        updateLoadMoreState(material.getContent().size(), 12);
                    } else {
                        adapter.addAll(material.getContent());
                    }
                    break;
            }
        }
    };

}
