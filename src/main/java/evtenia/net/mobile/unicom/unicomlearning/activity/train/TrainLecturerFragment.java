package evtenia.net.mobile.unicom.unicomlearning.activity.train;

import android.os.Handler;

import evtenia.net.mobile.unicom.unicomlearning.activity.train.adapter.TrainLecturerAdapter;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.fragment.TrainPagedListFragment;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CourseDetailsTeacherBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

/**
 * 培训班讲师 (TrainDetailsActivity tab)
 */
public class TrainLecturerFragment extends TrainPagedListFragment<CourseDetailsTeacherBean.ContentBean> {

    public TrainLecturerFragment() {
        super(38, 0);
    }

    @Override
    protected ListBaseAdapter<CourseDetailsTeacherBean.ContentBean> createAdapter() {
        return new TrainLecturerAdapter(activity);
    }

    @Override
    protected void request(Handler handler, String pageIndex) {
        ApiRequests.getCourseTeachers(activity, handler, String.valueOf(trainId), pageIndex, "12", "");
    }

    @Override
    protected void onPageLoaded(Object obj) {
        CourseDetailsTeacherBean bean = (CourseDetailsTeacherBean) obj;
        showPage(bean.isFirst(), bean.isLast(), bean.getContent());
    }
}
