/*
 * Lists a learner's completion conditions, one LearnerConditionsBean.ConditionsBean per row. Each
 * row shows the condition's description parsed from HTML and an icon chosen by whether the
 * condition has been passed. Row backgrounds alternate by position to stripe the list.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.course.adapter;

import android.content.Context;
import android.text.Html;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.adapter.TrainExamAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.course.LearnerConditionsBean;

public class CourseconditionsAdapter extends ListBaseAdapter<LearnerConditionsBean.ConditionsBean> {

    private TrainExamAdapter.OnItemReviewListener reviewListener = null;


    /**
     * Stores a listener typed by TrainExamAdapter's OnItemReviewListener interface.
     */
    public void setOnItemReviewListener(TrainExamAdapter.OnItemReviewListener onItemReviewListener) {
        this.reviewListener = onItemReviewListener;
    }
    public CourseconditionsAdapter(Context context) {
        super(context);

    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_course_conditions;
    }

    @Override
    public void bindItem(SuperViewHolder holder, final int position) {
        final LearnerConditionsBean.ConditionsBean data =mDataList.get(position) ;
        LinearLayout linearLayout =holder.getView(R.id.main_layout) ;
        ImageView img=holder.getView(R.id.img) ;
        TextView view=holder.getView(R.id.textView21) ;
        // Even positions get main_bg_color and odd positions get white, so rows 0, 2, 4 share one
        // shade and 1, 3, 5 the other. Both branches set a colour so recycled rows take the right
        // stripe.
        if(position%2==0){
            linearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.main_bg_color));
        }else{
            linearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
        // Html.fromHtml parses the description's markup into styled text before it is set on the
        // label.
        view.setText(Html.fromHtml(data.getFormatDescription()));
        // course_icon23 marks a passed condition and course_icon24 marks one that is not passed;
        // one of the two is always set, which replaces any image left on a recycled row.
        if(data.isPassedStatus()){
            img.setImageResource(R.mipmap.course_icon23);
        }else{
            img.setImageResource(R.mipmap.course_icon24);
        }
    }
}
