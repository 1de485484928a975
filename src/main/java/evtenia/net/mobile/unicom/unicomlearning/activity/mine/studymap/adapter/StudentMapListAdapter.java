/*
 * Fills open_course_list_item rows with study-map summaries: name, cover image, date range,
 * progress bar and percentage, and a completion status. A button label reflects the map's date
 * window, and the row click opens the study map only while that window is open. The same date
 * checks through WebContentHelper run once at bind time for the label and again at click time for
 * the navigation.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.mine.studymap.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.StudentMapListBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;
import evtenia.net.mobile.unicom.unicomlearning.utils.WebContentHelper;
import evtenia.net.mobile.unicom.unicomlearning.view.RatioImageView;

public class StudentMapListAdapter extends ListBaseAdapter<StudentMapListBean.ContentBean> {

    public StudentMapListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.open_course_list_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        final StudentMapListBean.ContentBean content = mDataList.get(position);
        TextView courseName=holder.getView(R.id.mycourse_name);
        courseName.setText(CommonUtils.nullToEmpty(content.getName()));
        // A map with no image URL, or one that fails to load, falls back to the default_other
        // placeholder.
        ImageLoader.loadImageWithPlaceholder(mContext, CommonUtils.toFullUrl(content.getImageUrl()), (RatioImageView) holder.getView(R.id.mycourse_img), R.mipmap.default_other);

        TextView studyDate= holder.getView(R.id.course_date_tv);
        // The start and end timestamps are joined with "至" ("to"), for example "start 至 end".
        studyDate.setText(CommonUtils.formatDate(content.getStartDate()) + " 至 "
                + CommonUtils.formatDate(content.getEndDate()));
        ImageView typeImg=holder.getView(R.id.mycourse_type);
        // This shared row layout has a type icon and a platform icon (hidden at the end of the
        // method). Study maps use neither, so both are set to GONE on every bind.
        typeImg.setVisibility(View.GONE);

        TextView courseStatus=holder.getView(R.id.course_status);

        // getPercent is a fraction from 0 to 1. For example, 0.456 becomes 45.6. The bar gets the
        // truncated int 45, and the text uses 45.6 formatted with the "0.0" pattern plus "%".
        final double progress = content.getPercent() * 100;
        ProgressBar mProgressBar = (ProgressBar) holder.getView(R.id.mycourse_progressbar);
        TextView mCourseProgress = (TextView) holder.getView(R.id.mycourse_progress);
        mProgressBar.setProgress((int) progress);
        mCourseProgress.setText(CommonUtils.formatNumber(progress, "0.0") + "%");
        // The status uses exact equality. Only a fraction of exactly 1.0 counts as completed and
        // only exactly 0.0 as not studied. Anything in between, such as 0.999, shows as not
        // completed.
        if(content.getPercent()==1.0){
            courseStatus.setText("状态: " + "已完成");
        }else if (content.getPercent()==0.0){
            courseStatus.setText("状态: " + "未学习");
        }else{
            courseStatus.setText("状态: " + "未完成");
        }

        long nowDate = System.currentTimeMillis();
        long endDate = content.getEndDate();
        long startDate = content.getStartDate();
        // The end check is tested first, so a map past its end shows "已结束" (ended) even if it
        // never started. Otherwise a false beginFlag shows "未开始" (not started). Only the remaining
        // case gets the red "进入学习" (enter study) button.
        boolean endFlag = WebContentHelper.isEndReached(nowDate, endDate);
        boolean beginFlag = WebContentHelper.isNotAfter(nowDate, startDate);
        if (endFlag) {
            TextView courseBtn= holder.getView(R.id.course_study_btn);
            courseBtn.setText("已结束");
            courseBtn.setBackgroundResource((R.drawable.corner_solid_grey));
        } else if (!beginFlag) {
            TextView courseBtn= holder.getView(R.id.course_study_btn);
            courseBtn.setText("未开始");
            courseBtn.setBackgroundResource(R.drawable.corner_solid_grey);
        } else {
            TextView courseBtn= holder.getView(R.id.course_study_btn);
            courseBtn.setText("进入学习");
            courseBtn.setBackgroundResource((R.drawable.corner_solid_red));
        }

        holder.getView(R.id.layout_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flags are computed again here rather than reusing the bind-time values. A
                // row can stay on screen while the window opens or closes, and the click must
                // follow the current time, not the label.
                long nowDate = System.currentTimeMillis();
                long endDate = content.getEndDate();
                long startDate = content.getStartDate();
                boolean endFlag = WebContentHelper.isEndReached(nowDate, endDate);
                boolean beginFlag = WebContentHelper.isNotAfter(nowDate, startDate);
                if (endFlag) {
                    return;
                } else if (!beginFlag) {
                    return;
                }
                // The numeric id is passed as a string to IntentLauncher.openStudyMap.
                IntentLauncher.openStudyMap(mContext, String.valueOf( content.getId()));
            }
        });

        holder.getView(R.id.platform_type_img).setVisibility(View.GONE);
    }
}
