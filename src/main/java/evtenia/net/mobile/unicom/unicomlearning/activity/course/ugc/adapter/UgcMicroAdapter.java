/*
 * Binds each example micro-course to one card of the item_ugc_micro layout: course name, cover
 * image, creation time and creator. The data list is filled by UgcMicroActivity's handler, and the
 * base adapter calls bindItem for each visible position.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.course.ugc.adapter;

import android.content.Context;
import android.widget.TextView;

import com.zzhoujay.richtext.util.StringUtil;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.ugc.UgcExampleCourseBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;
import evtenia.net.mobile.unicom.unicomlearning.view.RatioImageView;

public class UgcMicroAdapter extends ListBaseAdapter<UgcExampleCourseBean.ContentBean> {
    /**
     * Kept so image loading can be given a context when binding.
     */
    private Context context;

    public UgcMicroAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_ugc_micro;
    }

    @Override
    public void bindItem(SuperViewHolder holder, int position) {
        UgcExampleCourseBean.ContentBean bean = dataList.get(position);

        TextView mCourseName = holder.getView(R.id.courseName);
        // nullToEmpty keeps a missing course name from reaching setText as null.
        mCourseName.setText(CommonUtils.nullToEmpty(bean.getCourseName()));
        RatioImageView ivCover = holder.getView(R.id.img);
        // The stored image path is turned into a full URL; the default course image is shown as
        // the placeholder.
        ImageLoader.loadImageWithPlaceholder(context, CommonUtils.toFullUrl(bean.getCourseImageUrl()), ivCover, R.mipmap.default_course_active);

        TextView mCreateTime = holder.getView(R.id.createdDate);
        // The date goes through formatDateTimeOrDash and is prefixed with a creation-time label.
        mCreateTime.setText("创建时间：" + CommonUtils.formatDateTimeOrDash(bean.getCreatedDate()));

        TextView mLecturerNameTv = holder.getView(R.id.createdByDisplayName);
        // The creator name passes through StringUtil.isStrEmpty and is prefixed with a creator
        // label.
        mLecturerNameTv.setText("创建人：" + StringUtil.isStrEmpty(bean.getCreatedByDisplayName()));
    }
}
