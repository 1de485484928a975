/*
 * Shows a paged two-column grid of subjects under a search header, loading twelve at a time
 * through ApiRequests.getMineSubjects and receiving the results on the handler. onLoadData,
 * pull-to-refresh, load-more, search and setCategory all lead to requestList. requestList sends
 * the current category, enrollStatus, pageIndex and keyword. The handler moves pageIndex and
 * hasMore forward from each response, so the next load-more asks for the following page. Tapping a
 * cell opens the subject detail with that item's id, type, inner/outer value and link.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.subject.fragment;

import android.content.Context;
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

import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.subject.adapter.SubjectMineListAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListFragment;
import evtenia.net.mobile.unicom.unicomlearning.model.subject.SubjectMineSubjectsBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.DensityUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

/**
 * 专题列表
 */
public class SubjectListFragment extends BaseRecyclerListFragment {

    /**
     * Zero-based page sent with the next request. Only a successful response that is not the last
     * page advances it, and pull-to-refresh puts it back to 0.
     */
    private int pageIndex = 0;
    /**
     * Cleared when a response is the last page. Load-more then sends no request and shows the
     * no-more footer instead.
     */
    private boolean hasMore = true;
    private String enrollStatus = "";
    private String category = "";
    private String keyword = "";
    private EditText searchEdit;
    private SubjectMineListAdapter subjectAdapter;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Success case. Example: a first page of 12 items that is not last sets hasMore to
                // true, moves pageIndex from 0 to 1, replaces the adapter data and calls
                // updateLoadMore(12, 12). A later page is appended instead.
                case 169:
                    mLRecyclerView.refreshComplete(12);
                    SubjectMineSubjectsBean res = (SubjectMineSubjectsBean) msg.obj;
                    List<SubjectMineSubjectsBean.ContentBean> list = res.getContent();
                    hasMore = !res.isLast();
                    if (!res.isLast()) {
                        pageIndex++;
                    }
                    // An empty first page clears the whole list and shows the empty state; an empty
                    // later page keeps it.
                    if (list.size() > 0) {
                        if (res.isFirst()) {
                            subjectAdapter.setDataList(list);
                            updateLoadMore(list.size(), 12);
                        } else {
                            subjectAdapter.addAll(list);
                        }
                    } else if (res.isFirst()) {
                        subjectAdapter.clear();
                        setNoDataVisible(true, false);
                    }
                    break;
                // 946 and 0 share the failure path. It shows the message carried in obj, shows the
                // empty state with its reason flag set, and clears the inherited loaded flag.
                case 946:
                case 0:
                    mLRecyclerView.refreshComplete(12);
                    showMessage(msg.obj);
                    setNoDataVisible(true, true);
                    loaded = false;
                    break;
            }
        };
    };

    @Override
    public void onLoadData() {
        super.onLoadData();
        requestList();
    }

    @Override
    public void init(View root) {
        super.init(root);
        setToolbarStyle(-2);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // getString returns null when the key is absent, replacing the "" default.
            enrollStatus = bundle.getString("enrollStatus");
        }

        subjectAdapter = new SubjectMineListAdapter(hostActivity);

        mLRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        int padding = DensityUtils.dip2px(hostActivity, 8);
        // Pads the left and bottom by 8dp; the top and right stay at 0.
        mLRecyclerView.setPadding(padding, 0, 0, padding);
        setupRecyclerView(subjectAdapter, null, null, new GridLayoutManager(getActivity(), 2), null);
        addTopView(createSearchHeader());

        mLRecyclerView.setOnRefreshListener(new com.github.jdsjlzx.interfaces.OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtils.info("onRefresh");
                // Asks for the first page again.
                pageIndex = 0;
                requestList();
            }
        });

        mLRecyclerView.setOnLoadMoreListener(new com.github.jdsjlzx.interfaces.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                LogUtils.info("onLoadMore");
                // While hasMore is false, no request goes out.
                if (hasMore) {
                    requestList();
                } else {
                    mLRecyclerView.setNoMore(true);
                }
            }
        });

        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes subjectAdapter's data list directly, and all four values come
                // from that one item.
                int sid = subjectAdapter.getDataList().get(position).getId();
                String subjectType = subjectAdapter.getDataList().get(position).getSubjectType();
                String innerOuter = subjectAdapter.getDataList().get(position).getInnerOuter();
                String link = subjectAdapter.getDataList().get(position).getLink();
                IntentLauncher.openSubjectDetail(hostActivity, sid, subjectType, innerOuter, link);
            }
        });
    }
    private View createSearchHeader() {
        View root = LayoutInflater.from(hostActivity).inflate(R.layout.header_search_only, (ViewGroup) hostActivity.findViewById(android.R.id.content), false);
        searchEdit = ButterKnife.findById(root, R.id.search_edit);
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Hides the soft keyboard, stores the trimmed text as keyword and refreshes.
                // Returning true consumes the editor action. An empty box sends an empty keyword.
                InputMethodManager imm = (InputMethodManager) hostActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                keyword = searchEdit.getText().toString().trim();
                refreshData();
                return true;
            }
        });
        ImageView searchButton = ButterKnife.findById(root, R.id.search_btn);
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does the same as the editor action above, for a tap on the search icon.
                InputMethodManager imm = (InputMethodManager) hostActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                keyword = searchEdit.getText().toString().trim();
                refreshData();
            }
        });
        return root;
    }

    /**
     * 请求列表
     */
    private void requestList() {
        // Hides the empty view before each request. The handler shows it again on an empty first
        // page or on failure.
        setNoDataVisible(false);
        // The page size "12" matches the 12 that the handler passes to refreshComplete and
        // updateLoadMore.
        ApiRequests.getMineSubjects(hostActivity, handler, category, enrollStatus, String.valueOf(pageIndex), "12", keyword);
    }

    /**
     * 设置分类名称
     */
    public void setCategory(String categoryName) {
        // Stores the name that later requests send as category, then calls refreshData.
        category = categoryName;
        refreshData();
    }
}
