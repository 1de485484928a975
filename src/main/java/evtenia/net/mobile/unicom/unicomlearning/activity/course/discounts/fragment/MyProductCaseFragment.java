package evtenia.net.mobile.unicom.unicomlearning.activity.course.discounts.fragment;

import evtenia.net.mobile.unicom.unicomlearning.activity.course.discounts.adapter.MyProductCaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

/**
 * 我的作品 of a case activity: the user's own cases; a tap opens the case page.
 */
public class MyProductCaseFragment extends DiscountProductionCaseFragment {

    @Override
    protected ListBaseAdapter createAdapter() {
        return new MyProductCaseAdapter(activity, isShowWorkSource());
    }

    @Override
    protected void requestPage() {
        ApiRequests.getMyActivityCases(activity, messageHandler, activityId,
                String.valueOf(pageIndex), "12", keyword, categoryId);
    }

    @Override
    protected int replyCode() {
        return 209;
    }
}
