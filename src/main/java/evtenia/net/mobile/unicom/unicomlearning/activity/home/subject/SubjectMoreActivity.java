/*
 * Lists subjects in a two-column grid with a search box above it, fetching twelve per page from
 * searchSubjects. Every request goes through loadPage, which sends pageNo, the page size 12 and
 * keyword, and the reply arrives on handler. Case 168 stores the isLast flag in hasMore, advances
 * pageNo, and then replaces or appends items depending on isFirst; cases 0 and 945 show the error
 * message instead. A search first sets keyword from the edit box and then refreshes, a
 * pull-to-refresh resets pageNo to 0, and load-more only requests a page while hasMore is true.
 * Tapping an item opens that subject's detail page.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.subject;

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

import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.subject.adapter.SubjectListAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.subject.SubjectSubjectsBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.utils.DensityUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;

/**
 * 精品专区   更多
 */
public class SubjectMoreActivity extends BaseRecyclerListActivity {
    /**
     * Holds the grid items. Item clicks index its data list by position, and handler replaces or
     * extends it.
     */
    private SubjectListAdapter subjectAdapter;
    /**
     * Zero-based page requested next. It advances only when a response was not the last page.
     */
    private int pageNo = 0;
    /**
     * Starts true, so a load-more can request a page before any response has arrived.
     */
    private boolean hasMore = true;
    /**
     * Trimmed search text sent with every page request; it starts empty.
     */
    private String keyword = "";

    /**
     * Assigned in createHeaderView before either search listener can fire, and both listeners read
     * it.
     */
    private EditText searchEdit;

    @Override
    protected void initViews() {
        applyLayoutStateWithTitle(2, "精品专区");

        subjectAdapter = new SubjectListAdapter(activity);
        mLRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        int margin = DensityUtils.dpToPx(activity, 8f);
        // 8 dp padding, on the left and bottom only.
        mLRecyclerView.setPadding(margin, 0, 0, margin);
        // The adapter gets no header here; the search box is added separately through addTopView
        // on the next line.
        setupRecyclerView(subjectAdapter, null, null, new GridLayoutManager(activity, 2), null);

        addTopView(createHeaderView());
    }

    @Override
    protected void bindClickListeners() {
        super.bindClickListeners();

        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtils.info("onRefresh");
                // A refresh restarts at page 0 and keeps the current keyword.
                pageNo = 0;
                loadPage();
            }
        });

        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                LogUtils.info("onLoadMore");
                // hasMore comes from the last response's isLast flag.
                if (hasMore) {
                    loadPage();
                } else {
                    mLRecyclerView.setNoMore(true);
                }
            }
        });

        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position is used directly as an index into subjectAdapter's data list, and all
                // four fields come from the same item.
                int id = subjectAdapter.getDataList().get(position).getId();
                String subjectType = subjectAdapter.getDataList().get(position).getSubjectType();
                String inOut = subjectAdapter.getDataList().get(position).getInnerOuter();
                String link = subjectAdapter.getDataList().get(position).getLink();
                IntentLauncher.openSubjectDetail(activity, id, subjectType, inOut, link);
            }
        });
    }

    private View createHeaderView() {
        View headerView = LayoutInflater.from(activity)
                .inflate(R.layout.header_search_only, (ViewGroup) activity.findViewById(android.R.id.content), false);
        searchEdit = (EditText) ButterKnife.findById(headerView, R.id.search_edit);
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Hides the soft keyboard before the search starts.
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);

                // The keyword is set before refreshData, so the request it leads to uses the new
                // text.
                keyword = searchEdit.getText().toString().trim();
                refreshData();
                // Returning true consumes every editor action, whatever its actionId.
                return true;
            }
        });
        // The search button repeats the editor action: it hides the keyboard, takes the trimmed
        // text and refreshes.
        ImageView searchBt = (ImageView) ButterKnife.findById(headerView, R.id.search_btn);
        searchBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        // The first request uses pageNo 0 and the empty keyword.
        loadPage();
    }

    //加载新数据
    private void loadSearchResults() {
        // The page size 12 matches the 12 passed to refreshComplete and updateLoadMoreState in
        // handler.
        ApiRequests.searchSubjects(activity, handler,
                String.valueOf(pageNo),"12",  keyword);
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Shared by the first load, refresh and load-more, so each of them calls setEmptyState(false)
     * before its request.
     */
    private void loadPage() {
        setEmptyState(false);
        loadSearchResults();
    }

    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                // Cases 945 and 0 share one branch, and both call refreshComplete with the page
                // size of 12.
                case 945:
                case 0:
                    mLRecyclerView.refreshComplete(12);

                    showToast(msg.obj);
                    // A failed request shows the message and the empty state with (true, true). An
                    // empty result uses (true, false).
                    setEmptyStateWithReason(true, true);
                    break;
                case 168:
                    mLRecyclerView.refreshComplete(12);

                    SubjectSubjectsBean subjectSubjectsBean = (SubjectSubjectsBean)msg.obj;
                    List<SubjectSubjectsBean.ContentBean> list = subjectSubjectsBean.getContent();
                    // After page 0 comes back with more pages, the next load asks for page 1.
                    hasMore = !subjectSubjectsBean.isLast();
                    // On the last page pageNo stays where it is. hasMore is then false, so
                    // load-more stops calling loadPage until a refresh resets pageNo.
                    if (!subjectSubjectsBean.isLast()) {//last就不用加一啦~
                        pageNo++;
                    }

                    // An empty page that is not the first leaves the list as it is.
                    if (list.size() > 0) {
                        // The first page replaces the list and later pages are appended.
                        if (subjectSubjectsBean.isFirst()) {
                            subjectAdapter.setDataList(list);
                            // Only the first page reports its count to updateLoadMoreState, for
                            // example 7 of a possible 12; appended pages skip this call.
                            updateLoadMoreState(list.size(), 12);
                        } else {
                            subjectAdapter.addAll(list);
                        }
                    } else if (subjectSubjectsBean.isFirst()) {
                        // An empty first page clears whatever is listed and shows the empty state.
                        subjectAdapter.clear();
                        setEmptyStateWithReason(true, false);
                    }
                    break;
                default:
                    break;
            }
        }

    };
}
