package evtenia.net.mls.activity.main.homepage.electronicbook.adapter;

import android.content.Context;

import java.util.List;

import evtenia.net.mls.activity.main.base.adapter.TwoLineAdapter;
import evtenia.net.mls.model.trainclass.TrainClass;

/**
 * 电子书(培训班)列表
 */
public class ElectronicBookAdapter extends TwoLineAdapter<TrainClass> {
    /** 还有更多数据 */
    public boolean hasMore;
    /** 搜索模式 */
    public boolean searchMode;

    public ElectronicBookAdapter(Context context) {
        super(context);
    }

    @Override
    protected String getTitle(TrainClass item) {
        return item.getName() != null ? item.getName() : item.getTitle();
    }

    @Override
    protected String getSubtitle(TrainClass item) {
        return item.getStartTime() == null ? "" : item.getStartTime() + " - " + item.getEndTime();
    }

    public void setData(List<TrainClass> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 清空数据，回到初始状态
     */
    public void reset() {
        items.clear();
        hasMore = false;
        searchMode = false;
        notifyDataSetChanged();
    }
}
