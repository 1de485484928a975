/*
 * Binds course entries from CourseCenterBean.ContentBean into grid cells of
 * item_train_detail_course. Each cell gets a name, a cover image, likes and learner counts, a
 * progress bar with percentage text, a course-type badge, a learning-status label and a platform
 * icon. Codes from the bean choose the visuals: courseType ONLINE, LIVE or OFFLINE, status C or I,
 * and platform PC or MB. Any other value falls to a default branch. Every branch sets the affected
 * view's visibility or text, so recycled cells don't keep an earlier course's state.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.AppConfig;
import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CourseCenterBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;
import evtenia.net.mobile.unicom.unicomlearning.view.RatioImageView;

public class TrainCourseAdapter extends ListBaseAdapter<CourseCenterBean.ContentBean> {
    private Context context;
    public TrainCourseAdapter(Context context){
        super(context);
        this.context=context;
    }
    @Override
    public void convert(SuperViewHolder holder, int position) {
        CourseCenterBean.ContentBean contentBean=mDataList.get(position);
        TextView course_name_tv_grid=holder.getView(R.id.course_name_tv_grid);
        TextView course_market_price_tv_grid=holder.getView(R.id.course_market_price_tv_grid);
        TextView site_name_tv_grid=holder.getView(R.id.site_name_tv_grid);
        ImageView grid_logo_tv=holder.getView(R.id.grid_logo_tv);
        RatioImageView img_grid=holder.getView(R.id.img_grid);
        course_name_tv_grid.setText(contentBean.getName());
        // The image path is appended to webBaseUrl as it is, so imageUrl has to be relative to
        // that base.
        String url = AppConfig.webBaseUrl+contentBean.getImageUrl();
        ImageLoader.loadImageWithPlaceholder(context,url,img_grid, R.mipmap.default_course1);
        //喜欢数
        course_market_price_tv_grid.setText("  "+String.valueOf(contentBean.getLikes()));
        // 学习人数
        site_name_tv_grid.setText(String.valueOf("  "+contentBean.getLearners()));
        //进度
        if(!CommonUtils.isBlank(contentBean.getProgress())){
            // A non-blank progress must be a numeric string. For example, "45.50" parses to 45.5,
            // and the int cast truncates it to 45 for the bar. The label shows the string passed
            // through trimTrailingZeros with a percent sign added.
            float progress_= Float.valueOf(contentBean.getProgress()) ;
            ProgressBar progress = holder.getView(R.id.mycourse_progressbar);
            progress.setProgress((int) progress_);
            TextView progress_text = holder.getView(R.id.mycourse_progress);
            progress_text.setText(CommonUtils.trimTrailingZeros(contentBean.getProgress())+"%");
        }else{
            // A blank progress shows an empty bar and 0%.
            ProgressBar progress = holder.getView(R.id.mycourse_progressbar);
            progress.setProgress(0);
            TextView progress_text = holder.getView(R.id.mycourse_progress);
            progress_text.setText("0%");
        }

        // The default branch hides the badge, so an unknown type looks the same as ONLINE.
        switch (contentBean.getCourseType()){
            case "ONLINE":
                grid_logo_tv.setVisibility(View.GONE);
                break;
            case "LIVE":
                grid_logo_tv.setVisibility(View.VISIBLE);
                grid_logo_tv.setImageResource(R.mipmap.icon_live);
                break;
            case "OFFLINE":
                grid_logo_tv.setVisibility(View.VISIBLE);
                grid_logo_tv.setImageResource(R.mipmap.icon_offilne);
                break;
            default:
                grid_logo_tv.setVisibility(View.GONE);
        }
        switch (contentBean.getStatus()){
            case "C":
                TextView status=holder.getView(R.id.course_status);
                status.setText("已完成");
                break;
            case "I":
                TextView status1=holder.getView(R.id.course_status);
                status1.setText("未完成");
                break;
            default:
                TextView status2=holder.getView(R.id.course_status);
                status2.setText("未学习");
        }
        // nullToEmpty lets a missing platform reach the default branch, which hides the icon.
        String platForm=CommonUtils.nullToEmpty(contentBean.getPlatform());
        switch (platForm){
            case "PC":
                holder.getView(R.id.platform_type_img).setVisibility(View.VISIBLE);
                ImageView platform_type=holder.getView(R.id.platform_type_img);
                platform_type.setImageResource(R.mipmap.platform_pc);
                break;
            case "MB":
                holder.getView(R.id.platform_type_img).setVisibility(View.VISIBLE);
                ImageView imageView=holder.getView(R.id.platform_type_img);
                imageView.setImageResource(R.mipmap.platform_phone);
                break;
            default:
                holder.getView(R.id.platform_type_img).setVisibility(View.GONE);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_train_detail_course;
    }
}
