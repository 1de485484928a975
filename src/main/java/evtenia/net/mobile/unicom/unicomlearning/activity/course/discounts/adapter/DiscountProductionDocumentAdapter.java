/*
 * Fills item_production_document rows with document entries. The file name, category, author line,
 * origin and votes go to text views. The icon is picked from the document's format through
 * ImageLoader.setResourceImage rather than loaded from a URL. The showOrigin flag given at
 * construction decides whether the origin view is shown.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.course.discounts.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zzhoujay.richtext.util.StringUtil;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.course.ActivityDocumentListBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;

public class DiscountProductionDocumentAdapter extends ListBaseAdapter<ActivityDocumentListBean.ContentBean> {


    /**
     * Fixed at construction; decides the origin view's visibility for every row.
     */
    private boolean showOrigin;

    public DiscountProductionDocumentAdapter(Context context, boolean showOrigin) {

        super(context);

        this.showOrigin = showOrigin;

    }


    @Override
    public int getItemLayout() {

        return R.layout.item_production_document;

    }

    @Override
    public void bindItem(SuperViewHolder holder, int position) {

        ActivityDocumentListBean.ContentBean info = mDataList.get(position);

        ((TextView) holder.getView(R.id.fileName)).setText(CommonUtils.nullToEmpty(info.getFileName()));

        // Any exception while reading the category name, such as a missing category, is caught and
        // leaves the category text empty; the author, unlike the category, is read outside this
        // block, so each entry needs an author object.
        try {

            ((TextView) holder.getView(R.id.category_name)).setText(String.valueOf(info.getCategory().getName()));
        } catch (Exception e) {

            ((TextView) holder.getView(R.id.category_name)).setText("");

        }
        ((TextView) holder.getView(R.id.authorDisplayName)).setText("作者：" + CommonUtils.nullToEmpty(info.getAuthor().getDisplayName()));

        ((TextView) holder.getView(R.id.origin)).setText(StringUtil.isStrEmpty(info.getOrigin()));

        ((TextView) holder.getView(R.id.votes)).setText(String.valueOf(info.getVotes()));

        // Both branches set visibility, so a row never keeps a state from an earlier bind.
        if (!showOrigin) {

            holder.getView(R.id.origin).setVisibility(View.GONE);

        } else {

            holder.getView(R.id.origin).setVisibility(View.VISIBLE);

        }

        // The icon depends only on getDocumentInfo().getFormat(), so every entry needs document
        // info with a format.
        ImageView image = holder.getView(R.id.image);

        ImageLoader.setResourceImage(image, info.getDocumentInfo().getFormat());

    }

}
