/*
 * Lists tags with the first entry of the backing list held back: rows map to indexes 1 onward, so
 * getItemCount is one less than the list size and every callback reports the list index rather
 * than the row position. Each row shows the tag name and a delete icon, and tapping the icon or
 * the name calls the delete or click listener when one is set. removeItem takes a row position and
 * shifts it the same way before removing and redrawing the whole list.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.courseware.course.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.courseware.course.TagsBean;

public class CourseTagFilterAdapter extends ListBaseAdapter<TagsBean> {


    private OnItemClickListener itemClickListener = null;
    private OnItemDeleteListener deleteListener = null;

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnItemDeleteListener(OnItemDeleteListener listener) {
        deleteListener = listener;
    }

    public CourseTagFilterAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        // A list of four tags gives three rows, showing indexes 1, 2 and 3.
        return mDataList.size() - 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.course_tag_filter_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder viewHolder, final int position) {
        // Row 0 binds index 1, and row 2 binds index 3.
        final TagsBean tagsBean = mDataList.get(position + 1);
        TextView tv_content = (TextView) viewHolder.getView(R.id.text_content);
        tv_content.setText(tagsBean.getName());
        // The delete icon shows only when both hold: the tag is in edit mode and its id is not
        // empty.
        if (!tagsBean.isEdit() || tagsBean.getId().equals("")) {
            viewHolder.getView(R.id.iv_delete).setVisibility(View.GONE);
        } else {
            viewHolder.getView(R.id.iv_delete).setVisibility(View.VISIBLE);
        }

        viewHolder.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteListener != null) {
                    // Reports the list index (position + 1), so it can index mDataList directly
                    // but must be reduced by one before being passed to removeItem.
                    deleteListener.onItemDelete(position + 1);
                }
            }
        });
        viewHolder.getView(R.id.text_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position + 1);
                }
            }
        });
    }

    /**
     * Takes a row position, like the rows above: row 0 is index 1 of mDataList.
     */
    public void removeItem(int position) {
        mDataList.remove(position + 1);
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);

    }

    public interface OnItemDeleteListener {
        void onItemDelete(int pos);

    }
}
