package evtenia.net.mls.activity.main.homepage.trainclass.adapter;

import android.content.Context;

import java.util.List;

import evtenia.net.mls.activity.main.base.adapter.TwoLineAdapter;
import evtenia.net.mls.model.topic.Topic;

/**
 * 培训班学员列表
 */
public class StudentAdapter extends TwoLineAdapter<Topic> {

    public StudentAdapter(Context context, List<Topic> list) {
        super(context);
        items.addAll(list);
    }

    @Override
    protected String getTitle(Topic item) {
        return item.getUserName();
    }

    @Override
    protected String getSubtitle(Topic item) {
        return item.getCreatorName() == null ? "" : item.getCreatorName();
    }

    public void setData(List<Topic> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }
}
