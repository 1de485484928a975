/*
 * Binds exam entries into item_course_exam rows: name, cover image, a time range, total score,
 * user score, status, pass line, attempt count and a review button. The review button is styled as
 * active only when the answer display time is set and has passed and the user has joined at least
 * once. Taps on it still reach the listener in either style, and the host decides what to do. The
 * listener type is shared with TrainExamAdapter.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.course.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.adapter.TrainExamAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.exam.ExamListBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.DateUtils2;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;
import evtenia.net.mobile.unicom.unicomlearning.view.RatioImageView;

public class CourseExamAdapter extends ListBaseAdapter<ExamListBean.ContentBean> {
    /**
     * Stays null until setOnItemReviewListener is called, and review taps are ignored until then.
     */
    private TrainExamAdapter.OnItemReviewListener reviewListener = null;

    public CourseExamAdapter(Context context) {
        super(context);
    }

    public void setOnItemReviewListener(TrainExamAdapter.OnItemReviewListener listener) {
        this.reviewListener = listener;
    }

    @Override
    public void bindData(SuperViewHolder holder, final int position) {
        final ExamListBean.ContentBean data = mDataList.get(position);
        ((TextView) holder.getView(R.id.mycourse_name)).setText(CommonUtils.nullToEmpty(data.getExamName()));
        // The cover falls back to default_test. The date line below joins the start time and
        // enterExamTime, which Long.valueOf parses from a string, so a non-numeric value throws
        // NumberFormatException.
        ImageLoader.loadImageWithPlaceholder(mContext, CommonUtils.toFullUrl(data.getImages()),
                (RatioImageView) holder.getView(R.id.mycourse_img), R.mipmap.default_test);
        ((TextView) holder.getView(R.id.course_date_tv)).setText(CommonUtils.formatDateTime(data.getStartTime()) + " 至 "
                + CommonUtils.formatDateTime(Long.valueOf(data.getEnterExamTime())));
        TextView totalScoreView = (TextView) holder.getView(R.id.total_score);

        // The total score is hidden when it is blank or exactly "0". A value such as "0.0" is
        // still shown.
        if(CommonUtils.isBlank(data.getExamScore()) || "0".equals(data.getExamScore())){
            totalScoreView.setVisibility(View.GONE);
        } else {
            totalScoreView.setVisibility(View.VISIBLE);
            // The exam_score resource is a format string that receives the score text.
            totalScoreView.setText(String.format(mContext.getResources().getString(R.string.exam_score), CommonUtils.nullToEmpty(data.getExamScore())));
        }
        ((TextView) holder.getView(R.id.user_score)).setText(CommonUtils.nullToEmpty(data.getUserScoreDesc()));
        ((TextView) holder.getView(R.id.exam_status)).setText(CommonUtils.nullToEmpty(data.getExamStatusDesc()));
        ((TextView) holder.getView(R.id.low_line)).setText(String.format(mContext.getResources().getString(R.string.low_line), CommonUtils.nullToEmpty(data.getLowLine())));
        ((TextView) holder.getView(R.id.exam_count)).setText(String.format(mContext.getResources().getString(R.string.exam_list_examCount), String.valueOf(data.getJoinCount())));

        // All three conditions are needed for the red outlined style. For example, a passed
        // display time with a join count of 0 still gives the grey style with white text.
        if(!CommonUtils.isBlank(data.getAnswerDisplayTime())
                && DateUtils2.isExpired(data.getAnswerDisplayTime())
                && data.getJoinCount() > 0){
            holder.getView(R.id.exam_review).setBackgroundResource(R.drawable.corner_stroke_red);
            ((TextView)holder.getView(R.id.exam_review)).setTextColor(mContext.getResources().getColor(R.color.main_color_red));
        } else {
            holder.getView(R.id.exam_review).setBackgroundResource(R.drawable.corner_solid_grey);
            ((TextView)holder.getView(R.id.exam_review)).setTextColor(mContext.getResources().getColor(R.color.white));
        }
        holder.getView(R.id.exam_review).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(reviewListener != null){
                    // Only the position is reported, not the view.
                    reviewListener.onItemReview(position);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_course_exam;
    }
}
