package evtenia.net.mobile.unicom.unicomlearning.activity.train;

import android.os.Handler;

import evtenia.net.mobile.unicom.unicomlearning.activity.train.adapter.TrainExamAdapter;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.fragment.TrainPagedListFragment;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.model.exam.ExamFilterBean;
import evtenia.net.mobile.unicom.unicomlearning.model.exam.ExamListBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

/**
 * 培训班考试 (TrainDetailsActivity tab); the drawer applies an exam status through applyFilter.
 */
public class TrainExamFragment extends TrainPagedListFragment<ExamListBean.ContentBean> {
    private ExamFilterBean filter = new ExamFilterBean();

    public TrainExamFragment() {
        super(27, 907);
    }

    @Override
    protected ListBaseAdapter<ExamListBean.ContentBean> createAdapter() {
        return new TrainExamAdapter(activity);
    }

    public void applyFilter(String examStatus) {
        filter.setExamSatus(examStatus);
        refreshData();
    }

    @Override
    protected void request(Handler handler, String pageIndex) {
        filter.setOfferingId(String.valueOf(trainId));
        ApiRequests.getExamList(activity, handler, filter, pageIndex, "12");
    }

    @Override
    protected void onPageLoaded(Object obj) {
        ExamListBean bean = (ExamListBean) obj;
        showPage(bean.isFirst(), bean.isLast(), bean.getContent());
    }
}
