package evtenia.net.mls.activity.main.learn.detailfragment.adapter;

import android.content.Context;

import java.util.List;

import evtenia.net.mls.activity.main.base.adapter.TwoLineAdapter;
import evtenia.net.mls.model.learndata.LearnDataItem;

/**
 * 案例的资料列表
 */
public class CaseDetailAdapter extends TwoLineAdapter<LearnDataItem> {

    public CaseDetailAdapter(Context context, List<LearnDataItem> entries) {
        super(context);
        items.addAll(entries);
    }

    @Override
    protected String getTitle(LearnDataItem item) {
        return item.getTitle();
    }

    @Override
    protected String getSubtitle(LearnDataItem item) {
        return item.getFileName();
    }

    public void setData(List<LearnDataItem> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }
}
