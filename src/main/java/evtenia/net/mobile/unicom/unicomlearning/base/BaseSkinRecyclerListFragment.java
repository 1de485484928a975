/*
 * Variant of the list fragment whose layout has a title bar below the status bar. Status-bar
 * padding is applied to that bar after the base init has wired the refresh button.
 */
package evtenia.net.mobile.unicom.unicomlearning.base;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.utils.AppUtils;

/**
 * Fragment的基类(支持自适应状态栏的高度)
 */
public abstract class BaseSkinRecyclerListFragment extends BaseRecyclerListFragment {

    @BindView(R.id.ll_title_bar)
    LinearLayout llTitleBar;

    @Override
    public void init(View view) {
        super.init(view);
        // llTitleBar must already be bound, since the padding is applied directly to it.
        AppUtils.setStatusBarPadding(getActivity(), llTitleBar);
    }

    @Override
    protected int getLayoutId() {
        // This layout must hold ll_title_bar as well as every id the base class binds.
        return R.layout.fragment_skin_base_recycler;
    }
}
