/*
 * Shows a paged list of notices fetched from the server, 12 per request. The first load,
 * pull-to-refresh and load-more all go through requestNotices, and each response comes back to the
 * handler. The handler moves pageIndex and hasMore, then replaces or extends the adapter's data.
 * The listeners and the handler share pageIndex and hasMore. Tapping a row opens a web page with
 * the notice's title, formatted creation time and raw HTML content.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.lecture;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.lecture.adapter.LectureNoticeAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListFragment;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.LecturerNoticesBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

/**
 * 讲师库公告
 */

public class LectureNoticeFragment extends BaseRecyclerListFragment {

    private LectureNoticeAdapter adapter;

    /**
     * Zero-based page number sent with each request. The handler advances it after each page that
     * is not the last, and refresh sets it back to 0. For example, if pages 0 and 1 both report
     * not-last, the next load-more asks for page 2.
     */
    private int pageIndex = 0;
    /**
     * Starts true so that the first load-more can send a request. After that, only the server's
     * last-page flag in the handler sets it.
     */
    private boolean hasMore = true;

    /**
     * Code 0 is the failure result and 119 a page of notices.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Both branches end the refresh or load-more indicator, passing the same page
                    // size of 12 that requestNotices sends.
                    mLRecyclerView.refreshComplete(12);
                    showMessage(msg.obj);
                    setNoDataVisible(true);
                    loaded = false;
                    break;

                case 119:
                    mLRecyclerView.refreshComplete(12);
                    LecturerNoticesBean lecturerNoticesBean = (LecturerNoticesBean) msg.obj;
                    List<LecturerNoticesBean.ContentBean> list = lecturerNoticesBean.getContent();

                    // Fills each item's htmlContent with stripped text in place; content keeps the
                    // raw HTML that the detail page receives.
                    List<LecturerNoticesBean.ContentBean> noticeList = convertHtmlContent(list);

                    // Page counter and load-more flag follow the server's last-page flag, so
                    // load-more after the last page sends no request.
                    hasMore = !lecturerNoticesBean.isLast();
                    if (!lecturerNoticesBean.isLast()) {
                        pageIndex++;
                    }
                    // An empty first page clears the list; only the first page replaces, later
                    // pages append.
                    if (noticeList.size() > 0) {
                        if (lecturerNoticesBean.isFirst()) {
                            adapter.setDataList(noticeList);
                            // Passes the first page's item count together with the requested page
                            // size. For example, 12 of 12 for a full page and 5 of 12 for a short
                            // one.
                            updateLoadMore(noticeList.size(), 12);
                        } else {
                            adapter.addAll(noticeList);
                        }
                    } else if (lecturerNoticesBean.isFirst()) {
                        adapter.clear();
                        setNoDataVisible(true);
                    }
                    break;
            }
        }
    };

    @Override
    public void init(View contentView) {
        super.init(contentView);
        setToolbarStyle(-2);
        adapter = new LectureNoticeAdapter(hostActivity);
        // 添加分割线
        DividerDecoration divider = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.dimen_1dp)
                .setColorResource(R.color.main_bg_color)
                .build();

        setupRecyclerView(adapter, null, null, divider);
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtils.log("onRefresh");
                // Resets to the first page before requesting, so the response replaces rather than
                // appends.
                pageIndex = 0;
                requestNotices();
            }
        });
        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                LogUtils.log("onLoadMore");
                if (hasMore) {
                    requestNotices();
                } else {
                    mLRecyclerView.setNoMore(true);
                }
            }
        });
        // Position i is used directly as an index into adapter.getDataList(). Any exception from
        // that lookup, the date formatting or the launch is caught and only logged, so a failing
        // tap opens nothing.
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                try {
                    LecturerNoticesBean.ContentBean contentBean = adapter.getDataList().get(i);
                    // The detail page gets the raw content, not the stripped htmlContent the list
                    // shows, along with the title and the formatted creation date.
                    String createdTime = CommonUtils.formatDateTime(contentBean.getCreatedDate());
                    IntentLauncher.openWebPageWithUrlParams(hostActivity, "通知详情", contentBean.getTitle(), createdTime, contentBean.getContent());
                } catch (Exception e) {
                    LogUtils.log("onItemClick failed: " + e);
                }
            }
        });
    }

    /**
     * Requests the page at the current pageIndex. Unlike refresh, it does not reset the index
     * first.
     */
    @Override
    public void onLoadData() {
        super.onLoadData();
        requestNotices();
    }

    /**
     * Returns the same list it was given, not a copy. An empty list passes through untouched.
     */
    private List<LecturerNoticesBean.ContentBean> convertHtmlContent(List<LecturerNoticesBean.ContentBean> list) {
        for (LecturerNoticesBean.ContentBean contentBean : list) {
            contentBean.setHtmlContent(CommonUtils.stripHtml(contentBean.getContent()));
        }
        return list;
    }

    /**
     * Requests the notices page at pageIndex, 12 per page, matching the count passed to
     * updateLoadMore.
     */
    private void requestNotices() {
        setNoDataVisible(false);
        // Page number and page size are both sent as strings. "12" must stay in step with the 12
        // used by refreshComplete and updateLoadMore in the handler.
        ApiRequests.loadLecturerNotices(hostActivity, handler, String.valueOf(pageIndex), "12");
    }
}
