/*
 * Fills item_subject_course rows for a subject's course list. convert takes the ContentBean at the
 * given position and sets the name, cover, like and learner counts, a progress bar with a percent
 * label, a course-type badge, a learning status and a platform icon. Each of the three switches
 * maps a short string code to a drawable or label. An unknown code hides the icon or shows a
 * default label.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.subject.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.AppConfig;
import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.subject.LearnSubjectCourseBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;
import evtenia.net.mobile.unicom.unicomlearning.view.RatioImageView;

/**
 * 专题——课程adapter
 */

public class MySubjectCourseAdapter extends ListBaseAdapter<LearnSubjectCourseBean.ContentBean> {

    /**
     * This is the same context handed to the superclass; convert uses it for ImageLoader.
     */
    private Context context;

    public MySubjectCourseAdapter(Context context) {
        super(context);
        this.context = context;
    }



    @Override
    public void convert(SuperViewHolder holder, int position) {
        LearnSubjectCourseBean.ContentBean coursesOnlineBean = mDataList.get(position);
        TextView course_name_tv_grid = (TextView) holder.getView(R.id.course_name_tv_grid);
        TextView course_market_price_tv_grid = (TextView) holder.getView(R.id.course_market_price_tv_grid);
        TextView site_name_tv_grid = (TextView) holder.getView(R.id.site_name_tv_grid);
        ImageView grid_logo_tv = (ImageView) holder.getView(R.id.grid_logo_tv);
        RatioImageView img = (RatioImageView) holder.getView(R.id.img_grid);

        course_name_tv_grid.setText(coursesOnlineBean.getName());



        // The bean's image path is joined to AppConfig.webBaseUrl by plain concatenation, so a
        // path "/a.png" becomes webBaseUrl + "/a.png". default_course1 is the placeholder.
        String imgUrl = AppConfig.webBaseUrl+coursesOnlineBean.getImageUrl();
        ImageLoader.loadImageWithPlaceholder(context, imgUrl, img, R.mipmap.default_course1);

        // Both counts get two leading spaces before being set as text.
        course_market_price_tv_grid.setText("  " + coursesOnlineBean.getLikes());
        site_name_tv_grid.setText((String.valueOf("  " + coursesOnlineBean.getLearners())));
        // A non-blank progress must be numeric text, because Float.valueOf throws otherwise. The
        // bar gets the truncated integer, while the label shows the original string passed through
        // CommonUtils.trimTrailingZeros plus "%", so "66.7" sets the bar to 66. Blank progress
        // gives an empty bar and "0%".
        if (!CommonUtils.isBlank(coursesOnlineBean.getProgress())) {
            float fprogress  = Float.valueOf(coursesOnlineBean.getProgress()).floatValue();
            int iProgress = (int)fprogress;
            ((ProgressBar) holder.getView(R.id.mycourse_progressbar)).setProgress(iProgress);
            ((TextView) holder.getView(R.id.mycourse_progress)).setText(CommonUtils.trimTrailingZeros(coursesOnlineBean.getProgress()) + "%");
        } else {
            ((ProgressBar) holder.getView(R.id.mycourse_progressbar)).setProgress(0);
            ((TextView) holder.getView(R.id.mycourse_progress)).setText("0%");
        }
        //课程类型
        String courseType = coursesOnlineBean.getCourseType();
        // A switch on a String needs courseType to be non-null, unlike status and platform below,
        // which pass through nullToEmpty. ONLINE and unknown types hide the badge, while OFFLINE
        // and LIVE show their own icon.
        switch (courseType) {
            case "ONLINE"://在线课程
                grid_logo_tv.setVisibility(View.GONE);
                break;
            case "OFFLINE"://线下课程
                grid_logo_tv.setVisibility(View.VISIBLE);
                grid_logo_tv.setImageResource(R.mipmap.icon_offilne);
                break;
            case "LIVE"://Live
                grid_logo_tv.setVisibility(View.VISIBLE);
                grid_logo_tv.setImageResource(R.mipmap.icon_live);
                break;
            default:
                grid_logo_tv.setVisibility(View.GONE);
                break;
        }

        //学习进度 //未完成 I    已完成 C
        String status = CommonUtils.nullToEmpty(coursesOnlineBean.getStatus());
        // Only "I" (not finished) and "C" (finished) are known codes. Any other value, including
        // the empty string produced from null, shows "not studied".
        switch (status) {
            case "I":
                ((TextView) holder.getView(R.id.course_status)).setText("未完成");
                break;
            case "C":
                ((TextView) holder.getView(R.id.course_status)).setText("已完成");
                break;
            default:
                ((TextView) holder.getView(R.id.course_status)).setText("未学习");
                break;
        }

        //终端类型
        String platform = CommonUtils.nullToEmpty(coursesOnlineBean.getPlatform());
        // PC and MB each show their own platform icon; any other code, null included, hides it.
        // Every branch sets visibility explicitly.
        switch (platform){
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

    @Override
    public int getLayoutResId() {
        return R.layout.item_subject_course;
    }
}
