/*
 * Shows one row per exam track record, writing its sequence number and three score fields into
 * four text views.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.mine.exam.adapter;

import android.content.Context;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.exam.ExamTrackBean;

/**
 * 考试轨迹
 */
public class ExamTrackAdapter extends ListBaseAdapter<ExamTrackBean.ContentBean> {
    public ExamTrackAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_exam_track_list;
    }


    @Override
    public void bindItem(SuperViewHolder holder, int position) {
        // Each value goes through String.valueOf, which keeps an int from being read by setText as
        // a string resource id.
        ExamTrackBean.ContentBean item = mDataList.get(position);
        ((TextView) holder.getView(R.id.examSeq)).setText(String.valueOf(item.getExamSeq()));
        ((TextView) holder.getView(R.id.impersonal)).setText(String.valueOf(item.getImpersonal()));
        ((TextView) holder.getView(R.id.subjective)).setText(String.valueOf(item.getSubjective()));
        ((TextView) holder.getView(R.id.objectives)).setText(String.valueOf(item.getObjectives()));
    }
}
