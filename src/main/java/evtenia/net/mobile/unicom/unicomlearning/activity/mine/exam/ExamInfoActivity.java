/*
 * Shows the details of one user exam and gates entry to it behind optional public and private key
 * checks. onLoad reads the user exam id and origin from the launching intent, and onLoadData asks
 * the server for the exam details. Every server reply arrives on the shared handler, keyed by
 * message code. The loaded ExamInfoBean is kept in examInfo and drives both the display and the
 * enter button. Entry runs as a chain of requests: the public key check, then the private key
 * check, then the entry request, with the handler starting each next step; the last step opens the
 * exam page and closes this screen.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.mine.exam;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zzhoujay.richtext.util.StringUtil;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.exam.ExamInfoBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.ToastUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

/**
 * @Description 考试信息界面
 */
public class ExamInfoActivity extends BaseActivity {

    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.examCount)
    TextView examCount;
    @BindView(R.id.examSeq)
    TextView examSeq;
    @BindView(R.id.onfocusCount)
    TextView onfocusCount;
    @BindView(R.id.totalScore)
    TextView totalScore;
    @BindView(R.id.examTime)
    TextView examTime;
    @BindView(R.id.publicKey_edit)
    EditText publicKeyEdit;
    @BindView(R.id.publicKey_layout)
    LinearLayout publicKeyLayout;
    @BindView(R.id.privateKey_edit_text)
    EditText privateKeyEditText;
    @BindView(R.id.privateKey_layout)
    LinearLayout privateKeyLayout;
    @BindView(R.id.examDesc)
    TextView examDesc;
    @BindView(R.id.examTimeTitle)
    TextView examTimeTitle;

    /**
     * Null until the info reply (code 30) arrives; the enter button and the code-215 branch both
     * read its key flags, so entry can only proceed after it is loaded.
     */
    private ExamInfoBean examInfo;//考试信息对象

    /**
     * Falls back to 0 when the intent lacks the extra; sent as a string with every request and
     * forwarded to the exam page as examUceId.
     */
    private int uceId = 0; //用户考试id
    /**
     * Reassigned from the intent extra, which is null when the extra is absent; the code-32 branch
     * checks for that before forwarding it.
     */
    private String from = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exam_info;
    }

    @Override
    public void onLoad() {
        Intent intent = getIntent();
        if (null != intent) {
            uceId = intent.getIntExtra("uceId", 0);
            from = intent.getStringExtra("from");
        }
        setTextRes(titleText, R.string.exam_info_title);
    }

    /**
     * 显示考试信息
     *
     * @param examInfo 考试信息
     */
    private void showExamInfo(ExamInfoBean examInfo) {
        title.setText(CommonUtils.nullToEmpty(examInfo.getExamName()));
        // A count of 0 is shown as unlimited attempts instead of being formatted; any other count,
        // e.g. 3, goes through exam_info_examCount.
        if (examInfo.getExamCount() == 0) {
            examCount.setText("无限次");
        } else {
            examCount.setText(String.format(getResources().getString(R.string.exam_info_examCount),
                    String.valueOf(examInfo.getExamCount())));
        }
        examSeq.setText(String.format(getResources().getString(R.string.exam_info_examSeq),
                String.valueOf(examInfo.getExamSeq())));
        // Screen-switch limit: 0 means switching is not allowed, -1 means unlimited, and any other
        // value, say 2, is formatted through exam_info_onfocusCount.
        if (examInfo.getOnfocusCount() == 0) {
            onfocusCount.setText("不允许切屏");
        } else if (examInfo.getOnfocusCount() == -1) { //不限次数
            onfocusCount.setText("不限次数");
        } else {
            onfocusCount.setText(String.format(getResources().getString(R.string.exam_info_onfocusCount),
                    String.valueOf(examInfo.getOnfocusCount())));
        }
        // nullToEmpty keeps the string switch from throwing on a null code; a code other than KSSC
        // or KSSJ leaves both time views unchanged.
        switch (CommonUtils.nullToEmpty(examInfo.getEtmCode())) {
            case "KSSC": //考试时长
                examTimeTitle.setText("考试时长：");
                examTime.setText(String.format(getResources().getString(R.string.exam_info_examTime),
                        String.valueOf(examInfo.getExamTime())));
                break;
            case "KSSJ": //考试截止时间
                examTimeTitle.setText("考试截止时间：");
                examTime.setText(CommonUtils.formatDateTime(examInfo.getEnterEndTime()));
                break;
        }
        totalScore.setText(CommonUtils.nullToEmpty(examInfo.getTotalScore()) + "分");
        // Each key field is passed through StringUtil.isStrEmpty, and only a result equal to Y
        // shows its input row; the same test later decides which checks the enter button runs.
        if (StringUtil.isStrEmpty(examInfo.getPublicKey()).equals("Y")) {
            publicKeyLayout.setVisibility(View.VISIBLE);
        } else {
            publicKeyLayout.setVisibility(View.GONE);
        }

        if (StringUtil.isStrEmpty(examInfo.getPrivateKey()).equals("Y")) {
            privateKeyLayout.setVisibility(View.VISIBLE);
        } else {
            privateKeyLayout.setVisibility(View.GONE);
        }
        examDesc.setText(CommonUtils.nullToEmpty(examInfo.getExamDesc()));
    }

    @Override
    public void onLoadData() {
        requestExamInfo();
    }


    /**
     * 请求考试信息
     */
    private void requestExamInfo() {
        // The result comes back on handler: code 30 stores and shows the info, and code 0 toasts
        // the reply object.
        ApiRequests.getExamInfo(activity, handler, String.valueOf(uceId));
    }


    /**
     * Receives every server reply for this screen: 30 for the info load, 0 for errors, and 215,
     * 216 and 32 as the steps of the entry chain.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case 0:
                    showToast(msg.obj);
                    break;

                case 30: //考试信息查询
                    // Stored before display so the enter button and the code-215 branch can read
                    // the key flags.
                    examInfo = (ExamInfoBean) msg.obj;
                    showExamInfo(examInfo);
                    break;
                case 32:
                    //进入考试的uceID
                    Bundle bundle = new Bundle();
                    bundle.putInt("examUceId", uceId);
                    if (from != null) {
                        bundle.putString("from", from);
                    }
                    IntentLauncher.launchWithExtras(activity, ExamDetailWebActivity.class, bundle);
                    // Finishing removes this screen from the back stack, so backing out of the
                    // exam page does not return here.
                    finish();
                    break;
                // Public key accepted: if a private key is also required, it is sent next using
                // the text currently in its field; otherwise entry is requested at once.
                case 215: //验证公钥
                    if (StringUtil.isStrEmpty(examInfo.getPrivateKey()).equals("Y")) {
                        submitPrivateKey(privateKeyEditText.getText().toString().trim());
                    } else {
                        requestEnterExam();
                    }

                    break;
                case 216: //验证私钥
                    requestEnterExam();
                    break;

            }
        }

    };

    /**
     * 请求进入考试
     */
    private void requestEnterExam() {
        // Final step of the entry chain, reached directly from the button when no key is required,
        // or from the 215 and 216 branches after the key checks.
        ApiRequests.quitExam(activity, handler, String.valueOf(uceId));
    }

    /**
     * 提交公钥
     *
     * @param publicKey String 公钥
     */
    private void submitPublicKey(String publicKey) {
        ApiRequests.verifyJkCode(activity, handler, String.valueOf(uceId), publicKey);
    }

    /**
     * 提交私钥
     *
     * @param privateKey String 私钥
     */
    private void submitPrivateKey(String privateKey) {
        ApiRequests.verifyExamCode(activity, handler, String.valueOf(uceId), privateKey);
    }

    @Override
    @OnClick({R.id.goBack, R.id.enter_exam_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.goBack:
                finish();
                break;

            case R.id.enter_exam_btn:
                // If examInfo has not arrived yet, reading its key flags throws and the catch
                // below prints the trace, so the tap does nothing.
                try {
                    if (StringUtil.isStrEmpty(examInfo.getPrivateKey()).equals("Y")
                            || StringUtil.isStrEmpty(examInfo.getPublicKey()).equals("Y")) {
                        // Both blank-field checks run before any request is sent, so when both
                        // keys are required, an empty private field stops entry before the public
                        // key goes out.
                        if (StringUtil.isStrEmpty(examInfo.getPublicKey()).equals("Y")
                                && CommonUtils.isBlank(publicKeyEdit.getText().toString())) {
                            ToastUtils.showToast("请先输入公钥");
                            return;
                        }
                        if (StringUtil.isStrEmpty(examInfo.getPrivateKey()).equals("Y")
                                && CommonUtils.isBlank(privateKeyEditText.getText().toString())) {
                            ToastUtils.showToast("请先输入私钥");
                            return;
                        }
                        // The public key goes first when it is required, and the private key
                        // follows from the 215 branch; when only a private key is required, it is
                        // sent directly.
                        if (StringUtil.isStrEmpty(examInfo.getPublicKey()).equals("Y")) {
                            submitPublicKey(publicKeyEdit.getText().toString().trim());
                        } else {
                            submitPrivateKey(privateKeyEditText.getText().toString().trim());
                        }
                    } else {
                        requestEnterExam();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

}
