/*
 * Adapter for TestModel rows using the item_livelecturer layout; binding fills in nothing.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.live.adapter;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.TestModel;

public class LiveLecturerAdapter extends ListBaseAdapter<TestModel> {

    @Override
    public int getLayoutId() {
        return R.layout.item_livelecturer;
    }

    @Override
    public void onBindItemViewHolder(SuperViewHolder holder, int position) {

    }

    /**
     * The constructor is protected and passes null as the context to ListBaseAdapter.
     */
    protected LiveLecturerAdapter() {
        super(null);
    }
}
