package evtenia.net.mobile.unicom.unicomlearning.activity.train;

import android.content.Intent;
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
import evtenia.net.mobile.unicom.unicomlearning.activity.train.adapter.TrainPictureAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.UserViewInfo;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.LearnerPhotosBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

/**
 * 【培训】 培训照片 (extra tbcId)
 */
public class TrainPictureActivity extends BaseRecyclerListActivity {

    private TrainPictureAdapter adapter;
    private String classId = "";
    private int pageIndex = 0;
    private boolean hasNextPage;
    private ArrayList<UserViewInfo> photoViewInfos = new ArrayList<>();

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        classId = intent.getStringExtra("tbcId");
        applyLayoutStateWithTitle(2, "培训照片");
        adapter = new TrainPictureAdapter(activity);
        mLRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        setupRecyclerView(adapter, null, null, new GridLayoutManager(activity, 2), null);

        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = 0;
                requestPhotos();
            }
        });
        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (hasNextPage) {
                    requestPhotos();
                } else {
                    mLRecyclerView.setNoMore(true);
                }
            }
        });
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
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
    protected void initData() {
        requestPhotos();
    }

    private void requestPhotos() {
        setEmptyState(false);
        ApiRequests.getLearnerPhotos(activity, photoHandler, String.valueOf(classId), String.valueOf(pageIndex), "12");
    }

    private Handler photoHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 68:
                    mLRecyclerView.refreshComplete(12);
                    LearnerPhotosBean bean = (LearnerPhotosBean) msg.obj;
                    List<LearnerPhotosBean.ContentBean> list = bean.getContent();
                    hasNextPage = !bean.isLast();
                    if (!bean.isLast()) {
                        pageIndex++;
                    }
                    if (list.size() == 0 && bean.isFirst()) {
                        adapter.clear();
                        setEmptyStateWithReason(true, false);
                    } else {
                        if (bean.isFirst()) {
                            adapter.setDataList(list);
                            photoViewInfos.clear();
                            updateLoadMoreState(list.size(), 12);
                        } else {
                            adapter.addAll(list);
                        }
                        for (LearnerPhotosBean.ContentBean entity : list) {
                            photoViewInfos.add(new UserViewInfo(CommonUtils.toFullUrl(entity.getRelativePath())));
                        }
                    }
                    break;
                case 913:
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
