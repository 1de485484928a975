/*
 * Supplies rows inflated from item_lectureapply for a list of TestModel items without writing any
 * data into them, so every row looks the same.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.lectureZone.adapter;

import android.content.Context;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.TestModel;

public class LectureApplyAdapter extends ListBaseAdapter<TestModel> {


    public LectureApplyAdapter(Context context) {
        super(context);
    }

    /**
     * Binds nothing; the item and the position are ignored.
     */
    @SuppressWarnings("ConstantConditions")
    @Override
    public void onBindItem(SuperViewHolder holder, final int position) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_lectureapply;
    }

}
