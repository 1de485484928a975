/*
 * Supplies the item_my_work_list_child layout for the TestModel rows of MyWorkListAdapter's nested
 * lists; bindItem sets no views, so each row shows the layout as inflated.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.information.external.adapter;

import android.content.Context;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.TestModel;

public class MyWorkListChildAdapter extends ListBaseAdapter<TestModel> {

    public MyWorkListChildAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_my_work_list_child;
    }

    @Override
    public void bindItem(SuperViewHolder holder, int position) {

    }
}
