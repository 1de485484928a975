/*
 * Binds nothing into its second_style_item rows; it only supplies the layout id to
 * ListBaseAdapter.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.adapter;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.TestModel;

/**
 * 描述: 第二种布局样式Adapter
 */
public class SecondStyleAdapter extends ListBaseAdapter<TestModel> {

    @Override
    public int getLayoutId() {
        return R.layout.second_style_item;
    }

    @Override
    public void bindItem(SuperViewHolder holder, int position) {
    }

    /**
     * Passes a null context to the base class; because it is protected, only subclasses or classes
     * in this package can call it.
     */
    protected SecondStyleAdapter() {
        super(null);
    }
}
