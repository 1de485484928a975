package evtenia.net.mls.activity.main.homepage.trainclass.adapter;

import android.content.Context;

import java.util.List;

import evtenia.net.mls.activity.main.base.adapter.TwoLineAdapter;
import evtenia.net.mls.entity.trainclass.TrainClassInfo;

/**
 * 培训班列表
 */
public class TrainClassListAdapter extends TwoLineAdapter<TrainClassInfo> {
    /** 加载更多中 */
    public boolean loadMore;
    /** 搜索模式 */
    public boolean searchMode;
    private int type;
    private List<TrainClassInfo> savedItems;

    public TrainClassListAdapter(Context context) {
        super(context);
    }

    @Override
    protected String getTitle(TrainClassInfo item) {
        return item.getName();
    }

    @Override
    protected String getSubtitle(TrainClassInfo item) {
        return item.getTeacherName();
    }

    public void setData(List<TrainClassInfo> list) {
        if (!searchMode) {
            savedItems = null;
        } else if (savedItems == null) {
            savedItems = new java.util.ArrayList<TrainClassInfo>(items);
        }
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 退出搜索，恢复搜索前的列表
     */
    public void restoreData() {
        if (savedItems != null) {
            items.clear();
            items.addAll(savedItems);
            savedItems = null;
        }
        searchMode = false;
        notifyDataSetChanged();
    }

    /**
     * @param type 列表类型
     */
    public void setType(int type) {
        this.type = type;
    }
}
