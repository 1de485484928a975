package evtenia.net.mls.activity.main.homepage.adapter;

import android.content.Context;

import java.util.List;

import evtenia.net.mls.activity.main.base.adapter.CourseRowAdapter;
import evtenia.net.mls.model.section.CourseSection;

/**
 * 首页推荐课程列表
 */
public class CourseListAdapter extends CourseRowAdapter {

    public CourseListAdapter(Context context) {
        super(context);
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
