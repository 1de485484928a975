package evtenia.net.mls.activity.main.homepage.adapter;

import android.content.Context;

import java.util.List;

import evtenia.net.mls.activity.main.base.adapter.TwoLineAdapter;
import evtenia.net.mls.model.course.Course;
import evtenia.net.mls.model.section.CourseSection;

/**
 * 首页推荐课程列表
 */
public class CourseListAdapter extends TwoLineAdapter<Course> {

    public CourseListAdapter(Context context) {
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
     * 按栏目顺序显示各栏目的课程
     */
    public void setSections(List<CourseSection> sections) {
        items.clear();
        for (CourseSection section : sections) {
            items.addAll(section.getCourseList());
        }
        notifyDataSetChanged();
    }
}
