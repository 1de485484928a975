package evtenia.net.mobile.unicom.unicomlearning.activity.course.discounts.fragment;

import android.os.Message;

import evtenia.net.mobile.unicom.unicomlearning.activity.course.discounts.adapter.DiscountProductionAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.model.course.ActivityWorksListBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

/**
 * 作品展示 of a course activity: the activity's works; a tap opens the work.
 */
public class DiscountProductionFragment extends WorksListFragment {

    @Override
    protected ListBaseAdapter createAdapter() {
        return new DiscountProductionAdapter(activity, isShowWorkSource());
    }

    @Override
    protected void requestPage() {
        ApiRequests.getActivityWorks(activity, messageHandler, activityId, categoryId,
                String.valueOf(pageIndex), "12", keyword);
    }

    /** The msg.what of a page of this list. */
    protected int replyCode() {
        return 164;
    }

    @Override
    protected boolean onReply(Message msg) {
        if (msg.what != replyCode()) {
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
