/*
 * Shows a searchable, paged list of class achievement resources, fetched with
 * ApiRequests.getResourceList twelve at a time. The pull-to-refresh and load-more listeners, the
 * search header and the handler all share the fields page, hasMore and keyword. A listener or a
 * search sets that request state and loadData sends it. The handler's message 135 then advances
 * page, sets hasMore, and either replaces or extends the adapter's list. initViews builds the
 * recycler before adding the header, and initData sends the first request for page 0.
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

public class ClassAchievementActivity extends BaseRecyclerListActivity {

    /**
     * Set from each response as the negation of isLast. The load-more listener reads it to choose
     * between fetching the next page and showing the no-more footer.
     */
    private boolean hasMore;
    private ReClassInformationAdapter adapter;
    private EditText     searchEdit;
    private LinearLayout topContainer;
    private int type = 0;
    private String tbcId = "";
    /**
     * Zero-based page index sent with the next request. It is reset to 0 on pull-to-refresh and is
     * incremented only after a response that is not the last page.
     */
    private int page = 0;
    private String trainState = "";

    @Override
    protected void initViews() {
        readIntentExtras();
        applyLayoutStateWithTitle(2,"班级成果");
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
        // Converts 8 dp to pixels so the list is inset equally on the left, right and bottom, with
        // no top padding.
        int width = DensityUtils.dip2px(activity, 8F);
        mLRecyclerView.setPadding(width, 0, width, width);
        setupRecyclerViewWithDecoration(adapter, null, null, itemDecoration);
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting page means the next response is a first page, so the handler replaces
                // the list instead of appending to it.
                page = 0;
                loadData();
            }
        });
        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {//加载更多
            @Override
            public void onLoadMore() {
                // For example, after page 0 arrives with isLast false, page is 1 and hasMore is
                // true, so this requests page "1". Once a last page arrives, page stops changing
                // and the else branch marks the list as having no more items.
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
                // The position indexes the adapter's data list directly, and the numeric id is
                // turned into a string by concatenating an empty string.
                IntentLauncher.openClassAchievementPage(activity, adapter.getDataList().get(position).getId() + "", adapter.getDataList().get(position).getName());
            }
        });
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        // When the activity is started with an empty extras bundle, as the "more" link in
        // ClassDemeanorFragment does, both string extras are null and type falls back to 0.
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
         *获取班级成果接口
         * */
        ApiRequests.getResourceList(activity, handler, String.valueOf(page), "12", keyword);
    }


    @Override
    public void onClick(View view) {

    }

    private View createHeaderView() {
        // Inflates against the content view only to obtain its layout parameters. attachToRoot is
        // false because addTopView attaches the header.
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
                // The button path uses the text exactly as typed, while the keyboard action below
                // trims it first.
                keyword = searchEdit.getText().toString();
                refreshData();
            }
        });
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the soft keyboard before searching. Returning true consumes the editor
                // action, so no default handling follows.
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
                // Error results show msg.obj as a toast and end the refresh or load-more
                // animation, so the list does not stay in a loading state.
                case 0://errcode
                    showToast(msg.obj);
                    mLRecyclerView.refreshComplete(12);
                    break;

                // Result of getResourceList.
                case 135:
                    setEmptyState(false);
                    // refreshComplete gets the same page size of 12 that loadData requests.
                    mLRecyclerView.refreshComplete(12);
                    ResourceDataBean informationBean = (ResourceDataBean) msg.obj;
                    hasMore = !informationBean.isLast();
                    if (!informationBean.isLast()) {
                        page++;
                    }
                    if (informationBean.getContent().size() == 0 && informationBean.isFirst()) {
                        // An empty first page shows the empty state; an empty later page
                        // leaves the list unchanged.
                        setEmptyStateWithReason(true, false);
                    } else {
                        if (informationBean.isFirst()) {
                            adapter.setDataList(informationBean.getContent());
                            // Only a first page updates the load-more state, passing the item
                            // count with the page size, for example 5 and 12 for a short first
                            // page.
                            updateLoadMoreState(informationBean.getContent().size(), 12);
                        } else {
                            // Later pages are appended after the items already shown.
                            adapter.addAll(informationBean.getContent());
                        }
                    }

                    break;
            }
        }
    };
}
