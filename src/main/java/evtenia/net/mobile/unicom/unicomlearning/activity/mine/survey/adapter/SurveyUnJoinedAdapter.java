/*
 * Binds each unjoined-survey row from dataList to its name and start-to-end date range; unlike the
 * joined list, it shows no image and no answer status.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.mine.survey.adapter;

import android.content.Context;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.SurveysBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;

public class SurveyUnJoinedAdapter extends ListBaseAdapter<SurveysBean.ContentBean> {
	public SurveyUnJoinedAdapter(Context context) {
		super(context);
	}
	@Override
	public int getLayoutId() {
		return R.layout.survey_unjoined_list_item;
	}

	@Override
	public void bindItem(SuperViewHolder holder, int position) {
		// Position indexes dataList directly. The name passes through nullToEmpty, and both dates
		// are formatted and joined by the " 至 " separator.
		SurveysBean.ContentBean item = dataList.get(position);
		((TextView)holder.getView(R.id.mycourse_name)).setText(CommonUtils.nullToEmpty(item.getName()));
		((TextView)holder.getView(R.id.course_date_tv)).setText(CommonUtils.formatDateTime(item.getStartDate()) + " 至 " + CommonUtils.formatDateTime(item.getEndDate()));
	}
}
