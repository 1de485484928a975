/*
 * Binds each notice into an item_subject_notice row of the paged notice list, showing its title,
 * with null shown as empty, and its formatted creation date. The list storage and the setDataList,
 * addAll, clear and getDataList calls the activity relies on are inherited from ListBaseAdapter or
 * its parents.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.notice.adapter;

import android.content.Context;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.template.TemplateNoticeBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;

public class NoticeHomeMoreAdapter extends ListBaseAdapter<TemplateNoticeBean.ContentBean> {

    public NoticeHomeMoreAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(SuperViewHolder holder, int position) {
        // position indexes mDataList directly, the inherited list that setDataList replaces and
        // addAll extends.
        TemplateNoticeBean.ContentBean notice = mDataList.get(position);
        ((TextView) holder.getView(R.id.title)).setText(CommonUtils.nullToEmpty(notice.getTitle()));
        ((TextView) holder.getView(R.id.createdDate)).setText(CommonUtils.formatDate(notice.getCreatedDate()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_subject_notice;
    }
}
