package evtenia.net.mls.activity.main.mine.myquestion.adapter;

import android.content.Context;

import java.util.List;

import evtenia.net.mls.activity.main.base.adapter.TwoLineAdapter;
import evtenia.net.mls.model.topic.Topic;

/**
 * 问答板块的问题列表
 */
public class QuestionAdapter extends TwoLineAdapter<Topic> {
    /** 加载更多中 */
    public boolean loadMore;
    /** 搜索模式 */
    public boolean searchMode;
    private long plateId;

    public QuestionAdapter(Context context) {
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
     * 搜索模式下第一次设置数据时保存原列表，供restoreData恢复
     */
    public void setData(List<Topic> list) {
        replaceItems(list, searchMode);
    }

    /**
     * 退出搜索，恢复搜索前的列表
     */
    public void restoreData() {
        searchMode = false;
        restoreItems();
    }

    public void setPlateId(long plateId) {
        this.plateId = plateId;
    }
}
