/*
 * Binds one course item into a row of the item_external_course layout. It writes the course name,
 * the training it belongs to, the duration and code from formatted string resources, the cover
 * image with a placeholder, and the course-type and platform icons. Items come from the inherited
 * mDataList and resources from the inherited mContext. Every view is written on every bind,
 * including empty text and hidden icons, so a recycled row never keeps values from an earlier
 * item.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.information.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.information.InfoCourseBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;

/**
 * 外训过程- 课程
 */

public class InfoCourseAdapter extends ListBaseAdapter<InfoCourseBean.ContentBean> {
    public InfoCourseAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_external_course;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // The position indexes mDataList directly, so it must be within the list's current size.
        InfoCourseBean.ContentBean bean = mDataList.get(position);
        TextView name = holder.getView(R.id.name);
        name.setText(CommonUtils.nullToEmpty(bean.getName()));

        TextView sourceTv = holder.getView(R.id.source_tv);
        // A course with no external training shows an empty source instead of throwing a
        // NullPointerException on getName().
        sourceTv.setText(bean.getExternalTraining() == null ? "" : CommonUtils.nullToEmpty(bean.getExternalTraining().getName()));

        TextView duration = holder.getView(R.id.duration);
        // The value is turned into a String before formatting, so this resource's placeholder must
        // be %s; a %d would throw IllegalFormatConversionException.
        String duration_s = mContext.getResources().getString(R.string.external_detail_course_duration);
        // Example: a duration of 2 becomes "2" through String.valueOf, and that string replaces
        // the placeholder in the resource text.
        duration.setText(String.format(duration_s, String.valueOf(bean.getDuration())));

        TextView course_code = holder.getView(R.id.code);
        // The code is formatted the same way as the duration. A code of 1024 is converted with
        // String.valueOf and fills the placeholder as "1024".
        String code_s = mContext.getResources().getString(R.string.external_detail_course_code);
        course_code.setText(String.format(code_s, String.valueOf(bean.getCode())));

        //加载图片
        ImageLoader.loadImageWithPlaceholder(mContext, CommonUtils.toFullUrl(bean.getImgUrl()), (ImageView) holder.getView(R.id.img), R.mipmap.default_course1);

        //开课类型
        switch (CommonUtils.nullToEmpty(bean.getExternalCourseType())){
            // Each branch sets the icon's visibility itself, so a reused row never keeps the live
            // or offline icon of its previous item.
            case "OFFLINE":
                holder.getView(R.id.course_type).setVisibility(View.VISIBLE);
                ((ImageView)holder.getView(R.id.course_type)).setImageResource(R.mipmap.icon_offilne);
                break;
            case "ONLINE":
                holder.getView(R.id.course_type).setVisibility(View.GONE);
                break;
            case "LIVE":
                holder.getView(R.id.course_type).setVisibility(View.VISIBLE);
                ((ImageView)holder.getView(R.id.course_type)).setImageResource(R.mipmap.icon_live);
                break;
            // Any other course type hides the icon, the same as ONLINE.
            default:
                holder.getView(R.id.course_type).setVisibility(View.GONE);
                break;
        }
        //平台类型
        switch (CommonUtils.nullToEmpty(bean.getPlatform())){
            // PC and MB each show their own platform image, and any other value, including an
            // empty one, hides the icon. A switch on a null String throws a NullPointerException,
            // so the value is passed through CommonUtils.nullToEmpty first, as with the course
            // type.
            case "PC":
                holder.getView(R.id.platform_type_img).setVisibility(View.VISIBLE);
                ((ImageView)holder.getView(R.id.platform_type_img)).setImageResource(R.mipmap.platform_pc);
                break;
            case "MB":
                holder.getView(R.id.platform_type_img).setVisibility(View.VISIBLE);
                ((ImageView)holder.getView(R.id.platform_type_img)).setImageResource(R.mipmap.platform_phone);
                break;
            default:
                holder.getView(R.id.platform_type_img).setVisibility(View.GONE);
                break;
        }
    }
}
