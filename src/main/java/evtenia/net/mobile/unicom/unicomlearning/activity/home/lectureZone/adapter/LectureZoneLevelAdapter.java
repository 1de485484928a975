/*
 * Lists a teacher's category levels, one row each, with the category name, its description and its
 * validity period.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.lectureZone.adapter;

import android.content.Context;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.TeacherDetailsBean;
import evtenia.net.mobile.unicom.unicomlearning.view.CustomTextView;

public class LectureZoneLevelAdapter extends ListBaseAdapter<TeacherDetailsBean.CategoryInfoBean> {


    public LectureZoneLevelAdapter(Context context) {
        super(context);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onBindItem(SuperViewHolder holder, final int position) {
        final TeacherDetailsBean.CategoryInfoBean item = dataList.get(position);
        CustomTextView content_name=(CustomTextView) holder.getView(R.id.course_content_name);
        CustomTextView position_name=(CustomTextView) holder.getView(R.id.position);
        CustomTextView course_start_time=(CustomTextView) holder.getView(R.id.course_start_time);
        // A null category skips all three views.
        if(item.getCategory()!=null){
            content_name.setText(item.getCategory().getName());
            position_name.setText(item.getCategory().getDescription());
            // Start and end dates are joined as the category returns them, with "-" between them
            // and no DateUtils formatting, after the prefix "级别有效期：".
            course_start_time.setText("级别有效期：" + item.getCategory().getStartDate() + "-" + item.getCategory().getEndDate());
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_leaturezoneleve;
    }

}
