/*
 * Lazy list fragment that changes only the layout it inflates.
 */
package evtenia.net.mobile.unicom.unicomlearning.base;

import evtenia.net.mobile.unicom.unicomlearning.R;

public class BaseSpaceLazyRecyclerFragment extends BaseRecyclerLazyFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_space_base_recycler;
    }

}
