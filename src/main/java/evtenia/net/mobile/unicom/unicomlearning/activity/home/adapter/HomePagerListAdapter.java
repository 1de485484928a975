/*
 * Binds course cards (image, name, like and learner counts, platform icon) from a list supplied by
 * the caller. Binding stores each row's position in its view tag, and the click listener reads it
 * back for the PagerItemClickListener. Its listener interface is also the type
 * HomeListTeacherAdapter uses for its clicks, so one handler can serve both adapters.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.model.template.TemplateCourseBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.WebContentHelper;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;
import evtenia.net.mobile.unicom.unicomlearning.view.RatioImageView;

public class HomePagerListAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * Null until set; the null check in the click path makes earlier clicks no-ops.
     */
    private PagerItemClickListener itemClickListener = null;
    /**
     * Held by reference, not copied; getItemCount returns its current size.
     */
    private List<TemplateCourseBean> beans;
    private Context context;

    public HomePagerListAdapter(List<TemplateCourseBean> beans, Context context){
        this.beans = beans;
        this.context = context;
    }

    public PagerViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_homefragment_list,parent,false);
        PagerViewHolder viewHolder = new PagerViewHolder(view);

        view.setOnClickListener(this);
        // Reads the position from the view tag rather than capturing it, so a recycled view
        // reports the position of its latest bind.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null){
                    itemClickListener.onItemClick(v,(int) v.getTag());
                }
            }
        });
        return viewHolder;
    }

    public void bindItemViewHolder(PagerViewHolder viewHolder, int position) {
        // Must happen on every bind: the int cast in the click listener needs this tag to be an
        // Integer holding the current position.
        viewHolder.itemView.setTag(position);
        TemplateCourseBean bean = beans.get(position);
        // toFullUrl is applied to the stored URL, and default_course1 is passed as the placeholder
        // image.
        ImageLoader.loadImageWithPlaceholder(context, CommonUtils.toFullUrl(bean.getImageUrl()), viewHolder.image, R.mipmap.default_course1);
        viewHolder.name.setText(CommonUtils.nullToEmpty(bean.getName()));
        // String.valueOf turns the counts into text so setText does not treat a number as a string
        // resource id.
        viewHolder.likesText.setText(String.valueOf(bean.getLikes()));
        viewHolder.learnsText.setText(String.valueOf(bean.getLearners()));
        WebContentHelper.setPlatformIcon(viewHolder.platformIcon, bean.getPlatform());

    }

    /**
     * Holds the card's views, found once per inflated row and reused by every bind.
     */
    class PagerViewHolder extends RecyclerView.ViewHolder {
        public RatioImageView image;
        public TextView name;
        public TextView likesText;
        public TextView learnsText;
        public ImageView platformIcon;

        public PagerViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.img_grid);
            name = view.findViewById(R.id.course_name_tv_grid);
            likesText = view.findViewById(R.id.item_likes_tv);
            learnsText = view.findViewById(R.id.item_learns_tv);
            platformIcon = view.findViewById(R.id.platform_type_img);

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((PagerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent,viewType);
    }

    @Override
    public void onClick(View view) {
        if (itemClickListener != null){
            itemClickListener.onItemClick(view,(int) view.getTag());
        }
    }

    public void setOnItemClickListener(PagerItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    /**
     * HomeListTeacherAdapter also forwards its row clicks through this interface.
     */
    public interface PagerItemClickListener {
        public void onItemClick(View view, int position);
    }
}
