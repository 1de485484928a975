/*
 * Shows courses as two-per-row cards with an image, title, like count, learner count and platform
 * icon. Each bind resizes the image and its container from HomeFragment.bannerWidth, so the card
 * width follows the banner rather than the layout file. Clicks reach the registered
 * TypeDItemClickListener through the position tag set at bind time.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.HomeFragment;
import evtenia.net.mobile.unicom.unicomlearning.model.template.TemplateCourseBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.DensityUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.WebContentHelper;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;
import evtenia.net.mobile.unicom.unicomlearning.view.RatioImageView;

public class HomeListTypeDAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    private TypeDItemClickListener itemClickListener = null;
    /**
     * Held by reference, not copied; changes made by the caller show only after the adapter is
     * notified.
     */
    private List<TemplateCourseBean> beans;
    private Context context;

    public HomeListTypeDAdapter(List<TemplateCourseBean> beans, Context context){
        this.beans = beans;
        this.context = context;
    }

    public TypeDViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_type_d_adapter,parent,false);
        TypeDViewHolder viewHolder = new TypeDViewHolder(view);

        view.setOnClickListener(this);
        // The position comes from the tag at click time, so it reflects the most recent bind of
        // this view.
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

    public void bindItemViewHolder(TypeDViewHolder viewHolder, int position) {
        // Set on every bind because recycled views still carry the tag from their previous
        // position.
        viewHolder.itemView.setTag(position);
        TemplateCourseBean bean = beans.get(position);

        // Two items per row: half the banner width minus a 15dp margin
        int width = HomeFragment.bannerWidth / 2 - DensityUtils.dip2px(context, 15.0F);
        // With bannerWidth 1080 and dip2px returning 45, width is 540 - 45 = 495 px; integer
        // division drops the half pixel when bannerWidth is odd. bannerWidth is read on each bind,
        // so it must be set before rows bind. The image and its container get the same width so
        // the card matches its picture.
        viewHolder.image.getLayoutParams().width = width;
        viewHolder.layout.getLayoutParams().width = width;
        viewHolder.layout.invalidate();

        ImageLoader.loadImageWithPlaceholder(context, CommonUtils.toFullUrl(bean.getImageUrl()), viewHolder.image, R.mipmap.default_course1);
        viewHolder.title.setText(CommonUtils.nullToEmpty(bean.getName()));
        // String.valueOf turns the counts into text; passing a number straight to setText would
        // select the overload that treats it as a string resource id.
        viewHolder.likesText.setText(String.valueOf(bean.getLikes()));
        viewHolder.learnsText.setText(String.valueOf(bean.getLearners()));
        WebContentHelper.setPlatformIcon(viewHolder.platformIcon, bean.getPlatform());
    }

    /**
     * Caches the six row views; layout is the card container whose width is resized together with
     * the image.
     */
    class TypeDViewHolder extends RecyclerView.ViewHolder {
        public RatioImageView image;
        public TextView title;
        public TextView likesText;
        public TextView learnsText;
        public ImageView platformIcon;
        public RelativeLayout layout;

        public TypeDViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.img);
            title = view.findViewById(R.id.tb_text);
            likesText = view.findViewById(R.id.item_likes_tv);
            learnsText = view.findViewById(R.id.item_learns_tv);
            platformIcon = view.findViewById(R.id.platform_type_img);
            layout = view.findViewById(R.id.Layout1);

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((TypeDViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent,viewType);
    }

    /**
     * Reports a click using the Integer position stored in the view's tag; the tag must be set
     * before any click or the cast fails.
     */
    @Override
    public void onClick(View view) {
        if (itemClickListener != null){
            itemClickListener.onItemClick(view,(int) view.getTag());
        }
    }

    /**
     * Replaces any earlier listener; clicks read this field when they happen.
     */
    public void setOnItemClickListener(TypeDItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    public interface TypeDItemClickListener {
        public void onItemClick(View view, int position);
    }


}
