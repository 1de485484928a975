/*
 * Binds each collected case to its row: name, author, group name and formatted creation date as
 * text, the average evaluation score as a star rating, and the cover image loaded from a full URL
 * with a default placeholder. The base adapter supplies the data list and context, and getLayoutId
 * names the row layout.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.mine.collection.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.resources.ResourceCaseCollectionBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;
import evtenia.net.mobile.unicom.unicomlearning.view.MyRatingBar;

public class CollectionCaseAdapter extends ListBaseAdapter<ResourceCaseCollectionBean.ContentBean> {
    public CollectionCaseAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(SuperViewHolder holder, final int p) {
        ResourceCaseCollectionBean.ContentBean bean = mDataList.get(p);
        ((TextView) holder.getView(R.id.name)).setText(CommonUtils.nullToEmpty(bean.getCaseInfoName()));
        ((TextView)holder.getView(R.id.author)).setText(CommonUtils.nullToEmpty(bean.getCaseInfoAuthor()));
        ((TextView)holder.getView(R.id.category_name)).setText(CommonUtils.nullToEmpty(bean.getCaseInfoUserGroupName()));
        ((TextView)holder.getView(R.id.create_date)).setText(CommonUtils.formatDate(bean.getCreatedDate()));
        // Scores are halved to fit the star bar, so 7 becomes 3.5 stars. A zero score, or one
        // above 10, shows zero stars, and the else branch also clears stars left over from a
        // recycled row.
        if (bean.getCaseInfoEvaluateBoxAvgScore() != 0 && bean.getCaseInfoEvaluateBoxAvgScore() <= 10) {
            float avgScore = (float)bean.getCaseInfoEvaluateBoxAvgScore() / 2.0f;
            ((MyRatingBar) holder.getView(R.id.ratingBar)).setStar(avgScore);
        }else{
            ((MyRatingBar) holder.getView(R.id.ratingBar)).setStar(0f);
        }
        ImageLoader.loadImageWithPlaceholder(mContext, CommonUtils.toFullUrl(bean.getCaseInfoCoverUrl()), (ImageView) holder.getView(R.id.img), R.mipmap.default_case);
    }

    @Override
    public int getLayoutId() {
        return R.layout.collection_case_list_item;
    }
}
