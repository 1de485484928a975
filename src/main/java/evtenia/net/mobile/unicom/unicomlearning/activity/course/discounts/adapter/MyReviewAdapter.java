/*
 * Fills item_discount_my_review rows with review entries. The title, category, owner, origin and
 * creation date each go to their own text view, and every one except the title is prefixed with a
 * fixed label. Text fields pass through CommonUtils.nullToEmpty, while the date is formatted by
 * CommonUtils.formatDate.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.course.discounts.adapter;

import android.content.Context;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.course.ActivityMyReviewBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;

public class MyReviewAdapter extends ListBaseAdapter<ActivityMyReviewBean.ContentBean> {

    public MyReviewAdapter(Context context) {

        super(context);

    }

    @Override
    public int getItemLayout() {

        return R.layout.item_discount_my_review;

    }

    @Override
    public void bindItem(SuperViewHolder holder, int position) {

        // This bean holds flat fields, so no nested object has to be present, unlike
        // MyReviewCaseAdapter, which reads info, category and author objects.
        ActivityMyReviewBean.ContentBean bean = mDataList.get(position);

        ((TextView) holder.getView(R.id.title)).setText(CommonUtils.nullToEmpty(bean.getTitle()));

        ((TextView) holder.getView(R.id.categoryName)).setText("分类：" + CommonUtils.nullToEmpty(bean.getCategoryName()));

        ((TextView) holder.getView(R.id.ownerUserName)).setText("所有者：" + CommonUtils.nullToEmpty(bean.getOwnerUserName()));

        ((TextView) holder.getView(R.id.origin)).setText("来源：" + CommonUtils.nullToEmpty(bean.getOrigin()));

        ((TextView) holder.getView(R.id.createdDate)).setText("创建时间：" + CommonUtils.formatDate(bean.getCreatedDate()));

    }

}
