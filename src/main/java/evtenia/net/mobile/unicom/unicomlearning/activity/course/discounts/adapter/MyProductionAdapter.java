/*
 * Fills item_production rows for the user's own works. It binds the name, votes, cover image and
 * category like the public works list, and hides the rank and origin views on every row. It then
 * shows a status badge chosen from getStatus(). The Context kept at construction serves both image
 * loading and reading the badge colours.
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
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;
import evtenia.net.mobile.unicom.unicomlearning.view.RatioImageView;

public class MyProductionAdapter extends ListBaseAdapter<ActivityWorksListBean.ContentBean> {


    /**
     * Used for the ImageLoader call and for resolving badge colours from resources.
     */
    private Context context;

    public MyProductionAdapter(Context context) {

        super(context);

        this.context = context;

    }

    @Override
    public int getItemLayout() {

        // Uses the same item_production layout as DiscountProductionAdapter, so that layout must
        // also contain the status view used here.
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

        TextView tvStatus = holder.getView(R.id.status);

        TextView votes = holder.getView(R.id.praise_count);

        RatioImageView coverThumbnail = holder.getView(R.id.img_grid);

        tvName.setText(info.getCourseName());

        votes.setText(String.valueOf(info.getVotes()));

        // The cover URL is webBaseUrl followed directly by getCourseImageUrl(), with no separator
        // inserted.
        String imageUrl = AppConfig.webBaseUrl + info.getCourseImageUrl();

        ImageLoader.loadImageWithPlaceholder(context, imageUrl, coverThumbnail, R.mipmap.default_course_active);

        rank.setVisibility(View.GONE);

        // Shows the vote count behind one space, so 7 votes gives " 7".
        tvCategory.setText(" " + String.valueOf(info.getVotes()));

        if (info.getOrigin() != null) {

            source.setText(info.getOrigin());

        } else {

            source.setText("");

        }

        // Both the category and its name are guarded, so a missing category yields empty text
        // rather than an exception.
        if (info.getCategory() != null) {
            tvPrice.setText(CommonUtils.nullToEmpty(info.getCategory().getName()));
        } else {
            tvPrice.setText("");
        }

        // The origin view is hidden on every row; this adapter has no flag for it.
        source.setVisibility(View.GONE);

        // Shown before the switch since only the default branch hides it.
        tvStatus.setVisibility(View.VISIBLE);

        // The badge follows getStatus(), not a work type: APPLIED, ENROLLED and REFUSED each set a
        // label and colour, other values hide the badge, and a null status throws
        // NullPointerException from the String switch.
        switch (info.getStatus()) {

            case "APPLIED":

                tvStatus.setText("待审核");

                tvStatus.setBackgroundColor(context.getResources().getColor(R.color.text_3b3b3b));

                break;

            case "ENROLLED":

                tvStatus.setText("已通过");

                tvStatus.setBackgroundColor(context.getResources().getColor(R.color.green_23ac0e));

                break;

            case "REFUSED":

                tvStatus.setText("已拒绝");

                tvStatus.setBackgroundColor(context.getResources().getColor(R.color.red));

                break;

            default:

                tvStatus.setVisibility(View.GONE);

                break;

        }


    }

}
