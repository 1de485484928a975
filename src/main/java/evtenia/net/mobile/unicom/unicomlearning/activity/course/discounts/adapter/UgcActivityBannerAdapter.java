/*
 * Binds notice entries to rows of the shared notice layout, showing each entry's title and start
 * date; DiscountOverviewFragment wraps it to list at most three notices.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.course.discounts.adapter;

import android.content.Context;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.ugc.UgcActivitysBannerBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.DateUtils;
import evtenia.net.mobile.unicom.unicomlearning.view.CustomTextView;

public class UgcActivityBannerAdapter extends ListBaseAdapter<UgcActivitysBannerBean.ContentBean> {

    public UgcActivityBannerAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId() {
        // Reuses the exam-notice row layout, which provides the title, content and data views
        // looked up below.
        return R.layout.item_noties_exam;
    }

    @Override
    public void bindViewHolder(SuperViewHolder holder, int position) {
        UgcActivitysBannerBean.ContentBean bean = mDataList.get(position);
        CustomTextView content = (CustomTextView) holder.getView(R.id.content);
        CustomTextView title = (CustomTextView) holder.getView(R.id.title);
        CustomTextView data = (CustomTextView) holder.getView(R.id.data);
        title.setText(bean.getTitle());
        // getStartDate() is treated as epoch milliseconds and shown to day precision only, in
        // year-month-day order.
        data.setText(DateUtils.formatMillis(bean.getStartDate(), "yyyy-MM-dd"));
    }
}
