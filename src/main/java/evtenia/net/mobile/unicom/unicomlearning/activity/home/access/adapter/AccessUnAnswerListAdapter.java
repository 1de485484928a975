/*
 * Binds one unanswered assessment per row. Each row shows its name, a target-type label, a
 * participation state and a start-to-end date range built with CommonUtils.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.access.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.AssessUnAnswerBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;

public class AccessUnAnswerListAdapter extends ListBaseAdapter<AssessUnAnswerBean.ContentBean> {



    public AccessUnAnswerListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_train_no_access;
    }

    @Override
    public void bindItem(SuperViewHolder holder, int position) {
        // Rows are recycled, so every field below is set on each bind.
        AssessUnAnswerBean.ContentBean assessment = mDataList.get(position);
        ((TextView) holder.getView(R.id.mycourse_name)).setText(CommonUtils.nullToEmpty(assessment.getName()));
        //状态
        TextView tvState = holder.getView(R.id.state);

        View vType = holder.getView(R.id.targetType);
        // Set to visible on every bind, so a recycled row always shows the type label.
        vType.setVisibility(View.VISIBLE);
        // nullToEmpty turns a null type into an empty string, which falls to the default label and
        // does not throw.
        switch (CommonUtils.nullToEmpty(assessment.getTargetType())) {
            case "CLASSROOM":
                ((TextView) holder.getView(R.id.targetType)).setText("评估对象：培训班评估");
                break;
            case "CLASSROOM_TEACHER":
                ((TextView) holder.getView(R.id.targetType)).setText("评估对象：讲师评估");
                break;
            default:
                ((TextView) holder.getView(R.id.targetType)).setText("评估对象：暂无");
                break;
        }

        // Each branch sets the state text, so a recycled row never keeps the previous
        // participation state.
        if (assessment.isIsAnswer()) {
            tvState.setText("已参与");
        } else {
            tvState.setText("未参与");
        }
        ((TextView) holder.getView(R.id.course_date_tv)).setText(CommonUtils.formatDateTime(assessment.getStartDate())
                + " 至 " + CommonUtils.formatDateTime(assessment.getEndDate()));
    }
}
