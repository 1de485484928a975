/*
 * Shows the courses related to one course, whose id comes from the launching intent, in a
 * two-column grid loaded 12 at a time, and opens a course's detail screen when it is tapped.
 * initViews reads the id, sets the title and builds the grid and its refresh, load-more and click
 * listeners; initData sends the first request. Responses reach the handler: code 141 carries a
 * page of courses, which replaces the list when it is the first page and is appended otherwise.
 * pageIndex and hasMore are shared between the handler and the listeners in the same way as a
 * paged list: refresh resets to page 0 and each page that is not the last advances pageIndex.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.course;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.adapter.CourseCenterAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CourseCenterBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.DensityUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

public class CourseDataCourseActivity extends BaseRecyclerListActivity {

    private CourseCenterAdapter adapter;
    private String courseId = "";
    private boolean hasMore;
    private int pageIndex = 0;
    /**
     * The adapter must exist before a 141 response arrives, since that branch writes straight into
     * it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // 相关课程列表
                case 141:
                    setEmptyState(false);
                    // Completing the refresh with the page size 12 stops the refresh indicator
                    // before the list is updated.
                    mLRecyclerView.refreshComplete(12);
                    CourseCenterBean data = (CourseCenterBean) msg.obj;
                    hasMore = !data.isLast();
                    if (!data.isLast()) {
                        pageIndex++;
                    }
                    if (data.getContent().size() == 0 && data.isFirst()) {
                        // An empty first page shows the empty state with the second flag false; an
                        // empty later page keeps the rows already shown. Case 923 passes true
                        // instead and also shows msg.obj as a toast.
                        setEmptyStateWithReason(true, false);
                    } else {
                        if (data.isFirst()) {
                            adapter.setDataList(data.getContent());
                            updateLoadMoreState(data.getContent().size(), 12);
                        } else
                            adapter.addAll(data.getContent());
                    }
                    break;
                // On this code msg.obj is shown as a toast, the refresh indicator is stopped, and
                // the empty state is shown with its second flag true.
                case 923:
                    showToast(msg.obj);
                    mLRecyclerView.refreshComplete(12);
                    setEmptyStateWithReason(true,true);
                    break;
            }
        }
    };

    @Override
    protected void initViews() {
        readCourseId();
        applyLayoutStateWithTitle(2, "相关课程");
        initRecyclerView();
    }

    private void initRecyclerView() {

        adapter = new CourseCenterAdapter(activity);
        mLRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        // 8dp is converted to pixels for this screen's density and applied to the left and bottom
        // only, leaving top and right at 0.
        int padding = DensityUtils.dp2px(activity, 8.0F);
        mLRecyclerView.setPadding(padding, 0, 0, padding);
        setupRecyclerView(adapter, null, null, new GridLayoutManager(activity, 2), null);
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = 0;
                requestCourses();
            }
        });
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                IntentLauncher.openCourseDetail(activity, String.valueOf(adapter.getDataList().get(position).getId()));

            }
        });
        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (hasMore)
                    requestCourses();
                else
                    mLRecyclerView.setNoMore(true);
            }
        });
    }

    private void readCourseId() {
        Intent intent = getIntent();
        // A missing extra leaves courseId null, and String.valueOf in requestCourses then sends
        // the text "null" as the id.
        courseId = intent.getStringExtra("courseId");

    }

    @Override
    protected void initData() {
        requestCourses();

    }

    private void requestCourses() {
        // pageIndex is the next page to fetch: 0 after a refresh, then one higher after each
        // response that is not the last page.
        ApiRequests.getResourceCourses(activity, handler, String.valueOf(courseId), String.valueOf(pageIndex), "12");
    }

    @Override
    public void onClick(View view) {
    }
}
