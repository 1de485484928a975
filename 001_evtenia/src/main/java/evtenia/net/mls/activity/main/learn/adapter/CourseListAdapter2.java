package evtenia.net.mls.activity.main.learn.adapter;

import android.content.Context;

import java.util.List;

import evtenia.net.mls.activity.main.base.adapter.TwoLineAdapter;
import evtenia.net.mls.model.course.Course;

/**
 * 课程中心搜索结果列表
 */
public class CourseListAdapter2 extends TwoLineAdapter<Course> {
    /** 加载更多中 */
    public boolean isLoadMore;
    /** 显示的是搜索结果 */
    public boolean isSearchResult;

    public CourseListAdapter2(Context context) {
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
