/*
 * Displays one row per entry of the inherited mDataList. getItemLayout supplies the row layout,
 * and bindItem fills the row at a given position from that entry.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.course.discounts.adapter;

import android.content.Context;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.UpdateInfo;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;

/**
 * Lists UpdateInfo.UpdateFile entries in the item_discount_result layout. The row text comes from
 * the file name and from the value CommonUtils.formatDateOrDash returns for getTime().
 */
public class DisCountResultAdapter extends ListBaseAdapter<UpdateInfo.UpdateFile> {
    private Context context;

    public DisCountResultAdapter(Context context) {

        super(context);
        // The context goes to the base constructor and is also kept in this field.
        this.context=context;
    }

    @Override
    public int getItemLayout() {

        return R.layout.item_discount_result;

    }

    /**
     * Only the title and createdDate views receive text here.
     */
    @Override
    public void bindItem(SuperViewHolder holder, int position) {

        // position must be a valid index into mDataList, or get throws.
        UpdateInfo.UpdateFile file = mDataList.get(position);

        TextView num = holder.getView(R.id.num);

        TextView title = holder.getView(R.id.name);


        ((TextView) holder.getView(R.id.title)).setText(file.getFileName());


        ((TextView) holder.getView(R.id.createdDate)).setText(CommonUtils.formatDateOrDash(file.getTime()));


    }
}
