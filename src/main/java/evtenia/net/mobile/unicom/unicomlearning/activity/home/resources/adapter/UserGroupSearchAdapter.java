/*
 * Shows user groups as filter chips in exam_filter_item rows, one group name per row. Each row's
 * background and text color follow the bean's checked flag, so changing a selection means changing
 * that flag and binding the row again.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.resources.adapter;

import android.content.Context;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.resources.UserGroupSearchBean;

public class UserGroupSearchAdapter extends ListBaseAdapter<UserGroupSearchBean.ContentBean> {
    public UserGroupSearchAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(SuperViewHolder holder, int position) {

        UserGroupSearchBean.ContentBean contentBeen = mDataList.get(position);
        TextView textView = (TextView) holder.getView(R.id.tb_text);
        textView.setText(contentBeen.getName());
        // Checked rows get the highlighted border and orange text, and unchecked rows get the
        // plain border and the normal text color. Both branches set both properties, so a recycled
        // row is fully reset.
        if(contentBeen.isChecked()){
            textView.setBackgroundResource(R.drawable.border_right_btn_check);
            textView.setTextColor(mContext.getResources().getColor(R.color.orange_fe7015));
        }else {
            textView.setBackgroundResource(R.drawable.border_right_btn_bg);
            textView.setTextColor(mContext.getResources().getColor(R.color.exam_examstate_TextColor));
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.exam_filter_item;
    }
}
