/*
 * Shows one paged study-map list, filtered by the "courseStatus" argument it is created with. The
 * first request goes out from onLoadData. Pull-down resets pageIndex to 0 and requests again, and
 * load-more requests the next page while hasMore holds. Every reply arrives at dataHandler, which
 * sets pageIndex and hasMore from the page's first and last flags and then either replaces or
 * extends the adapter's rows. Those two fields are the paging state shared by the listeners and
 * the handler.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.mine.studymap;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.studymap.adapter.StudentMapListAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerLazyFragment;
import evtenia.net.mobile.unicom.unicomlearning.model.StudentMapListBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

public class StudentMapListFragment extends BaseRecyclerLazyFragment {

    private StudentMapListAdapter listAdapter;
    /**
     * Zero-based index of the next page to request.
     */
    private int pageIndex = 0;
    private boolean hasMore = true;
    private String filterType = "";
    private String courseStatus = "";

    @Override
    public void init(View contentView) {
        super.init(contentView);
        applyLayoutState(-2);
        Bundle bundle = getArguments();
        // Without arguments, courseStatus stays "", the unfiltered list.
        if (bundle != null) {
            courseStatus = bundle.getString("courseStatus");
        }
        listAdapter = new StudentMapListAdapter(activity);
        DividerDecoration divider = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.dimen_1dp)
                .setColorResource(R.color.main_bg_color)
                .build();
        setupRecyclerViewWithDecoration(listAdapter, null, null, divider);
        createHeaderView();
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtils.log("onRefresh");
                // Resetting before the request asks for page 0 again, so the list starts over from
                // the top.
                pageIndex = 0;
                requestList();
            }
        });
        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                LogUtils.log("onLoadMore");
                // hasMore turns false once a page flagged last has arrived; after that, load-more
                // gestures only mark the list as finished.
                if (hasMore) {
                    requestList();
                } else {
                    mLRecyclerView.setNoMore(true);
                }
            }
        });
    }

    /**
     * The content view is passed only as the parent for layout parameters, and false keeps the
     * header unattached; each of the four filter buttons stores its filter value and then calls
     * refreshData.
     */
    private View createHeaderView() {
        // 获取顶级视图
        final View header = LayoutInflater.from(activity).inflate(R.layout.header_course_filter,
                (ViewGroup) activity.findViewById(android.R.id.content),
                false);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.all:
                        filterType = "";
                        refreshData();
                        break;
                    case R.id.required:
                        filterType = "REQUIRED";
                        refreshData();
                        break;
                    case R.id.open:
                        filterType = "OPEN";
                        refreshData();
                        break;
                    case R.id.close:
                        filterType = "CLOSED";
                        refreshData();
                        break;
                }
            }
        };

        ButterKnife.findById(header, R.id.all).setOnClickListener(listener);
        ButterKnife.findById(header, R.id.required).setOnClickListener(listener);
        ButterKnife.findById(header, R.id.open).setOnClickListener(listener);
        ButterKnife.findById(header, R.id.close).setOnClickListener(listener);
        return header;
    }

    @Override
    public void onLoadData() {
        super.onLoadData();
        // The first request for this tab is made here, after the base onLoadData step.
        requestList();
    }

    private void requestList() {
        setEmptyState(false);
        // Page size is fixed at 12 items, and the page index is sent as text, e.g. page 2 becomes
        // "2".
        ApiRequests.getStudentMapList(activity, dataHandler, String.valueOf(pageIndex), "12", courseStatus);
    }

    private Handler dataHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Error reply: ends the refresh, logs the payload and switches to the empty state.
                case 0:

                    mLRecyclerView.refreshComplete(20);
                    logObject(msg.obj);
                    setEmptyStateWithReason(true, true);
                    destroyed = false;
                    break;

                case 173://学习地图列表
                    mLRecyclerView.refreshComplete(12);
                    StudentMapListBean bean = (StudentMapListBean) msg.obj;
                    List<StudentMapListBean.ContentBean> list = bean.getContent();
                    // Example: a reply for page 0 that is not last leaves hasMore true and moves
                    // pageIndex to 1, so the next load-more asks for page 1; if that page is last,
                    // pageIndex stays 1 and hasMore turns false.
                    hasMore = !bean.isLast() ;
                    if (!bean.isLast()) {
                        pageIndex++;
                    }
                    // An empty first page clears the adapter and shows the empty state; an empty
                    // later page keeps the pages already on screen.
                    if (list.size() > 0) {
                        if (bean.isFirst()) {//第一页
                            listAdapter.setDataList(list);
                            // Gives the base class the first page's row count against the page
                            // size of 12.
                            updateLoadMoreState(list.size(), 12);
                        } else {//下一页
                            listAdapter.addAll(list);
                        }
                    } else if (bean.isFirst()) {
                        listAdapter.clear();
                        setEmptyStateWithReason(true, false);
                    }
                    break;

            }
        }
    };
}
