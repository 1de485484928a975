/*
 * RecyclerView adapter that shows a list of external training organizations, each row with a name
 * and a square logo image. setItems copies the caller's entries into the adapter's own list and
 * refreshes. onCreateViewHolder inflates item_info_organization and attaches a click listener.
 * bindItem fills the row and stores its position in the row view's tag, which the click listener
 * reads back to report the position to the registered OnItemClickListener. A row must therefore be
 * bound before its clicks can report a position.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.information.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.model.information.InfoExternalBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;
import evtenia.net.mobile.unicom.unicomlearning.view.RatioImageView;

/**
 * 外训过程- 外训机构
 */

public class InfoOrganizationAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * Owned by the adapter: setItems copies into it, so later changes to the caller's list do not
     * alter the rows.
     */
    private List<InfoExternalBean.ContentBean> items = new ArrayList<>();
    /**
     * Stays null until setOnItemClickListener is called; while it is null, clicks are ignored.
     */
    private InfoOrganizationAdapter.OnItemClickListener itemClickListener = null;
    /**
     * Used only to load logo images in bindItem.
     */
    private Context context;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public InfoOrganizationAdapter (Context mContext){
        context = mContext;
    }

    /**
     * The list is cleared before addAll, so passing the list returned by getItems leaves the
     * adapter empty, and passing null throws after the clear.
     */
    public void setItems(List<InfoExternalBean.ContentBean> items){
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because createItemHolder is the only source of holders and always builds
        // an OrganizationViewHolder.
        bindItem((InfoOrganizationAdapter.OrganizationViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    /**
     * viewType is ignored; every row uses the same layout.
     */
    public InfoOrganizationAdapter.OrganizationViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_info_organization, parent, false);
        InfoOrganizationAdapter.OrganizationViewHolder holder = new InfoOrganizationAdapter.OrganizationViewHolder(convertView);
        convertView.setOnClickListener(this);
        // Unboxes the Integer tag that bindItem stored on this row view, so it relies on the row
        // having been bound first.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, (Integer) v.getTag());
                }
            }
        });

        return holder;
    }

    public void bindItem(InfoOrganizationAdapter.OrganizationViewHolder holder, int position) {
        InfoExternalBean.ContentBean bean = items.get(position);
        // Holders are recycled, so the tag is rewritten on each bind. For example, a holder first
        // bound at 0 and then reused for 7 reports 7 when clicked.
        holder.itemView.setTag(position);
        // 绑定数据
        holder.title.setText(CommonUtils.nullToEmpty(bean.getName()));
        // The stored logo path is expanded by CommonUtils.toFullUrl, and default_external is
        // passed as the placeholder image.
        ImageLoader.loadImageWithPlaceholder(context, CommonUtils.toFullUrl(bean.getImgSquareLogoUrl()), holder.image, R.mipmap.default_external);
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }

    /**
     * Replaces any earlier listener; passing null turns click callbacks off.
     */
    public void setOnItemClickListener(InfoOrganizationAdapter.OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the image and title views once per holder so that bindItem does not search the
     * layout on every bind.
     */
    class OrganizationViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public RatioImageView image;

        public OrganizationViewHolder(View view) {
            super(view);
            this.image = (RatioImageView) view.findViewById(R.id.img);
            this.title = (TextView) view.findViewById(R.id.tb_text);
        }
    }

    /**
     * Returns the live internal list rather than a copy; changes made through it show only after
     * the adapter is notified.
     */
    public List<InfoExternalBean.ContentBean> getItems() {
        return items;
    }
}
