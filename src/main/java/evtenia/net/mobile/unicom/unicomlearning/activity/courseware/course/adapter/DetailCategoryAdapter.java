/*
 * Binds a list of tags into detail_category_list_item rows that show each tag's name. A tap
 * anywhere on the row's main layout passes that row's position to the OnItemClickListener set
 * through setOnItemClickListener, and with no listener the tap is ignored. Positions match indexes
 * in mDataList one to one.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.courseware.course.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.courseware.course.TagsBean;

public class DetailCategoryAdapter extends ListBaseAdapter<TagsBean> {

    private OnItemClickListener clickListener = null;

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public DetailCategoryAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.detail_category_list_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder viewHolder, final int position) {
        final TagsBean item = mDataList.get(position);

        TextView catelog = ((TextView) viewHolder.getView(R.id.content));
        catelog.setText(item.getName());
        // position is captured when the row is bound, so if items are added or removed without
        // re-binding, the reported position can point at a different tag.
        viewHolder.getView(R.id.main_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onItemClick(position);
                }
            }
        });
    }

    public interface OnItemClickListener {

        void onItemClick( int position);
    }
}
