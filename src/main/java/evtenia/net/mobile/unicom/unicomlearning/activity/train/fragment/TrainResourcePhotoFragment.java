/*
 * Shows a training class's photos in a two-column grid, loaded page by page, and opens a
 * full-screen preview at the tapped photo. The class id comes from the host TrainDetailsActivity
 * in onAttach. init builds the grid and listeners, onLoadData asks for page 0, and each response
 * arrives in handler. handler keeps pageIndex and hasMore in step with the server's first and last
 * flags. It also keeps photoViewInfos parallel to the adapter's rows, which the preview depends
 * on.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.fragment;

import android.app.Activity;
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
import evtenia.net.mobile.unicom.unicomlearning.activity.train.TrainDetailsActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.adapter.TrainPictureAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerLazyFragment;
import evtenia.net.mobile.unicom.unicomlearning.model.UserViewInfo;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.LearnerPhotosBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.DensityUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

/**
 * 培训照片
 */
public class TrainResourcePhotoFragment extends BaseRecyclerLazyFragment {
    private TrainPictureAdapter pictureAdapter;
    private long trainId;
    private int pageIndex = 0;
    private boolean hasMore;
    /**
     * Holds one preview entry per grid item, in the same order; the click listener indexes it with
     * the item position.
     */
    private ArrayList<UserViewInfo> photoViewInfos = new ArrayList<>();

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
        initRecyclerView();
        setupListeners();
    }

    private void initRecyclerView() {
        pictureAdapter = new TrainPictureAdapter(activity);
        mLRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        int padding = DensityUtils.dp2px(activity, 8);
        // Padding is 8dp on the left and bottom only; the top and right get none.
        mLRecyclerView.setPadding(padding, 0, 0, padding);
        setupRecyclerView(pictureAdapter,null,null,new GridLayoutManager(activity,2),null);
    }

    private void setupListeners() {
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 0 makes the next response the first page, which replaces the grid
                // and the preview list instead of appending to them.
                pageIndex = 0;
                requestPhotos();
            }
        });
        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (hasMore) {
                    requestPhotos();
                } else {
                    mLRecyclerView.setNoMore(true);
                }
            }
        });
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the preview over the whole loaded photo list, starting at position, with
                // single-photo flinging and a numeric index indicator.
                GPreviewBuilder.from(activity)
                        .setData(photoViewInfos)
                        .setCurrentIndex(position)
                        .setSingleFling(true)
                        .setType(GPreviewBuilder.IndicatorType.Number)
                        .start();
            }
        });
    }

    @Override
    public void onLoadData() {
        super.onLoadData();
        requestPhotos();
    }

    private void requestPhotos() {
        // Always asks for 12 photos per page, the same size passed to refreshComplete and
        // updateLoadMoreState.
        ApiRequests.getLearnerPhotos(activity, handler, String.valueOf(trainId), String.valueOf(pageIndex), "12");
    }

    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 68: // photos loaded
                    mLRecyclerView.refreshComplete(12);
                    LearnerPhotosBean bean = (LearnerPhotosBean) msg.obj;
                    List<LearnerPhotosBean.ContentBean> list = bean.getContent();
                    // pageIndex advances only when the page is not the last. Example: page 0
                    // arrives with isLast false, so hasMore becomes true and pageIndex becomes 1,
                    // and the next load-more asks for page 1; if that page is the last, pageIndex
                    // stays 1 and hasMore turns false.
                    hasMore = !bean.isLast();
                    if (!bean.isLast()) {
                        pageIndex++;
                    }
                    // A page that comes back empty and is not the first changes nothing.
                    if (list.size() > 0) {
                        // A first page replaces both the adapter data and photoViewInfos, and
                        // later pages append to both, so index i in one matches index i in the
                        // other; load-more state is updated only for the first page.
                        if (bean.isFirst()) {
                            pictureAdapter.setDataList(list);
                            photoViewInfos.clear();
                            for (LearnerPhotosBean.ContentBean entity : bean.getContent()) {
                                // Each preview entry holds the full URL built from the photo's
                                // relative path.
                                photoViewInfos.add(new UserViewInfo(CommonUtils.toFullUrl(entity.getRelativePath())));
                            }
                            updateLoadMoreState(list.size(),12);
                        } else {
                            pictureAdapter.addAll(list);
                            for (LearnerPhotosBean.ContentBean entity : bean.getContent()) {
                                photoViewInfos.add(new UserViewInfo(CommonUtils.toFullUrl(entity.getRelativePath())));
                            }
                        }
                    } else if (bean.isFirst()) {
                        // An empty first page clears the grid and shows the non-error empty state.
                        // Failures pass true instead.
                        pictureAdapter.clear();
                        setEmptyStateWithReason(true, false);
                    }
                    break;
                // On failure pageIndex, hasMore and both lists are left untouched; only the error
                // empty state, the refresh indicator and the log change.
                case 913: // request failed
                    setEmptyStateWithReason(true, true);
                    mLRecyclerView.refreshComplete(12);
                    logObject(msg.obj);
                    break;
            }
        }
    };
}
