/*
 * Lists the top-level folders of a class's material folder in item_trainmaterials, one folder name
 * per row in the answer_content view.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.adapter;

import android.content.Context;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.LearnerFirstOrderBean;
import evtenia.net.mobile.unicom.unicomlearning.view.CustomTextView;

/**
 * 班级资料夹目录
 */

public class TrainMaterialsAdapter extends ListBaseAdapter<LearnerFirstOrderBean> {
    public TrainMaterialsAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_trainmaterials;
    }

    @Override
    public void bindViewHolder(SuperViewHolder holder, int position) {
        LearnerFirstOrderBean bean = mDataList.get(position);
        CustomTextView title = (CustomTextView) holder.getView(R.id.answer_content);
        // The name is passed to setText directly, without the nullToEmpty wrapper that the other
        // adapters here use.
        title.setText(bean.getName());
    }
}
