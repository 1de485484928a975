/*
 * Shows a two-column grid of courses for the class id taken from ProfessionalActivity, loaded
 * twelve per page through ApiRequests.loadCourses. Replies arrive on messageHandler. It shows the
 * empty view on failure; on success it replaces the rows for a first page and appends the rows of
 * later pages. pageIndex and hasMore are shared by the handler and the refresh and load-more
 * listeners. Refresh resets pageIndex to 0, each non-last page advances it, and load-more stops
 * requesting once the last page has arrived.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.professionalCenter.fragment;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.professionalCenter.ProfessionalActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.professionalCenter.adapter.ProfessionalCourseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListFragment;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.CourseBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.DensityUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

/**
 * 专业课程
 */
public class ProfessionalCourseFragment extends BaseRecyclerListFragment {

    /**
     * Set in onAttach from the activity's selected index and sent as the first request parameter.
     * It stays 0 if the host is not a ProfessionalActivity.
     */
    private long classId;
    private ProfessionalCourseAdapter adapter;

    /**
     * hasMore holds the negated isLast flag of the latest reply, and pageIndex is the zero-based
     * page the next request asks for.
     */
    private boolean hasMore = true;
    private long pageIndex = 0;

    private DrawerLayout drawerLayout;
    /**
     * The no-argument Handler constructor binds it to the Looper of the thread that creates the
     * fragment, so the view calls below run on that thread. Code 0 is a failed request and code 36
     * a loaded course page.
     */
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0: // request failed
                    setNoDataVisible(true);
                    // Every reply clears keyword, and onLoadMore clears it again, so any request
                    // after the first sends an empty keyword unless something sets it in between.
                    keyword = "";
                    // The 12 matches the page size sent in requestCourseList.
                    mLRecyclerView.refreshComplete(12);
                    showMessage(msg.obj);
                    break;
                case 36: // course list loaded
                    keyword = "";
                    mLRecyclerView.refreshComplete(12);
                    CourseBean cb = (CourseBean) msg.obj;
                    // Example: page 0 arrives with isLast false, so hasMore becomes true and
                    // pageIndex becomes 1, and the next load-more asks for page 1. Once a page
                    // arrives with isLast true, pageIndex stays put and load-more only calls
                    // setNoMore.
                    hasMore = !cb.isLast();
                    if (!cb.isLast()) {
                        pageIndex++;
                    }
                    // An empty first page clears the list and shows the empty view.
                    if (cb.getContent().size() == 0 && cb.isFirst()) {
                        setNoDataVisible(true);
                        adapter.clear();
                    } else {
                        if (cb.isFirst()) {
                            adapter.setDataList(cb.getContent());
                            // Only a first page updates the load-more footer, passing its row
                            // count and the page size of 12.
                            updateLoadMore(cb.getContent().size(), 12); //界面处理
                        } else {
                            adapter.addAll(cb.getContent());
                        }
                    }
                    break;
            }
        }
    };
    private String keyword = "";
    private String filterType = "";
    private String filterValue = "";

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof ProfessionalActivity) {
            // onAttach runs before the view callbacks, so classId is already set when init and the
            // listeners build requests.
            classId = ((ProfessionalActivity) activity).getSelectedIndex();
        }
    }

    @Override
    public void init(View rootView) {
        super.init(rootView);
        drawerLayout = (DrawerLayout) getActivity().findViewById(R.id.drawer_layout);
        setToolbarStyle(-2);
        initRecyclerView();
        initListeners();
    }

    private void initRecyclerView() {
        adapter = new ProfessionalCourseAdapter(hostActivity);
        mLRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));


        int padding = DensityUtils.dip2px(this.hostActivity, 8.0F);
        // Pads only the left and bottom edges, by 8dp converted to pixels; on a screen with
        // density 2.0 that is about 16 px. The top and right padding stay 0.
        mLRecyclerView.setPadding(padding, 0, 0, padding);
        // Two columns per row.
        RecyclerView.LayoutManager linearLayoutManager = new GridLayoutManager(getActivity(), 2);
        setupRecyclerView(adapter, null, null, linearLayoutManager, null);

    }

    private void initListeners() {

        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh asks for page 0 again. hasMore keeps its old value until that reply
                // rewrites it.
                pageIndex = 0;
                setNoDataVisible(false);
                requestCourseList();
            }
        });
        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // After the last page, load-more makes no request and only marks the list as
                // having no more rows.
                if (hasMore) {
                    keyword = "";
                    requestCourseList();
                } else {
                    mLRecyclerView.setNoMore(true);
                }
            }
        });

        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The click position indexes straight into the adapter's data list. The course's
                // offering id is passed as a string to the detail screen.
                CourseBean.ContentBean item = adapter.getDataList().get(position);
                IntentLauncher.openCourseDetail(hostActivity, String.valueOf(item.getOfferingCourseId()));
            }
        });
    }


    @Override
    public void onLoadData() {
        super.onLoadData();
        // onLoadData() starts the first load with the current pageIndex.
        requestCourseList();
    }

    private void requestCourseList() {
        // The arguments are, in order: class id, page size "12", page index, keyword, filter type,
        // filter value and two empty strings. Every numeric value is sent as a string.
        ApiRequests.loadCourses(this.hostActivity, messageHandler, String.valueOf(classId), "12", String.valueOf(pageIndex), keyword, filterType, filterValue,"","");
    }

}
