/*
 * Fills each archived-course row from a ClassRoomBean.ContentBean: name, duration, total times,
 * period, cover image, date range, progress, status label and score. Most of these texts go
 * through a string-resource format or a CommonUtils helper. Tapping the row's layout_list opens
 * the course detail by the bean's id, and getLayoutId names the row layout.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.mine.archives.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.ClassRoomBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;
import evtenia.net.mobile.unicom.unicomlearning.view.RatioImageView;

/**
 * Function: 归档科目适配器
 * <br/>
 */
public class ArchiveCourseAdapter extends ListBaseAdapter<ClassRoomBean.ContentBean> {

    public ArchiveCourseAdapter(Context c) {
        super(c);
    }

    @Override
    public void convert(SuperViewHolder holder, int position) {
        // Declared final so that the anonymous click listener below can capture it.
        final ClassRoomBean.ContentBean courseBean = mDataList.get(position);
        ((TextView) holder.getView(R.id.mycourse_name)).setText(CommonUtils.nullToEmpty(courseBean.getCourseName()));
        ((TextView) holder.getView(R.id.total_time)).setText(String.format(mContext.getResources().getString(R.string.total_time), String.valueOf(courseBean.getDuration())));
        ((TextView) holder.getView(R.id.total_times)).setText(String.format(mContext.getResources().getString(R.string.total_times), String.valueOf(courseBean.getTotalTimes())));
        ((TextView) holder.getView(R.id.period)).setText(String.format(mContext.getResources().getString(R.string.period), CommonUtils.nullToEmpty(courseBean.getPeriod())));

        // toFullUrl turns the bean's image path into the address to load, and default_course1 is
        // passed as the placeholder.
        ImageLoader.loadImageWithPlaceholder(mContext, CommonUtils.toFullUrl(courseBean.getImageUrl()), (RatioImageView) holder.getView(R.id.mycourse_img), R.mipmap.default_course1);

        ((TextView) holder.getView(R.id.course_date_tv)).setText(CommonUtils.formatDateTime(courseBean.getStartDate()) + " 至 " + CommonUtils.formatDateTime(courseBean.getEndDate()));

        // A blank progress shows an empty bar and "0%". Otherwise the string is parsed as a float
        // and truncated for the bar: "66.50" gives a bar of 66, while the label is
        // trimTrailingZeros of the raw text plus "%". A non-numeric value makes Float.valueOf
        // throw NumberFormatException.
        if (!CommonUtils.isBlank(courseBean.getProgress())) {
            float progress = Float.valueOf(courseBean.getProgress());
            ((ProgressBar) holder.getView(R.id.mycourse_progressbar)).setProgress((int)progress);
            ((TextView) holder.getView(R.id.mycourse_progress)).setText(CommonUtils.trimTrailingZeros(courseBean.getProgress()) + "%");
        } else {
            ((ProgressBar) holder.getView(R.id.mycourse_progressbar)).setProgress(0);
            ((TextView) holder.getView(R.id.mycourse_progress)).setText("0%");
        }

        // nullToEmpty keeps a null status from reaching the switch, where switching on a null
        // String would throw. N, I, C, P and F each pick a label, and anything else fills the
        // course_status format with an empty string.
        switch (CommonUtils.nullToEmpty(courseBean.getStatus())) {
            case "N":
                ((TextView) holder.getView(R.id.course_status)).setText(String.format(mContext.getResources().getString(R.string.course_status), "未学习"));
                break;
            case "I":
                ((TextView) holder.getView(R.id.course_status)).setText(String.format(mContext.getResources().getString(R.string.course_status), "未完成"));
                break;
            case "C":
                ((TextView) holder.getView(R.id.course_status)).setText(String.format(mContext.getResources().getString(R.string.course_status), "已完成"));
                break;
            case "P":
                ((TextView) holder.getView(R.id.course_status)).setText(String.format(mContext.getResources().getString(R.string.course_status), "已通过"));
                break;
            case "F":
                ((TextView) holder.getView(R.id.course_status)).setText(String.format(mContext.getResources().getString(R.string.course_status), "未通过"));
                break;
            default:
                ((TextView) holder.getView(R.id.course_status)).setText(String.format(mContext.getResources().getString(R.string.course_status), ""));
                break;
        }

        // The score goes through getTextBeforeDot. If the result is blank or exactly "0", the
        // score view is hidden; otherwise it is shown with the 成绩： prefix.
        String score = CommonUtils.getTextBeforeDot(courseBean.getScore());

        if (CommonUtils.isBlank(score) || score.equals("0")) {
            holder.getView(R.id.course_score).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.course_score).setVisibility(View.VISIBLE);
            ((TextView) holder.getView(R.id.course_score)).setText("成绩：" + score);
        }

        // Set on each bind so that a recycled row opens the course it now shows.
        holder.getView(R.id.layout_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentLauncher.openCourseDetail(mContext, String.valueOf(courseBean.getId()));
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.archive_course_list_item;
    }

}
