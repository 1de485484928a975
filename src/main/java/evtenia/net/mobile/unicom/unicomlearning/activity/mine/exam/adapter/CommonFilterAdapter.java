/*
 * Renders filter options as single text cells styled by each item's checked flag: a checked item
 * gets the check background and orange text, the others the plain background and the exam-state
 * text color.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.mine.exam.adapter;

import android.content.Context;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.exam.FilterLocalType;

/**
 * 筛选
 */
public class CommonFilterAdapter extends ListBaseAdapter<FilterLocalType> {
    public CommonFilterAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.exam_filter_item;
    }

    @Override
    public void bindItem(SuperViewHolder holder, int position) {
        FilterLocalType item = mDataList.get(position);
        TextView title = holder.getView(R.id.tb_text);
        title.setText(item.getFilterTitle());
        // The adapter only reads isChecked; whatever changes the flags must rebind the items for
        // the new look to appear.
        if (item.isChecked()) {
            title.setBackgroundResource(R.drawable.border_right_btn_check);
            title.setTextColor(mContext.getResources().getColor(R.color.orange_fe7015));
        } else {
            title.setBackgroundResource(R.drawable.border_right_btn_bg);
            title.setTextColor(mContext.getResources().getColor(R.color.exam_examstate_TextColor));
        }

    }
}
