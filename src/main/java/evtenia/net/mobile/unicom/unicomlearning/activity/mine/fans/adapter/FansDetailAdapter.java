/*
 * Binds TestModel rows into the item_fansdetail layout for a ListBaseAdapter list. The bind step
 * only reads the row's model from mDataList and writes nothing to the row's views.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.mine.fans.adapter;

import android.content.Context;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.TestModel;

public class FansDetailAdapter extends ListBaseAdapter<TestModel> {

    private Context context;
    /**
     * Keeps its own reference to the context in addition to the one handed to the base class.
     */
    public FansDetailAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onBindItem(SuperViewHolder holder, int position) {
        TestModel model = mDataList.get(position);

    }


    @Override
    public int getLayoutId() {
        return R.layout.item_fansdetail;
    }
}
