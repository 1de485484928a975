/*
 * Searches courses by the keyword typed in the toolbar and shows the results in a paged list that
 * supports pull-to-refresh and load-more. Each row has a popup for sharing or deleting. Every
 * request goes through searchCourses and sends the current keyword and pageIndex along with the
 * shared handler. The handler's message 107 either replaces or extends the list and moves
 * pageIndex forward. Editor actions, refresh and a delete success all reset pageIndex to 0 before
 * searching again. keyword, pageIndex, hasMore and selectedPosition are the state shared between
 * these callbacks.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.courseware.course;

import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.courseware.course.adapter.CourseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.courseware.course.CourseBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.ShareUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.ToastUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.view.CustomPopupWindow;

/**
 * Function: 搜索行为实现
 */
public class SearchActivity extends BaseRecyclerListActivity {

    /**
     * Holds every row shown. It is created in initViews, and handleMessage and the delete action
     * both use it, so it must exist before the first reply arrives.
     */
    private CourseAdapter adapter = null;
    /**
     * 分享弹框
     */
    private CustomPopupWindow sharePopup;


    /**
     * 当前选中的条目index
     */
    private int selectedPosition = -1;


    /**
     * Zero-based page number sent with each request. For example, a reply to page 0 that is not
     * the last page sets it to 1, so the next load-more asks for page 1.
     */
    private int pageIndex = 0;
    /**
     * Mirrors !isLast() of the latest reply. While it is false, load-more marks the list as
     * finished instead of sending a request.
     */
    private boolean hasMore = true;

    /**
     * Holds only the content of the most recent reply, because each reply replaces it. The full
     * list lives in the adapter.
     */
    private List<CourseBean.ContentBean> courseList = new ArrayList<>();
    /**
     * Starts empty, so the search started by initData sends an empty keyword.
     */
    private String keyword = "";

    /**
     * 软键盘管理器
     */
    private InputMethodManager inputMethodManager;

    /**
     * Created with no Looper argument, so it handles messages on the thread that built the
     * activity. It dispatches on msg.what.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 107:
                    // Ends the refresh or load-more indicator before the reply is applied.
                    mLRecyclerView.refreshComplete(12);

                    CourseBean obj = (CourseBean) msg.obj;
                    courseList = obj.getContent();
                    hasMore = !obj.isLast();
                    // Advances only after a non-last page. This means the next load-more asks for
                    // the following page rather than repeating this one.
                    if (! obj.isLast()) {
                        pageIndex ++ ;
                    }

                    if (courseList.size() > 0) {
                        // A first page replaces the adapter's rows and a later page appends to
                        // them. For example, after a new search, page 0 with 12 items replaces the
                        // list, and page 1 adds its items after those.
                        if (obj.isFirst()) {
                            adapter.setDataList(courseList);
                            // Load-more state is only updated when a first page arrives, from its
                            // size and the same 12 that is sent with the request.
                            updateLoadMoreState(courseList.size(), 12);
                        } else {
                            adapter.addAll(courseList);
                        }
                    } else if (obj.isFirst()) {
                        // Empty first page: show the empty state with the second flag false, unlike
                        // the failure case below. An empty later page keeps the rows shown.
                        setEmptyStateWithReason(true, false);
                    }
                    break;
                // Shows the deletion success toast, then reloads from page 0 so the list is
                // rebuilt from scratch.
                case 106:
                    ToastUtils.showToast("删除课程成功!");
                    pageIndex = 0;
                    searchCourses();
                    break;
                // Ends the indicator, shows the message text and switches to the empty state.
                case 0:
                    mLRecyclerView.refreshComplete(12);
                    showToast(msg.obj);
                    setEmptyStateWithReason(true, true);
                    break;
                // Only shows the message text. The indicator and the list are left unchanged.
                case 907:
                    showToast(msg.obj);
                    break;
            }

        }
    };

    /**
     * 初始化视图
     */
    @Override
    protected void initViews() {
        applyLayoutStateWithTitle(6, "搜索");
        // Used by the editor action to hide the keyboard.
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        //列表展示
        adapter = new CourseAdapter(activity);
        DividerDecoration itemDecoration = new DividerDecoration.Builder(activity)
                .setHeight(R.dimen.dimen_1dp)
                .setColorResource(R.color.main_bg_color)
                .build();
        setupRecyclerViewWithDecoration(adapter, null, null, itemDecoration);

        //行为回调
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtils.log("onRefresh");
                // Refresh restarts from page 0 with the current keyword.
                pageIndex = 0;
                searchCourses();
            }
        });

        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                LogUtils.log("onLoadMore");
                if (hasMore) {
                    searchCourses();
                } else {
                    mLRecyclerView.setNoMore(true);
                }
            }
        });

        adapter.setOnItemShareListener(new CourseAdapter.OnItemShareListener() {
            @Override
            public void onItemShare(int position) {
                // Stores the tapped row so that the delete button in the popup knows which course
                // to remove.
                selectedPosition = position;
                showSharePopup();
            }
        });

        // 回车执行搜索
        toolbarSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // The keyboard is hidden before the input is checked, so it also closes when the
                // field is empty.
                inputMethodManager.hideSoftInputFromWindow(toolbarSearchEdit.getWindowToken(), 0); //强制隐藏键盘

                // The check uses the untrimmed text, so input made only of spaces passes and
                // becomes an empty keyword after trim.
                if ("".equals(toolbarSearchEdit.getText().toString())) {
                    ToastUtils.showToast("输入搜索内容");
                    return true;
                }

                keyword = toolbarSearchEdit.getText().toString().trim();
                pageIndex = 0;
                searchCourses();
                // Returning true consumes the editor action.
                return true;
            }
        });

        toolbarSearchCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * 弹出分享框
     */
    private void showSharePopup() {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.course_share_pop_view, null);
        setShareClickListeners(contentView);
        // The popup fills the screen and is anchored at the bottom centre of the list. It is kept
        // in sharePopup so the button listener can dismiss it.
        sharePopup = (new CustomPopupWindow.PopupBuilder(activity)
                .setContentView(contentView)
                .setSize(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
                .build()
                .showAtLocation(mLRecyclerView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0));
    }

    /**
     * 分享框的事件监听
     * @param contentView 分享的父布局
     */
    private void setShareClickListeners(View contentView) {
        View.OnClickListener shareClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is dismissed first for every button, cancel included.
                if (sharePopup != null) {
                    sharePopup.dismiss();
                }

                switch (view.getId()) {
                    case R.id.share_customer: //分享给客户
                        // Sharing runs on a new background thread rather than the UI thread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                ShareUtils.share(activity, "好", "好", "", "http://www.baidu.com", "default_course.png", R.mipmap.default_course1);
                            }
                        }).start();
                        break;
                    case R.id.share_user: //分享给用户
                        break;
                    case R.id.share_delete: //删除课件
                        // selectedPosition is -1 until a row's share action has been tapped.
                        // Otherwise it indexes the adapter's current rows.
                        if (selectedPosition != -1) {
                            CourseBean.ContentBean targetCourse = adapter.getDataList().get(selectedPosition);
                            deleteCourse(targetCourse.getId());
                        }
                        break;
                    case R.id.cancel:
                        break;
                }
            }
        };
        // All four buttons share one listener, which branches on the view id.
        ButterKnife.findById(contentView, R.id.share_customer).setOnClickListener(shareClickListener);
        ButterKnife.findById(contentView, R.id.share_user).setOnClickListener(shareClickListener);
        ButterKnife.findById(contentView, R.id.share_delete).setOnClickListener(shareClickListener);
        ButterKnife.findById(contentView, R.id.cancel).setOnClickListener(shareClickListener);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void initData() {
        // The first search runs with an empty keyword and page 0.
        searchCourses();
    }

    private void searchCourses() {
        // Hides the empty state before each request so stale empty or error views are cleared.
        setEmptyState(false);

        ApiRequests.loadCourseList(activity, handler, keyword, "ALL", "12", String.valueOf(pageIndex));
    }

    private void deleteCourse(String id) {
        // Uses the same handler as the search, and its success is handled by case 106.
        ApiRequests.requestWithId(activity, handler, id);
    }
}
