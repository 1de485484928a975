/*
 * Lists the exams of one training class, twelve per page. initViews reads trainClassId from the
 * intent, sets the title and styles the list, and initData then sends the first request. Pull to
 * refresh resets pageIndex to 0, and load-more asks for the next page while hasMore holds. Replies
 * reach the handler as message 226 with a TmExamListBean, or as 0 on failure. The handler updates
 * hasMore and pageIndex from the page's last flag, and uses the first flag to decide whether the
 * rows replace or extend the adapter.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.exam;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.exam.adapter.TrainManagerExamAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.TmExamListBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.DensityUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

public class TrainManagerExamActivity extends BaseRecyclerListActivity {
    private TrainManagerExamAdapter adapter;
    /**
     * Zero-based page sent with the next request. Only a refresh (back to 0) and the handler
     * (after a page that is not the last) change it.
     */
    private int pageIndex = 0;
    private boolean hasMore = true;
    /**
     * Not changed in this class, so every request sends the same keyword it was initialised with.
     */
    private String keyword = "";
    private long trainClassId;

    @Override
    protected void initViews() {
        readIntentExtras();

        applyLayoutStateWithTitle(2, "班级考试");

        initRecyclerView();
    }

    private void readIntentExtras() {
        // When the extra is missing this defaults to 0, and the request then sends the class id as
        // "0".
        trainClassId = getIntent().getLongExtra("trainClassId", 0);
    }

    private void initRecyclerView() {
        adapter = new TrainManagerExamAdapter(activity);

        DividerDecoration divider = new DividerDecoration.Builder(activity).setHeight(R.dimen.dimen_1dp)
                .setColorResource(R.color.main_bg_color).build();
        mLRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        // Converts 8dp to pixels for the screen density, for example 16px at density 2; the
        // padding goes on left, right and bottom only.
        int padding = DensityUtils.dpToPx(activity, 8);
        mLRecyclerView.setPadding(padding, 0, padding, padding);
        setupRecyclerViewWithDecoration(adapter, null, null, divider);
    }

    @Override
    protected void bindClickListeners() {
        super.bindClickListeners();

        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtils.debug("onRefresh");
                // Going back to page 0 makes the reply a first page, so the handler replaces the
                // rows instead of appending them.
                pageIndex = 0;
                requestData();
            }
        });

        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                LogUtils.debug("onLoadMore");
                if (hasMore) {
                    requestData();
                } else {
                    // Once the last page has arrived, load-more sends no request and only marks
                    // the list as having no more items.
                    mLRecyclerView.setNoMore(true);
                }
            }
        });

        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
    }

    @Override
    protected void initData() {
        requestData();
    }

    private void requestData() {
        setEmptyState(false);
        // Sends the class id, the type "TRAININGCLASS", the page index and a page size of "12",
        // which matches refreshComplete(12) in the handler; the result comes back through handler.
        ApiRequests.getExamList(activity, handler, String.valueOf(trainClassId), "TRAININGCLASS", String.valueOf(pageIndex), "12", keyword);
    }

    /**
     * Built with no Looper argument, so it runs messages on the thread that constructs the
     * activity, which lets it touch the views directly.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;

            // 226: exam list loaded, 0: request failed
            switch (what) {
                case 226:
                    mLRecyclerView.refreshComplete(12);

                    TmExamListBean listBean = (TmExamListBean) msg.obj;

                    List<TmExamListBean.ContentBean> dataList = listBean.getContent();

                    // Example: page 0 arrives with last false, so hasMore stays true and pageIndex
                    // becomes 1, and the next load-more asks for page 1; on the last page
                    // pageIndex stays where it is.
                    hasMore = !listBean.isLast();

                    if (!listBean.isLast())
                        pageIndex++;

                    // An empty first page clears the adapter and shows the empty state with the
                    // second flag false; a failed request below passes true.
                    if (dataList.size() > 0) {
                        if (listBean.isFirst()) {
                            // A first page replaces whatever the list held, and
                            // updateLoadMoreState compares its row count with the page size of 12.
                            adapter.setDataList(dataList);
                            updateLoadMoreState(dataList.size(), 12);
                        } else
                            adapter.addAll(dataList);
                    } else if (listBean.isFirst()) {
                        adapter.clear();
                        setEmptyStateWithReason(true, false);
                    }

                    break;

                case 0:
                    mLRecyclerView.refreshComplete(12);
                    // On failure msg.obj carries what is shown to the user.
                    showToast(msg.obj);
                    setEmptyStateWithReason(true, true);
                    break;
            }
        }
    };

    @Override
    public void onClick(View view) {

    }
}
