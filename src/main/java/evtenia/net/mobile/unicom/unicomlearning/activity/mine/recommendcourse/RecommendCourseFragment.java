/*
 * Shows a two-column grid of courses loaded page by page for the current classification id and
 * search keyword, under a header with a search box and a filter button. init seeds the
 * classification list, builds the adapter and header, then wires pull-to-refresh, load-more and
 * item clicks. onLoadData and pull-to-refresh each send two requests, courses and classifications,
 * whose results come back as messages to handler. handler replaces or appends the grid's data,
 * advances page and hasMore, and swaps in the new classification list. page, classificationId and
 * searchKeyword are read by loadCourses on every request, so the listeners that change them decide
 * what the next request asks for.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.mine.recommendcourse;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.adapter.CourseCenterAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListFragment;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CourseCenterBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.RecommendCourseClassificationBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.DensityUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.view.CustomPopupWindow;

/**
 * Depends on the base class for mLRecyclerView, mLRecyclerViewAdapter, hostActivity and the
 * no-data and refresh helpers it calls.
 */
public class RecommendCourseFragment extends BaseRecyclerListFragment {

    private CourseCenterAdapter courseCenterAdapter;
    private TextView filterText;
    private RelativeLayout filterBtn;
    private CustomPopupWindow popupWindow;
    private EditText searchEdit;
    private LinearLayout timeLayout, mainLayout;

    /**
     * Mirrors the latest page's isLast flag; load-more asks for another page only while this is
     * true, otherwise it just tells the list there is no more.
     */
    private boolean hasMore = true;
    /**
     * Zero-based page index sent with each course request: reset to 0 on pull-to-refresh and
     * raised by one after each page that is not last, so after page 0 arrives with isLast false
     * the next load-more asks for page 1.
     */
    private long page = 0;
    /**
     * Items asked for per request; the same value goes to refreshComplete and updateLoadMore.
     */
    private static final int NUM_PAGE_SIZE = 12;

    @Override
    public void onClick(View v) {
    }

    @Override
    public void init(View parentView) {
        // The base class must set up mLRecyclerView and mLRecyclerViewAdapter first, since initAdapter
        // and setupListeners use both.
        super.init(parentView);
        setToolbarStyle(-2);
        // Puts one entry with an empty id, labelled 全部, at index 0 before any server list arrives;
        // handler adds the same entry again when it replaces the list.
        RecommendCourseClassificationBean recommendCourseClassificationBean = new RecommendCourseClassificationBean();
        recommendCourseClassificationBean.setId("");
        recommendCourseClassificationBean.setName("全部");
        classifications = new ArrayList<>();
        classifications.add(0, recommendCourseClassificationBean);
        Log.v("","");
        // Must run before setupListeners, which sets the item click listener on mLRecyclerViewAdapter.
        initAdapter();
        setupListeners();
    }

    private void initAdapter() {
        courseCenterAdapter = new CourseCenterAdapter(hostActivity);
        mLRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        // The 8dp padding is applied only to the left and bottom edges of the grid.
        int dp8 = DensityUtils.dp2px(hostActivity, 8.0f);
        mLRecyclerView.setPadding(dp8, 0, 0, dp8);
        setupRecyclerView(courseCenterAdapter, null, null, new GridLayoutManager(hostActivity, 2), null);

        // The search and filter header is added above the grid items through addTopView.
        View topView = createHeaderView();
        addTopView(topView);
    }

    public void setupListeners() {
        // set listener
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting page before loadCourses makes this request ask for page 0, which the
                // server marks as first so handler replaces the grid rather than appending to it.
                page = 0;
                setNoDataVisible(false);
                loadCourses();
                // The classification list is fetched again on each refresh as well, replacing the
                // current one when it arrives.
                loadFilters();
            }
        });

        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // hasMore was set by the last course page received, so a stale true only costs one
                // more request that returns isLast.
                if (hasMore) {
                    loadCourses();
                } else {
                    mLRecyclerView.setNoMore(true);
                }
            }
        });

        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // The click position indexes the adapter's own data list directly, and the course
                // id is passed on as a string.
                String courseId = String.valueOf(courseCenterAdapter.getDataList().get(i).getId());
                IntentLauncher.openCourseDetail(hostActivity, courseId);
            }

        });
    }

    @Override
    public void onLoadData() {
        loadCourses();
        loadFilters();
    }

    private void loadCourses() {
        // Page size and page go as strings together with the current classification id and
        // keyword; an empty classificationId or searchKeyword is sent as is.
        ApiRequests.getClassroomsByMajor(hostActivity, handler, classificationId, String.valueOf(NUM_PAGE_SIZE), String.valueOf(page), searchKeyword);
    }

    private void loadFilters() {
        ApiRequests.getMineMajors(hostActivity, handler);
    }

    /**
     * Stores the new id, clears the no-more footer so load-more works again, then refreshes so the
     * grid starts over for that classification.
     */
    public void setClassification(String classificationId) {
        this.classificationId = classificationId;
        mLRecyclerView.setNoMore(false);
        refreshData();
    }

    /**
     * Dispatches on msg.what: one code shows the no-data view with msg.obj as the message, one
     * carries a CourseCenterBean page, one carries the classification list, and -2 is ignored.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case -2:
                    break;
                case 0:
                    setNoDataVisible(true, true);
                    // Ends the refresh or load-more indicator whichever started the request.
                    mLRecyclerView.refreshComplete(NUM_PAGE_SIZE);
                    showMessage(msg.obj);
                    break;
                case 36:
                    setNoDataVisible(false);
                    mLRecyclerView.refreshComplete(NUM_PAGE_SIZE);
                    CourseCenterBean courseCenterBean = (CourseCenterBean) msg.obj;
                    // Example: page 0 arrives with isLast false, so hasMore becomes true and page
                    // becomes 1; when a page arrives with isLast true, hasMore turns false and
                    // page stays where it is.
                    hasMore = !courseCenterBean.isLast();

                    if (!courseCenterBean.isLast()) {
                        page++;
                    }

                    // An empty first page clears all shown items and shows the no-data view in place
                    // of the one hidden above; an empty later page keeps the items already shown.
                    if (courseCenterBean.getContent().size() == 0 && courseCenterBean.isFirst()) {
                        setNoDataVisible(true, false);
                        courseCenterAdapter.clear();
                    } else {
                        if (courseCenterBean.isFirst()) {
                            // A first page replaces the whole data list, so a refresh never leaves
                            // items from before it.
                            courseCenterAdapter.setDataList(courseCenterBean.getContent());
                            updateLoadMore(courseCenterBean.getContent().size(), NUM_PAGE_SIZE);
                        } else {
                            // Later pages are appended in arrival order after the items already
                            // shown.
                            courseCenterAdapter.addAll(courseCenterBean.getContent());
                        }
                        // The wrapper adapter is notified, since it is the one attached to
                        // mLRecyclerView.
                        mLRecyclerViewAdapter.notifyDataSetChanged();
                    }
                    break;
                case 197:
                    classifications = null;
                    // The server's list replaces the seeded one, and the 全部 entry with an empty id
                    // is put back at index 0 so it stays first.
                    classifications = (List<RecommendCourseClassificationBean>) msg.obj;
                    RecommendCourseClassificationBean recommendCourseClassificationBean = new RecommendCourseClassificationBean();
                    recommendCourseClassificationBean.setId("");
                    recommendCourseClassificationBean.setName("全部");
                    classifications.add(0, recommendCourseClassificationBean);
                    Log.v("","");
                    break;
            }
        }
    };

    /**
     * Classification entries with the empty-id 全部 entry always first once init or handler has
     * filled it.
     */
    public List<RecommendCourseClassificationBean> classifications = null;
    private String filterName = "";
    /**
     * An empty id is what loadCourses sends for the 全部 entry.
     */
    private String classificationId = "";
    private String searchKeyword = "";
    /**
     * Index of the filter option shown in red when the popup opens; -1 highlights none.
     */
    private int selectedFilter = -1;
    private int selectedTab = 0;

    private View createHeaderView() {
        // 最后两个参数分别为，该View是否需要inflate成为ViewGroup，即是否需要add起来
        View topView = LayoutInflater.from(hostActivity).inflate(R.layout.header_infomation, (ViewGroup) hostActivity.findViewById(android.R.id.content), false);
        // Looks up the header's views; time and main layouts are hidden and the filter label
        // starts as 全部.
        filterText = ButterKnife.findById(topView, R.id.filter_text);
        searchEdit = (EditText) topView.findViewById(R.id.course_market_search_edit);
        timeLayout = (LinearLayout)topView.findViewById(R.id.time_layout);
        mainLayout = (LinearLayout)topView.findViewById(R.id.main_layout);
        timeLayout.setVisibility(View.GONE);
        mainLayout.setVisibility(View.GONE);
        filterText.setText("全部");
        filterBtn = ButterKnife.findById(topView, R.id.filter_btn);
        filterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFilterPopup();
            }
        });

        ImageView searchBtn = (ImageView) topView.findViewById(R.id.course_market_search_btn);
        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search button takes the text as typed, while the editor action below trims
                // it and hides the keyboard first.
                searchKeyword = searchEdit.getText().toString();
                refreshData();
            }
        });

        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                InputMethodManager inputManager =
                        (InputMethodManager) hostActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                //隐藏软键盘
                inputManager.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                searchKeyword = searchEdit.getText().toString().trim();
                refreshData();
                // Returning true marks every editor action as consumed, whatever actionId it
                // carries.
                return true;
            }
        });
        searchEdit.setHint("请输入课程名称");

        return topView;
    }

    private void showFilterPopup() {
        // A new popup is inflated and built on each open, so the red highlight always reflects the
        // current selectedFilter.
        View view = LayoutInflater.from(hostActivity).inflate(R.layout.popview_recommend, null);
        TextView dynamic = (TextView) ButterKnife.findById(view, R.id.dynamic);
        TextView briefing = (TextView) ButterKnife.findById(view, R.id.briefing);
        TextView rule = ButterKnife.findById(view, R.id.rule);
        TextView base = ButterKnife.findById(view, R.id.base);

        bindFilterClicks(view);

        switch (selectedFilter) {
            case 0:
                dynamic.setTextColor(getResources().getColor(R.color.red));
                break;
            case 1:
                briefing.setTextColor(getResources().getColor(R.color.red));
                break;
            case 2:
                rule.setTextColor(getResources().getColor(R.color.red));
                break;
            case 3:
                base.setTextColor(getResources().getColor(R.color.red));
                break;
        }
        popupWindow = new CustomPopupWindow.PopupBuilder(hostActivity)
                .setContentView(view)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .setSize(DensityUtils.dp2px(hostActivity, 90.0f), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setClippingEnabled(true)
                .setBackgroundAlpha(0.7f)
                .build();
        // Shown 5px below the filter button, 90dp wide and as tall as its content.
        popupWindow.showAsDropDown(filterBtn, 0, 5);
    }

    /**
     * The four options share one listener that dismisses the popup, stores the option index 0 to 3
     * in selectedFilter and selectedTab, and sets the header label to 全部 for the first option or
     * empty text for the others.
     */
    private void bindFilterClicks(final View view) {
        TextView dynamic = (TextView) ButterKnife.findById(view, R.id.dynamic);
        TextView briefing = (TextView) ButterKnife.findById(view, R.id.briefing);
        TextView rule = ButterKnife.findById(view, R.id.rule);
        TextView base = ButterKnife.findById(view, R.id.base);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // popupWindow is assigned in showFilterPopup after this binding but before the
                // popup is shown, so a click always finds it set.
                if (popupWindow != null)
                    popupWindow.dismiss();
                switch (v.getId()) {
                    case R.id.dynamic:
                        selectedFilter = 0;
                        selectedTab = 0;
                        filterText.setText("全部");
                        break;
                    case R.id.briefing:
                        selectedFilter = 1;
                        selectedTab = 1;
                        filterText.setText("");
                        break;
                    case R.id.rule:
                        selectedFilter = 2;
                        selectedTab = 2;
                        filterText.setText("");
                        break;
                    case R.id.base:
                        selectedFilter = 3;
                        selectedTab = 3;
                        filterText.setText("");
                        break;
                }
            }
        };
        dynamic.setOnClickListener(onClickListener);
        briefing.setOnClickListener(onClickListener);
        rule.setOnClickListener(onClickListener);
        base.setOnClickListener(onClickListener);
    }
}
