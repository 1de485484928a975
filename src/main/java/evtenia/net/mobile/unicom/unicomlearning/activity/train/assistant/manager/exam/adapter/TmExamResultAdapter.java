/*
 * Provides the item_tm_exam_result row layout for a list of TestModel items kept in
 * ListBaseAdapter; TmExamResultFragment fills it and shows it in its list.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.exam.adapter;

import android.content.Context;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.TestModel;

public class TmExamResultAdapter extends ListBaseAdapter<TestModel> {
    public TmExamResultAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_tm_exam_result;
    }

    @Override
    public void convert(SuperViewHolder holder, int position) {

    }
}
