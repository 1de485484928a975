/*
 * Binds each exam of a class to item_train_exam: its name, a cover image with a default
 * placeholder, a start-to-end time range, the total score, the user's score, the status, the pass
 * line, the attempt count and a review button. The button's look is chosen for each row from the
 * answer display time and the attempt count. Its click is always forwarded with the row position
 * to the OnItemReviewListener that the host sets, so the host decides whether a review may open.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.adapter;

import android.content.Context;
import android.view.View;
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
 * 班级的考试
 */

public class TrainExamAdapter extends ListBaseAdapter<ExamListBean.ContentBean> {
    public TrainExamAdapter(Context context) {
        super(context);
    }

    /**
     * The field is read when the button is clicked, not when the row is bound, so a listener set
     * after rows are shown still gets clicks. While it is null, clicks do nothing.
     */
    private OnItemReviewListener reviewListener = null;

    public void setOnItemReviewListener(OnItemReviewListener reviewListener) {
        this.reviewListener = reviewListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_train_exam;
    }

    @Override
    public void bindViewHolder(SuperViewHolder holder, final int position) {
        ExamListBean.ContentBean contentBean = mDataList.get(position);
        TextView mycourseName = holder.getView(R.id.mycourse_name);
        mycourseName.setText(CommonUtils.nullToEmpty(contentBean.getExamName()));
        ImageLoader.loadImageWithPlaceholder(mContext, CommonUtils.toFullUrl(contentBean.getImages()), (RatioImageView) holder.getView(R.id.mycourse_img), R.mipmap.default_test);
        ((TextView) holder.getView(R.id.course_date_tv)).setText(CommonUtils.formatDateTime(contentBean.getStartTime()) + " 至 " + CommonUtils.formatDateTime(Long.valueOf(contentBean.getEnterExamTime())));
        TextView total = (TextView) holder.getView(R.id.total_score);
        // The total-score label is hidden when the score is blank or exactly the string "0". For
        // "100" it shows the exam_score format filled with 100. Both branches set visibility
        // because rows are reused.
        if (CommonUtils.isBlank(contentBean.getExamScore()) || "0".equals(contentBean.getExamScore())) {
            total.setVisibility(View.GONE);
        } else {
            total.setVisibility(View.VISIBLE);
            total.setText(String.format(mContext.getResources().getString(R.string.exam_score), CommonUtils.nullToEmpty(contentBean.getExamScore())));
        }
        ((TextView) holder.getView(R.id.user_score)).setText(CommonUtils.nullToEmpty(contentBean.getUserScoreDesc()));
        ((TextView) holder.getView(R.id.exam_status)).setText(CommonUtils.nullToEmpty(contentBean.getExamStatusDesc()));
        ((TextView) holder.getView(R.id.low_line)).setText(String.format(mContext.getResources().getString(R.string.low_line), CommonUtils.nullToEmpty((contentBean.getLowLine()))));
        ((TextView) holder.getView(R.id.exam_count)).setText(String.format(mContext.getResources().getString(R.string.exam_list_examCount), String.valueOf(contentBean.getJoinCount())));
        // The button is styled as active (red outline, red text) only when the answer display time
        // is non-blank, DateUtils2.isExpired reports it, and joinCount is above zero. A user with
        // zero attempts stays grey even after that time.
        if (CommonUtils.isBlank(contentBean.getAnswerDisplayTime()) || !DateUtils2.isExpired(contentBean.getAnswerDisplayTime()) || contentBean.getJoinCount() <= 0) {
            holder.getView(R.id.exam_review).setBackgroundResource(R.drawable.corner_solid_grey);
            ((TextView) holder.getView(R.id.exam_review)).setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            holder.getView(R.id.exam_review).setBackgroundResource(R.drawable.corner_stroke_red);
            ((TextView) holder.getView(R.id.exam_review)).setTextColor(mContext.getResources().getColor(R.color.main_color_red));
        }
        // A new listener is attached on every bind, replacing the one left by the row's previous
        // item, and it reports the position captured at bind time.
        holder.getView(R.id.exam_review).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (reviewListener != null) {
                    reviewListener.onItemReview(position);
                }
            }
        });
    }

    /**
     * The host implements this to react to review taps. It receives only the row position, so the
     * host must map that position back to the item.
     */
    public interface OnItemReviewListener {
        void onItemReview(int position);
    }

}
