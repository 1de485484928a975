/*
 * Binds subject exam entries to item_train_exam rows. convert sets the name, cover, start-to-entry
 * date range, a status label, a score label, the pass line, the attempt count and the total score,
 * then styles the review button and wires its clicks. Status and score both depend on the attempt
 * count, on whether a user score exists, and on whether DateUtils2.isExpired reports the score
 * display time as reached. Review taps are forwarded by position to the
 * TrainExamAdapter.OnItemReviewListener registered through setOnItemReviewListener.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.subject.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.adapter.TrainExamAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.subject.USubjectExamBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.DateUtils2;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;
import evtenia.net.mobile.unicom.unicomlearning.view.RatioImageView;

/**
 * 专题——考试adapter
 */

public class MySubjectExamAdapter extends ListBaseAdapter<USubjectExamBean.ContentBean> {

    /**
     * This is null until setOnItemReviewListener is called, and review taps are ignored while it
     * is null.
     */
    private TrainExamAdapter.OnItemReviewListener reviewListener = null;


    public MySubjectExamAdapter(Context context) {
        super(context);
    }

    /**
     * 查看详情
     *
     * @param listener
     */
    public void setOnItemReviewListener(TrainExamAdapter.OnItemReviewListener listener) {
        reviewListener = listener;
    }

    @Override
    public void convert(SuperViewHolder holder, int position) {
        final USubjectExamBean.ContentBean examBean = mDataList.get(position);
        ((TextView) holder.getView(R.id.mycourse_name)).setText(CommonUtils.nullToEmpty(examBean.getExamName()));
        // The cover uses default_test as the placeholder. The date line runs from the start time
        // to the enter-exam time, both formatted by CommonUtils.formatDateTime; the end value is
        // parsed through Long.valueOf first.
        ImageLoader.loadImageWithPlaceholder(mContext, CommonUtils.toFullUrl(examBean.getImages()), ((RatioImageView) holder.getView(R.id.mycourse_img)), R.mipmap.default_test);
        ((TextView) holder.getView(R.id.course_date_tv)).setText(CommonUtils.formatDateTime(examBean.getStartTime()) + " 至 " + CommonUtils.formatDateTime(Long.valueOf(examBean.getEnterExamTime()).longValue()));

        // The checks run in order. No attempts gives "not taken", and attempts without a score
        // give "in exam". A published score is judged by its pass status, and a score not yet
        // published gives "completed". For example, joinCount 2, score "85", a display time that
        // has passed and passStatus true yield "passed".
        if (examBean.getJoinCount() == 0) { // 未参加
            ((TextView) holder.getView(R.id.exam_status)).setText("未参考");
        } else if (examBean.getJoinCount() > 0 && CommonUtils.isBlank(examBean.getUserScore())) {// 考试中
            ((TextView) holder.getView(R.id.exam_status)).setText("考试中");
        } else if (!CommonUtils.isBlank(examBean.getScoreDisplayTime()) && (DateUtils2.isExpired(String.valueOf(examBean.getScoreDisplayTime())))) {// 有成绩，且成绩发布
            // When joinCount is positive, reaching this branch means the score is non-blank, since
            // blank scores were caught above. So pass status alone chooses "passed" or "failed"
            // here.
            if (!CommonUtils.isBlank(examBean.getUserScore()) && examBean.getPassStatus()) {// 分数不为空且通过

                ((TextView) holder.getView(R.id.exam_status)).setText("已通过");
            } else if (!CommonUtils.isBlank(examBean.getUserScore()) && !examBean.getPassStatus()) {
                ((TextView) holder.getView(R.id.exam_status)).setText("未通过");
            } else {
                ((TextView) holder.getView(R.id.exam_status)).setText("考试中");
            }
        } else {
            ((TextView) holder.getView(R.id.exam_status)).setText("已完成");
        }

        // The score label repeats the publish check without pass status. A published result shows
        // the raw score, an unpublished one shows "not published", and no attempts shows "not
        // taken".
        if (examBean.getJoinCount() == 0) {
            ((TextView) holder.getView(R.id.user_score)).setText("未参考");
        } else if (!CommonUtils.isBlank(examBean.getScoreDisplayTime()) && (DateUtils2.isExpired(String.valueOf(examBean.getScoreDisplayTime())))) {
            if (!CommonUtils.isBlank(examBean.getUserScore())) {
                ((TextView) holder.getView(R.id.user_score)).setText(String.valueOf(examBean.getUserScore()));
            } else {
                ((TextView) holder.getView(R.id.user_score)).setText("考试中");
            }
        } else {
            ((TextView) holder.getView(R.id.user_score)).setText("未发布");
        }
        ((TextView) holder.getView(R.id.low_line)).setText(String.format(mContext.getResources().getString(R.string.low_line), CommonUtils.nullToEmpty(examBean.getLowLine())));
        ((TextView) holder.getView(R.id.exam_count)).setText(String.format(mContext.getResources().getString(R.string.exam_list_examCount), String.valueOf(examBean.getJoinCount())));

        TextView total_scoreTV = (TextView) holder.getView(R.id.total_score);
        // A blank total or the string "0" hides the total-score view. Otherwise the value is
        // inserted into the exam_score format string.
        if (CommonUtils.isBlank(examBean.getExamScore()) || "0".equals(examBean.getExamScore())){
            total_scoreTV.setVisibility(View.GONE);
        }else {
            total_scoreTV.setVisibility(View.VISIBLE);
            total_scoreTV.setText(String.format(mContext.getResources().getString(R.string.exam_score), CommonUtils.nullToEmpty(examBean.getExamScore())));
        }
        if (CommonUtils.isBlank(examBean.getAnswerDisplayTime()) || (!DateUtils2.isExpired(examBean.getAnswerDisplayTime())) || examBean.getJoinCount() <= 0) {//答案显示时间为空、未到或未参考时，查看详情置灰
            holder.getView(R.id.exam_review).setBackgroundResource(R.drawable.corner_solid_grey);
            ((TextView) holder.getView(R.id.exam_review)).setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            holder.getView(R.id.exam_review).setBackgroundResource(R.drawable.corner_stroke_red);
            ((TextView) holder.getView(R.id.exam_review)).setTextColor(mContext.getResources().getColor(R.color.main_color_red));
        }

        // The listener is attached whether the button is styled grey or red. So the registered
        // listener receives every tap and must itself decide whether review is allowed.
        holder.getView(R.id.exam_review).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (reviewListener != null) {
                    reviewListener.onItemReview(position);
                }
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_train_exam;
    }
}
