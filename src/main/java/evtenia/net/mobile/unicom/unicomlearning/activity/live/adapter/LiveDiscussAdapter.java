/*
 * Adapter for TestModel rows using the item_live_homework layout.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.live.adapter;

import android.content.Context;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.TestModel;

public class LiveDiscussAdapter extends ListBaseAdapter<TestModel> {


    public LiveDiscussAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_live_homework;
    }

    /**
     * Binding sets nothing, so every row shows the layout exactly as inflated, whatever its data
     * item holds.
     */
    @Override
    public void onBindItemViewHolder(SuperViewHolder holder, int position) {

    }
}
