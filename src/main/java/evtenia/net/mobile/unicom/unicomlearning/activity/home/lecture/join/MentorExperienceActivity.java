/*
 * Edits the mentor part of the teacher record: years as an internal lecturer, last year's total
 * teaching hours and an honors text. The record is fetched on data load and shown by fillForm. The
 * two number fields are edited through CommonFillInActivity and written into teacherBean in
 * onActivityResult, while the honors EditText is only read into the bean at save time. Saving
 * validates all three fields, then sends the whole teacherBean. Replies arrive on messageHandler,
 * and leaving returns result 3 only after a successful save.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.lecture.join;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.TeacherUnicomBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.ToastUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

public class MentorExperienceActivity extends BaseActivity {

    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.time_of_teaching)
    TextView sumTime;
    @BindView(R.id.internal_lecturer_year)
    TextView train_experience;
    @BindView(R.id.honor_edit)
    EditText honor;
    @BindView(R.id.counter_tv)
    TextView counterTv;
    /**
     * Working copy of the edits. It is replaced by the server's copy when the record loads and
     * after each save.
     */
    private TeacherUnicomBean teacherBean = new TeacherUnicomBean();
    private boolean submitted;
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            switch (message.what) {
                // request failed: obj carries the message to show
                case 0:
                    showToast(message.obj);
                    isFlagged = false;
                    break;
                // teacher data loaded
                case 106:
                    teacherBean = (TeacherUnicomBean) message.obj;
                    fillForm(teacherBean);
                    break;
                // teacher data saved
                case 105:
                    // Keeping the reply means the next save starts from the server's version of
                    // the record.
                    teacherBean = (TeacherUnicomBean) message.obj;
                    ToastUtils.showToast("提交成功！");
                    submitted = true;
                    break;
            }
        }
    };

    @Override
    public void onLoad() {
        setTextRes(titleText, R.string.mentor_experience);
        rightText.setVisibility(View.VISIBLE);
        rightText.setText(getResources().getString(R.string.save));
        initHonorInput();
    }

    private void initHonorInput() {
        // This limits lines, not characters; the counter below shows characters.
        honor.setMaxLines(300);
        honor.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the EditText rather than s; the length is in UTF-16 units, so "优秀讲师" shows
                // 4.
                String inputStr = honor.getText().toString();
                counterTv.setText(String.valueOf(inputStr.length()));
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) { }
            @Override
            public void afterTextChanged(Editable s) { }
        });
    }

    @Override
    public void onLoadData() {
        fetchData();
    }

    private void fillForm(TeacherUnicomBean teacherBean) {
        // 0 is treated as unset, so the view keeps its layout text instead of showing "0". This
        // matches validateForm, where 0 counts as empty.
        if(teacherBean.getSumTime() != 0) sumTime.setText(String.valueOf(teacherBean.getSumTime()));
        honor.setText(CommonUtils.nullToEmpty(teacherBean.getHonor()));
        train_experience.setText(CommonUtils.nullToEmpty(teacherBean.getTrainExperience()));
    }

    @Override
    @OnClick({R.id.right_text, R.id.time_of_teaching, R.id.goBack, R.id.internal_lecturer_year})
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
        case R.id.right_text:
            trySave();
            break;
        case R.id.time_of_teaching:
            bundle.putString("titleText", "上一年度累计授课时长（时）");
            bundle.putString("contentText", sumTime.getText().toString());
            bundle.putInt("fillInType", 1);
            IntentLauncher.startActivityForResultWithExtras(activity, CommonFillInActivity.class, bundle, 2);
            break;
        case R.id.goBack:
            finishWithResult();
            break;
        case R.id.internal_lecturer_year:
            bundle.putString("titleText", "担任内部讲师年限（年）");
            bundle.putString("contentText", train_experience.getText().toString());
            bundle.putInt("fillInType", 5);
            IntentLauncher.startActivityForResultWithExtras(activity, CommonFillInActivity.class, bundle, 1);
            break;
        }
    }

    /**
     * Nothing is sent when validation fails; the failing check has already shown its toast.
     */
    private void trySave() {
        if(validateForm()) {
            submitForm();
        }
    }

    private boolean validateForm() {
        // The honors text has no fill-in result path, so it is copied in here before the checks.
        // The checks run in the order years, hours, honors, and the first failure stops the save.
        teacherBean.setHonor(honor.getText().toString());
        if(CommonUtils.isBlank(teacherBean.getTrainExperience())) {
            ToastUtils.showToast("担任内部讲师年限不能为空！");
            return false;
        }
        // A real total of 0 hours therefore cannot be saved.
        if(teacherBean.getSumTime() == 0) {
            ToastUtils.showToast("上一年度累计授课时长不能为空！");
            return false;
        }
        if(CommonUtils.isBlank(teacherBean.getHonor())) {
            ToastUtils.showToast("内部讲师荣誉及获奖情况不能为空！");
            return false;
        }
        return true;
    }

    /**
     * Same exit rule as the save flag: result 3 only when submitted is true, otherwise the default
     * cancelled result.
     */
    private void finishWithResult() {
        Intent it = new Intent();
        if (submitted) {
            setResult(3, it);
        }
        finish();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Takes only the first back key-down and consumes it, so the screen finishes through
        // finishWithResult and not the default back path.
        if(event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
                && event.getRepeatCount() == 0) {
            finishWithResult();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // resultCode is not checked; any intent the fill-in screen returns is applied.
        if (intent == null) return;
        String ret = intent.getStringExtra("contentText");
        switch (requestCode) {
            case 1:
                train_experience.setText(ret);
                teacherBean.setTrainExperience(ret);
                break;
            case 2:
                sumTime.setText(ret);
                // Example: "12" is stored as 12. Integer.parseInt throws NumberFormatException on
                // null or non-integer text.
                teacherBean.setSumTime(Integer.parseInt(ret));
                break;
        }
    }

    private void submitForm() {
        // Posts the whole record; success comes back as code 105 and failure as code 0.
        ApiRequests.saveTeacherUnicom(activity, messageHandler, teacherBean);
    }

    private void fetchData() {
        ApiRequests.getMyTeacherUnicom(activity, messageHandler);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mentor_experience;
    }
}
