package evtenia.net.mobile.unicom.unicomlearning.activity.course.discounts.fragment;

import evtenia.net.mobile.unicom.unicomlearning.activity.course.discounts.adapter.MyProductDocumentAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

/**
 * 我的作品 of a document activity: the user's own documents; a tap opens the document page.
 */
public class MyProductDocumentFragment extends DiscountProductDocumentFragment {

    @Override
    protected ListBaseAdapter createAdapter() {
        return new MyProductDocumentAdapter(activity, isShowWorkSource());
    }

    @Override
    protected void requestPage() {
        ApiRequests.getMyActivityDocuments(activity, messageHandler, activityId,
                String.valueOf(pageIndex), "12", keyword, categoryId);
    }

    @Override
    protected int replyCode() {
        return 208;
    }
}
