package evtenia.net.mls.activity.main.homepage.provincerecommend.adapter;

import android.content.Context;

import java.util.List;

import evtenia.net.mls.activity.main.base.adapter.TwoLineAdapter;
import evtenia.net.mls.model.course.Course;

/**
 * 省公司推荐课程列表
 */
public class ProvinceCourseAdapter extends TwoLineAdapter<Course> {
    /** 下拉刷新中 */
    public boolean isRefresh;

    public ProvinceCourseAdapter(Context context) {
        super(context);
    }

    @Override
    protected String getTitle(Course item) {
        return item.getName() != null ? item.getName() : item.getTitle();
    }

    @Override
    protected String getSubtitle(Course item) {
        return item.getDescription();
    }

    /**
     * @param courses 课程
     * @param pageCourses 推荐的课程，排在前面
     */
    public void setData(List<Course> courses, List<Course> pageCourses) {
        items.clear();
        items.addAll(pageCourses);
        items.addAll(courses);
        notifyDataSetChanged();
    }

    public int getCourseCount() {
        return items.size();
    }
}
