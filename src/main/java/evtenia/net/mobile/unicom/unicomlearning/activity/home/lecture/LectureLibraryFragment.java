/*
 * Shows a paged list of teachers with a keyword search header and a right-hand drawer for picking
 * a single region filter. onLoadData builds the filter items and calls requestData, which passes
 * the current filter value, pageIndex, a page size of 12 and keyword to ApiRequests.getTeachers;
 * the result comes back as a Message on the handler, which fills or extends the adapter and
 * updates pageIndex and hasMore. Pull-to-refresh resets pageIndex to 0, and load-more requests the
 * next page only while hasMore is true. The search header and the drawer buttons change keyword or
 * selectedFilterValue and then call refreshData.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.lecture;

import android.content.Context;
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
import evtenia.net.mobile.unicom.unicomlearning.activity.home.lecture.adapter.LectureAdapter;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.exam.adapter.CommonFilterAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListFragment;
import evtenia.net.mobile.unicom.unicomlearning.model.exam.FilterLocalType;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.TeacherCenterBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.MyLRecyclerView;

/**
 * 讲师库
 */

public class LectureLibraryFragment extends BaseRecyclerListFragment {

    private DrawerLayout drawerLayout;
    private EditText searchEdit;
    private LRecyclerViewAdapter wrapAdapter;
    private LectureAdapter adapter;

    /**
     * Zero-based page number sent with each request; for example, a non-last response to page 0
     * moves it to 1, so the next load-more asks for page 1.
     */
    private int pageIndex = 0;
    /**
     * Mirrors the negation of isLast from the latest page response, and load-more checks it before
     * sending another request.
     */
    private boolean hasMore = true;

    /**
     * Lives in the host activity's drawer layout, not in this fragment's view, so it is looked up
     * through hostActivity.
     */
    private MyLRecyclerView regionRecyclerView;//抽屉右侧列表
    private CommonFilterAdapter filterAdapter;
    private List<FilterLocalType> filterTypes = new ArrayList();// 过滤类别
    private TextView regionRightText; // 布局右侧显示
    private String keyword = "";  //搜索关键字
    private String selectedFilterValue = "";// 抽屉中选择的类别值

    /**
     * Paired by index with filterValues, so both arrays must keep the same length and order; the
     * first entry carries the same empty value that unchecking or resetting assigns.
     */
    private static final String[] filterTitles = {"全部", "总部", "本省", "其他地区"};
    private static final String[] filterValues = {"", "PARENT", "PROVINCE", "ORTHER"};

    /**
     * Receives getTeachers results: what 0 carries a message to show on failure, and what 103
     * carries a TeacherCenterBean page; any other what is ignored.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // 12 matches the page size that requestData sends.
                    mLRecyclerView.refreshComplete(12);
                    showMessage(msg.obj);
                    setNoDataVisible(true);
                    loaded = false;
                    break;

                case 103:
                    mLRecyclerView.refreshComplete(12);
                    TeacherCenterBean teacherCenterBean = (TeacherCenterBean) msg.obj;
                    List<TeacherCenterBean.ContentBean> list = teacherCenterBean.getContent();
                    // Both hasMore and pageIndex come from isLast, so the last page leaves
                    // pageIndex unchanged and load-more then shows no-more.
                    hasMore = !teacherCenterBean.isLast();
                    if (!teacherCenterBean.isLast()) {
                        pageIndex++;
                    }
                    // An empty first page clears the whole list; an empty later page keeps it.
                    if (list.size() > 0) {
                        // A first page replaces whatever is shown, for example after a new search
                        // or filter, and updateLoadMore gets the page's item count against the
                        // page size of 12.
                        if (teacherCenterBean.isFirst()) {
                            adapter.setDataList(list);
                            updateLoadMore(list.size(), 12);
                        } else {
                            // Later pages are appended to the rows already shown.
                            adapter.addAll(list);
                        }
                    } else if (teacherCenterBean.isFirst()) {
                        adapter.clear();
                        setNoDataVisible(true);
                    }

                    break;
            }
        }
    };


    @Override
    public void init(View contentView) {
        super.init(contentView);
        setToolbarStyle(-2);
        drawerLayout = (DrawerLayout) getActivity().findViewById(R.id.drawer_layout);

        // Builds the teacher list adapter, the search header, the refresh and load-more listeners
        // and the drawer filter views.
        adapter = new LectureAdapter(hostActivity);
        // 添加分割线
        DividerDecoration divider = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.dimen_1dp)
                .setColorResource(R.color.main_bg_color)
                .build();

        setupRecyclerView(adapter, null, null, divider);
        addTopView(createSearchHeader());

        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtils.log("onRefresh");
                // Restarting at page 0 makes refresh reload from the top; the handler replaces the
                // list only when the response marks itself as the first page.
                pageIndex = 0;
                requestData();
            }
        });

        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                LogUtils.log("onLoadMore");
                // Without this guard a scroll to the end after the last page would request the
                // same pageIndex again, since the handler does not advance it on the last page.
                if (hasMore) {
                    requestData();
                } else {
                    mLRecyclerView.setNoMore(true);
                }

            }
        });

        bindViews();
    }

    private View createSearchHeader() {
        // The content view is passed only for layout parameters; attachToRoot is false because
        // addTopView places the header.
        View titleView = LayoutInflater.from(hostActivity).inflate(R.layout.header_tarindetail, (ViewGroup) hostActivity.findViewById(android.R.id.content), false);
        LinearLayout screenLayout = (LinearLayout) titleView.findViewById(R.id.screen_layout);
        screenLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The screen area toggles the right-hand filter drawer open or closed.
                if (drawerLayout.isDrawerOpen(Gravity.RIGHT))
                    drawerLayout.closeDrawer(Gravity.RIGHT);
                else
                    drawerLayout.openDrawer(Gravity.RIGHT);
            }
        });

        searchEdit = ((EditText) titleView.findViewById(R.id.course_market_search_edit));
        ImageView btnSearch = ((ImageView) titleView.findViewById(R.id.course_market_search_btn));
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button keeps the text as typed, while the keyboard action below trims it.
                keyword = searchEdit.getText().toString();
                refreshData();
            }
        });
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Hides the soft keyboard before searching, and returning true consumes the editor
                // action.
                InputMethodManager imm = (InputMethodManager) hostActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                keyword = searchEdit.getText().toString().trim();
                refreshData();
                return true;
            }
        });
        return titleView;
    }

    /**
     * Finds the drawer views on the host activity, so the activity layout must hold these ids
     * before init runs.
     */
    private void bindViews() {
        drawerLayout = (DrawerLayout) ButterKnife.findById(hostActivity, R.id.drawer_layout);
        regionRecyclerView = (MyLRecyclerView) ButterKnife.findById(hostActivity, R.id.region_recycler_view);
        regionRightText = (TextView) ButterKnife.findById(hostActivity, R.id.region_right_text);
        // One listener serves both drawer buttons by view id: reset only clears the selection,
        // while confirm closes the drawer and reloads with the current selection.
        View.OnClickListener confirmFilterListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.region_reset_btn:
                        resetFilter();
                        break;
                    case R.id.region_confirm_btn:
                        drawerLayout.closeDrawer(Gravity.RIGHT);
                        refreshData();
                        break;
                }
            }
        };
        ButterKnife.findById(hostActivity, R.id.region_reset_btn).setOnClickListener(confirmFilterListener);
        ButterKnife.findById(hostActivity, R.id.region_confirm_btn).setOnClickListener(confirmFilterListener);
        initFilterList();
    }

    private void initFilterList() {
        // Three-column grid of fixed local filter items, so pull-to-refresh and load-more are
        // turned off.
        regionRecyclerView.setLayoutManager(new GridLayoutManager(hostActivity, 3));
        regionRecyclerView.setPullRefreshEnabled(false);
        filterAdapter = new CommonFilterAdapter(hostActivity);
        wrapAdapter = new LRecyclerViewAdapter(filterAdapter);
        regionRecyclerView.setAdapter(wrapAdapter);
        regionRecyclerView.setLoadMoreEnabled(false);
        wrapAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // Single-select toggle: the clicked item flips and every other item is unchecked;
                // for example, with item 1 checked, clicking item 2 checks it and sets
                // selectedFilterValue to PROVINCE, and clicking item 2 again sets it back to
                // empty. The choice is only applied when confirm is pressed.
                for (int j = 0; j < filterTypes.size(); j++) {
                    if (j == i) {
                        if (filterTypes.get(i).isChecked()) {
                            filterTypes.get(i).setChecked(false);
                            regionRightText.setText("");
                            selectedFilterValue = "";
                        } else {
                            filterTypes.get(i).setChecked(true);
                            regionRightText.setText(CommonUtils.nullToEmpty(filterTypes.get(i).getFilterTitle()));
                            selectedFilterValue = filterTypes.get(i).getFilterValue();
                        }
                    } else {
                        filterTypes.get(j).setChecked(false);
                    }
                }
                // Notifies the wrapping adapter so every item redraws its checked state.
                wrapAdapter.notifyDataSetChanged();
            }
        });
    }

    private void loadFilterData() {
        // Clearing first keeps repeated onLoadData calls from adding the four items again.
        filterTypes.clear();
        for (int i = 0; i < filterTitles.length; i++) {
            FilterLocalType filterLocalType = new FilterLocalType();
            filterLocalType.setFilterTitle(filterTitles[i]);
            filterLocalType.setFilterValue(filterValues[i]);
            filterTypes.add(filterLocalType);
        }
        filterAdapter.setDataList(filterTypes);
    }

    /**
     * Unchecks every item and empties the selection without sending a request; the list reloads
     * only on confirm.
     */
    private void resetFilter() {
        for (FilterLocalType filterType : filterTypes) {
            filterType.setChecked(false);
        }
        regionRightText.setText("");
        selectedFilterValue = "";
        filterAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadData() {
        // Builds the filter items, then fetches the page at the current pageIndex with the current
        // keyword and filter.
        super.onLoadData();
        loadFilterData();
        requestData();
    }

    private void requestData() {
        // Hides the no-data view before each request; the handler shows it again on failure or on
        // an empty first page.
        setNoDataVisible(false);
        ApiRequests.getTeachers(hostActivity, handler, selectedFilterValue, String.valueOf(pageIndex), "12", keyword);
    }
}
