/*
 * Loads pages of ClassRoomBean results into an OpenCourseAdapter list. The request uses the
 * courseStatus argument from the host and a keyword set through setKeyword. loadCourses sends the
 * page, a page size of 12 and the filters to ApiRequests.loadClassRooms, which replies through
 * handler. Message 2 replaces the rows for a first page, appends them otherwise, and advances page
 * while the result is not last. Message 0 logs its object and shows the empty state.
 * Pull-to-refresh restarts at page 0, and load-more fetches the next page only while hasMore
 * holds.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.mine.opencourse;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.activity.mine.opencourse.adapter.OpenCourseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseSpaceLazyRecyclerFragment;
import evtenia.net.mobile.unicom.unicomlearning.model.ClassRoomBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

public class OpenCourseFragment extends BaseSpaceLazyRecyclerFragment {
    private int page = 0;
    private boolean hasMore = true;
    private String keyword = "";
    private String courseStatus = "";
    private OpenCourseAdapter adapter;
    /**
     * The no-argument Handler is tied to the Looper of the thread that creates the fragment, so
     * the adapter and list are touched on that thread. Message codes other than 0 and 2 are
     * dropped.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Code 0 stops the refresh spinner, logs msg.obj, and shows the empty state with
                // both flags true.
                case 0:
                    mLRecyclerView.refreshComplete(20);
                    logObject(msg.obj);
                    setEmptyStateWithReason(true, true);
                    destroyed = false;
                    break;
                case 2:
                    mLRecyclerView.refreshComplete(12);
                    ClassRoomBean classRoomBean = (ClassRoomBean) msg.obj;
                    List<ClassRoomBean.ContentBean> data = classRoomBean.getContent();
                    // hasMore and page both follow isLast. After page 0 comes back with isLast
                    // false, page becomes 1 and the next load-more asks for page 1. A last page
                    // leaves page unchanged, and any later load-more calls setNoMore instead.
                    hasMore = !classRoomBean.isLast();
                    if (!classRoomBean.isLast()) {
                        page++;
                    }
                    if (data.size() > 0) {
                        // The reply's isFirst flag, not the local page counter, decides between
                        // replacing and appending. This lets a refreshed first page wipe the older
                        // rows.
                        if (classRoomBean.isFirst()) {
                            adapter.setDataList(data);
                            // Given the row count and the page size of 12 only when a first page
                            // replaces the rows.
                            updateLoadMoreState(data.size(), 12);
                        } else {
                            adapter.addAll(data);
                        }
                    } else if (classRoomBean.isFirst()) {
                        // An empty first page clears the rows, then shows the empty state; an
                        // empty later page keeps the rows loaded from earlier pages.
                        adapter.clear();
                        setEmptyStateWithReason(true, false);
                    }
                    break;
            }
        }
    };


    @Override
    public void init(View rootView) {
        super.init(rootView);
        // The base class's layout state -2 is applied before the arguments are read and the list
        // is set up.
        applyLayoutState(-2);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // With no bundle, the empty default stays. If the bundle lacks the key,
            // Bundle.getString returns null, and that null is what gets sent.
            courseStatus = bundle.getString("courseStatus");
        }
        adapter = new OpenCourseAdapter(activity);
        setupRecyclerViewWithDecoration(adapter, null, null, null);
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtils.debug("onRefresh");
                // A refresh resets only page. hasMore keeps its old value until the reply to this
                // request arrives.
                page = 0;
                loadCourses();
            }
        });
        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                LogUtils.debug("onLoadMore");
                if (hasMore) {
                    loadCourses();
                } else {
                    mLRecyclerView.setNoMore(true);
                }
            }
        });
    }

    @Override
    public void onLoadData() {
        super.onLoadData();
        loadCourses();
    }

    private void loadCourses() {
        // Hides the empty state before every request. The handler shows it again for code 0 or for
        // an empty first page.
        setEmptyState(false);
        ApiRequests.loadClassRooms(activity, handler, keyword, courseStatus
                , String.valueOf(page), "12", "ALL,MOBILE");
    }

    /**
     * Stores the filter that every later loadCourses sends, then calls the base class's
     * refreshData.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        refreshData();
    }
}
