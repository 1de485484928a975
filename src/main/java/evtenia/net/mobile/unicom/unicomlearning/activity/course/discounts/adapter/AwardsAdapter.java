/*
 * Binds award entries to item_awards rows: bindItem takes the entry at the given position from the
 * inherited mDataList and writes its title, its creator line and its creation time to three text
 * views.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.course.discounts.adapter;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.course.ActivityDetailsAwardsBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.DateUtils;
import evtenia.net.mobile.unicom.unicomlearning.view.CustomTextView;

public class AwardsAdapter extends ListBaseAdapter<ActivityDetailsAwardsBean.ContentBean> {


    public AwardsAdapter(Context context) {

        super(context);

    }

    @Override
    public int getItemLayout() {

        return R.layout.item_awards;

    }

    @Override
    public void bindItem(SuperViewHolder holder, int position) {

        // The position indexes straight into the inherited mDataList, so it must lie within that
        // list's bounds.
        ActivityDetailsAwardsBean.ContentBean info = mDataList.get(position);

        LinearLayout layoutList = holder.getView(R.id.layout_list);

        Button btnDelete = holder.getView(R.id.btnDelete);


        CustomTextView tvContent = holder.getView(R.id.answer_content);

        CustomTextView tvUser = holder.getView(R.id.name);

        CustomTextView tvTime = holder.getView(R.id.time);


        tvContent.setText(info.getTitle());

        // The creator line is the username followed by the display name in brackets, so username
        // abc with display name Team A shows abc(Team A); Java string concatenation writes a null
        // part as the text null.
        tvUser.setText(info.getCreatedByUsername()+"("+info.getCreatedByDisplayName()+")");

        // The time text is whatever DateUtils.formatMinute returns for the entry's creation date.
        tvTime.setText(DateUtils.formatMinute(info.getCreatedDate()));


    }

}
