package evtenia.net.mls.activity.main.learn.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import java.util.List;

import evtenia.net.mls.activity.main.base.adapter.CourseRowAdapter;
import evtenia.net.mls.model.course.Course;
import evtenia.net.mls.model.course.CourseSort;

/**
 * 课程中心详情的课程列表
 */
public class CourseListAdapter extends CourseRowAdapter {
    /** 加载更多中 */
    public boolean loadMore;
    /** 搜索中 */
    public boolean searching;
    private View selectedView;

    public CourseListAdapter(Context context, View.OnClickListener filterClickListener,
            AdapterView.OnItemClickListener sortItemClickListener) {
        super(context);
    }

    public void setData(List<Course> courses, List<CourseSort> sorts) {
        items.clear();
        items.addAll(courses);
        notifyDataSetChanged();
    }

    public int getCourseCount() {
        return items.size();
    }

    /**
     * 标记选中的筛选项
     */
    public void setSelectedView(View view) {
        clearSelection();
        selectedView = view;
        view.setSelected(true);
    }

    public void clearSelection() {
        if (selectedView != null) {
            selectedView.setSelected(false);
            selectedView = null;
        }
    }

    /**
     * 清空课程，回到初始状态
     */
    public void reset() {
        items.clear();
        loadMore = false;
        searching = false;
        notifyDataSetChanged();
    }
}
