/*
 * Binds each subject in the inherited dataList to an item row: the name, a cover image with a
 * placeholder, start and end dates placed into string-resource formats, and a status label chosen
 * by the subject type. The context passed to the constructor is kept for image loading and
 * resource lookups during binding.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.subject.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.subject.SubjectMineSubjectsBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;
import evtenia.net.mobile.unicom.unicomlearning.view.RatioImageView;

public class SubjectMineListAdapter extends ListBaseAdapter<SubjectMineSubjectsBean.ContentBean> {

	private Context context;

	public SubjectMineListAdapter(Context context) {
		super(context);
		this.context = context;
	}

	@Override
	public int getLayoutId() {
		return R.layout.item_subject_list;
	}

	@Override
	public void bindItemView(SuperViewHolder holder, int position) {

		SubjectMineSubjectsBean.ContentBean bean = dataList.get(position);
		TextView courseName = (TextView) holder.getView(R.id.course_name_tv_grid);
		courseName.setText(CommonUtils.nullToEmpty(bean.getName()));
		ImageLoader.loadImageWithPlaceholder(context, CommonUtils.toFullUrl(bean.getImageUrl()), (RatioImageView) holder.getView(R.id.img_grid), R.mipmap.default_subject);

		// 设置内容格式
		TextView subjectStartDate = (TextView) holder.getView(R.id.start_data);
		// The start date from CommonUtils.formatDateOrDash fills the placeholder of the
		// subject_start_date string; the end date below follows the same pattern with
		// subject_end_date.
		subjectStartDate.setText(String.format(context.getResources().getString(R.string.subject_start_date), CommonUtils.formatDateOrDash(bean.getStartDate())));

		TextView subjectEndDate = (TextView) holder.getView(R.id.end_date);
		subjectEndDate.setText(String.format(context.getResources().getString(R.string.subject_end_date), CommonUtils.formatDateOrDash(bean.getEndDate())));

		// 设置专业类型
		String subjectType = CommonUtils.nullToEmpty(bean.getSubjectType());
		// Only ACTIVE and RESEARCH show a label. The type goes through nullToEmpty first, because
		// switching on a null String throws a NullPointerException.
		switch (subjectType) {
			case "ACTIVE":
				((TextView) holder.getView(R.id.subject_status)).setText("活动");
				holder.getView(R.id.subject_status).setVisibility(View.VISIBLE);
				break;
			case "RESEARCH":
				((TextView) holder.getView(R.id.subject_status)).setText("教研室");
				holder.getView(R.id.subject_status).setVisibility(View.VISIBLE);
				break;
			// Any other type, including empty, sets GONE so the label takes no space and a reused
			// row does not keep the label of an earlier entry.
			default:
				holder.getView(R.id.subject_status).setVisibility(View.GONE);
				break;
		}
	}
}
