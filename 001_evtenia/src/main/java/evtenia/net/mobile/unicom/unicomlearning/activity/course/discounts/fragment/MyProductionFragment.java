package evtenia.net.mobile.unicom.unicomlearning.activity.course.discounts.fragment;

import android.os.Message;

import evtenia.net.mobile.unicom.unicomlearning.activity.course.discounts.adapter.MyProductionAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.model.course.ActivityWorksListBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

/**
 * 我的作品 of a course activity: the user's own works; a tap opens the work.
 */
public class MyProductionFragment extends WorksListFragment {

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
    protected boolean onReply(Message msg) {
        if (msg.what != 99) {
            return false;
        }
        ActivityWorksListBean bean = (ActivityWorksListBean) msg.obj;
        showPage(bean.getContent(), bean.isFirst(), bean.isLast());
        return true;
    }

    @Override
    protected void onItemSelected(int position) {
        ActivityWorksListBean.ContentBean bean = (ActivityWorksListBean.ContentBean) adapter.getDataList().get(position);
        IntentLauncher.openWorksDetail(activity, bean.getId(), activityId);
    }
}
