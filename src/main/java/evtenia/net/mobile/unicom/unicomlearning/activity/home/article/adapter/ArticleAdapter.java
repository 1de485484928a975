/*
 * Fills one article row per ListBaseAdapter item, taking each bean from the inherited mDataList.
 * Clicks go to an optional PagerItemClickListener that the owner sets after construction.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.article.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.adapter.HomePagerListAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.template.TemplateArticleBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.DateUtils2;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;
import evtenia.net.mobile.unicom.unicomlearning.view.RatioImageView;

/**
 * Binds one article row: title, creation date as yyyy/MM/dd, thumbnail, and a click that forwards
 * the row position.
 */
public class ArticleAdapter extends ListBaseAdapter<TemplateArticleBean.ContentBean> {


    /**
     * Optional. While it is null, row clicks do nothing. It is read at click time, so a listener
     * set after rows were bound still gets their clicks.
     */
    private HomePagerListAdapter.PagerItemClickListener onItemClickListener = null;

    public ArticleAdapter(Context context) {
        super(context);
    }

    public void setOnItemClickListener(HomePagerListAdapter.PagerItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, final int position) {
        // mDataList is inherited from ListBaseAdapter, and position must lie within its bounds.
        TemplateArticleBean.ContentBean contentBean = mDataList.get(position);
        ((TextView)holder.getView(R.id.name)).setText(CommonUtils.nullToEmpty(contentBean.getTitle()));
        // When normalizeTime throws, the date view is set to an empty string rather than failing
        // the bind. This also clears any date left over from a recycled row.
        try {
            ((TextView)holder.getView(R.id.createDate)).setText(DateUtils2.normalizeTime(contentBean.getCreatedDate(),"yyyy/MM/dd"));
        } catch (Exception e) {
            ((TextView)holder.getView(R.id.createDate)).setText("");
            e.printStackTrace();
        }
        // The thumbnail path is turned into a full URL first, and default_news shows until the
        // image has loaded.
        ImageLoader.loadImageWithPlaceholder(context, CommonUtils.toFullUrl(contentBean.getThumbnail()),
                ((RatioImageView)holder.getView(R.id.img)), R.mipmap.default_news);
        // A new listener is attached on every bind and captures this bind's position, so the index
        // it reports is the position the row had when it was last bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_home_list_article_adapter;
    }


}
