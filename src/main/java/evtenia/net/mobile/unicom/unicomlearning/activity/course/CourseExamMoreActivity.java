/*
 * Lists the exams of one course in pages of 12, with pull-to-refresh and load-more. fetchExams
 * sends courseId and pageIndex, and the handler either replaces or appends the rows, then advances
 * pageIndex and hasMore. Tapping a row asks the server to enter that exam, and the enter response
 * opens ExamInfoActivity with the returned uceId. The review action opens ExamTrackListActivity
 * only for exams whose answers are already visible and that the user has taken.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.course;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.adapter.CourseExamAdapter;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.exam.ExamInfoActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.exam.ExamTrackListActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.adapter.TrainExamAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.exam.ExamEnterBean;
import evtenia.net.mobile.unicom.unicomlearning.model.exam.ExamListBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.DateUtils2;
import evtenia.net.mobile.unicom.unicomlearning.utils.DensityUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

public class CourseExamMoreActivity extends BaseRecyclerListActivity {

    private String courseId = "";

    /**
     * Page number for the next exam request. The list response advances it, and refresh resets it
     * to 0.
     */
    private int pageIndex = 0;

    private boolean hasMore;
    private CourseExamAdapter examAdapter;

    /**
     * Receives every ApiRequests callback for this screen, keyed by msg.what, on the Looper of the
     * thread that builds the activity.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 31://进入考试ok
                    ExamEnterBean examEnterBean = (ExamEnterBean) msg.obj;
                    Bundle bundle = new Bundle();
                    // The exam info screen is keyed by the uceId from the server, not by the
                    // examId of the tapped row.
                    bundle.putInt("uceId", examEnterBean.getUceId());
                    IntentLauncher.launchWithExtras(activity, ExamInfoActivity.class, bundle);
                    break;
                // These two codes show msg.obj as a toast; 924, the failed exam list, also ends
                // a running refresh or load-more.
                case 907:
                    showToast(msg.obj);
                    break;
                case 924:
                    showToast(msg.obj);
                    mLRecyclerView.refreshComplete(12);
                    break;
                case 142://考试列表
                    mLRecyclerView.refreshComplete(12);
                    ExamListBean examListBean = (ExamListBean) msg.obj;
                    List<ExamListBean.ContentBean> examItems = examListBean.getContent();
                    // If page 0 is not the last page, pageIndex becomes 1 and hasMore becomes
                    // true. On the last page pageIndex stays put and load-more only shows "no
                    // more".
                    hasMore = examListBean.isLast() ? false : true;
                    if (!examListBean.isLast())
                        pageIndex++;
                    if (examItems.size() > 0) {
                        if (examListBean.isFirst()) {
                            examAdapter.setDataList(examItems);
                            // If the first page holds fewer than 12 items, there are no further
                            // pages.
                            updateLoadMoreState(examItems.size(), 12);
                        } else {
                            examAdapter.addAll(examItems);
                        }
                        lRecyclerViewAdapter.notifyDataSetChanged();
                    } else if (examListBean.isFirst()) {
                        // An empty first page clears the rows and shows the empty state.
                        examAdapter.clear();
                        setEmptyStateWithReason(true, false);
                    }
                    break;
            }
        }
    };


    @Override
    protected void initViews() {
        // readIntent runs first so that courseId is set before any exam request.
        readIntent();
        applyLayoutStateWithTitle(2, "课程考试");
        setupList();
    }

    private void setupList() {

        DividerDecoration divider = new DividerDecoration.Builder(activity)
                .setHeight(R.dimen.dimen_1dp)
                .setColorResource(R.color.main_bg_color).build();

        examAdapter = new CourseExamAdapter(activity);
        mLRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        // Converts 8dp to pixels and pads the left, right and bottom. The top gets no padding.
        int padding = DensityUtils.dp2px(activity, 8.0F);
        mLRecyclerView.setPadding(padding, 0, padding, padding);
        setupRecyclerViewWithDecoration(examAdapter, null, null, divider);

        // 设置下拉刷新监听
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Refresh restarts from page 0, and because that response is the first page, the
                // rows are replaced.
                pageIndex = 0;
                reloadExams();
            }
        });

        // 设置上拉加载更多监听
        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (hasMore) {
                    // Asks for the page number the last response stored in pageIndex.
                    reloadExams();
                } else {
                    mLRecyclerView.setNoMore(true);
                }
            }
        });

        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Sends the tapped row's examId to enterExam. The response arrives on the handler
                // as code 31 or as an error toast.
                fetchExamEnter(examAdapter.getDataList().get(position).getExamId());
            }
        });

        examAdapter.setOnItemReviewListener(new TrainExamAdapter.OnItemReviewListener() {
            @Override
            public void onItemReview(int position) {
                ExamListBean.ContentBean examItem = examAdapter.getDataList().get(position);
                // Nothing happens while no answer display time is set. After that, both conditions
                // must hold: the display time has passed and joinCount is above 0. For example, an
                // exam with joinCount 0 never opens the track list.
                if (CommonUtils.isBlank(examItem.getAnswerDisplayTime())) {
                    return;
                }
                if (DateUtils2.isExpired(examItem.getAnswerDisplayTime()) && (examItem.getJoinCount() > 0)) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("examId", examItem.getExamId());
                    bundle.putString("examTitle", examItem.getExamName());
                    IntentLauncher.launchWithExtras(activity, ExamTrackListActivity.class, bundle);
                }
            }
        });
    }

    private void readIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // Left null when the intent has no "courseId" extra, and then sent to getExamList as
            // null.
            courseId = intent.getStringExtra("courseId");
        }
    }

    @Override
    protected void initData() {
        reloadExams();
    }

    private void reloadExams() {
        // Hides any empty state before each request. An empty first page in the response turns it
        // back on.
        setEmptyState(false);
        fetchExams();
    }

    private void fetchExamEnter(int id) {
        ApiRequests.enterExam(activity, handler, String.valueOf(id));
    }

    private void fetchExams() {
        // Page size "12" matches the refreshComplete(12) and updateLoadMoreState(..., 12) calls in
        // the handler.
        ApiRequests.getExamList(activity, handler, courseId, String.valueOf(pageIndex), "12");
    }

    @Override
    public void onClick(View v) {
    }
}
