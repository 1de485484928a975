/*
 * Shows the user's collected cases as a paged list with a search box above it. init builds the
 * list, the header and the listeners; onLoadData sends the first request; every later load goes
 * through loadData with the current pageIndex, a page size of 12 and the current keyword. Replies
 * come back to messageHandler, which either shows the failure state, replaces the rows for a first
 * page or appends later pages. pageIndex, hasMore and keyword are shared between the listeners and
 * the handler, and a tap on a row opens that case's detail.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.mine.collection;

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
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.collection.adapter.CollectionCaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerLazyFragment;
import evtenia.net.mobile.unicom.unicomlearning.model.resources.ResourceCaseCollectionBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

public class CollectionCaseFragment extends BaseRecyclerLazyFragment {

    private CollectionCaseAdapter adapter;
    private EditText searchEdit;
    /**
     * Zero-based page sent with the next request. Pull-to-refresh resets it to 0, and the handler
     * moves it forward only after a page that is not the last one.
     */
    private int pageIndex = 0;
    /**
     * Set by the handler from the reply's isLast; while false, load-more sends no request.
     */
    private boolean hasMore = true;
    /**
     * Search text sent with every request, load-more included, so later pages stay filtered; it
     * starts empty.
     */
    private String keyword = "";

    @Override
    public void init(View parentView) {
        super.init(parentView);
        applyLayoutState(-2);
        initRecyclerView();

        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtils.log("onRefresh");
                // Going back to page 0 makes the reply report isFirst, so the handler replaces the
                // list instead of appending to it.
                pageIndex = 0;//刷新
                loadData();
            }
        });
        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                LogUtils.log("onLoadMore");
                if (hasMore) {
                    loadData();
                } else {
                    // With no more pages, the list only shows its no-more state and sends no
                    // request.
                    mLRecyclerView.setNoMore(true);
                }
            }
        });
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position is used directly as an index into the adapter's data list.
                ResourceCaseCollectionBean.ContentBean resourceCaseBean = adapter.getDataList().get(position);

                IntentLauncher.openCaseDetail(activity, resourceCaseBean.getCaseInfoId(), resourceCaseBean.getCaseInfoName());
            }
        });

    }
    private void initRecyclerView() {
        adapter = new CollectionCaseAdapter(activity);
        // Rows are separated by a 1dp line in the main background colour.
        DividerDecoration divider = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.dimen_1dp)
                .setColorResource(R.color.main_bg_color)
                .build();
        setupRecyclerViewWithDecoration(adapter, null, null, divider);
        // The search header is added after setupRecyclerViewWithDecoration, because addTopView
        // works on the list adapter that call sets up.
        addTopView(createSearchHeader());
    }

    private View createSearchHeader() {
        // Inflating against the activity's content view with attachToRoot false gives the header
        // that parent's layout params without adding it to that view.
        View header = LayoutInflater.from(activity).inflate(R.layout.header_search_only,
                (ViewGroup) activity.findViewById(android.R.id.content),
                false);
        searchEdit = ButterKnife.findById(header, R.id.search_edit);
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard is hidden before searching, so the results are not covered.
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);

                // Trimming means input made only of spaces searches with an empty keyword; the
                // base class's refreshData is then called.
                keyword = searchEdit.getText().toString().trim();
                refreshData();
                // Returning true marks the editor action as handled, whatever the action id.
                return true;
            }
        });
        ImageView searchBtn = ButterKnife.findById(header, R.id.search_btn);
        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);

                keyword = searchEdit.getText().toString().trim();
                refreshData();
            }
        });
        return header;
    }

    @Override
    public void onLoadData() {
        super.onLoadData();
        // The first request for this tab is sent here, after the base onLoadData has run.
        loadData();
    }

    private void loadData() {
        setEmptyState(false);

        // Page size "12" matches the 12 passed to refreshComplete and updateLoadMoreState in the
        // handler.
        ApiRequests.loadResourceCollections(activity, messageHandler, String.valueOf(pageIndex), "12", keyword);
    }

    /**
     * Built with the no-argument Handler constructor, so it is bound to the Looper of the thread
     * that creates the fragment, and handleMessage runs there; the request replies through it with
     * what 0 for failure or 90 for a page of cases.
     */
    private Handler messageHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // On failure the empty state is shown with the failure flag set; pageIndex and
                // hasMore are left unchanged, so the next load asks for the same page again.
                case 0://返回失败

                    mLRecyclerView.refreshComplete(20);
                    logObject(msg.obj);
                    setEmptyStateWithReason(true, true);
                    destroyed = false;
                    break;
                case 90://加载资源收藏--案例

                    mLRecyclerView.refreshComplete(12);
                    ResourceCaseCollectionBean resourceCaseBeans = (ResourceCaseCollectionBean) msg.obj;
                    List<ResourceCaseCollectionBean.ContentBean> lists = resourceCaseBeans.getContent();
                    // Example: page 0 arrives with isLast false, so hasMore becomes true and
                    // pageIndex becomes 1. Page 1 then arrives with isLast true, so hasMore
                    // becomes false and pageIndex stays at 1.
                    hasMore = !resourceCaseBeans.isLast();
                    if (!resourceCaseBeans.isLast()) {
                        pageIndex++;
                    }
                    // An empty page that is not the first leaves the rows already shown unchanged.
                    if (lists.size() > 0) {
                        // A first page replaces the rows, so a refresh or a new search never keeps
                        // rows from an earlier result; updateLoadMoreState gets the row count and
                        // the page size of 12.
                        if (resourceCaseBeans.isFirst()) {//第一页

                            adapter.setDataList(lists);
                            updateLoadMoreState(lists.size(), 12);
                        } else {
                            // Later pages are appended after the rows already loaded.
                            adapter.addAll(lists);
                        }
                    } else if (resourceCaseBeans.isFirst()) {
                        // An empty first page removes any rows still shown before the empty state
                        // appears.
                        adapter.clear();
                        setEmptyStateWithReason(true, false);
                    }
                    break;
            }
        }
    };
}
