/*
 * Fetches and shows the lecturers of the class whose id arrives in the "trainClassId" extra, and
 * opens a lecturer's detail screen when a grid cell is tapped. The refresh and load-more listeners
 * only set pageIndex and send a request. teachersHandler then reads the reply, sets hasMore and
 * pageIndex for the next call, and either replaces or extends the adapter's list. Tapping a cell
 * passes that lecturer's id and the class id to TmLectureDetailActivity, started for result with
 * request code 1.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.adapter.TrainManagerLectureAdapter;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.lecture.TmLectureDetailActivity;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.TrainTeacherBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.utils.DensityUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;

/**
 * Lists the lecturers of one training class in a two-column grid, twelve per page, with
 * pull-to-refresh and load-more. All replies arrive through teachersHandler.
 */
public class TrainManagerLectureActivity extends BaseRecyclerListActivity {
    /**
     * Falls back to 0 when the extra is missing, and that 0 is still sent as the class id in every
     * request.
     */
    private long trainClassId;
    private TrainManagerLectureAdapter adapter;
    /**
     * Zero-based number of the page the next request asks for. Refresh resets it to 0, and the
     * handler increments it after every reply that is not the last page.
     */
    private int pageIndex = 0;
    /**
     * Mirrors the negation of the latest reply's isLast flag and is read by the load-more
     * listener.
     */
    private boolean hasMore = true;

    @Override
    protected void initViews() {
        readIntentExtras();
        applyLayoutStateWithTitle(2, "授课讲师");
        initRecyclerView();
    }

    private void readIntentExtras() {
        trainClassId = getIntent().getLongExtra("trainClassId", 0);
    }

    private void initRecyclerView(){
        adapter = new TrainManagerLectureAdapter(activity);
        mLRecyclerView.setBackgroundColor(getResources().getColor(R.color.commentgrey));
        // 8dp converted to pixels, applied to the left and bottom edges only.
        int s = DensityUtils.dip2px(activity, 8);
        mLRecyclerView.setPadding(s, 0, 0, s);
        setupRecyclerView(adapter,null,null,new GridLayoutManager(activity, 2),null);
    }

    @Override
    protected void bindClickListeners() {
        super.bindClickListeners();
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtils.debug("onRefresh");
                // Asking for page 0 again makes the reply a first page, so the handler replaces
                // the list instead of appending to it.
                pageIndex = 0;
                loadLectures();
            }
        });
        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                LogUtils.debug("onLoadMore");
                // Once the last page has arrived, no request is sent and the footer is switched to
                // its no-more state instead.
                if (hasMore)
                    loadLectures();
                else
                    mLRecyclerView.setNoMore(true);
            }
        });
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The grid position indexes the adapter's data list directly.
                TrainTeacherBean.ContentBean bean = adapter.getDataList().get(position);
                Bundle bundle = new Bundle();
                bundle.putInt("teacherId", bean.getId());
                bundle.putLong("trainClassId", trainClassId);
                IntentLauncher.startActivityForResultWithExtras(activity, TmLectureDetailActivity.class, bundle, 1);
            }
        });
    }

    @Override
    protected void initData() {
        loadLectures();
    }

    private void loadLectures(){
        // Hides any earlier empty or failure view before every request.
        setEmptyState(false);
        // The page size "12" matches the 12 passed to refreshComplete and updateLoadMoreState in
        // the handler.
        ApiRequests.getTrainTeachers(activity, teachersHandler, String.valueOf(trainClassId), String.valueOf(pageIndex), "12");
    }

    @Override
    public void onClick(View v) {

    }

    private Handler teachersHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // request failed
                case 0:
                    // Both reply branches end the refresh or load-more indicator before doing
                    // anything else.
                    mLRecyclerView.refreshComplete(12);
                    showToast(msg.obj);
                    setEmptyStateWithReason(true, true);
                    break;
                // teacher list loaded
                case 244:
                    mLRecyclerView.refreshComplete(12);
                    TrainTeacherBean bean = (TrainTeacherBean) msg.obj;
                    List<TrainTeacherBean.ContentBean> list = bean.getContent();
                    // Example: a first page with isLast false sets hasMore to true and moves
                    // pageIndex from 0 to 1, so the next load-more asks for page 1.
                    hasMore = !bean.isLast();
                    if (!bean.isLast())
                        pageIndex++;
                    // An empty first page clears the adapter and shows the plain empty state.
                    if(list.size()>0){
                        if(bean.isFirst()){
                            adapter.setDataList(list);
                            // The load-more state is only set from the first page's size against
                            // the page size of 12.
                            updateLoadMoreState(list.size(), 12);
                        }
                        else
                            adapter.addAll(list);
                    }else if (bean.isFirst()){
                        // An empty non-first page changes nothing, so the items already loaded
                        // stay visible.
                        adapter.clear();
                        setEmptyStateWithReason(true, false);
                    }
                    break;
            }
        }
    };
}
