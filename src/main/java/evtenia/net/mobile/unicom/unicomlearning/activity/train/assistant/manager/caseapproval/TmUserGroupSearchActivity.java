/*
 * Searches organization groups (departments) by keyword and returns the one the user taps to the
 * calling screen. A search bar added above the list stores a trimmed keyword and calls
 * refreshData. Pull-to-refresh and load-more both go through requestData, which sends the keyword
 * and the current page to ApiRequests.searchUserGroups. The result comes back as a message to the
 * handler. The listeners, requestData and the handler all share the page, hasMore and keyword
 * fields. The handler advances page and hasMore from each response, and it either replaces or
 * appends the rows. Tapping a row puts the group's name and id into the result intent and finishes
 * the activity.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.caseapproval;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.caseapproval.adapter.TmUserGroupSearchAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.TmUserGroupSearchBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.DensityUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.ToastUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

/**
 * 组织机构搜索
 */
public class TmUserGroupSearchActivity extends BaseRecyclerListActivity {

    /**
     * Holds the search results, and the item click listener reads the tapped group back from this
     * adapter's data list.
     */
    private TmUserGroupSearchAdapter adapter;
    /**
     * Assigned in createHeaderView, which initViews reaches through initList. The handler's error
     * branch reads this field, so the header must exist before any response arrives.
     */
    private EditText searchEdit;
    /*当前页数*/
    private int page = 0;
    /*是否还有更多*/
    private boolean hasMore = true;

    /*搜索关键字*/
    private String keyword = "";

    @Override
    protected void initViews() {
        reLoginUser();
        applyLayoutStateWithTitle(2, "选择部门");
        initList();
    }

    // 初始化列表
    private void initList() {
        adapter = new TmUserGroupSearchAdapter(activity);
        DividerDecoration divider = new DividerDecoration.Builder(activity)
                .setHeight(R.dimen.dimen_1dp)
                .setColorResource(R.color.main_bg_color)
                .build();
        // The list gets 8dp of padding, converted to pixels, on the left, right and bottom, and
        // none on top.
        mLRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        int padding = DensityUtils.dpToPx(activity, 8.0F);
        mLRecyclerView.setPadding(padding, 0, padding, padding);
        setupRecyclerViewWithDecoration(adapter, null, null, divider);
        /*添加 搜索栏*/
        addTopView(createHeaderView());
    }

    @Override
    protected void bindClickListeners() {
        super.bindClickListeners();
        // Resetting page to 0 makes the request fetch the first page again, and a first-page
        // response replaces the list instead of appending to it.
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtils.debug("onRefresh");
                page = 0;
                requestData();
            }
        });

        // The handler has already moved page forward after the last non-final response, so this
        // request fetches the next page. Once the last page has arrived, hasMore is false and the
        // list is only marked as having no more.
        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                LogUtils.debug("onLoadMore");
                if (hasMore) {
                    requestData();
                } else {
                    mLRecyclerView.setNoMore(true);
                }
            }
        });
        // The click position i is used directly as an index into the adapter's data list.
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                TmUserGroupSearchBean.ContentBean contentBean = adapter.getDataList().get(i);
                showSelectedGroup(contentBean);
            }
        });
    }

    private View createHeaderView() {
        // The view is inflated against the content root so it gets layout params, but it is not
        // attached; initList adds it through addTopView.
        View headerView = LayoutInflater.from(activity).inflate(R.layout.header_search_only,
                (ViewGroup) activity.findViewById(android.R.id.content), false);
        searchEdit = ButterKnife.findById(headerView, R.id.search_edit);
        searchEdit.setHint("请输入部门名称搜索后再选择组织");
        // On the keyboard's action key, the keyboard is hidden and the trimmed text is stored as
        // the keyword. A blank keyword only shows a prompt, and any other keyword starts a
        // refresh. Returning true consumes the action.
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                keyword = searchEdit.getText().toString().trim();
                if (CommonUtils.isBlank(keyword)) {
                    ToastUtils.showToast("请先输入关键字");
                } else {
                    refreshData();
                }
                return true;
            }
        });
        // The search icon does the same as the keyboard action, except that it shows a slightly
        // different prompt for a blank keyword.
        ImageView searchBtn = ButterKnife.findById(headerView, R.id.search_btn);
        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                keyword = searchEdit.getText().toString().trim();
                if (CommonUtils.isBlank(keyword)) {
                    ToastUtils.showToast("请输入关键字");
                } else {
                    refreshData();
                }
            }
        });
        return headerView;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Receives the search responses. what 0 is the failure path and what 259 carries a
     * TmUserGroupSearchBean; any other code is ignored. The no-argument Handler posts on the
     * looper of the thread that creates the activity.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Failure: the refresh indicator is stopped first. If the search field is blank,
                // only a prompt is shown and the method returns without the error toast or the
                // empty state.
                case 0:
                    mLRecyclerView.refreshComplete(20);
                    if (CommonUtils.isBlank(searchEdit.getText().toString())) {
                        ToastUtils.showToast("请先输入关键字");
                        return;
                    }
                    showToast(msg.obj);
                    setEmptyStateWithReason(true, true);
                    break;
                case 259:
                    mLRecyclerView.refreshComplete(20);
                    TmUserGroupSearchBean searchBean = (TmUserGroupSearchBean) msg.obj;
                    List<TmUserGroupSearchBean.ContentBean> searchedGroups = searchBean.getContent();
                    // Worked example: a request for page 0 gets a response that is not last, so
                    // page becomes 1 and hasMore stays true, and the next load-more asks for page
                    // 1. When a response is last, page stays where it is and hasMore turns false.
                    hasMore = !searchBean.isLast();
                    if (!searchBean.isLast()) {
                        page = page + 1;
                    }
                    // A non-empty first page replaces the list and a later page is appended. An
                    // empty page that is not the first leaves the list as it is.
                    if (searchedGroups.size() > 0) {
                        if (searchBean.isFirst()) {   // 第一页
                            adapter.setDataList(searchedGroups);
                            updateLoadMoreState(searchedGroups.size(), 12);
                        } else {
                            adapter.addAll(searchedGroups);
                        }
                    } else if (searchBean.isFirst()) { // 没有搜到
                        // An empty first page clears the list and shows the empty state.
                        adapter.clear();
                        setEmptyStateWithReason(true, false);
                    }
                    break;
            }
        }
    };

    /**
     * 请求数据
     */
    private void requestData() {
        // Clears any empty-state view before each request so it does not stay over the new
        // results.
        setEmptyState(false);
        // Uses the stored keyword, so load-more keeps searching the last submitted text even if
        // the field has been edited since.
        ApiRequests.searchUserGroups(activity, handler, String.valueOf(page), "48", keyword);

    }

    /**
     * 返回选择的组织
     */
    private void showSelectedGroup(TmUserGroupSearchBean.ContentBean contentBean) {
        // The caller receives the selection under the extras "usergroupName" and "usergroupId"
        // together with RESULT_OK.
        Intent intent = new Intent();
        intent.putExtra("usergroupName", contentBean.getName());
        intent.putExtra("usergroupId", contentBean.getId());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
    private void reLoginUser(){
    }
}
