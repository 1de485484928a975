package evtenia.net.mls.activity.main.learn.adapter;

import android.content.Context;

import java.util.List;

import evtenia.net.mls.activity.main.base.adapter.TwoLineAdapter;
import evtenia.net.mls.model.course.CourseSort;

/**
 * 课程分类网格
 */
public class CourseSortAdapter extends TwoLineAdapter<CourseSort> {

    public CourseSortAdapter(Context context, List<CourseSort> sorts) {
        super(context);
        items.addAll(sorts);
    }

    @Override
    protected String getTitle(CourseSort item) {
        return item.getName();
    }

    @Override
    protected String getSubtitle(CourseSort item) {
        return "";
    }

    public void setData(List<CourseSort> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }
}
