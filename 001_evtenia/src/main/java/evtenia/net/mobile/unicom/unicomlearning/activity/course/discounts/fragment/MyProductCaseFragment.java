package evtenia.net.mobile.unicom.unicomlearning.activity.course.discounts.fragment;

import android.os.Message;

import evtenia.net.mobile.unicom.unicomlearning.activity.course.discounts.adapter.MyProductCaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.model.course.ActivityCaseListBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

/**
 * 我的作品 of a case activity: the user's own cases; a tap opens the case page.
 */
public class MyProductCaseFragment extends WorksListFragment {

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
    protected boolean onReply(Message msg) {
        if (msg.what != 209) {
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
