/*
 * Shows notices in a paged pull-to-refresh list. initViews reads the intent extras, sets the title
 * and wires the list, and initData then asks for page 0. Refresh resets page to 0 and asks again;
 * load-more asks for the next page only while hasMore is set. Responses arrive on the handler,
 * which shares page and hasMore with the listeners: what 184 replaces the rows on a first page or
 * appends them otherwise, and what 905 ends the spinner and shows a toast.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.course;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.adapter.TrainNotiesAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.TrainNoticesBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.utils.DensityUtils;

public class ActiveNocieActivity extends BaseRecyclerListActivity {

    private int type = 0;
    private String tbcId = "";
    /**
     * Zero-based page index sent with the next request; after a first page that is not last it
     * becomes 1, so the next load-more asks for "1".
     */
    private int page = 0;
    /**
     * Stays false until a response arrives, so a load-more before then only marks the list as
     * finished.
     */
    private boolean hasMore;
    private TrainNotiesAdapter noticeAdapter;
    private String trainState = "";

    @Override
    protected void initViews() {
        readIntent();
        applyLayoutStateWithTitle(2,"公告");
        setupNoticeList();
    }

    private void setupNoticeList() {
        DividerDecoration divider = new DividerDecoration.Builder(activity).setHeight(R.dimen.dimen_1dp).setColorResource(R.color.main_bg_color).build();
        noticeAdapter = new TrainNotiesAdapter(activity);
        mLRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        // 8dp is converted to pixels and used for the left, right and bottom padding, with no top
        // padding.
        int pading = DensityUtils.dp2px(activity,8);
        mLRecyclerView.setPadding(pading,0,pading,pading);
        setupRecyclerViewWithDecoration(noticeAdapter, null, null, divider);
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The request restarts at page 0, but the response's isFirst flag, not this value,
                // decides whether rows are replaced.
                page = 0;
                requestNotices();
            }
        });
        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // hasMore comes from the latest response's isLast flag.
                if (hasMore) {
                    requestNotices();
                } else {
                    mLRecyclerView.setNoMore(true);
                }
            }
        });

        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                IntentLauncher.openNoticeDetail(activity, noticeAdapter.getDataList().get(position).getId());
            }
        });
    }

    private void readIntent() {
        Intent intent = getIntent();
        tbcId = intent.getStringExtra("tbcId");
        type = intent.getIntExtra("type", 0);
        trainState = intent.getStringExtra("trainState");
    }

    @Override
    protected void initData() {
        requestNotices();
    }

    private void requestNotices() {
        // The page index is sent as a string, and the result comes back to the handler below as
        // message 184 or 905.
        ApiRequests.loadTrainNotices(activity, handler, String.valueOf(page), "48");
    }


    @Override
    public void onClick(View v) {
    }

    // 184: notices loaded, 905: request failed
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 184:
                    // The refresh or load-more indicator is ended before the content is handled,
                    // so it stops even when the page is empty.
                    mLRecyclerView.refreshComplete(12);
                    TrainNoticesBean beans = (TrainNoticesBean) msg.obj;
                    // The last page leaves page unchanged and clears hasMore, so later load-more
                    // calls only set no-more.
                    hasMore = !beans.isLast();
                    if (!beans.isLast()) {
                        page++;
                    }
                    // An empty first page shows the empty view; an empty later page leaves the
                    // current rows as they are.
                    if (beans.getContent().size() == 0 && beans.isFirst()) {
                        setEmptyState(true);
                    }else{
                        if(beans.isFirst()){
                            noticeAdapter.setDataList(beans.getContent());
                            // The load-more state is updated only when a first page replaces the
                            // list; appended pages skip this call.
                            updateLoadMoreState(beans.getContent().size(),12);
                        }else{
                            noticeAdapter.addAll(beans.getContent());
                        }
                    }
                    break;
                case 905:
                    mLRecyclerView.refreshComplete(12);
                    // page is not advanced on failure, so the next load-more or refresh asks for
                    // the same page again.
                    showToast(msg.obj);
                    break;
            }
        }
    };

}
