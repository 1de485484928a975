package evtenia.net.mobile.unicom.unicomlearning.activity.course.discounts.fragment;

import evtenia.net.mobile.unicom.unicomlearning.activity.course.discounts.adapter.MyProductionAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

/**
 * 我的作品 of a course activity: the user's own works; a tap opens the work.
 */
public class MyProductionFragment extends DiscountProductionFragment {

    @Override
    protected ListBaseAdapter createAdapter() {
        return new MyProductionAdapter(activity);
    }

    @Override
    protected void requestPage() {
        ApiRequests.getMyActivityWorks(activity, messageHandler, activityId,
                String.valueOf(pageIndex), "12", keyword, categoryId);
    }

    @Override
    protected int replyCode() {
        return 99;
    }
}
