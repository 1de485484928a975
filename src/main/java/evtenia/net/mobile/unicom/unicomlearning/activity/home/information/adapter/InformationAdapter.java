/*
 * List adapter over InfoDynamicBean entries that gives the item_information layout id to its
 * ListBaseAdapter base and passes a null context to the base constructor.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.information.adapter;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.information.InfoDynamicBean;

/**
 * 外训过程- 动态
 */

public class InformationAdapter extends ListBaseAdapter<InfoDynamicBean> {
    @Override
    public int getItemLayoutId() {
        return R.layout.item_information;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {

    }

    protected InformationAdapter() {
        super(null);
    }
}
