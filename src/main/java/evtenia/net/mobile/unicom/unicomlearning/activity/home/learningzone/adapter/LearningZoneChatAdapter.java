/*
 * Maps TestModel rows to the item_learningchat layout. The ListBaseAdapter base inflates that
 * layout for each row and calls bindView with the row's holder and position.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.learningzone.adapter;

import android.content.Context;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.TestModel;

public class LearningZoneChatAdapter extends ListBaseAdapter<TestModel> {


    public LearningZoneChatAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_learningchat;
    }

    @Override
    public void bindView(SuperViewHolder holder, int position) {

    }
}
