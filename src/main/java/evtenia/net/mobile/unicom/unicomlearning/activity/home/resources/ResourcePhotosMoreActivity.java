/*
 * Shows photos in a two-column grid, fetched page by page through ApiRequests.getResourcePhotos,
 * and opens a full-screen preview when one is tapped. Each fetch goes through reloadPhotos, which
 * hides the empty state before requesting; the handler then replaces or appends adapter data and
 * keeps viewInfos, the preview's URL list, in step with it. pageIndex and hasMore advance from
 * each page's isLast flag; refresh resets to page 0 and load-more requests only while hasMore
 * holds.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.resources;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.previewlibrary.GPreviewBuilder;

import java.util.ArrayList;
import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.resources.adapter.ResourcePhotosMoreAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.ResourcePhotosBean;
import evtenia.net.mobile.unicom.unicomlearning.model.UserViewInfo;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.DensityUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

/**
 * <p/>
 * 备注：班级风采
 */

public class ResourcePhotosMoreActivity extends BaseRecyclerListActivity {
    private ResourcePhotosMoreAdapter adapter;

    private int pageIndex = 0;

    /**
     * Starts true, so a load-more before the first response still requests; the handler then sets
     * it to the inverse of isLast.
     */
    private boolean hasMore = true;
    private String keyword = "";

    @Override
    protected void initViews() {
        applyLayoutStateWithTitle(2, "班级风采");
        adapter = new ResourcePhotosMoreAdapter(activity);

        mLRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        int space = DensityUtils.dp2px(activity, 8);
        mLRecyclerView.setPadding(space, 0, 0, space);
        setupRecyclerView(adapter, null, null, new GridLayoutManager(activity, 2), null);
    }

    @Override
    protected void bindClickListeners() {
        super.bindClickListeners();

        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtils.log("onRefresh");
                pageIndex = 0;
                reloadPhotos();
            }
        });

        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                LogUtils.log("onLoadMore");
                if (hasMore) {
                    reloadPhotos();
                } else
                    mLRecyclerView.setNoMore(true);
            }
        });

        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position is used directly as an index into viewInfos, which relies on viewInfos
                // holding the same items in the same order as the adapter.
                GPreviewBuilder.from(activity).setData(viewInfos).setCurrentIndex(position).setSingleFling(true)
                        .setType(GPreviewBuilder.IndicatorType.Number).start();
            }
        });
    }

    @Override
    protected void initData() {
        reloadPhotos();
    }

    private void requestPhotos() {
        // Page size "12" must match the 12 passed to mLRecyclerView.refreshComplete and
        // updateLoadMoreState in the handler.
        ApiRequests.getResourcePhotos(activity, handler, String.valueOf(pageIndex), "12");
    }

    /**
     * Full image URLs parallel to the adapter's data: cleared and rebuilt with a first page,
     * extended with each later page.
     */
    private ArrayList<UserViewInfo> viewInfos = new ArrayList<>();

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                // Failure stops the indicator, shows the message and calls setEmptyStateWithReason
                // with true as its second argument, whereas an empty first page passes false;
                // pageIndex is left as it was.
                case 0:
                    mLRecyclerView.refreshComplete(12);
                    showToast(msg.obj);
                    setEmptyStateWithReason(true, true);
                    break;
                case 79:
                    mLRecyclerView.refreshComplete(12);

                    ResourcePhotosBean bean = (ResourcePhotosBean) msg.obj;
                    List<ResourcePhotosBean.ContentBean> datas = bean.getContent();
                    hasMore = !bean.isLast();
                    // Example: page 0 with isLast false gives pageIndex 1 and hasMore true; a
                    // final page 1 leaves pageIndex at 1 and hasMore false, so the next load-more
                    // only calls setNoMore.
                    if (!bean.isLast()) {
                        pageIndex++;
                    }
                    // An empty later page changes neither the adapter nor viewInfos, though
                    // hasMore and pageIndex were already updated above.
                    if (datas.size() > 0) {
                        if (bean.isFirst()) {
                            adapter.setDataList(datas);
                            viewInfos.clear();
                            for (ResourcePhotosBean.ContentBean data : datas) {
                                viewInfos.add(new UserViewInfo(CommonUtils.toFullUrl(data.getRelativePath())));
                            }
                            // The footer state is updated from the first page only, comparing its
                            // count with the page size 12.
                            updateLoadMoreState(datas.size(),12);
                        } else {
                            adapter.addAll(datas);
                            for (ResourcePhotosBean.ContentBean data : datas) {
                                viewInfos.add(new UserViewInfo(CommonUtils.toFullUrl(data.getRelativePath())));
                            }
                        }
                    } else if (bean.isFirst()) {
                        // An empty first page clears the list before showing the empty state.
                        adapter.clear();
                        setEmptyStateWithReason(true, false);
                    }
                    break;
            }
        }
    };

    private void reloadPhotos() {
        // Hiding the empty state before every request lets a refresh or load-more recover from an
        // earlier error or empty page.
        setEmptyState(false);
        requestPhotos();
    }

    @Override
    public void onClick(View v) {
    }
}
