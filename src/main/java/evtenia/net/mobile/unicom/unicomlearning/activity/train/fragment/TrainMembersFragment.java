package evtenia.net.mobile.unicom.unicomlearning.activity.train.fragment;

import android.os.Handler;

import evtenia.net.mobile.unicom.unicomlearning.activity.train.adapter.TrainStudentAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.TrainClassNumbersBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

/**
 * 培训班学员 (TrainDetailsActivity tab)
 */
public class TrainMembersFragment extends TrainPagedListFragment<TrainClassNumbersBean.ContentBean> {

    public TrainMembersFragment() {
        super(14, 906);
    }

    @Override
    protected ListBaseAdapter<TrainClassNumbersBean.ContentBean> createAdapter() {
        return new TrainStudentAdapter(activity);
    }

    @Override
    protected void request(Handler handler, String pageIndex) {
        ApiRequests.loadClassMembers(activity, handler, String.valueOf(trainId), pageIndex, "12");
    }

    @Override
    protected void onPageLoaded(Object obj) {
        TrainClassNumbersBean bean = (TrainClassNumbersBean) obj;
        showPage(bean.isFirst(), bean.isLast(), bean.getContent());
    }
}
