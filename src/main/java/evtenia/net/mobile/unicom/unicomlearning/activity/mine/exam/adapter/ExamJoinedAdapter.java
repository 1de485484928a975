/*
 * Fills each row of the joined-exam list from an ExamListBean.ContentBean item. The row shows the
 * name, cover image, a date range, a type label, status texts, the pass line, join count, an
 * optional score and an enroll button. bindItem reads the item at the bound position from the
 * inherited mDataList and writes every view on each bind. Button clicks report the position
 * through ExamUnJoinedAdapter's listener interface, so one host callback can serve both adapters.
 * Clicks only take effect after a listener has been set.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.mine.exam.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.exam.ExamListBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;
import evtenia.net.mobile.unicom.unicomlearning.view.RatioImageView;

/**
 * 我的考试
 */
public class ExamJoinedAdapter extends ListBaseAdapter<ExamListBean.ContentBean> {
    /**
     * Uses ExamUnJoinedAdapter's listener type. It stays null until set, and button clicks are
     * ignored until then.
     */
    private ExamUnJoinedAdapter.OnItemEnrollListener enrollListener = null;

    /**
     * The context goes to the base adapter. bindItem uses it as mContext to load images and to
     * read the format strings.
     */
    public ExamJoinedAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        // bindItem casts the views it finds in this layout to TextView or RatioImageView, so the
        // layout must hold each looked-up id as a view of that type.
        return R.layout.exam_joined_list_item;
    }

    /**
     * Passing null turns button clicks back into no-ops, because onClick checks for null before
     * calling.
     */
    public void setOnItemEnrollListener(ExamUnJoinedAdapter.OnItemEnrollListener enrollListener) {
        this.enrollListener = enrollListener;
    }

    @Override
    public void bindItem(SuperViewHolder holder, final int position) {
        // The position must be a valid index into mDataList, or get throws
        // IndexOutOfBoundsException before any view is written.
        ExamListBean.ContentBean item = mDataList.get(position);

        ((TextView) holder.getView(R.id.mycourse_name)).setText(CommonUtils.nullToEmpty(item.getExamName()));
        // The image path is turned into a full URL first. R.mipmap.default_test is passed as the
        // placeholder for the cover view.
        ImageLoader.loadImageWithPlaceholder(mContext, CommonUtils.toFullUrl(item.getImages()),
                (RatioImageView) holder.getView(R.id.mycourse_img), R.mipmap.default_test);

        ((TextView) holder.getView(R.id.course_date_tv)).setText
                (CommonUtils.formatDateTime(item.getStartTime())
                        + " 至 " +
                        CommonUtils.formatDateTime(Long.valueOf(item.getEnterExamTime())));


        // A null type is treated as empty and falls to the default label. For "EXAM", the review
        // code picks the label: "R", "M", or anything else. "M" and unknown types both show the
        // same label as the outer default. This mapping is duplicated in ExamUnJoinedAdapter, so
        // change both together.
        String examType = CommonUtils.nullToEmpty(item.getExamWh());
        switch (examType) {
            case "EXAM":
                // The review code is read only inside the EXAM case. Other types ignore it, so an
                // item of type COURSE with review code "R" still reads 课程考试.
                String review = CommonUtils.nullToEmpty(item.getMr());
                switch (review) {
                    case "R":
                        ((TextView) holder.getView(R.id.exam_type)).setText(String.format
                                (mContext.getResources().getString(R.string.exam_type),
                                        "认证考试"));
                        break;
                    case "M":
                        ((TextView) holder.getView(R.id.exam_type)).setText(String.format
                                (mContext.getResources().getString(R.string.exam_type),
                                        "普通考试"));
                        break;
                    // An empty or null review code also lands here, so an EXAM item without one
                    // shows 独立考试, not 普通考试.
                    default:
                        ((TextView) holder.getView(R.id.exam_type)).setText(String.format
                                (mContext.getResources().getString(R.string.exam_type),
                                        "独立考试"));
                        break;
                }
                break;
            case "TRAININGCLASS":
                ((TextView) holder.getView(R.id.exam_type)).setText(String.format
                        (mContext.getResources().getString(R.string.exam_type),
                                "培训班考试"));
                break;
            case "COURSE":
                ((TextView) holder.getView(R.id.exam_type)).setText(String.format
                        (mContext.getResources().getString(R.string.exam_type),
                                "课程考试"));
                break;
            case "SUBJECT":
                ((TextView) holder.getView(R.id.exam_type)).setText(String.format
                        (mContext.getResources().getString(R.string.exam_type),
                                "专区考试"));
                break;
            case "LEARNING"://学习地图考试
                ((TextView) holder.getView(R.id.exam_type)).setText(String.format
                        (mContext.getResources().getString(R.string.exam_type),
                                "学习地图"));
                break;
            case "JOBIDENTIFY":
                ((TextView) holder.getView(R.id.exam_type)).setText(String.format
                        (mContext.getResources().getString(R.string.exam_type),
                                "职鉴考试"));
                break;
            case "TEACHING"://教材考试
                ((TextView) holder.getView(R.id.exam_type)).setText(String.format
                        (mContext.getResources().getString(R.string.exam_type),
                                "教材考试"));
                break;
            // String switches compare with equals and are case-sensitive. A lowercase "exam", an
            // empty string from a null type, or any unlisted value all end here.
            default:
                ((TextView) holder.getView(R.id.exam_type)).setText(String.format
                        (mContext.getResources().getString(R.string.exam_type),
                                "普通考试"));
                break;
        }
        ((TextView) holder.getView(R.id.user_score)).setText(String.format(mContext.getResources().getString(R.string.init_exam_status),
                CommonUtils.nullToEmpty(item.getIngExamStatusDesc())));

        ((TextView) holder.getView(R.id.exam_status)).setText(String.format(mContext.getResources().getString(R.string.exam_status),
                CommonUtils.nullToEmpty(item.getExamStatusDesc())));

        ((TextView) holder.getView(R.id.low_line)).setText(String.format(mContext.getResources().getString(R.string.low_line),
                CommonUtils.nullToEmpty(item.getLowLine())));

        ((TextView) holder.getView(R.id.exam_count)).setText(String.format(mContext.getResources().getString(R.string.exam_list_examCount),
                String.valueOf(item.getJoinCount())));

        // The enroll button shows only for the OPEN or CLOSED enrollment types. Null or any other
        // value hides it.
        String pass = CommonUtils.nullToEmpty(item.getEnrollType());
        if (pass.equals("OPEN") || pass.equals("CLOSED")) {
            // Both branches set visibility because a recycled holder may carry the state of an
            // earlier item. Without the GONE branch, a button shown for one row would stay visible
            // on the next.
            holder.getView(R.id.offering_enroll_btn).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.offering_enroll_btn).setVisibility(View.GONE);
        }


        // The score is hidden when blank or exactly "0". A value such as "0.0" is shown, e.g. as
        // the exam_score text with "0.0".
        TextView totalScore = holder.getView(R.id.total_score);
        if (CommonUtils.isBlank(item.getExamScore()) || "0".equals(item.getExamScore())) {
            totalScore.setVisibility(View.GONE);
        } else {
            // Visibility is restored explicitly because the recycled row may have been hidden for
            // an earlier item with a zero or blank score.
            totalScore.setVisibility(View.VISIBLE);
            totalScore.setText(String.format(mContext.getResources().getString(R.string.exam_score),
                    CommonUtils.nullToEmpty(item.getExamScore())));
        }

        // The listener is rebound on each bind. It passes the position captured at bind time.
        holder.getView(R.id.offering_enroll_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the listener is set after a row is bound, that row's clicks still reach it,
                // because the field is read at click time and not captured.
                if (enrollListener != null) {
                    enrollListener.onEnrollClick(position);
                }
            }
        });
    }


}
