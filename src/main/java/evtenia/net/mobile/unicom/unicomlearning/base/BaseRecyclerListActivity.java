/*
 * Base activity for list screens, built like the lazy list fragment. onCreate inflates the shared
 * list layout and binds it. It then calls the subclass's initViews and initData before wiring the
 * back and retry buttons. Subclasses choose a top-bar variant through applyLayoutStateWithTitle or
 * applyLayoutStateWithExtra, pass their adapter to setupRecyclerView, and report results through
 * the empty-state and load-more methods. A session timeout logs the stored user in again, and a
 * flag limits that to one attempt per activity instance; the reply goes to messageHandler.
 */
package evtenia.net.mobile.unicom.unicomlearning.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.AppConfig;
import evtenia.net.mobile.unicom.unicomlearning.MlsApplication;
import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.model.TestModel;
import evtenia.net.mobile.unicom.unicomlearning.utils.PasswordEncryptor;
import evtenia.net.mobile.unicom.unicomlearning.utils.ToastUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.crypto.CryptoHelper;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.MyLRecyclerView;

public abstract class BaseRecyclerListActivity extends FragmentActivity implements View.OnClickListener {
    @BindView(R.id.main_bar)
    protected Toolbar toolbar;
    @BindView(R.id.main_bg)
    protected RelativeLayout mainBg;
    @BindView(R.id.bottomLayout)
    protected RelativeLayout bottomLayout;
    @BindView(R.id.back)
    protected LinearLayout back;
    @BindView(R.id.back_type1)
    protected LinearLayout back_type1;
    /**
     * Null until setupRecyclerView receives a non-null adapter; the empty-state methods skip
     * clearing while it is null.
     */
    protected LRecyclerViewAdapter lRecyclerViewAdapter = null;
    // The same adapter as some screens read it.
    protected LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    @BindView(R.id.ll_type1)
    protected LinearLayout ll_type1;
    @BindView(R.id.ll_type3)
    protected LinearLayout ll_type3;
    @BindView(R.id.toolbar_tpye1)
    protected LinearLayout toolbar_tpye1;
    @BindView(R.id.top_layout)
    protected RelativeLayout topLayout;
    @BindView(R.id.nodata_layout)
    protected LinearLayout nodataLayout;
    @BindView(R.id.title_tv)
    protected TextView title_tv;
    @BindView(R.id.recycler_layout)
    protected RelativeLayout recycler_layout;
    @BindView(R.id.top_linear_layout)
    protected RelativeLayout top_linear_layout;
    @BindView(R.id.screen_layout)
    protected LinearLayout screen_layout;
    @BindView(R.id.comment_title_tv)
    protected TextView comment_title_tv;
    @BindView(R.id.Refresh_btn)
    protected Button RefreshBtn;
    @BindView(R.id.comment_back)
    protected ImageView comment_back;
    @BindView(R.id.ll_type4)
    protected LinearLayout ll_type4;
    @BindView(R.id.main_layout)
    protected LinearLayout main_layout;
    @BindView(R.id.title_right)
    protected TextView title_right;
    @BindView(R.id.title_tv_type5)
    protected TextView title_tv_type5;
    @BindView(R.id.toolbar_search_edit)
    protected EditText toolbarSearchEdit;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.toolbar_search_cancel)
    protected TextView toolbarSearchCancel;
    @BindView(R.id.textView_type5)
    protected TextView textView_type5;
    @BindView(R.id.error_message)
    protected TextView errorMessage;
    @BindView(R.id.toolbar_screen_right_icon)
    protected ImageButton toolbarScreenRightIcon;
    @BindView(R.id.recyclerView)
    protected MyLRecyclerView mLRecyclerView;
    /**
     * activity and context both point at this instance and are set in onCreate, so they are null
     * before it runs.
     */
    protected Activity activity;
    protected Context context;
    /**
     * The cast requires the app to run with MlsApplication as its application class.
     */
    protected MlsApplication application;

    private CryptoHelper cryptoHelper = null;
    /**
     * Set by the first handled session timeout and never cleared in this class.
     */
    private boolean reconnecting = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this line has to stay above
        // it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // While AppConfig.isUploading is true, FLAG_SECURE keeps the window contents out of
        // screenshots and non-secure displays.
        if (AppConfig.isUploading)
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(getLayoutId());
        activity = this;
        context = this;
        application =(MlsApplication) getApplication();
        // Binding needs the content view set first, and initViews relies on the bound fields.
        ButterKnife.bind(this);
        // Subclass setup runs first, then the default click listeners are attached.
        initViews();
        initData();
        bindClickListeners();
    }
    /**
     * Both hooks run once, in this order, from onCreate.
     */
    protected abstract void initViews();
    protected abstract void initData();
    /**
     * All three back controls finish the activity, whichever toolbar variant shows them. An
     * override that skips super loses them and the retry button.
     */
    protected void bindClickListeners() {
        back_type1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseRecyclerListActivity.this.finish();
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseRecyclerListActivity.this.finish();
            }
        });
        comment_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseRecyclerListActivity.this.finish();
            }
        });
        RefreshBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshData();
            }
        });
    }
    protected void applyLayoutStateWithTitle(int state, String title) {
        // With an empty extra, state 4 clears title_right and state 5 clears textView_type5.
        applyLayoutStateWithExtra(state, title, "");
    }
    // state selects which toolbar variant is shown
    protected void applyLayoutStateWithExtra(int state, String title, String extra) {

        // A null title skips title_tv, but states 3 and 5 still write it to their own title views.
        if (title != null)
            title_tv.setText(title);
        // Only the views named in a case change; the others keep what earlier calls set, and a
        // state without a case changes only the title. For example, state 6 shows the search bar
        // but does not hide ll_type3 or ll_type4 if an earlier state showed them.
        switch (state) {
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
                // State 2 hides the screen bar with INVISIBLE, which keeps its space; state 4
                // shows it again.
                screen_layout.setVisibility(View.INVISIBLE);
                toolbar_tpye1.setVisibility(View.VISIBLE);
                ll_type1.setVisibility(View.VISIBLE);
                back.setVisibility(View.VISIBLE);
                toolbar.setVisibility(View.GONE);
                break;
            case 3:
                toolbar_tpye1.setVisibility(View.GONE);
                ll_type1.setVisibility(View.GONE);
                back.setVisibility(View.INVISIBLE);
                toolbar.setVisibility(View.GONE);
                ll_type3.setVisibility(View.VISIBLE);
                // title also goes to comment_title_tv, without a null check.
                comment_title_tv.setText(title);
                break;
            case 4:
                screen_layout.setVisibility(View.VISIBLE);
                toolbar_tpye1.setVisibility(View.VISIBLE);
                ll_type1.setVisibility(View.VISIBLE);
                back.setVisibility(View.VISIBLE);
                toolbar.setVisibility(View.GONE);
                title_right.setText(extra);
                break;
            case 5:
                toolbar_tpye1.setVisibility(View.VISIBLE);
                ll_type1.setVisibility(View.GONE);
                ll_type3.setVisibility(View.GONE);
                ll_type4.setVisibility(View.VISIBLE);
                back.setVisibility(View.VISIBLE);
                toolbar.setVisibility(View.GONE);
                // In state 5, title fills both title_tv (when non-null) and title_tv_type5, and
                // extra fills textView_type5.
                title_tv_type5.setText(title);
                textView_type5.setText(extra);
                break;
            case 6:
                toolbar_tpye1.setVisibility(View.GONE);
                ll_type1.setVisibility(View.GONE);
                back.setVisibility(View.INVISIBLE);
                toolbar.setVisibility(View.GONE);
                llSearch.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Does nothing for a null adapter. Otherwise it wraps the adapter, stores the wrapper in both
     * adapter fields and uses a vertical LinearLayoutManager when mgr is null. It then adds the
     * optional decoration, header and footer, styles the refresh and load-more views, and starts a
     * refresh last.
     */
    protected void setupRecyclerView(RecyclerView.Adapter adapter, View emptyView,
                                     View footView, RecyclerView.LayoutManager mgr, DividerDecoration decor) {
        if (adapter != null) {
            lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
            mLRecyclerViewAdapter = lRecyclerViewAdapter;

            RecyclerView.LayoutManager mLayoutManager = (mgr == null) ? new LinearLayoutManager(activity) : mgr;
            mLRecyclerView.setLayoutManager(mLayoutManager);
            mLRecyclerView.setAdapter(lRecyclerViewAdapter);
            if (decor != null) {
                // addItemDecoration appends, so repeated setups with a decor stack decorations.
                mLRecyclerView.addItemDecoration(decor);
            }
            mLRecyclerView.setRefreshProgressStyle(23);
            mLRecyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
            mLRecyclerView.setLoadingMoreProgressStyle(22);
            if (emptyView != null) {
                // The empty view is a header inside the list, not a separate overlay.
                lRecyclerViewAdapter.addHeaderView(emptyView);
            }
            mLRecyclerView.setHeaderViewColor(R.color.dark,R.color.dark, android.R.color.white);
            if (footView != null) {
                lRecyclerViewAdapter.addFooterView(footView);
            }
            mLRecyclerView.setFooterViewColor(R.color.dark,R.color.mine_phone_text_grey, android.R.color.white);
            mLRecyclerView.setFooterViewHint("拼命加载中", "已经全部为你呈现了~", "网络不给力啊，点击再试一次吧");
            // Triggered only after every setting above, so the first load sees the full setup.
            mLRecyclerView.refresh();
        }
    }
    protected void refreshData() {
        mLRecyclerView.forceToRefresh();
    }

    protected void refreshList() {
        refreshData();
    }

    protected void showEmptyView(boolean isEmpty) {
        setEmptyState(isEmpty);
    }
    protected void setupRecyclerViewWithHeaders(RecyclerView.Adapter adapter, View emptyView,
                                                View footView) {
        // No manager and no decoration: a plain vertical list.
        setupRecyclerView(adapter, emptyView, footView, null, null);
    }
    protected void setupRecyclerViewWithDecoration(RecyclerView.Adapter adapter, View emptyView,
                                                   View footView, DividerDecoration decor) {
        setupRecyclerView(adapter, emptyView, footView, null, decor);
    }
    protected void addBottomView(View view){
        bottomLayout.addView(view);
    }
    protected void addTopView(View view){
        topLayout.addView(view);
    }
    /**
     * The inner ListBaseAdapter is cleared only when the panel switches from hidden to shown, so
     * repeated calls with true clear nothing more. Inner adapters of any other type keep their
     * items.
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
     * The message is picked only when the panel first appears: isConnective true gives the
     * no-network hint and false gives the no-data hint. If the panel is already showing, its text
     * stays as it was.
     */
    protected void setEmptyStateWithReason(boolean isEmpty, boolean isConnective) {
        if (isEmpty) {
            if (nodataLayout.getVisibility() != View.VISIBLE) {
                nodataLayout.setVisibility(View.VISIBLE);
                if (isConnective) {
                    errorMessage.setText(activity.getResources().getText(R.string.empty_no_network_hint));
                } else {
                    errorMessage.setText(activity.getResources().getText(R.string.empty_no_date_hint));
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
     * Subclasses can return another layout, but it must contain every id bound above.
     */
    protected int getLayoutId() {

        return R.layout.fragment_base_recycler;
    }
    /**
     * The loop runs from 0 through count inclusive, so createTestModels(3) returns 4 models, all
     * with the same text, and createTestModels(-1) returns an empty list.
     */
    public static List createTestModels(int count) {
        List models = new ArrayList();
        for (int i = 0; i <= count; i++) {
            TestModel model = new TestModel();
            model.text="王者测试课程";
            models.add(model);
        }
        return models;
    }
    /**
     * With pageSize 20, 12 items give 12 < 20, and load-more stops with no further pages. Exactly
     * 20 items leave load-more enabled for another request.
     */
    protected void updateLoadMoreState(int totalCount, int pageSize) {
        if (totalCount < pageSize) {
            mLRecyclerView.setNoMore(true, 0);
        } else {
            mLRecyclerView.setNoMore(false);
        }
    }
    protected void enablePullRefresh(boolean enable) {
        mLRecyclerView.setPullRefreshEnabled(enable);
    }
    protected void enableLoadMore(boolean enable) {
        mLRecyclerView.setLoadMoreEnabled(enable);
    }
    protected void showToast(Object message) {
        ToastUtils.showNetError(message);
    }
    protected MlsApplication getApp() {
        // Reads the application object again through activity rather than using the application
        // field.
        return (MlsApplication) activity.getApplication();
    }
    /**
     * 链接超时
     */
    public void handleSessionTimeout() {
        // The flag lets only the first timeout reach onSessionTimeout; later calls do nothing,
        // because this class never sets it back to false.
        if (!reconnecting) {
            reconnecting = true;
            onSessionTimeout();
        }
    }

    /**
     * 当会话超时时会调用该方法， 重写此方法可以进行自定义操作
     */
    protected void onSessionTimeout() {
        // Default reaction. An override that does not call super skips the re-login.
        reLoginUser();
    }


    /**
     * 重新登录
     *
     */
    private void reLoginUser() {
        // Without a stored user nothing happens, yet reconnecting is already true, so later
        // timeouts are ignored as well.
        if (MlsApplication.currentUser != null) {
            ToastUtils.showToast("链接超时，正在重新登录...");
            // Sends the stored name and the password after PasswordEncryptor has processed it, and
            // the reply arrives in messageHandler.
            ApiRequests.login(activity, messageHandler,
                    MlsApplication.currentUser.getName(),
                    PasswordEncryptor.encrypt(MlsApplication.currentUser
                            .getPassword()));
        }
    }
    /**
     * 登录处理
     */
    public Handler messageHandler = new Handler() {
        // Created with no looper argument, so the handler belongs to the thread that built the
        // activity. Only a message with what equal to 162 shows the success toast; every other
        // code is dropped, and none of them reset reconnecting.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 用户登录
            if (msg.what == 162) {
                ToastUtils.showToast("重新登录成功!");
            }
        }
    };
}
