/*
 * Binds document rows with the name, a format icon chosen by WebContentHelper, and a badge that is
 * shown only for recommended items.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.information.external.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.information.InfoDocumentBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.WebContentHelper;

public class ExternalDocumentAdapter extends ListBaseAdapter<InfoDocumentBean.ContentBean> {

    public ExternalDocumentAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_external_document;
    }

    @Override
    public void bindItem(SuperViewHolder holder, int position) {
        InfoDocumentBean.ContentBean item = mDataList.get(position);
        ((TextView) holder.getView(R.id.name)).setText(CommonUtils.nullToEmpty(item.getName()));
        // Without document info the icon is looked up with an empty format, so every row still
        // gets an icon set. A reused holder therefore never keeps the previous row's icon.
        if (item.getDocumentInfo() != null) {
            ((ImageView) holder.getView(R.id.icon)).setImageResource(WebContentHelper.getFileRectIconRes(item.getDocumentInfo().getFormat()));
        } else {
            ((ImageView) holder.getView(R.id.icon)).setImageResource(WebContentHelper.getFileRectIconRes(""));
        }
        // Both branches set visibility, because the holder may come from a row in the opposite
        // state.
        if (item.isRecommend()) {
            holder.getView(R.id.doc_type_icon).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.doc_type_icon).setVisibility(View.GONE);
        }
    }
}
