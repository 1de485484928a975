package evtenia.net.mls.activity.main.learn.adapter;

import android.content.Context;

import java.util.List;

import evtenia.net.mls.activity.main.base.adapter.TwoLineAdapter;
import evtenia.net.mls.model.course.CourseSort;

/**
 * 课程中心详情的分类网格，选中的分类标出
 */
public class CourseSortAdapter2 extends TwoLineAdapter<CourseSort> {
    private static int selectedPosition;

    public CourseSortAdapter2(Context context, List<CourseSort> sorts) {
        super(context);
        items.addAll(sorts);
    }

    @Override
    protected String getTitle(CourseSort item) {
        return (position(item) == selectedPosition ? "▶ " : "") + item.getName();
    }

    @Override
    protected String getSubtitle(CourseSort item) {
        return "";
    }

    /**
     * 选中的分类，标在名称前
     */
    public static void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    private int position(CourseSort item) {
        return items.indexOf(item);
    }

    public void setSorts(List<CourseSort> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }
}
