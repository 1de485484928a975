package evtenia.net.mobile.unicom.unicomlearning.activity.train.fragment;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.TrainDetailsActivity;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerLazyFragment;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;

/**
 * A TrainDetailsActivity tab that lists one class's items page by page (12 a page). A subclass gives
 * the adapter, the request for a page, the reply's msg.what codes and how its bean reads as a page.
 */
public abstract class TrainPagedListFragment<T> extends BaseRecyclerLazyFragment {
    protected ListBaseAdapter<T> adapter;
    protected long trainId;
    private int pageIndex = 0;
    private boolean hasMore;
    private final int loadedCode;
    private final int failedCode;

    protected TrainPagedListFragment(int loadedCode, int failedCode) {
        this.loadedCode = loadedCode;
        this.failedCode = failedCode;
    }

    protected abstract ListBaseAdapter<T> createAdapter();

    /** Asks for the page pageIndex; the reply goes to handler. */
    protected abstract void request(Handler handler, String pageIndex);

    /** Casts the reply's bean and hands it on to showPage. */
    protected abstract void onPageLoaded(Object bean);

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof TrainDetailsActivity) {
            trainId = ((TrainDetailsActivity) activity).getTrainClassId();
        }
    }

    @Override
    public void init(View rootView) {
        super.init(rootView);
        applyLayoutState(-2);
        adapter = createAdapter();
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
    public void onLoadData() {
        super.onLoadData();
        requestData();
    }

    private void requestData() {
        setEmptyState(false);
        request(handler, String.valueOf(pageIndex));
    }

    protected void showPage(boolean first, boolean last, List<T> content) {
        hasMore = !last;
        if (!last) {
            pageIndex++;
        }
        if (content.size() == 0 && first) {
            adapter.clear();
            setEmptyStateWithReason(true, false);
        } else if (first) {
            adapter.setDataList(content);
            updateLoadMoreState(content.size(), 12);
        } else {
            adapter.addAll(content);
        }
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == loadedCode) {
                mLRecyclerView.refreshComplete(12);
                onPageLoaded(msg.obj);
            } else if (msg.what == failedCode) {
                mLRecyclerView.refreshComplete(12);
                logObject(msg.obj);
                setEmptyStateWithReason(true, true);
            }
        }
    };
}
