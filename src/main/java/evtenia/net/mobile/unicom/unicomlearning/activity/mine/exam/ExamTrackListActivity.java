/*
 * Lists the past attempts at one exam for review, as a paged, pull-to-refresh list. initViews
 * reads the exam id and title from the intent and builds the list with a header view.
 * bindClickListeners wires refresh, load-more and row taps, and initData requests the first page.
 * Replies arrive on handler, which replaces or appends rows, advances pageIndex and shows or hides
 * the header. Tapping a row opens ExamTrackWebActivity for that attempt.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.mine.exam;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.exam.adapter.ExamTrackAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.exam.ExamTrackBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

/**
 * 回顾考试列表
 **/
public class ExamTrackListActivity extends BaseRecyclerListActivity {


    private ExamTrackAdapter adapter;
    /**
     * Zero-based page to request next; reset by refresh and advanced only while the server reports
     * more pages.
     */
    private int pageIndex = 0;
    private boolean hasMore = true;
    /**
     * Taken from the launching intent, defaulting to 0; sent with every request and passed on to
     * the attempt page.
     */
    private int examId;
    private String examTitle;
    private View headerView;

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        if (intent != null) {
            examId = intent.getIntExtra("examId", 0);
            examTitle = intent.getStringExtra("examTitle");
        }
        // A missing or blank title falls back to the fixed review title.
        if (CommonUtils.isBlank(examTitle)) {
            examTitle = "回顾考试";
        }
        applyLayoutStateWithTitle(2, examTitle);
        adapter = new ExamTrackAdapter(activity);
        DividerDecoration divider = new DividerDecoration.Builder(activity).setHeight(R.dimen.space_1)
                .setColorResource(R.color.main_bg_color).build();
        setupRecyclerViewWithDecoration(adapter, null, null, divider);

        headerView = createHeaderView();
        addTopView(headerView);


    }

    @Override
    protected void bindClickListeners() {
        super.bindClickListeners();
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtils.log("onRefresh");
                pageIndex = 0;
                loadTracks();
            }
        });
        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                LogUtils.log("onLoadMore");
                if (hasMore) {
                    loadTracks();
                } else {
                    mLRecyclerView.setNoMore(true);
                }
            }
        });

        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // trackId carries the row's user exam id and examCount its attempt sequence
                // number, alongside the exam id this list was opened with.
                Bundle bundle = new Bundle();
                bundle.putInt("examId", examId);
                bundle.putInt("trackId", adapter.getDataList().get(position).getUceId());
                bundle.putInt("examCount", adapter.getDataList().get(position).getExamSeq());
                IntentLauncher.launchWithExtras(activity, ExamTrackWebActivity.class, bundle);
            }
        });
    }

    /**
     * 创建列表头部
     */
    private View createHeaderView() {
        View header = LayoutInflater.from(activity).inflate(R.layout.header_exam_track_list,
                (ViewGroup) activity.findViewById(android.R.id.content), false);
        return header;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initData() {
        loadTracks();
    }

    private void loadTracks() {
        setEmptyState(false);
        // Requests the current user's attempts at this exam, 24 rows per page, starting at
        // pageIndex.
        ApiRequests.requestExamTrack(activity, handler, String.valueOf(application.getCurrentUser().getUserId()), String.valueOf(examId), String.valueOf(pageIndex),
                "24");
    }

    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // On failure, the header is hidden along with showing the empty state, so no
                // header sits above an empty list.
                case 0:
                    mLRecyclerView.refreshComplete(20);
                    showToast(msg.obj);
                    setEmptyStateWithReason(true, true);
                    headerView.setVisibility(View.GONE);
                    break;

                case 54:
                    mLRecyclerView.refreshComplete(20);
                    ExamTrackBean examTrackBean = (ExamTrackBean) msg.obj;
                    List<ExamTrackBean.ContentBean> contentBeans = examTrackBean.getContent();
                    // pageIndex advances only when this page is not the last; for example, page 0
                    // with last false moves it to 1, and hasMore stays true.
                    hasMore = !examTrackBean.isLast();
                    if (!examTrackBean.isLast()) {
                        pageIndex++;
                    }
                    if (contentBeans.size() > 0) {
                        // A first page replaces any existing rows, while later pages append to
                        // them.
                        if (examTrackBean.isFirst()) {
                            adapter.setDataList(contentBeans);
                            updateLoadMoreState(contentBeans.size(), 12);
                        } else {
                            adapter.addAll(contentBeans);
                        }
                        // The header appears only once rows exist; an empty first page hides it again.
                        headerView.setVisibility(View.VISIBLE);
                    } else if (examTrackBean.isFirst()) {
                        adapter.clear();
                        setEmptyStateWithReason(true, false);
                        headerView.setVisibility(View.GONE);
                    }
                    break;

            }
        }
    };

}
