/*
 * Binds course entries to item_coursecenter rows. Each row shows a name, a cover image, a like
 * count with an active or inactive thumb icon, and a learner count. It can also show an
 * average-score block, a course-type badge for LIVE or OFFLINE, and a platform icon for MB or PC.
 * Each optional element has its visibility set explicitly on every bind, because holders are
 * reused between rows.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.course.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.AppConfig;
import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CourseCenterBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;
import evtenia.net.mobile.unicom.unicomlearning.view.RatioImageView;

public class CourseCenterAdapter extends ListBaseAdapter<CourseCenterBean.ContentBean> {


    private Context mContext;

    public CourseCenterAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_coursecenter;
    }

    @Override
    public void bindItemView(SuperViewHolder holder, int position) {
        CourseCenterBean.ContentBean bean = mDataList.get(position);
        TextView course_name_tv_grid = holder.getView(R.id.course_name_tv_grid);// 课程名称
        TextView course_market_price_tv_grid = holder.getView(R.id.course_market_price_tv_grid);// 点赞数
        TextView site_name_tv_grid = holder.getView(R.id.site_name_tv_grid);//学习人数
        ImageView logo_type_img = holder.getView(R.id.grid_logo_tv);
        RatioImageView img_grid = holder.getView(R.id.img_grid);//图片地址

        course_name_tv_grid.setText(bean.getName());
        // The image path is appended directly to webBaseUrl, and the default course image shows
        // until it loads.
        String imgUrl = AppConfig.webBaseUrl + bean.getImageUrl();
        ImageLoader.loadImageWithPlaceholder(mContext, imgUrl, img_grid, R.mipmap.default_course1);
        // The leading spaces keep the count away from the thumb drawable set on the left below.
        course_market_price_tv_grid.setText("  " + String.valueOf(bean.getLikes()));
        // The icon is chosen on every bind, so a reused row never keeps the previous course's
        // liked state.
        if (bean.isIsLiked()) {
            course_market_price_tv_grid.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.zan_active), null, null, null);
        } else {
            course_market_price_tv_grid.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.zan_sign), null, null, null);
        }
        site_name_tv_grid.setText(String.valueOf("  " + bean.getLearners()));
        // The score block appears only when CommonUtils.isBlank rejects the value; the number is
        // then filled into the course_avgScore format string.
        if (!CommonUtils.isBlank(bean.getAvgScore())) {
            holder.getView(R.id.avgScore_layout).setVisibility(View.VISIBLE);
            TextView avgScore = holder.getView(R.id.avgScore);
            avgScore.setText(String.format(mContext.getResources().getString(R.string.course_avgScore), com.zzhoujay.richtext.util.StringUtil.isStrEmpty(bean.getAvgScore())));
        } else {
            holder.getView(R.id.avgScore_layout).setVisibility(View.GONE);
        }
        // Only LIVE and OFFLINE show a badge. ONLINE and any other value hide it.
        switch (bean.getCourseType()) {
            case "ONLINE":
                logo_type_img.setVisibility(View.GONE);
                break;
            case "LIVE":
                logo_type_img.setVisibility(View.VISIBLE);
                logo_type_img.setImageResource(R.mipmap.icon_live);
                break;
            case "OFFLINE":
                logo_type_img.setVisibility(View.VISIBLE);
                logo_type_img.setImageResource(R.mipmap.icon_offilne);
                break;
            default:
                logo_type_img.setVisibility(View.GONE);
                break;
        }
        // The platform goes through CommonUtils.nullToEmpty before the switch. MB shows the phone
        // icon, PC shows the PC icon, and anything else hides the icon.
        switch (CommonUtils.nullToEmpty(bean.getPlatform())) {
            case "MB":
                holder.getView(R.id.platform_type_img).setVisibility(View.VISIBLE);
                ((ImageView) (holder.getView(R.id.platform_type_img))).setImageResource(R.mipmap.platform_phone);
                break;
            case "PC":
                holder.getView(R.id.platform_type_img).setVisibility(View.VISIBLE);
                ((ImageView) (holder.getView(R.id.platform_type_img))).setImageResource(R.mipmap.platform_pc);
                break;
            default:
                holder.getView(R.id.platform_type_img).setVisibility(View.GONE);
                break;
        }

    }
}
