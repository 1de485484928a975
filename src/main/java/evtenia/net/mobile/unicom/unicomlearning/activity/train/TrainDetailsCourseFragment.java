package evtenia.net.mobile.unicom.unicomlearning.activity.train;

import android.os.Handler;
import android.view.View;

import com.github.jdsjlzx.interfaces.OnItemClickListener;

import evtenia.net.mobile.unicom.unicomlearning.activity.train.adapter.TrainCourseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.fragment.TrainPagedListFragment;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CourseCenterBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

/**
 * 培训班课程 (TrainDetailsActivity tab); the drawer applies a category through applyFilter.
 */
public class TrainDetailsCourseFragment extends TrainPagedListFragment<CourseCenterBean.ContentBean> {
    private String categoryId = "";
    private String courseType = "";

    public TrainDetailsCourseFragment() {
        super(36, 0);
    }

    @Override
    protected ListBaseAdapter<CourseCenterBean.ContentBean> createAdapter() {
        return new TrainCourseAdapter(activity);
    }

    @Override
    public void init(View rootView) {
        super.init(rootView);
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                CourseCenterBean.ContentBean item = adapter.getDataList().get(position);
                IntentLauncher.openCourseDetail(activity, String.valueOf(item.getId()));
            }
        });
    }

    public void applyFilter(String categoryId, String courseType) {
        this.categoryId = categoryId;
        this.courseType = courseType;
        refreshData();
    }

    @Override
    protected void request(Handler handler, String pageIndex) {
        ApiRequests.getTrainCourses(activity, handler, String.valueOf(trainId), "12", pageIndex, "", courseType, categoryId, "", "ALL,MOBILE");
    }

    @Override
    protected void onPageLoaded(Object obj) {
        CourseCenterBean bean = (CourseCenterBean) obj;
        showPage(bean.isFirst(), bean.isLast(), bean.getContent());
    }
}
