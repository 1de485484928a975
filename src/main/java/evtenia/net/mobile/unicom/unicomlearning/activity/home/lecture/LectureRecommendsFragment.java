/*
 * Shows a paged list of lecturer recommendations fetched from the server, 12 per request. The
 * first load, pull-to-refresh and load-more call requestRecommends, and each result comes back to
 * the handler. The handler uses the response's first and last flags to replace or append rows and
 * to move pageIndex and hasMore. The listeners and the handler share that state.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.lecture;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.lecture.adapter.LectureRecommendAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListFragment;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.TeacherCenterRecommendBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

/**
 * 讲师库推荐
 */

public class LectureRecommendsFragment extends BaseRecyclerListFragment {

    private LectureRecommendAdapter adapter;

    /**
     * Zero-based page sent with each request. Refresh sets it to 0, and the handler advances it
     * only after a page that is not the last. For example, after pages 0 and 1, load-more requests
     * page 2.
     */
    private int pageIndex = 0;
    /**
     * True until a response reports the last page. From then on, load-more marks the list finished
     * instead of sending a request.
     */
    private boolean hasMore = true;

    /**
     * Code 0 is the failure result and 104 a page of recommendations.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Both branches end the refresh or load-more indicator with the page size of
                    // 12 used in requestRecommends.
                    mLRecyclerView.refreshComplete(12);
                    showMessage(msg.obj);
                    setNoDataVisible(true);
                    loaded = false;
                    break;

                case 104:
                    mLRecyclerView.refreshComplete(12);
                    TeacherCenterRecommendBean teacherCenterBean = (TeacherCenterRecommendBean) msg.obj;
                    List<TeacherCenterRecommendBean.ContentBean> list = teacherCenterBean.getContent();
                    // The counter advances only while more pages exist; hasMore then stops
                    // load-more from requesting again.
                    hasMore = !teacherCenterBean.isLast();
                    if (!teacherCenterBean.isLast()) {
                        pageIndex++;
                    }

                    // An empty first page clears the list; the first page replaces it and later
                    // pages append.
                    if (list.size() > 0) {
                        if (teacherCenterBean.isFirst()) {
                            adapter.setDataList(list);
                            // Passes the first page's item count together with the requested page
                            // size of 12. For example, 4 items against 12 for a short first page.
                            updateLoadMore(list.size(), 12);
                        } else {
                            adapter.addAll(list);
                        }
                    } else if (teacherCenterBean.isFirst()) {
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
        getArguments();
        adapter = new LectureRecommendAdapter(hostActivity);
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
                // Back to page 0 so the refreshed response is treated as the first page.
                pageIndex = 0;
                requestRecommends();
            }
        });
        // Only pull-to-refresh, which resets pageIndex, can bring back requests after the last
        // page, because the handler sets hasMore again from that response.
        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                LogUtils.log("onLoadMore");
                if (hasMore) {
                    requestRecommends();
                } else {
                    mLRecyclerView.setNoMore(true);
                }
            }
        });
    }

    /**
     * Issues the first request at the current pageIndex without resetting it.
     */
    @Override
    public void onLoadData() {
        super.onLoadData();
        requestRecommends();
    }

    /**
     * Requests the recommendations page at pageIndex, 12 per page, matching the count passed to
     * updateLoadMore.
     */
    private void requestRecommends() {
        setNoDataVisible(false);
        // Sends the page number and the page size as strings. The size "12" matches the value the
        // handler passes to refreshComplete and updateLoadMore.
        ApiRequests.getTeacherRecommend(hostActivity, handler, String.valueOf(pageIndex), "12");
    }
}
