/*
 * Shows a paged, searchable list of public resources with a right-hand drawer of three
 * single-select filters: file format, sort order and area. Picking an entry in a drawer list only
 * stores its value in a field; the values are sent when requestData runs, after a refresh, a
 * search or a load-more. requestData passes the current filters, page and keyword to ApiRequests,
 * which reports back through dataHandler; the handler advances the page counter and replaces or
 * extends the list. Choosing the area list's last entry opens WorkUnitPickerActivity, and
 * onActivityResult rebuilds the area list around the unit the user picked.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.resources;

import android.content.Context;
import android.content.Intent;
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
import evtenia.net.mobile.unicom.unicomlearning.activity.home.lecture.join.WorkUnitPickerActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.resources.adapter.ResourcePublicAdapter;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.exam.adapter.CommonFilterAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseSpaceLazyRecyclerFragment;
import evtenia.net.mobile.unicom.unicomlearning.model.exam.FilterLocalType;
import evtenia.net.mobile.unicom.unicomlearning.model.login.User;
import evtenia.net.mobile.unicom.unicomlearning.model.resources.LearnerDissertationBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.MyLRecyclerView;

/**
 * Lazy-loading list fragment: init builds the views, and onLoadData builds the filter lists and
 * sends the first request.
 */
public class ResourcesPublicFragment extends BaseSpaceLazyRecyclerFragment {

    /**
     * Display titles for the format filter, index-aligned with fileTypeValues; the first title
     * pairs with an empty value, which leaves the format unfiltered.
     */
    private static final String[] fileTypes = {"全部", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "txt", "pdf"};
    private static final String[] sortTitles = {"下载数量", "创建时间", "访问数量"};
    /**
     * Values sent for each format; entry i belongs to fileTypes[i], so both arrays must keep the
     * same length and order.
     */
    private static final String[] fileTypeValues = {"", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "txt", "pdf"};
    /**
     * Index-aligned with sortTitles; initFilterData reads both arrays with one index.
     */
    private static final String[] sortValues = {"DOWN", "TIME", "READ"};

    private User currentUser;
    private DrawerLayout drawerLayout;

    private EditText searchEdit;

    private ResourcePublicAdapter resourceAdapter;

    private MyLRecyclerView pagerFormatRecyclerView;
    private MyLRecyclerView sortTypeRecyclerView;
    private MyLRecyclerView publicAreaRecyclerView;

    private LRecyclerViewAdapter pagerFormatWrapper;
    private LRecyclerViewAdapter sortTypeWrapper;
    private LRecyclerViewAdapter publicAreaWrapper;

    private TextView pagerFormatRightText;
    private TextView sortTypeRightText;
    private TextView publicAreaRightText;

    private CommonFilterAdapter publicAreaAdapter;
    private CommonFilterAdapter pagerFormatAdapter;
    private CommonFilterAdapter sortTypeAdapter;

    /**
     * Zero-based page index sent with each request; it is reset to 0 on pull-to-refresh and
     * advanced only after a response that is not the last page.
     */
    private int page = 0;

    /**
     * Set from each response's isLast flag; onLoadMore checks it before sending another request.
     */
    private boolean hasMore = true;

    private List<FilterLocalType> publicAreaFilters = new ArrayList<>();
    private List<FilterLocalType> pagerFormatFilters = new ArrayList<>();
    private List<FilterLocalType> sortFilters = new ArrayList<>();

    /**
     * Filter values sent by requestData; an empty string leaves that filter off, which is also the
     * value resetFilters restores.
     */
    private String formatValue = "";
    private String sortValue = "";
    /**
     * Never changed in this class, so every request sends "true".
     */
    private String onlyValid = "true";
    private String areaValue = "";
    private String keyword = "";

    // what == 77: page of results loaded, what == 0: request failed
    private Handler dataHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 77:
                    // The 12 here is the same page size that requestData sends as "12".
                    mLRecyclerView.refreshComplete(12);
                    LearnerDissertationBean mBean = (LearnerDissertationBean) msg.obj;
                    List<LearnerDissertationBean.ContentBean> mCoursesList = mBean.getContent();
                    // Example: a response with isLast false moves page from 0 to 1, so the next
                    // load-more asks for page 1; a last page leaves page as it is and turns
                    // hasMore off.
                    hasMore = !mBean.isLast();
                    if (!mBean.isLast()) {
                        page = page + 1;
                    }
                    // A first page with no content clears the whole list and shows the empty state;
                    // an empty later page keeps the list.
                    if (mCoursesList.size() > 0) {
                        if (mBean.isFirst()) {
                            // A first page replaces the whole list, so results from an earlier
                            // filter or keyword do not remain.
                            resourceAdapter.setDataList(mCoursesList);
                            updateLoadMoreState(mCoursesList.size(), 12);
                        } else {
                            // Later pages are appended after the rows already shown.
                            resourceAdapter.addAll(mCoursesList);
                        }
                    } else if (mBean.isFirst()) {
                        resourceAdapter.clear();
                        setEmptyStateWithReason(true, false);
                    }
                    break;
                case 0:
                    mLRecyclerView.refreshComplete(12);
                    logObject(msg.obj);
                    // The second argument here is true, where the empty-first-page case above
                    // passes false, so the empty state can tell a failed request from a request
                    // that returned no results.
                    setEmptyStateWithReason(true, true);
                    destroyed = false;
                    break;
            }
        }
    };

    @Override
    public void init(View rootView) {
        // mLRecyclerView and lRecyclerViewAdapter come from the base init, and initRecyclerView
        // uses both, so this call must come first.
        super.init(rootView);
        applyLayoutState(-2);
        // currentUser must be set before initFilterData runs from onLoadData, because
        // refreshAreaFilters reads the user's group.
        currentUser = getMlsApplication().getCurrentUser();
        initRecyclerView();
        initViews();
    }

    private void initRecyclerView() {
        resourceAdapter = new ResourcePublicAdapter(activity);
        final DividerDecoration divider = new DividerDecoration.Builder(getActivity()).setHeight(R.dimen.dimen_1dp)
                .setColorResource(R.color.main_bg_color).build();
        // The divider is 1dp high and uses the main background colour.
        setupRecyclerViewWithDecoration(resourceAdapter, null, null, divider);

        // The search bar and drawer toggle are added as a header above the result rows.
        addTopView(createFilterHeader());

        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtils.debug("onRefresh");
                // Resetting first makes the request ask for page 0 again.
                page = 0;
                requestData();
            }
        });
        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                LogUtils.debug("onLoadMore");
                // When the last response had isLast set, no request is sent and the list shows its
                // no-more footer instead.
                if (hasMore) {
                    requestData();
                } else {
                    mLRecyclerView.setNoMore(true);
                }
            }
        });
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The click position is used directly as an index into the adapter's data list.
                LearnerDissertationBean.ContentBean contentBean = resourceAdapter.getDataList().get(position);
                IntentLauncher.openResourceCenterPage(activity, String.valueOf(contentBean.getId()), contentBean.getName());
            }
        });
    }

    private View createFilterHeader() {
        // The content view is passed only so the inflated layout gets matching layout parameters;
        // with attachToRoot false, the header is attached later by addTopView.
        View view = LayoutInflater.from(activity).inflate(R.layout.header_resource_filter,
                (ViewGroup) activity.findViewById(android.R.id.content), false);
        LinearLayout screenLayout = (LinearLayout) view.findViewById(R.id.screen_layout);
        screenLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap on the screen layout toggles the right-hand filter drawer.
                if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                    drawerLayout.closeDrawer(Gravity.RIGHT);
                } else {
                    drawerLayout.openDrawer(Gravity.RIGHT);
                }
            }
        });

        searchEdit = (EditText) view.findViewById(R.id.course_market_search_edit);
        ImageView searchImg = (ImageView) view.findViewById(R.id.course_market_search_btn);

        searchImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed text becomes the keyword; an empty box clears the keyword on the
                // next request.
                keyword = searchEdit.getText().toString().trim();
                refreshData();
            }
        });

        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any editor action, whatever its actionId, hides the keyboard and runs the
                // search; returning true marks the action as handled.
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                keyword = searchEdit.getText().toString().trim();
                refreshData();
                return true;
            }
        });
        return view;
    }
    private void initViews() {
        // Looked up on the activity, not on rootView, because the drawer and its filter lists
        // belong to the hosting activity's layout.
        drawerLayout = ButterKnife.findById(activity, R.id.drawer_layout);

        pagerFormatRecyclerView = ButterKnife.findById(activity, R.id.pager_format_recycler_view);
        sortTypeRecyclerView = ButterKnife.findById(activity, R.id.sort_type_recycler_view);
        publicAreaRecyclerView = ButterKnife.findById(activity, R.id.public_area_recycler_view);

        pagerFormatRightText = ButterKnife.findById(activity, R.id.pager_format_right_text);
        sortTypeRightText = ButterKnife.findById(activity, R.id.sort_type_right_tv);
        publicAreaRightText = ButterKnife.findById(activity, R.id.public_area_right_text);

        View.OnClickListener ocl = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.public_reset_btn:
                        // Reset only clears the selections and the stored values; the list reloads
                        // when the confirm button calls refreshData.
                        resetFilters();
                        break;
                    case R.id.public_confirm_btn:
                        drawerLayout.closeDrawer(Gravity.RIGHT);
                        refreshData();
                        break;
                }
            }
        };

        ButterKnife.findById(activity, R.id.public_reset_btn).setOnClickListener(ocl);
        ButterKnife.findById(activity, R.id.public_confirm_btn).setOnClickListener(ocl);

        initFilterRecyclers();
    }

    private void initFilterRecyclers() {
        // Each filter list is a fixed three-column grid with pull-to-refresh and load-more turned
        // off.
        pagerFormatRecyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        pagerFormatRecyclerView.setPullRefreshEnabled(false);
        pagerFormatAdapter = new CommonFilterAdapter(activity);
        pagerFormatWrapper = new LRecyclerViewAdapter(pagerFormatAdapter);
        pagerFormatRecyclerView.setAdapter(pagerFormatWrapper);
        pagerFormatRecyclerView.setLoadMoreEnabled(false);

        sortTypeRecyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        sortTypeRecyclerView.setPullRefreshEnabled(false);
        sortTypeAdapter = new CommonFilterAdapter(activity);
        sortTypeWrapper = new LRecyclerViewAdapter(sortTypeAdapter);
        sortTypeRecyclerView.setAdapter(sortTypeWrapper);
        sortTypeRecyclerView.setLoadMoreEnabled(false);

        publicAreaRecyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        publicAreaRecyclerView.setPullRefreshEnabled(false);
        publicAreaAdapter = new CommonFilterAdapter(activity);
        publicAreaWrapper = new LRecyclerViewAdapter(publicAreaAdapter);
        publicAreaRecyclerView.setAdapter(publicAreaWrapper);
        publicAreaRecyclerView.setLoadMoreEnabled(false);

        pagerFormatWrapper.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Single-select toggle: tapping a checked entry unchecks it and clears the value;
                // tapping an unchecked entry checks it, stores its value and unchecks every other
                // entry. Example: with "docx" checked, tapping "pdf" unchecks "docx" and sets
                // formatValue to "pdf".
                for (int i = 0; i < pagerFormatFilters.size(); i++) {
                    if (i == position) {
                        if (pagerFormatFilters.get(position).isChecked()) {
                            pagerFormatFilters.get(position).setChecked(false);
                            pagerFormatRightText.setText("");
                            formatValue = "";
                        } else {
                            pagerFormatFilters.get(position).setChecked(true);
                            pagerFormatRightText.setText(CommonUtils.nullToEmpty(pagerFormatFilters.get(position)
                                    .getFilterTitle()));
                            formatValue = pagerFormatFilters.get(position).getFilterValue();
                        }
                    } else {
                        pagerFormatFilters.get(i).setChecked(false);
                    }
                }
                pagerFormatWrapper.notifyDataSetChanged();
            }
        });

        sortTypeWrapper.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Same toggle rule as the format list, applied to sortValue and the sort title.
                for (int i = 0; i < sortFilters.size(); i++) {
                    if (i == position) {
                        if (sortFilters.get(position).isChecked()) {
                            sortFilters.get(position).setChecked(false);
                            sortTypeRightText.setText("");
                            sortValue = "";
                        } else {
                            sortFilters.get(position).setChecked(true);
                            sortTypeRightText.setText(CommonUtils.nullToEmpty(sortFilters.get(position)
                                    .getFilterTitle()));
                            sortValue = sortFilters.get(position).getFilterValue();
                        }
                    } else {
                        sortFilters.get(i).setChecked(false);
                    }
                }
                sortTypeWrapper.notifyDataSetChanged();
            }
        });

        publicAreaWrapper.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // the last entry opens the work unit picker
                if (position == publicAreaFilters.size() - 1) {
                    Intent intent = new Intent();
                    intent.setClass(activity, WorkUnitPickerActivity.class);
                    startActivityForResult(intent, 0);
                    return;
                }
                // Same toggle rule as the other lists, writing areaValue.
                for (int i = 0; i < publicAreaFilters.size(); i++) {
                    if (i == position) {
                        if (publicAreaFilters.get(position).isChecked()) {
                            publicAreaFilters.get(position).setChecked(false);
                            publicAreaRightText.setText("");
                            areaValue = "";
                        } else {
                            publicAreaFilters.get(position).setChecked(true);
                            publicAreaRightText.setText(CommonUtils.nullToEmpty(publicAreaFilters.get(position)
                                    .getFilterTitle()));
                            areaValue = publicAreaFilters.get(position).getFilterValue();
                        }
                    } else {
                        publicAreaFilters.get(i).setChecked(false);
                    }
                }
                publicAreaWrapper.notifyDataSetChanged();
            }
        });
    }

    private void initFilterData() {
        // false checks the first "全部" entry, which matches areaValue starting out empty.
        refreshAreaFilters(false);

        pagerFormatFilters.clear();

        // Rebuilt from the constant arrays on each call, so any earlier check state is dropped.
        for (int i = 0; i < fileTypes.length; i++) {
            FilterLocalType mFilterLearnType = new FilterLocalType();
            mFilterLearnType.setFilterTitle(fileTypes[i]);
            mFilterLearnType.setFilterValue(fileTypeValues[i]);
            pagerFormatFilters.add(mFilterLearnType);
        }


        sortFilters.clear();
        for (int j = 0; j < sortTitles.length; j++) {
            FilterLocalType mFilterLearnType = new FilterLocalType();
            mFilterLearnType.setFilterTitle(sortTitles[j]);
            mFilterLearnType.setFilterValue(sortValues[j]);
            sortFilters.add(mFilterLearnType);
        }

        pagerFormatAdapter.setDataList(pagerFormatFilters);
        sortTypeAdapter.setDataList(sortFilters);
    }

    private String pickedCityName;
    private int pickedGroupId;
    /**
     * Rebuilds the area list in order: the first "全部" entry, the headquarters entry, the user's
     * own group (unless that group name is blank or is the headquarters title), a picked unit if
     * it is neither of those, and finally the entry that opens the picker. selectedAll true means
     * a unit was just picked: the first entry stays unchecked and the picked unit's entry is
     * checked instead.
     */
    private void refreshAreaFilters(boolean selectedAll) {
        publicAreaFilters.clear();

        FilterLocalType filterArea = new FilterLocalType();
        filterArea.setFilterTitle("全部");
        filterArea.setFilterValue("");

        if (!selectedAll) {
            filterArea.setChecked(true);
            publicAreaRightText.setText("全部");
        }

        FilterLocalType filterArea2 = new FilterLocalType();
        filterArea2.setFilterTitle("中国联通总部");
        filterArea2.setFilterValue(WorkUnitPickerActivity.HEADQUARTERS_ID);

        FilterLocalType filterArea3 = new FilterLocalType();
        filterArea3.setFilterTitle(CommonUtils.nullToEmpty(currentUser.getUserGroupName()));
        filterArea3.setFilterValue(String.valueOf(currentUser.getUserGroupId()));

        int userGroupId = currentUser.getUserGroupId();
        // The picked headquarters checks the headquarters entry; a picked id equal to the user's
        // group id checks the user's group entry.
        if (!CommonUtils.isBlank(pickedCityName) && pickedCityName.equals("中国联通总部")) {
            filterArea2.setChecked(selectedAll);
        } else if (pickedGroupId == userGroupId) {
            filterArea3.setChecked(selectedAll);
        }

        publicAreaFilters.add(filterArea);
        if (CommonUtils.isBlank(currentUser.getUserGroupName()) || "中国联通总部".equals(currentUser.getUserGroupName())) {
            publicAreaFilters.add(filterArea2);
        } else {
            publicAreaFilters.add(filterArea2);
            publicAreaFilters.add(filterArea3);
        }

        // Any other picked unit gets its own entry, titled with the picked name and valued with
        // the picked id. Example: picking a different unit with id 42 adds an entry with value
        // "42", checked when selectedAll is true.
        if (!CommonUtils.isBlank(pickedCityName) && !pickedCityName.equals("中国联通总部")
                && pickedGroupId != currentUser.getUserGroupId()) {
            FilterLocalType filterArea4 = new FilterLocalType();
            filterArea4.setFilterTitle(pickedCityName);
            filterArea4.setFilterValue(String.valueOf(pickedGroupId));
            filterArea4.setChecked(selectedAll);
            publicAreaFilters.add(filterArea4);
        }

        // Kept last because the area click listener treats position size - 1 as the picker entry.
        FilterLocalType filterArea5 = new FilterLocalType();
        filterArea5.setFilterTitle("切换单位");
        filterArea5.setFilterValue("");
        publicAreaFilters.add(filterArea5);

        publicAreaAdapter.setDataList(publicAreaFilters);
    }

    private void resetFilters() {
        for (FilterLocalType filterLearnType : publicAreaFilters) {
            filterLearnType.setChecked(false);
        }
        for (FilterLocalType filterLearnType : pagerFormatFilters) {
            filterLearnType.setChecked(false);
        }
        for (FilterLocalType filterLearnType : sortFilters) {
            filterLearnType.setChecked(false);
        }
        // Re-checks the first "全部" entry, matching areaValue becoming empty below.
        if (publicAreaFilters.size() > 0) {
            publicAreaFilters.get(0).setChecked(true);
        }
        publicAreaRightText.setText("全部");
        pagerFormatRightText.setText("");
        sortTypeRightText.setText("");

        publicAreaAdapter.notifyDataSetChanged();
        pagerFormatAdapter.notifyDataSetChanged();
        sortTypeAdapter.notifyDataSetChanged();
        areaValue = "";
        sortValue = "";
        formatValue = "";
    }

    @Override
    public void onLoadData() {
        // Filters are built before the request so that the area list and its checked entry exist
        // when the first page arrives.
        super.onLoadData();
        initFilterData();
        requestData();
    }

    private void requestData() {
        // Hides the empty state before the request so that an earlier empty result does not stay
        // on screen while loading.
        setEmptyState(false);
        // Argument order is area, sort, validity, format, page, the page size "12" and keyword.
        ApiRequests.getLearnerDissertations(activity, dataHandler, areaValue,
                sortValue, onlyValid, formatValue, String.valueOf(page),
                "12", keyword);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned Intent is used, whatever its request or result code; a missing id comes
        // back as 0.
        if (data != null) {
            areaValue = String.valueOf(data.getIntExtra("picked_Id", 0));
            pickedGroupId = data.getIntExtra("picked_Id", 0);
            pickedCityName = data.getStringExtra("picked_city");
            // Rebuilding with true checks the picked unit's entry, and the next line replaces the
            // drawer's area label with the picked name.
            refreshAreaFilters(true);
            publicAreaRightText.setText(pickedCityName);
        }
    }
}
