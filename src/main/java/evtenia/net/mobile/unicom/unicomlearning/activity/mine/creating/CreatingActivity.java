/*
 * Shows a refreshable, pageable list with a search header and a filter dropdown; request results
 * come back as messages to a handler. Pull-to-refresh resets the page index to zero and calls
 * loadData. Load-more calls loadData only while hasMore is set, and otherwise marks the list as
 * having no more data. loadData sends the current page index, the page size 12 and the keyword,
 * and the handler then updates hasMore and the page index from the returned page. Those two fields
 * are therefore shared between the listeners and the handler.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.mine.creating;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.creating.adapter.CreatingAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.information.InfoTeacherBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.DensityUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.view.CustomPopupWindow;

public class CreatingActivity extends BaseRecyclerListActivity  {

    /**
     * Zero-based page to request next; refresh resets it and the handler advances it after a page
     * that is not the last.
     */
    private int pageIndex = 0;

    /**
     * Cleared once the handler sees a last page, which stops load-more from requesting.
     */
    private boolean hasMore = true;

    private TextView filterText;

    private RelativeLayout filterBtn;

    private EditText searchEdit;

    private CustomPopupWindow popupWindow;

    /**
     * Trimmed search text sent with every request, set by either search trigger.
     */
    private String keyword = "";

    private CreatingAdapter adapter;

    @Override
    protected void initViews() {
        applyLayoutStateWithTitle(2, "我的众创");
        adapter = new CreatingAdapter(activity);
        // The adapter starts with eight models from createTestModels before any request has run.
        adapter.setDataList(createTestModels(8));
        DividerDecoration divider = new DividerDecoration.Builder(activity).setHeight(R.dimen.space_1).setColorResource(R.color.main_bg_color)
                .build();
        setupRecyclerViewWithDecoration(adapter, null, null, divider);
        addTopView(createHeaderView());
    }

    @Override
    protected void bindClickListeners() {
        super.bindClickListeners();
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtils.debug("onRefresh");
                // Resetting before loading makes the refresh request ask for the first page.
                pageIndex = 0;
                loadData();
            }
        });

        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener()  {
            @Override
            public void onLoadMore() {
                LogUtils.debug("onLoadMore");
                // With no more pages the request is skipped and the list is marked as having no
                // more data.
                if (hasMore) {
                    loadData();
                } else {
                    mLRecyclerView.setNoMore(true);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
    }

    private View createHeaderView() {
        View openCourseView = LayoutInflater.from(activity).inflate(R.layout.header_open_course,
                (ViewGroup) activity.findViewById(android.R.id.content), false);
        searchEdit = (EditText) ButterKnife.findById(openCourseView, R.id.course_market_search_edit);
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // The keyboard is hidden first, then the trimmed text becomes the keyword and the
                // list is refreshed. Returning true consumes every editor action, not only the
                // search key.
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                keyword = searchEdit.getText().toString().trim();
                refreshData();
                return true;
            }
        });
        ImageView searchBtn = (ImageView) ButterKnife.findById(openCourseView, R.id.course_market_search_btn);
        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same steps as the keyboard action, so both search paths leave the keyword in the
                // same state.
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                keyword = searchEdit.getText().toString().trim();
                refreshData();
            }
        });
        filterText = (TextView) ButterKnife.findById(openCourseView, R.id.filter_text);
        filterText.setText("全部");
        filterBtn = (RelativeLayout) ButterKnife.findById(openCourseView, R.id.filter_btn);
        filterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFilterPopup();
            }
        });
        return openCourseView;
    }

    private void showFilterPopup() {
        View menuView = LayoutInflater.from(activity).inflate(R.layout.popview_information_filter, null);
        initFilterView(menuView);
        // The popup is 90dp wide, converted to pixels for this screen, with wrapped height. It is
        // focusable and outside-touchable and is dropped below the filter button with a vertical
        // offset of 5.
        popupWindow = new CustomPopupWindow.PopupBuilder(activity).setView(menuView).setFocusable(true).setOutsideTouchable(true)
                .size(DensityUtils.dip2px(activity, 90.0F), ViewGroup.LayoutParams.WRAP_CONTENT).create();
        popupWindow.showDropDown(filterBtn, 0, 5);
    }

    private void initFilterView(View previewView) {
    }

    @Override
    protected void initData() {

    }

    /**
     * Built with the default constructor, so it runs on the looper of the thread that creates the
     * activity.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // result message posted by the list request
            if (msg.what == 908) {
                // On failure the refresh indicator is stopped, the error object is shown as a
                // toast and the empty state is shown.
                mLRecyclerView.refreshComplete(20);
                showToast(msg.obj);
                setEmptyStateWithReason(true, true);
            } else if (msg.what == 64) {
                // A page arrived: the next load-more asks for the page after it, and none follows
                // the last one.
                mLRecyclerView.refreshComplete(12);
                InfoTeacherBean page = (InfoTeacherBean) msg.obj;
                // With pageIndex 2 and a page not marked last, hasMore stays true and pageIndex
                // becomes 3. A last page sets hasMore to false and leaves pageIndex at 2.
                hasMore = !page.isLast();
                if (!page.isLast()) {
                    pageIndex++;
                }
            }
        }
    };

    private void loadData() {
        // The empty state is hidden before each request so an earlier failure state does not
        // linger while loading.
        setEmptyState(false);
        // The page index and the page size 12 are sent as strings together with the current
        // keyword.
        ApiRequests.requestInfoTeacher(activity, handler, "", String.valueOf(pageIndex), "12",
                keyword, "true");
    }
}
