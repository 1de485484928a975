package evtenia.net.mls.activity.main.mine.mypost.adapter;

import android.content.Context;

import java.util.List;

import evtenia.net.mls.activity.main.base.adapter.TwoLineAdapter;
import evtenia.net.mls.model.topic.Topic;

/**
 * 讨论区话题列表
 */
public class DiscussTopicAdapter extends TwoLineAdapter<Topic> {
    /** 加载更多中 */
    public boolean isLoadMore;
    /** 搜索模式 */
    public boolean isSearchMode;
    private long trainId;

    public DiscussTopicAdapter(Context context) {
        super(context);
    }

    @Override
    protected String getTitle(Topic item) {
        return item.getTitle();
    }

    @Override
    protected String getSubtitle(Topic item) {
        return item.getUserName() + "  " + item.getCreateTime();
    }

    /**
     * 搜索模式下第一次设置数据时保存原列表，供resetData恢复
     */
    public void setTopics(List<Topic> list) {
        replaceItems(list, isSearchMode);
    }

    /**
     * 退出搜索，恢复搜索前的列表
     */
    public void resetData() {
        isSearchMode = false;
        restoreItems();
    }

    public void setTrainId(long trainId) {
        this.trainId = trainId;
    }
}
