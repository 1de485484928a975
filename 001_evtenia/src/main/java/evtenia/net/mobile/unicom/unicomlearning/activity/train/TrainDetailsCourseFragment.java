package evtenia.net.mobile.unicom.unicomlearning.activity.train;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.adapter.TrainCourseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerLazyFragment;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CourseCenterBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

/**
 * 培训班课程 (TrainDetailsActivity tab); the drawer applies a category through applyFilter.
 */
public class TrainDetailsCourseFragment extends BaseRecyclerLazyFragment {
    private TrainCourseAdapter adapter;
    private long trainId;
    private int pageIndex = 0;
    private boolean hasMore;
    private String categoryId = "";
    private String courseType = "";

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof TrainDetailsActivity) {
            trainId = ((TrainDetailsActivity) activity).performRelogin();
        }
    }

    @Override
    public void init(View rootView) {
        super.init(rootView);
        applyLayoutState(-2);
        adapter = new TrainCourseAdapter(activity);
        mLRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        setupRecyclerView(adapter, null, null, null, null);
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = 0;
                requestData();
            }
        });
        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (hasMore) {
                    requestData();
                } else {
                    mLRecyclerView.setNoMore(true);
                }
            }
        });
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                CourseCenterBean.ContentBean item = adapter.getDataList().get(position);
                IntentLauncher.openCourseDetail(activity, String.valueOf(item.getId()));
            }
        });
    }

    @Override
    public void release() {
        super.release();
        requestData();
    }

    public void applyFilter(String categoryId, String courseType) {
        this.categoryId = categoryId;
        this.courseType = courseType;
        refreshData();
    }

    private void requestData() {
        setEmptyState(false);
        ApiRequests.getTrainCourses(activity, handler, String.valueOf(trainId), "12", String.valueOf(pageIndex), "", courseType, categoryId, "", "ALL,MOBILE");
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 36:
                    mLRecyclerView.refreshComplete(12);
                    CourseCenterBean bean = (CourseCenterBean) msg.obj;
                    hasMore = !bean.isLast();
                    if (!bean.isLast()) {
                        pageIndex++;
                    }
                    if (bean.getContent().size() == 0) {
                        adapter.clear();
                        setEmptyStateWithReason(true, false);
                    } else if (bean.isFirst()) {
                        adapter.setDataList(bean.getContent());
                        updateLoadMoreState(bean.getContent().size(), 12);
                    } else {
                        adapter.addAll(bean.getContent());
                    }
                    break;
                case 0:
                    mLRecyclerView.refreshComplete(12);
                    logObject(msg.obj);
                    setEmptyStateWithReason(true, true);
                    break;
            }
        }
    };
}
