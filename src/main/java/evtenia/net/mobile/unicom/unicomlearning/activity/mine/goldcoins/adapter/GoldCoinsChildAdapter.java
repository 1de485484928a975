/*
 * Adapter for TestModel rows whose only binding hides the divider under the last row, so the list
 * ends without a trailing separator.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.mine.goldcoins.adapter;

import android.view.View;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.TestModel;

public class GoldCoinsChildAdapter extends ListBaseAdapter<TestModel> {
    @Override
    public int getLayoutId() {
        return R.layout.item_goldcoinschild;
    }

    @Override
    public void bindItem(SuperViewHolder holder, int position) {
        View view = holder.getView(R.id.line_view);
        // In a 3-item list only position 2 hides the line. The else branch sets VISIBLE again so a
        // row view that was earlier bound as the last row does not keep the line hidden.
        if(position == mDataList.size() - 1){
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Passes null as the context to the base adapter. The constructor is protected, so only
     * same-package code or subclasses can create one.
     */
    protected GoldCoinsChildAdapter() {
        super(null);
    }
}
