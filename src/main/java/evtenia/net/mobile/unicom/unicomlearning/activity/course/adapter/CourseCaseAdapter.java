/*
 * Binds case entries to item_coursecase rows: introduction, author, category name, case name, a
 * read-only star rating and a cover image with a default placeholder. All of it is read from the
 * entry's getCaseInfo().
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.course.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.TrainCourseCaseBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;
import evtenia.net.mobile.unicom.unicomlearning.view.MyRatingBar;

public class CourseCaseAdapter extends ListBaseAdapter<TrainCourseCaseBean.ContentBean> {


    private Context mContext;

    public CourseCaseAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_coursecase;
    }

    @Override
    public void bindItemView(SuperViewHolder holder, int position) {
        TrainCourseCaseBean.ContentBean bean = mDataList.get(position);
        MyRatingBar avgScore = holder.getView(R.id.course_appraise_ratingbar);// 评分
        TextView avgScoreTxt = holder.getView(R.id.answer_past_time);//简介
        TextView answer_real_name = holder.getView(R.id.answer_real_name);// 真实名称
        ImageView answer_user_img = holder.getView(R.id.answer_user_img);//图片地址
        TextView answer_content = holder.getView(R.id.answer_content);// 名称
        TextView company_name = holder.getView(R.id.company_name);

        // Introduction and author go through CommonUtils.nullToEmpty. A missing category is
        // written as "" so a recycled row does not show the previous entry's name.
        avgScoreTxt.setText(CommonUtils.nullToEmpty(bean.getCaseInfo().getIntroduction()));
        answer_real_name.setText(CommonUtils.nullToEmpty(bean.getCaseInfo().getAuthor()));
        if(bean.getCaseInfo().getCategory()!=null)
            company_name.setText(bean.getCaseInfo().getCategory().getName());
        else
            company_name.setText("");
        answer_content.setText(bean.getCaseInfo().getName());
        // The bar only displays a score and does not take input.
        avgScore.setClickable(false);
        // The stored score is halved and capped at five stars. Example: 8 gives 4 stars, while 12
        // gives 6 and is shown as 5.
        float avgScoreNum = bean.getCaseInfo().getEvaluateBox().getAvgScore()/2;
        float avgScoreNum2 =  avgScoreNum>=5?5:avgScoreNum;//>5就给5分
        avgScore.setStar(avgScoreNum2);
        // A relative cover path is made absolute with CommonUtils.toFullUrl before loading.
        ImageLoader.loadImageWithPlaceholder(mContext, CommonUtils.toFullUrl(bean.getCaseInfo().getCoverUrl()),answer_user_img,R.mipmap.default_case);
    }
}
