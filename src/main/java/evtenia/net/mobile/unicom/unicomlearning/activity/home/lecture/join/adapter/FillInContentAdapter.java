/*
 * Binds each work experience entry to an item_fill_in_content row that shows the unit, a start
 * month and an end month. A date of 0 counts as not chosen, and the row shows the prompt text
 * instead of a date. Dates are formatted as year-month through DateUtils2.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.lecture.join.adapter;

import android.content.Context;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.TeacherUnicomBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.DateUtils2;

public class FillInContentAdapter extends ListBaseAdapter<TeacherUnicomBean.WorkExperienceBean> {
    public FillInContentAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_fill_in_content;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // mDataList is the data list held by ListBaseAdapter, and position indexes it directly.
        TeacherUnicomBean.WorkExperienceBean item = mDataList.get(position);

        ((TextView) holder.getView(R.id.working_unit)).setText(CommonUtils.nullToEmpty(item.getWorking_unit()));
        // An exception from any date call ends the date binding for this row and is not passed on
        // to the list.
        try {
            if (item.getStart_date()!=0) {
                ((TextView) holder.getView(R.id.start_date)).setText(DateUtils2.normalizeTime(item.getStart_date() ,"yyyy-MM"));
            }else {
                ((TextView) holder.getView(R.id.start_date)).setText("请选择");
            }
            if (item.getEnd_date()!=0) {
                // An end date for which DateUtils2.isSameMonth returns true is shown as 至今 instead
                // of as a month.
                if (DateUtils2.isSameMonth(item.getEnd_date())) {
                    ((TextView) holder.getView(R.id.end_date)).setText("至今");
                } else {
                    ((TextView) holder.getView(R.id.end_date)).setText(DateUtils2.normalizeTime(item.getEnd_date(), "yyyy-MM"));
                }
            }else {
                ((TextView) holder.getView(R.id.end_date)).setText("请选择");
            }
        }catch (Exception e){

        }
    }
}
