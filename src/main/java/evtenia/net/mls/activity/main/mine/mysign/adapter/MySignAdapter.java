package evtenia.net.mls.activity.main.mine.mysign.adapter;

import android.content.Context;

import java.util.List;

import evtenia.net.mls.activity.main.base.adapter.TwoLineAdapter;
import evtenia.net.mls.model.topic.Topic;

/**
 * 我的签到列表
 */
public class MySignAdapter extends TwoLineAdapter<Topic> {
    /** 加载中 */
    public boolean inLoading;
    /** 搜索模式 */
    public boolean inSearchMode;
    private long plateId;

    public MySignAdapter(Context context) {
        super(context);
    }

    @Override
    protected String getTitle(Topic item) {
        return item.getTitle();
    }

    @Override
    protected String getSubtitle(Topic item) {
        return item.getCreateTime();
    }

    /**
     * 搜索模式下第一次设置数据时保存原列表，供restoreList恢复
     */
    public void setData(List<Topic> list) {
        replaceItems(list, inSearchMode);
    }

    /**
     * 退出搜索，恢复搜索前的列表
     */
    public void restoreList() {
        inSearchMode = false;
        restoreItems();
    }

    public void setPlateId(long plateId) {
        this.plateId = plateId;
    }
}
