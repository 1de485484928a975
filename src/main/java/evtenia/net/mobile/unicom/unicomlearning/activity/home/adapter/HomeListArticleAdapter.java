/*
 * Binds article rows, each with a title, a created date formatted as year/month/day, and a
 * thumbnail with a default news placeholder. A click on a row passes its position to an optional
 * listener.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.template.TemplateArticleBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.DateUtils2;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;
import evtenia.net.mobile.unicom.unicomlearning.view.RatioImageView;

public class HomeListArticleAdapter extends ListBaseAdapter<TemplateArticleBean.ContentBean> {

    /**
     * Optional; a row click is ignored while this is null.
     */
    private HomePagerListAdapter.PagerItemClickListener itemClickListener = null;

    public HomeListArticleAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_list_article_adapter_l;
    }

    /**
     * Sets the listener that every row click goes to; a later call replaces it.
     */
    public void setOnItemClickListener(HomePagerListAdapter.PagerItemClickListener onItemClickListener) {
        itemClickListener = onItemClickListener;
    }

    @Override
    public void bindItem(SuperViewHolder holder, final int position) {
        // The title falls back to empty text when null.
        TemplateArticleBean.ContentBean bean = mDataList.get(position);
        ((TextView) holder.getView(R.id.name)).setText(CommonUtils.nullToEmpty(bean.getTitle()));
        // If parsing the date fails, the error is printed and the date view is cleared.
        // The rest of the row still binds.
        try {
            ((TextView) holder.getView(R.id.createDate)).setText(DateUtils2.normalizeTime(bean.getCreatedDate(), "yyyy/MM/dd"));
        } catch (Exception e) {
            e.printStackTrace();
            ((TextView) holder.getView(R.id.createDate)).setText("");
        }
        // Shows the default news image until the thumbnail's full URL loads.
        ImageLoader.loadImageWithPlaceholder(mContext, CommonUtils.toFullUrl(bean.getThumbnail()), (RatioImageView) holder.getView(R.id.img),
                R.mipmap.default_news);
        // The listener gets the position fixed when this row was bound, and it is read at click
        // time, so a listener set after binding still receives clicks.
        holder.getView(R.id.main_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, position);
                }
            }
        });
    }
}
