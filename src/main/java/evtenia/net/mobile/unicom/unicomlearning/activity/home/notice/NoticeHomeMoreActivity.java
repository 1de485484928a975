/*
 * Shows a paged list of notices for one group, whose id comes in through the groupId intent extra.
 * Refresh, load-more and the first load all go through reloadNotices, which sends a request
 * carrying the current pageIndex, a page size of 12 and the groupId. The reply comes back to the
 * handler, which replaces the list on a first page and appends on later pages. The handler then
 * sets pageIndex and hasMore from the page's isLast flag, and the refresh and load-more listeners
 * read that shared state.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.notice;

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
import evtenia.net.mobile.unicom.unicomlearning.activity.home.notice.adapter.NoticeHomeMoreAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.template.TemplateNoticeBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

public class NoticeHomeMoreActivity extends BaseRecyclerListActivity {
    /**
     * The first request uses page 0. The value goes back to 0 on refresh and is raised only after
     * a reply that is not the last page.
     */
    private int pageIndex = 0;
    private boolean hasMore = true;// 是否有下一页

    private int groupId;
    private String keyword = "";

    private NoticeHomeMoreAdapter adapter;


    @Override
    protected void initViews() {
        //从intent获取groupId：
        Intent intent = getIntent();
        if (intent != null) {
            // Falls back to 0 when the extra is absent. With a null intent, groupId keeps its
            // field default, which is also 0.
            groupId = intent.getIntExtra("groupId", 0);
        }

        applyLayoutStateWithTitle(2, "公告");

        adapter = new NoticeHomeMoreAdapter(activity);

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
                LogUtils.debug("onRefresh");
                // Restarts paging, so this request asks for page 0 again instead of the next page.
                pageIndex = 0;
                reloadNotices();
            }
        });

        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                LogUtils.debug("onLoadMore");
                // hasMore turns false once a reply marked last has arrived. After that, no request
                // is sent and the list footer switches to its no-more state.
                if (hasMore) {
                    reloadNotices();
                } else {
                    mLRecyclerView.setNoMore(true);
                }
            }
        });

        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position is used directly as an index into the adapter's data list to find the
                // notice id to open.
                IntentLauncher.openNoticeDetail(activity, adapter.getDataList().get(position).getId());
            }
        });
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    protected void initData() {
        reloadNotices();
    }

    private void requestNotices() {
        // The page size goes as the string "12", the same count the handler passes to
        // refreshComplete and updateLoadMoreState, so the three values must change together.
        ApiRequests.fetchTemplateNotices(activity, handler, String.valueOf(pageIndex), "12", String.valueOf(groupId));
    }

    private void reloadNotices() {
        // Hides any earlier empty or error view before each request, so it does not stay over the
        // new results.
        setEmptyState(false);
        requestNotices();
    }

    /**
     * Created as a field, so it is bound to the Looper of the thread that constructs the activity.
     * Replies posted here run on that thread, which lets the handler update the views.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 202: {
                    mLRecyclerView.refreshComplete(12);
                    TemplateNoticeBean templateNoticeBean = (TemplateNoticeBean) msg.obj;
                    List<TemplateNoticeBean.ContentBean> notices = templateNoticeBean.getContent();
                    // Example: a page 0 reply with 12 items and isLast false sets hasMore to true
                    // and pageIndex to 1, so the next load-more asks for page 1. A last page
                    // leaves pageIndex unchanged.
                    hasMore = !templateNoticeBean.isLast();
                    if (!templateNoticeBean.isLast()) {
                        pageIndex++;
                    }

                    // An empty first page clears the whole list and shows the empty state; an empty
                    // later page leaves the list as it is.
                    if (notices.size() > 0) {
                        if (templateNoticeBean.isFirst()) {
                            adapter.setDataList(notices);
                            // Only a first page updates the load-more state; appended pages skip
                            // this call.
                            updateLoadMoreState(notices.size(), 12);
                        } else {
                            adapter.addAll(notices);
                        }
                    } else if (templateNoticeBean.isFirst()) {
                        adapter.clear();
                        setEmptyStateWithReason(true, false);
                    }
                    break;
                }
                case 932:
                // Codes 932 and 0 share the same handling: stop the refresh indicator, toast
                // msg.obj and show the empty state. The list, pageIndex and hasMore keep their
                // values.
                case 0:
                    mLRecyclerView.refreshComplete(12);
                    showToast(msg.obj);
                    setEmptyStateWithReason(true, true);
                    break;
            }
        }
    };
}
