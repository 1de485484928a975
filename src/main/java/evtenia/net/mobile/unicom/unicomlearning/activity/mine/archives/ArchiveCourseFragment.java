/*
 * Shows the user's archived courses as a paged list with a search box and a learning-status filter
 * in its header. Search and filter both update the query fields (keyword, status) and call
 * refreshData, while pull-to-refresh resets pageIndex to 0 and load-more requests the next page.
 * loadCourses sends pageIndex, the query fields and a page size of 12 to loadClassRoomList, and
 * the result arrives in messageHandler. The handler replaces the list for a first page, appends
 * for later pages, and advances pageIndex and hasMore, which the refresh and load-more listeners
 * read on their next call.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.mine.archives;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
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

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.archives.adapter.ArchiveCourseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerLazyFragment;
import evtenia.net.mobile.unicom.unicomlearning.model.ClassRoomBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.DensityUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.view.CustomPopupWindow;

/**
 * 档案课程
 */

public class ArchiveCourseFragment extends BaseRecyclerLazyFragment {

    private RelativeLayout filterButton; // 筛选
    private EditText searchEdit; // 搜索关键词
    private ArchiveCourseAdapter adapter;

    /**
     * Zero-based page number sent with each request; only the handler advances it and only the
     * refresh listener resets it.
     */
    private int pageIndex = 0;
    /**
     * Set by the handler from the response's last-page flag; gates whether load-more issues a
     * request.
     */
    private boolean hasMore = true; // 是否有更多的数据项
    private String category = "", status = "", keyword = ""; // 查询状态

    private TextView filterText;
    private CustomPopupWindow filterPopup;

    @Override
    public void init(View contentView) {
        super.init(contentView);
        applyLayoutState(-2);
        adapter = new ArchiveCourseAdapter(activity);
        DividerDecoration divider = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.dimen_1dp)
                .setColorResource(R.color.main_bg_color)
                .build();

        // The two nulls leave the remaining setup arguments unset; only the adapter and divider
        // are supplied.
        setupRecyclerViewWithDecoration(adapter, null, null, divider);
        addTopView(createHeaderView());

        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() { // 下拉刷新
                LogUtils.d("onRefresh");
                // Resetting to 0 makes the next response a first page, which the handler uses to
                // replace rather than append.
                pageIndex = 0;
                loadCourses();
            }
        });

        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() { // 加载更多
                LogUtils.d("onLoadMore");
                // Once the last page has arrived no request is sent, and the list footer switches
                // to its no-more state.
                if (hasMore) {
                    loadCourses();
                } else {
                    mLRecyclerView.setNoMore(true);
                }
            }
        });
    }

    private View createHeaderView() {
        // 开放课程表头
        View courseHeader = LayoutInflater.from(activity).inflate(R.layout.header_open_course,
                (ViewGroup) activity.findViewById(android.R.id.content), false);

        // Kept in a field so the status options can show the chosen status in the header.
        filterText = (TextView) ButterKnife.findById(courseHeader, R.id.filter_text);
        filterButton = (RelativeLayout) ButterKnife.findById(courseHeader, R.id.filter_btn);
        filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFilterPopup();
            }
        });

        // 课程搜索
        searchEdit = (EditText) courseHeader.findViewById(R.id.course_market_search_edit);
        searchEdit.setHint(getResources().getString(R.string.info_search_input_hint));
        // Fires for any editor action, since the action id and event are not checked; the keyboard
        // is hidden before refreshing.
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                // Trimmed, so input made only of spaces becomes an empty keyword.
                keyword = searchEdit.getText().toString().trim();
                refreshData();
                // Returning true consumes the action so the keyboard's default handling does not
                // run as well.
                return true;
            }
        });

        // The search icon runs the same steps as the keyboard action, minus the return value.
        ImageView searchButton = (ImageView) courseHeader.findViewById(R.id.course_market_search_btn);
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                keyword = searchEdit.getText().toString().trim();
                refreshData();
            }
        });
        return courseHeader;
    }

    private void showFilterPopup() {
        // A new content view and popup are built on every tap, so option listeners are rebound
        // each time.
        View contentView = LayoutInflater.from(activity).inflate(R.layout.popview_archive_course, null);
        bindStatusOptions(contentView);

        // Stored in a field so the option listener can dismiss the popup it was opened from.
        filterPopup = new CustomPopupWindow.PopupBuilder(activity)
                .setContentView(contentView)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .setSize(DensityUtils.dp2px(activity, 90.0F), LinearLayout.LayoutParams.WRAP_CONTENT)
                .setDimBackground(true)
                .setDimAlpha(0.7f)
                .build();
        filterPopup.showAsDropDown(filterButton, 0, 5);
    }

    /**
     * One listener serves all four options and tells them apart by view id.
     */
    private void bindStatusOptions(View contentView) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before refreshing so the popup closes as the new query starts.
                if (filterPopup != null) {
                    filterPopup.dismiss();
                }

                switch (v.getId()) {
                    case R.id.all: {
                        // Empty status is sent for all; N is labelled 未学习, I 未完成 and C 已完成.
                        status = "";
                        filterText.setText("全部");
                        refreshData();
                        break;
                    }
                    case R.id.unlearned: {
                        status = "N";
                        filterText.setText("未学习");
                        refreshData();
                        break;
                    }
                    case R.id.learning: {
                        status = "I";
                        filterText.setText("未完成");
                        refreshData();
                        break;
                    }
                    case R.id.completed: {
                        status = "C";
                        filterText.setText("已完成");
                        refreshData();
                        break;
                    }
                }
            }
        };
        ButterKnife.findById(contentView, R.id.all).setOnClickListener(listener);
        ButterKnife.findById(contentView, R.id.unlearned).setOnClickListener(listener);
        ButterKnife.findById(contentView, R.id.learning).setOnClickListener(listener);
        ButterKnife.findById(contentView, R.id.completed).setOnClickListener(listener);
    }

    @Override
    public void onLoadData() {
        super.onLoadData();
        // Requests with the current pageIndex, which is 0 on the first load.
        loadCourses();
    }

    private void loadCourses() {
        // Hides any empty-state view before the request so it does not linger over new results.
        setEmptyState(false);
        // The page size 12 here matches the 12 passed to refreshComplete and updateLoadMoreState
        // for each page.
        ApiRequests.loadClassRoomList(activity, messageHandler, category, status, String.valueOf(pageIndex),
                "12", keyword, "ALL,MOBILE");
    }

    /**
     * Created during field initialization, so it is bound to the looper of the thread that
     * constructs the fragment.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Message 0 ends the refresh, logs its payload, shows the empty state with both
                // flags true and clears destroyed.
                case 0: {
                    mLRecyclerView.refreshComplete(20);
                    logObject(msg.obj);
                    setEmptyStateWithReason(true, true);
                    destroyed = false;
                    break;
                }
                // Message 47 carries a ClassRoomBean page.
                case 47: {
                    mLRecyclerView.refreshComplete(12);
                    ClassRoomBean data = (ClassRoomBean) msg.obj;
                    List<ClassRoomBean.ContentBean> list = data.getContent();
                    // Example: page 0 arrives with isLast false, so hasMore becomes true and
                    // pageIndex 1; load-more then asks for page 1, and if that page is last,
                    // pageIndex stays 1 and later load-more calls only show no-more.
                    hasMore = !data.isLast();
                    if (!data.isLast()) {
                        pageIndex++;
                    }
                    // A non-empty first page replaces the list and a later page appends; an empty
                    // later page changes nothing.
                    if (list.size() > 0) {
                        if (data.isFirst()) {
                            adapter.setDataList(list);
                            // Passes this page's item count and the page size of 12 to the base
                            // class's load-more state.
                            updateLoadMoreState(list.size(), 12);
                        } else {
                            adapter.addAll(list);
                        }
                    } else if (data.isFirst()) {
                        // An empty first page clears stale rows before the empty state is shown
                        // with its second flag false.
                        adapter.clear();
                        setEmptyStateWithReason(true, false);
                    }
                    break;
                }
            }
        }
    };

}
