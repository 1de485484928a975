/*
 * Shows the management menu for one training class. The class id and name come from the launching
 * intent and set the title, and loadTrainInfo asks the server for the class's assistant data. The
 * reply reaches the handler and fills four group ids. Each button click packs the class id and
 * those four ids into one bundle and opens the matching manager screen. The ids arrive
 * asynchronously, so a button tapped before the reply passes 0 for every id not yet filled.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.TmCourseLearningActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.TrainManagerCourseActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.TrainManagerDataActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.TrainManagerLectureActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.TrainManagerPictureActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.TrainManagerRegisterActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.caseapproval.TmCaseApprovalActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.caseapproval.TmCaseSearchActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.exam.TrainManagerExamActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.notice.TrainManagerNoticeActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.sign.TrainManagerSignActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.survey.TrainManagerSurveyActivity;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.AssistTbcBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

public class TrainManagerActivity extends BaseActivity {


    //培训班ID
    private long classId;
    //资料分组id
    private long materialGroupId;
    //消息盒子id
    private long noticeBoxId;
    //结业条件ID
    private long requiredConditionId;
    //分组id
    private long userGroupId;
    private String className;
    @BindView(R.id.title_text)
    TextView titleText;


    /**
     * Handler given to getAssistTbc. Code 237 carries an AssistTbcBean whose ids are stored for
     * later clicks, code 0 carries a message shown as a toast, and any other code is ignored.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 237:
                    AssistTbcBean bean = (AssistTbcBean) msg.obj;
                    materialGroupId = bean.getMaterialGroupId();
                    noticeBoxId = bean.getNoticeBoxId();
                    userGroupId = bean.getUserGroupId();
                    // The required condition may be absent. In that case requiredConditionId keeps
                    // its earlier value, which is 0 on the first reply, and the manager screens
                    // receive that value.
                    if (bean.getRequiredCondition() != null) {
                        requiredConditionId = bean.getRequiredCondition().getId();
                    }
                    break;
                case 0:
                    showToast(msg.obj);
                    break;
            }
        }
    };

    @Override
    public void onLoad() {
        readIntentExtras();
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra leaves classId at 0, and loadTrainInfo then requests the class "0".
            classId = intent.getLongExtra("trainClassId", 0);
            className = intent.getStringExtra("trainClassName");
            // A missing or blank name falls back to the fixed heading, so the title is never left
            // empty.
            if (!CommonUtils.isBlank(className)) {
                titleText.setText(className);
            } else {
                titleText.setText("班级管理");
            }
        }
    }

    @Override
    public void onLoadData() {
        loadTrainInfo();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_train_manager;
    }

    @OnClick
    public void onClick() {
        finish();
    }

    @OnClick
    @Override
    public void onClick(View v) {
        // A new bundle is built on every click, so it holds the ids as they are at the moment of
        // the tap. Every target screen reads the same five keys.
        Bundle bundle;
        bundle = new Bundle();
        bundle.putLong("trainClassId", classId);
        bundle.putLong("materialGroupId", materialGroupId);
        bundle.putLong("noticeBoxId", noticeBoxId);
        bundle.putLong("requiredConditionId", requiredConditionId);
        bundle.putLong("userGroupId", userGroupId);
        switch (v.getId()) {
            case R.id.train_sign_record_btn:
                //签到
                IntentLauncher.startActivityWithExtras(activity, TrainManagerSignActivity.class, bundle);
                break;
            case R.id.train_arrangement_btn:
                //考试
                IntentLauncher.startActivityWithExtras(activity, TrainManagerExamActivity.class, bundle);
                break;
            case R.id.train_lecture_btn:
                //讲师
                IntentLauncher.startActivityWithExtras(activity, TrainManagerLectureActivity.class, bundle);
                break;
            case R.id.train_data_btn:
                //资料
                IntentLauncher.startActivityWithExtras(activity, TrainManagerDataActivity.class, bundle);
                break;
            case R.id.train_notice_btn:
                //公告
                IntentLauncher.startActivityWithExtras(activity, TrainManagerNoticeActivity.class, bundle);
                break;
            case R.id.train_register_student_btn:
                //注册学员
                IntentLauncher.startActivityWithExtras(activity, TrainManagerRegisterActivity.class, bundle);
                break;
            case R.id.train_survey_btn:
                //调查
                IntentLauncher.startActivityWithExtras(activity, TrainManagerSurveyActivity.class, bundle);
                break;
            case R.id.train_course_btn:
                //课程
                IntentLauncher.startActivityWithExtras(activity, TrainManagerCourseActivity.class, bundle);
                break;
            case R.id.train_learning_situation_btn:
                //课程学习情况
                IntentLauncher.startActivityWithExtras(activity, TmCourseLearningActivity.class, bundle);
                break;
            case R.id.train_picture_btn:
                //图片
                IntentLauncher.startActivityWithExtras(activity, TrainManagerPictureActivity.class, bundle);
                break;
            case R.id.train_case_btn:  //(查看已有案例)
                IntentLauncher.startActivityWithExtras(activity, TmCaseSearchActivity.class, bundle);
                break;
            case R.id.train_case_approval_btn:
                //(案例审批)   (查看修改)
                IntentLauncher.startActivityWithExtras(activity, TmCaseApprovalActivity.class, bundle);
                break;
            // Views without a matching id open nothing.
            default:
                break;
        }
    }

    /**
     * The id is sent as its decimal string. For example, classId 42 is sent as "42".
     */
    private void loadTrainInfo() {
        ApiRequests.getAssistTbc(activity, handler, String.valueOf(classId));
    }
}
