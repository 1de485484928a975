/*
 * Fills item_production_document rows for the user's own documents. It writes the file name,
 * category and votes, and hides the author line instead of filling it. It then shows a status
 * badge picked from the entry's work type. The icon is chosen from the document format through
 * ImageLoader.setResourceImage.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.course.discounts.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.course.ActivityDocumentListBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;

public class MyProductDocumentAdapter extends ListBaseAdapter<ActivityDocumentListBean.ContentBean> {


    private boolean enabled;

    public MyProductDocumentAdapter(Context context, boolean showOrigin) {

        super(context);

        this.enabled = showOrigin;

    }


    @Override
    public int getItemLayout() {

        // Shares item_production_document with DiscountProductionDocumentAdapter, so the layout
        // must also carry the status view this adapter looks up.
        return R.layout.item_production_document;

    }

    @Override
    public void bindItem(SuperViewHolder holder, int position) {

        ActivityDocumentListBean.ContentBean info = mDataList.get(position);

        ((TextView) holder.getView(R.id.fileName)).setText(CommonUtils.nullToEmpty(info.getFileName()));

        // Any exception while reading the category name, such as a missing category, is caught and
        // the category text is cleared.
        try {

            ((TextView) holder.getView(R.id.category_name)).setText(String.valueOf(info.getCategory().getName()));
        } catch (Exception e) {

            ((TextView) holder.getView(R.id.category_name)).setText("");

        }

        ((TextView) holder.getView(R.id.authorDisplayName)).setVisibility(View.GONE);

        ((TextView) holder.getView(R.id.votes)).setText(String.valueOf(info.getVotes()));


        // Made visible before the switch because only the default branch hides the badge again.
        TextView tvStatus = ((TextView) holder.getView(R.id.status));
        tvStatus.setVisibility(View.VISIBLE);

        // APPLIED, ENROLLED and REFUSED each get a fixed label and a resource colour, and any
        // other value hides the badge; getWorkType() must be non-null, since switching on a null
        // String throws NullPointerException.
        switch (info.getWorkType()) {

            case "APPLIED":

                tvStatus.setText("待审核");

                tvStatus.setBackgroundColor(mContext.getResources().getColor(R.color.text_3b3b3b));

                break;

            case "ENROLLED":

                tvStatus.setText("已通过");

                tvStatus.setBackgroundColor(mContext.getResources().getColor(R.color.green_23ac0e));

                break;

            case "REFUSED":

                tvStatus.setText("已拒绝");

                tvStatus.setBackgroundColor(mContext.getResources().getColor(R.color.red));

                break;

            default:

                tvStatus.setVisibility(View.GONE);

                break;

        }

        // The icon comes only from getDocumentInfo().getFormat(), so each entry needs document
        // info.
        ImageView image = holder.getView(R.id.image);

        ImageLoader.setResourceImage(image, info.getDocumentInfo().getFormat());

    }

}
