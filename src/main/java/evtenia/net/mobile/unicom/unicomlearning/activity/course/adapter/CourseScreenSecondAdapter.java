/*
 * Draws each filter option as a bordered label whose look follows the bean's isCheck() flag. The
 * flag is set by CourseScreenAdapter's click handler, which then calls notifyDataSetChanged so
 * these rows are bound again.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.course.adapter;

import android.content.Context;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CategoryTreeBean;

public class CourseScreenSecondAdapter extends ListBaseAdapter<CategoryTreeBean> {
    public CourseScreenSecondAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_course_access;
    }

    @Override
    public void bindItem(SuperViewHolder holder, int position) {
        TextView child_text=holder.getView(R.id.tb_text);
        // Both branches set the background and the text colour, so a recycled view never keeps the
        // previous option's checked style. Checked options get the checked border and
        // orange_fe7015.
        if(mDataList.get(position).isCheck()){
           child_text.setBackgroundResource(R.drawable.border_right_btn_check);
           child_text.setTextColor(mContext.getResources().getColor(R.color.orange_fe7015));
        }else{
            child_text.setBackgroundResource(R.drawable.border_right_btn_bg);
            child_text.setTextColor(mContext.getResources().getColor(R.color.exam_examstate_TextColor));
        }

        child_text.setText(mDataList.get(position).getName());
    }
}
