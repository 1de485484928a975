package evtenia.net.mls.activity.main.base.adapter;

import android.content.Context;

import evtenia.net.mls.model.course.Course;

/**
 * 课程列表的行：标题为课程名（没有时用title），说明为课程简介
 */
public abstract class CourseRowAdapter extends TwoLineAdapter<Course> {

    public CourseRowAdapter(Context context) {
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
}
