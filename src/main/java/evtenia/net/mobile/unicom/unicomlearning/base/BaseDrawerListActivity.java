/*
 * Base screen that hosts a pull-to-refresh list inside a drawer layout and gives subclasses
 * helpers for the title bar, the list, the empty-state panel and the drawer. onCreate sets up the
 * window, inflates one fixed layout and binds every annotated view. It then calls the subclass's
 * initView and initData before wiring the shared back and refresh buttons. setupRecyclerView wraps
 * the subclass adapter and keeps the wrapper in the adapter field, which the no-data helpers later
 * use to empty the list. Title modes switch which header views are shown and fill their text, and
 * after initDrawer the drawer stays locked shut until it is opened from code.
 */
package evtenia.net.mobile.unicom.unicomlearning.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import evtenia.net.mobile.unicom.unicomlearning.AppConfig;
import evtenia.net.mobile.unicom.unicomlearning.MlsApplication;
import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.utils.ToastUtils;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.MyLRecyclerView;

public abstract class BaseDrawerListActivity extends FragmentActivity  implements View.OnClickListener{
    @BindView(R.id.drawer_layout)
    protected DrawerLayout drawerLayout;
    @BindView(R.id.recyclerView)
    protected MyLRecyclerView mLRecyclerView;
    @BindView(R.id.top_linear_layout)
    protected RelativeLayout top_linear_layout;
    @BindView(R.id.main_bar)
    protected Toolbar toolbar;
    @BindView(R.id.ll_type1)
    protected LinearLayout ll_type1;
    @BindView(R.id.ll_type4)
    protected LinearLayout ll_type4;
    @BindView(R.id.toolbar_tpye1)
    protected LinearLayout toolbar_tpye1;
    @BindView(R.id.back)
    protected LinearLayout back;
    @BindView(R.id.title_tv)
    protected TextView title_tv;
    @BindView(R.id.textView_type5)
    protected TextView textView_type5;
    @BindView(R.id.title_tv_type5)
    protected TextView title_tv_type5;
    @BindView(R.id.screen_layout)
    protected LinearLayout screen_layout;
    @BindView(R.id.top_layout)
    protected RelativeLayout topLayout;
    @BindView(R.id.nodata_layout)
    protected LinearLayout nodataLayout;
    @BindView(R.id.bottomLayout)
    protected RelativeLayout bottomLayout;
    @BindView(R.id.recycler_layout)
    protected RelativeLayout recycler_layout;
    @BindView(R.id.back_type1)
    protected LinearLayout back_type1;
    @BindView(R.id.Refresh_btn)
    protected Button RefreshBtn;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.toolbar_search_edit)
    protected EditText toolbarSearchEdit;
    @BindView(R.id.toolbar_search_cancel)
    protected TextView toolbarSearchCancel;
    @BindView(R.id.error_message)
    TextView errorMessage;

    @BindView(R.id.ll_type3)
    protected LinearLayout ll_type3;
    @BindView(R.id.comment_back)
    protected ImageView comment_back;
    @BindView(R.id.comment_title_tv)
    protected TextView comment_title_tv;
    @BindView(R.id.title_right)
    protected TextView title_right;
    @BindView(R.id.drawer_container_layout)
    protected RelativeLayout drawerContainerLayout;
    /**
     * Stays null until setupRecyclerView receives a non-null adapter; while it is null, showNoData
     * and showNoDataWithError skip clearing the list.
     */
    @Nullable
    protected LRecyclerViewAdapter adapter = null;

    /**
     * Set in onCreate by casting getApplication, so it is already available when initView and
     * initData run.
     */
    protected MlsApplication app;
    private boolean drawerOpened = false;
    /**
     * The activity itself, stored before binding. It serves as the context for the default layout
     * manager and for resource lookups in showNoDataWithError.
     */
    protected Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title request has to come before setContentView, because the window rejects
        // feature requests once content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // While AppConfig.isUploading is true the window gets FLAG_SECURE, which keeps its content
        // out of screenshots and off non-secure displays.
        if (AppConfig.isUploading) {
            this.getWindow()
                    .addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_base_drawer_list);
        activity=this;
        app = (MlsApplication) getApplication();
        // Binding has to happen before initView, so the subclass hooks can already use every view
        // field; calling either hook earlier would meet null views.
        ButterKnife.bind(activity);
        // The hooks run in this order and are followed by initListeners; an override of
        // initListeners that skips super leaves the back and refresh buttons without handlers.
        initView();
        initData();
        initListeners();
    }

    /**
     * Each of the three back controls finishes the activity, and RefreshBtn restarts the list
     * refresh through refreshList.
     */
    protected void initListeners() {
        back_type1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        comment_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });
        RefreshBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshList();
            }
        });
    }

    protected abstract void initView();
    protected abstract void initData();

    /**
     * Same as setTitleModeWithRight with an empty right-hand text, so modes 4 and 5 show an empty
     * right-hand label.
     */
    protected void setTitleMode(int type, String title) {

        setTitleModeWithRight(type, title, "");
    }

    /**
     * Each case changes only the views it names, so screen_layout, ll_type3, ll_type4 and llSearch
     * keep whatever visibility the layout or an earlier call gave them. A type outside -1 to 6
     * changes no visibility and only sets title_tv. Example: type 2 hides toolbar, shows
     * toolbar_tpye1, ll_type1 and back, and makes screen_layout invisible while it still takes up
     * its space.
     */
    protected void setTitleModeWithRight(int type, String title, String rightTitle) {

        // A null title leaves title_tv unchanged, but modes 3 and 5 still pass that title as it is
        // to their own text views.
        if (title != null) {
            title_tv.setText(title);
        }
        switch (type) {
            case -1:
                toolbar_tpye1.setVisibility(View.GONE);
                ll_type1.setVisibility(View.GONE);
                back.setVisibility(View.INVISIBLE);
                toolbar.setVisibility(View.GONE);
                break;
            case 0:
                toolbar_tpye1.setVisibility(View.GONE);
                toolbar.setVisibility(View.VISIBLE);
                ll_type1.setVisibility(View.GONE);
                break;
            case 1:
                toolbar_tpye1.setVisibility(View.VISIBLE);
                ll_type1.setVisibility(View.VISIBLE);
                back.setVisibility(View.INVISIBLE);
                toolbar.setVisibility(View.GONE);
                break;
            case 2:
                screen_layout.setVisibility(View.INVISIBLE);
                toolbar_tpye1.setVisibility(View.VISIBLE);
                ll_type1.setVisibility(View.VISIBLE);
                back.setVisibility(View.VISIBLE);
                toolbar.setVisibility(View.GONE);
                break;
            // Mode 3 uses its own header row, ll_type3, whose title goes into comment_title_tv
            // instead of title_tv.
            case 3:
                toolbar_tpye1.setVisibility(View.GONE);
                ll_type1.setVisibility(View.GONE);
                back.setVisibility(View.INVISIBLE);
                toolbar.setVisibility(View.GONE);
                ll_type3.setVisibility(View.VISIBLE);
                comment_title_tv.setText(title);
                break;
            // Mode 4 is mode 2 with screen_layout made visible and rightTitle written into
            // title_right.
            case 4:
                screen_layout.setVisibility(View.VISIBLE);
                toolbar_tpye1.setVisibility(View.VISIBLE);
                ll_type1.setVisibility(View.VISIBLE);
                back.setVisibility(View.VISIBLE);
                toolbar.setVisibility(View.GONE);
                title_right.setText(rightTitle);
                break;
            // Mode 5 switches to the ll_type4 row and writes title and rightTitle into its two
            // text views, leaving title_tv as set above.
            case 5:
                toolbar_tpye1.setVisibility(View.VISIBLE);
                ll_type1.setVisibility(View.GONE);
                ll_type3.setVisibility(View.GONE);
                ll_type4.setVisibility(View.VISIBLE);
                back.setVisibility(View.VISIBLE);
                toolbar.setVisibility(View.GONE);
                title_tv_type5.setText(title);
                textView_type5.setText(rightTitle);
                break;
            // Mode 6 hides the other header rows and the toolbar and shows the search row
            // llSearch.
            case 6:
                toolbar_tpye1.setVisibility(View.GONE);
                ll_type1.setVisibility(View.GONE);
                back.setVisibility(View.INVISIBLE);
                toolbar.setVisibility(View.GONE);
                llSearch.setVisibility(View.VISIBLE);

            default:
                break;
        }
    }



    /**
     * drawer相关设置
     */
    protected void initDrawer() {
        // With this listener the drawer can be opened only from code. It starts locked closed,
        // unlocks once it is fully open so it can be swiped shut, and locks again after closing so
        // an edge swipe cannot reopen it.
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
        // The initial lock applies at once, while the listener only reacts to later open and close
        // events.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    /**
     * A null adapter makes the call do nothing, leaving the adapter field and the list untouched.
     * Otherwise a missing layout manager defaults to a vertical LinearLayoutManager, and header
     * and footer views go onto the wrapper, not onto the inner adapter.
     */
    protected void setupRecyclerView(RecyclerView.Adapter adapter,
                                     @Nullable View headerView,
                                     @Nullable View footerView,
                                     @Nullable RecyclerView.LayoutManager layoutManager,
                                     @Nullable DividerDecoration divider) {

        if (adapter != null) {
            // The adapter is wrapped here, and showNoData later checks the result of adapter.getInnerAdapter()
            // on this wrapper.
            this.adapter = new LRecyclerViewAdapter(adapter);
            if (layoutManager == null) {
                layoutManager = new LinearLayoutManager(activity);
            }
            mLRecyclerView.setLayoutManager(layoutManager);
            mLRecyclerView.setAdapter(this.adapter);
            if (divider != null) {
                mLRecyclerView.addItemDecoration(divider);
            }
            mLRecyclerView.setRefreshProgressStyle(23);
            mLRecyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
            mLRecyclerView.setLoadingMoreProgressStyle(22);
            if (headerView != null) {
                this.adapter.addHeaderView(headerView);
            }
            mLRecyclerView.setHeaderViewColor(R.color.dark,R.color.dark,
                    android.R.color.white);
            if (footerView != null) {
                this.adapter.addFooterView(footerView);
            }
            mLRecyclerView.setFooterViewColor(R.color.dark,R.color.mine_phone_text_grey,
                    android.R.color.white);
            mLRecyclerView.setFooterViewHint(
                    "\u62fc\u547d\u52a0\u8f7d\u4e2d",
                    "\u5df2\u7ecf\u5168\u90e8\u4e3a\u4f60\u5448\u73b0\u4e86~",
                    "\u7f51\u7edc\u4e0d\u7ed9\u529b\u554a\uff0c\u70b9\u51fb\u518d\u8bd5\u4e00\u6b21\u5427");
            // The refresh comes last so that it runs against the fully configured list, with the
            // adapter, decoration, header and footer already in place.
            mLRecyclerView.refresh();
        }
    }

    /**
     * Starts a new pull-to-refresh cycle on the list; the RefreshBtn handler calls this.
     */
    protected void refreshList() {
        mLRecyclerView.forceToRefresh();
    }

    /**
     * Overload that passes a null layout manager, so the list gets the default
     * LinearLayoutManager.
     */
    protected void setupRecyclerView(RecyclerView.Adapter adapter,
                                     @Nullable View headerView,
                                     @Nullable View footerView,
                                     @Nullable DividerDecoration divider) {
        setupRecyclerView(adapter, headerView, footerView, null, divider);
    }

    /**
     * Each call adds another child to topLayout rather than replacing the earlier one.
     */
    protected void addTopView(@NonNull View topView) {
        topLayout.addView(topView);
    }

    /**
     * Like addTopView, each call adds another child, here to the drawer's container.
     */
    protected void addDrawerContainerView(@NonNull View drawerContainerView) {
        drawerContainerLayout.addView(drawerContainerView);
    }

    /**
     * The open check first makes a call on a closed drawer do nothing; gravity selects the drawer,
     * for example Gravity.RIGHT.
     */
    protected void closeDrawer(int gravity) {
        if (drawerLayout.isDrawerOpen(gravity)) {
            drawerLayout.closeDrawer(gravity);
        }
    }

    /**
     * Work happens only when the visibility actually changes, so repeat calls with the same value
     * do nothing. When the panel is shown, a ListBaseAdapter from adapter.getInnerAdapter() is cleared. Any
     * other adapter type is left as it is.
     */
    protected void showNoData(boolean isShow){
        if(isShow){
            if(nodataLayout.getVisibility() != View.VISIBLE){
                nodataLayout.setVisibility(View.VISIBLE);
                if(adapter != null){
                    android.support.v7.widget.RecyclerView.Adapter adapter_temp = adapter.getInnerAdapter();
                    if(adapter_temp instanceof ListBaseAdapter ){
                        ((ListBaseAdapter)adapter_temp).clear();
                    }
                }
            }
        }else{
            // Hiding only sets the panel to GONE; the items cleared when it was shown are not
            // restored.
            if(nodataLayout.getVisibility() != View.GONE){
                nodataLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Like showNoData, but it also picks the panel text: isError true shows empty_no_network_hint
     * and false shows empty_no_date_hint. The text is set only when the panel goes from hidden to
     * visible, so a second call with isShow true and a different isError leaves the earlier
     * message in place.
     */
    protected void showNoDataWithError(boolean isShow, boolean isError){
        if(isShow){
            if(nodataLayout.getVisibility() != View.VISIBLE){
                nodataLayout.setVisibility(View.VISIBLE);
                if (isError)
                    errorMessage.setText(activity.getResources().getText(R.string.empty_no_network_hint));
                else
                    errorMessage.setText(activity.getResources().getText(R.string.empty_no_date_hint));
                if(adapter != null){
                    android.support.v7.widget.RecyclerView.Adapter adapter_temp = adapter.getInnerAdapter();
                    if(adapter_temp instanceof ListBaseAdapter ){
                        ((ListBaseAdapter)adapter_temp).clear();
                    }
                }
            }
        }else{
            if(nodataLayout.getVisibility() != View.GONE){
                nodataLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A page shorter than pageSize counts as the last one. With pageSize 10, a currentSize of 7
     * calls setNoMore(true, 0), while a currentSize of 10 calls setNoMore(false), so equality
     * still counts as possibly more.
     */
    protected void updateLoadMoreState(int currentSize, int pageSize) {

        if (currentSize < pageSize) {
            mLRecyclerView.setNoMore(true,0);
        } else {
            mLRecyclerView.setNoMore(false);
        }
    }
    /**
     * Passes msg unchanged to ToastUtils.showNetError, the same helper BaseFragment uses.
     */
    protected void showMessage(Object msg){
        ToastUtils.showNetError(msg);
    }
}
