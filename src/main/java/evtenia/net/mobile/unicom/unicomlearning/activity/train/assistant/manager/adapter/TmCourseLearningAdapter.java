/*
 * Binds one learner's score row in a course-learning list. The inherited list adapter supplies the
 * row layout and calls onBindItemHolder for each position, which reads the score entry from the
 * inherited data list. Each row shows the display name with the username in parentheses, a colored
 * learning-state label, the group path and an optional phone number. The group path is read inside
 * a try block, so any exception while reading it, such as a missing user group, leaves that field
 * empty instead of failing the bind.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.TmScoresBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;

/*
评分管理列表适配器
 */
public class TmCourseLearningAdapter extends ListBaseAdapter<TmScoresBean.ContentBean> {

    public TmCourseLearningAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        TmScoresBean.ContentBean model = mDataList.get(position);
        ((TextView)holder.getView(R.id.displayName)).setText(CommonUtils.nullToEmpty(model.getUser().getDisplayName())+ "(" +CommonUtils.nullToEmpty(model.getUser().getUsername())+ ")");
        switch (CommonUtils.nullToEmpty(model.getScoreState())) {//学习状态
            //未开始(no start)/未完成(I)/已完成(C)/已通过(P)/未通过（Fail）
            case "N":
                ((TextView)holder.getView(R.id.scoreState)).setText("未学习");
                ((TextView)holder.getView(R.id.scoreState)).setTextColor(mContext.getResources().getColor(R.color.train_manager_grey));
                break;
            case "I":
                ((TextView)holder.getView(R.id.scoreState)).setText("未完成");
                ((TextView)holder.getView(R.id.scoreState)).setTextColor(mContext.getResources().getColor(R.color.train_manager_red));
                break;
            case "C":
                ((TextView)holder.getView(R.id.scoreState)).setText("已完成");
                ((TextView)holder.getView(R.id.scoreState)).setTextColor(mContext.getResources().getColor(R.color.train_manager_green));
                break;
            case "P":
                ((TextView)holder.getView(R.id.scoreState)).setText("已通过");
                ((TextView)holder.getView(R.id.scoreState)).setTextColor(mContext.getResources().getColor(R.color.train_manager_green));
                break;
            case "F":
                ((TextView)holder.getView(R.id.scoreState)).setText("未通过");
                ((TextView)holder.getView(R.id.scoreState)).setTextColor(mContext.getResources().getColor(R.color.train_manager_yellow));
                break;
            default:
                ((TextView)holder.getView(R.id.scoreState)).setText("");
                ((TextView)holder.getView(R.id.scoreState)).setTextColor(mContext.getResources().getColor(R.color.train_manager_grey));
                break;
        }
        //设置部门
        try {
            ((TextView)holder.getView(R.id.userGroupName)).setText(CommonUtils.nullToEmpty(CommonUtils.removeCloudPrefix(model.getUser().getUserGroup().getNamePath())));
        }catch (Exception e) {
            ((TextView)holder.getView(R.id.userGroupName)).setText("");
        }
        //设置电话
        if(CommonUtils.isBlank(model.getUser().getPhoneNumber())){
            // A blank phone number hides the field with GONE so it takes no space. Otherwise the
            // field is made visible again, which a recycled row needs after an earlier hide.
            holder.getView(R.id.phone).setVisibility(View.GONE);
        }else{
            holder.getView(R.id.phone).setVisibility(View.VISIBLE);
            ((TextView)holder.getView(R.id.phone)).setText(CommonUtils.nullToEmpty(model.getUser().getPhoneNumber()));
        }

    }

    /**
     * This is the layout inflated for each row. It must contain the displayName, scoreState,
     * userGroupName and phone views, which onBindItemHolder looks up by id.
     */
    @Override
    public int getLayoutId() {
        return R.layout.item_tm_course_learning;
    }
}
