/*
 * Binds each class notice to item_noties_exam, showing its title, its summary as the content and
 * its creation time formatted as yyyy-MM-dd.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.adapter;

import android.content.Context;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.TrainNoticesBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.DateUtils;
import evtenia.net.mobile.unicom.unicomlearning.view.CustomTextView;

/**
 * 班级通知
 */
public class TrainNotiesAdapter extends ListBaseAdapter<TrainNoticesBean.ContentBean> {
    public TrainNotiesAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_noties_exam;
    }

    @Override
    public void bindViewHolder(SuperViewHolder holder, int position) {
        TrainNoticesBean.ContentBean bean = mDataList.get(position);
        CustomTextView content = (CustomTextView) holder.getView(R.id.content);//内容
        CustomTextView title = (CustomTextView) holder.getView(R.id.title);//标题
        CustomTextView date = (CustomTextView) holder.getView(R.id.data);//时间
        // The title and the summary reach setText without a nullToEmpty wrapper.
        title.setText(bean.getTitle());
        // Uses DateUtils.formatMillis, unlike the DateUtils2 calls in the other adapters here, to
        // turn getCreatedDate into a date string.
        date.setText(DateUtils.formatMillis(bean.getCreatedDate(), "yyyy-MM-dd"));
        content.setText(bean.getSummary());
    }
}
