/*
 * Shows the user's cases for the class whose id comes in the "tbcId" intent extra, 12 per page,
 * and opens a case's web page when it is tapped. initData asks for page 0, refresh resets to page
 * 0, and load-more asks for the next page while hasMore is set. Replies reach the handler. Code
 * 137 carries a MyCaseBean page that updates pageIndex, hasMore and the adapter, and code 921
 * carries a message that is shown as a toast.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.adapter.TrainCaseAdapter_;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.MyCaseBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.DensityUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

/**
 * 我的案例
 */

public class TrainCaseActivity extends BaseRecyclerListActivity {

    private TrainCaseAdapter_ adapter;

    private String trainClassId = "";
    private int pageIndex = 0;
    private boolean hasMore;

    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Failure reply: shows the message, ends the refresh and switches to the empty
                // state.
                case 921:
                    showToast(msg.obj);
                    mLRecyclerView.refreshComplete(12);
                    setEmptyStateWithReason(true, true);
                    break;
                case 137:
                    setEmptyState(false);
                    mLRecyclerView.refreshComplete(12);
                    MyCaseBean myCaseBean = (MyCaseBean) msg.obj;
                    // hasMore stays false until a reply arrives, so a load-more before the first
                    // page only marks the list as having no more.
                    hasMore = !myCaseBean.isLast();
                    // Example: page 0 arriving not last moves pageIndex to 1 for the next
                    // load-more; the last page leaves it unchanged.
                    if (!myCaseBean.isLast()) {
                        pageIndex++;
                    }
                    // Empty content on the first page shows the empty state. Otherwise a first page
                    // replaces the list and later pages append.
                    if (myCaseBean.getContent().size() == 0 && myCaseBean.isFirst()) {
                        setEmptyStateWithReason(true,false);
                    } else {
                        if (myCaseBean.isFirst()){
                            adapter.setDataList(myCaseBean.getContent());
                            // Only a first page reports its row count, along with the page size
                            // 12, to updateLoadMoreState.
                            updateLoadMoreState(myCaseBean.getContent().size(),12);
                        }
                        else adapter.addAll(myCaseBean.getContent());
                    }
                    break;
            }
        }
    };

    @Override
    protected void initViews() {
        loadIntentExtras();
        applyLayoutStateWithTitle(2, "我的案例");
        initRecyclerView();
    }

    private void initRecyclerView() {
        DividerDecoration dividerDecoration =  new DividerDecoration.Builder(activity)
                .setHeight(R.dimen.dimen_1dp)
                .setColorResource(R.color.main_bg_color)
                .build();

        adapter = new TrainCaseAdapter_(activity);
        mLRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        int padding = DensityUtils.dp2px(activity,8);
        mLRecyclerView.setPadding(padding, 0, padding, padding);
        setupRecyclerViewWithDecoration(adapter,null, null, dividerDecoration);

        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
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

        adapter.setOnItemClickListener(new TrainCaseAdapter_.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The row's caseInfo must be non-null, because its name becomes the page title;
                // the class id is passed as text.
                IntentLauncher.openWebPageByIdAndTitle(activity,adapter.getDataList().get(position).getId(),String.valueOf(trainClassId),adapter.getDataList().get(position).getCaseInfo().getName());
            }
        });
    }

    private void loadIntentExtras() {
        // A missing extra leaves null, which String.valueOf in requestData turns into the text
        // "null".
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
        // No search keyword is sent here. pageIndex is read at call time, after the handler last
        // advanced it.
        ApiRequests.getMyCaseList(activity,handler,String.valueOf(trainClassId),String.valueOf(pageIndex),"12");
    }
}
