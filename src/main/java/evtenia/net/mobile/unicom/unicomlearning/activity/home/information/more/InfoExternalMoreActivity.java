/*
 * Shows a searchable, two-column grid of organizations fetched page by page, with pull-to-refresh,
 * load-more, and a tap that opens the detail screen. initViews builds the grid and the search
 * header, and bindClickListeners wires refresh, load-more and item taps. Every fetch goes through
 * reloadData into ApiRequests, and the reply arrives on the handler. The fields page, hasMore and
 * keyword are shared state: the handler advances page and sets hasMore, the listeners read both,
 * and the search header writes keyword before each new search.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.information.more;

import android.os.Bundle;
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

import java.util.ArrayList;
import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.information.adapter.InfoOrganizationMoreAdapter;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.information.external.ExternalDetailActivity;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.UserViewInfo;
import evtenia.net.mobile.unicom.unicomlearning.model.information.InfoExternalBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.utils.DensityUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;

/**
 * 更多外部资源 机构
 */

public class InfoExternalMoreActivity extends BaseRecyclerListActivity {
    private InfoOrganizationMoreAdapter adapter;
    /**
     * Zero-based index of the next page to request. Refresh resets it to 0, and the handler
     * advances it only while the server reports more pages.
     */
    private int page = 0;
    /**
     * Starts true so the first load-more can fetch. After each reply it holds the negation of that
     * reply's isLast flag.
     */
    private boolean hasMore = true;
    /**
     * Search text sent with every request. It is empty until the user searches, and refresh and
     * load-more keep it.
     */
    private String keyword = "";
    private ArrayList<UserViewInfo> userList = new ArrayList<>();

    @Override
    protected void initViews() {

        applyLayoutStateWithTitle(2, "机构");
        adapter = new InfoOrganizationMoreAdapter(activity);
        mLRecyclerView.setBackgroundColor(this.getResources().getColor(R.color.white));
        // 8dp converted to pixels for the current screen density, used as both the left and the
        // bottom padding of the grid.
        int space = DensityUtils.dip2px(activity, 8.0F);

        mLRecyclerView.setPadding(space, 0, 0, space);
        setupRecyclerView(adapter, null, null, new GridLayoutManager(activity, 2), null);
        addTopView(createSearchHeader());
    }

    @Override
    protected void bindClickListeners() {
        super.bindClickListeners();

        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtils.debug("onRefresh");
                // Page must return to 0 before reloadData so the request fetches the first page.
                // That reply is flagged as first, so the handler replaces the list instead of
                // appending to it.
                page = 0;
                reloadData();
            }
        });

        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                LogUtils.debug("onLoadMore");

                // Example: after page 0 arrives with isLast false, page is 1 and hasMore is true,
                // so this fetches page 1. Once a reply has isLast true, later scrolls only mark
                // the list as finished.
                if (hasMore) {
                    reloadData();
                }else {
                    mLRecyclerView.setNoMore(true);
                }
            }
        });

        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                try {
                    Bundle data = new Bundle();
                    // The position indexes the adapter's own data list, and the item's id travels
                    // to the detail screen under the "externalId" key.
                    data.putInt("externalId", adapter.getDataList().get(position).getId());
                    IntentLauncher.launchWithExtras(activity, ExternalDetailActivity.class, data);
                } catch (Exception e) {

                }

            }
        });
    }

    private EditText searchEdit;

    private View createSearchHeader() {
        View rootView = LayoutInflater.from(activity).inflate(R.layout.header_search_only, (ViewGroup) activity.findViewById(android.R.id.content), false);

        searchEdit = (EditText) ButterKnife.findById(rootView, R.id.search_edit);

        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                // The trimmed text is stored before refreshData so the next request built by
                // requestData carries the new keyword. An empty box searches with an empty
                // keyword.
                keyword = searchEdit.getText().toString().trim();
                refreshData();
                return true;
            }
        });

        ImageView searchBtn = (ImageView) ButterKnife.findById(rootView, R.id.search_btn);
        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                keyword = searchEdit.getText().toString().trim();
                refreshData();

            }
        });

        return rootView;
    }


    @Override
    protected void initData() {
        reloadData();
    }

    @Override
    public void onClick(View v) {

    }

    private void requestData() {
        // Page size is fixed at 12, matching the count passed to refreshComplete and
        // updateLoadMoreState in the handler.
        ApiRequests.requestInfoExternal(activity, handler, String.valueOf(page), "12", keyword);
    }

    private void reloadData() {
        // Hides any empty state left by an earlier reply before the request goes out.
        setEmptyState(false);
        requestData();
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 62:

                    // Code 62 carries an InfoExternalBean. The list view is told the refresh is
                    // done before the data is applied.
                    mLRecyclerView.refreshComplete(12);
                    InfoExternalBean obj = (InfoExternalBean) msg.obj;
                    List<InfoExternalBean.ContentBean> list = obj.getContent();

                    hasMore = !obj.isLast();

                    // Page moves on only while more pages exist. A last page leaves page unchanged
                    // and sets hasMore to false, which stops further fetches.
                    if (!obj.isLast()) {
                        page++;
                    }

                    // An empty first page clears the adapter and shows the empty state with the
                    // second flag false; an empty later page keeps what is shown.
                    if (list.size() > 0) {

                        if (obj.isFirst()){
                            adapter.setDataList(list);
                            userList.clear();
                            updateLoadMoreState(list.size(), 12);
                        } else {
                            adapter.addAll(list);
                        }

                    } else if (obj.isFirst()) {
                        adapter.clear();
                        setEmptyStateWithReason(true, false);
                    }

                    break;
                case 911:
                case 0:
                    // Codes 911 and 0 show the message object as a toast and switch to the empty
                    // state with the second flag true. The empty-first-page case passes false
                    // instead.
                    mLRecyclerView.refreshComplete(12);
                    showToast(msg.obj);
                    setEmptyStateWithReason(true, true);
                    break;
            }
        }
    };
}
