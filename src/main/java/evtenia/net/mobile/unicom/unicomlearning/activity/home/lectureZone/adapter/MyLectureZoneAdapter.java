/*
 * Lists a teacher's courses, showing each course name, its category description and its duration
 * in hours.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.lectureZone.adapter;

import android.content.Context;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.TeacherCourseBean;
import evtenia.net.mobile.unicom.unicomlearning.view.CustomTextView;

public class MyLectureZoneAdapter extends ListBaseAdapter<TeacherCourseBean.ContentBean> {


    public MyLectureZoneAdapter(Context context) {
        super(context);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onBindItem(SuperViewHolder holder, final int position) {
        final TeacherCourseBean.ContentBean item = dataList.get(position);
        holder.getView(R.id.layout_list);
        CustomTextView answer_content = (CustomTextView) holder.getView(R.id.answer_content);
        CustomTextView answer_past_time = (CustomTextView) holder.getView(R.id.answer_past_time);
        CustomTextView answer_real_name = (CustomTextView) holder.getView(R.id.answer_real_name);
        answer_content.setText(item.getName());
        // Without a category, the description view is not written.
        if(item.getCategory()!=null){
            answer_past_time.setText(item.getCategory().getDescription());
        }
        // The duration is followed by "小时", so a duration of 2 shows "2小时"; the value is printed
        // as returned, with no rounding or conversion.
        answer_real_name.setText(item.getDuration() + "小时");

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_myleaturezone;
    }

}
