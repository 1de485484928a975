package evtenia.net.mobile.unicom.unicomlearning.activity.course.discounts.fragment;

import android.os.Message;

import evtenia.net.mobile.unicom.unicomlearning.activity.course.discounts.adapter.DiscountProductionDocumentAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.model.course.ActivityDocumentListBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

/**
 * 作品展示 of a document activity: the activity's documents; a tap opens the document page.
 */
public class DiscountProductDocumentFragment extends WorksListFragment {

    @Override
    protected ListBaseAdapter createAdapter() {
        return new DiscountProductionDocumentAdapter(activity, isShowWorkSource());
    }

    @Override
    protected void requestPage() {
        ApiRequests.getActivityDocuments(activity, messageHandler, activityId, categoryId,
                String.valueOf(pageIndex), "12", keyword);
    }

    /** The msg.what of a page of this list. */
    protected int replyCode() {
        return 207;
    }

    @Override
    protected boolean onReply(Message msg) {
        if (msg.what != replyCode()) {
            return false;
        }
        ActivityDocumentListBean bean = (ActivityDocumentListBean) msg.obj;
        showPage(bean.getContent(), bean.isFirst(), bean.isLast());
        return true;
    }

    @Override
    protected void onItemSelected(int position) {
        ActivityDocumentListBean.ContentBean bean = (ActivityDocumentListBean.ContentBean) adapter.getDataList().get(position);
        IntentLauncher.openDocumentDetail(activity, bean.getId(), bean.getDocumentInfo().getId());
    }
}
