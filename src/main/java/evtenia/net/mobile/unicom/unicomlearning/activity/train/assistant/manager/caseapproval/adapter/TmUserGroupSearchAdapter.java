/*
 * Shows organisation search results as a list, one row per group displaying only its name in the
 * item_user_group_search layout. TmUserGroupSearchActivity fills it with setDataList or addAll and
 * reads the clicked row back through getDataList.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.caseapproval.adapter;

import android.content.Context;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.TmUserGroupSearchBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;

/**
 * 组织搜索结果列表 适配器
 */
public class TmUserGroupSearchAdapter extends ListBaseAdapter<TmUserGroupSearchBean.ContentBean> {

    public TmUserGroupSearchAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId() {
        // This layout must hold a TextView with id name, because onBindItemHolder casts that view
        // to TextView.
        return R.layout.item_user_group_search;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // Rows show only the group name. A null name shows as empty text, so the row still binds.
        TmUserGroupSearchBean.ContentBean bean = mDataList.get(position);
        ((TextView) holder.getView(R.id.name)).setText(CommonUtils.nullToEmpty(bean.getName()));

    }
}
