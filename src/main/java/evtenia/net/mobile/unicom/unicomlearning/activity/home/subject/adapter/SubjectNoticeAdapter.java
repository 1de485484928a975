/*
 * Fills each notice row from the inherited dataList with the title, passed through nullToEmpty,
 * and the created date, passed through CommonUtils.formatDate.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.subject.adapter;

import android.content.Context;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.subject.SubjectNoticesBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;

public class SubjectNoticeAdapter extends ListBaseAdapter<SubjectNoticesBean.ContentBean> {

	public SubjectNoticeAdapter(Context context) {
		super(context);
	}

	@Override
	public int getLayoutId() {
		// The item_subject_notice layout must contain the title and createdDate views that
		// bindItemView looks up by id.
		return R.layout.item_subject_notice;
	}

	@Override
	public void bindItemView(SuperViewHolder holder, int position) {
		SubjectNoticesBean.ContentBean bean = dataList.get(position);
		((TextView) holder.getView(R.id.title)).setText(CommonUtils.nullToEmpty(bean.getTitle()));
		((TextView) holder.getView(R.id.createdDate)).setText(CommonUtils.formatDate(bean.getCreatedDate()));
	}
}
