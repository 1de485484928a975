/*
 * Fills a list of classification entries from the base class's mDataList, inflating
 * item_recommend_screen for each row and showing the entry's name in its textView18.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.mine.recommendcourse.adapter;

import android.content.Context;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.course.RecommendCourseClassificationBean;

public class RecommendCourseScreenAdapter extends ListBaseAdapter<RecommendCourseClassificationBean> {

    public RecommendCourseScreenAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_recommend_screen;
    }

    @Override
    public void bindItem(SuperViewHolder holder, int position) {
        // position indexes mDataList directly, so it must lie within the list's current size.
        RecommendCourseClassificationBean recommendCourseClassificationBean = mDataList.get(position);

        TextView text = holder.getView(R.id.textView18);
        text.setText(recommendCourseClassificationBean.getName());
    }
}
