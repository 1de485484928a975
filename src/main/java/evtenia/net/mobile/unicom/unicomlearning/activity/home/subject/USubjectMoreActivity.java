/*
 * Shows the activities of one subject as a two-column grid with a search header, twelve per page,
 * with pull-to-refresh and load-more, and opens an item's detail on tap. The subjectId extra, page
 * and keyword together make each request built in requestSubjects. Refresh resets page, load-more
 * uses the current one, and a search stores the trimmed text in keyword before calling
 * refreshData. Replies come back through handler, which updates the adapter and the paging state.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.subject;

import android.content.Intent;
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

import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.subject.adapter.SubjectListAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.subject.SubjectSubjectsBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.DensityUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

public class USubjectMoreActivity extends BaseRecyclerListActivity {
    private SubjectListAdapter adapter;
    private EditText searchEdit;
    /**
     * Read from the intent in initViews, 0 when the extra is absent, and sent with every list
     * request.
     */
    private int subjectId;
    private int page = 0;
    private boolean hasMore = true;
    /**
     * Trimmed search text from the header; empty until the user searches, then sent with every
     * later request, including load-more.
     */
    private String keyword = "";


    @Override
    protected void initViews() {
        Intent intent = getIntent();
        if (intent != null) {
            subjectId = intent.getIntExtra("subjectId", 0);
        }

        applyLayoutStateWithTitle(2, "\u7cfb\u5217\u6d3b\u52a8");
        adapter = new SubjectListAdapter(activity);
        // A white background and 8 dp of padding on the left and bottom frame the grid; the top
        // and right sides get none.
        mLRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        int space = DensityUtils.dpToPx(activity, 8.0F);
        mLRecyclerView.setPadding(space, 0, 0, space);
        // Items are laid out two per row by a GridLayoutManager.
        setupRecyclerView(adapter, null, null, new GridLayoutManager(activity, 2), null);
        // The search header is added above the list once, after the recycler view has been set up.
        addTopView(createSearchHeader());
    }

    @Override
    protected void bindClickListeners() {
        super.bindClickListeners();
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtils.debug("onRefresh");
                page = 0;
                loadSubjects();
            }
        });

        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                LogUtils.debug("onLoadMore");
                if (hasMore) {
                    loadSubjects();
                } else {
                    mLRecyclerView.setNoMore(true);
                }
            }
        });
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes adapter.getDataList() directly, and all four values come from the
                // same item.
                int id = adapter.getDataList().get(position).getId();
                String type = adapter.getDataList().get(position).getSubjectType();
                String io = adapter.getDataList().get(position).getInnerOuter();
                String link = adapter.getDataList().get(position).getLink();
                IntentLauncher.openSubjectDetail(activity, id, type, io, link);
            }
        });
    }

    @Override
    public void onClick(View v) {
    }

    private View createSearchHeader() {
        View headerView = LayoutInflater.from(activity)
                .inflate(R.layout.header_search_only, (ViewGroup) activity.findViewById(android.R.id.content), false);
        searchEdit = ButterKnife.findById(headerView, R.id.search_edit);
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard is hidden first, then the trimmed text becomes keyword; returning
                // true consumes the editor action so that no default handling follows.
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                keyword = searchEdit.getText().toString().trim();
                refreshData();
                return true;
            }
        });
        // The search button repeats the editor-action steps, so both paths set keyword the same
        // way.
        ImageView searchBtn = ButterKnife.findById(headerView, R.id.search_btn);
        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                keyword = searchEdit.getText().toString().trim();
                refreshData();
            }
        });
        return headerView;
    }

    @Override
    protected void initData() {
        loadSubjects();
    }

    private void requestSubjects() {
        // Subject id, page and keyword go as strings with a fixed page size of 12, the same count
        // the handler passes to refreshComplete.
        ApiRequests.loadSubjects(activity, handler, String.valueOf(subjectId), String.valueOf(page), "12", keyword);
    }

    private void loadSubjects() {
        setEmptyState(false);
        requestSubjects();
    }

    /**
     * 消息处理
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Failure: the spinner stops, the message object is toasted, and the empty state
                // is shown with the second flag true, unlike the false used for an empty first
                // page.
                case 0:
                    mLRecyclerView.refreshComplete(12);
                    showToast(msg.obj);
                    setEmptyStateWithReason(true, true);
                    break;
                case 172:
                    mLRecyclerView.refreshComplete(12);
                    SubjectSubjectsBean data = (SubjectSubjectsBean) msg.obj;
                    List<SubjectSubjectsBean.ContentBean> list = data.getContent();
                    // page advances only while more pages remain, so after the last page load-more
                    // ends at setNoMore instead of asking again.
                    hasMore = !data.isLast();
                    if (!data.isLast()) {
                        page++;
                    }
                    // A non-first reply with no items changes nothing except the paging state.
                    if (list.size() > 0) {
                        if (data.isFirst()) {
                            adapter.setDataList(list);
                            updateLoadMoreState(list.size(), 12);
                        } else {
                            adapter.addAll(list);
                        }
                    } else if (data.isFirst()) {
                        // An empty first page shows the empty state with false, distinct from the
                        // failure case.
                        adapter.clear();
                        setEmptyStateWithReason(true, false);
                    }
                    break;
                default:
                    break;
            }
        }
    };
}
