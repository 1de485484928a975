/*
 * Fills each row of the collected-courses list from a course bean: name, like and learner counts,
 * cover image, a course-type badge and a platform badge. Tapping the row's content layout opens a
 * live detail screen or a course detail screen, depending on the bean's type. Every badge branch
 * sets visibility explicitly, so a row reused by the list never keeps the previous item's badge.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.mine.collection.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.ClassRoomBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;
import evtenia.net.mobile.unicom.unicomlearning.view.RatioImageView;

public class CollectionCourseAdapter extends ListBaseAdapter<ClassRoomBean.ContentBean> {
    public CollectionCourseAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(SuperViewHolder holder, final int p) {
        final ClassRoomBean.ContentBean bean = mDataList.get(p);
        ((TextView) holder.getView(R.id.course_name)).setText(CommonUtils.nullToEmpty(bean.getName()));
        ((TextView) holder.getView(R.id.course_likes)).setText(String.valueOf(bean.getLikes()));
        ((TextView) holder.getView(R.id.course_learn_count)).setText(String.valueOf(bean.getLearners()));
        // The default course picture is passed as the placeholder for the cover image.
        ImageLoader.loadImageWithPlaceholder(mContext, CommonUtils.toFullUrl(bean.getImageUrl()), (RatioImageView) holder.getView(R.id.course_img), R.mipmap.default_course1);
        ImageView courseTypeImg = (ImageView) holder.getView(R.id.course_type);
        // LIVE and OFFLINE show their own badge icon; ONLINE and any unknown type hide the badge.
        switch (bean.getCourseType()) {
            case "LIVE":
                courseTypeImg.setVisibility(View.VISIBLE);
                courseTypeImg.setImageResource(R.mipmap.icon_live);
                break;
            case "ONLINE":
                courseTypeImg.setVisibility(View.GONE);
                break;
            case "OFFLINE":
                courseTypeImg.setVisibility(View.VISIBLE);
                courseTypeImg.setImageResource(R.mipmap.icon_offilne);
                break;
            default:
                courseTypeImg.setVisibility(View.GONE);
                break;
        }
        // The platform goes through nullToEmpty because a switch on a null String throws. An empty
        // or unrecognised value hides the platform icon, MB shows the phone icon and PC the
        // desktop icon.
        switch (CommonUtils.nullToEmpty(bean.getPlatform())) {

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

        // The listener is replaced on every bind so it captures this row's bean rather than one
        // from an earlier position.
        holder.getView(R.id.content_layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Live items are opened by their offering id and everything else by the
                        // course id; both ids are passed as strings.
                        if ("LIVE".equals(bean.getType())) {
                            IntentLauncher.openLiveDetail(mContext, String.valueOf(bean.getOfferingId()));
                        }else{
                            IntentLauncher.openCourseDetail(mContext, String.valueOf(bean.getId()));
                        }
                    }
                }
        );
    }

    @Override
    public int getLayoutId() {
        return R.layout.collection_course_list_item;
    }
}
