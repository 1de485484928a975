/*
 * Binds case search results. Each row shows the case name, the category name and the owning group
 * name, each after a fixed prefix, plus the publish label and switch image taken from the
 * isPublished flag. Tapping the switch passes the item's current publish state and the bean to the
 * listener, which makes the change. The adapter does not toggle anything itself.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.caseapproval.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.TmCaseSearchBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.course.listener.OnItemCheckedListener;

/**
 * 案例搜索结果列表 适配器
 */
public class TmCaseSearchAdapter extends ListBaseAdapter<TmCaseSearchBean.ContentBean> {

    /**
     * Null until setOnSelectStateListener is called; switch taps are ignored while it is null.
     */
    private OnItemCheckedListener<TmCaseSearchBean.ContentBean> listener = null;

    public void setOnSelectStateListener(OnItemCheckedListener<TmCaseSearchBean.ContentBean> listener) {
        this.listener = listener;
    }


    /**
     * Unlike the publish adapter, it keeps the given context in the base class, and binding uses
     * that context for color lookup.
     */
    public TmCaseSearchAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_tm_case_search;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        final TmCaseSearchBean.ContentBean bean = mDataList.get(position);
        ((TextView) holder.getView(R.id.name)).setText(CommonUtils.nullToEmpty(bean.getCaseInfo().getName()));
        // When the category or the user group is null, the row shows only its prefix, so the label
        // stays in place with an empty value.
        if (bean.getCaseInfo().getCategory() != null) {
            ((TextView) holder.getView(R.id.categoryName)).setText("分类：" + CommonUtils.nullToEmpty(bean.getCaseInfo().getCategory().getName()));
        } else {
            ((TextView) holder.getView(R.id.categoryName)).setText("分类：");
        }

        if (bean.getCaseInfo().getUserGroup() != null) {
            ((TextView) holder.getView(R.id.userGroupName)).setText("所属组织：" + CommonUtils.nullToEmpty(bean.getCaseInfo().getUserGroup().getName()));
        } else {
            ((TextView) holder.getView(R.id.userGroupName)).setText("所属组织：");
        }

        // Only the exact flag "Y" counts as published. Any other value, including null, gives the
        // grey "未发布" label and the off switch.
        if (CommonUtils.nullToEmpty(bean.getCaseInfo().getIsPublished()).equals("Y")) {
            ((TextView) holder.getView(R.id.isPublished)).setText("已发布");
            ((TextView) holder.getView(R.id.isPublished)).setTextColor(context.getResources().getColor(R.color.red));
            holder.getView(R.id.switch_button).setBackgroundResource(R.mipmap.icon_tm_switch_on);
        } else {
            ((TextView) holder.getView(R.id.isPublished)).setText("未发布");
            ((TextView) holder.getView(R.id.isPublished)).setTextColor(context.getResources().getColor(R.color.dimgrey));
            holder.getView(R.id.switch_button).setBackgroundResource(R.mipmap.icon_tm_switch_off);
        }
        // The listener is set again on each bind so that it refers to the bean now at this
        // position.
        holder.getView(R.id.switch_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // hasPublished is the state from before the tap. For example, it is true for
                    // "Y", and the listener then decides whether to unpublish.
                    boolean hasPublished = false;
                    if (bean.getCaseInfo() != null && CommonUtils.nullToEmpty(bean.getCaseInfo().getIsPublished()).equals("Y")) {
                        hasPublished = true;
                    }
                    listener.onItemCheckedChanged(hasPublished, bean);
                }
            }
        });
    }
}
