package evtenia.net.mls.activity.main.homepage.hotcourse.adapter;

import android.content.Context;

import java.util.List;

import evtenia.net.mls.activity.main.base.adapter.TwoLineAdapter;
import evtenia.net.mls.model.course.Course;

/**
 * 热门课程列表
 */
public class HotCourseAdapter extends TwoLineAdapter<Course> {

    public HotCourseAdapter(Context context, List<Course> courses) {
        super(context);
        items.addAll(courses);
    }

    @Override
    protected String getTitle(Course item) {
        return item.getName() != null ? item.getName() : item.getTitle();
    }

    @Override
    protected String getSubtitle(Course item) {
        return item.getDescription();
    }

    public void setCourses(List<Course> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }
}
