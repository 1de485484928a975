/*
 * Binds each study-map detail into an item_studymap row. The row shows the name and a
 * PercentageRing whose target is the completion fraction scaled to a whole percent.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.mine.studymap.adapter;

import android.content.Context;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.StudentMapDetailBean;
import evtenia.net.mobile.unicom.unicomlearning.view.CustomTextView;
import evtenia.net.mobile.unicom.unicomlearning.view.PercentageRing;

public class StudyMapAdapter extends ListBaseAdapter<StudentMapDetailBean> {


    public StudyMapAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_studymap;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        StudentMapDetailBean studyMapDetailBean = mDataList.get(position);

        PercentageRing percentageRing=holder.getView(R.id.answer_user_img);
        CustomTextView mTitle=holder.getView(R.id.answer_content);

        // The fraction is scaled by 100 and truncated, not rounded. For example, 0.756 gives 75
        // and 0.999 gives 99.
        percentageRing.setTargetPercent((int) (studyMapDetailBean.getPercent()*100.0F));
        mTitle.setText(studyMapDetailBean.getName());
    }
}
