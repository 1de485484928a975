package evtenia.net.mls.activity.main.homepage.hotcourse.adapter;

import android.content.Context;

import java.util.List;

import evtenia.net.mls.activity.main.base.adapter.CourseRowAdapter;
import evtenia.net.mls.model.course.Course;

/**
 * 热门课程列表
 */
public class HotCourseAdapter extends CourseRowAdapter {

    public HotCourseAdapter(Context context, List<Course> courses) {
        super(context);
        items.addAll(courses);
    }

    public void setCourses(List<Course> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }
}
