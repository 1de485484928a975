/*
 * Presents a menu of buttons for one training class, and each button launches a screen with the
 * class id as the string "tbcId". Buttons for gated screens also pass a permission flag and the
 * reason text, both read from the host TrainAssistantDetailActivity captured in onAttach. A QR
 * scan result is turned into a SignBean built from the scanned "key:value" pairs and sent as JSON
 * through ApiRequests.signIn. messageHandler shows an error message or a success toast.
 * setMyCaseVisible shows or hides the my-case tile.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;

import java.util.Arrays;
import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.TrainInformActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.TrainPictureActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.TrainScheduleActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.TrainShowCaseActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.TrainStudentsActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.TrainAssistantDetailActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.TrainCourseActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.TrainDateActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.TrainDiscussActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.TrainExamActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.TrainInfoActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.TrainLectureActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.TrainMyCaseActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.TrainResourceGroupActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.TrainSignActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.TrainSurveyActivity;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseFragment;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.SignBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.ToastUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.view.SquareRelativeLayout;

public class TrainAssistantInfoFragment extends BaseFragment {

    /**
     * Read from the "trainclassId" argument in init, or 0 when there are no arguments. It is sent
     * as "tbcId" and as the sign-in mobile class id.
     */
    private long trainClassId;
    /**
     * Set only when the host is a TrainAssistantDetailActivity. The gated branches of onClick and
     * the sign button read their flags from it.
     */
    private TrainAssistantDetailActivity detailActivity;

    /**
     * Bound by ButterKnife in onCreateView; setMyCaseVisible needs both views bound.
     */
    @BindView(R.id.train_my_case_lyt)
    SquareRelativeLayout trainMyCaseLyt;

    @BindView(R.id.train_mycase_space)
    Space trainMycaseSpace;

    /**
     * Keeps the host as the detail activity, so onClick can ask it whether each gated screen may
     * be used.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof TrainAssistantDetailActivity) {
            detailActivity = (TrainAssistantDetailActivity) activity;
        }
    }

    @Override
    public void init(View view) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            trainClassId = arguments.getLong("trainclassId", 0L);
        }
    }

    /**
     * Each of the 16 listed buttons has its own case in the switch below.
     */
    @OnClick({R.id.train_info_btn, R.id.train_student_btn,
            R.id.train_teacher_btn, R.id.train_schedule_btn,
            R.id.train_course_btn, R.id.train_exam_btn,
            R.id.train_assessment_btn, R.id.train_survey_btn,
            R.id.train_data_btn, R.id.train_picture_btn,
            R.id.train_notice_btn, R.id.train_discuss_btn,
            R.id.train_case_btn, R.id.train_my_case_btn,
            R.id.train_sign_btn, R.id.train_achievements_btn})

    @Override
    public void onClick(View v) {
        // A new bundle is built for each click. Every screen gets "tbcId", and each case adds its
        // own extras on top.
        Bundle bundle = new Bundle();
        bundle.putString("tbcId", String.valueOf(trainClassId));
        switch (v.getId()) {
            // The info, students, teachers, schedule, course, picture and notice screens get only
            // tbcId, with no gate.
            case R.id.train_info_btn:
                IntentLauncher.launchWithExtras(hostActivity, TrainInfoActivity.class, bundle);
                break;
            case R.id.train_student_btn:
                IntentLauncher.launchWithExtras(hostActivity, TrainStudentsActivity.class, bundle);
                break;
            case R.id.train_teacher_btn:
                IntentLauncher.launchWithExtras(hostActivity, TrainLectureActivity.class, bundle);
                break;
            case R.id.train_schedule_btn:
                IntentLauncher.launchWithExtras(hostActivity, TrainScheduleActivity.class, bundle);
                break;
            case R.id.train_course_btn:
                IntentLauncher.launchWithExtras(hostActivity, TrainCourseActivity.class, bundle);
                break;
            case R.id.train_exam_btn:
                // Gates differ by button. Exam, assessment and survey use canPlay. Data, case, my
                // case and achievements use canStartLearning. Discuss uses canContinueLearning. Each
                // gated screen also gets getCannotLearnReason.
                bundle.putBoolean("trainIsCanClick", detailActivity.canPlay());
                bundle.putString("trainCanLearnReason", detailActivity.getCannotLearnReason());
                IntentLauncher.launchWithExtras(hostActivity, TrainExamActivity.class, bundle);
                break;
            // Assessment and survey share TrainSurveyActivity and differ only by "type": "surveys"
            // for the survey button and "assess" otherwise.
            case R.id.train_assessment_btn:
            case R.id.train_survey_btn:
                bundle.putBoolean("trainIsCanClick", detailActivity.canPlay());
                bundle.putString("trainCanLearnReason", detailActivity.getCannotLearnReason());
                bundle.putString("type", v.getId() == R.id.train_survey_btn ? "surveys" : "assess");
                IntentLauncher.launchWithExtras(hostActivity, TrainSurveyActivity.class, bundle);
                break;
            case R.id.train_data_btn:
                bundle.putBoolean("trainIsCanClick", detailActivity.canStartLearning());
                bundle.putString("trainCanLearnReason", detailActivity.getCannotLearnReason());
                IntentLauncher.launchWithExtras(hostActivity, TrainDateActivity.class, bundle);
                break;
            case R.id.train_picture_btn:
                IntentLauncher.launchWithExtras(hostActivity, TrainPictureActivity.class, bundle);
                break;
            case R.id.train_notice_btn:
                IntentLauncher.launchWithExtras(hostActivity, TrainInformActivity.class, bundle);
                break;
            case R.id.train_discuss_btn:
                bundle.putBoolean("trainIsCanClick", detailActivity.canContinueLearning());
                bundle.putString("trainCanLearnReason", detailActivity.getCannotLearnReason());
                IntentLauncher.launchWithExtras(hostActivity, TrainDiscussActivity.class, bundle);
                break;
            case R.id.train_case_btn:
                bundle.putBoolean("trainIsCanClick", detailActivity.canStartLearning());
                bundle.putString("trainCanLearnReason", detailActivity.getCannotLearnReason());
                IntentLauncher.launchWithExtras(hostActivity, TrainShowCaseActivity.class, bundle);
                break;
            // The my-case screen opens under canStartLearning, while permission to add a case is a
            // separate flag taken from canContinueLearning.
            case R.id.train_my_case_btn:
                bundle.putBoolean("trainIsCanClick", detailActivity.canStartLearning());
                bundle.putString("trainCanLearnReason", detailActivity.getCannotLearnReason());
                bundle.putBoolean("isCanAddCase", detailActivity.canContinueLearning());
                IntentLauncher.launchWithExtras(hostActivity, TrainMyCaseActivity.class, bundle);
                break;
            // Sign-in gets only its own flag from isPlayableHere, with no reason text.
            case R.id.train_sign_btn:
                bundle.putBoolean("isCanSign", detailActivity.isPlayableHere());
                IntentLauncher.launchWithExtras(hostActivity, TrainSignActivity.class, bundle);
                break;
            case R.id.train_achievements_btn:
                bundle.putBoolean("trainIsCanClick", detailActivity.canStartLearning());
                bundle.putString("trainCanLearnReason", detailActivity.getCannotLearnReason());
                IntentLauncher.launchWithExtras(hostActivity, TrainResourceGroupActivity.class, bundle);
                break;
        }
    }

    /**
     * Acts only when three things hold: data is present, "from" is "QrCodeActivity" and the "url"
     * extra is non-null. Any other result is passed to super and otherwise ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            String from = data.getStringExtra("from");
            String qrCode = data.getStringExtra("url");
            if ("QrCodeActivity".equals(from)) {
                if (qrCode != null) {
                    // the scanned code holds "key:value" pairs separated by ';'
                    String[] items = qrCode.split(";");
                    List<String> result = Arrays.asList(items);
                    SignBean signBean = new SignBean();
                    // The mobile class id comes from this fragment's class id, not from the
                    // scanned text.
                    signBean.setMobileClassId(String.valueOf(trainClassId));
                    for (String s : result) {
                        // For "classid:12;signid:34" the bean gets classid "12" and signid "34".
                        // Keys other than classid, signid and createDate are ignored, as is a
                        // pair with no colon; the value is all text after the first colon.
                        List<String> keyVal = Arrays.asList(s.split(":", 2));
                        if (keyVal.size() < 2) {
                            continue;
                        }
                        // The switch always gets a non-null key, because a String switch needs
                        // one.
                        switch (CommonUtils.nullToEmpty(keyVal.get(0))) {
                            case "classid":
                                signBean.setClassid(keyVal.get(1));
                                break;
                            case "signid":
                                signBean.setSignid(keyVal.get(1));
                                break;
                            case "createDate":
                                signBean.setCreateDate(keyVal.get(1));
                                break;
                        }
                    }
                    // fastjson serializes the bean. The handler's what 159 case shows the success
                    // toast.
                    String json = JSON.toJSONString(signBean);
                    ApiRequests.signIn(hostActivity, messageHandler, json);
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The base class inflates this layout, so it must contain every id bound in this class.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_train_assistant_info;
    }

    /**
     * Nothing is fetched on load; the only request here is the sign-in started from
     * onActivityResult.
     */
    @Override
    public void onLoadData() {

    }

    /**
     * Handles sign-in replies. what 0 passes msg.obj to showMessage, what 159 shows a sign-in
     * success toast, and other codes are ignored.
     */
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    showMessage(msg.obj);
                    break;

                case 159:
                    ToastUtils.showToast("签到成功");
                    break;
            }
        }
    };


    /**
     * Swaps the my-case tile and the spacer so that exactly one of them is visible. true shows the
     * tile and hides the spacer, and false does the reverse. Call it only after onCreateView has
     * bound the views.
     */
    public void setMyCaseVisible(boolean visible) {
        if (visible) {
            trainMycaseSpace.setVisibility(View.GONE);
            trainMyCaseLyt.setVisibility(View.VISIBLE);
        } else {
            trainMycaseSpace.setVisibility(View.VISIBLE);
            trainMyCaseLyt.setVisibility(View.GONE);
        }

    }

}
