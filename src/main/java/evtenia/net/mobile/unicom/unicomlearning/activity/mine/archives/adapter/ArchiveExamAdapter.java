/*
 * Fills one row of the archived exam list for each ExamListBean.ContentBean, taking the bean from
 * the base adapter's mDataList by position. convert sets the name, cover image, a "start 至 end"
 * date line, a type label chosen from getExamWh() and getMr(), then status, scores, pass line and
 * attempt count, and finally styles the review button from the answer display time and attempt
 * count. Most string fields pass through CommonUtils.nullToEmpty before going into their format
 * strings, while the attempt count is numeric and goes through String.valueOf. getLayoutId
 * supplies the row layout whose view ids convert looks up.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.mine.archives.adapter;

import android.content.Context;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.exam.ExamListBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.DateUtils2;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;
import evtenia.net.mobile.unicom.unicomlearning.view.RatioImageView;

/**
 * Function: 归档考试列表适配器
 * <br/>
 */
public class ArchiveExamAdapter extends ListBaseAdapter<ExamListBean.ContentBean> {

    public ArchiveExamAdapter(Context c) {
        super(c);
    }

    @Override
    public void convert(SuperViewHolder holder, int position) {
        // Not final, unlike the course adapter's bean, because nothing in this method captures it
        // in a listener.
        ExamListBean.ContentBean examBean = mDataList.get(position);
        ((TextView) holder.getView(R.id.mycourse_name)).setText(CommonUtils.nullToEmpty(examBean.getExamName()));

        // R.mipmap.default_archives is the placeholder image for exams.
        ImageLoader.loadImageWithPlaceholder(mContext, CommonUtils.toFullUrl(examBean.getImages()), (RatioImageView) holder.getView(R.id.mycourse_img), R.mipmap.default_archives);

        ((TextView) holder.getView(R.id.course_date_tv)).setText(CommonUtils.formatDateTime(examBean.getStartTime()) + " 至 " + CommonUtils.formatDateTime(Long.valueOf(examBean.getEnterExamTime())));

        // Only "EXAM" looks at getMr(): "R" is 认证考试, "M" is 普通考试, anything else is 独立考试. Unknown
        // or null top-level values also read 普通考试. nullToEmpty keeps null out of the String
        // switch, which would otherwise throw.
        switch (CommonUtils.nullToEmpty(examBean.getExamWh())) {
            case "EXAM":
                // Worked cases: examWh "EXAM" with mr null becomes "", matches neither "R" nor "M"
                // and reads 独立考试. A null examWh reads 普通考试 through the outer default instead.
                switch (CommonUtils.nullToEmpty(examBean.getMr())) {
                    case "R":
                        ((TextView) holder.getView(R.id.exam_type)).setText(String.format(mContext.getResources().getString(R.string.archive_exam_type), "认证考试"));
                        // Each inner break is needed, or an "R" row would fall through and end up
                        // labelled 普通考试.
                        break;
                    case "M":
                        ((TextView) holder.getView(R.id.exam_type)).setText(String.format(mContext.getResources().getString(R.string.archive_exam_type), "普通考试"));
                        break;
                    default:
                        ((TextView) holder.getView(R.id.exam_type)).setText(String.format(mContext.getResources().getString(R.string.archive_exam_type), "独立考试"));
                        break;
                }
                // Ends the outer "EXAM" case after the inner switch. Without it, every EXAM row
                // would fall into the "COURSE" case and be relabelled 课程考试.
                break;
            // The remaining cases each map one examWh code to a fixed label. String switch
            // matching is exact and case-sensitive, so "Course" or "exam" reach the default.
            case "COURSE":
                ((TextView) holder.getView(R.id.exam_type)).setText(String.format(mContext.getResources().getString(R.string.archive_exam_type), "课程考试"));
                break;
            case "TRAININGCLASS":
                ((TextView) holder.getView(R.id.exam_type)).setText(String.format(mContext.getResources().getString(R.string.archive_exam_type), "培训班考试"));
                break;
            case "TEACHING":
                ((TextView) holder.getView(R.id.exam_type)).setText(String.format(mContext.getResources().getString(R.string.archive_exam_type), "教材考试"));
                break;
            case "SUBJECT":
                ((TextView) holder.getView(R.id.exam_type)).setText(String.format(mContext.getResources().getString(R.string.archive_exam_type), "专区考试"));
                break;
            case "LEARNING":
                ((TextView) holder.getView(R.id.exam_type)).setText(String.format(mContext.getResources().getString(R.string.archive_exam_type), "学习地图"));
                break;
            case "JOBIDENTIFY":
                ((TextView) holder.getView(R.id.exam_type)).setText(String.format(mContext.getResources().getString(R.string.archive_exam_type), "职鉴考试"));
                break;
            default:
                ((TextView) holder.getView(R.id.exam_type)).setText(String.format(mContext.getResources().getString(R.string.archive_exam_type), "普通考试"));
                break;
        }

        ((TextView) holder.getView(R.id.exam_status)).setText(String.format(mContext.getResources().getString(R.string.archive_exam_status), CommonUtils.nullToEmpty(examBean.getDisplayStatusDesc())));

        ((TextView) holder.getView(R.id.user_score)).setText(String.format(mContext.getResources().getString(R.string.user_score), CommonUtils.nullToEmpty(examBean.getUserScoreDesc())));

        ((TextView) holder.getView(R.id.total_score)).setText(String.format(mContext.getResources().getString(R.string.archive_total_score), CommonUtils.nullToEmpty(examBean.getExamScore())));

        ((TextView) holder.getView(R.id.low_line)).setText(String.format(mContext.getResources().getString(R.string.low_line), CommonUtils.nullToEmpty(examBean.getLowLine())));

        ((TextView) holder.getView(R.id.exam_count)).setText(String.format(mContext.getResources().getString(R.string.exam_list_examCount), String.valueOf(examBean.getJoinCount())));

        // The review button is greyed when any one holds: no answer display time,
        // DateUtils2.isExpired returns false for that time, or fewer than one attempt. It is
        // red-outlined only when all three pass.
        if (CommonUtils.isBlank(examBean.getAnswerDisplayTime()) || !DateUtils2.isExpired(examBean.getAnswerDisplayTime()) || examBean.getJoinCount() <= 0) {
            // Background and text colour are set in both branches so a recycled row never keeps
            // the other style.
            holder.getView(R.id.exam_review).setBackgroundResource(R.drawable.corner_solid_grey);
            ((TextView) holder.getView(R.id.exam_review)).setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            // Reached only when all three checks pass. For example, a row with two attempts and a
            // non-blank answer display time for which isExpired returns true gets the red outline
            // and red text.
            holder.getView(R.id.exam_review).setBackgroundResource(R.drawable.corner_stroke_red);
            ((TextView) holder.getView(R.id.exam_review)).setTextColor(mContext.getResources().getColor(R.color.main_color_red));
        }
    }

    /**
     * The row layout must hold every id that convert looks up, from mycourse_name through
     * exam_review, since each getView result is cast and used without a null check.
     */
    @Override
    public int getLayoutId() {
        return R.layout.archive_exam_list_item;
    }

}
