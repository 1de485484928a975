/*
 * Binds each exam row of the class exam list: the exam name, a publish label, a switch and the
 * styling of the result button, all chosen from the row's isPutout flag. Its result button opens
 * TmExamResultActivity.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.exam.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.suke.widget.SwitchButton;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.exam.TmExamResultActivity;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.TmExamListBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;

public class TrainManagerExamAdapter extends ListBaseAdapter<TmExamListBean.ContentBean> {
    public TrainManagerExamAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_train_manager_exam;
    }

    @Override
    public void convert(SuperViewHolder holder, int position) {
        // dataList is the list held by ListBaseAdapter, and the recycler passes a position inside
        // it.
        TmExamListBean.ContentBean bean = dataList.get(position);

        ((TextView) holder.getView(R.id.examName)).setText(CommonUtils.nullToEmpty(bean.getExamName()));

        // Both branches set the label, the switch, the button background and the button text
        // colour, because a recycled row would otherwise keep the previous exam's look; published
        // exams get red, the others grey.
        if (bean.isIsPutout()) {
            ((TextView) holder.getView(R.id.isPutout)).setText("已发布");
            ((SwitchButton)holder.getView(R.id.switch_button)).setChecked(true);
            holder.getView(R.id.exam_result_btn).setBackground(context.getResources().getDrawable(R.drawable.corner_stroke_radius_red));
            ((TextView)holder.getView(R.id.exam_result_btn)).setTextColor(context.getResources().getColor(R.color.red));
        } else {
            ((TextView) holder.getView(R.id.isPutout)).setText("未发布");
            holder.getView(R.id.exam_result_btn).setBackground(context.getResources().getDrawable(R.drawable.corner_stroke_radius_grey));
            ((SwitchButton)holder.getView(R.id.switch_button)).setChecked(false);
            ((TextView)holder.getView(R.id.exam_result_btn)).setTextColor(context.getResources().getColor(R.color.content_text_color_grey));
        }

        // The listener is set again on every bind, and the launch passes no extras, so every row
        // opens the same result screen without saying which exam was tapped.
        holder.getView(R.id.exam_result_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentLauncher.startActivity(context, TmExamResultActivity.class);
            }
        });
    }
}
