/*
 * Shows a searchable list inside a lazily loaded fragment, starting with items from createTestList
 * before any request. init builds the adapter, a 10dp divider and a search header, then sets the
 * refresh and load-more listeners. Searching with the keyboard action or the button hides the
 * keyboard, stores the trimmed text in keyword and calls refreshData. requestData sends the
 * keyword, the sort fields, pageIndex and a page size of 12 through ApiRequests, and replies reach
 * handler; for failure message 0 it ends the refresh, logs msg.obj and shows the empty state with
 * the failure flag.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.exam.fragment;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.exam.adapter.TmExamResultAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerLazyFragment;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

public class TmExamResultFragment extends BaseRecyclerLazyFragment{
    private int pageIndex = 0;
    private boolean hasMore = true;
    private String keyword = "";
    /**
     * These three sort values are not changed in this class, so every request sends the same
     * ordering.
     */
    private String startDateSort = "startDate,desc";
    private String sortOrderFlag = "T";
    private String sortDirection = "desc";

    private EditText searchEdit;
    private TmExamResultAdapter adapter;

    @Override
    public void init(View root) {
        super.init(root);

        applyLayoutState(-2);

        adapter = new TmExamResultAdapter(activity);

        // The list shows these items as soon as the fragment is built, before any server reply.
        adapter.addAll(createTestList());

        // Sets a 10dp band in the background colour between rows.
        DividerDecoration decoration = new DividerDecoration.Builder(getActivity()).setHeight(R.dimen.dimen_10dp)
                .setColorResource(R.color.main_bg_color).build();
        setupRecyclerViewWithDecoration(adapter, null, null, decoration);
        // Puts the search header above the rows as a top view of the list.
        addTopView(createHeaderView());

        setupItemClickListener();

        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtils.debug("onRefresh");
                // Pull to refresh always goes back to page 0 while keeping the current keyword and
                // sort values.
                pageIndex = 0;
                requestData();
            }
        });

        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                LogUtils.debug("onLoadMore");
                // hasMore starts true and is not changed in this class, so every load-more sends
                // another request for the next pageIndex.
                if (hasMore) {
                    // The index is raised here before the request, whereas the exam list screen
                    // raises it in its handler; for example, the first load-more asks for page 1.
                    pageIndex++;
                    requestData();
                } else {
                    mLRecyclerView.setNoMore(true);
                }
            }
        });
    }

    private void setupItemClickListener() {
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });
    }

    private View createHeaderView() {
        // The content view is passed only so the header gets correct layout params; with
        // attachToRoot false it is not added to that view, and the list attaches it instead.
        View header = LayoutInflater.from(activity).inflate(R.layout.header_train_class, (ViewGroup) activity.findViewById(android.R.id.content), false);
        searchEdit = ButterKnife.findById(header, R.id.search_edit);
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the soft keyboard before searching so it doesn't cover the refreshed list.
                imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                // Trimming turns "  math " into "math", and input of only spaces becomes an empty
                // keyword.
                keyword = searchEdit.getText().toString().trim();
                refreshData();
                // actionId is not checked, so any editor action, such as Enter, runs the search,
                // and returning true consumes the event.
                return true;
            }
        });
        Button searchBtn = ButterKnife.findById(header, R.id.search_btn);
        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
    }

    private void requestData() {
        setEmptyState(false);
        // The page size "12" matches refreshComplete(12) in the handler.
        ApiRequests.loadTrainClasses(activity, handler, keyword, startDateSort, sortOrderFlag, sortDirection, String.valueOf(pageIndex), "12");
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;

            // 0: request failed
            switch (what) {
                case 0:
                    mLRecyclerView.refreshComplete(12);
                    // The failure object is only logged here; no toast is shown for it.
                    logObject(msg.obj);
                    setEmptyStateWithReason(true, true);
                    destroyed = false;
                    break;
            }
        }
    };
}
