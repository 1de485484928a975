/*
 * Shows tutorial micro-courses in a two-column grid with a search header, fetching them from the
 * server a page at a time. initViews sets up the grid and header, initData triggers the first
 * request, and requestData always sends the current pageIndex and keyword with type "TUTORIAL".
 * handler receives each reply, moves pageIndex on, records hasMore and replaces or extends the
 * adapter's list. Refresh resets pageIndex to 0, load-more requests only while hasMore is true,
 * and a search saves the trimmed keyword and then calls refreshData.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.course.ugc;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.zzhoujay.richtext.util.StringUtil;

import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.ugc.adapter.UgcTutorialAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.ugc.UgcExampleCourseBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.DensityUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

public class UgcTutorialActivity extends BaseRecyclerListActivity {

    /**
     * Set in createHeaderView, so it is null until the header exists.
     */
    private EditText searchEdit;

    private UgcTutorialAdapter adapter;
    /**
     * Zero-based page for the next request; advanced by the handler after any page that is not the
     * last.
     */
    private int pageIndex = 0;
    /**
     * Copy of !isLast() from the latest reply; false makes load-more stop requesting.
     */
    private boolean hasMore = true;
    /**
     * Trimmed search text sent with each request; empty until the first search.
     */
    private String keyword = "";

    @Override
    protected void initViews() {
        applyLayoutStateWithTitle(2, "微课教程");
        initRecyclerView();
    }

    private void initRecyclerView() {
        // Must exist before setupRecyclerView, which receives it, and before any click reads its
        // data list.
        adapter = new UgcTutorialAdapter(activity);

        mLRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        // 8dp in pixels for the current density, applied to the left and bottom edges only.
        int space = DensityUtils.dpToPx(activity, 8.0F);
        mLRecyclerView.setPadding(space, 0, 0, space);

        // A span count of 2 lays out two course cards per row.
        setupRecyclerView(adapter, null, null,
                new GridLayoutManager(activity, 2), null);
        addTopView(createHeaderView());
    }

    @Override
    protected void bindClickListeners() {
        super.bindClickListeners();
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtils.log("onRefresh");
                // Without this reset the refresh would request the page after the last one loaded,
                // since requestData sends pageIndex as it stands.
                pageIndex = 0;
                requestData();
            }
        });

        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                LogUtils.log("onLoadMore");
                // Once the last page has arrived, load-more sends nothing and tells the list there
                // is no more data.
                if (hasMore) {
                    requestData();
                } else {
                    mLRecyclerView.setNoMore(true);
                }
            }
        });

        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The click position indexes the adapter's data list directly.
                UgcExampleCourseBean.ContentBean content = adapter.getDataList().get(position);
                // Unlike the example list, tutorials open through openVideoWebWithUrl, with the
                // course id turned into a string.
                IntentLauncher.openVideoWebWithUrl(activity, String.valueOf(content.getCourseId()), StringUtil.isStrEmpty(content.getCourseName()));
            }
        });
    }

    private View createHeaderView() {
        // attachToRoot is false so the header gets layout params from the content view without
        // being attached; addTopView adds it to the list.
        View headerView = LayoutInflater.from(activity).inflate(R.layout.header_search_only, (ViewGroup) activity.findViewById(android.R.id.content), false);
        searchEdit = ButterKnife.findById(headerView, R.id.search_edit);
        searchEdit.setHint("请输入课程名称");
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Fires for any editor action and returns true to consume it; the keyboard is
                // hidden before searching.
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                // Surrounding spaces are removed, so "  java " searches for "java" and blank input
                // searches with an empty keyword.
                keyword = searchEdit.getText().toString().trim();
                refreshData();
                return true;
            }
        });
        ImageView ivSearch = ButterKnife.findById(headerView, R.id.search_btn);
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same steps as the editor action: hide the keyboard, store the trimmed text,
                // refresh.
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                keyword = searchEdit.getText().toString().trim();
                refreshData();
            }
        });

        return headerView;
    }

    @Override
    protected void initData() {
        requestData();
    }

    @Override
    public void onClick(View v) {

    }

    private void requestData() {
        setEmptyState(false);
        // Type "TUTORIAL" selects tutorial courses from the same search call the example list
        // uses; page size is "12".
        ApiRequests.searchUgcExampleCourses(activity, handler, "TUTORIAL", pageIndex + "", "12", keyword);
    }

    /**
     * Built in a field initializer, so it runs on the looper of the thread that constructs the
     * activity.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // request failed
                case 0:
                    // The 12 matches the page size sent with each request.
                    mLRecyclerView.refreshComplete(12);
                    showToast(msg.obj);
                    setEmptyStateWithReason(true, true);
                    break;

                // a page of courses was loaded
                case 205:
                    mLRecyclerView.refreshComplete(12);
                    UgcExampleCourseBean beans = (UgcExampleCourseBean) msg.obj;
                    List<UgcExampleCourseBean.ContentBean> list = beans.getContent();
                    // If page 0 arrives with isLast false, pageIndex becomes 1 and hasMore true;
                    // when the last page arrives pageIndex is left alone and hasMore becomes
                    // false.
                    hasMore = !beans.isLast();
                    if (!beans.isLast()) {
                        pageIndex++;
                    }
                    if (list.size() > 0) {
                        // A first page replaces the list and sets the load-more state from its
                        // size and 12; any other page is appended.
                        if (beans.isFirst()) {
                            adapter.setDataList(list);
                            updateLoadMoreState(list.size(), 12);
                        } else {
                            adapter.addAll(list);
                        }
                    } else if (beans.isFirst()) {
                        adapter.clear();
                        setEmptyStateWithReason(true, false);
                    }
                    break;
            }
        }
    };
}
