/*
 * Binds each joined-survey row from dataList to its name, answered status, start-to-end date range
 * and cover image.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.mine.survey.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.SurveysBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;

public class SurveyJoinedAdapter extends ListBaseAdapter<SurveysBean.ContentBean> {
	public SurveyJoinedAdapter(Context context) {
		super(context);
	}
	@Override
	public int getLayoutId() {
		return R.layout.survey_joined_list_item;
	}

	@Override
	public void bindItem(SuperViewHolder holder, int position) {
		SurveysBean.ContentBean item = dataList.get(position);
		((TextView)holder.getView(R.id.mycourse_name)).setText(CommonUtils.nullToEmpty(item.getName()));
		// Only the exact value "1" shows the answered label; a blank or any other value shows the
		// unanswered one.
		if(!CommonUtils.isBlank(item.getIsAnswer()) && item.getIsAnswer().equals("1")){
			((TextView)holder.getView(R.id.isAnswer)).setText("已作答");
		}else{
			((TextView)holder.getView(R.id.isAnswer)).setText("未作答");
		}
		
		((TextView)holder.getView(R.id.course_date_tv)).setText(CommonUtils.formatDateTime(item.getStartDate()) + " 至 " + CommonUtils.formatDateTime(item.getEndDate()));
		// toFullUrl expands the stored image path before loading, with default_investigation given
		// as the placeholder image.
		ImageLoader.loadImageWithPlaceholder(context, CommonUtils.toFullUrl(item.getImgUrl()), (ImageView) holder.getView(R.id.img), R.mipmap.default_investigation);
	}
}
