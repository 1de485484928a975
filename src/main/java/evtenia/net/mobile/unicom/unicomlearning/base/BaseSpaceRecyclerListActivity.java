/*
 * Abstract list activity that keeps the base activity's behaviour but inflates a different layout.
 */
package evtenia.net.mobile.unicom.unicomlearning.base;

import evtenia.net.mobile.unicom.unicomlearning.R;

/**
 * activity的基类
 */
public abstract class BaseSpaceRecyclerListActivity extends BaseRecyclerListActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_space_base_recycler;
    }

}
