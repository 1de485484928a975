package evtenia.net.mobile.unicom.unicomlearning.activity.course.discounts.fragment;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.discounts.DiscountDetailsActivity;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerLazyFragment;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;

/**
 * Base of the works tabs of DiscountDetailsActivity (作品展示, 我的作品 and 我的审核 by the
 * activity's source type): pages of 12 for the activity in DiscountDetailsActivity.activityId,
 * reloaded by pulling, extended by loading more and narrowed by the screen's filter through
 * loadByCategory. Subclasses name the adapter, the request and the reply.
 */
public abstract class WorksListFragment extends BaseRecyclerLazyFragment {

    protected DiscountDetailsActivity discountActivity;
    protected String activityId = "";
    protected String categoryId = "";
    protected String keyword = "";
    protected int pageIndex = 0;
    private boolean hasMore;
    protected ListBaseAdapter adapter;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof DiscountDetailsActivity) {
            discountActivity = (DiscountDetailsActivity) activity;
            activityId = discountActivity.activityId;
        }
    }

    /**
     * The "isShowWorkSource" argument of the works tabs; shown when absent.
     */
    protected boolean isShowWorkSource() {
        return getArguments() == null || getArguments().getBoolean("isShowWorkSource", true);
    }

    @Override
    public void init(View view) {
        super.init(view);
        applyLayoutState(-2);
        adapter = createAdapter();
        mLRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        DividerDecoration divider = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.dimen_1dp)
                .setColorResource(R.color.main_bg_color)
                .build();
        setupRecyclerView(adapter, null, null, new LinearLayoutManager(getActivity()), divider);
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = 0;
                requestPage();
            }
        });
        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (hasMore) {
                    requestPage();
                } else {
                    mLRecyclerView.setNoMore(true);
                }
            }
        });
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                onItemSelected(position);
            }
        });
    }

    @Override
    public void onLoadData() {
        super.onLoadData();
        requestPage();
    }

    /**
     * Called by DiscountDetailsActivity when its filter is confirmed: reloads from the first page.
     */
    public void loadByCategory(String categoryId, String keyword) {
        this.categoryId = categoryId;
        this.keyword = keyword;
        pageIndex = 0;
        requestPage();
    }

    protected abstract ListBaseAdapter createAdapter();

    /**
     * Sends the request for pageIndex; its reply reaches messageHandler.
     */
    protected abstract void requestPage();

    /**
     * Handles a reply code other than 0; false when the code is not the subclass's.
     */
    protected abstract boolean onReply(Message msg);

    protected abstract void onItemSelected(int position);

    /**
     * A first page replaces the rows, later pages are appended, an empty first page shows the
     * empty view.
     */
    protected void showPage(List list, boolean first, boolean last) {
        mLRecyclerView.refreshComplete(12);
        hasMore = !last;
        if (!last) {
            pageIndex++;
        }
        if (list.size() > 0) {
            setEmptyState(false);
            if (first) {
                adapter.setDataList(list);
                updateLoadMoreState(list.size(), 12);
            } else {
                adapter.addAll(list);
            }
        } else if (first) {
            adapter.clear();
            setEmptyStateWithReason(true, false);
        }
    }

    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                mLRecyclerView.refreshComplete(12);
                setEmptyStateWithReason(true, true);
                logObject(msg.obj);
            } else {
                onReply(msg);
            }
        }
    };
}
