package evtenia.net.mobile.unicom.unicomlearning.activity.course.discounts.fragment;

import android.os.Message;

import evtenia.net.mobile.unicom.unicomlearning.activity.course.discounts.adapter.MyReviewCaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.model.course.ActivityMyReviewCaseBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

/**
 * 我的审核 of a case activity.
 */
public class MyReviewCaseFragment extends ReviewListFragment {

    @Override
    protected ListBaseAdapter createAdapter() {
        return new MyReviewCaseAdapter(activity);
    }

    @Override
    protected void requestPage() {
        ApiRequests.getActivityReviewCases(activity, messageHandler, activityId, reviewStatus,
                String.valueOf(pageIndex), "12");
    }

    @Override
    protected void submitReview(String id, String status, String reason) {
        ApiRequests.auditCase(activity, messageHandler, activityId, id, status, reason);
    }

    @Override
    protected boolean onReply(Message msg) {
        if (msg.what != 218) {
            return super.onReply(msg);
        }
        ActivityMyReviewCaseBean bean = (ActivityMyReviewCaseBean) msg.obj;
        showPage(bean.getContent(), bean.isFirst(), bean.isLast());
        return true;
    }

    @Override
    protected void onItemSelected(int position) {
        ActivityMyReviewCaseBean.ContentBean bean = (ActivityMyReviewCaseBean.ContentBean) adapter.getDataList().get(position);
        openReview(bean.getId(), bean.getStatus(), bean.getReason());
    }
}
