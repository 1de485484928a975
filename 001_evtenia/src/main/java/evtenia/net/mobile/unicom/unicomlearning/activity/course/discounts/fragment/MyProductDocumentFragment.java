package evtenia.net.mobile.unicom.unicomlearning.activity.course.discounts.fragment;

import android.os.Message;

import evtenia.net.mobile.unicom.unicomlearning.activity.course.discounts.adapter.MyProductDocumentAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.model.course.ActivityDocumentListBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

/**
 * 我的作品 of a document activity: the user's own documents; a tap opens the document page.
 */
public class MyProductDocumentFragment extends WorksListFragment {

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
    protected boolean onReply(Message msg) {
        if (msg.what != 208) {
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
