/*
 * Shows one learning zone's courses as a paged, pull-to-refresh list with a search header and a
 * filter drawer. Requests go out through loadCourses with the zone id, page number, keyword and
 * category filters. Every reply comes back to messageHandler, which advances pageOffset, sets
 * hasMore, and either replaces or appends the adapter's data. Refresh, search and setFilter
 * restart the list, while load-more reuses the current pageOffset. The id must be read in onAttach
 * and the views built in init before any request runs.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.learningzone.fragment;

import android.app.Activity;
import android.os.Handler;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.learningzone.LearningzoneActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.learningzone.adapter.LearningZoneAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListFragment;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.CourseBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.HidingScrollListener;

/**
 * 学习专区-课程
 */
public class LearningZoneCourseFragment extends BaseRecyclerListFragment {

    /**
     * Holds the course models; item clicks index into its data list by position.
     */
    private LearningZoneAdapter adapter;

    private boolean hasMore = true;
    /**
     * Zero-based page number sent with each request; it is bumped only when a reply says more
     * pages follow.
     */
    private long pageOffset = 0;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // When the host is another activity, learningZoneId stays 0 and is sent as "0".
        if (activity instanceof LearningzoneActivity) {
            LearningzoneActivity learningzoneActivity = (LearningzoneActivity) activity;
            learningZoneId = learningzoneActivity.getPageId();
        }
    }

    @Override
    public void init(View root) {
        super.init(root);

        // Looked up in the activity's view tree, not the fragment's; the filter button in the
        // search header opens and closes its right-hand drawer.
        drawerLayout = (DrawerLayout) getActivity().findViewById(R.id.drawer_layout);
        setToolbarStyle(-2);
        // Runs before setupListeners so the list and its adapter exist before listeners attach to
        // them.
        initRecyclerView();
        setupListeners();
    }

    /**
     * Builds the course list with its headers.
     */
    private void initRecyclerView() {

        adapter = new LearningZoneAdapter(hostActivity);
        mLRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));

        DividerDecoration divider = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.dimen_10dp)
                .setColorResource(R.color.main_bg_color)
                .build();

        View emptyView = null;

        // No empty view and no item decoration are passed here; the divider is added separately
        // just after.
        setupRecyclerView(adapter, createTopHeader(), emptyView, new
                LinearLayoutManager(hostActivity), null);

        mLRecyclerView.addItemDecoration(divider);
        addTopView(createSearchHeader());
    }

    private void setupListeners() {
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarts paging at page 0 so the reply comes back with isFirst set and replaces
                // the list instead of appending to it.
                pageOffset = 0;
                setNoDataVisible(false);
                loadCourses();
            }
        });
        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The handler clears hasMore once a page reports isLast, so further scrolls only
                // mark the list as finished.
                if (hasMore) {
                    loadCourses();
                } else {
                    mLRecyclerView.setNoMore(true);
                }
            }
        });
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position is used directly as an index into the adapter's data list.
                CourseBean.ContentBean model = adapter.getDataList().get(position);
                IntentLauncher.openCourseDetail(hostActivity, String.valueOf
                        (model.getOfferingCourseId()));
            }
        });

        mLRecyclerView.addOnScrollListener(new HidingScrollListener(getActivity()) {
            @Override
            public void onMoved(int distance) {
                onHeaderScrolled(distance);

                // topContainer is assigned in createSearchHeader, which runs inside
                // initRecyclerView before this listener is added.
                Log.v("distancedistance", distance + "; lp.height:" + ((RelativeLayout.LayoutParams)
                        topContainer.getLayoutParams()).height);
            }

            @Override
            public void onHide() {

            }

            @Override
            public void onShow() {

            }
        });
    }

    public void onHeaderScrolled(int distance) {
        // Intentionally empty.
    }


    private LinearLayout topContainer;
    private EditText searchEdit;

    private DrawerLayout drawerLayout;

    private View headerPlaceholder;

    private long learningZoneId;

    /**
     * Receives every course reply. Code 0 is a failure: the list shows its no-data state, the
     * search keyword is reset to empty and the message is shown. Code 36 carries a CourseBean
     * page.
     */
    public Handler messageHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    setNoDataVisible(true, true);
                    keyword = "";
                    // Ends the refresh indicator, passing 12, the same count requested per page in
                    // loadCourses.
                    mLRecyclerView.refreshComplete(12);
                    showMessage(msg.obj);
                    break;
                case 36:
                    mLRecyclerView.refreshComplete(12);
                    CourseBean cb = (CourseBean) msg.obj;
                    // Example: page 0 returns 12 items and is not last, so pageOffset becomes 1
                    // and the next load-more asks for page 1. When a page is last, pageOffset
                    // stays put and hasMore turns false.
                    hasMore = !cb.isLast();
                    if (!cb.isLast()) {
                        pageOffset++;
                    }
                    // An empty first page clears the list and shows the no-data view. A non-empty
                    // first page replaces the data. Any later page is appended.
                    if (cb.getContent().size() == 0 && cb.isFirst()) {
                        setNoDataVisible(true);
                        adapter.clear();
                    } else if (cb.isFirst()) {
                        adapter.setDataList(cb.getContent());
                        updateLoadMore(cb.getContent().size(), 12);
                    } else {
                        adapter.addAll(cb.getContent());
                    }
                    break;

                default:
                    break;
            }
        }
    };

    private View createSearchHeader() {
        View view = LayoutInflater.from(hostActivity).
                inflate(R.layout.header_tarindetail, ((ViewGroup) hostActivity.findViewById(android.R.id.content)), false);
        LinearLayout screenLayout = (LinearLayout) view.findViewById(R.id.screen_layout);
        topContainer = (LinearLayout)view.findViewById(R.id.top_container);
        screenLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {

                    drawerLayout.closeDrawer(Gravity.RIGHT);
                } else {

                    drawerLayout.openDrawer(Gravity.RIGHT);
                }
            }
        });
        searchEdit = (EditText) view.findViewById(R.id.course_market_search_edit);
        ImageView searchBtn = (ImageView) view.findViewById(R.id.course_market_search_btn);
        searchBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                //事件处理
                keyword = searchEdit.getText().toString();
                // The keyword stays set for later pages and refreshes until a failure reply resets
                // it.
                refreshData();
            }
        });
        return view;
    }

    private View createTopHeader() {
        View view = LayoutInflater.from(hostActivity).
                inflate(R.layout.top_coursedetail, ((ViewGroup) hostActivity.findViewById(android.R.id.content)), false);
        headerPlaceholder = view.findViewById(R.id.header_placeholder);
        return view;
    }

    @Override
    public void onLoadData() {
        super.onLoadData();

        loadCourses();
    }

    private String keyword = "";
    private String category = "";
    private String subCategory = "";

    /**
     * Arguments are the zone id, the page size "12", the page number, the keyword, the category
     * and the subcategory, then two empty strings.
     */
    private void loadCourses() {
        ApiRequests.loadCourses(hostActivity, messageHandler, String.valueOf(learningZoneId), "12",
                String.valueOf(pageOffset), keyword, category, subCategory, "", "");
    }

    public void setFilter(String subCategory, String category) {
        this.category = category;
        this.subCategory = subCategory;
        // Clears any earlier no-more state so load-more works again under the new filter.
        mLRecyclerView.setNoMore(false);
        refreshData();
    }
}
