package evtenia.net.mls.activity.main.homepage.provincerecommend.adapter;

import android.content.Context;

import java.util.List;

import evtenia.net.mls.activity.main.base.adapter.CourseRowAdapter;
import evtenia.net.mls.model.course.Course;

/**
 * 省公司推荐课程列表
 */
public class ProvinceCourseAdapter extends CourseRowAdapter {
    /** 下拉刷新中 */
    public boolean isRefresh;

    public ProvinceCourseAdapter(Context context) {
        super(context);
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
