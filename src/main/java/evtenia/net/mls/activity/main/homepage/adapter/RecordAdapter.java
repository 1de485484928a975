package evtenia.net.mls.activity.main.homepage.adapter;

import android.content.Context;

import java.util.List;

import evtenia.net.mls.activity.main.base.adapter.TwoLineAdapter;
import evtenia.net.mls.model.record.RecordItem;

/**
 * 学习档案列表
 */
public class RecordAdapter extends TwoLineAdapter<RecordItem> {

    public RecordAdapter(Context context, List<RecordItem> records) {
        super(context);
        items.addAll(records);
    }

    @Override
    protected String getTitle(RecordItem item) {
        return item.getTitle();
    }

    @Override
    protected String getSubtitle(RecordItem item) {
        return item.getStartTime() + " - " + item.getEndTime() + "  学时：" + item.getHours() + "  成绩：" + item.getScore();
    }

    public void setRecords(List<RecordItem> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }
}
