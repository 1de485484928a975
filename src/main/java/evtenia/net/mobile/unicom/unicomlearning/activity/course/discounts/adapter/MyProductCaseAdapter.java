/*
 * Fills item_production_case rows for the user's own case entries. It binds the name, cover,
 * category and votes the same way as the shared case list. It then shows a status badge whose
 * label and background colour come from the entry's work type. Three exact work-type values get a
 * badge and any other value hides it. The showSource flag from the constructor sets whether the
 * origin view is visible, but this adapter never writes the origin text.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.course.discounts.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.course.ActivityCaseListBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;
import evtenia.net.mobile.unicom.unicomlearning.view.RatioImageView;

public class MyProductCaseAdapter extends ListBaseAdapter<ActivityCaseListBean.ContentBean> {


    private boolean showSource;


    public MyProductCaseAdapter(Context context, boolean showSource) {

        super(context);

        this.showSource = showSource;
    }

    @Override
    public int getItemLayout() {

        // Shares item_production_case with DiscountProductionCaseAdapter, so the layout must keep
        // every view id both adapters look up, including status.
        return R.layout.item_production_case;

    }

    @Override
    public void bindItem(SuperViewHolder holder, int position) {

        ActivityCaseListBean.ContentBean info = mDataList.get(position);

        ((TextView) holder.getView(R.id.name)).setText(CommonUtils.nullToEmpty(info.getInfo().getName()));

        String imageUrl = CommonUtils.toFullUrl(info.getInfo().getCoverUrl());

        RatioImageView image = holder.getView(R.id.coverUrl);

        ImageLoader.loadImageWithPlaceholder(mContext, imageUrl, image, R.mipmap.default_case);

        holder.getView(R.id.rank).setVisibility(View.GONE);

        // A missing category or any other exception here is caught and clears the path text
        // instead of failing the bind.
        try {

            ((TextView) holder.getView(R.id.namePath)).setText(String.valueOf(info.getUgcActivityCategory().getName()));

        } catch (Exception e) {

            ((TextView) holder.getView(R.id.namePath)).setText("");


        }


        ((TextView) holder.getView(R.id.votes)).setText(String.valueOf(info.getVotes()));

        // The badge is made visible first because only the default branch hides it; each matched
        // case relies on this earlier step.
        TextView tvStatus = ((TextView) holder.getView(R.id.status));
        tvStatus.setVisibility(View.VISIBLE);

        // Matching is exact and case-sensitive: APPLIED, ENROLLED and REFUSED each set a fixed
        // label and a colour from resources, and any other value hides the badge; a switch on a
        // null String throws NullPointerException, so getWorkType() must not be null.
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


        // Visibility is set in both branches, so it follows only showSource.
        if (!showSource) {

            holder.getView(R.id.course_source).setVisibility(View.GONE);

        } else {

            holder.getView(R.id.course_source).setVisibility(View.VISIBLE);

        }

    }

}
