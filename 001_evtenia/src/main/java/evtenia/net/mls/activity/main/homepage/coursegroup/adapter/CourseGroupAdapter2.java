package evtenia.net.mls.activity.main.homepage.coursegroup.adapter;

import android.content.Context;

import java.util.List;

import evtenia.net.mls.activity.main.base.adapter.TwoLineAdapter;
import evtenia.net.mls.model.course.Course;

/**
 * 课程组的课程列表
 */
public class CourseGroupAdapter2 extends TwoLineAdapter<Course> {
    /** 已全部加载 */
    public boolean allLoaded;
    /** 正在搜索 */
    public boolean searching;

    public CourseGroupAdapter2(Context context) {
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

    public void setData(List<Course> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }
}
