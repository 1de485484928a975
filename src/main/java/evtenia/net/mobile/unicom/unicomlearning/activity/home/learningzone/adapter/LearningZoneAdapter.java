/*
 * Binds each course entry to a grid cell showing its name and cover image. It uses the
 * item_course_learningzone layout through the ListBaseAdapter base, which calls bindView for each
 * position in mDataList.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.learningzone.adapter;

import android.content.Context;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.CourseBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;
import evtenia.net.mobile.unicom.unicomlearning.view.CustomTextView;
import evtenia.net.mobile.unicom.unicomlearning.view.RatioImageView;

public class LearningZoneAdapter extends ListBaseAdapter<CourseBean.ContentBean> {
    /**
     * Holds the Context given to the constructor. bindView uses it for image loading, alongside
     * the base's own mContext.
     */
    private Context context;

    public LearningZoneAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_course_learningzone;
    }

    @Override
    public void bindView(SuperViewHolder holder, int position) {
        CourseBean.ContentBean c = mDataList.get(position);

        CustomTextView course_name = holder.getView(R.id.course_name_tv_grid);
        RatioImageView course_img = holder.getView(R.id.img_grid);

        course_name.setText(c.getName());

        // toFullUrl widens the image path before loading, and default_course1 is passed as the
        // placeholder image.
        ImageLoader.loadImageWithPlaceholder(context, CommonUtils.toFullUrl(c.getImageUrl()),
                course_img, R.mipmap.default_course1);

    }

}
