/*
 * Shows a subject's news as a paged, searchable list. Each request goes through ApiRequests with
 * this fragment's handler, and the reply comes back as a message that fills the list. The fields
 * page, hasMore and keyword are shared state: pull-to-refresh resets page, load-more checks
 * hasMore, and search sets keyword, and requestNews reads all of them. Tapping a row opens its
 * detail page, but only when the host detail activity allows learning.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.subject.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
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

import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.subject.MySubjectDetailActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.subject.adapter.MySubjectNewsAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerLazyFragment;
import evtenia.net.mobile.unicom.unicomlearning.model.subject.news.ContentBean;
import evtenia.net.mobile.unicom.unicomlearning.model.subject.news.SubjectNewsBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;

public class MySubjectNewsFragment extends BaseRecyclerLazyFragment {

    /**
     * Zero-based page index sent with each request. It is reset to 0 on pull-to-refresh and
     * advanced by one only when a response is not the last page.
     */
    private int page = 0;
    private boolean hasMore = true;

    private MySubjectNewsAdapter adapter;
    private int subjectId;
    private EditText searchEdit;
    /**
     * Trimmed search text, empty by default, sent with every news request.
     */
    private String keyword = "";

    private MySubjectDetailActivity detailActivity;

    /**
     * The no-argument constructor ties handling to the creating thread's looper. msg.what tells a
     * page of news (395) apart from a failure (0).
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Example: the first response for page 0 with isLast false replaces the list and
                // sets page to 1. A later response with isLast true appends its rows, leaves page
                // unchanged and sets hasMore false, so the next load-more calls setNoMore instead
                // of requesting.
                case 395:
                    mLRecyclerView.refreshComplete(12);
                    SubjectNewsBean bean = (SubjectNewsBean) msg.obj;
                    List<ContentBean> list = bean.getContent();
                    hasMore = !bean.isLast();
                    if (!bean.isLast()) {
                        page++;
                    }
                    // An empty first page clears the list and shows the empty state.
                    if (list.size() > 0) {
                        if (bean.isFirst()) {
                            adapter.setDataList(list);
                            updateLoadMoreState(list.size(), 12);
                        } else {
                            adapter.addAll(list);
                        }
                    } else if (bean.isFirst()) {
                        adapter.clear();
                        setEmptyStateWithReason(true, false);
                    }
                    break;
                // Failure: stops the refresh indicator and shows the empty state with the second
                // flag true, where an empty first page passes false.
                case 0:
                    mLRecyclerView.refreshComplete(12);
                    logObject(msg.obj);
                    setEmptyStateWithReason(true, true);
                    destroyed = false;
                    break;
                case 930:
                    logObject(msg.obj);
                    break;
            }
        }
    };

    @Override
    public void init(View view) {
        super.init(view);
        applyLayoutState(-2);

        Bundle arguments = getArguments();
        if (arguments != null) {
            subjectId = arguments.getInt("subjectId", 0);
        }

        initRecyclerView();

        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtils.log("onRefresh");
                // Resetting page makes the next response a first page, which replaces the rows
                // instead of appending.
                page = 0;
                reloadData();
            }
        });
        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

                LogUtils.log("onLoadMore");
                // hasMore reflects only the most recent response's isLast flag.
                if (hasMore) {
                    reloadData();
                } else {
                    mLRecyclerView.setNoMore(true);
                }
            }
        });

        // adapter点击事件
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // detailActivity is only assigned in onAttach when the host is
                // MySubjectDetailActivity, so clicks rely on that host.
                if (!detailActivity.canLearnNow()) {
                    return;
                }
                // The position indexes the adapter's data list directly, and the item's id is
                // passed as a string.
                IntentLauncher.openDynamicDetail(activity, String.valueOf(adapter.getDataList().get(position).getId()));
            }
        });
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof MySubjectDetailActivity) {
            detailActivity = (MySubjectDetailActivity) activity;
        }
    }

    /**
     * 列表
     */
    private void initRecyclerView() {
        adapter = new MySubjectNewsAdapter(activity);
        mLRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        setupRecyclerView(adapter, null, null,
                new LinearLayoutManager(activity), null);

        addTopView(createHeaderView());
    }

    private View createHeaderView() {
        // 头部搜索部分
        View topView = LayoutInflater.from(activity).inflate(R.layout.header_search_only,
                (ViewGroup) activity.findViewById(android.R.id.content), false);
        searchEdit = ButterKnife.findById(topView, R.id.search_edit);
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                // keyword is stored before refreshData so that a request made during refresh
                // carries the new search text.
                keyword = searchEdit.getText().toString().trim();
                refreshData();
                return true;
            }
        });
        searchEdit.setHint(getResources().getString(R.string.info_search_input_hint));
        ImageView searchBtn = ButterKnife.findById(topView, R.id.search_btn);
        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                keyword = searchEdit.getText().toString().trim();
                refreshData();
            }
        });

        return topView;
    }

    @Override
    public void onLoadData() {
        super.onLoadData();
        // The first visible load requests the current page, which is page 0 at that point.
        reloadData();
    }

    private void requestNews() {
        // The page size "12" matches the count given to refreshComplete and updateLoadMoreState.
        ApiRequests.loadSubjectNews(activity, handler, String.valueOf(subjectId), String.valueOf(page), "12", keyword);
    }

    private void reloadData() {
        setEmptyState(false);
        requestNews();
    }
}
