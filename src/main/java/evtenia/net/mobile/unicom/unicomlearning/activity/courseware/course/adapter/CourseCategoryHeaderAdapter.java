/*
 * Renders a breadcrumb trail of categories: the first entry shows its bare name, later entries are
 * prefixed with " > ", and the last one is grey while earlier ones use the link color. setData
 * replaces the whole trail by copying the given list into the adapter's own list and redrawing.
 * Each row view stores its position as a tag at bind time, and taps read that tag and hand it with
 * the view to the OnItemClickListener. Because the tag is read at tap time, the reported position
 * follows the latest bind, not the one at creation.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.courseware.course.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CategoryTreeBean;

public class CourseCategoryHeaderAdapter extends RecyclerView.Adapter<CourseCategoryHeaderAdapter.HeaderViewHolder> implements View.OnClickListener {

    /**
     * Owned by the adapter; setData clears and refills it rather than keeping the caller's list,
     * and getData hands out this same list.
     */
    private List<CategoryTreeBean> data = new ArrayList<>();
    private OnItemClickListener itemClickListener = null;
    private Context context;

    public CourseCategoryHeaderAdapter(Context cont) {
        context = cont;
    }

    @Override
    public HeaderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(HeaderViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    public HeaderViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_categoryheader, parent, false);
        HeaderViewHolder holder = new HeaderViewHolder(view);
        // The listener set last replaces this one; both read the position from the tag that
        // bindHolder stores.
        view.setOnClickListener(this);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, (Integer) v.getTag());
                }
            }
        });
        return holder;
    }

    public void bindHolder(HeaderViewHolder holder, int position) {
        // The tag is set on every bind because holders are recycled; clicks rely on it to report
        // the current position.
        holder.itemView.setTag(position);
        if (position == 0) {
            holder.contentText.setText(data.get(position).getName());
        } else {
            holder.contentText.setText(" > " + data.get(position).getName());
        }
        // With three entries, positions 0 and 1 get the link color and position 2 is grey; a
        // single entry is both first and last, so it shows no prefix and is grey.
        if (position == data.size() - 1) {
            holder.contentText.setTextColor(context.getResources().getColor(R.color.gray));
        } else {
            holder.contentText.setTextColor(context.getResources().getColor(R.color.color_0569b5));
        }
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * 直接设置数据
     *
     * @param data
     */
    public void setData(List<CategoryTreeBean> data) {
        // Clears first, so passing the list returned by getData leaves the trail empty; a null
        // list throws.
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public List<CategoryTreeBean> getData() {
        return data;
    }


    class HeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView contentText;

        public HeaderViewHolder(View view) {
            super(view);
            contentText = (TextView) view.findViewById(R.id.content_text);

        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
