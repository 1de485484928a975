/*
 * Edits one training course inside the teacher record. On load it fetches the whole record and
 * shows the course whose id came in the intent extra "mainCourseId". Tapping a field opens
 * CommonFillInActivity, and the returned text is written both to the view and to courseBean.
 * Saving updates the matching list entry, or appends courseBean for a new course, then sends the
 * whole teacherBean back. Every server reply arrives on messageHandler, and leaving returns result
 * 3 only if some save succeeded.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.lecture.join;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.TeacherUnicomBean;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.TeacherUnicomBean.TrainingCourseBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.ToastUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

public class MainCoursesActivity extends BaseActivity {

    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.course_name)
    TextView courseName;
    @BindView(R.id.course_length)
    TextView courseLength;
    @BindView(R.id.teaching_object)
    TextView teachingObject;
    @BindView(R.id.introduction)
    TextView introduction;
    /**
     * Id of the course being edited; 0 means a new course, so saveCourse appends instead of
     * updating. After the first successful save of a new course it takes the id the server
     * assigned.
     */
    private int mainCourseId;
    private TeacherUnicomBean teacherBean = new TeacherUnicomBean();
    /**
     * Holds the edits. fillCourse points it at the list entry itself, but once a save reply
     * replaces teacherBean it may no longer belong to the current list, which is why saveCourse
     * copies its fields rather than relying on the shared reference.
     */
    private TrainingCourseBean courseBean = new TrainingCourseBean();
    /**
     * Set by any successful save; finishWithResult reads it to choose the result sent to the
     * caller.
     */
    private boolean submitted;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so these
     * cases can touch views directly. The codes 0, 105 and 106 are what ApiRequests posts back.
     */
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
                    fillCourse(teacherBean);
                    break;
                // teacher data saved
                case 105:
                    teacherBean = (TeacherUnicomBean) message.obj;
                    // A new course is the saved record's last entry; later saves go to that entry.
                    if (mainCourseId == 0 && !teacherBean.getTrainingCourse().isEmpty()) {
                        courseBean = teacherBean.getTrainingCourse().get(teacherBean.getTrainingCourse().size() - 1);
                        mainCourseId = courseBean.getId();
                    }
                    ToastUtils.showToast("提交成功！");
                    // Stays true for the rest of this screen's life, even if a later save fails.
                    submitted = true;
                    break;
            }
        }
    };

    @Override
    public void onLoad() {
        setTextRes(titleText, R.string.main_courses);
        rightText.setVisibility(View.VISIBLE);
        rightText.setText(getResources().getString(R.string.save));
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra gives 0, which puts the screen in new-course mode.
            mainCourseId = intent.getIntExtra("mainCourseId", 0);
        }
    }

    @Override
    public void onLoadData() {
        fetchCourse();
    }

    /**
     * Matches by id and stops at the first hit. With no match the views keep their layout text and
     * courseBean keeps the fresh empty bean, which is the new-course case.
     */
    private void fillCourse(TeacherUnicomBean teacherBean) {
        for(TrainingCourseBean courseBean : teacherBean.getTrainingCourse()) {
            if(courseBean.getId() == mainCourseId) {
                this.courseBean = courseBean;
                courseName.setText(CommonUtils.nullToEmpty(courseBean.getCourseName()));
                courseLength.setText(CommonUtils.nullToEmpty(courseBean.getDurtion()));
                teachingObject.setText(CommonUtils.nullToEmpty(courseBean.getObject()));
                introduction.setText(CommonUtils.nullToEmpty(courseBean.getDescription()));
                break;
            }
        }
    }

    @Override
    @OnClick({R.id.right_text, R.id.goBack, R.id.course_name, R.id.course_length, R.id.teaching_object, R.id.introduction})
    public void onClick(View v) {
        // A new bundle per click; it is only filled and sent for the four field cases.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
        case R.id.right_text:
            saveCourse();
            break;
        case R.id.goBack:
            finishWithResult();
            break;
        case R.id.course_name:
            bundle.putString("titleText", "课程名称");
            bundle.putString("contentText", courseName.getText().toString());
            // Request codes 1 to 4 pick the field that onActivityResult updates. Only course
            // length also passes fillInType 5.
            IntentLauncher.startActivityForResultWithExtras(activity, CommonFillInActivity.class, bundle, 1);
            break;
        case R.id.course_length:
            bundle.putString("titleText", "课程时长（时）");
            bundle.putString("contentText", courseLength.getText().toString());
            bundle.putInt("fillInType", 5);
            IntentLauncher.startActivityForResultWithExtras(activity, CommonFillInActivity.class, bundle, 2);
            break;
        case R.id.teaching_object:
            bundle.putString("titleText", "授课对象");
            bundle.putString("contentText", teachingObject.getText().toString());
            IntentLauncher.startActivityForResultWithExtras(activity, CommonFillInActivity.class, bundle, 3);
            break;
        case R.id.introduction:
            bundle.putString("titleText", "内容简介");
            bundle.putString("contentText", introduction.getText().toString());
            IntentLauncher.startActivityForResultWithExtras(activity, CommonFillInActivity.class, bundle, 4);
            break;
        }
    }

    /**
     * Example: if a first save of a new course fails, mainCourseId stays 0 and teacherBean is not
     * replaced, so tapping save again reaches the contains check below.
     */
    private void saveCourse() {
        if(mainCourseId != 0) {
            for(TrainingCourseBean courseBean : teacherBean.getTrainingCourse()) {
                if(courseBean.getId() == mainCourseId) {
                    courseBean.setDurtion(this.courseBean.getDurtion());
                    courseBean.setObject(this.courseBean.getObject());
                    courseBean.setDescription(this.courseBean.getDescription());
                    courseBean.setCourseName(this.courseBean.getCourseName());
                    break;
                }
            }
        } else if (!teacherBean.getTrainingCourse().contains(courseBean)) {
            teacherBean.getTrainingCourse().add(courseBean);
        }
        submitCourse();
    }

    /**
     * Without a submitted save no result is set, so the caller gets Android's default cancelled
     * result.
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
        // Only the first key-down of a back press is taken, so holding back does not repeat.
        // Returning true stops the default back handling from also finishing without a result.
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
        // resultCode is not checked; any returned intent is applied. A null intent leaves the
        // field unchanged.
        if (intent == null) return;
        String ret = intent.getStringExtra("contentText");
        switch (requestCode) {
            case 1:
                courseName.setText(ret);
                courseBean.setCourseName(ret);
                break;
            case 2:
                courseLength.setText(ret);
                courseBean.setDurtion((ret));
                break;
            case 3:
                teachingObject.setText(ret);
                courseBean.setObject(ret);
                break;
            case 4:
                introduction.setText(ret);
                courseBean.setDescription(ret);
                break;
        }
    }

    /**
     * Sends the whole teacher record, not just this course; the reply comes back as code 105 or 0.
     */
    private void submitCourse() {
        ApiRequests.saveTeacherUnicom(activity, messageHandler, teacherBean);
    }

    private void fetchCourse() {
        ApiRequests.getMyTeacherUnicom(activity, messageHandler);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_course;
    }
}
