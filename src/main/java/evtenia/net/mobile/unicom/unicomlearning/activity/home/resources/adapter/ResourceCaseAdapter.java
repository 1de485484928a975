/*
 * Fills item_resource_case rows with a case's name, introduction, author and category, each passed
 * through CommonUtils.nullToEmpty. It then sets a star rating and a cover image. The rating turns
 * an average score on a ten-point scale into stars by halving it, and only scores inside the
 * accepted range produce stars.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.resources.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.resources.ResourceCasePageBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;
import evtenia.net.mobile.unicom.unicomlearning.view.MyRatingBar;

public class ResourceCaseAdapter extends ListBaseAdapter<ResourceCasePageBean.ContentBean> {

    public ResourceCaseAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_resource_case;
    }

    @Override
    public void convert(SuperViewHolder holder, int position) {
        ResourceCasePageBean.ContentBean resourceModel = mDataList.get(position);
        ((TextView) holder.getView(R.id.name)).setText(CommonUtils.nullToEmpty(resourceModel.getName()));
        ((TextView) holder.getView(R.id.introduction)).setText(CommonUtils.nullToEmpty(resourceModel.getIntroduction()));
        ((TextView) holder.getView(R.id.author)).setText(CommonUtils.nullToEmpty(resourceModel.getAuthor()));
        ((TextView) holder.getView(R.id.category_name)).setText(CommonUtils.nullToEmpty(resourceModel.getCategoryName()));

        // Stars are set only when an evaluation box exists and its average is nonzero and no
        // greater than 10. A missing box, a zero average or an average above 10 sets the bar to 0,
        // which also resets a recycled row.
        if (resourceModel.getEvaluateBox() != null && resourceModel.getEvaluateBox().getAvgScore() != 0 &&resourceModel.getEvaluateBox().getAvgScore()<=10) {
            // Halving maps the ten-point average onto the star bar: an average of 7 gives 3.5
            // stars, and 10 gives 5.
            float start = resourceModel.getEvaluateBox().getAvgScore() / 2.0F;
            ((MyRatingBar) holder.getView(R.id.ratingBar)).setStar(start);
        } else {
            ((MyRatingBar) holder.getView(R.id.ratingBar)).setStar(0);
        }
        // The cover path goes through CommonUtils.toFullUrl before loading, and the default case
        // image is passed as the placeholder.
        ImageLoader.loadImageWithPlaceholder(mContext, CommonUtils.toFullUrl(resourceModel.getCoverUrl()), (ImageView) holder.getView(R.id.img), R.mipmap.default_case);
    }
}
