/*
 * Lists the notices of one subject, whose id comes from the launching intent, in a paged
 * pull-to-refresh list of 12 items per page. Requests go out through
 * ApiRequests.getSubjectNotices, and the reply arrives on the handler, which replaces or appends
 * rows and advances pageIndex. Pull-to-refresh starts again at page 0, load-more asks for the
 * current pageIndex while hasMore is true, and tapping a row opens that notice's detail.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.subject;

import android.content.Intent;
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

/**
 * 专题公告列表页
 */
public class MySubjectNoticeMoreActivity extends BaseRecyclerListActivity {

    /**
     * Zero-based page to request next; it advances only after a page that is not the last.
     * Example: page 0 is not the last, so the index becomes 1 and load-more requests page 1; if
     * page 1 is the last, the index stays at 1 and hasMore turns false.
     */
    private int pageIndex = 0;
    private boolean hasMore = true;

    /**
     * Never changed here, so every request is sent with an empty keyword.
     */
    private String keyword = "";
    private int subjectId;

    private SubjectNoticeAdapter adapter;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 171:
                    // Ends the pull or load-more indicator, reporting the page size of 12.
                    mLRecyclerView.refreshComplete(12);
                    SubjectNoticesBean notices = (SubjectNoticesBean) msg.obj;
                    List<SubjectNoticesBean.ContentBean> noticeList = notices.getContent();
                    hasMore = !notices.isLast();
                    if (!notices.isLast()) {
                        pageIndex++;
                    }
                    // The first page replaces the list and later pages are appended. An empty first
                    // page clears the list and shows the empty state.
                    if (noticeList.size() > 0) {
                        if (notices.isFirst()) {
                            adapter.setDataList(noticeList);
                            // 12 matches the page size sent in requestNotices.
                            updateLoadMoreState(noticeList.size(), 12);
                        } else {
                            adapter.addAll(noticeList);
                        }
                    } else if (notices.isFirst()) {
                        adapter.clear();
                        setEmptyStateWithReason(true, false);
                    }
                    break;
                case 0:
                    // On failure the message is shown as a toast, and the empty state is set with
                    // true as its second argument, where an empty first page passes false.
                    mLRecyclerView.refreshComplete(12);
                    showToast(msg.obj);
                    setEmptyStateWithReason(true, true);
                    break;
            }
        }
    };

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        if (intent != null) {
            // Falls back to 0 when the extra is absent.
            subjectId = intent.getIntExtra("subjectId", 0);
        }

        applyLayoutStateWithTitle(2, "公告");

        adapter = new SubjectNoticeAdapter(activity);
        DividerDecoration divider = new DividerDecoration.Builder(activity)
                .setHeight(R.dimen.space_1)
                .setColorResource(R.color.main_bg_color)
                .build();
        setupRecyclerViewWithDecoration(adapter, null, null, divider);
    }

    @Override
    protected void bindClickListeners() {
        super.bindClickListeners();

        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtils.log("onRefresh");
                // Resetting before the request makes the refresh fetch the first page, whose reply
                // replaces the list.
                pageIndex = 0;
                refreshNotices();
            }
        });

        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                LogUtils.log("onLoadMore");
                if (hasMore) {
                    refreshNotices();
                } else {
                    // When no pages remain, the footer is set to no-more and no request is sent.
                    mLRecyclerView.setNoMore(true);
                }
            }
        });

        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes the adapter's data list directly to get the notice id.
                IntentLauncher.openNoticeDetail(activity, adapter.getDataList().get(position).getId());
            }
        });
    }

    @Override
    protected void initData() {
        refreshNotices();
    }

    private void requestNotices() {
        ApiRequests.getSubjectNotices(activity, handler, String.valueOf(subjectId),
                String.valueOf(pageIndex), "12", keyword);
    }

    private void refreshNotices() {
        // Hides any empty view left from an earlier result before the new request goes out.
        setEmptyState(false);
        requestNotices();
    }
}
