/*
 * Shows a searchable, paged list titled "我的工单", starting from rows built by createTestModels(8)
 * until a first page replaces them. Pulling to refresh resets pageIndex to 0 and loads; scrolling
 * to the end loads the next page while hasMore holds, and otherwise marks the list as having no
 * more. The search box and button store the trimmed text in keyword and call refreshData. Each
 * request asks for 12 rows, and handler applies the reply and moves pageIndex and hasMore forward.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.information.external;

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
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.information.external.adapter.MyWorkListAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.information.InfoTeacherBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

/**
 * 我的工单
 */

public class MyWorkListActivity extends BaseRecyclerListActivity {

    /**
     * Set in createSearchHeader. The search listeners read it.
     */
    private EditText searchEdit;
    /**
     * Zero-based page number sent with each request; it advances only after a reply that is not
     * the last page.
     */
    private int pageIndex = 0;
    /**
     * Cleared by a reply whose isLast is true; load more then stops sending requests.
     */
    private boolean hasMore = true;
    /**
     * Trimmed search text sent with each request; empty until a search is made.
     */
    private String keyword = "";
    private MyWorkListAdapter adapter;


    @Override
    public void onClick(View v) {

    }

    @Override
    protected void initViews() {
        applyLayoutStateWithTitle(2, "我的工单");
        adapter = new MyWorkListAdapter(activity);
        adapter.setDataList(createTestModels(8));
        DividerDecoration divider = new DividerDecoration.Builder(activity)
                .setHeight(R.dimen.space_1)
                .setColorResource(R.color.main_bg_color)
                .build();
        setupRecyclerViewWithDecoration(adapter, null, null, divider);
        // The search header sits above the rows as a top view of the list.
        addTopView(createSearchHeader());
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void bindClickListeners() {
        super.bindClickListeners();
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtils.debug("onRefresh");
                // Resetting to 0 makes the reply a first page, which replaces the rows instead of
                // appending.
                pageIndex = 0;
                loadWorkList();
            }
        });
        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                LogUtils.debug("onLoadMore");
                if (hasMore) {
                    loadWorkList();
                } else {
                    // With hasMore false no request is sent; the list only shows its no-more
                    // state.
                    mLRecyclerView.setNoMore(true);
                }
            }
        });
    }

    private View createSearchHeader() {
        // Inflating against the content view with attachToRoot false gives the header layout
        // params while leaving addTopView to attach it.
        View view = LayoutInflater.from(activity).inflate(R.layout.header_search_only, (ViewGroup) activity
                .findViewById(android.R.id.content), false);
        searchEdit = ButterKnife.findById(view, R.id.search_edit);
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                // For example "  abc " in the box becomes keyword "abc". Returning true marks the
                // editor action as handled.
                imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                keyword = searchEdit.getText().toString().trim();
                refreshData();
                return true;
            }
        });
        ImageView myWork = ButterKnife.findById(view, R.id.search_btn);
        myWork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                keyword = searchEdit.getText().toString().trim();
                refreshData();
            }
        });
        return view;
    }

    private void loadWorkList() {
        // The empty state is hidden before each request so it does not cover rows that may arrive.
        setEmptyState(false);
        // The page index goes as text and "12" is the page size, matching the 12 given to
        // refreshComplete in handler.
        ApiRequests.requestInfoTeacher(activity, handler, "", String.valueOf(pageIndex),
                "12", keyword, "true");
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 64 fills the list a page at a time. 908 ends the refresh, toasts the message and
            // shows the empty state.
            switch (msg.what) {
                case 64:
                    mLRecyclerView.refreshComplete(12);
                    InfoTeacherBean obj = (InfoTeacherBean) msg.obj;
                    List<InfoTeacherBean.ContentBean> list = obj.getContent();
                    // For example a non-last reply for page 0 sets pageIndex to 1 and keeps
                    // hasMore true; a last page leaves pageIndex unchanged.
                    hasMore = !obj.isLast();
                    if (!obj.isLast()) {
                        pageIndex++;
                    }
                    // The first page replaces the rows and later pages append; an empty first page
                    // clears the list and shows the empty state.
                    if (list.size() > 0) {
                        if (obj.isFirst()) {
                            adapter.setDataList(list);
                            updateLoadMoreState(list.size(), 12);
                        } else {
                            adapter.addAll(list);
                        }
                    } else if (obj.isFirst()) {
                        adapter.clear();
                        setEmptyStateWithReason(true, false);
                    }
                    break;
                case 908:
                    mLRecyclerView.refreshComplete(12);
                    showToast(msg.obj);
                    setEmptyStateWithReason(true, true);
                    break;
            }
        }
    };
}
