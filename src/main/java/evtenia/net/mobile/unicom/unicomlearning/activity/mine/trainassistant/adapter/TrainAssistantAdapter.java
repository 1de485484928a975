/*
 * Binds each training-class row: the name, head teacher, owning organization and start-to-end
 * dates, passing text fields through CommonUtils.nullToEmpty. It also sets a publish label, shown
 * as red 已发布 when published and grey 未发布 otherwise.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.mine.trainassistant.adapter;

import android.content.Context;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.AssistantClassesBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;

public class TrainAssistantAdapter extends ListBaseAdapter<AssistantClassesBean.ContentBean> {
    public TrainAssistantAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_train_assistant;
    }

    @Override
    public void bindViewHolder(SuperViewHolder holder, int position) {
        // position indexes the adapter's own dataList, which the list screen fills through
        // setDataList and addAll.
        AssistantClassesBean.ContentBean bean = dataList.get(position);
        ((TextView) holder.getView(R.id.name)).setText(CommonUtils.nullToEmpty(bean.getName()));
        ((TextView) holder.getView(R.id.leaders)).setText("班主任：" + CommonUtils.nullToEmpty(bean.getLeaders()));
        ((TextView) holder.getView(R.id.userGroupName)).setText("所属组织：" + CommonUtils.nullToEmpty(bean.getUserGroupName()));
        ((TextView) holder.getView(R.id.startDate)).setText(CommonUtils.formatDateOrDash(bean.getStartDate())
                + " 至 " + CommonUtils.formatDateOrDash(bean.getEndDate()));
        // Both branches set the color and the text because holders are reused. Setting them in
        // only one branch would leave a recycled row showing the previous row's state.
        if (bean.isPublished()) {
            ((TextView) holder.getView(R.id.published)).setTextColor(context.getResources().getColor(R.color.red));
            ((TextView) holder.getView(R.id.published)).setText("已发布");
        } else {
            ((TextView) holder.getView(R.id.published)).setTextColor(context.getResources().getColor(R.color.dimgrey));
            ((TextView) holder.getView(R.id.published)).setText("未发布");
        }
    }
}
