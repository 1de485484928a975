package evtenia.net.mls.activity.main.homepage.themecolumn.adapter;

import android.content.Context;

import java.util.List;

import evtenia.net.mls.activity.main.base.adapter.TwoLineAdapter;
import evtenia.net.mls.model.zone.CourseItem;

/**
 * 专题栏目列表
 */
public class ThemeColumnAdapter extends TwoLineAdapter<CourseItem> {

    public ThemeColumnAdapter(Context context, List<CourseItem> list) {
        super(context);
        items.addAll(list);
    }

    @Override
    protected String getTitle(CourseItem item) {
        return item.getName();
    }

    @Override
    protected String getSubtitle(CourseItem item) {
        return item.getDescription();
    }

    public void setList(List<CourseItem> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }
}
