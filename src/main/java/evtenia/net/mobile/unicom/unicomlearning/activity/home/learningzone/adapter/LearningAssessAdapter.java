/*
 * Fills each survey row with its name, cover image and a start-to-end date range. The
 * ListBaseAdapter base takes the row layout from getItemLayoutId and hands each position to
 * bindView, which reads the matching entry from mDataList.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.learningzone.adapter;

import android.content.Context;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.TrainClassSurveysBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;
import evtenia.net.mobile.unicom.unicomlearning.view.RatioImageView;

/**
 * Description :培训班问卷Adapter
 */

public class LearningAssessAdapter extends ListBaseAdapter<TrainClassSurveysBean.ContentBean> {

    public LearningAssessAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_train_assess;
    }

    @Override
    public void bindView(SuperViewHolder holder, int position) {
        TrainClassSurveysBean.ContentBean c = mDataList.get(position);
        TextView courseName = holder.getView(R.id.mycourse_name);
        courseName.setText(CommonUtils.nullToEmpty(c.getName()));

        RatioImageView course_img = holder.getView(R.id.mycourse_img);
        // The image path is widened with CommonUtils.toFullUrl before loading, and
        // default_assessment is passed as the placeholder image for the cover.
        ImageLoader.loadImageWithPlaceholder(mContext, CommonUtils.toFullUrl(c.getImageUrl())
                , course_img, R.mipmap.default_assessment);

        TextView course_date_tv = holder.getView(R.id.course_date_tv);

        // Both ends go through formatDateTime and are joined by " 至 ", giving text like "start 至
        // end". Neither date is checked first, so a missing date shows whatever formatDateTime
        // returns for it.
        course_date_tv.setText(CommonUtils.formatDateTime(c.getStartDate()) + " 至 " + CommonUtils.formatDateTime(c.getEndDate()));
    }
}
