/*
 * Binds a list of TestModel items to rows inflated from item_info_data through the shared
 * ListBaseAdapter base. Its convert step writes nothing into the row, so each row shows the layout
 * as inflated. The protected constructor hands the base a null context.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.resources.adapter;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.TestModel;

@SuppressWarnings("unchecked")
public class ReClassAchievementAdapter extends ListBaseAdapter<TestModel> {

    protected ReClassAchievementAdapter() {
        super(null);
    }

    @Override
    public int getLayoutId(){
        return R.layout.item_info_data;
    }

    @Override
    public void convert(SuperViewHolder holder, int position) {
    }
}
