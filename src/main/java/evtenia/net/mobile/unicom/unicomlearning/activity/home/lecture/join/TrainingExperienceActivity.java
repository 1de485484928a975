/*
 * Lets a teacher add or edit one work-experience entry in their profile. initViews reads teacherId
 * and workingExperienceId from the launching intent, loadData fetches the whole teacher profile,
 * and the handler fills the form when reply 106 arrives. Text fields are edited in
 * CommonFillInActivity and come back through onActivityResult, while the two date pickers write
 * millis into workExperience. Saving merges the edited entry into the shared teacher object and
 * submits the whole profile, and reply 105 marks it saved. Leaving by back key or goBack returns
 * result code 3 with teacherId only after a successful save.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.lecture.join;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DoublePicker;
import cn.qqtheme.framework.picker.LinkagePicker;

import java.util.ArrayList;
import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.TeacherUnicomBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.DateUtils2;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.ToastUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

/**
 * Training and other related work experience
 *
 */
public class TrainingExperienceActivity extends BaseActivity {

    /**
     * Set only by reply 105; finishWithResult reports result code 3 only when this is true.
     */
    private boolean saved;
    /**
     * Whole profile, replaced by each load or save reply; saveWorkExperience changes it in place
     * and then sends all of it.
     */
    private TeacherUnicomBean teacher = new TeacherUnicomBean();
    /**
     * Working copy the form edits: a fresh bean for a new entry, the matching list entry after
     * showWorkExperience, or the list's last entry after the first save of a new one.
     */
    private TeacherUnicomBean.WorkExperienceBean workExperience = new TeacherUnicomBean.WorkExperienceBean();
    private int teacherId;
    /**
     * 0 means the form is creating an entry; any other value selects the existing entry with that
     * id.
     */
    private int workingExperienceId;

    /**
     * API replies arrive here by message code; each case replaces or updates the shared fields
     * above.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Code 0 shows msg.obj as a toast and clears the base class's isFlagged flag.
                    TrainingExperienceActivity.this.showToast(msg.obj);
                    TrainingExperienceActivity.this.isFlagged = false;
                    break;
                case 106:
                    //load data of this teacher
                    teacher = (TeacherUnicomBean) msg.obj;
                    // Fills the form only if an entry's id matches workingExperienceId.
                    showWorkExperience(teacher);
                    break;
                case 105:
                    teacher = (TeacherUnicomBean) msg.obj;
                    // Refreshed from the reply, so finishWithResult returns an id even if the
                    // intent carried none.
                    teacherId = teacher.getId();
                    // A new entry is the saved record's last one; later saves go to that entry.
                    if (workingExperienceId == 0 && !teacher.getWorkExperience().isEmpty()) {
                        workExperience = teacher.getWorkExperience().get(teacher.getWorkExperience().size() - 1);
                        workingExperienceId = workExperience.getId();
                    }
                    ToastUtils.showToast("提交成功！");
                    saved = true;
                    break;
            }
        }
    };

    @BindView(R.id.start_date)
    TextView startDate;
    @BindView(R.id.end_date)
    TextView endDate;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.company_name)
    TextView companyName;
    @BindView(R.id.duties)
    TextView duties;
    @BindView(R.id.job_content)
    TextView jobContent;

    @Override
    public void initViews() {
        setTextRes(titleText, R.string.training_experience);
        Intent intent = getIntent();
        if (intent != null) {
            // Missing extras default to 0, which puts the screen in new-entry mode.
            teacherId = intent.getIntExtra("teacherId", 0);
            workingExperienceId = intent.getIntExtra("workingExperienceId", 0);
        }

        rightText.setVisibility(View.VISIBLE);
        rightText.setText(getResources().getString(R.string.save));
    }

    @Override
    public void loadData() {
        // The form stays empty until reply 106 hands the profile to showWorkExperience.
        loadTeacher();
    }

    /**
     * show information about history of working in company
     */
    private void showWorkExperience(TeacherUnicomBean teacher) {
        // Linear search by id; if nothing matches, neither the labels nor workExperience change.
        List<TeacherUnicomBean.WorkExperienceBean> workExperienceBeanList = teacher.getWorkExperience();
        for (TeacherUnicomBean.WorkExperienceBean workExperience : workExperienceBeanList) {
            if (workExperience.getId() == workingExperienceId) {
                // The list entry itself becomes the working copy, so later picker and fill-in
                // edits change the teacher's list directly.
                this.workExperience = workExperience;
                companyName.setText(CommonUtils.nullToEmpty(workExperience.getWorking_unit()));
                duties.setText(CommonUtils.nullToEmpty(workExperience.getPosition()));
                jobContent.setText(CommonUtils.nullToEmpty(workExperience.getTraincontent()));
                try {
                    // A stored date of 0 counts as unset and shows the "请选择" placeholder.
                    if (workExperience.getStart_date() != 0) {
                        startDate.setText(DateUtils2.normalizeTime(
                                workExperience.getStart_date(), "yyyy-MM"));
                    } else {
                        startDate.setText("请选择");
                    }

                    if (workExperience.getEnd_date() != 0) {
                        // An end date in the current month is shown as "至今", which is how the end
                        // picker's "至今" choice is stored.
                        if (DateUtils2.isSameMonth(workExperience.getEnd_date())) {
                            endDate.setText("至今");
                        } else {
                            endDate.setText(DateUtils2.normalizeTime(
                                    workExperience.getEnd_date(), "yyyy-MM"));
                        }
                    } else {
                        endDate.setText("请选择");
                    }
                } catch (Exception e) {
                }
                // Only the first entry with a matching id is used.
                break;
            }
        }
    }

    /**
     * 弹出开始日期选择器
     */
    private void pickStartDate() {
        // Columns hold 100 years from DateUtils2 and the month list; the current label is split on
        // "-" into year and month indices to preselect them.
        final List<String> years = DateUtils2.getYearsList(100);
        final List<String> months = DateUtils2.getMonthsList();
        DoublePicker startPicker = new DoublePicker(this, years, months);
        startPicker.setCycleDisable(true);
        if (!CommonUtils.isBlank(startDate.getText().toString())) {
            int[] indices = DateUtils2.splitToIndices(startDate.getText().toString(), years, months, "-");
            startPicker.setSelectedIndex(indices[0], indices[1]);
        } else {
            startPicker.setSelectedIndex(0, 0);
        }
        startPicker.setContentPadding(0, 10);
        startPicker.setSubmitImage(R.mipmap.picker_dialog_submit);
        startPicker.setCancelImage(R.mipmap.picker_dialog_cancel);
        startPicker.setOnPickListener(new DoublePicker.OnPickListener() {
            @Override
            public void onPicked(int year, int month) {
                long timeInMillis;
                try {
                    // Picked year and month are joined with a trailing "-0" and parsed with
                    // "yyyy-MM"; if parsing throws, the return leaves both the bean and the label
                    // unchanged.
                    timeInMillis = DateUtils2.parseToMillis(years.get(year) + "-" + months.get(month) + "-0", "yyyy-MM");
                    workExperience.setStart_date(timeInMillis);
                    startDate.setText(years.get(year) + "-" + months.get(month));
                } catch (Exception e) {
                    return;
                }
            }
        });

        startPicker.show();
    }

    private void pickEndDate() {
        final List<String> years = DateUtils2.getYearsList(100);
        // Prepending "至今" makes index 0 the open-ended choice and shifts every real year down by
        // one index.
        years.add(0, "至今");
        final List<String> months = DateUtils2.getMonthsList();
        final LinkagePicker.DataProvider options = new LinkagePicker.DataProvider() {
            @NonNull
            @Override
            public List<String> provideFirstData() {
                return years;
            }

            @NonNull
            @Override
            public List<String> provideSecondData(int index) {
                List<String> monthsList = new ArrayList<>();
                // The "至今" row gets "至今" as its only second-column value; every other year gets
                // the full month list.
                if (index == 0) {
                    monthsList.add("至今");
                } else {
                    monthsList.addAll(months);
                }
                return monthsList;
            }

            @Nullable
            @Override
            public List<String> provideThirdData(int firstIndex, int secondIndex) {
                return null;
            }

            @Override
            public boolean isOnlyTwo() {
                // Two columns only, so provideThirdData's null is not used as a third column.
                return true;
            }
        };

        LinkagePicker endPicker = new LinkagePicker(this, options);
        endPicker.setCanceledOnTouchOutside(true);
        // The "至今" label maps back to the first row.
        if (endDate.getText().toString().equals("至今")) {
            endPicker.setSelectedIndex(0, 0);
        } else if (!CommonUtils.isBlank(endDate.getText().toString())) {
            // The shifted years list is passed, so the indices line up with this picker's rows.
            int[] indices = DateUtils2.splitToIndices(endDate.getText().toString(), years, months, "-");
            endPicker.setSelectedIndex(indices[0], indices[1]);
        } else {
            endPicker.setSelectedIndex(0, 0);
        }
        endPicker.setSubmitImage(R.mipmap.picker_dialog_submit);
        endPicker.setCancelImage(R.mipmap.picker_dialog_cancel);
        endPicker.setOnStringPickListener(new LinkagePicker.OnStringPickListener() {
            @Override
            public void onPicked(final String year, String month, String day) {
                if (year.equals("至今")) {
                    endDate.setText("至今");
                    // Stores today's millis, which showWorkExperience turns back into the "至今"
                    // label through isSameMonth.
                    workExperience.setEnd_date(DateUtils2.currentDayMillis());
                } else {
                    long timeInMillis;
                    try {
                        // Same parse as the start picker; a parse exception returns before the
                        // bean or label is touched.
                        timeInMillis = DateUtils2.parseToMillis(year + "-" + month + "-0", "yyyy-MM");
                        workExperience.setEnd_date(timeInMillis);
                        endDate.setText(year + "-" + month);
                    } catch (Exception e) {
                        return;
                    }
                }
            }
        });

        endPicker.show();
    }

    /**
     * 将编辑的经历写入讲师信息后提交
     */
    private void saveWorkExperience() {
        //New work experience
        if (workingExperienceId == 0) {
            // A repeated save does not append the bean again when contains finds it already in the
            // list.
            if (!teacher.getWorkExperience().contains(workExperience)) {
                teacher.getWorkExperience().add(workExperience);
            }
        } else {
            // Editing mode copies the five form fields onto the list entry that has the edited id.
            List<TeacherUnicomBean.WorkExperienceBean> workExperienceBeanList = teacher.getWorkExperience();
            for (TeacherUnicomBean.WorkExperienceBean workingExperience : workExperienceBeanList) {
                if (workingExperience.getId() == workingExperienceId) {
                    workingExperience.setWorking_unit(workExperience.getWorking_unit());
                    workingExperience.setPosition(workExperience.getPosition());
                    workingExperience.setTraincontent(workExperience.getTraincontent());
                    workingExperience.setStart_date(workExperience.getStart_date());
                    workingExperience.setEnd_date(workExperience.getEnd_date());
                    break;
                }
            }
        }
        // The whole teacher object is sent; the reply comes back to the handler as code 105.
        submitExperience();
    }

    private void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("teacherId", teacherId);
        if (saved) {
            // Without a save, setResult is never called and the caller gets Android's default
            // cancelled result.
            setResult(3, intent);
        }
        finish();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the first back ACTION_DOWN with no repeat is handled; returning true consumes it so
        // the default back handling does not finish without a result.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN
                && event.getRepeatCount() == 0) {
            finishWithResult();
            return true;
        }

        return super.dispatchKeyEvent(event);
    }

    @Override
    @OnClick
    public void onClick(View view) {
        // Filled only by the three fill-in cases below.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.goBack:
                finishWithResult();
                break;

            case R.id.right_text:
                saveWorkExperience();
                break;

            case R.id.start_date:
                pickStartDate();
                break;

            case R.id.end_date:
                pickEndDate();
                break;

            case R.id.company_name:
                bundle.putString("titleText", "公司名称");
                bundle.putString("contentText", companyName.getText().toString());
                // Request codes 1, 2 and 3 tell onActivityResult which field (company, position or
                // content) the returned text belongs to.
                IntentLauncher.startActivityForResultWithExtras(activity, CommonFillInActivity.class, bundle, 1);
                break;
            case R.id.duties:
                bundle.putString("titleText", "职位");
                bundle.putString("contentText", duties.getText().toString());
                IntentLauncher.startActivityForResultWithExtras(activity, CommonFillInActivity.class, bundle, 2);
                break;
            case R.id.job_content:
                bundle.putString("titleText", "工作内容");
                bundle.putString("contentText", jobContent.getText().toString());
                IntentLauncher.startActivityForResultWithExtras(activity, CommonFillInActivity.class, bundle, 3);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a null intent is ignored; any non-null result is applied whatever the resultCode.
        if (data == null) {
            return;
        }

        // Holds the edited text for whichever of the three fields was opened.
        String location = data.getStringExtra("contentText");
        switch (requestCode) {
            case 1:
                companyName.setText(location);
                // The label and the bean are updated together so a later save sends what is shown.
                workExperience.setWorking_unit(location);
                break;

            case 2:
                duties.setText(location);
                workExperience.setPosition(location);
                break;

            case 3:
                jobContent.setText(location);
                workExperience.setTraincontent(location);
                break;
            default:
                break;
        }

    }

    /**
     * submit training and other work experience
     */
    private void submitExperience() {
        // Posts the reply to handler; on success it arrives as code 105.
        ApiRequests.saveTeacherUnicom(activity, handler, teacher);
    }

    private void loadTeacher() {
        // The loaded profile comes back to handler as code 106.
        ApiRequests.getMyTeacherUnicom(activity, handler);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_training_experience;
    }

}
