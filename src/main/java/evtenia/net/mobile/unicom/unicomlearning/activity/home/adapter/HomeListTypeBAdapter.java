/*
 * Shows a list of courses, each row with an image, name and platform icon, from a list passed in
 * at construction. onCreateViewHolder inflates a row and attaches a click listener.
 * onBindViewHolder stores the row's position in the item view's tag, and the listener reads that
 * tag back to tell the registered TypeBItemClickListener which position was clicked. The list is
 * held by reference, so after the caller changes it the RecyclerView notify methods must be
 * called.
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

public class HomeListTypeBAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    private TypeBItemClickListener itemClickListener = null;
    /**
     * The caller's list itself, not a copy; getItemCount and binding read it directly.
     */
    private List<TemplateCourseBean> beans;
    private Context context;

    public HomeListTypeBAdapter(List<TemplateCourseBean> beans, Context context){
        this.beans = beans;
        this.context = context;
    }

    public TypeBViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_type_b_adapter,parent,false);
        TypeBViewHolder viewHolder = new TypeBViewHolder(view);

        view.setOnClickListener(this);
        // Reads the position from the tag set during binding, so a recycled view reports the
        // position of its latest bind rather than the one it was created for.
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

    public void bindItemViewHolder(TypeBViewHolder viewHolder, int position) {
        // Must be set on every bind, since recycled views keep the tag of their previous position
        // and clicks would report that otherwise.
        viewHolder.itemView.setTag(position);
        TemplateCourseBean bean = beans.get(position);
        String url;
        // Prefers imgUrl and uses imageUrl only when imgUrl is blank; for example, imgUrl "" with
        // imageUrl "a.png" loads toFullUrl("a.png"), with default_course3 passed as the
        // placeholder.
        if (!CommonUtils.isBlank(bean.getImgUrl())){
            url =bean.getImgUrl();
        }else {
            url =bean.getImageUrl();
        }
        ImageLoader.loadImageWithPlaceholder(context, CommonUtils.toFullUrl(url), viewHolder.image, R.mipmap.default_course3);
        viewHolder.courseName.setText(CommonUtils.nullToEmpty(bean.getName()));
        WebContentHelper.setPlatformIcon(viewHolder.platformIcon, bean.getPlatform());

    }

    /**
     * Looks up the row's three views once per inflated row, so each bind reuses them without
     * searching the layout again.
     */
    class TypeBViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView courseName;
        public ImageView platformIcon;

        public TypeBViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.img);
            courseName = view.findViewById(R.id.course_tv);
            platformIcon = view.findViewById(R.id.platform_type_b_img);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((TypeBViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent,viewType);
    }

    /**
     * Reports a click using the position held in the view's tag; the tag must hold an Integer or
     * the cast fails.
     */
    @Override
    public void onClick(View view) {
        if (itemClickListener != null){
            itemClickListener.onItemClick(view,(int) view.getTag());
        }
    }

    /**
     * Passing null clears the listener; clicks are then dropped by the null check.
     */
    public void setOnItemClickListener(TypeBItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    public interface TypeBItemClickListener {
        public void onItemClick(View view, int position);
    }


}
