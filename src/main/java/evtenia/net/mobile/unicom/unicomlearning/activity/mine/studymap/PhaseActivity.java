/*
 * Shows the nodes of one study-map stage as a pull-to-refresh list and opens the resource behind a
 * tapped node. The stage id and title arrive as the "id" and "name" intent extras. initData and
 * each pull-down call loadNodes, whose reply comes back to phaseHandler and replaces the adapter's
 * rows. A tap on an exam node sends a second request through the same handler, and that reply
 * opens the exam screen, so every server reply for this screen meets in one switch on msg.what.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.mine.studymap;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.exam.ExamInfoActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.studymap.adapter.PhaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.StudentMapDetailNodeBean;
import evtenia.net.mobile.unicom.unicomlearning.model.exam.ExamEnterBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

public class PhaseActivity extends BaseRecyclerListActivity {

    private PhaseAdapter phaseAdapter;
    private String phaseName;
    private String courseId;

    /**
     * Runs on the main thread, so it can touch views directly; msg.obj is cast without checks, so
     * each what code must carry the type its case expects.
     */
    Handler phaseHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 0:
                    // Both the error reply and the list reply end the pull-to-refresh spinner;
                    // code 0 carries the text to show.
                    mLRecyclerView.refreshComplete(12);
                    showToast(msg.obj);
                    break;

                case 927://学习地图节点列表
                    mLRecyclerView.refreshComplete(12);
                    List<StudentMapDetailNodeBean> list = (List<StudentMapDetailNodeBean>) msg.obj;
                    // Replaces rather than appends, so a refresh never duplicates nodes.
                    phaseAdapter.setDataList(list);
                    break;
                case 31://进入考试
                    // Reply to loadExam; the uceId is handed to ExamInfoActivity under the same
                    // "uceId" key it is read with here.
                    ExamEnterBean examEnterBean = (ExamEnterBean) msg.obj;
                    Bundle bundle = new Bundle();
                    bundle.putInt("uceId", examEnterBean.getUceId());
                    IntentLauncher.launchWithExtras(activity, ExamInfoActivity.class, bundle);
                    break;
                case 907:
                    showToast(msg.obj);
                    break;
            }
        }
    };

    @Override
    protected void initViews() {

        // StudyMapActivity sets both extras when a stage is tapped; courseId is what loadNodes
        // sends, and phaseName only sets the title.
        phaseName = getIntent().getStringExtra("name");
        courseId = getIntent().getStringExtra("id");
        applyLayoutStateWithTitle(2, phaseName);

        phaseAdapter = new PhaseAdapter(activity);
        DividerDecoration divider = new DividerDecoration.Builder(activity)
                .setHeight(R.dimen.dimen_1dp)
                .setColorResource(R.color.main_bg_color)
                .build();
        setupRecyclerViewWithDecoration(phaseAdapter, null, null, divider);
        bindClickListeners();
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadNodes();
            }
        });
        // Dispatches on the node's resource type; any type outside the four cases, including a
        // null type, leads to no action.
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                StudentMapDetailNodeBean bean = phaseAdapter.getDataList().get(position);
                String resourceId = bean.getResourceId();
                String resourceType = phaseAdapter.getDataList().get(position).getResourceType();
                switch (CommonUtils.nullToEmpty(resourceType)) {
                    case "CLASSROOM"://课堂
                        IntentLauncher.openCourseDetail(activity, resourceId);
                        break;
                    case "EXAM"://试卷
                        // resourceId must be a decimal integer string here and in the DOC and CASE
                        // branches, or parsing throws NumberFormatException.
                        loadExam(Integer.parseInt(resourceId));
                        break;
                    case "DOC"://文档
                        IntentLauncher.openWebPageByIndex(activity, Integer.valueOf(resourceId), bean.getName());
                        break;
                    case "CASE"://案例
                        IntentLauncher.openWebPageByCode(activity, Integer.valueOf(resourceId), bean.getName());
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void initData() {
        loadNodes();
    }

    /**
     * 获取阶段
     *
     */
    private void loadNodes() {
        ApiRequests.loadStudentMapNodes(activity, phaseHandler, courseId);
    }

    /**
     * 进入考试
     *
     * @param uceId
     */
    private void loadExam(int uceId) {
        // The id is turned back into text for the request; for example a resourceId of "0042" is
        // parsed to 42 and sent as "42".
        ApiRequests.enterExam(activity, phaseHandler, String.valueOf(uceId));
    }
}
