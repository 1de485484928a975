/*
 * List fragment that swaps in that same alternate layout and keeps all base behaviour.
 */
package evtenia.net.mobile.unicom.unicomlearning.base;

import evtenia.net.mobile.unicom.unicomlearning.R;

public class BaseSpaceRecyclerListFragment extends BaseRecyclerListFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_space_base_recycler;
    }

}
