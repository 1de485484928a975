package evtenia.net.mls.activity.main.myfavorite.adapter;

import android.content.Context;

import java.util.List;

import evtenia.net.mls.activity.main.base.adapter.CourseRowAdapter;
import evtenia.net.mls.model.course.Course;

/**
 * 收藏的课程列表
 */
public class FavoriteAdapter extends CourseRowAdapter {
    /** 追加数据 */
    public boolean appendMode;
    /** 搜索模式 */
    public boolean searchMode;

    public FavoriteAdapter(Context context) {
        super(context);
    }

    /**
     * 搜索模式下第一次设置数据时保存原列表，供restoreData恢复
     */
    public void setData(List<Course> list) {
        replaceItems(list, searchMode);
    }

    /**
     * 退出搜索，恢复搜索前的列表
     */
    public void restoreData() {
        searchMode = false;
        restoreItems();
    }

    /**
     * 用返回的课程替换列表中同一课程
     */
    public void updateCourse(Course course) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getId() != null && items.get(i).getId().equals(course.getId())) {
                items.set(i, course);
            }
        }
        notifyDataSetChanged();
    }
}
