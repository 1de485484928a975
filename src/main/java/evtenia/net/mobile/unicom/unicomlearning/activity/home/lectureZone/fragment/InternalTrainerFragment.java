package evtenia.net.mobile.unicom.unicomlearning.activity.home.lectureZone.fragment;

import android.view.View;

import butterknife.BindView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseFragment;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.TeacherDetailsBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.view.CustomTextView;

/**
 * 内训师经历：担任内部讲师年限、上一年度累计授课时长、荣誉及获奖情况。数据由 MyLectureZoneActivity
 * 取到讲师详情后经 showTeacherDetails 送入。
 */
public class InternalTrainerFragment extends BaseFragment {

    @BindView(R.id.internal_lecturer_year)
    CustomTextView internalLecturerYear;
    @BindView(R.id.time_of_teaching)
    CustomTextView timeOfTeaching;
    @BindView(R.id.honor_edit)
    CustomTextView honorEdit;

    private TeacherDetailsBean teacherDetails;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_internal_trainer;
    }

    @Override
    protected void initViews(View view) {
        if (teacherDetails != null) {
            showTeacherDetails(teacherDetails);
        }
    }

    @Override
    public void onClick(View v) {
    }

    public void showTeacherDetails(TeacherDetailsBean details) {
        teacherDetails = details;
        if (internalLecturerYear == null) {
            return;
        }
        internalLecturerYear.setText(CommonUtils.nullToEmpty(details.getTrainExperience()));
        timeOfTeaching.setText(String.valueOf(details.getSumTime()));
        honorEdit.setText(CommonUtils.nullToEmpty(details.getHonor()));
    }
}
