/*
 * Shows a paged, searchable list of one subject's materials, with a right-side drawer for picking
 * a single group filter. onLoadData sends two ApiRequests calls that answer through the handler:
 * message 176 carries a material page and 188 carries the group list that fills the drawer grid.
 * Every material request reads the shared fields subjectId, filterValue, pageIndex and keyword.
 * Pull-to-refresh resets pageIndex to 0, while load-more reuses the index the previous page
 * advanced. Tapping a material opens it by id and name, but only if the host activity's
 * canLearnNow check passes.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.subject.fragment;

import android.app.Activity;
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

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.subject.MySubjectDetailActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.subject.adapter.MySubjectDataAdapter;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.exam.adapter.CommonFilterAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerLazyFragment;
import evtenia.net.mobile.unicom.unicomlearning.model.exam.FilterLocalType;
import evtenia.net.mobile.unicom.unicomlearning.model.subject.USubjectGroupBean;
import evtenia.net.mobile.unicom.unicomlearning.model.subject.USubjectMaterialBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.MyLRecyclerView;

public class MySubjectDataFramgment extends BaseRecyclerLazyFragment {
    private EditText searchEdit;
    private DrawerLayout drawerLayout;
    private MyLRecyclerView groupRecyclerView;
    private TextView groupRightText;
    private MySubjectDataAdapter dataAdapter;
    private CommonFilterAdapter filterAdapter;
    private LRecyclerViewAdapter filterHeaderAdapter;
    private int subjectId;
    private MySubjectDetailActivity detailActivity;
    /**
     * Zero-based page number sent with each material request. It only moves forward when a
     * returned page is not the last, so hasMore is what stops load-more from asking for the final
     * page again.
     */
    private int pageIndex = 0;
    private boolean hasMore = true;
    private String keyword = "";
    /**
     * Entries shown in the drawer grid. After loadFilterGroups, index 0 is the added 全部 entry and
     * the group entries follow in server order. The grid click listener uses the clicked position
     * directly as an index into this list.
     */
    private List<FilterLocalType> filterTypes = new ArrayList<>();
    /**
     * Group value sent as the filter in material requests. "0" is the value of the 全部 entry, and
     * it is also set again whenever the selection is cleared or reset.
     */
    private String filterValue = "0";

    /**
     * Receives the results of the ApiRequests calls below. message.what decides how message.obj is
     * cast and used.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            switch (message.what) {
                // Failure path: stops the refresh indicator, logs the object, shows the empty
                // state with a reason and resets the base class's destroyed flag.
                case 0: {
                    // 12 matches the page size that requestMaterials sends.
                    mLRecyclerView.refreshComplete(12);
                    logObject(message.obj);
                    setEmptyStateWithReason(true, true);
                    destroyed = false;
                    break;
                }
                case 176: {
                    mLRecyclerView.refreshComplete(12);
                    USubjectMaterialBean result = (USubjectMaterialBean) message.obj;
                    List<USubjectMaterialBean.ContentBean> items = result.getContent();
                    // Example: a first page with isFirst true, isLast false and 12 items replaces
                    // the list, moves pageIndex from 0 to 1 and leaves hasMore true, so the next
                    // load-more asks for page 1 and appends its items.
                    hasMore = !result.isLast();
                    if (!result.isLast()) {
                        pageIndex++;
                    }
                    if (items.size() > 0) {
                        if (result.isFirst()) {
                            dataAdapter.setDataList(items);
                            updateLoadMoreState(items.size(), 12);
                        } else {
                            dataAdapter.addAll(items);
                        }
                    } else if (result.isFirst()) {
                        // A first page without items lands here, and the empty state is shown.
                        dataAdapter.clear();
                        setEmptyStateWithReason(true, false);
                    }
                    break;
                }
                case 930: {
                    logObject(message.obj);
                    break;
                }
                // Group list for the drawer. Each call rebuilds the filter entries from scratch.
                case 188: {
                    //筛选分组
                    List<USubjectGroupBean> result = (List<USubjectGroupBean>) message.obj;
                    loadFilterGroups(result);
                    break;
                }
            }
        }
    };

    @Override
    public void init(final View view) {
        // subjectId must be read before any request is sent, because requestMaterials and
        // requestSubjectInfo both read it. initViews creates filterAdapter, which a message-188
        // result needs.
        super.init(view);
        applyLayoutState(-2);
        Bundle arguments = getArguments();
        if (null != arguments) {
            subjectId = arguments.getInt("subjectId", 0);
        }
        initRecyclerView();
        initViews();
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtils.debug("onRefresh");
                // Going back to page 0 makes the reply a first page, so the handler replaces the
                // list instead of appending to it.
                pageIndex = 0;
                loadData();
            }
        });
        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                LogUtils.debug("onLoadMore");
                if (hasMore) {
                    loadData();
                } else {
                    // Once the last page has arrived, no request is sent and the list only shows
                    // its no-more state.
                    mLRecyclerView.setNoMore(true);
                }
            }
        });
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Opening an item stops here when the host's canLearnNow returns false.
                // detailActivity is set in onAttach only when the host is MySubjectDetailActivity.
                if (!detailActivity.canLearnNow()) return;
                // position indexes the adapter's own data list, and the material id is passed on
                // as a string along with its name.
                IntentLauncher.openNavlessPage(activity, String.valueOf(dataAdapter.getDataList().get(position).getId()), dataAdapter.getDataList()
                        .get(position).getName());
            }
        });
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof MySubjectDetailActivity) detailActivity = (MySubjectDetailActivity) activity;
    }

    private void initRecyclerView() {
        dataAdapter = new MySubjectDataAdapter(activity);
        mLRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        setupRecyclerView(dataAdapter, null, null, new LinearLayoutManager(activity), null);
        addTopView(createHeaderView());
    }

    private View createHeaderView() {
        // Inflated against the content view for layout parameters but not attached, because
        // addTopView places it above the list.
        View header = LayoutInflater.from(activity).inflate(R.layout.header_tarindetail, (ViewGroup) activity.findViewById
            (android.R.id.content), false);
        ((LinearLayout) header.findViewById(R.id.screen_layout)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the screen area toggles the right-hand filter drawer.
                if (drawerLayout.isDrawerOpen(Gravity.RIGHT))
                    drawerLayout.closeDrawer(Gravity.RIGHT);
                else
                    drawerLayout.openDrawer(Gravity.RIGHT);
            }
        });

        searchEdit = (EditText) header.findViewById(R.id.course_market_search_edit);
        searchEdit.setHint(getResources().getString(R.string.info_search_input_hint));
        // The keyboard action and the search button share the same steps: hide the keyboard, store
        // the trimmed text in keyword, then reload through refreshData.
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textview, int keycode, KeyEvent event) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                keyword = searchEdit.getText().toString().trim();
                refreshData();
                return true;
            }
        });
        ((ImageView) header.findViewById(R.id.course_market_search_btn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                keyword = searchEdit.getText().toString().trim();
                refreshData();
            }
        });
        return header;
    }

    private void initViews() {
        // These views are looked up in the host activity, not in the fragment's view, so the
        // drawer and its buttons belong to the activity's layout.
        drawerLayout = ButterKnife.findById(activity, R.id.course_center_child_layout);
        groupRecyclerView = ButterKnife.findById(activity, R.id.data_group_recycler_view);
        groupRightText = ButterKnife.findById(activity, R.id.data_group_right_text);
        View.OnClickListener btnListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.data_reset_btn://重置
                        resetFilter();
                        break;
                    case R.id.data_confirm_btn://确认
                        // Picking a group alone does not reload anything. Only confirming closes
                        // the drawer and reloads with the current filterValue.
                        drawerLayout.closeDrawer(Gravity.RIGHT);
                        refreshData();
                        break;
                }
            }
        };
        ButterKnife.findById(activity, R.id.data_reset_btn).setOnClickListener(btnListener);
        ButterKnife.findById(activity, R.id.data_confirm_btn).setOnClickListener(btnListener);
        initFilterView();
    }

    private void initFilterView() {
        groupRecyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        groupRecyclerView.setPullRefreshEnabled(false);
        filterAdapter = new CommonFilterAdapter(activity);
        filterHeaderAdapter = new LRecyclerViewAdapter(filterAdapter);
        groupRecyclerView.setAdapter(filterHeaderAdapter);
        groupRecyclerView.setLoadMoreEnabled(false);
        filterHeaderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Single choice: the tapped entry toggles and every other entry is unchecked.
                // Example: tapping position 2 while it is checked unchecks it, clears the label
                // and sets filterValue to "0", so no entry is left checked.
                for (int i = 0; i < filterTypes.size(); i++) {
                    if (i == position) {
                        if (filterTypes.get(position).isChecked()) {
                            filterTypes.get(position).setChecked(false);
                            groupRightText.setText("");
                            filterValue = "0";
                        } else {
                            filterTypes.get(position).setChecked(true);
                            groupRightText.setText(CommonUtils.nullToEmpty(filterTypes.get(position).getFilterTitle()));
                            filterValue = filterTypes.get(position).getFilterValue();
                        }
                    } else {
                        filterTypes.get(i).setChecked(false);
                    }
                }
                filterHeaderAdapter.notifyDataSetChanged();
            }
        });
    }

    private void loadFilterGroups(List<USubjectGroupBean> result) {
        // Clearing first keeps a repeated group result from adding duplicate entries.
        filterTypes.clear();
        //加入全部
        FilterLocalType filterLocalType = new FilterLocalType();
        filterLocalType.setFilterTitle("全部");
        filterLocalType.setFilterValue("0");
        // The 全部 entry starts checked, and its value "0" matches the default filterValue.
        filterLocalType.setChecked(true);
        filterTypes.add(filterLocalType);

        for (USubjectGroupBean group : result) {
            FilterLocalType item = new FilterLocalType();
            item.setFilterTitle(group.getName());
            // The group's id, as a string, becomes the filter value sent in material requests.
            item.setFilterValue(String.valueOf(group.getId()));
            filterTypes.add(item);
        }
        filterAdapter.setDataList(filterTypes);
    }

    private void resetFilter() {
        // Every entry, 全部 included, ends up unchecked. filterValue goes back to "0", but the list
        // does not reload until the confirm button is pressed.
        for (FilterLocalType type : filterTypes) {
            type.setChecked(false);
        }
        groupRightText.setText("");
        filterValue = "0";
        filterAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadData() {
        super.onLoadData();
        // Both requests answer the handler on their own, so the code does not rely on which reply
        // arrives first.
        loadData();
        requestSubjectInfo();
    }

    private void requestMaterials() {
        // The page size "12" must stay in step with refreshComplete(12) and
        // updateLoadMoreState(..., 12) in the handler.
        ApiRequests.loadSubjectMaterials(activity, handler, filterValue, String.valueOf(subjectId), String.valueOf
            (pageIndex), "12", keyword);
    }

    private void requestSubjectInfo() {
        ApiRequests.loadSubjectGroups(activity, handler, String.valueOf(subjectId), "SUBJECT");
    }

    private void loadData() {
        // The empty state is hidden before each request, so an earlier empty or failure state does
        // not stay visible behind a new load.
        setEmptyState(false);
        requestMaterials();
    }

}
