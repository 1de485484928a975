package evtenia.net.mobile.unicom.unicomlearning.activity.train;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.adapter.TrainExamAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerLazyFragment;
import evtenia.net.mobile.unicom.unicomlearning.model.exam.ExamFilterBean;
import evtenia.net.mobile.unicom.unicomlearning.model.exam.ExamListBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

/**
 * 培训班考试 (TrainDetailsActivity tab); the drawer applies an exam status through applyFilter.
 */
public class TrainExamFragment extends BaseRecyclerLazyFragment {
    private TrainExamAdapter adapter;
    private long trainId;
    private int pageIndex = 0;
    private boolean hasMore;
    private ExamFilterBean filter = new ExamFilterBean();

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
        adapter = new TrainExamAdapter(activity);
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
    }

    @Override
    public void release() {
        super.release();
        requestData();
    }

    public void applyFilter(String examStatus) {
        filter.setExamSatus(examStatus);
        refreshData();
    }

    private void requestData() {
        setEmptyState(false);
        filter.setOfferingId(String.valueOf(trainId));
        ApiRequests.getExamList(activity, handler, filter, String.valueOf(pageIndex), "12");
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 27:
                    mLRecyclerView.refreshComplete(12);
                    ExamListBean bean = (ExamListBean) msg.obj;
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
                case 907:
                    mLRecyclerView.refreshComplete(12);
                    logObject(msg.obj);
                    setEmptyStateWithReason(true, true);
                    break;
            }
        }
    };
}
