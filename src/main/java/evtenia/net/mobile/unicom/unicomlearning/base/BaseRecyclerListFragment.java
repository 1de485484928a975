/*
 * Abstract fragment base that shows a pull-to-refresh list inside a shared layout. The layout also
 * has a switchable title bar, a no-data panel, an empty panel, and slots for extra top and bottom
 * views. onCreateView binds every annotated field, and init makes the refresh button call
 * forceToRefresh on the list. Subclasses then pick a title bar with setToolbarStyle and wrap their
 * adapter with setupRecyclerView. After each load they report the page size to updateLoadMore and
 * the result to setNoDataVisible. mLRecyclerViewAdapter is state shared between these steps:
 * setNoDataVisible reaches through it to clear the inner ListBaseAdapter. Subclasses swap the
 * layout by overriding getLayoutId, but every layout must still contain every bound id.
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

/**
 * Fragment的基类
 */
public abstract class BaseRecyclerListFragment extends BaseFragment {

    // widgets
    @BindView(R.id.recyclerView)
    protected MyLRecyclerView mLRecyclerView;
    /**
     * The fields without a modifier are package-private. This lets the binding class in the same
     * package assign them, but subclasses in other packages cannot read them.
     */
    @BindView(R.id.top_relative_layout)
    protected RelativeLayout topRelativeLayout;
    @BindView(R.id.top_linear_layout)
    protected RelativeLayout top_linear_layout;
    @BindView(R.id.main_bar)
    protected Toolbar toolbar;
    @BindView(R.id.toolbar_main)
    protected LinearLayout toolbar_main;
    @BindView(R.id.ll_type1)
    protected LinearLayout ll_type1;
    @BindView(R.id.toolbar_tpye1)
    protected LinearLayout toolbar_tpye1;
    @BindView(R.id.back)
    protected LinearLayout back;
    @BindView(R.id.top_layout)
    protected RelativeLayout topLayout;
    @BindView(R.id.nodata_layout)
    protected LinearLayout nodataLayout;      //无数据时的界面
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.screen_layout)
    LinearLayout screenLayout;
    @BindView(R.id.bottomLayout)
    protected RelativeLayout bottomLayout;
    @BindView(R.id.Refresh_btn)
    protected Button RefreshBtn;
    /**
     * emptyLayout is separate from nodataLayout. setEmptyVisible and addEmptyView act on this
     * panel, and nothing in this class clears the adapter when it is shown.
     */
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.ll_type4)
    LinearLayout ll_type4;
    @BindView(R.id.title_right)
    TextView title_right;
    @BindView(R.id.title_tv_type5)
    TextView title_tv_type5;

    @BindView(R.id.back_type1)
    protected LinearLayout back_type1;
    @BindView(R.id.error_message)
    protected TextView error_message;
    @BindView(R.id.toolbar_screen_left_icon)
    ImageView toolbarScreenLeftIcon;
    @BindView(R.id.toolbar_screen_left_tv)
    TextView toolbarScreenLeftTv;
    @BindView(R.id.toolbar_screen_right_icon)
    protected ImageButton toolbarScreenRightIcon;
    @BindView(R.id.toolbar_screen_right_first_icon)
    protected ImageButton toolbarScreenRightFirstIcon;
    /**
     * Stays null until setupRecyclerView receives a non-null adapter. setNoDataVisible checks for
     * null so that it can run before any list is set up. Both adapter fields are assigned together
     * there, but code that replaces one later does not update the other.
     */
    protected LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    // The same adapter as some screens read it.
    protected LRecyclerViewAdapter lRecyclerAdapter = null;

    @Override
    public void init(View view) {
        // RefreshBtn must already be bound when init runs, so init has to run after onCreateView
        // has called ButterKnife.bind.
        RefreshBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshData();
            }
        });
    }


    protected void setToolbarStyle(int type) {
        setToolbarStyle(type, null);
    }

    protected void setToolbarStyle(int type, String title) {
        setToolbarStyle(type, title, "");
    }

    /**
     * 按typeStyle切换标题栏的样式，title不为null时设置标题；4会接着执行5的设置
     */
    protected void setToolbarStyle(int typeStyle, String title, String rightTitle) {
        // The title text is set before the switch for every style, including styles the switch
        // does not handle. For example, type 2 with title "A" only sets titleTv to "A".
        if (title != null)
            titleTv.setText(title);
        switch (typeStyle) {
            case -3:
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
                // This literal is a UI string shown on the left screen label, like the other
                // Chinese UI text in this class.
                toolbarScreenLeftTv.setText("切换");
                toolbarScreenLeftIcon.setImageResource(R.drawable.home_title_icon_location_selector);
                toolbarScreenRightIcon.setVisibility(View.VISIBLE);
                toolbarScreenRightFirstIcon.setVisibility(View.VISIBLE);
                break;
            case 1:
                toolbar_tpye1.setVisibility(View.VISIBLE);
                ll_type1.setVisibility(View.VISIBLE);
                back.setVisibility(View.INVISIBLE);
                toolbar.setVisibility(View.GONE);
                break;
            // Style 4 falls into style 5, so ll_type1 is shown here and then hidden a few lines
            // later. For example, setToolbarStyle(4, "A", "B") sets titleTv to "A", shows
            // screenLayout and back, and sets title_right to "B". It then hides ll_type1, shows
            // ll_type4 and sets title_tv_type5 to "A".
            case 4:
                screenLayout.setVisibility(View.VISIBLE);
                toolbar_tpye1.setVisibility(View.VISIBLE);
                ll_type1.setVisibility(View.VISIBLE);
                back.setVisibility(View.VISIBLE);
                toolbar.setVisibility(View.GONE);
                title_right.setText(rightTitle);
            case 5:
                ll_type1.setVisibility(View.GONE);
                ll_type4.setVisibility(View.VISIBLE);
                title_tv_type5.setText(title);
                break;
            default:
                break;
        }
    }


    /**
     * Left empty so that subclasses can override the click handler they need.
     */
    @Override
    public void onClick(View v) {

    }


    /**
     * RecyclerView自带分割线和LayoutManager
     */
    protected void setupRecyclerView(RecyclerView.Adapter mAdapter, View headerView, View footerView, RecyclerView.LayoutManager layoutManager, DividerDecoration divider) {
        // A null adapter makes the whole method do nothing. The list keeps no adapter and no
        // layout manager, and refresh is not started.
        if (mAdapter != null) {
            mLRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
            // The second field points at the same wrapper for screens that read that field name.
            lRecyclerAdapter = mLRecyclerViewAdapter;
            // A null layoutManager defaults to a vertical LinearLayoutManager, which is the case
            // the four-argument overload uses.
            layoutManager = layoutManager == null ? new LinearLayoutManager(getActivity()) : layoutManager;
            mLRecyclerView.setLayoutManager(layoutManager);
            mLRecyclerView.setAdapter(mLRecyclerViewAdapter);
            if (divider != null)
                mLRecyclerView.addItemDecoration(divider);
            mLRecyclerView.setRefreshProgressStyle(23);
            mLRecyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
            mLRecyclerView.setLoadingMoreProgressStyle(22);
            // Header and footer views are added to the wrapper, not to the caller's adapter. This
            // means positions in the wrapper are shifted by the header count.
            if (headerView != null)
                mLRecyclerViewAdapter.addHeaderView(headerView);
            mLRecyclerView.setHeaderViewColor(R.color.dark, R.color.dark, android.R.color.white);
            if (footerView != null)
                mLRecyclerViewAdapter.addFooterView(footerView);
            mLRecyclerView.setFooterViewColor(R.color.dark, R.color.mine_phone_text_grey, android.R.color.white);
            mLRecyclerView.setFooterViewHint("拼命加载中","已经全部为你呈现了~","网络不给力啊，点击再试一次吧");
            // refresh is called last, once the adapter, decorations, header and footer are all in
            // place, so the first load runs against the finished list.
            mLRecyclerView.refresh();
        }
    }

    /**
     * RecyclerView自带分割线
     */
    protected void setupRecyclerView(RecyclerView.Adapter mAdapter, View headerView, View footerView, DividerDecoration divider) {
        // Passing a null layout manager selects the LinearLayoutManager default in the full
        // overload.
        this.setupRecyclerView(mAdapter, headerView, footerView, null, divider);
    }

    /**
     * 添加View到BottomLayout
     */
    protected void addBottomView(View bottomView) {
        bottomLayout.addView(bottomView);
    }

    /**
     * 添加View到emptyLayout
     */
    protected void addEmptyView(View bottomView) {
        emptyLayout.addView(bottomView);
    }

    /**
     * 设置EmptyLayout是否显示
     */
    protected void setEmptyVisible(boolean isVisible) {
        if (isVisible) {
            // The visibility is checked before setting it, so repeated calls with the same flag
            // make no change.
            if (emptyLayout.getVisibility() != View.VISIBLE) {
                emptyLayout.setVisibility(View.VISIBLE);
            }
        } else {
            if (emptyLayout.getVisibility() != View.GONE) {
                emptyLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 添加View到TopLayout
     */
    protected void addTopView(View bottomView) {
        topLayout.addView(bottomView);
    }

    /**
     * 设置标题
     */
    protected void setTitle(String title) {
        titleTv.setText(title);
    }

    protected void refreshData() {
        // The refresh button's click handler and refreshList both end up here.
        mLRecyclerView.forceToRefresh();
    }

    protected void refreshList() {
        refreshData();
    }

    protected void showEmptyView(boolean isVisible) {
        // This delegates to setNoDataVisible, so showing the panel also clears a ListBaseAdapter's
        // data.
        setNoDataVisible(isVisible);
    }

    protected void showEmptyView(boolean isVisible, boolean isNetWork) {
        setNoDataVisible(isVisible, isNetWork);
    }

    /**
     * 设置无数据时的界面的显示或隐藏，显示时通知ListBaseAdapter
     */
    protected void setNoDataVisible(boolean isVisible) {
        if (isVisible) {
            if (nodataLayout.getVisibility() != View.VISIBLE) {
                // The inner adapter is cleared only when the panel goes from not visible to
                // visible. If the panel is already showing, a second call clears nothing.
                nodataLayout.setVisibility(View.VISIBLE);
                if (mLRecyclerViewAdapter != null) {
                    RecyclerView.Adapter adapter1 = mLRecyclerViewAdapter.getInnerAdapter();
                    if (adapter1 instanceof ListBaseAdapter) {
                        ((ListBaseAdapter) adapter1).clear();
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
     * 设置无数据时的界面的显示或隐藏，isNetWork为true时显示网络提示
     */
    protected void setNoDataVisible(boolean isVisible, boolean isNetWork) {
        if (isVisible) {
            if (nodataLayout.getVisibility() != View.VISIBLE) {
                nodataLayout.setVisibility(View.VISIBLE);
                // The hint text is chosen only on that same transition. For example, calling with
                // (true, false) and then (true, true) leaves the no-data hint showing, because the
                // second call finds the panel already visible.
                if (isNetWork) {
                    // hostActivity comes from BaseFragment. It must be set by the time this runs,
                    // or the resource lookup cannot be made.
                    error_message.setText(hostActivity.getResources().getText(R.string.empty_no_network_hint));
                } else {
                    error_message.setText(hostActivity.getResources().getText(R.string.empty_no_date_hint));
                }
                if (mLRecyclerViewAdapter != null) {
                    RecyclerView.Adapter adapter1 = mLRecyclerViewAdapter.getInnerAdapter();
                    if (adapter1 instanceof ListBaseAdapter) {
                        ((ListBaseAdapter) adapter1).clear();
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
     * 根据showItemCount来更新是否还有下一页
     */
    protected void updateLoadMore(int showItemCount, int countPerPage) {
        // A page shorter than countPerPage is taken as the last page. For example, 7 items at 10
        // per page calls setNoMore(true, 0), while 10 items at 10 per page leaves load-more open.
        // With countPerPage 0, no count is below it, so load-more always stays open.
        if (showItemCount < countPerPage) {
            mLRecyclerView.setNoMore(true, 0);
        } else {
            mLRecyclerView.setNoMore(false);
        }

    }

    /**
     * 设置是否加载更多
     */
    protected void enableLoadMore(boolean enabled) {
        mLRecyclerView.setLoadMoreEnabled(enabled);
    }

    @Override
    protected int getLayoutId() {
        // Every id bound in this class must exist in this layout, and in any layout a subclass
        // returns instead. Otherwise binding throws.
        return R.layout.fragment_base_recycler;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The bound fields are null until this call returns. Anything that touches them must run
        // after onCreateView.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onLoadData() {

    }
}
