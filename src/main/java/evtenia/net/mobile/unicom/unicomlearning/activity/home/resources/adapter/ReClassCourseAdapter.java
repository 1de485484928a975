/*
 * Feeds a RecyclerView from a caller-supplied list of photo content beans. The first six positions
 * show as thumbnail-and-title cards, and every later position shows as a "more" footer.
 * getItemViewType picks the view type from the position alone, and onCreateViewHolder inflates the
 * matching layout and attaches a click handler. onBindViewHolder stores the position in the row's
 * tag. A click reads that tag back and passes it, with the view, to the one listener set through
 * setOnItemClickListener, if there is one.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.resources.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.AppConfig;
import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.model.ResourcePhotosBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;
import evtenia.net.mobile.unicom.unicomlearning.view.CustomTextView;
import evtenia.net.mobile.unicom.unicomlearning.view.RatioImageView;

public class ReClassCourseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements View.OnClickListener {

    /**
     * Null until setOnItemClickListener is called; every click path checks it, so clicks before
     * registration do nothing.
     */
    private OnItemClickListener itemClickListener = null;

    public enum ItemType {
        ITEM_TYPE_CONTENT,
        ITEM_TYPE_MORE
    }

    /**
     * The constructor stores the caller's list reference as is, and getItemCount returns its size.
     * Footer positions are counted in that size too.
     */
    private List<ResourcePhotosBean.ContentBean> contents;
    private Context context;


    public ReClassCourseAdapter(Context context, List<ResourcePhotosBean.ContentBean> contents) {
        this.contents = contents;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ItemType.ITEM_TYPE_CONTENT.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_info_organization, parent, false);
            ContentViewHolder contentViewHolder = new ContentViewHolder(view);
            view.setOnClickListener(this);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // The cast relies on onBindViewHolder having already stored an Integer
                        // position in this view's tag.
                        itemClickListener.onItemClick(v, (int) v.getTag());
                    }
                }
            });
            return contentViewHolder;
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.footer_resource_photos_more, parent, false);
            view.setOnClickListener(this);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, (int) v.getTag());
                    }
                }
            });
            return new FooterViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The tag is written on every bind because a recycled view moves to a new position, and a
        // click must report the current one.
        holder.itemView.setTag(position);
        if (holder instanceof ContentViewHolder) {
            // The stored path is relative, so it is prefixed with the configured web base URL; the
            // default course image is passed as the placeholder.
            String url = AppConfig.webBaseUrl + contents.get(position).getRelativePath();
            ImageLoader.loadImageWithPlaceholder(context, url, ((ContentViewHolder)holder).thumbnail, R.mipmap.default_course1);
            ((ContentViewHolder)holder).title.setText(contents.get(position).getName());
        }
    }

    @Override
    public void onClick(final View view) {
        //注意这里使用getTag方法获取position
        if (itemClickListener != null) {
            itemClickListener.onItemClick(view,(int)view.getTag());
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 to 5 are content and anything higher is the footer type. With 8 items,
        // positions 6 and 7 both bind as footers. The enum ordinal is the value onCreateViewHolder
        // compares against.
        if (position > 5) {
            return ItemType.ITEM_TYPE_MORE.ordinal();
        } else {
            return ItemType.ITEM_TYPE_CONTENT.ordinal();
        }

    }

    @Override
    public int getItemCount(){
        return contents.size();
    }

    /**
     * Looks up the image and title views once when the holder is created, so binding does no view
     * lookups.
     */
    class ContentViewHolder extends RecyclerView.ViewHolder {
        private RatioImageView thumbnail;
        private CustomTextView title;

        public ContentViewHolder(View view) {
            super(view);
            thumbnail = (RatioImageView) view.findViewById(R.id.img);
            title = (CustomTextView) view.findViewById(R.id.tb_text);
        }
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View view) {
            super(view);
        }
    }
}
