/*
 * Binds one external training organization into an item_info_external_more row for the longer
 * organization list. It writes the name and loads the square logo with the default placeholder.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.information.adapter;

import android.content.Context;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.information.InfoExternalBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;
import evtenia.net.mobile.unicom.unicomlearning.view.RatioImageView;

/**
 * 外训机构-更多
 */

public class InfoOrganizationMoreAdapter extends ListBaseAdapter<InfoExternalBean.ContentBean> {
    public InfoOrganizationMoreAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_info_external_more;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // Items are read from the inherited mDataList. InfoOrganizationAdapter keeps its own list
        // and stores each position as a tag for clicks, but this adapter sets no tag or click
        // listener.
        InfoExternalBean.ContentBean bean = mDataList.get(position);
        // 绑定数据
        ((TextView) holder.getView(R.id.tb_text)).setText(CommonUtils.nullToEmpty(bean.getName()));
        // Uses the same square logo and placeholder as InfoOrganizationAdapter. The data list and
        // view lookup come from ListBaseAdapter here.
        ImageLoader.loadImageWithPlaceholder(mContext, CommonUtils.toFullUrl(bean.getImgSquareLogoUrl()), (RatioImageView) holder.getView(R.id.img), R.mipmap.default_external);
    }
}
