/*
 * Supplies the item_creating row layout for a list of TestModel items; bindItemView is empty, so
 * each row shows only what that layout defines and no item data reaches its views.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.mine.creating.adapter;

import android.content.Context;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.TestModel;

public class CreatingAdapter extends ListBaseAdapter<TestModel> {
    public CreatingAdapter(Context context) {
        super(context);
    }
    @Override
    public int getItemLayoutId() {
        return R.layout.item_creating;
    }

    @Override
    public void bindItemView(SuperViewHolder holder, int position) {

    }
}
