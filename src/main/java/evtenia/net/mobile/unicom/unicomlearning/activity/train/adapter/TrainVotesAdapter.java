/*
 * Shows each vote of a class in item_votes as a single title row.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.adapter;

import android.content.Context;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.course.ActivityDetailsVotesBean;
import evtenia.net.mobile.unicom.unicomlearning.view.CustomTextView;

/**
 * 班级投票
 */

public class TrainVotesAdapter extends ListBaseAdapter<ActivityDetailsVotesBean.ContentBean> {
    public TrainVotesAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_votes;
    }

    @Override
    public void bindViewHolder(SuperViewHolder holder, int position) {
        ActivityDetailsVotesBean.ContentBean bean = mDataList.get(position);
        CustomTextView title = (CustomTextView) holder.getView(R.id.title);
        // Only the title is bound, and it is passed to setText without a nullToEmpty wrapper.
        title.setText(bean.getTitle());
    }
}
