package evtenia.net.mobile.unicom.unicomlearning.activity.course.discounts.fragment;

import android.os.Message;

import evtenia.net.mobile.unicom.unicomlearning.activity.course.discounts.adapter.DiscountProductionCaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.model.course.ActivityCaseListBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

/**
 * 作品展示 of a case activity: the activity's cases; a tap opens the case page.
 */
public class DiscountProductionCaseFragment extends WorksListFragment {

    @Override
    protected ListBaseAdapter createAdapter() {
        return new DiscountProductionCaseAdapter(activity, isShowWorkSource());
    }

    @Override
    protected void requestPage() {
        ApiRequests.getActivityCases(activity, messageHandler, activityId, categoryId,
                String.valueOf(pageIndex), "12", keyword);
    }

    /** The msg.what of a page of this list. */
    protected int replyCode() {
        return 206;
    }

    @Override
    protected boolean onReply(Message msg) {
        if (msg.what != replyCode()) {
            return false;
        }
        ActivityCaseListBean bean = (ActivityCaseListBean) msg.obj;
        showPage(bean.getContent(), bean.isFirst(), bean.isLast());
        return true;
    }

    @Override
    protected void onItemSelected(int position) {
        ActivityCaseListBean.ContentBean bean = (ActivityCaseListBean.ContentBean) adapter.getDataList().get(position);
        IntentLauncher.openCaseDetail(activity, bean.getId(), bean.getInfo().getId());
    }
}
