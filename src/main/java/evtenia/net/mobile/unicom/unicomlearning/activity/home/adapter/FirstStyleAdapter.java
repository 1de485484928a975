/*
 * Binds recommended offerings into cards showing a title, like and learner counts, a cover image
 * and a course-type badge. Tapping a card opens the course detail for that offering.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.OfferingRecommendBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;

public class FirstStyleAdapter extends ListBaseAdapter<OfferingRecommendBean.ContentBean> {

    /**
     * Passes null to the base constructor. It is protected, so only this package or a subclass can
     * create the adapter.
     */
    protected FirstStyleAdapter() {
        super(null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.first_style_item;
    }

    @Override
    public void bindItem(SuperViewHolder holder, int position) {
        final OfferingRecommendBean.ContentBean bean = mDataList.get(position);
        ((TextView) holder.getView(R.id.recommend_title)).setText(CommonUtils.nullToEmpty(bean.getOfferingName()));
        ((TextView) holder.getView(R.id.recommend_likes)).setText(String.valueOf(bean.getLikes()));
        ((TextView) holder.getView(R.id.recommend_learn_count)).setText(String.valueOf(bean.getLearners()));
        // Uses the default course image until the full URL built from the offering image loads.
        ImageLoader.loadImageWithPlaceholder(mContext, CommonUtils.toFullUrl(bean.getOfferingImage()), (ImageView) holder.getView(R.id.recommend_img),
                R.mipmap.default_course1);
        ImageView vCourseIcon = holder.getView(R.id.recommend_type);
        // getCourseType must be non-null, because a Java switch on a null String throws
        // NullPointerException.
        switch (bean.getCourseType()) {
            case "ONLINE":
                // Online courses hide the badge; the icon is still set but not shown.
                vCourseIcon.setVisibility(View.GONE);
                vCourseIcon.setImageResource(R.mipmap.course_online);
                break;
            case "OFFLINE":
                vCourseIcon.setVisibility(View.VISIBLE);
                vCourseIcon.setImageResource(R.mipmap.icon_offilne);
                break;
            case "LIVE":
                vCourseIcon.setVisibility(View.VISIBLE);
                vCourseIcon.setImageResource(R.mipmap.icon_live);
                break;
            default:
                // Unknown types hide the badge, so a recycled row does not keep another type's
                // icon.
                vCourseIcon.setVisibility(View.GONE);
                break;
        }
        // A new listener is set on each bind and captures this row's bean, so a recycled view
        // opens the offering it now shows.
        holder.getView(R.id.content_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentLauncher.openCourseDetail(mContext,String.valueOf(bean.getOfferingCourseId()));
            }
        });
    }
}
