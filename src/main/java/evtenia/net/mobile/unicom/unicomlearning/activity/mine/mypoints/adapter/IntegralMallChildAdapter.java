/*
 * Supplies ListBaseAdapter with the item_integralmallchild row layout for TestModel items.
 * IntegreMallAdapter creates one of these for each row it binds, to fill that row's nested
 * two-column grid. bindViewHolder writes nothing into the holder.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.mine.mypoints.adapter;

import android.content.Context;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.TestModel;

public class IntegralMallChildAdapter extends ListBaseAdapter<TestModel> {

    public IntegralMallChildAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_integralmallchild;
    }

    @Override
    public void bindViewHolder(SuperViewHolder holder, int position) {

    }
}
