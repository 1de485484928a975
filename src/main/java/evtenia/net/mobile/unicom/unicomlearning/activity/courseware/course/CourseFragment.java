/*
 * Shows a paged list of courses for one tag in a pull-to-refresh list, and lets the user share or
 * delete a row through a bottom popup. init builds the adapter and the refresh, load-more and
 * share listeners, then sets isViewReady. loadData acts only once the view is ready and the page
 * is visible, and either fetches page 0 or puts cached rows back. Every request goes through
 * ApiRequests with this fragment's handler. handleMessage applies each reply by msg.what and
 * updates page, hasMore, isLoading and courseList, which the listeners then read.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.courseware.course;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.courseware.course.adapter.CourseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListFragment;
import evtenia.net.mobile.unicom.unicomlearning.model.courseware.course.CourseBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.ShareUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.ToastUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.view.CustomPopupWindow;

public class CourseFragment extends BaseRecyclerListFragment {

    private CourseAdapter courseAdapter = null;

    /**
     * Tag id read from the "courseTagId" argument in init and sent with every list request; it
     * keeps its default when no arguments are set.
     */
    private String tagId = "";
    /**
     * Row index of the last share tap, -1 until one happens; the popup's delete button uses it to
     * pick the course out of courseList.
     */
    private int selectedPosition = -1;

    /**
     * isViewReady, isVisibleToUser and isLoading together gate loadData; isLoading is set only in
     * loadData and cleared only by handler replies 0 and 107.
     */
    private boolean isViewReady;
    private boolean isVisibleToUser;
    private boolean isLoading;
    /**
     * Next page index to request: reset to 0 on refresh or after a delete, and advanced by one
     * after each list reply that is not the last page.
     */
    private int page=0;
    private boolean hasMore = true;
    private CustomPopupWindow sharePopup;
    /**
     * Rows received so far, reassigned from the adapter's data list after list replies; loadData
     * uses its size to choose between fetching and restoring.
     */
    private List<CourseBean.ContentBean> courseList=new ArrayList<>();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Records visibility and tries a load each time the page becomes visible; loadData's
        // guards make the call do nothing before init or while a load is marked running.
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            this.isVisibleToUser = true;
            loadData();
        } else {
            this.isVisibleToUser = false;
        }
    }

    @Override
    public void init(View view) {
        super.init(view);
        Bundle arguments = getArguments();
        // Arguments are optional; without them tagId keeps its default.
        if (arguments != null) {
            tagId = arguments.getString("courseTagId");
        }
        setToolbarStyle(-2);
        courseAdapter = new CourseAdapter(getActivity());

        DividerDecoration divider = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.dimen_1dp)   //分割线高度
                .setColorResource(R.color.main_bg_color)//分割线颜色
                .build();

        setupRecyclerView(courseAdapter, null, null, divider);

        // The tapped position is stored before the popup opens, because the popup's delete button
        // reads selectedPosition later.
        courseAdapter.setOnItemShareListener(new CourseAdapter.OnItemShareListener() {
            @Override
            public void onItemShare(int position) {
                selectedPosition = position;
                showSharePopup();
            }
        });

        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtils.log("onRefresh");
                // Refresh restarts from page 0 so the first page is requested again.
                page=0;
                loadCourses();
            }
        });
        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                LogUtils.log("onLoadMore");
                // hasMore comes from the last reply's isLast flag; once it is false, load-more
                // only marks the list as finished and sends no request.
                if (hasMore) {
                    loadCourses();
                }else{
                    mLRecyclerView.setNoMore(true);
                }
            }
        });

        // Set only after the adapter and listeners exist, so loadData can rely on them once this
        // flag is true.
        isViewReady = true;
    }

    @Override
    public void onLoadData() {
        super.onLoadData();
        // onLoadData reloads through the same guarded path.
        loadData();
    }

    private void showSharePopup() {
        // Inflates the share layout, wires its buttons, and shows it full-size anchored at the
        // bottom of the list; the popup is kept in sharePopup so each button can dismiss it.
        View view = LayoutInflater.from(hostActivity).inflate(R.layout.course_share_pop_view,null);
        setupShareButtons(view);
        sharePopup = new CustomPopupWindow.PopupBuilder(hostActivity)
                .setContentView(view)
                .setSize(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
                .create().showAtLocation(mLRecyclerView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * configure buttons in ShareBoard
     */
    private void setupShareButtons(View view) {
        // One listener serves all four buttons: every tap first dismisses the popup, then acts by
        // view id, and ids without a case only close it.
        View.OnClickListener shareClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sharePopup!=null) {
                    sharePopup.dismiss();
                }
                switch(view.getId()) {
                    case R.id.share_customer:
                        // The share call is made on a separate thread, so this click returns at
                        // once.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                ShareUtils.share(hostActivity,
                                        "好",
                                        "好",
                                        "",
                                        "http://www.baidu.com",
                                        "default_course.png",
                                        R.mipmap.default_course1);

                            }
                        }).start();
                        break;
                    case R.id.share_delete:
                        // Delete looks up the course by the remembered position in courseList and
                        // sends its id; the handler's code 106 then reloads the list.
                        if (selectedPosition!=-1) {
                            CourseBean.ContentBean ccontentBean = courseList.get(selectedPosition);
                            deleteCourse(ccontentBean.getId());
                        }
                        break;
                }
            }
        };
        ButterKnife.findById(view,R.id.share_customer).setOnClickListener(shareClick);
        ButterKnife.findById(view,R.id.share_user).setOnClickListener(shareClick);
        ButterKnife.findById(view,R.id.share_delete).setOnClickListener(shareClick);
        ButterKnife.findById(view,R.id.cancel).setOnClickListener(shareClick);

    }

    private void loadData() {
        LogUtils.log("tagid::"+tagId);
        // Returns when the view is not built yet, the page is hidden, or a load is already
        // marked in progress. setUserVisibleHint can fire before init, and isViewReady stops that
        // early call from touching the list.
        if(!isViewReady || !isVisibleToUser || isLoading) {
            return;
        }
        // Empty cache: mark loading and request page 0. Non-empty cache: no request is sent, and
        // rows are copied back only when the adapter holds none.
        if (courseList.size()==0) {
            isLoading = true;
            page = 0;
            setNoDataVisible(false);
            ApiRequests.loadCourseList(hostActivity,handler,"",tagId,"12",String.valueOf(page));
        }else{
            if (courseAdapter.getDataList().size()==0)
                courseAdapter.setDataList(courseList);
        }
	}

    /**
     * Requests the current page without touching isLoading, so refresh, load-more and post-delete
     * reloads are not blocked by loadData's guard.
     */
    private void loadCourses() {
        setNoDataVisible(false);
        ApiRequests.loadCourseList(hostActivity,handler,"",tagId,"12",String.valueOf(page));
    }

    private void deleteCourse(String id) {
        ApiRequests.requestWithId(hostActivity,handler,id);
    }

    //创建一个Handler对象
    private Handler handler = new Handler(){
        //重写handleMessage()方法，此方法在UI线程运行
        @Override
        public void  handleMessage(Message msg) {
            super.handleMessage(msg);
            // Replies are keyed by msg.what: 0 and 907 show msg.obj as a message, 106 follows a
            // delete, and 107 carries a CourseBean page.
            switch (msg.what) {
                case 0:
                    mLRecyclerView.refreshComplete(12);
                    showMessage(msg.obj);
                    isLoading = false;
                    break;
                case 106:
                    ToastUtils.showToast("删除课程成功!");
                    // After a delete the list is requested again from page 0.
                    page = 0;
                    loadCourses();
                    break;
                case 107:
                    isLoading = false;
                    mLRecyclerView.refreshComplete(12);
                    CourseBean  response = (CourseBean) msg.obj;

                    // Example: a first reply with 12 rows and isLast false sets hasMore true and
                    // page from 0 to 1, then replaces the adapter data; a later reply with isLast
                    // true appends its rows, leaves page unchanged and sets hasMore false, so the
                    // next load-more only calls setNoMore.
                    List<CourseBean.ContentBean> list = response.getContent();
                    hasMore = !response.isLast();
                    if (!response.isLast()) page += 1;
                    if (list.size() >0) {
                        if (response.isFirst()) {
                            courseAdapter.setDataList(list);
                            updateLoadMore(list.size(),12);
                        } else {
                            courseAdapter.addAll(list);
                        }
                        // courseList follows the adapter's list, so positions from share taps
                        // index the same rows that are shown.
                        courseList = courseAdapter.getDataList();
                    }else{
                        // An empty first page clears the list and shows the no-data view; an empty
                        // later page keeps the rows already shown.
                        if (response.isFirst()) {
                            courseAdapter.setDataList(list);
                            courseList = courseAdapter.getDataList();
                            setNoDataVisible(true,false);
                        }
                    }

                    break;
                case 907:
                    showMessage(msg.obj);
                    break;
            }
        }
    };

}
