/*
 * Fills the same item_discount_my_review layout as MyReviewAdapter, but from case entries whose
 * values sit in nested objects. The title comes from the info block, the category from the
 * activity category and the owner from the author's display name. The origin and creation date are
 * read straight from the entry.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.course.discounts.adapter;

import android.content.Context;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.course.ActivityMyReviewCaseBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;

public class MyReviewCaseAdapter extends ListBaseAdapter<ActivityMyReviewCaseBean.ContentBean> {

    public MyReviewCaseAdapter(Context context) {

        super(context);

    }

    @Override
    public int getItemLayout() {

        return R.layout.item_discount_my_review;

    }

    @Override
    public void bindItem(SuperViewHolder holder, int position) {

        // Each nested getter is dereferenced with no null check or try block, so every entry needs
        // info, category and author objects, or binding the row throws.
        ActivityMyReviewCaseBean.ContentBean bean = mDataList.get(position);

        ((TextView) holder.getView(R.id.title)).setText(CommonUtils.nullToEmpty(bean.getInfo().getName()));

        ((TextView) holder.getView(R.id.categoryName)).setText("分类：" + CommonUtils.nullToEmpty(bean.getUgcActivityCategory().getName()));

        ((TextView) holder.getView(R.id.ownerUserName)).setText("所有者：" + CommonUtils.nullToEmpty(bean.getAuthor().getDisplayName()));

        ((TextView) holder.getView(R.id.origin)).setText("来源：" + CommonUtils.nullToEmpty(bean.getOrigin()));

        ((TextView) holder.getView(R.id.createdDate)).setText("创建时间：" + CommonUtils.formatDate(bean.getCreatedDate()));



    }

}
