/*
 * Supplies the rows of the area exam list: each TestModel entry gets one row inflated from
 * archive_exam_list_item, and onBindItemViewHolder leaves those inflated views exactly as the
 * layout defines them.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.mine.archives.area.adapter;

import android.content.Context;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.TestModel;

public class AreaExamAdapter extends ListBaseAdapter<TestModel> {
    public AreaExamAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.archive_exam_list_item;
    }

    @Override
    public void onBindItemViewHolder(SuperViewHolder holder, int position) {

    }
}
