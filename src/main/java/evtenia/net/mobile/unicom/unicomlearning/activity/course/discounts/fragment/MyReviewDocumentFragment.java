package evtenia.net.mobile.unicom.unicomlearning.activity.course.discounts.fragment;

import android.os.Message;

import evtenia.net.mobile.unicom.unicomlearning.activity.course.discounts.adapter.MyReviewDocumentAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.model.course.ActivityMyReviewDocumentBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

/**
 * 我的审核 of a document activity.
 */
public class MyReviewDocumentFragment extends ReviewListFragment {

    @Override
    protected ListBaseAdapter createAdapter() {
        return new MyReviewDocumentAdapter(activity);
    }

    @Override
    protected void requestPage() {
        ApiRequests.getActivityReviewDocuments(activity, messageHandler, activityId, reviewStatus,
                String.valueOf(pageIndex), "12");
    }

    @Override
    protected void submitReview(String id, String status, String reason) {
        ApiRequests.auditDocument(activity, messageHandler, activityId, id, status, reason);
    }

    @Override
    protected boolean onReply(Message msg) {
        if (msg.what != 217) {
            return super.onReply(msg);
        }
        ActivityMyReviewDocumentBean bean = (ActivityMyReviewDocumentBean) msg.obj;
        showPage(bean.getContent(), bean.isFirst(), bean.isLast());
        return true;
    }

    @Override
    protected void onItemSelected(int position) {
        ActivityMyReviewDocumentBean.ContentBean bean = (ActivityMyReviewDocumentBean.ContentBean) adapter.getDataList().get(position);
        openReview(bean.getId(), bean.getStatus(), bean.getReason());
    }
}
