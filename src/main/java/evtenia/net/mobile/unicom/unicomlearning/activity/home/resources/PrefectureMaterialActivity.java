/*
 * Lists items from ApiRequests.getAllResources page by page, with a search header above the list.
 * Each fetch is answered through the handler, which replaces the list on a first page, appends on
 * a later one, and advances pageIndex and hasMore from the page's isLast flag. Refresh resets
 * pageIndex to 0, load-more fetches only while hasMore holds, and a search stores the text in
 * keyword, which every later request sends. Tapping a row opens its achievement page by its id and
 * name.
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
import evtenia.net.mobile.unicom.unicomlearning.activity.home.resources.adapter.ReClassPrefectureAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.ResourcePrefectureBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.DensityUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

public class PrefectureMaterialActivity extends BaseRecyclerListActivity {

    private ReClassPrefectureAdapter adapter;

    private int type = 0;
    private String tbcId = "";
    private int pageIndex = 0;
    private String trainState = "";

    /**
     * Starts false, so a load-more that fires before the first successful page marks the list as
     * having no more instead of requesting.
     */
    private boolean hasMore;
    private LinearLayout topContainer;
    private EditText searchEdit;

    @Override
    protected void initViews() {
        // Extras are read before any view is built; getStringExtra returns null for a missing
        // extra, so tbcId and trainState can end up null rather than the empty-string defaults.
        readIntentExtras();
        applyLayoutStateWithTitle(2, "专区成果");
        initRecyclerView();
        addTopView(createHeaderView());
    }

    private void initRecyclerView() {
        DividerDecoration divider = new DividerDecoration.Builder(activity).setHeight(R.dimen.dimen_1dp).setColorResource(R.color.main_bg_color).build();
        adapter = new ReClassPrefectureAdapter(activity);

        mLRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        int space = DensityUtils.dp2px(activity, 8);
        // 8dp converted to pixels for the current density, applied to the left, right and bottom
        // edges; the top gets none.
        mLRecyclerView.setPadding(space, 0, space, space);

        setupRecyclerViewWithDecoration(adapter, null, null, divider);

        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = 0;
                requestData();
            }
        });

        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: page 0 comes back with isLast false, so pageIndex becomes 1 and hasMore
                // true, and this fetches page 1; if that page is last, pageIndex stays 1, hasMore
                // turns false and the next scroll to the end only calls setNoMore.
                if (hasMore) requestData();
                else
                    mLRecyclerView.setNoMore(true);
            }
        });

        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes the adapter's own data list; the numeric id becomes a string by
                // concatenation with an empty string.
                IntentLauncher.openSubjectAchievementPage(activity, adapter.getDataList().get(position).getId() + "", adapter.getDataList().get(position).getName());
            }
        });
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        tbcId = intent.getStringExtra("tbcId");
        type = intent.getIntExtra("type", 0);
        trainState = intent.getStringExtra("trainState");
    }

    @Override
    protected void initData() {

        requestData();
    }

    private void requestData() {
        // Page size is "12". The handler passes the same 12 to mLRecyclerView.refreshComplete and
        // updateLoadMoreState, so change them together.
        ApiRequests.getAllResources(activity, handler, String.valueOf(pageIndex), "12", "", keyword);
    }

    /**
     * Created as a field, so it binds to the looper of the thread constructing the activity, the
     * main thread, and its callbacks run there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                // Failure shows the message and stops the refresh or load indicator, leaving
                // pageIndex, hasMore and the list as they were.
                case 0:
                    showToast(msg.obj);
                    mLRecyclerView.refreshComplete(12);
                    break;
                case 193:
                    setEmptyState(false);
                    mLRecyclerView.refreshComplete(12);

                    ResourcePrefectureBean bean = (ResourcePrefectureBean) msg.obj;
                    hasMore = !bean.isLast();
                    if(!bean.isLast()){
                        pageIndex ++ ;
                    }
                    // An empty first page shows the empty state; an empty later page leaves the list.
                    if (bean.getContent().size() == 0 && bean.isFirst()) {
                        setEmptyStateWithReason(true, false);
                    } else if (bean.isFirst())  {
                        adapter.setDataList(bean.getContent());
                        // Only the first page updates the load-more footer, comparing its item
                        // count with the page size of 12; appended pages skip this call.
                        updateLoadMoreState(bean.getContent().size(),12);
                    }else {
                        adapter.addAll(bean.getContent());
                    }

                    break;
            }
        }
    };

    private String keyword = "";

    private View createHeaderView() {
        // Inflated against the activity's content view with attachToRoot false, so layout params
        // resolve from that parent while placing the view is left to addTopView.
        View headerView = LayoutInflater.from(activity).inflate(R.layout.header_tarindetail,
                (ViewGroup)activity.findViewById(android.R.id.content), false);
        LinearLayout screenLayout = (LinearLayout) headerView.findViewById(R.id.screen_layout);
        topContainer = (LinearLayout) headerView.findViewById(R.id.top_container);
        screenLayout.setVisibility(View.GONE);

        searchEdit = (EditText) headerView.findViewById(R.id.course_market_search_edit);
        searchEdit.setHint(getResources().getString(R.string.info_search_input_hint));

        ImageView searchImageView = (ImageView) headerView.findViewById(R.id.course_market_search_btn);
        searchImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button path keeps surrounding spaces, unlike the keyboard action below,
                // which trims them.
                keyword = searchEdit.getText().toString();
                refreshData();
            }
        });
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any editor action, Enter included, hides the keyboard and searches; returning
                // true consumes the event.
                InputMethodManager imm = (InputMethodManager) activity
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                keyword = searchEdit.getText().toString().trim();
                refreshData();
                return true;
            }
        });

        return headerView;
    }

    @Override
    public void onClick(View v) {}
}
