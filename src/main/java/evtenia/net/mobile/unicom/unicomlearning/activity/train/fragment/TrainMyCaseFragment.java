package evtenia.net.mobile.unicom.unicomlearning.activity.train.fragment;

import android.os.Handler;

import evtenia.net.mobile.unicom.unicomlearning.activity.train.adapter.TrainCaseAdapter_;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.MyCaseBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

/**
 * 我的案例 (TrainDetailsActivity tab)
 */
public class TrainMyCaseFragment extends TrainPagedListFragment<MyCaseBean.ContentBean> {

    public TrainMyCaseFragment() {
        super(137, 921);
    }

    @Override
    protected ListBaseAdapter<MyCaseBean.ContentBean> createAdapter() {
        return new TrainCaseAdapter_(activity);
    }

    @Override
    protected void request(Handler handler, String pageIndex) {
        ApiRequests.getMyCaseList(activity, handler, String.valueOf(trainId), pageIndex, "12");
    }

    @Override
    protected void onPageLoaded(Object obj) {
        MyCaseBean bean = (MyCaseBean) obj;
        showPage(bean.isFirst(), bean.isLast(), bean.getContent());
    }
}
