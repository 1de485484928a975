/*
 * Fills each course row from the item at its position in mDataList, the list held by
 * ListBaseAdapter. A row gets the course name, the external training's name, formatted duration
 * and code strings, a cover image, and two optional badge icons chosen from the course type and
 * platform strings. Each badge's visibility is set in every branch on every bind, because a reused
 * holder would otherwise keep a badge that was shown for an earlier row.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.information.external.adapter;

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

public class ExternalCourseAdapter extends ListBaseAdapter<InfoCourseBean.ContentBean> {

    public ExternalCourseAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_external_course;
    }

    @Override
    public void bindItem(SuperViewHolder holder, int position) {
        InfoCourseBean.ContentBean item = mDataList.get(position);
        TextView nameTxt = holder.getView(R.id.name);
        nameTxt.setText(CommonUtils.nullToEmpty(item.getName()));
        TextView sourceTxt = holder.getView(R.id.source_tv);
        // Only the training object is checked for null here; a present object's name goes through
        // nullToEmpty like the course name.
        sourceTxt.setText(item.getExternalTraining() == null ? "" : CommonUtils.nullToEmpty(item.getExternalTraining().getName()));
        TextView durationTxt = holder.getView(R.id.duration);
        // The duration is turned into a String by String.valueOf, so the format resource must take
        // a string placeholder for it. The same holds for the code below.
        durationTxt.setText(String.format(mContext.getResources().getString(R.string.external_detail_course_duration), String.valueOf(item.getDuration())));
        TextView codeTxt = holder.getView(R.id.code);
        codeTxt.setText(String.format(mContext.getResources().getString(R.string.external_detail_course_code), String.valueOf(item.getCode())));
        // The stored image path is expanded to a full URL first, and default_course1 is the
        // placeholder passed to the loader.
        ImageLoader.loadImageWithPlaceholder(mContext, CommonUtils.toFullUrl(item.getImgUrl()), (ImageView) holder.getView(R.id.img), R.mipmap.default_course1);
        // Matching is exact and case-sensitive, so only "OFFLINE" and "LIVE" show a badge.
        // "ONLINE", unknown values and a missing type all hide the view.
        switch (CommonUtils.nullToEmpty(item.getExternalCourseType())) {
            case "OFFLINE":
                holder.getView(R.id.course_type).setVisibility(View.VISIBLE);
                ((ImageView) holder.getView(R.id.course_type)).setImageResource(R.mipmap.icon_offilne);
                break;
            case "LIVE":
                holder.getView(R.id.course_type).setVisibility(View.VISIBLE);
                ((ImageView) holder.getView(R.id.course_type)).setImageResource(R.mipmap.icon_live);
                break;
            case "ONLINE":
                holder.getView(R.id.course_type).setVisibility(View.GONE);
                break;
            default:
                holder.getView(R.id.course_type).setVisibility(View.GONE);
                break;
        }

        // Only "MB" and "PC" show a platform icon; any other value, including an empty one, hides
        // the view.
        switch (CommonUtils.nullToEmpty(item.getPlatform())) {
            case "MB":
                holder.getView(R.id.platform_type_img).setVisibility(View.VISIBLE);
                ((ImageView) holder.getView(R.id.platform_type_img)).setImageResource(R.mipmap.platform_phone);
                break;
            case "PC":
                holder.getView(R.id.platform_type_img).setVisibility(View.VISIBLE);
                ((ImageView) holder.getView(R.id.platform_type_img)).setImageResource(R.mipmap.platform_pc);
                break;
            default:
                holder.getView(R.id.platform_type_img).setVisibility(View.GONE);
                break;
        }
    }
}
