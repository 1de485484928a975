package evtenia.net.mls.activity.main.offine.adapter;

import android.content.Context;

import java.util.List;

import evtenia.net.mls.activity.main.base.adapter.CourseRowAdapter;
import evtenia.net.mls.model.course.Course;

/**
 * 离线学习的课程列表
 */
public class LearnningAdapter extends CourseRowAdapter {
    /** 加载更多中 */
    public boolean loadMore;
    /** 搜索模式 */
    public boolean searchMode;

    public LearnningAdapter(Context context) {
        super(context);
    }

    /**
     * 搜索模式下第一次设置数据时保存原列表，供restoreData恢复
     */
    public void setCourses(List<Course> list) {
        replaceItems(list, searchMode);
    }

    /**
     * 退出搜索，恢复搜索前的列表
     */
    public void restoreData() {
        searchMode = false;
        restoreItems();
    }

    public void removeCourse(Course course) {
        items.remove(course);
        notifyDataSetChanged();
    }
}
