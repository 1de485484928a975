/*
 * Fills item_resource_case rows for a subject's case list. ListBaseAdapter calls convert for each
 * position, and it reads the entry's case info to set the name, introduction, author, category,
 * star rating and cover image. Text fields pass through CommonUtils.nullToEmpty, so null values
 * appear as empty text.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.subject.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.subject.USubjectCaseBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;
import evtenia.net.mobile.unicom.unicomlearning.view.MyRatingBar;

/**
 * 专题-案例adapter
 */

public class MySubjectCaseAdapter extends ListBaseAdapter<USubjectCaseBean.ContentBean> {


    public MySubjectCaseAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(SuperViewHolder holder, int position) {
        USubjectCaseBean.ContentBean caseBean = mDataList.get(position);

        // Views are filled only when case info is present; without it, convert sets nothing on the
        // row.
        if (caseBean.getCaseInfo() != null) {
            ((TextView) holder.getView(R.id.name)).setText(CommonUtils.nullToEmpty(caseBean.getCaseInfo().getName()));
            ((TextView) holder.getView(R.id.introduction)).setText(CommonUtils.nullToEmpty(caseBean.getCaseInfo().getIntroduction()));
            ((TextView) holder.getView(R.id.author)).setText(CommonUtils.nullToEmpty(caseBean.getCaseInfo().getAuthor()));
            // The category is reached through a chained call, so a missing category throws. The
            // catch then clears the label and prints the trace instead of failing the bind.
            try {
                ((TextView) holder.getView(R.id.category_name)).setText(CommonUtils.nullToEmpty(caseBean.getCaseInfo().getCategory().getName()));
            } catch (Exception e) {
                ((TextView) holder.getView(R.id.category_name)).setText("");
                e.printStackTrace();
            }
            // A score above 0 and up to 10 shows as half its value in stars, so 7 gives 3.5 stars.
            // A missing evaluate box, a score of 0 or a score above 10 shows zero stars.
            if (caseBean.getCaseInfo().getEvaluateBox() != null && caseBean.getCaseInfo().getEvaluateBox().getAvgScore() != 0 && caseBean.getCaseInfo().getEvaluateBox().getAvgScore() <= 10) {
                float ratio = caseBean.getCaseInfo().getEvaluateBox().getAvgScore() / 2.0F;
                ((MyRatingBar) holder.getView(R.id.ratingBar)).setStar(ratio);
            } else {
                ((MyRatingBar) holder.getView(R.id.ratingBar)).setStar(0);
            }
            // The cover path goes through CommonUtils.toFullUrl before loading, with default_case
            // shown as the placeholder.
            ImageLoader.loadImageWithPlaceholder(mContext, CommonUtils.toFullUrl(caseBean.getCaseInfo().getCoverUrl()), ((ImageView) holder.getView(R.id.img)), R.mipmap.default_case);

        }

    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_resource_case;
    }
}
