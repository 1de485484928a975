/*
 * Supplies ListBaseAdapter with the item_integraldetail row layout for TestModel items and keeps
 * the Context in its own field. bindViewHolder writes nothing into the holder, so every position
 * is bound the same way.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.mine.mypoints.adapter;

import android.content.Context;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.TestModel;

public class IntegralDetailAdapter extends ListBaseAdapter<TestModel> {

    private Context context;

    public IntegralDetailAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_integraldetail;
    }

    @Override
    public void bindViewHolder(SuperViewHolder holder, int position) {

    }
}
