/*
 * Fills each grid cell of the professional course list from one CourseBean.ContentBean. The base
 * adapter holds the rows in mDataList and supplies the view holder. getItemLayoutId names the cell
 * layout, and onBindItemHolder writes the course name and starts an image load into the cell's
 * RatioImageView.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.professionalCenter.adapter;

import android.content.Context;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.CourseBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;
import evtenia.net.mobile.unicom.unicomlearning.view.CustomTextView;
import evtenia.net.mobile.unicom.unicomlearning.view.RatioImageView;

/**
 * Binds each course entry to a cell showing its name and cover image.
 */
public class ProfessionalCourseAdapter extends ListBaseAdapter<CourseBean.ContentBean> {
    /**
     * Holds the same Context passed to the base constructor, so the image load in onBindItemHolder
     * has a Context to use.
     */
    private Context mContext;

    public ProfessionalCourseAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // position indexes mDataList directly, so it must be within the list's current size.
        CourseBean.ContentBean item = mDataList.get(position);
        CustomTextView course_name = (CustomTextView) holder.getView(R.id.course_name_tv_grid);
        RatioImageView imgGrid = (RatioImageView) holder.getView(R.id.img_grid);
        course_name.setText(item.getName());
        // The stored image path is expanded with CommonUtils.toFullUrl before loading, and
        // default_course1 is passed as the placeholder image.
        ImageLoader.loadImageWithPlaceholder(mContext, CommonUtils.toFullUrl(item.getImageUrl()), imgGrid, R.mipmap.default_course1);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_professionalcourse;
    }
}
