/*
 * Binds InfoBaseBean.ContentBean entries into item_information rows. Each row shows the entry
 * name, the name of its user group, and its created date formatted by CommonUtils.formatDate.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.information.adapter;

import android.content.Context;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.information.InfoBaseBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;

public class InformationBaseAdapter extends ListBaseAdapter<InfoBaseBean.ContentBean> {

    public InformationBaseAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_information;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // mDataList is held by ListBaseAdapter; position indexes into it directly.
        InfoBaseBean.ContentBean bean = mDataList.get(position);
        TextView name = holder.getView(R.id.name);
        name.setText(CommonUtils.nullToEmpty(bean.getName()));

        // With no user group the text is set to empty, so a recycled row never keeps a previous
        // entry's group name.
        if(bean.getUserGroup()!=null){
            TextView userGroup_name = holder.getView(R.id.userGroup_name);
            userGroup_name.setText(CommonUtils.nullToEmpty(bean.getUserGroup().getName()));
        }else {
            TextView userGroup_name = holder.getView(R.id.userGroup_name);
            userGroup_name.setText("");
        }

        TextView start_date = holder.getView(R.id.start_date);
        // Uses the created date; the dynamic adapter shows the start date in the same field.
        start_date.setText(CommonUtils.formatDate(bean.getCreatedDate()));
    }
}
