/*
 * Binds one points-history entry to a list row, filling the detail text, the signed score and the
 * formatted creation date. The score's sign picks both its text and its colour.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.mine.goldcoins.adapter;

import android.content.Context;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.mypoint.MyPointDetailBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;

public class GoldCoinsAdapter extends ListBaseAdapter<MyPointDetailBean.ContentBean> {
    public GoldCoinsAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_goldcoins;
    }

    @Override
    public void bindItem(SuperViewHolder holder, int position) {
        // mDataList is the list held by ListBaseAdapter, and the position indexes it directly.
        MyPointDetailBean.ContentBean bean = mDataList.get(position);
        ((TextView)holder.getView(R.id.pointsDetail)).setText(CommonUtils.nullToEmpty(bean.getPointsDetail()));
        // Zero falls into the else branch, so 0 shows as "+0" in red. A negative value already
        // carries its minus sign, so -5 prints as "-5" in the black title colour.
        if(bean.getObtainScore() < 0){
            ((TextView)holder.getView(R.id.obtainScore)).setText(String.valueOf(bean.getObtainScore()));
            ((TextView)holder.getView(R.id.obtainScore)).setTextColor(mContext.getResources().getColor(R.color.title_text_color_black));
        }else{
            ((TextView)holder.getView(R.id.obtainScore)).setText("+" + bean.getObtainScore());
            ((TextView)holder.getView(R.id.obtainScore)).setTextColor(mContext.getResources().getColor(R.color.red));
        }
        ((TextView)holder.getView(R.id.createdDate)).setText(CommonUtils.formatDateTimeOrDash(bean.getCreatedDate()));

    }
}
