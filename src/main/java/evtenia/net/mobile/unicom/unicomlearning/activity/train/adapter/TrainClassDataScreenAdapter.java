/*
 * Renders LearnerFirstOrderTabBean filter tabs as text cells in item_course_access and styles each
 * cell by its bean's check flag. Selected tabs get the checked border and orange text; the others
 * get the plain border and the default text colour.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.adapter;

import android.content.Context;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.LearnerFirstOrderTabBean;

public class TrainClassDataScreenAdapter extends ListBaseAdapter<LearnerFirstOrderTabBean>{
    public TrainClassDataScreenAdapter(Context context){
        super(context);
    }

    @Override
    public void convert(SuperViewHolder holder, int position) {
        TextView itemView=holder.getView(R.id.tb_text);
        //设置被点击选中/未选中状态的背景样式
        if(mDataList.get(position).isCheck()){
            // Both branches set background and text colour, so a recycled cell never keeps its
            // earlier selection style.
            itemView.setBackgroundResource(R.drawable.border_right_btn_check);
            itemView.setTextColor(mContext.getResources().getColor(R.color.orange_fe7015));
        }else{
            itemView.setBackgroundResource(R.drawable.border_right_btn_bg);
            itemView.setTextColor(mContext.getResources().getColor(R.color.exam_examstate_TextColor));
        }
        // Double-quote characters are stripped from the name before display, so a name stored as
        // "\"All\"" shows as All.
        itemView.setText((mDataList.get(position).getName()).replace("\"", ""));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_course_access;
    }
}
