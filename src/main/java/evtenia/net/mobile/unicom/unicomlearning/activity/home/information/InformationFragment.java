/*
 * Shows one of four paged information lists and the filters that narrow it: list type, a start and
 * end date, a keyword and, for the 培训基地 list, an organisation chosen in a side drawer. The load
 * methods send requests through ApiRequests with messageHandler as the callback, and
 * messageHandler writes each reply into the adapter for that list. Shared fields carry the state
 * between these steps: currentType picks the loader and adapter, pageIndex and hasMore drive
 * paging, and startTime, endTime, keyword and selectedCompanyId become request parameters. Views
 * are wired in init, with the drawer first, and the first request goes out from onLoadData.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.information;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.qqtheme.framework.picker.DatePicker;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.information.adapter.InformationBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.information.adapter.InformationDynamicAdapter;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.resources.adapter.UserGroupSearchAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseSpaceLazyRecyclerFragment;
import evtenia.net.mobile.unicom.unicomlearning.model.information.InfoBaseBean;
import evtenia.net.mobile.unicom.unicomlearning.model.information.InfoDynamicBean;
import evtenia.net.mobile.unicom.unicomlearning.model.resources.UserGroupSearchBean;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.LocalDateBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.DateUtils2;
import evtenia.net.mobile.unicom.unicomlearning.utils.DensityUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.ToastUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.helpers.TimeFormat;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.view.CustomPopupWindow;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.MyLRecyclerView;

/**
 * Class Info: 资讯模块
 */
public class InformationFragment extends BaseSpaceLazyRecyclerFragment {

    private int[] sizes;
    private DrawerLayout drawerLayout;
    private TextView rightText;
    private TextView companyRightText;
    private EditText companySearchEdit;
    private EditText courseSearchEdit;
    private TextView filterText;
    private RelativeLayout filterBtn;
    /**
     * Built again on every showFilterPopup call, so it holds only the newest popup. The option
     * click handler dismisses it through this field.
     */
    private CustomPopupWindow popupWindow;
    /**
     * Used only while currentType is 3. The other three list types share dynamicAdapter, and the
     * item click handlers read ids from whichever adapter matches currentType.
     */
    private InformationBaseAdapter baseAdapter;
    private InformationDynamicAdapter dynamicAdapter;
    private MyLRecyclerView companyRecyclerView;
    /**
     * One divider instance, passed in each time switchListType installs a new adapter.
     */
    private DividerDecoration divider;
    private TextView startTimeText;
    private TextView endTimeText;
    private ImageView startTimeDeleteIcon;
    private ImageView endTimeDeleteIcon;
    /**
     * Set only in bindFilterClicks, always together with currentType and to the same value, and
     * both start at 0, so the two never differ. Here it only chooses which popup option is drawn
     * in red.
     */
    private int filterType = 0;  //筛选类型,默认为培训动态

    //分页相关变量
    private int pageIndex = 0;
    /**
     * pageIndex is the next page to request: pull-to-refresh sets it to 0 and each reply that is
     * not the last page adds one. hasMore is the last reply's "not last" flag and decides whether
     * load-more sends another request.
     */
    private boolean hasMore = true;
    /**
     * 0 is 培训动态, 1 培训简报, 2 规章制度 and 3 培训基地, matching the labels in bindFilterClicks. Any other
     * value makes loadCurrentType send nothing.
     */
    private int currentType = 0;  //当前列表类型

    //公司列表相关变量
    private LRecyclerViewAdapter wrapperAdapter;
    /**
     * Wrapped by wrapperAdapter, which supplies the item click used for choosing an organisation.
     */
    private UserGroupSearchAdapter userGroupAdapter;
    
    //选中的机构Id
    private String selectedCompanyId = "";

    //搜索条件相关变量
    private String startTime = "";
    private String endTime = "";
    private String keyword = "";

    /**
     * Every request in this class passes this handler, so list replies, company search replies and
     * failures all arrive here on msg.what. Each list case ends the refresh with the same page
     * size of 12 that the loaders request.
     */
    private Handler messageHandler = new Handler() {
        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // A failure for any list stops the refresh spinner and shows the empty view with
                // its second flag set. The company search list also uses this handler, so a failed
                // company search takes the same path.
                case 0:  //失败
                    mLRecyclerView.refreshComplete(12);
                    logObject(msg.obj);
                    setEmptyStateWithReason(true, true);
                    destroyed=false;
                    break;
                // The 53, 60 and 61 cases are written identically. Each fills dynamicAdapter and
                // differs only in the message code.
                case 53:
                    mLRecyclerView.refreshComplete(12);
                    InfoDynamicBean infoDynamicBean = (InfoDynamicBean) msg.obj;
                    List<InfoDynamicBean.ContentBean> infoDynamicList = infoDynamicBean.getContent();
                    // Worked trace: pageIndex is 0 and the reply is not the last page, so hasMore
                    // becomes true and pageIndex becomes 1, and the next load-more asks for page
                    // "1". When the last page arrives, pageIndex stays put and hasMore turns
                    // false, so the next load-more only marks the list as having no more.
                    hasMore = !infoDynamicBean.isLast();
                    if (!infoDynamicBean.isLast()) {
                        pageIndex++;
                    }
                    // An empty first page clears the whole adapter and shows the empty state; an
                    // empty later page keeps the rows already shown.
                    if (infoDynamicList.size() > 0) {  //有数据
                        if (infoDynamicBean.isFirst()) {  //如果是第一页
                            dynamicAdapter.setDataList(infoDynamicList);
                            // Called only for a first page: the page size and the expected size of
                            // 12 go to the base class. Later pages are appended without this call.
                            updateLoadMoreState(infoDynamicList.size(), 12);
                        } else {
                            dynamicAdapter.addAll(infoDynamicList);
                        }
                    } else if (infoDynamicBean.isFirst()) {
                        dynamicAdapter.clear();
                        setEmptyStateWithReason(true, false);
                    }
                    break;
                // Same paging steps as the 53 case, but the rows go to baseAdapter, which is on
                // screen only while currentType is 3.
                case 59:  //培训基地列表
                    mLRecyclerView.refreshComplete(12);
                    InfoBaseBean infoBaseBean = (InfoBaseBean) msg.obj;
                    List<InfoBaseBean.ContentBean> infoBaseList = infoBaseBean.getContent();
                    hasMore = !infoBaseBean.isLast();
                    if (!infoBaseBean.isLast()) {
                        pageIndex++;
                    }
                    if (infoBaseList.size() > 0) {  //有数据
                        if (infoBaseBean.isFirst()) {  //如果是第一页
                            baseAdapter.setDataList(infoBaseList);
                            updateLoadMoreState(infoBaseList.size(), 12);
                        } else {
                            baseAdapter.addAll(infoBaseList);
                        }
                    } else if (infoBaseBean.isFirst()) {
                        baseAdapter.clear();
                        setEmptyStateWithReason(true, false);
                    }
                    break;
                // Identical to the 53 case apart from the message code. Rows replace or extend
                // dynamicAdapter.
                case 60:
                    mLRecyclerView.refreshComplete(12);
                    InfoDynamicBean infoBriefingBean = (InfoDynamicBean) msg.obj;
                    List<InfoDynamicBean.ContentBean> infoBriefingList = infoBriefingBean.getContent();
                    hasMore = !infoBriefingBean.isLast();
                    if (!infoBriefingBean.isLast()) {
                        pageIndex++;
                    }
                    if (infoBriefingList.size() > 0) {  //有数据
                        if (infoBriefingBean.isFirst()) {  //如果是第一页
                            dynamicAdapter.setDataList(infoBriefingList);
                            updateLoadMoreState(infoBriefingList.size(), 12);
                        } else {
                            dynamicAdapter.addAll(infoBriefingList);
                        }
                    } else if (infoBriefingBean.isFirst()) {
                        dynamicAdapter.clear();
                        setEmptyStateWithReason(true, false);
                    }
                    break;
                // Identical to the 53 case apart from the message code.
                case 61:
                    mLRecyclerView.refreshComplete(12);
                    InfoDynamicBean infoRuleBean = (InfoDynamicBean) msg.obj;
                    List<InfoDynamicBean.ContentBean> infoRuleList = infoRuleBean.getContent();
                    hasMore = !infoRuleBean.isLast();
                    if (!infoRuleBean.isLast()) {
                        pageIndex++;
                    }
                    if (infoRuleList.size() > 0) {  //有数据
                        if (infoRuleBean.isFirst()) {  //如果是第一页
                            dynamicAdapter.setDataList(infoRuleList);
                            updateLoadMoreState(infoRuleList.size(), 12);
                        } else {
                            dynamicAdapter.addAll(infoRuleList);
                        }
                    } else if (infoRuleBean.isFirst()) {
                        dynamicAdapter.clear();
                        setEmptyStateWithReason(true, false);
                    }
                    break;
                case 81:  //搜索公司列表
                    // No refreshComplete here, because the company list has pull-refresh and
                    // load-more turned off in initCompanyList.
                    UserGroupSearchBean searchBean = (UserGroupSearchBean) msg.obj;
                    List<UserGroupSearchBean.ContentBean> searchCompanyList = searchBean.getContent();
                    if (searchCompanyList.size() > 0) {  //有数据
                        userGroupAdapter.setDataList(searchCompanyList);
                        //查询结果超出50个,显示提示语
                        if (searchBean.getTotalElements() > 50) {
                            // searchCompany asks for page "0" with 50 rows. When the server
                            // reports more than 50 matches, only those 50 are listed and this hint
                            // is shown.
                            ToastUtils.showToast(R.string.resource_public_company_search_hint);
                        }
                    } else {
                        userGroupAdapter.clear();
                    }
                    break;
            }
        }
    };

    @Override
    public void init(View rootView) {
        // initDrawerViews must run before initAdapters. initCompanyList, called at its end, sets a
        // listener on rightText, which initDrawerViews looks up first.
        super.init(rootView);
        applyLayoutState(-2);
        initDrawerViews();
        initAdapters();
    }

    /**
     * Method Info: 初始化抽屉中的筛选组件
     */
    private void initDrawerViews() {
        sizes = TimeFormat.currentDate();
        //初始化抽屉组件
        rightText = (TextView) ButterKnife.findById(activity, R.id.right_text);
        // These views are looked up on the host activity, not the fragment's root view, so the
        // drawer and its buttons must exist in the activity layout.
        companyRightText = (TextView) ButterKnife.findById(activity, R.id.company_right_text);
        drawerLayout = (DrawerLayout) ButterKnife.findById(activity, R.id.drawerLayout);
        companyRecyclerView = (MyLRecyclerView) ButterKnife.findById(activity, R.id.company_recycler);
        RelativeLayout startTimeLyt = (RelativeLayout) ButterKnife.findById(activity, R.id.start_time_lyt);
        RelativeLayout endTimeLyt = (RelativeLayout) ButterKnife.findById(activity, R.id.end_time_lyt);
        companySearchEdit = (EditText) ButterKnife.findById(activity, R.id.company_search_edit);

        // One listener serves all three drawer buttons and branches on the view id.
        View.OnClickListener commonClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    // Reset clears only the organisation choice and its search box. Dates, keyword
                    // and list type stay as they are, and no new request is sent until 确定 is
                    // pressed.
                    case R.id.public_reset_btn:  //重置按钮点击后
                        resetFilters();
                        break;
                    case R.id.public_confirm_btn: //确定按钮点击后
                        drawerLayout.closeDrawer(Gravity.RIGHT);
                        refreshData();
                        break;
                    case R.id.company_search_btn: //搜索公司
                        // The search text is trimmed before it is sent. The result arrives as
                        // message 81 and replaces the drawer's company list.
                        searchCompany(companySearchEdit.getText().toString().trim());
                        break;
                }
            }
        };
        ButterKnife.findById(activity, R.id.public_reset_btn).setOnClickListener(commonClickListener);
        ButterKnife.findById(activity, R.id.public_confirm_btn).setOnClickListener(commonClickListener);
        ButterKnife.findById(activity, R.id.company_search_btn).setOnClickListener(commonClickListener);
        // These date rows in the drawer open the same pickers as the rows in the list header, so
        // both sets of rows show and change the same startTime and endTime.
        startTimeLyt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showStartDatePicker();
            }
        });
        endTimeLyt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEndDatePicker();
            }
        });

        // Closing locks the drawer closed, so a swipe cannot reopen it and only the rightText
        // toggle opens it. Opening unlocks it so it can be swiped shut.
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View view, float v) {
            }

            @Override
            public void onDrawerOpened(View view) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerClosed(View view) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }

            @Override
            public void onDrawerStateChanged(int i) {
            }
        });
        // Runs last because it sets a click listener on rightText and uses companyRecyclerView,
        // both found above.
        initCompanyList();
    }


    /**
     * Method Info: 初始化RecyclerView及其适配器
     */
    private void initAdapters() {
        //适配器
        dynamicAdapter = new InformationDynamicAdapter(activity);
        // Both adapters are made once and kept for the fragment's lifetime. switchListType swaps
        // between them, so rows loaded for one list type stay in that adapter while the other is
        // shown.
        baseAdapter = new InformationBaseAdapter(activity);
        //初始化分隔线
        divider = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.dimen_1dp)
                .setColorResource(R.color.main_bg_color).build();
        //设置默认适配器
        setupRecyclerViewWithDecoration(dynamicAdapter, null, null, divider);
        //添加头部视图
        addTopView(createHeader());

        // Pull-to-refresh restarts at page 0, so the reply is a first page and replaces the
        // adapter's rows instead of adding to them.
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtils.debug("onRefresh");
                pageIndex = 0;
                loadCurrentType();
            }
        });

        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                LogUtils.debug("onLoadMore");
                // hasMore comes from the last reply. When it is false no request is sent and the
                // footer switches to its no-more state.
                if (hasMore) {
                    loadCurrentType();
                } else {
                    mLRecyclerView.setNoMore(true);
                }
            }
        });

        // switchListType replaces this listener with one that does the same job, so the two must
        // stay in step. The position is used directly as an index into the adapter's list.
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // Only type 3 keeps its rows in baseAdapter. Types 0 to 2 all read from
                // dynamicAdapter, and the type is passed along so the detail screen knows which
                // kind of id it received.
                if (currentType==3){
                    bundle.putInt("id", baseAdapter.getDataList().get(position).getId());
                }else {
                    bundle.putInt("id", dynamicAdapter.getDataList().get(position).getId());
                }
                bundle.putInt("type", currentType);
                IntentLauncher.launchWithExtras(activity, InformationDetailWebActivity.class, bundle);
            }
        });
    }


    /**
     * Method Info: 初始化公司搜索列表
     */
    private void initCompanyList() {
        //初始化公司列表
        companyRecyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        // The company list shows one page of up to 50 results in a three-column grid, with
        // pull-refresh and load-more both off.
        companyRecyclerView.setPullRefreshEnabled(false);
        userGroupAdapter = new UserGroupSearchAdapter(activity);
        wrapperAdapter = new LRecyclerViewAdapter(userGroupAdapter);
        companyRecyclerView.setAdapter(wrapperAdapter);
        companyRecyclerView.setLoadMoreEnabled(false);

        // Single choice that can be undone: tapping the checked item unchecks it and clears
        // selectedCompanyId. Tapping another item checks it and unchecks the rest. For example,
        // with A checked, tapping B unchecks A, checks B, shows B's name and stores B's id as a
        // string.
        wrapperAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Every row is visited so at most one stays checked. The whole adapter is then
                // redrawn, because several rows may have changed.
                for (int i = 0; i < userGroupAdapter.getDataList().size(); i++) {
                    if (i == position) {
                        if (userGroupAdapter.getDataList().get(position).isChecked()) {
                            userGroupAdapter.getDataList().get(position).setChecked(false);
                            companyRightText.setText("");
                            selectedCompanyId="";
                        } else {
                            userGroupAdapter.getDataList().get(position).setChecked(true);
                            companyRightText.setText(CommonUtils.nullToEmpty(userGroupAdapter.getDataList().get(position).getName()));
                            selectedCompanyId= String.valueOf(userGroupAdapter.getDataList().get(position).getId());
                        }
                    } else {
                        userGroupAdapter.getDataList().get(i).setChecked(false);
                    }
                }
                //刷新列表
                wrapperAdapter.notifyDataSetChanged();
            }
        });

        // This text toggles the drawer from either state. Because the drawer locks closed when it
        // shuts, this toggle is the only way to open it.
        rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                    drawerLayout.closeDrawer(Gravity.RIGHT);
                } else {
                    drawerLayout.openDrawer(Gravity.RIGHT);
                }
            }
        });
    }


    /**
     * Method Info: 创建头部View
     */
    private View createHeader() {
        // The activity's content view is passed only so the header gets layout params.
        // attachToRoot is false, so addTopView can place it in the list.
        View headerView = LayoutInflater.from(activity).inflate(R.layout.header_infomation1,
                (ViewGroup) activity.findViewById(android.R.id.content), false);
        //初始化筛选条件信息
        filterText = (TextView) ButterKnife.findById(headerView, R.id.filter_text);
        // Matches the default currentType and filterType of 0.
        filterText.setText("培训动态");
        filterBtn = (RelativeLayout) ButterKnife.findById(headerView, R.id.filter_btn);
        filterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFilterPopup();  //显示筛选条件框
            }
        });
        startTimeDeleteIcon = (ImageView) ButterKnife.findById(headerView, R.id.start_time_icon_delete);
        endTimeDeleteIcon = (ImageView) ButterKnife.findById(headerView, R.id.end_time_icon_delete);
        // These handlers use startTimeText and endTimeText, which are only assigned further down.
        // That works because a click can only arrive after createHeader has returned. Each handler
        // clears one date bound, reloads and hides its own icon, and a date picker shows the icon
        // again.
        startTimeDeleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startTime = "";
                startTimeText.setText(startTime);
                refreshData();
                startTimeDeleteIcon.setVisibility(View.GONE);
            }
        });
        endTimeDeleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                endTime = "";
                endTimeText.setText(endTime);
                refreshData();
                endTimeDeleteIcon.setVisibility(View.GONE);

            }
        });
        startTimeText = (TextView) ButterKnife.findById(headerView, R.id.start_time);
        endTimeText = (TextView) ButterKnife.findById(headerView, R.id.end_time);
        RelativeLayout startTimeLyt = (RelativeLayout) ButterKnife.findById(headerView, R.id.start_time_lyt);
        RelativeLayout endTimeLyt = (RelativeLayout) ButterKnife.findById(headerView, R.id.end_time_lyt);
        // The header has its own copies of the start and end date rows, bound to the same pickers
        // as the drawer rows.
        startTimeLyt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showStartDatePicker();
            }
        });
        endTimeLyt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEndDatePicker();
            }
        });

        courseSearchEdit = (EditText) headerView.findViewById(R.id.course_market_search_edit);
        ImageView searchBtn = (ImageView) headerView.findViewById(R.id.course_market_search_btn);
        // Here the keyword is taken as typed, without trimming, while the keyboard action below
        // trims it. Either way, refreshData runs with the new keyword.
        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                keyword = courseSearchEdit.getText().toString();
                refreshData();
            }
        });
        //软键盘监听,隐藏软键盘并搜索
        courseSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView tv, int actionId, KeyEvent event) {
                // Any editor action, whatever its actionId, hides the keyboard and searches.
                // Returning true marks the action as handled.
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(courseSearchEdit.getWindowToken(), 0);
                keyword = courseSearchEdit.getText().toString().trim();
                refreshData();
                return true;
            }
        });
        return headerView;
    }


    /**
     * Called by the lazy-loading base class. It loads whichever list type is current, which is 0
     * on first load.
     */
    @Override
    public void onLoadData() {
        super.onLoadData();
        loadCurrentType();
    }

    /**
     * Method Info: 显示筛选弹出框
     */
    private void showFilterPopup() {
        //初始化popupView
        View contentView = LayoutInflater.from(activity).inflate(R.layout.popview_information_filter, null);
        //初始化popupView视图
        TextView dynamicText = (TextView) ButterKnife.findById(contentView, R.id.dynamic);
        // This popup has four options. The one whose index matches filterType is drawn red below,
        // so the user sees the current choice.
        TextView briefingText = (TextView) ButterKnife.findById(contentView, R.id.briefing);
        TextView ruleText = (TextView) ButterKnife.findById(contentView, R.id.rule);
        TextView baseText = (TextView) ButterKnife.findById(contentView, R.id.base);
        //处理筛选条件点击后
        bindFilterClicks(contentView);
        //初始化筛选框颜色
        switch (filterType) {
            case 0:
                dynamicText.setTextColor(getResources().getColor(R.color.red));
                break;
            case 1:
                briefingText.setTextColor(getResources().getColor(R.color.red));
                break;
            case 2:
                ruleText.setTextColor(getResources().getColor(R.color.red));
                break;
            case 3:
                baseText.setTextColor(getResources().getColor(R.color.red));
                break;
        }

        // A new popup is built on every tap: 90 dp wide, as tall as its content, and with the
        // background dimmed to 0.7 alpha.
        popupWindow = new CustomPopupWindow.PopupBuilder(activity)
                .setView(contentView)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .size(DensityUtils.dp2px(activity, 90.0f), ViewGroup.LayoutParams.WRAP_CONTENT)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f)
                .create();
        // Drops down from the filter button, 5 pixels lower than the button's bottom edge.
        popupWindow.showAsDropDown(filterBtn, 0, 5);
    }


    /**
     * Method Info: 绑定筛选按钮点击后
     */
    private void bindFilterClicks(View contentView) {
        // The same option views are looked up again here, so this method only needs the inflated
        // popup view.
        TextView dynamicText = (TextView) ButterKnife.findById(contentView, R.id.dynamic);
        TextView briefingText = (TextView) ButterKnife.findById(contentView, R.id.briefing);
        TextView ruleText = (TextView) ButterKnife.findById(contentView, R.id.rule);
        TextView baseText = (TextView) ButterKnife.findById(contentView, R.id.base);

        View.OnClickListener optionClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guarded because popupWindow is assigned only once showFilterPopup has run.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                switch (v.getId()) {
                    case R.id.dynamic:
                        // Each option sets filterType and currentType to the same index, updates
                        // the header label and swaps the adapter. No request is sent here and
                        // pageIndex is not reset, so the new list shows whatever rows its adapter
                        // already holds until the next load.
                        filterType = 0;
                        currentType=0;
                        filterText.setText("培训动态");
                        switchListType();
                        break;
                    case R.id.briefing:
                        filterType = 1;
                        currentType=1;
                        filterText.setText("培训简报");
                        switchListType();
                        break;
                    case R.id.rule:
                        filterType = 2;
                        currentType=2;
                        filterText.setText("规章制度");
                        switchListType();
                        break;
                    case R.id.base:
                        filterType = 3;
                        currentType=3;
                        filterText.setText("培训基地");
                        switchListType();
                        break;
                }
            }
        };
        dynamicText.setOnClickListener(optionClickListener);
        briefingText.setOnClickListener(optionClickListener);
        ruleText.setOnClickListener(optionClickListener);
        baseText.setOnClickListener(optionClickListener);
    }


    /**
     * Method Info: 根据列表类型,切换适配器
     */
    private void switchListType() {
        // Type 3 uses the 培训基地 adapter and every other type uses the shared one. The same divider
        // goes in each time.
        if (currentType==3){
            setupRecyclerViewWithDecoration(baseAdapter, null, null, divider);
        }else {
            setupRecyclerViewWithDecoration(dynamicAdapter, null, null, divider);
        }

        // Registered again after each adapter swap. Types 0 to 2 read ids from dynamicAdapter and
        // type 3 from baseAdapter, as in the listener set in initAdapters.
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                switch (currentType){
                    case 0://培训动态
                        bundle.putInt("id", dynamicAdapter.getDataList().get(position).getId());
                        bundle.putInt("type", currentType);
                        IntentLauncher.launchWithExtras(activity, InformationDetailWebActivity.class, bundle);
                        break;
                    case 1:  //培训简报
                        bundle.putInt("id", dynamicAdapter.getDataList().get(position).getId());
                        bundle.putInt("type", currentType);
                        IntentLauncher.launchWithExtras(activity, InformationDetailWebActivity.class, bundle);
                        break;
                    case 2: //规章制度
                        bundle.putInt("id", dynamicAdapter.getDataList().get(position).getId());
                        bundle.putInt("type", currentType);
                        IntentLauncher.launchWithExtras(activity, InformationDetailWebActivity.class, bundle);
                        break;
                    case 3: //培训基地
                        bundle.putInt("id", baseAdapter.getDataList().get(position).getId());
                        bundle.putInt("type", currentType);
                        IntentLauncher.launchWithExtras(activity, InformationDetailWebActivity.class, bundle);
                        break;
                }
            }
        });

    }

    /**
     * Method Info: 重置公司列表
     */
    private void resetFilters() {
        // Clears the chosen organisation, its list, its label and its search text. Only
        // loadBaseList sends selectedCompanyId, so this changes results only for the 培训基地 list.
        selectedCompanyId = "";
        userGroupAdapter.clear();
        companyRightText.setText("");
        companySearchEdit.setText("");
    }


    /**
     * Sends the request for currentType using the current pageIndex and filters. The reply comes
     * back through messageHandler.
     */
    private void loadCurrentType() {
        switch (currentType) {
            case 0://培训动态
                loadDynamicList();
                break;
            case 1:  //培训简报
                loadBriefingList();
                break;
            case 2: //规章制度
                loadRuleList();
                break;
            case 3: //培训基地
                loadBaseList();
                break;
        }
    }

    /**
     * Method Info: 加载培训动态列表
     */
    private void loadDynamicList() {
        // Each loader hides the empty view before it sends a request. The page size "12" matches
        // the refreshComplete(12) and updateLoadMoreState calls in messageHandler.
        setEmptyState(false);
        ApiRequests.requestInfoDynamic(activity, messageHandler, "",startTime, endTime,
                String.valueOf(pageIndex), "12", keyword);
    }


    /**
     * Method Info: 加载培训简报列表
     */
    private void loadBriefingList() {
        setEmptyState(false);
        ApiRequests.requestInfoBriefing(activity, messageHandler,"", startTime, endTime,
                String.valueOf(pageIndex), "12", keyword);
    }


    /**
     * Method Info: 加载规章制度列表
     */
    private void loadRuleList() {
        setEmptyState(false);
        ApiRequests.requestInfoRule(activity, messageHandler, "",startTime, endTime,
                String.valueOf(pageIndex), "12", keyword);
    }

    /**
     * Method Info: 加载培训基地列表
     */
    private void loadBaseList() {
        setEmptyState(false);
        // The only loader that passes the chosen organisation id. The other three always send ""
        // in that position.
        ApiRequests.requestInfoBase(activity, messageHandler, selectedCompanyId,startTime, endTime,
                String.valueOf(pageIndex), "12", keyword);
    }


    /**
     * Method Info: 搜索公司
     */
    private void searchCompany(String keyword) {
        // The keyword parameter hides the keyword field, so a company search leaves the list
        // keyword alone. One page of 50 is requested, and it matches the over-50 hint in
        // messageHandler.
        ApiRequests.searchUserGroups2(activity, messageHandler, "0", "50", keyword);
    }

    /** 显示年月日选择控件 */
    private void showStartDatePicker() {
        // The selectable range runs from 100 years before today to 5 years after, on today's month
        // and day.
        DatePicker picker = new DatePicker(activity);
        picker.setGravity(Gravity.CENTER);  //居中显示
        int[] currentDate = DateUtils2.currentDateTimeParts();
        //设置范围
        picker.setRangeStart(currentDate[0] - 100, currentDate[1], currentDate[2]);
        picker.setRangeEnd(currentDate[0] + 5, currentDate[1], currentDate[2]);
        //设置默认选中
        if (!CommonUtils.isBlank(startTimeText.getText().toString())) {
            // The label holds "year-month-day", written by onDatePicked below, so splitting on "-"
            // gets back the parts that were picked. Only setSelectedItem is inside the try, so a
            // null parse result fails on getYear there and falls back to today.
            LocalDateBean date = DateUtils2.parseYearMonthDay(startTimeText.getText().toString(), "-");
            try {
                picker.setSelectedItem(date.getYear(), date.getMonth(), date.getDay());
            } catch (Exception e) {
                picker.setSelectedItem(currentDate[0], currentDate[1], currentDate[2]);
            }
        } else {
            picker.setSelectedItem(currentDate[0], currentDate[1], currentDate[2]);
        }
        picker.setTitleText("请选择开始日期");
        picker.setSubmitImage(R.mipmap.picker_dialog_submit);
        picker.setCancelImage(R.mipmap.picker_dialog_cancel);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        // The bound is sent as epoch milliseconds in a string: year, month and day
                        // plus 00:00:00, parsed as yyyy-MM-dd HH:mm:ss. If parsing throws, the
                        // exception is swallowed and startTime keeps its old value, while the
                        // label and delete icon still update and the list reloads.
                        try {
                            startTime = String.valueOf(DateUtils2.parseToMillis(year + "-" + month + "-" + day + " 00:00:00",
                                    "yyyy-MM-dd HH:mm:ss"));
                        } catch (Exception e) {
                        }
                        startTimeDeleteIcon.setVisibility(View.VISIBLE);
                        // Stored in dash form so the next showStartDatePicker can preselect this
                        // date.
                        startTimeText.setText(year + "-" + month + "-" + day);
                        refreshData();
                    }
                }
        );
        picker.show();
    }

    /** 显示年月日选择控件 */
    private void showEndDatePicker() {
        // Same range, preselection and fallback rules as the start date picker.
        DatePicker picker = new DatePicker(activity);
        picker.setGravity(Gravity.CENTER);  //居中显示
        int[] currentDate = DateUtils2.currentDateTimeParts();
        //设置范围
        picker.setRangeStart(currentDate[0] - 100, currentDate[1], currentDate[2]);
        picker.setRangeEnd(currentDate[0] + 5, currentDate[1], currentDate[2]);
        //设置默认选中
        if (!CommonUtils.isBlank(endTimeText.getText().toString())) {
            LocalDateBean date = DateUtils2.parseYearMonthDay(endTimeText.getText().toString(), "-");
            try {
                picker.setSelectedItem(date.getYear(), date.getMonth(), date.getDay());
            } catch (Exception e) {
                picker.setSelectedItem(currentDate[0], currentDate[1], currentDate[2]);
            }
        } else {
            picker.setSelectedItem(currentDate[0], currentDate[1], currentDate[2]);
        }
        picker.setTitleText("请选择结束日期");
        picker.setSubmitImage(R.mipmap.picker_dialog_submit);
        picker.setCancelImage(R.mipmap.picker_dialog_cancel);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        try {
                            // The end bound uses 23:59:59, so the whole chosen day falls inside
                            // the range. If parsing fails, endTime keeps its previous value.
                            endTime = String.valueOf(DateUtils2.parseToMillis(year + "-" + month + "-" + day + " 23:59:59",
                                    "yyyy-MM-dd HH:mm:ss"));
                        } catch (Exception e) {
                        }
                        endTimeDeleteIcon.setVisibility(View.VISIBLE);
                        endTimeText.setText(year + "-" + month + "-" + day);
                        refreshData();
                    }
                }
        );
        picker.show();
    }


}
