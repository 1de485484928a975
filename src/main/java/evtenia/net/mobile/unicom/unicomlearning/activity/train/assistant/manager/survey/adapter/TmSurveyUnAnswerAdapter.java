/*
 * Binds each AssessNotAnswerBean.ContentBean in the list to one row showing the person's name with
 * username, group path and phone number.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.survey.adapter;

import android.content.Context;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.AssessNotAnswerBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;

public class TmSurveyUnAnswerAdapter extends ListBaseAdapter<AssessNotAnswerBean.ContentBean> {


	public TmSurveyUnAnswerAdapter(Context context) {
		super(context);
	}

	@Override
	public void bindView(SuperViewHolder holder, int position) {

		// The name line is the display name followed by the username in parentheses, each passed
		// through CommonUtils.nullToEmpty first; the group path goes through removeCloudPrefix
		// before nullToEmpty, so removeCloudPrefix receives the raw value.
		AssessNotAnswerBean.ContentBean assessBean =  mDataList.get(position);
		((TextView) holder.getView(R.id.displayName)).setText(CommonUtils.nullToEmpty(assessBean.getDisplayName()) + "(" + CommonUtils.nullToEmpty(assessBean.getUsername()) + ")");
		((TextView) holder.getView(R.id.groupName)).setText(CommonUtils.nullToEmpty(CommonUtils.removeCloudPrefix(assessBean.getGroupPathName())));
		((TextView) holder.getView(R.id.phone)).setText(CommonUtils.nullToEmpty(assessBean.getPhoneNumber()));


	}

	/**
	 * The layout returned here must hold TextViews with the ids displayName, groupName and phone,
	 * since bindView casts those views.
	 */
	@Override
	public int getLayoutId() {
		return R.layout.item_tm_survey_un_answer;
	}

}
