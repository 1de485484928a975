/*
 * Binds each training course entry to an item_fill_in_train_course row, setting the course name
 * and the duration text; each value passes through CommonUtils.nullToEmpty before it is shown.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.lecture.join.adapter;

import android.content.Context;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.TeacherUnicomBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;

public class FillInTrainingCourseAdapter extends ListBaseAdapter<TeacherUnicomBean.TrainingCourseBean> {
    public FillInTrainingCourseAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_fill_in_train_course;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {

        // Both fields come from the base class's mDataList at the row's position, and no other
        // view state is changed.
        TeacherUnicomBean.TrainingCourseBean item = mDataList.get(position);
        ((TextView) holder.getView(R.id.course_name)).setText(CommonUtils.nullToEmpty(item.getCourseName()));

        ((TextView) holder.getView(R.id.durtion)).setText(CommonUtils.nullToEmpty(item.getDurtion()));

    }
}
