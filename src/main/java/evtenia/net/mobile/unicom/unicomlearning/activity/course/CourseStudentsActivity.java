/*
 * Shows the members of one training class in a four-column grid, loaded page by page. The class id
 * comes from the "tbcId" extra. loadStudents sends it with the current pageIndex and a page size
 * of 48, and the answer arrives on messageHandler2. A first page replaces the grid and a later
 * page is appended to it. Pull-to-refresh restarts at page 0, and load-more only sends a request
 * while hasMore is set.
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

import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.adapter.CourseStudentAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.TrainClassNumbersBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

public class CourseStudentsActivity extends BaseRecyclerListActivity {

    private CourseStudentAdapter adapter;
    /**
     * Zero-based page number sent with each request; it advances only when a response says more
     * pages follow, e.g. a first response with isLast false moves it from 0 to 1, so the next load
     * asks for page 1.
     */
    private int pageIndex = 0;
    private boolean hasMore = true;
    private String trainClassId;

    /**
     * Receives the ApiRequests responses, keyed by message.what; paging state is updated here, not
     * when the request is sent.
     */
    private Handler messageHandler2 = new Handler(){
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            switch (message.what){
                case 26: // class member page loaded
                    // The loading indicator is stopped first, whatever the page turns out to hold.
                    mLRecyclerView.refreshComplete(20);
                    TrainClassNumbersBean numbersBean = (TrainClassNumbersBean) message.obj;
                    List<TrainClassNumbersBean.ContentBean> data = numbersBean.getContent();
                    // A last page leaves pageIndex unchanged and clears hasMore, after which
                    // load-more marks the list as finished instead of requesting again.
                    hasMore = !numbersBean.isLast();
                    if(!numbersBean.isLast()) pageIndex++;
                    if (data.size() > 0) {
                        // The first page replaces whatever the adapter held, which is how a
                        // refresh discards older pages; later pages are appended.
                        if (numbersBean.isFirst()) {
                            adapter.setDataList(data);
                            updateLoadMoreState(data.size(), 12);
                        } else {
                            adapter.addAll(data);
                        }
                    } else if (numbersBean.isFirst()) {
                        setEmptyState(true);
                    }
                    break;
                case 904: // request failed
                    // On failure the indicator is still stopped so the list does not stay in its
                    // loading state.
                    mLRecyclerView.refreshComplete(20);
                    showToast(message.obj);
                    setEmptyStateWithReason(true, true);
                    break;
            }
        }
    };

    @Override
    public void initViews() {
        Intent intent = getIntent();
        // Every loadStudents request sends the id read here.
        trainClassId = intent.getStringExtra("tbcId");
        applyLayoutStateWithTitle(2, "相关学员");
        initRecyclerView();
        bindClickListeners();
    }

    @Override
    public void bindClickListeners() {
        super.bindClickListeners();
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from page 0, and the first-page response then replaces the
                // grid.
                pageIndex = 0;
                loadStudents();
            }
        });

        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });
    }

    @Override
    public void initData(){
        loadStudents();
    }

    private void loadStudents() {
        // All arguments are passed as strings, and the result comes back later on messageHandler2,
        // case 26 or 904.
        ApiRequests.getClassMembers(activity, messageHandler2, trainClassId+"", pageIndex+"", "48");
    }

    private void initRecyclerView() {
        adapter = new CourseStudentAdapter(activity);
        mLRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        setupRecyclerView(adapter, null, null, new GridLayoutManager(activity, 4), null);
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtils.debug("onRefresh");
                pageIndex = 0;
                loadStudents();
            }
        });
        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                LogUtils.debug("onLoadMore");
                // With hasMore false no request is sent and the list is told there is nothing more
                // to load.
                if (hasMore) {
                    loadStudents();
                } else {
                    mLRecyclerView.setNoMore(true);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {

    }
}
