/*
 * Lists a teacher's work or training experience, each row showing the working unit, the position,
 * the training content and the period.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.lectureZone.adapter;

import android.content.Context;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.TeacherDetailsBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.DateUtils;
import evtenia.net.mobile.unicom.unicomlearning.view.CustomTextView;

public class LectureZoneTrainAdapter extends ListBaseAdapter<TeacherDetailsBean.WorkExperienceBean> {


    public LectureZoneTrainAdapter(Context context) {
        super(context);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onBindItem(SuperViewHolder holder, final int position) {
        final TeacherDetailsBean.WorkExperienceBean item = dataList.get(position);
        CustomTextView content_name=(CustomTextView) holder.getView(R.id.course_content_name);
        CustomTextView course_start_time=(CustomTextView) holder.getView(R.id.course_start_time);
        CustomTextView position_name=(CustomTextView) holder.getView(R.id.position);
        CustomTextView content=(CustomTextView) holder.getView(R.id.content);
        // The period is both dates formatted by DateUtils.formatDay and joined with "至"; the other
        // three fields are set as returned, so all four views are rewritten on every bind.
        course_start_time.setText(DateUtils.formatDay(item.getStart_date())+"至"+DateUtils.formatDay(item.getEnd_date()));
        content_name.setText(item.getWorking_unit());
        position_name.setText(item.getPosition());
        content.setText(item.getTraincontent());
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_leaturezonetrain;
    }

}
