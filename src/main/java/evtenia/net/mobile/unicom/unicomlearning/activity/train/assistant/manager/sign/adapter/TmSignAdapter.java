/*
 * Binds one signed-record row in a list of TmSignHistoryBean.ContentBean items that the
 * ListBaseAdapter base class holds in dataList. Each row shows the person's name with user name
 * and a gender suffix, their group path with the cloud prefix removed, the sign date, and a phone
 * number that is shown only when one exists.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.sign.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zzhoujay.richtext.util.StringUtil;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.TmSignHistoryBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;

public class TmSignAdapter extends ListBaseAdapter<TmSignHistoryBean.ContentBean> {

    public TmSignAdapter(Context context){
        super(context);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_tm_sign;
    }

    @Override
    public void bindViewHolder(SuperViewHolder holder, int position) {
        // Null text fields are turned into empty strings through CommonUtils.nullToEmpty, so a
        // missing name shows as "(userName)" rather than "null".
        TmSignHistoryBean.ContentBean contentBean = dataList.get(position);
        ((TextView)holder.getView(R.id.displayName)).setText(CommonUtils.nullToEmpty(contentBean.getDisplayName()) + "(" + CommonUtils.nullToEmpty(contentBean.getUserName()) + ")");
        ((TextView)holder.getView(R.id.userGroupName)).setText(CommonUtils.nullToEmpty(CommonUtils.removeCloudPrefix(contentBean.getUserGroupNamePath())));
        ((TextView)holder.getView(R.id.signDate)).setText(CommonUtils.nullToEmpty(contentBean.getSignDate()));
        // Both branches set the visibility because rows are reused. Without the GONE branch, a row
        // that earlier held a record with a phone would keep showing that phone. The row is hidden
        // when the creator is null or when the phone number is blank.
        if(contentBean.getCreatedBy() != null && !CommonUtils.isBlank(contentBean.getCreatedBy().getPhoneNumber())){
            holder.getView(R.id.phone).setVisibility(View.VISIBLE);
            ((TextView)holder.getView(R.id.phone)).setText(CommonUtils.nullToEmpty(contentBean.getCreatedBy().getPhoneNumber()));
        }else{
            holder.getView(R.id.phone).setVisibility(View.GONE);
        }
        // The switch rewrites the displayName text set above, so its result is the one shown. Only
        // the exact string "FAMALE" returned by StringUtil.isStrEmpty gets the 女 suffix. Every
        // other value, including an empty or unknown sex, gets 男.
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
