/*
 * Supplies TestModel rows to a list using the item_ex_teacher_main_course layout; onBindItem
 * leaves each holder as inflated, so every row shows that layout's static content whatever its
 * position.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.information.teacher.adapter;

import android.content.Context;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.TestModel;

public class ExTeacherMainCourseAdapter extends ListBaseAdapter<TestModel> {
    public ExTeacherMainCourseAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        // Layout resource used for every row; this adapter has one view type.
        return R.layout.item_ex_teacher_main_course;
    }

    @Override
    public void onBindItem(SuperViewHolder holder, int position) {

    }
}
