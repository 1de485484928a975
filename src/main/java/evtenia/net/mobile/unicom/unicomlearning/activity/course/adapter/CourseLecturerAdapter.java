/*
 * Binds each lecturer entry to a row of the live header list layout: name and description as text,
 * and the photo as a circular image.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.course.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CourseDetailsTeacherBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;

/**
 * 课程详情-讲师信息-adapter
 */
public class CourseLecturerAdapter extends ListBaseAdapter<CourseDetailsTeacherBean.ContentBean> {
    /**
     * Lecturer rows in course detail: name, description and a circular photo, using the live
     * header list item layout.
     */
    public CourseLecturerAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindData(SuperViewHolder holder, int position) {
        // Reads the lecturer at this position from the base adapter's list, so the position must
        // lie within that list.
        final CourseDetailsTeacherBean.ContentBean data = mDataList.get(position);
        TextView live_teacher_name = (TextView) holder.getView(R.id.live_teacher_name);
        ImageView live_teacher_img = (ImageView) holder.getView(R.id.live_teacher_img);
        TextView live_teacher_describe = (TextView) holder.getView(R.id.live_teacher_describe);

        // Both text fields are set on every bind, so a recycled row always shows this lecturer's
        // values and never the previous row's.
        live_teacher_name.setText(CommonUtils.nullToEmpty(data.getName()));
        live_teacher_describe.setText(CommonUtils.nullToEmpty(data.getDescription()));
        // The photo value goes through toFullUrl before loading, as it does in the comment and
        // discussion adapters.
        ImageLoader.loadCircleImage(mContext, CommonUtils.toFullUrl(data.getPhoto()), live_teacher_img);
    }

    @Override
    public int getLayoutId() {
        // This layout must contain the live_teacher_name, live_teacher_img and
        // live_teacher_describe views that bindData looks up.
        return R.layout.item_live_header_list;
    }
}
