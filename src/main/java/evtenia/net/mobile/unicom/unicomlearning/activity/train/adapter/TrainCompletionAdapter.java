/*
 * Lists a strategy's completion conditions in item_course_conditions rows. Each ConditionsBean's
 * formatted description is shown as HTML, and one of two icons marks whether that condition is
 * passed. setOnItemReviewListener stores a listener of TrainExamAdapter's review type.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.adapter;

import android.content.Context;
import android.text.Html;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.StrategyFinishedBean;

public class TrainCompletionAdapter extends ListBaseAdapter<StrategyFinishedBean.ConditionsBean> {
    private TrainExamAdapter.OnItemReviewListener reviewListener=null;
    public TrainCompletionAdapter(Context context){
        super(context);
    }
    public void setOnItemReviewListener(TrainExamAdapter.OnItemReviewListener reviewListener) {
        this.reviewListener = reviewListener;
    }
    @Override
    public void convert(SuperViewHolder holder, int position) {
        StrategyFinishedBean.ConditionsBean bean=mDataList.get(position);
        LinearLayout linearLayout=holder.getView(R.id.main_layout);
        ImageView imageView=holder.getView(R.id.img);
        TextView textView=holder.getView(R.id.textView21);
        // The formatted description is parsed as HTML, so its markup renders instead of showing as
        // tags.
        textView.setText(Html.fromHtml(bean.getFormatDescription()));
        // course_icon23 marks a passed condition and course_icon24 a condition not yet passed;
        // each bind sets one of them.
        if(bean.isPassedStatus()){
            imageView.setImageResource(R.mipmap.course_icon23);
        }else{
            imageView.setImageResource(R.mipmap.course_icon24);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_course_conditions;
    }
}
