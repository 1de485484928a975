/*
 * Fills item_production rows with an activity's works. Each bind writes the course name, the vote
 * count and the category name, and loads the cover image from AppConfig.webBaseUrl with a default
 * placeholder. It also hides the rank view and shows or hides the origin line according to the
 * showSource flag. That flag is set once in the constructor, so every row follows the same choice.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.course.discounts.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.AppConfig;
import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.course.ActivityWorksListBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;
import evtenia.net.mobile.unicom.unicomlearning.view.RatioImageView;

public class DiscountProductionAdapter extends ListBaseAdapter<ActivityWorksListBean.ContentBean> {


    /**
     * Kept alongside the base class's context and passed to ImageLoader for the cover image.
     */
    private Context context;

    /**
     * Decides whether course_source is shown; written only by the constructor.
     */
    private boolean showSource;


    public DiscountProductionAdapter(Context context, boolean showSource) {

        super(context);

        this.context = context;

        this.showSource = showSource;

    }

    @Override
    public int getItemLayout() {

        return R.layout.item_production;

    }

    @Override
    public void bindItem(SuperViewHolder holder, int position) {

        ActivityWorksListBean.ContentBean info = mDataList.get(position);

        TextView tvName = holder.getView(R.id.course_name_tv_grid);

        TextView tvPrice = holder.getView(R.id.course_market_price_tv_grid);

        TextView tvCategory = holder.getView(R.id.site_name_tv_grid);

        TextView source = holder.getView(R.id.course_source);

        TextView rank = holder.getView(R.id.rank);

        TextView votes = holder.getView(R.id.praise_count);

        RatioImageView coverThumbnail = holder.getView(R.id.img_grid);

        tvName.setText(info.getCourseName());

        votes.setText(String.valueOf(info.getVotes()));

        // The URL is plain concatenation with no separator added, so getCourseImageUrl must
        // already be a path that fits directly after webBaseUrl.
        String imageUrl = AppConfig.webBaseUrl + info.getCourseImageUrl();

        ImageLoader.loadImageWithPlaceholder(context, imageUrl, coverThumbnail, R.mipmap.default_course_active);

        rank.setVisibility(View.GONE);

        // The site_name_tv_grid view repeats the vote count behind one space, so 12 votes shows "
        // 12".
        tvCategory.setText(" " + String.valueOf(info.getVotes()));

        if (info.getOrigin() != null) {

            source.setText(info.getOrigin());

        } else {

            source.setText("");

        }

        // The price view holds the category name; getCategory() is dereferenced with no check, so
        // each work here needs a category, while MyProductionAdapter guards this case.
        tvPrice.setText(String.valueOf(info.getCategory().getName()));

        // Both branches set visibility explicitly, so the result depends only on showSource and
        // not on the view's earlier state.
        if (!showSource) {

            source.setVisibility(View.GONE);

        } else {

            source.setVisibility(View.VISIBLE);

        }


    }

}
