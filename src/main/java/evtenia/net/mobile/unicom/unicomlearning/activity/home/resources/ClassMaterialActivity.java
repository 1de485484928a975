/*
 * Lists class materials from ApiRequests.searchResources, twelve per page, under a keyword search
 * header, with pull-to-refresh and load-more paging. The listeners, the search header and the
 * handler share the fields page, hasMore and keyword. loadData sends whatever they hold, and
 * message 134 advances page, records whether more remain, and either replaces or extends the
 * adapter's list. Tapping an item opens the material page for its id and name.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.resources;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.resources.adapter.ReClassInformationAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.resources.ResourceDataBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.DensityUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

public class ClassMaterialActivity extends BaseRecyclerListActivity {

    /**
     * Negation of the latest response's isLast. Load more fetches only while this is true and
     * otherwise shows the no-more footer.
     */
    private boolean hasMore;
    private ReClassInformationAdapter adapter;
    private EditText     searchEdit;
    private LinearLayout topContainer;
    private int type = 0;
    private String tbcId = "";
    /**
     * Zero-based page index for the next request. It returns to 0 on pull-to-refresh and moves
     * forward only after a page that is not the last one.
     */
    private int page = 0;
    private String trainState = "";

    @Override
    protected void initViews() {
        readIntentExtras();
        applyLayoutStateWithTitle(2,"班级材料");
        initRecyclerView();
        addTopView(createHeaderView());
    }

    private void initRecyclerView() {
        DividerDecoration itemDecoration = new DividerDecoration.Builder(activity)
                .setHeight(R.dimen.dimen_1dp)
                .setColorResource(R.color.main_bg_color)
                .build();

        adapter = new ReClassInformationAdapter(activity);
        mLRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        // 8 dp converted to pixels for the left, right and bottom padding; the top stays at 0.
        int width = DensityUtils.dip2px(activity, 8F);
        mLRecyclerView.setPadding(width, 0, width, width);
        setupRecyclerViewWithDecoration(adapter, null, null, itemDecoration);
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Starting again at page 0 makes the reply a first page, so the handler replaces
                // the list rather than appending to it.
                page = 0;
                loadData();
            }
        });
        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {//加载更多
            @Override
            public void onLoadMore() {
                // For example, with page 2 of 3 loaded, page is already 2 and hasMore is true, so
                // page "2" is requested. After the last page, the else branch shows the no-more
                // footer.
                if (hasMore) {
                    loadData();
                } else {
                    mLRecyclerView.setNoMore(true);
                }
            }
        });

        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Materials open with openClassMaterialPage, and the id is passed as a string.
                IntentLauncher.openClassMaterialPage(activity, adapter.getDataList().get(position).getId() + "",
                        adapter.getDataList().get(position).getName()
                );
            }
        });
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        // With the empty bundle that ClassDemeanorFragment sends, both string extras are null and
        // type is 0.
        tbcId = intent.getStringExtra("tbcId");
        type = intent.getIntExtra("type", 0);
        trainState = intent.getStringExtra("trainState");
    }

    @Override
    protected void initData() {
        loadData();
    }

    private void loadData() {
        /**
         * 班级材料查询接口
         * */
        ApiRequests.searchResources(activity, handler, String.valueOf(page), "12", keyword);
    }

    @Override
    public void onClick(View view) {

    }

    private View createHeaderView() {
        // The content view is passed only so the inflated header gets layout parameters;
        // addTopView attaches it later.
        View headerView = LayoutInflater.from(activity).inflate(R.layout.header_tarindetail, (ViewGroup) activity.findViewById(android.R.id.content), false);
        LinearLayout screenLayout = (LinearLayout) headerView.findViewById(R.id.screen_layout);
        topContainer = (LinearLayout) headerView.findViewById(R.id.top_container);
        screenLayout.setVisibility(View.GONE);
        searchEdit = (EditText) headerView.findViewById(R.id.course_market_search_edit);
        searchEdit.setHint(getResources().getString(R.string.info_search_input_hint));
        ImageView mSearchBtn = (ImageView) headerView.findViewById(R.id.course_market_search_btn);
        mSearchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {//搜索
                // Uses the untrimmed text; the keyboard action path below trims it.
                keyword = searchEdit.getText().toString();
                refreshData();
            }
        });
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the keyboard first. Returning true consumes the editor action.
                imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                keyword = searchEdit.getText().toString().trim();
                refreshData();
                return true;
            }
        });

        return headerView;
    }
    private String keyword = "";

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 915:
                // Both error codes show msg.obj as a toast and stop the loading animation.
                case 0://errcode
                    showToast(msg.obj);
                    mLRecyclerView.refreshComplete(12);
                    break;

                case 134:
                    setEmptyState(false);
                    // The refresh is completed with the same page size of 12 that loadData
                    // requests.
                    mLRecyclerView.refreshComplete(12);
                    ResourceDataBean informationBean = (ResourceDataBean) msg.obj;
                    hasMore = !informationBean.isLast();
                    if (!informationBean.isLast()) {
                        page++;
                    }
                    // When a first page is empty, the empty state is shown; an empty later page
                    // keeps the list as it is.
                    if (informationBean.getContent().size() == 0 && informationBean.isFirst()) {
                        setEmptyStateWithReason(true, false);
                    } else {
                        if (informationBean.isFirst()) {
                            adapter.setDataList(informationBean.getContent());
                            // For a first page, the item count and page size are passed on, for
                            // example 12 and 12 for a full first page.
                            updateLoadMoreState(informationBean.getContent().size(), 12);
                        } else {
                            // A non-first page is appended after the items already loaded.
                            adapter.addAll(informationBean.getContent());
                        }
                    }
                    break;
            }
        }
    };
}
