package evtenia.net.mls.activity.main.learn.adapter;

import android.content.Context;

import java.util.List;

import evtenia.net.mls.activity.main.base.adapter.CourseRowAdapter;
import evtenia.net.mls.model.course.Course;

/**
 * 课程中心搜索结果列表
 */
public class CourseListAdapter2 extends CourseRowAdapter {
    /** 加载更多中 */
    public boolean isLoadMore;
    /** 显示的是搜索结果 */
    public boolean isSearchResult;

    public CourseListAdapter2(Context context) {
        super(context);
    }

    public void setData(List<Course> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }
}
