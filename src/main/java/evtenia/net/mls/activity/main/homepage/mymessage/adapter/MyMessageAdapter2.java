package evtenia.net.mls.activity.main.homepage.mymessage.adapter;

import android.content.Context;

import java.util.List;

import evtenia.net.mls.activity.main.base.adapter.TwoLineAdapter;
import evtenia.net.mls.model.course.CourseSort;

/**
 * 消息分类列表，显示未读条数
 */
public class MyMessageAdapter2 extends TwoLineAdapter<CourseSort> {

    public MyMessageAdapter2(Context context, List<CourseSort> types) {
        super(context);
        items.addAll(types);
    }

    @Override
    protected String getTitle(CourseSort item) {
        return item.getName() + (item.getUnreadCount() > 0 ? "（" + item.getUnreadCount() + "）" : "");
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
