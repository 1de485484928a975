/*
 * Binds one row in the list of people who have not signed, from TmSignHistoryBean.ContentBean
 * items held in the base adapter's dataList. Each row shows the group path with the cloud prefix
 * removed, the creator's phone number, and the name with user name and a gender suffix. Unlike the
 * signed list, it shows no sign date and never hides the phone view.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.sign.adapter;

import android.content.Context;
import android.widget.TextView;

import com.zzhoujay.richtext.util.StringUtil;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.TmSignHistoryBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;

public class TmUnSignAdapter extends ListBaseAdapter<TmSignHistoryBean.ContentBean> {

    public TmUnSignAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_tm_unsign;
    }

    @Override
    public void bindViewHolder(SuperViewHolder holder, int position) {
        TmSignHistoryBean.ContentBean contentBean = dataList.get(position);
        ((TextView)holder.getView(R.id.userGroupName)).setText(CommonUtils.nullToEmpty(CommonUtils.removeCloudPrefix(contentBean.getUserGroupNamePath())));
        // An empty string is written when there is no creator, so a reused row does not keep the
        // previous record's phone.
        if(contentBean.getCreatedBy() != null){
            ((TextView) holder.getView(R.id.phone)).setText(CommonUtils.nullToEmpty(contentBean.getCreatedBy().getPhoneNumber()));
        }else{
            ((TextView) holder.getView(R.id.phone)).setText("");
        }
        // The name line is set only here. An exact "FAMALE" gets 女, and any other value, including
        // empty, gets 男.
        switch (StringUtil.isStrEmpty(contentBean.getSex())){
            case "FAMALE":
                ((TextView)holder.getView(R.id.displayName)).setText(CommonUtils.nullToEmpty(contentBean.getDisplayName()) + "(" + CommonUtils.nullToEmpty(contentBean.getUserName()) + ")" + " 女");
                break;
            default:
                ((TextView)holder.getView(R.id.displayName)).setText(CommonUtils.nullToEmpty(contentBean.getDisplayName()) + "(" + CommonUtils.nullToEmpty(contentBean.getUserName()) + ")" + " 男");
                break;
        }

    }
}
