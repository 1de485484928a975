/*
 * Shows a paged, searchable list of training materials for one train class, with a right-side
 * drawer that filters the list by learning group. onLoadData asks for the first materials page and
 * for the group list, and both replies come back through the shared handler, which fills the list
 * adapter or rebuilds the filter grid. The search text, the chosen filter value and pageIndex are
 * fields that loadPage reads on every request, so search, filter and paging all go through one
 * request path. Tapping an item opens a web page only when the fragment arguments allowed
 * learning.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.exam.adapter.CommonFilterAdapter;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.adapter.TrainDataAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListFragment;
import evtenia.net.mobile.unicom.unicomlearning.model.exam.FilterLocalType;
import evtenia.net.mobile.unicom.unicomlearning.model.subject.LearnSubjectGroupBean;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.TrainMaterialsBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.WebContentHelper;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.MyLRecyclerView;

public class TrainAssistantDateFragment extends BaseRecyclerListFragment {

    private TrainDataAdapter adapter;
    /**
     * Zero-based page number sent with the next request; the handler advances it after each page
     * that is not marked last.
     */
    private int pageIndex = 0;
    /**
     * Set from the last page reply; load-more only requests again while this is true.
     */
    private boolean hasMoreData;
    private long trainClassId;
    /**
     * Trimmed text from the search box, sent with every page request.
     */
    private String searchKeyword = "";
    private View headerPlaceholder;
    private EditText searchEdit;
    private MyLRecyclerView dataRecyclerView;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    private TextView rightText;
    private DrawerLayout drawerLayout;
    private CommonFilterAdapter filterAdapter;
    /**
     * Shared with filterAdapter and changed in place, so the grid must be notified after every
     * change.
     */
    private List<FilterLocalType> filterTypes = new ArrayList<>();  // 数据分类
    /**
     * Group id string of the checked filter, or "" when none or the "全部" entry is chosen; sent
     * with every page request.
     */
    private String selectedFilterValue = "";
    private boolean canClick;
    private String canLearnReason = "";

    /**
     * Receives replies from the ApiRequests calls that were given this handler, and msg.what tells
     * the reply kinds apart.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 39:
                    // Ends the refresh or load-more indicator; 12 is the same page size that
                    // loadPage requests.
                    mLRecyclerView.refreshComplete(12);
                    TrainMaterialsBean trainMaterialsBean = (TrainMaterialsBean) msg.obj;
                    List<TrainMaterialsBean.ContentBean> dataList = trainMaterialsBean.getContent();
                    // Example: page 0 arrives with isLast false, so hasMoreData becomes true and
                    // pageIndex goes to 1, and the next load-more requests page "1".
                    hasMoreData = !trainMaterialsBean.isLast();
                    if (!trainMaterialsBean.isLast()) {
                        pageIndex++;
                    }
                    // An empty first page clears the list and shows the no-data view.
                    if (dataList.size() > 0) {
                        if (trainMaterialsBean.isFirst()) {
                            adapter.setDataList(dataList);
                            // Only a first page replaces the list and resets the load-more state;
                            // later pages are appended.
                            updateLoadMore(dataList.size(), 12);
                        } else {
                            adapter.addAll(dataList);
                        }
                    } else if (trainMaterialsBean.isFirst()) {
                        adapter.clear();
                        setNoDataVisible(true, false);
                    }
                    break;

                case 179:
                    // Unchecked cast that relies on loadLearnGroups posting a list of
                    // LearnSubjectGroupBean with this code.
                    List<LearnSubjectGroupBean> itemlist = (List<LearnSubjectGroupBean>) msg.obj;
                    setFilterTypes(itemlist);
                    break;

                case 920:
                    // Shows the no-data view, stops the indicator and displays whatever message
                    // object came with the reply.
                    setNoDataVisible(true, true);
                    mLRecyclerView.refreshComplete(12);
                    showMessage(msg.obj);
                    break;
            }
        }
    };


    /**
     * Reads the arguments before building views; without a bundle trainClassId stays 0 and
     * canClick stays false, and a missing reason key leaves canLearnReason null.
     */
    @Override
    public void init(View mainView) {
        super.init(mainView);
        setToolbarStyle(-2);
        Bundle bundle = getArguments();
        if (bundle != null) {
            trainClassId = bundle.getLong("trainclassId", 0);
            canClick = bundle.getBoolean("trainIsCanClick", false);
            canLearnReason = bundle.getString("trainCanLearnReason");
        }
        // Runs first because initListeners attaches to mLRecyclerView and mLRecyclerViewAdapter,
        // which setupRecyclerView configures.
        initRecyclerView();
        initListeners();
        initViews();
    }

    private void initRecyclerView() {
        adapter = new TrainDataAdapter(hostActivity);
        DividerDecoration divider = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.dimen_1dp)
                .setColorResource(R.color.main_bg_color)
                .build();

        // The top header goes in through setupRecyclerView, and the search header is added above
        // the list afterwards.
        setupRecyclerView(adapter, createTopHeader(), null,
                new LinearLayoutManager(getActivity()), null);
        mLRecyclerView.addItemDecoration(divider);
        addTopView(createSearchHeader());
    }

    private void initListeners() {
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {       // 刷新
                // Pull-to-refresh restarts at page 0 so the reloaded first page replaces the list
                // instead of being appended.
                pageIndex = 0;
                reloadFirstPage();
            }
        });
        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {   //加载更多
                if (hasMoreData) {
                    loadPage();
                } else {
                    // Marks the list as having no more pages instead of sending a request that
                    // would return nothing new.
                    mLRecyclerView.setNoMore(true);
                }
            }
        });
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Stops here when the helper returns false for canClick, using canLearnReason as
                // its message.
                if (!WebContentHelper.showToastIfFalse(canClick, canLearnReason)) {
                    return;
                }
                // position indexes the adapter's data list directly to get the item id and name.
                IntentLauncher.openWebPageByKey(hostActivity, adapter.getDataList().get(position).getId(), adapter.getDataList().get(position).getName());
            }
        });
    }

    private View createSearchHeader() {
        // The content view is passed only for layout parameters; false keeps the header unattached
        // so the list can host it.
        View searchLayout = LayoutInflater.from(hostActivity).inflate(R.layout.header_tarindetail,
                (ViewGroup) hostActivity.findViewById(android.R.id.content), false);

        LinearLayout screenLayout = (LinearLayout) searchLayout.findViewById(R.id.screen_layout);

        screenLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One button both opens and closes the filter drawer, depending on its current
                // state.
                if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                    drawerLayout.closeDrawer(Gravity.RIGHT);
                } else {
                    drawerLayout.openDrawer(Gravity.RIGHT);
                }
            }
        });

        searchEdit = (EditText) searchLayout.findViewById(R.id.course_market_search_edit);
        searchEdit.setHint(this.getResources().getString(R.string.info_search_input_hint));
        // Every editor action, not only a search key, hides the keyboard and reloads with the new
        // keyword.
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard is hidden before reloading so the refreshed list is not covered.
                InputMethodManager inputMethodManager = (InputMethodManager) hostActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                searchKeyword = searchEdit.getText().toString().trim();
                refreshData();
                return true;
            }
        });

        ImageView searchView = (ImageView) searchLayout.findViewById(R.id.course_market_search_btn);
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager inputMethodManager = (InputMethodManager) hostActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                searchKeyword = searchEdit.getText().toString().trim();
                refreshData();
            }
        });
        return searchLayout;
    }

    private View createTopHeader() {
        // Inflated the same way as the search header; the placeholder view is kept in a field.
        View topLayout = LayoutInflater.from(hostActivity).inflate(R.layout.top_coursedetail,
                (ViewGroup) hostActivity.findViewById(android.R.id.content), false);
        headerPlaceholder = topLayout.findViewById(R.id.header_placeholder);
        return topLayout;
    }

    private void initViews() {
        // Looked up in the host activity's layout, so the activity must contain the drawer and
        // filter views.
        drawerLayout = (DrawerLayout) ButterKnife.findById(hostActivity, R.id.drawer_layout);
        dataRecyclerView = (MyLRecyclerView) ButterKnife.findById(hostActivity, R.id.data_group_recycler_view);
        rightText = (TextView) ButterKnife.findById(hostActivity, R.id.data_group_right_text);
        View.OnClickListener dataClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.data_reset_btn:
                        resetFilters();
                        break;
                    case R.id.data_confirm_btn:
                        // Confirm closes the drawer and reloads with the current
                        // selectedFilterValue; reset alone does not reload.
                        drawerLayout.closeDrawer(Gravity.RIGHT);
                        refreshData();
                        break;
                }
            }
        };

        ButterKnife.findById(hostActivity, R.id.data_reset_btn).setOnClickListener(dataClickListener);
        ButterKnife.findById(hostActivity, R.id.data_confirm_btn).setOnClickListener(dataClickListener);

        initFilterMenu();
    }

    private void initFilterMenu() {
        // Three-column grid with pull-refresh and load-more turned off, since the whole group list
        // arrives in one reply.
        dataRecyclerView.setLayoutManager(new GridLayoutManager(hostActivity, 3));
        dataRecyclerView.setPullRefreshEnabled(false);
        filterAdapter = new CommonFilterAdapter(hostActivity);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(filterAdapter);
        dataRecyclerView.setAdapter(lRecyclerViewAdapter);
        dataRecyclerView.setLoadMoreEnabled(false);
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Keeps at most one entry checked: tapping an unchecked entry checks it and
                // unchecks the rest, and tapping the checked one clears it. Example: with "全部"
                // checked, tapping entry 2 checks it, unchecks "全部" and sets selectedFilterValue
                // to that entry's id.
                for (int i = 0; i < filterTypes.size(); i++) {
                    if (i == position) {
                        if (filterTypes.get(position).isChecked()) {
                            filterTypes.get(position).setChecked(false);
                            // Clearing a selection leaves the same empty value that "全部" would
                            // send.
                            rightText.setText("");
                            selectedFilterValue = "";
                        } else {
                            filterTypes.get(position).setChecked(true);
                            rightText.setText(CommonUtils.nullToEmpty(filterTypes.get(position).getFilterTitle()));
                            selectedFilterValue = filterTypes.get(position).getFilterValue();
                        }
                    } else {
                        filterTypes.get(i).setChecked(false);
                    }
                }
                lRecyclerViewAdapter.notifyDataSetChanged();
            }
        });
    }

    private void setFilterTypes(List<LearnSubjectGroupBean> groupList) {
        // Rebuilds the list from scratch, so a repeated reply does not duplicate entries.
        filterTypes.clear();
        FilterLocalType type = new FilterLocalType();
        // "全部" goes first, checked, with value "", which matches the initial empty
        // selectedFilterValue. Example: groups with ids 5 and 7 give values "", "5" and "7".
        type.setFilterTitle("全部");
        type.setFilterValue("");
        type.setChecked(true);
        filterTypes.add(type);
        for (LearnSubjectGroupBean bean : groupList) {
            type = new FilterLocalType();
            type.setFilterTitle(bean.getName());
            type.setFilterValue(String.valueOf(bean.getId()));
            filterTypes.add(type);
        }
        filterAdapter.setDataList(filterTypes);
    }

    private void resetFilters() {
        // Unchecks every entry, "全部" included, and clears the value; the list is only reloaded
        // when confirm is pressed.
        for (FilterLocalType tag : filterTypes) {
            tag.setChecked(false);
        }
        rightText.setText("");
        selectedFilterValue = "";
        filterAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadData() {
        super.onLoadData();
        // Sends the first-page request and the group request one after the other; each reply is
        // handled on its own whenever it arrives.
        reloadFirstPage();
        loadTrainInfo();
    }

    private void reloadFirstPage() {
        // Hides any earlier no-data view before the new request, so a stale empty state is not
        // shown over fresh results.
        setNoDataVisible(false);
        loadPage();
    }

    private void loadPage() {
        // Every argument is sent as a string, and the page size "12" must stay in step with the 12
        // used in the handler.
        ApiRequests.getTrainMaterials(hostActivity, handler, String.valueOf(trainClassId), selectedFilterValue, String.valueOf(pageIndex), "12", searchKeyword);
    }

    private void loadTrainInfo() {
        ApiRequests.loadLearnGroups(hostActivity, handler, String.valueOf(trainClassId));
    }
}
