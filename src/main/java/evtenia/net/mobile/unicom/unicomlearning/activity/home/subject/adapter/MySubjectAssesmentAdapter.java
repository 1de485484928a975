/*
 * Binds TestModel items to survey_joined_list_item rows for the my-subject survey list through
 * ListBaseAdapter. Because convert sets no views, each row shows only what the layout itself
 * defines.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.subject.adapter;

import android.content.Context;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.TestModel;

/**
 * 我的专题-问卷调查
 */

public class MySubjectAssesmentAdapter extends ListBaseAdapter<TestModel> {

    public MySubjectAssesmentAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.survey_joined_list_item;
    }

    @Override
    public void convert(SuperViewHolder holder, int position) {

    }
}
