/*
 * Binds a list of TestModel items to rows inflated from item_strategyfinished. Because convert
 * binds nothing, every row shows the layout's static content whatever its item holds.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.adapter;

import android.content.Context;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.TestModel;

/**
 * StrategyFinished适配器
 */
public class StrategyFinishedAdapter extends ListBaseAdapter<TestModel> {

    public StrategyFinishedAdapter(Context context){
        super(context);

    }
    @Override
    public int getLayoutId() {
        return R.layout.item_strategyfinished;
    }

    /**
     * Nothing is bound here, so the item at this position is never read.
     */
    @Override
    public void convert(SuperViewHolder holder, int position) {
    }
}
