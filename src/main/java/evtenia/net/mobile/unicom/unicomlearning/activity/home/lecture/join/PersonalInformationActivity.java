/*
 * Shows and edits the current user's lecturer profile as a form backed by one shared
 * TeacherUnicomBean. Loading sends two ApiRequests calls, one for the teacher record and one for
 * the category tree, and both replies come back as Messages on messageHandler, which fills the
 * form or keeps the tree JSON. Tapping a field opens CommonFillInActivity with a per-field request
 * code, a date picker, an education picker or the category screen. Each returned value updates
 * both the TextView and the bean. Saving posts the bean, and a successful save makes the exit path
 * return result code 3 with the teacher id.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.lecture.join;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.IdRes;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.SinglePicker;

import java.util.ArrayList;
import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.courseware.course.CourseCategoryActivity;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.LocalDateBean;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.LocalEducationalBean;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.TeacherUnicomBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.DateUtils2;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.ToastUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.WebContentHelper;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

public class PersonalInformationActivity extends BaseActivity {
    /**
     * Starts from the "teacherId" extra, which is 0 when absent, and is replaced by the id of the
     * bean returned from a successful save. It is handed back to the caller in finishWithResult.
     */
    private int teacherId;

    @BindView(R.id.lecturer_level)
    TextView lecturerLevel;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.nation)
    TextView nation;
    @BindView(R.id.male)
    RadioButton male;
    @BindView(R.id.famale)
    RadioButton famale;
    @BindView(R.id.date_of_birth)
    TextView dateOfBirth;
    @BindView(R.id.phone_num)
    TextView phoneNum;
    @BindView(R.id.graduate_institutions)
    TextView graduateInstitutions;
    @BindView(R.id.education)
    TextView education;
    @BindView(R.id.duties)
    TextView duties;
    @BindView(R.id.time_to_work)
    TextView timeToWork;
    @BindView(R.id.cost)
    TextView cost;
    @BindView(R.id.email)
    TextView email;
    @BindView(R.id.profession)
    TextView profession;
    @BindView(R.id.work_unit)
    TextView workUnit;
    @BindView(R.id.rank_start_date)
    TextView rankStartDate;
    @BindView(R.id.rank_end_date)
    TextView rankEndDate;
    @BindView(R.id.lecturer_coding)
    TextView lecturerCoding;
    @BindView(R.id.sex_radio_group)
    RadioGroup sexRadioGroup;
    /**
     * The single bean every handler edits. It starts empty so setters work before the load reply
     * arrives. Message 106 or 105 replaces it wholesale, so edits made to the old instance before
     * the load reply are dropped, although fillForm then rewrites the visible fields.
     */
    private TeacherUnicomBean teacher = new TeacherUnicomBean();
    /**
     * Empty until message 100 arrives. While it is empty, tapping the lecturer level re-requests
     * the tree instead of opening the category screen.
     */
    private String categoryJson = "";
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the activity, the main
     * thread here, so handleMessage may touch views directly.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // request failed
                case 0:
                    showToast(msg.obj);
                    isFlagged = false;
                    break;
                // category tree as JSON
                case 100:
                    categoryJson = (String) msg.obj;
                    break;
                // teacher information saved
                case 105:
                    // Adopting the server's copy gives teacherId the saved record's id, which
                    // finishWithResult reports to the caller.
                    teacher = (TeacherUnicomBean) msg.obj;
                    teacherId = teacher.getId();
                    ToastUtils.show("提交成功！");
                    submitted = true;
                    break;
                // teacher information loaded
                case 106:
                    teacher = (TeacherUnicomBean) msg.obj;
                    // Repaints every field from the freshly loaded bean.
                    fillForm(teacher);
                    break;
            }
        }
    };
    /**
     * False until a save succeeds and never reset afterwards. It decides whether finishWithResult
     * sets a result at all.
     */
    private boolean submitted;

    @Override
    public void onLoadData() {
        // The two requests are independent and their replies may arrive in either order; each
        // message case touches different state.
        loadTeacher();
        loadCategories();
    }

    @Override
    public void onLoad() {
        setTextRes(titleText, R.string.personal_information);
        Intent intent = getIntent();
        if (intent != null) {
            teacherId = intent.getIntExtra("teacherId", 0);
        }
        rightText.setVisibility(View.VISIBLE);
        rightText.setText(getResources().getString(R.string.save));
        // Writes the bean's sex constant whenever the checked button changes. Programmatic
        // setChecked in fillForm also fires it, re-setting the value the bean already holds.
        sexRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.famale:
                        teacher.setSex("FAMALE");
                        break;
                    case R.id.male:
                        teacher.setSex("MALE");
                        break;
                }
            }
        });
    }

    /**
     * Copies the bean into the views, passing strings through CommonUtils.nullToEmpty. Fields left
     * null or 0 on the bean keep their current view text only where guarded below.
     */
    private void fillForm(TeacherUnicomBean teacher) {
        name.setText(CommonUtils.nullToEmpty(teacher.getName()));
        nation.setText(CommonUtils.nullToEmpty(teacher.getNation()));
        phoneNum.setText(CommonUtils.nullToEmpty(teacher.getPhone()));
        graduateInstitutions.setText(CommonUtils.nullToEmpty(teacher.getGraduatedSchool()));
        duties.setText(CommonUtils.nullToEmpty(teacher.getJobTitle()));
        // String.valueOf always yields text, so an unset fee of 0 shows as "0" rather than blank.
        cost.setText(String.valueOf(teacher.getFee()));
        email.setText(CommonUtils.nullToEmpty(teacher.getEmail()));
        profession.setText(CommonUtils.nullToEmpty(teacher.getProfessional()));
        workUnit.setText(CommonUtils.nullToEmpty(teacher.getWorkDept()));
        lecturerCoding.setText(CommonUtils.nullToEmpty(teacher.getTeacherCode()));
        education.setText(WebContentHelper.getDegreeName(teacher.getEducation()));
        // With no category the lecturer level label keeps whatever text it had.
        if (teacher.getCategory() != null) {
            lecturerLevel.setText(teacher.getCategory().getName());
        }
        // A null String in a switch throws NullPointerException, hence nullToEmpty first. A value
        // other than the two constants leaves both buttons as they were.
        switch (CommonUtils.nullToEmpty(teacher.getSex())) {
            case "MALE":
                male.setChecked(true);
                break;
            case "FAMALE":
                famale.setChecked(true);
                break;
        }
        try {
            // A timestamp of 0 means "not set" and leaves the field blank. Any formatting
            // exception is swallowed, so a bad value simply leaves that date unshown.
            if (teacher.getBirthday() != 0) {
                dateOfBirth.setText(DateUtils2.normalizeTime(teacher.getBirthday(), "yyyy-MM-dd"));
            }
            if (teacher.getJoinWorkDate() != 0) {
                timeToWork.setText(DateUtils2.normalizeTime(teacher.getJoinWorkDate(), "yyyy-MM-dd"));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Opens a year-month-day picker for the birth date. It is limited to the span from the same
     * month and day a hundred years ago up to today and preselected from the date currently
     * displayed.
     */
    private void showBirthdayPicker() {
        DatePicker picker = new DatePicker(this);
        int[] dateNow = DateUtils2.currentDateTimeParts();
        // currentDateTimeParts is read as year, month, day in indexes 0, 1 and 2. Subtracting 100
        // from the year gives the earliest selectable date.
        picker.setRangeStart(dateNow[0] - 100, dateNow[1], dateNow[2]);
        picker.setRangeEnd(dateNow[0], dateNow[1], dateNow[2]);
        if (!CommonUtils.isEmpty(dateOfBirth.getText().toString())) {
            // The displayed text is split on "-" back into year, month and day. It is the same
            // "yyyy-MM-dd" form fillForm and the pick listener write.
            LocalDateBean localDateBean = DateUtils2.parseYearMonthDay(dateOfBirth.getText().toString(), "-");
            try {
                picker.setSelectedItem(localDateBean.getYear(), localDateBean.getMonth(), localDateBean.getDay());
            } catch (Exception e) {
                // Falls back to a fixed preset date when the displayed text cannot be turned into
                // a valid selection.
                picker.setSelectedItem(2017, 9, 3);
            }
        } else {
            picker.setSelectedItem(2017, 9, 3);
        }
        picker.setTitleText("选择出生年月");
        picker.setSubmitImage(R.mipmap.picker_dialog_submit);
        picker.setCancelImage(R.mipmap.picker_dialog_cancel);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                try {
                    // The three picked strings are joined as "yyyy-MM-dd" and parsed to epoch
                    // millis. The bean and the label change only if parsing succeeds, since both
                    // lines sit inside the try.
                    long time = DateUtils2.parseToMillis(year + "-" + month + "-" + day, "yyyy-MM-dd");
                    teacher.setBirthday(time);
                    dateOfBirth.setText(year + "-" + month + "-" + day);
                } catch (Exception e) {

                }
            }
        });
        picker.show();
    }

    /**
     * Same flow as showBirthdayPicker, but it reads and writes the join-work date and its label.
     */
    private void showWorkDatePicker() {
        DatePicker picker = new DatePicker(this);
        int[] dateNow = DateUtils2.currentDateTimeParts();
        picker.setRangeStart(dateNow[0] - 100, dateNow[1], dateNow[2]);
        picker.setRangeEnd(dateNow[0], dateNow[1], dateNow[2]);
        if (!CommonUtils.isEmpty(timeToWork.getText().toString())) {
            LocalDateBean localDateBean = DateUtils2.parseYearMonthDay(timeToWork.getText().toString(), "-");
            try {
                picker.setSelectedItem(localDateBean.getYear(), localDateBean.getMonth(), localDateBean.getDay());
            } catch (Exception e) {
                picker.setSelectedItem(2017, 9, 3);
            }
        } else {
            picker.setSelectedItem(2017, 9, 3);
        }
        picker.setTitleText("选择参加工作时间");
        picker.setSubmitImage(R.mipmap.picker_dialog_submit);
        picker.setCancelImage(R.mipmap.picker_dialog_cancel);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                try {
                    long time = DateUtils2.parseToMillis(year + "-" + month + "-" + day, "yyyy-MM-dd");
                    teacher.setJoinWorkDate(time);
                    timeToWork.setText(year + "-" + month + "-" + day);
                } catch (Exception e) {

                }
            }
        });
        picker.show();
    }

    /**
     * One handler for every bound view. The male and famale ids have no case here, so those taps
     * do nothing in this method and sex is recorded by the RadioGroup listener instead.
     */
    @OnClick({
            R.id.goBack,
            R.id.right_text,
            R.id.lecturer_level,
            R.id.name,
            R.id.nation,
            R.id.male,
            R.id.famale,
            R.id.phone_num,
            R.id.date_of_birth,
            R.id.time_to_work,
            R.id.cost,
            R.id.graduate_institutions,
            R.id.education,
            R.id.duties,
            R.id.email,
            R.id.profession,
            R.id.work_unit,
            R.id.lecturer_coding
    })
    @Override
    public void onClick(View v) {
        // A fresh Bundle per tap carries titleText, the current bean value as contentText and
        // sometimes fillInType. The request code passed with it is what onActivityResult uses to
        // pick the field to update.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.goBack:
                finishWithResult();
                break;
            case R.id.lecturer_level:
                // The category screen needs the tree JSON. Before it has arrived, a tap only
                // re-requests it, and the user must tap again once message 100 has stored it.
                if (CommonUtils.isEmpty(categoryJson)) {
                    loadCategories();
                } else {
                    bundle.putString("categoryJson", categoryJson);
                    IntentLauncher.startActivityForResultWithExtras(activity, CourseCategoryActivity.class, bundle, 101);
                }
                break;
            case R.id.name:
                bundle.putString("titleText", "姓名");
                bundle.putString("contentText", teacher.getName());
                IntentLauncher.startActivityForResultWithExtras(activity, CommonFillInActivity.class, bundle, 1);
                break;
            case R.id.nation:
                bundle.putString("titleText", "民族");
                bundle.putString("contentText", teacher.getNation());
                IntentLauncher.startActivityForResultWithExtras(activity, CommonFillInActivity.class, bundle, 2);
                break;
            case R.id.date_of_birth:
                showBirthdayPicker();
                break;
            case R.id.time_to_work:
                showWorkDatePicker();
                break;
            case R.id.phone_num:
                bundle.putString("titleText", "手机号码");
                // fillInType is set only for phone, email and cost (2, 3 and 1); other fields omit
                // it.
                bundle.putInt("fillInType", 2);
                bundle.putString("contentText", teacher.getPhone());
                IntentLauncher.startActivityForResultWithExtras(activity, CommonFillInActivity.class, bundle, 3);
                break;
            case R.id.graduate_institutions:
                bundle.putString("titleText", "毕业院校");
                bundle.putString("contentText", teacher.getGraduatedSchool());
                IntentLauncher.startActivityForResultWithExtras(activity, CommonFillInActivity.class, bundle, 5);
                break;
            case R.id.email:
                bundle.putString("titleText", "邮箱");
                bundle.putInt("fillInType", 3);
                bundle.putString("contentText", teacher.getEmail());
                IntentLauncher.startActivityForResultWithExtras(activity, CommonFillInActivity.class, bundle, 10);
                break;
            case R.id.profession:
                bundle.putString("titleText", "专业");
                bundle.putString("contentText", teacher.getProfessional());
                IntentLauncher.startActivityForResultWithExtras(activity, CommonFillInActivity.class, bundle, 11);
                break;
            case R.id.duties:
                bundle.putString("titleText", "职务");
                bundle.putString("contentText", teacher.getJobTitle());
                IntentLauncher.startActivityForResultWithExtras(activity, CommonFillInActivity.class, bundle, 6);
                break;
            case R.id.work_unit:
                bundle.putString("titleText", "工作单位");
                bundle.putString("contentText", teacher.getWorkDept());
                IntentLauncher.startActivityForResultWithExtras(activity, CommonFillInActivity.class, bundle, 12);
                break;
            case R.id.cost:
                bundle.putString("titleText", "费用");
                bundle.putInt("fillInType", 1);
                // The int fee travels as text and is parsed back with Integer.valueOf in result
                // case 8.
                bundle.putString("contentText", String.valueOf(teacher.getFee()));
                IntentLauncher.startActivityForResultWithExtras(activity, CommonFillInActivity.class, bundle, 8);
                break;
            case R.id.right_text:
                // Sends the bean exactly as edited, with no local checks. The outcome returns as
                // message 105 or 0.
                saveTeacher();
                break;
            case R.id.lecturer_coding:
                bundle.putString("titleText", "讲师编码");
                bundle.putString("contentText", teacher.getTeacherCode());
                IntentLauncher.startActivityForResultWithExtras(activity, CommonFillInActivity.class, bundle, 13);
                break;
            case R.id.education:
                showEducationPicker();
                break;
        }
    }

    private void showEducationPicker() {
        List<LocalEducationalBean> educationalBeans = new ArrayList<>();
        educationalBeans.add(new LocalEducationalBean("I", "专科"));
        educationalBeans.add(new LocalEducationalBean("II", "本科"));
        educationalBeans.add(new LocalEducationalBean("III", "硕士"));
        educationalBeans.add(new LocalEducationalBean("IV", "博士"));
        educationalBeans.add(new LocalEducationalBean("V", "其他"));
        SinglePicker<LocalEducationalBean> picker = new SinglePicker<LocalEducationalBean>(this, educationalBeans);
        picker.setCycleDisable(false);
        // Preselects by mapping the displayed name back to a list position. Any unrecognised label
        // selects the first entry.
        picker.setSelectedIndex(getEducationIndex(education.getText().toString()));
        picker.setCanceledOnTouchOutside(true);
        picker.setTitleText("学历");
        picker.setSubmitImage(R.mipmap.picker_dialog_submit);
        picker.setCancelImage(R.mipmap.picker_dialog_cancel);
        picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<LocalEducationalBean>() {
            @Override
            public void onItemPicked(int position, LocalEducationalBean item) {
                education.setText(item.getValue());
                teacher.setEducation(item.getKey());
            }
        });
        picker.show();
    }

    /**
     * Sets result code 3 only after a successful save. Otherwise setResult is never called, so the
     * caller receives the platform default RESULT_CANCELED.
     */
    private void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("teacherId", teacherId);
        if (submitted) {
            setResult(3, intent);
        }
        finish();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Acts only on the first ACTION_DOWN of the back key (repeat count 0), so holding the key
        // does not call finish repeatedly. Returning true consumes the event, so the default back
        // handling does not run as well.
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN) && (event.getRepeatCount() == 0)) {
            finishWithResult();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the child returns no Intent nothing changes. resultCode is never checked, so any
        // returned Intent is applied.
        if (data == null) {
            return;
        }
        // Read once for all fill-in request codes. The category case uses its own selectStr and
        // selectId extras instead.
        String returnedText = data.getStringExtra("contentText");
        switch (requestCode) {
            case 1:
                name.setText(returnedText);
                teacher.setName(returnedText);
                break;
            // A blank name becomes the "请选择" placeholder and a blank id ends the case with no
            // change. Otherwise the id is parsed to int and written into the existing category or
            // a new one, and the label shows the name.
            case 101:
                String selectStr = data.getStringExtra("selectStr");
                String selectId = data.getStringExtra("selectId");
                if (selectStr == null || "".equals(selectStr)) {
                    selectStr = "请选择";
                }
                if (selectId == null || "".equals(selectId)) {
                    selectId = "";
                    break;
                }
                if (teacher.getCategory() != null) {
                    teacher.getCategory().setId(Integer.parseInt(selectId));
                    teacher.getCategory().setName(selectStr);
                    lecturerLevel.setText(teacher.getCategory().getName());
                } else {
                    TeacherUnicomBean.CategoryBean category = new TeacherUnicomBean.CategoryBean();
                    category.setId(Integer.parseInt(selectId));
                    category.setName(selectStr);
                    teacher.setCategory(category);
                }
                lecturerLevel.setText(selectStr);
                break;
            case 2:
                nation.setText(returnedText);
                teacher.setNation(returnedText);
                break;
            case 3:
                phoneNum.setText(returnedText);
                teacher.setPhone(returnedText);
                break;
            case 5:
                graduateInstitutions.setText(returnedText);
                teacher.setGraduatedSchool(returnedText);
                break;
            case 4:
                education.setText(returnedText);
                teacher.setEducation(returnedText);
                break;
            case 6:
                duties.setText(returnedText);
                teacher.setJobTitle(returnedText);
                break;
            case 7:
                lecturerLevel.setText(returnedText);
                break;
            case 8:
                // Non-numeric text throws NumberFormatException, which is caught, leaving both the
                // fee and the label unchanged. For example "120" sets the fee to 120 and shows
                // "120".
                try {
                    teacher.setFee(Integer.valueOf(returnedText));
                    cost.setText(returnedText);
                } catch (NumberFormatException e) {
                }
                break;
            case 9:
                timeToWork.setText(returnedText);
                teacher.setJoinWorkDate(1212L);
                break;
            case 10:
                email.setText(returnedText);
                teacher.setEmail(returnedText);
                break;
            case 11:
                profession.setText(returnedText);
                teacher.setProfessional(returnedText);
                break;
            case 12:
                workUnit.setText(returnedText);
                teacher.setWorkDept(returnedText);
                break;
            case 13:
                lecturerCoding.setText(returnedText);
                teacher.setTeacherCode(returnedText);
                break;
        }
    }

    private void saveTeacher() {
        ApiRequests.saveTeacherUnicom(activity, messageHandler, teacher);
    }

    private void loadTeacher() {
        // The reply arrives as message 106, which replaces the bean and fills the form, or as 0 on
        // failure.
        ApiRequests.getMyTeacherUnicom(activity, messageHandler);
    }

    private void loadCategories() {
        // The "teacher" argument selects which category tree is fetched. The reply is stored as
        // JSON by message 100.
        ApiRequests.getCategoryTree(activity, messageHandler, "teacher");
    }

    /**
     * Reverses showEducationPicker's list order, so the names and positions here must stay in step
     * with that list. An empty, null or unknown label gives 0.
     */
    private int getEducationIndex(String font) {
        int index = 0;
        switch (CommonUtils.nullToEmpty(font)) {
            case "专科":
                index = 0;
                break;
            case "本科":
                index = 1;
                break;
            case "硕士":
                index = 2;
                break;
            case "博士":
                index = 3;
                break;
            case "其他":
                index = 4;
                break;
        }
        return index;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_information;
    }
}
