package evtenia.net.mobile.unicom.unicomlearning.activity.train;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.adapter.TrainNotiesAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.TrainNoticesBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

/**
 * 【培训】 班级通知 (extra tbcId)
 */
public class TrainInformActivity extends BaseRecyclerListActivity {

    private TrainNotiesAdapter adapter;
    private String classId = "";
    private int pageIndex = 0;
    private boolean hasNextPage;

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        classId = intent.getStringExtra("tbcId");
        applyLayoutStateWithTitle(2, "班级通知");
        adapter = new TrainNotiesAdapter(activity);
        mLRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        setupRecyclerViewWithHeaders(adapter, null, null);

        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = 0;
                requestNotices();
            }
        });
        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (hasNextPage) {
                    requestNotices();
                } else {
                    mLRecyclerView.setNoMore(true);
                }
            }
        });
    }

    @Override
    protected void initData() {
        requestNotices();
    }

    private void requestNotices() {
        setEmptyState(false);
        ApiRequests.getNotices(activity, noticeHandler, String.valueOf(classId), String.valueOf(pageIndex), "12", 0);
    }

    private Handler noticeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 35:
                    mLRecyclerView.refreshComplete(12);
                    TrainNoticesBean bean = (TrainNoticesBean) msg.obj;
                    hasNextPage = !bean.isLast();
                    if (!bean.isLast()) {
                        pageIndex++;
                    }
                    if (bean.getContent().size() == 0 && bean.isFirst()) {
                        adapter.clear();
                        setEmptyStateWithReason(true, false);
                    } else if (bean.isFirst()) {
                        adapter.setDataList(bean.getContent());
                        updateLoadMoreState(bean.getContent().size(), 12);
                    } else {
                        adapter.addAll(bean.getContent());
                    }
                    break;
                case 905:
                    mLRecyclerView.refreshComplete(12);
                    showToast(msg.obj);
                    setEmptyStateWithReason(true, true);
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {

    }
}
