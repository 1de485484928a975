/*
 * Lists notices in a pull-to-refresh, load-more recycler view, twelve per page, and opens a
 * notice's detail on tap. Refresh, load-more and the initial load all call loadNotices, which
 * clears the empty state and asks ApiRequests for the current page. The reply lands in handler,
 * which either marks a failure or fills the adapter and advances page. page and hasMore are the
 * paging state shared between the listeners and the handler.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.subject;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.subject.adapter.SubjectNoticeAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.subject.SubjectNoticesBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

public class SubjectNoticeMoreActivity extends BaseRecyclerListActivity {
    private SubjectNoticeAdapter adapter;
    /**
     * Zero-based page sent with the next request; reset to 0 on refresh and incremented by the
     * handler only when the reply was not the last page.
     */
    private int page = 0;
    private boolean hasMore = true;
    /**
     * Sent as the search keyword; nothing in this class assigns it, so requests always carry it
     * empty.
     */
    private String keyword = "";


    @Override
    protected void initViews() {
        applyLayoutStateWithTitle(2, "\u516c\u544a");
        adapter = new SubjectNoticeAdapter(activity);
        DividerDecoration decoration = new DividerDecoration.Builder(activity).setHeight(R.dimen.space_1)
                .setColorResource(R.color.main_bg_color).build();
        setupRecyclerViewWithDecoration(adapter, null, null, decoration);
    }

    @Override
    protected void bindClickListeners() {
        super.bindClickListeners();
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtils.debug("onRefresh");
                page = 0;
                loadNotices();
            }
        });

        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                LogUtils.debug("onLoadMore");
                if (hasMore) {
                    loadNotices();
                } else {
                    // With hasMore false no request is sent, and the footer switches to its
                    // no-more state.
                    mLRecyclerView.setNoMore(true);
                }
            }
        });
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                IntentLauncher.openNoticeDetail(activity,
                        adapter.getDataList().get(position).getId());
            }
        });
    }

    @Override
    protected void initData() {
        loadNotices();
    }

    @Override
    public void onClick(View v) {
    }

    private void requestNotices() {
        // The page size "12" matches the count that the handler passes to refreshComplete and
        // updateLoadMoreState.
        ApiRequests.getNoticeList(activity, handler, String.valueOf(page), "12", keyword);
    }

    private void loadNotices() {
        setEmptyState(false);
        requestNotices();
    }

    /**
     * 消息处理
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Codes 944 and 0 are handled the same way: the spinner stops, the message object
                // is toasted and the empty state is shown with its second flag true.
                case 944:
                case 0:
                    mLRecyclerView.refreshComplete(12);
                    showToast(msg.obj);
                    setEmptyStateWithReason(true, true);
                    break;
                case 167:
                    mLRecyclerView.refreshComplete(12);
                    SubjectNoticesBean data = (SubjectNoticesBean) msg.obj;
                    List<SubjectNoticesBean.ContentBean> list = data.getContent();
                    // Example: a first reply with isFirst true, isLast false and 12 items replaces
                    // the list, sets page to 1 and leaves hasMore true; if the next reply is the
                    // last, its items are appended, page stays 1 and the following load-more only
                    // shows no more.
                    hasMore = !data.isLast();
                    if (!data.isLast()) {
                        page++;
                    }
                    if (list.size() > 0) {
                        if (data.isFirst()) {
                            adapter.setDataList(list);
                            updateLoadMoreState(list.size(), 12);
                        } else {
                            adapter.addAll(list);
                        }
                    } else if (data.isFirst()) {
                        // An empty first page shows the empty state with false, telling it apart
                        // from a failure.
                        adapter.clear();
                        setEmptyStateWithReason(true, false);
                    }
                    break;
                default:
                    break;
            }
        }
    };
}
