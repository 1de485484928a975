/*
 * Fills item_production_case rows with case entries. bindItem reads the name and cover from the
 * entry's info block, the path text from its activity category, and the vote count and origin from
 * the entry itself. The cover URL comes from CommonUtils.toFullUrl and loads with a default case
 * image as placeholder. The showSource flag from the constructor then decides whether the origin
 * view is shown.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.course.discounts.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zzhoujay.richtext.util.StringUtil;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.course.ActivityCaseListBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;
import evtenia.net.mobile.unicom.unicomlearning.view.RatioImageView;

public class DiscountProductionCaseAdapter extends ListBaseAdapter<ActivityCaseListBean.ContentBean> {


    /**
     * Fixed at construction; controls course_source visibility for every row.
     */
    private boolean showSource;


    public DiscountProductionCaseAdapter(Context context, boolean showSource) {

        super(context);

        this.showSource = showSource;
    }

    @Override
    public int getItemLayout() {

        return R.layout.item_production_case;

    }

    @Override
    public void bindItem(SuperViewHolder holder, int position) {

        ActivityCaseListBean.ContentBean info = mDataList.get(position);

        ((TextView) holder.getView(R.id.name)).setText(CommonUtils.nullToEmpty(info.getInfo().getName()));

        // getInfo() is dereferenced for both the name and the cover, so each entry needs a
        // non-null info block.
        String imageUrl = CommonUtils.toFullUrl(info.getInfo().getCoverUrl());

        RatioImageView image = holder.getView(R.id.coverUrl);

        ImageLoader.loadImageWithPlaceholder(mContext, imageUrl, image, R.mipmap.default_case);

        ((TextView) holder.getView(R.id.rank)).setVisibility(View.GONE);

        // Any exception while reading the category name, for example a NullPointerException from a
        // missing category, is caught and the path text is cleared, so the rest of the row still
        // binds.
        try {

            ((TextView) holder.getView(R.id.namePath)).setText(CommonUtils.nullToEmpty(info.getUgcActivityCategory().getName()));

        } catch (Exception e) {

            ((TextView) holder.getView(R.id.namePath)).setText("");


        }


        ((TextView) holder.getView(R.id.votes)).setText(String.valueOf(info.getVotes()));

        ((TextView) holder.getView(R.id.course_source)).setText(StringUtil.isStrEmpty(info.getOrigin()));

        // Both branches are set explicitly so the view's visibility follows only the flag.
        if (!showSource){

            holder.getView(R.id.course_source).setVisibility(View.GONE);

        }else {

            holder.getView(R.id.course_source).setVisibility(View.VISIBLE);

        }

    }

}
