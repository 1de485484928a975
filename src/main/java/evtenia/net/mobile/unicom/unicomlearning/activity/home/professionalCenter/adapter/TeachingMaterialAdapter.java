/*
 * Backs a list of TestModel rows. Binding reads the model at each position but sets no views, so
 * every row shows the item layout as inflated.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.professionalCenter.adapter;

import android.content.Context;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.TestModel;

/**
 * Lists TestModel entries; getItemLayoutId supplies item_teacher_material as the row layout for
 * every position.
 */
public class TeachingMaterialAdapter extends ListBaseAdapter<TestModel> {

    public TeachingMaterialAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {

        // The lookup still needs position to be inside the current size of mDataList.
        TestModel model = this.mDataList.get(position);

    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_teacher_material;
    }


}
