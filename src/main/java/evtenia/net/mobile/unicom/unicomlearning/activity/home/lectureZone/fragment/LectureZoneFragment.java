/*
 * Shows a teacher's courses as a paged list that fills as the user scrolls. init reads the "type"
 * argument and builds the list and its listeners. onLoadData and load-more call loadPage, which
 * requests pages of 12 through ApiRequests. The reply comes back on handler: message 112 carries a
 * TeacherCourseBean that either replaces or extends the rows, and it also advances the page
 * counter. Pull-to-refresh restarts at page 0. The page and hasMore fields are shared between the
 * listeners and the handler, and only the handler changes them after a reply.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.lectureZone.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.lectureZone.MyLectureZoneActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.lectureZone.adapter.MyLectureZoneAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListFragment;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.TeacherCourseBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

/**
 * 专栏
 */

public class LectureZoneFragment extends BaseRecyclerListFragment {


    /**
     * Host captured in onAttach. loadPage reads teacherId from it, so requests expect the host to
     * be a MyLectureZoneActivity.
     */
    private MyLectureZoneActivity activity;
    /**
     * Index of the next page to request. It starts at 0, goes up by one after each reply not
     * marked last, and goes back to 0 on refresh.
     */
    private int page = 0;
    private DrawerLayout drawerLayout;
    /**
     * Copied from the latest reply's isLast. It starts false, so a load-more before the first
     * reply only shows the no-more footer.
     */
    private boolean hasMore ;
    private MyLectureZoneAdapter adapter;
    private int lastId = -1;
    private String teacherName = "";
    private String keyword = "";
    private TeacherCourseBean courseBean;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof MyLectureZoneActivity) {
            this.activity = (MyLectureZoneActivity) activity;
        }
    }

    @Override
    public void init(View view) {
        super.init(view);
        Bundle bundle = getArguments();
        if (bundle!=null){
            type = bundle.getString("type");
        }

        setToolbarStyle(-2);
        initRecyclerView();
        initListeners();
        drawerLayout = (DrawerLayout) getActivity().findViewById(R.id.drawer_layout);
    }
    /**
     * Course type from the "type" argument, sent with every page request. It stays empty when the
     * fragment has no arguments.
     */
    private String type = "";

    private void initRecyclerView() {

        adapter = new MyLectureZoneAdapter(hostActivity);

        mLRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        DividerDecoration divider = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.dimen_1dp).setColorResource(R.color.main_bg_color).build();

        // The list is wired through the base class's setupRecyclerView with a vertical layout, and
        // the divider is then added to mLRecyclerView.
        setupRecyclerView(adapter, null, null, new LinearLayoutManager(getActivity()), null);
        mLRecyclerView.addItemDecoration(divider);

    }

    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            switch (message.what) {
                case -2:
                    break;
                case 112:

                    // Ends the refresh or load-more indicator, passing the same page size of 12
                    // that every request uses.
                    mLRecyclerView.refreshComplete(12);

                    courseBean = (TeacherCourseBean) message.obj;
                    hasMore = !courseBean.isLast();
                    // Example: a reply for page 0 that is not last sets hasMore true and page to
                    // 1, so the next load-more asks for page 1. A last page leaves page unchanged.
                    if (!courseBean.isLast()){
                        page++;
                    }
                    // An empty first page clears the whole list and shows the no-data view; an empty
                    // later page keeps the pages already shown.
                    if (courseBean.getContent().size()==0 && courseBean.isFirst()){
                        setNoDataVisible(true);
                        adapter.clear();
                    }else{
                        if (courseBean.isFirst()){
                            adapter.setDataList(courseBean.getContent());
                            // Only a first page, which replaces the rows, updates the load-more
                            // state from its row count against the page size of 12. Later pages
                            // just append.
                            updateLoadMore(courseBean.getContent().size(),12);

                        }else{
                            adapter.addAll(courseBean.getContent());

                        }
                    }
                    break;

                // 907 only shows the message and leaves the indicator and the rows untouched.
                case 907:
                    showMessage(message.obj);
                    break;
                // 0 stops the indicator and shows the message and the no-data view, but keeps any
                // rows already listed.
                case 0:
                    mLRecyclerView.refreshComplete(12);
                    showMessage(message.obj);
                    setNoDataVisible(true);

                    break;
            }
        }
    };

    private void initListeners() {

        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Hides the no-data view first so that a successful reload is not covered by it.
                setNoDataVisible(false);
                reload(page);
            }
        });

        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Without more pages no request is made, and the footer switches to no-more
                // instead.
                if (hasMore) {
                    loadPage(page);
                }else{

                    mLRecyclerView.setNoMore(true);
                }

            }
        });

        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {

            }
        });



    }

    @Override
    public void onLoadData() {
        super.onLoadData();
        // The first load uses the current page, which is 0 unless earlier replies have advanced
        // it.
        loadPage(page);
    }

    private void loadPage(int page) {
        // Page size is fixed at 12 and must match the value given to refreshComplete and
        // updateLoadMore in the handler.
        ApiRequests.getTeacherCourses(hostActivity, handler, page, 12, activity.teacherId, type);

    }


    private void reload(int page) {
        // Restarts paging at 0 and clears the no-more footer before requesting, so the first-page
        // reply replaces the whole list.
        this.page = 0;
        mLRecyclerView.setNoMore(false);
        loadPage(this.page);
    }


}
