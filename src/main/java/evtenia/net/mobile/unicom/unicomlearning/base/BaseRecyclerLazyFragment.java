/*
 * Base fragment for lazily loaded list screens. It binds one shared list layout that holds several
 * top-bar variants, an empty/error panel and a pull-to-refresh recycler view. Subclasses load data
 * in initData, which onLoadData calls. They pass their adapter to setupRecyclerView and report
 * each result through setEmptyState, setEmptyStateWithReason and updateLoadMoreState. The retry
 * button on the empty panel and refreshData both end in forceToRefresh on the same recycler view.
 * The bound view fields are null until onCreateView has run.
 */
package evtenia.net.mobile.unicom.unicomlearning.base;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.MyLRecyclerView;

public abstract class BaseRecyclerLazyFragment extends BaseLazyFragment {
    @BindView(R.id.main_bar)
    protected Toolbar toolbar;
    @BindView(R.id.back)
    protected LinearLayout back;
    @BindView(R.id.back_type1)
    protected LinearLayout back_type1;
    /**
     * Wrapper around the subclass adapter. It stays null until setupRecyclerView gets a non-null
     * adapter, and the empty-state methods check for that before clearing items.
     */
    protected LRecyclerViewAdapter lRecyclerViewAdapter = null;
    @BindView(R.id.ll_type1)
    protected LinearLayout ll_type1;
    @BindView(R.id.toolbar_tpye1)
    protected LinearLayout toolbar_tpye1;
    @BindView(R.id.top_layout)
    protected RelativeLayout topLayout;
    @BindView(R.id.nodata_layout)
    protected LinearLayout nodataLayout;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.top_relative_layout)
    protected RelativeLayout topRelativeLayout;
    @BindView(R.id.top_linear_layout)
    protected RelativeLayout top_linear_layout;
    @BindView(R.id.screen_layout)
    LinearLayout screenLayout;
    @BindView(R.id.bottomLayout)
    protected RelativeLayout bottomLayout;
    @BindView(R.id.Refresh_btn)
    protected Button RefreshBtn;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.error_message)
    protected TextView error_message;
    @BindView(R.id.ll_type4)
    LinearLayout ll_type4;
    @BindView(R.id.toolbar_main)
    protected LinearLayout toolbar_main;
    @BindView(R.id.title_right)
    TextView title_right;
    @BindView(R.id.title_tv_type5)
    TextView title_tv_type5;
    @BindView(R.id.toolbar_screen_left_icon)
    ImageView toolbarScreenLeftIcon;
    @BindView(R.id.toolbar_screen_left_tv)
    TextView toolbarScreenLeftTv;
    @BindView(R.id.toolbar_screen_right_icon)
    protected ImageButton toolbarScreenRightIcon;
    @BindView(R.id.recyclerView)
    protected MyLRecyclerView mLRecyclerView;

    public BaseRecyclerLazyFragment() {
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Binding has to follow super so the @BindView fields point into the view just returned;
        // before this call every bound field is null.
        View view = super.onCreateView(inflater,container,savedInstanceState);
        ButterKnife.bind(this,view);
        return view;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_recycler;
    }
    /**
     * Left empty; the retry button gets its own listener in init instead.
     */
    @Override
    public void onClick(View v) {

    }
    @Override
    public void init(View view) {
        // Retry from the empty panel reruns the list refresh through refreshData.
        RefreshBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshData();
            }
        });
    }

    @Override
    public void onLoadData() {
        // The lazy-load hook only forwards here, so a subclass overrides initData rather than
        // onLoadData.
        initData();
    }

    /**
     * Lists that load in initData get it run when they are first shown.
     */
    public void initData() {
    }
    protected void applyLayoutState(int state) {
        // A null title leaves titleTv as it is, so only visibility changes.
        applyLayoutStateWithTitle(state, null);
    }

    protected void applyLayoutStateWithTitle(int state, String title) {
        // With an empty extra, state 4 clears title_right.
        applyLayoutStateWithExtra(state, title, "");
    }

    // state selects which toolbar variant is shown
    protected void applyLayoutStateWithExtra(int state, String title, String extra) {
        // A null title skips titleTv, but case 5 still writes title to title_tv_type5 even when it
        // is null.
        if (title != null)
            titleTv.setText(title);
        // Each case sets only the views it names, and the others keep whatever an earlier call
        // left. For example, state 5 followed by state 1 leaves ll_type4 visible. A state without
        // a case changes nothing but the title.
        switch (state) {
            case -3:
                // INVISIBLE keeps the screen bar's space in the layout, which GONE would not.
                screenLayout.setVisibility(View.INVISIBLE);
                break;
            case -2:
                toolbar_tpye1.setVisibility(View.GONE);
                toolbar.setVisibility(View.GONE);
                ll_type1.setVisibility(View.GONE);
                break;
            case -1:
                toolbar_tpye1.setVisibility(View.GONE);
                ll_type1.setVisibility(View.GONE);
                back.setVisibility(View.INVISIBLE);
                toolbar.setVisibility(View.GONE);
                break;
            case 0:
                toolbar_tpye1.setVisibility(View.VISIBLE);
                ll_type1.setVisibility(View.VISIBLE);
                toolbar.setVisibility(View.GONE);
                // State 0 also fills the left label and icon of the screen bar and shows the right
                // icon button.
                toolbarScreenLeftTv.setText("切换");
                toolbarScreenLeftIcon.setImageResource(R.mipmap.course_center_location);
                toolbarScreenRightIcon.setVisibility(View.VISIBLE);
                break;
            case 1:
                toolbar_tpye1.setVisibility(View.VISIBLE);
                ll_type1.setVisibility(View.VISIBLE);
                back.setVisibility(View.INVISIBLE);
                toolbar.setVisibility(View.GONE);
                break;
            case 4:
                screenLayout.setVisibility(View.VISIBLE);
                toolbar_tpye1.setVisibility(View.VISIBLE);
                ll_type1.setVisibility(View.VISIBLE);
                back.setVisibility(View.VISIBLE);
                toolbar.setVisibility(View.GONE);
                // extra is read only in this case.
                title_right.setText(extra);
                break;
            case 5:
                ll_type1.setVisibility(View.GONE);
                ll_type4.setVisibility(View.VISIBLE);
                title_tv_type5.setText(title);
                break;
        }
    }

    /**
     * Does nothing for a null adapter, and lRecyclerViewAdapter keeps its old value. A null mgr
     * falls back to a vertical LinearLayoutManager on the host activity.
     */
    protected void setupRecyclerView(RecyclerView.Adapter adapter, View emptyView,
                                     View footView, RecyclerView.LayoutManager mgr, DividerDecoration decor) {
        if (adapter != null) {
            // Each call builds a new wrapper, so headers and footers added by an earlier call stay
            // on the old one.
            lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);

            RecyclerView.LayoutManager mLayoutManager = (mgr == null) ? new LinearLayoutManager(getActivity()) : mgr;
            mLRecyclerView.setLayoutManager(mLayoutManager);
            mLRecyclerView.setAdapter(lRecyclerViewAdapter);
            if (decor != null) {
                // addItemDecoration appends to any decorations already set, so each call with a
                // decor adds another one.
                mLRecyclerView.addItemDecoration(decor);
            }
            mLRecyclerView.setRefreshProgressStyle(23);
            mLRecyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
            mLRecyclerView.setLoadingMoreProgressStyle(22);
            if (emptyView != null) {
                // emptyView goes in as a header of the wrapper, so it sits above the items and
                // scrolls with them.
                lRecyclerViewAdapter.addHeaderView(emptyView);
            }
            mLRecyclerView.setHeaderViewColor(R.color.dark,R.color.dark, android.R.color.white);
            if (footView != null) {
                lRecyclerViewAdapter.addFooterView(footView);
            }
            mLRecyclerView.setFooterViewColor(R.color.dark,R.color.mine_phone_text_grey, android.R.color.white);
            mLRecyclerView.setFooterViewHint("拼命加载中", "已经全部为你呈现了~", "网络不给力啊，点击再试一次吧");
            // The refresh is started last, after the manager, adapter, header and footer are in
            // place.
            mLRecyclerView.refresh();
        }
    }
    protected void setupRecyclerViewWithDecoration(RecyclerView.Adapter adapter, View emptyView,
                                                   View footView, DividerDecoration decor) {

        // Uses the default vertical linear layout manager.
        setupRecyclerView(adapter, emptyView, footView, null, decor);
    }
    protected void addBottomView(View view){
        bottomLayout.addView(view);
    }
    protected void addTopView(View view){
        topLayout.addView(view);
    }
    protected void refreshData() {
        // Both the retry button and subclasses go through here.
        mLRecyclerView.forceToRefresh();
    }

    protected void refreshList() {
        refreshData();
    }
    /**
     * The visibility check makes repeat calls cheap: the inner ListBaseAdapter is cleared only
     * when the panel switches from hidden to shown, so a second setEmptyState(true) clears
     * nothing. Inner adapters of any other type keep their items.
     */
    protected void setEmptyState(boolean isEmpty) {
        if (isEmpty) {
            if (nodataLayout.getVisibility() != View.VISIBLE) {
                nodataLayout.setVisibility(View.VISIBLE);
                if (lRecyclerViewAdapter != null) {
                    RecyclerView.Adapter adapter = lRecyclerViewAdapter.getInnerAdapter();
                    if (adapter instanceof ListBaseAdapter) {
                        ((ListBaseAdapter) adapter).clear();
                    }
                }
            }
        } else {
            if (nodataLayout.getVisibility() != View.GONE) {
                nodataLayout.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Works like setEmptyState, but it also picks the panel message at the moment the panel
     * appears. isConnective true gives the no-network hint and false gives the no-data hint. If
     * the panel is already visible, the message is left unchanged.
     */
    protected void setEmptyStateWithReason(boolean isEmpty, boolean isConnective) {
        if (isEmpty) {
            if (nodataLayout.getVisibility() != View.VISIBLE) {
                nodataLayout.setVisibility(View.VISIBLE);
                if (isConnective) {
                    error_message.setText(activity.getResources().getText(R.string.empty_no_network_hint));
                } else {
                    error_message.setText(activity.getResources().getText(R.string.empty_no_date_hint));
                }
                if (lRecyclerViewAdapter != null) {
                    RecyclerView.Adapter adapter = lRecyclerViewAdapter.getInnerAdapter();
                    if (adapter instanceof ListBaseAdapter) {
                        ((ListBaseAdapter) adapter).clear();
                    }
                }
            }
        } else {
            if (nodataLayout.getVisibility() != View.GONE) {
                nodataLayout.setVisibility(View.GONE);
            }
        }
    }
    /**
     * With pageSize 10, a page of 7 gives 7 < 10 and marks the list as having no more pages. A
     * full page of 10 keeps load-more on, so an exact final page of 10 still allows one more load
     * attempt.
     */
    protected void updateLoadMoreState(int totalCount, int pageSize) {
        if (totalCount < pageSize) {
            mLRecyclerView.setNoMore(true, 0);
        } else {
            mLRecyclerView.setNoMore(false);
        }
    }
}
