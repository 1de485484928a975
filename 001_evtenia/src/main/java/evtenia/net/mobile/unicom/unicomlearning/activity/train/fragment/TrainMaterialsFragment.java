package evtenia.net.mobile.unicom.unicomlearning.activity.train.fragment;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.TrainDetailsActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.adapter.TrainDataAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerLazyFragment;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.TrainMaterialsBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

/**
 * 培训班资料 (TrainDetailsActivity tab)
 */
public class TrainMaterialsFragment extends BaseRecyclerLazyFragment {
    private TrainDataAdapter adapter;
    private long trainId;
    private int pageIndex = 0;
    private boolean hasMore;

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
        adapter = new TrainDataAdapter(activity);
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

    private void requestData() {
        setEmptyState(false);
        ApiRequests.getTrainMaterials(activity, handler, String.valueOf(trainId), "", String.valueOf(pageIndex), "12", "");
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 39:
                    mLRecyclerView.refreshComplete(12);
                    TrainMaterialsBean bean = (TrainMaterialsBean) msg.obj;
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
                case 920:
                    mLRecyclerView.refreshComplete(12);
                    logObject(msg.obj);
                    setEmptyStateWithReason(true, true);
                    break;
            }
        }
    };
}
