/*
 * Shows courses in a two-column grid, twelve per page, filtered by keyword, user group, course
 * type, category, enrollment exclusion and sort order, all held in fields. Other code changes the
 * filter through updateFilter, onSearch, changeUserGroup and setUserGroupId, and pull-to-refresh
 * and load-more reuse the stored fields. Every request posts its answer to one handler, which by
 * message value fills the list, shows messages, or passes a group name and classification data to
 * MainActivity when that is the host. Only course pages update pageIndex and hasMore.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.course;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import evtenia.net.mobile.unicom.unicomlearning.MainActivity;
import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.adapter.CourseCenterAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseSpaceRecyclerListFragment;
import evtenia.net.mobile.unicom.unicomlearning.model.course.ClassificationBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CourseCenterBean;
import evtenia.net.mobile.unicom.unicomlearning.model.login.User;
import evtenia.net.mobile.unicom.unicomlearning.model.usergroup.UserGroupBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.DensityUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

public class CourseCenterFragment extends BaseSpaceRecyclerListFragment  {
    private CourseCenterAdapter adapter;
    private int pageIndex = 0;
    private String excludeEnrolled = "";
    private String courseType = "";
    private String categoryId = "";
    /**
     * This is the sort order sent until updateFilter replaces it.
     */
    private String sortOrder = "mostId,desc";
    private String searchKeyword = "";
    private boolean hasMore;
    private CourseCenterBean centerBean;
    /**
     * Null unless the host is a MainActivity, so the handler checks it before every call.
     */
    private MainActivity mainActivity;
    private User user;
    private String userGroupId = "";
    private EditText searchEdit;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof MainActivity) {
            mainActivity = (MainActivity) activity;
        }
    }

    @Override
    public void init(View view) {
        super.init(view);
        setToolbarStyle(-2);
        // Needs a parent fragment whose view already exists and holds search_edit; otherwise this
        // throws a NullPointerException.
        searchEdit = (EditText) getParentFragment().getView().findViewById(R.id.search_edit);
        initRecyclerView();
        user = getMlsApplication().getCurrentUser();
        // A user with courses browses their own group; anyone else falls back to a fixed group id.
        if (user.isHaveCourses()) {
            userGroupId = String.valueOf(user.getUserGroupId());
        } else {
            userGroupId = String.valueOf(23011386);
        }
        initListeners();
    }

    private void initRecyclerView() {
        adapter = new CourseCenterAdapter(hostActivity);
        mLRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        int dp8 = DensityUtils.dp2px(hostActivity, 8f);
        mLRecyclerView.setPadding(dp8, 0, 0, dp8);
        setupRecyclerView(adapter, null, null, new GridLayoutManager(getActivity(), 2), null);
    }

    private void initListeners() {
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                setNoDataVisible(false);
                // reloadCourses does not read its page argument and restarts at page 0, so a pull
                // always fetches the first page for the current filter.
                reloadCourses(pageIndex, searchKeyword, userGroupId, courseType, excludeEnrolled, categoryId, sortOrder);
            }
        });
        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // hasMore comes from the last course page received; when it is false the footer
                // shows no more and no request is sent.
                if (hasMore) {
                    requestCourses(pageIndex, searchKeyword, userGroupId, courseType, excludeEnrolled, categoryId, sortOrder);
                } else {
                    mLRecyclerView.setNoMore(true);
                }
            }
        });
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                String offeringId = String.valueOf(adapter.getDataList().get(position).getOfferingId());
                String courseId = String.valueOf(adapter.getDataList().get(position).getCourseId());
                String contentId = String.valueOf(adapter.getDataList().get(position).getId());
                // The detail page is opened with the row's own id.
                IntentLauncher.openCourseDetail(hostActivity, contentId);
            }
        });

    }

    @Override
    public void onLoadData() {
        super.onLoadData();
        // The fragment must carry arguments before onLoadData runs. The first search uses an empty
        // keyword and course type whatever the fields hold.
        excludeEnrolled = getArguments().getString("excludeEnrolled");
        requestUserCourses();
        requestCourseSummary();
        requestCourses(pageIndex, "", userGroupId, "", excludeEnrolled, categoryId, sortOrder);
    }



    /**
     * Created with the fragment, so it runs on that thread's looper. Value 17 carries a
     * CourseCenterBean page, 390 a UserGroupBean, 7 a ClassificationBean, and 0 and 907 carry
     * something passed to showMessage.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // The spinner is ended on failure as well, so the list can be pulled again.
                    mLRecyclerView.refreshComplete(12);
                    showMessage(msg.obj);
                    setNoDataVisible(true, true);
                    break;
                case 907:
                    showMessage(msg.obj);
                    break;
                case 390:
                    UserGroupBean bean = (UserGroupBean) msg.obj;
                    if (mainActivity != null && !CommonUtils.isBlank(bean.getName()))
                        mainActivity.setCityName(bean.getName());
                    break;
                case 17:
                    mLRecyclerView.refreshComplete(12);
                    centerBean = (CourseCenterBean) msg.obj;
                    hasMore = !centerBean.isLast();
                    // Example: a first page that is not last moves pageIndex from 0 to 1 and sets
                    // hasMore; a last page leaves pageIndex unchanged and clears hasMore, so
                    // load-more stops.
                    if (!centerBean.isLast()) pageIndex++;
                    // An empty first page clears the adapter, so results from an earlier filter do
                    // not stay on screen; an empty later page keeps the rows already shown.
                    if (centerBean.getContent().size() == 0 && centerBean.isFirst()) {
                        setNoDataVisible(true,false);
                        adapter.clear();
                    } else {
                        if (centerBean.isFirst()) {
                            adapter.setDataList(centerBean.getContent());
                            // This gets the received count and the page size 12, and only first
                            // pages call it.
                            updateLoadMore(centerBean.getContent().size(), 12);
                        } else {
                            adapter.addAll(centerBean.getContent());
                        }

                    }
                    break;
                case 7:
                    ClassificationBean cb = (ClassificationBean) msg.obj;
                    if (mainActivity != null) {
                        // Classification data is only forwarded; this fragment keeps none of it.
                        mainActivity.onClassificationLoaded(cb);
                    }
                    Log.v("", "");
                    break;
            }

        }
    };

    private void requestUserCourses() {
        ApiRequests.loadClassification(hostActivity, handler, "ucourse", userGroupId);
    }

    /**
     * Stores the group and reloads only the classification; the course list keeps its rows until
     * the next reload.
     */
    public void setUserGroupId(String userGroupId) {
        this.userGroupId = userGroupId;
        ApiRequests.loadClassification(hostActivity, handler, "ucourse", this.userGroupId);
    }

    private void requestCourses(int pageIndex, String searchKeyword, String userGroupId, String courseType, String excludeEnrolled, String categoryId, String sortOrder) {
        ApiRequests.searchCourses(hostActivity, handler, pageIndex, 12, searchKeyword, userGroupId, courseType, excludeEnrolled, categoryId, "ALL,MOBILE", sortOrder);
    }

    private void requestCourseSummary() {
        // Asks for the same fixed group id that init falls back to, not the user's group; the name
        // that comes back reaches MainActivity through value 390.
        ApiRequests.loadUserGroup(hostActivity, handler, String.valueOf(23011386));
    }


    public void reloadCourses(int pageIndex, String searchKeyword, String userGroupId, String courseType, String excludeEnrolled, String categoryId, String sortOrder) {
        // Both the field and the request use 0, and setNoMore(false) turns load-more back on after
        // an earlier last page.
        this.pageIndex = 0;
        mLRecyclerView.setNoMore(false);
        this.requestCourses(this.pageIndex, searchKeyword, userGroupId, courseType, excludeEnrolled, categoryId, sortOrder);
    }


    /**
     * Unlike setUserGroupId, this also hides the no-data view and reloads the list from page 0
     * before it refetches the classification.
     */
    public void changeUserGroup(String userGroupId) {
        this.userGroupId = userGroupId;
        setNoDataVisible(false);
        reloadCourses(pageIndex, searchKeyword, userGroupId, courseType, excludeEnrolled, categoryId, sortOrder);
        requestUserCourses();
    }

    /**
     * Stores all four filters so later pulls and load-mores reuse them, then leaves the reload to
     * refreshData; the classification is refetched only when isReloadUser is true.
     */
    public void updateFilter(String courseType, String categoryId, String sortOrder, String userGroupId,boolean isReloadUser) {
      this.categoryId=categoryId;
      this.courseType=courseType;
      this.userGroupId=userGroupId;
      this.sortOrder=sortOrder;
        mLRecyclerView.setNoMore(false);
        refreshData();
        if(isReloadUser){
            requestUserCourses();
        }
    }

    public void onSearch() {
        // The trimmed keyword is kept for later requests, and an empty box clears it.
        searchKeyword = searchEdit.getText().toString().trim();
        refreshData();

    }
}
