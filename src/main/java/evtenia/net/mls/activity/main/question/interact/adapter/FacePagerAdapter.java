package evtenia.net.mls.activity.main.question.interact.adapter;

import android.view.View;

import java.util.List;

import evtenia.net.mls.activity.main.mine.ViewListAdapter;

/**
 * 表情分页：每页一个表情网格
 */
public class FacePagerAdapter extends ViewListAdapter {

    public FacePagerAdapter(List<? extends View> pages) {
        super(pages);
    }
}
