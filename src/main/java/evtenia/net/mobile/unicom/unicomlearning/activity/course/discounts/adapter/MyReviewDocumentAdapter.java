/*
 * Renders one row per reviewed document in a paged list: the base adapter supplies the row layout
 * id and the data list, and bindViewHolder fills five labels from the bean at that position,
 * prefixing category, owner, origin and creation time with fixed captions.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.course.discounts.adapter;

import android.content.Context;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.course.ActivityMyReviewDocumentBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;

public class MyReviewDocumentAdapter extends ListBaseAdapter<ActivityMyReviewDocumentBean.ContentBean> {

    public MyReviewDocumentAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_discount_my_review;
    }

    @Override
    public void bindViewHolder(SuperViewHolder holder, int position) {
        // Only the string fields go through nullToEmpty; getCategory() and getAuthor() are
        // dereferenced directly, so each bean needs both objects present.
        ActivityMyReviewDocumentBean.ContentBean bean = mDataList.get(position);
        ((TextView)holder.getView(R.id.title)).setText(CommonUtils.nullToEmpty(bean.getFileName()));
        ((TextView)holder.getView(R.id.categoryName)).setText("分类："+CommonUtils.nullToEmpty(bean.getCategory().getName()));
        ((TextView)holder.getView(R.id.ownerUserName)).setText("所有者："+CommonUtils.nullToEmpty(bean.getAuthor().getDisplayName()));
        ((TextView)holder.getView(R.id.origin)).setText("来源："+CommonUtils.nullToEmpty(bean.getOrigin()));
        ((TextView)holder.getView(R.id.createdDate)).setText("创建时间："+CommonUtils.formatDate(bean.getCreatedDate()));
    }
}
