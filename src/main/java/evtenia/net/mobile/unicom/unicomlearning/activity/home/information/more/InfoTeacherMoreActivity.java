/*
 * Shows a searchable list of teachers, loaded 12 per page with pull-to-refresh and load-more and
 * separated by thin dividers. initViews builds the list and the search header, and
 * bindClickListeners wires refresh and load-more. Every fetch goes through requestData to
 * ApiRequests, and the handler processes the reply. The handler moves page forward and sets
 * hasMore, the listeners read both, and the search header writes keyword, so the request side and
 * the reply side share all three fields.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.information.more;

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
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.information.adapter.InfoLectureAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.information.InfoTeacherBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;

/**
 * 更多师资
 */

public class InfoTeacherMoreActivity extends BaseRecyclerListActivity {
    private InfoLectureAdapter adapter;
    /**
     * Next page to request, counted from 0. Refresh resets it, and the handler increments it after
     * each reply that is not the last page.
     */
    private int page = 0;
    private boolean hasMore = true;
    private String keyword = "";

    @Override
    protected void initViews() {

        applyLayoutStateWithTitle(2, "师资");
        adapter = new InfoLectureAdapter(activity);
        // Divider height and colour come from resources. The divider is built once and passed with
        // the adapter to the base list setup.
        DividerDecoration divider = new DividerDecoration.Builder(activity).setHeight(R.dimen.space_1).setColorResource(R.color.main_bg_color).build();
        setupRecyclerViewWithDecoration(adapter, null, null, divider);
        addTopView(createSearchHeader());
    }

    @Override
    protected void bindClickListeners() {
        super.bindClickListeners();

        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtils.debug("onRefresh");
                // Resetting page first makes the request fetch the first page. The reply's first
                // flag then makes the handler replace the list.
                page = 0;
                requestData();
            }
        });

        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                LogUtils.debug("onLoadMore");

                // Example: page 0 returns with isLast false, so page becomes 1 and hasMore stays
                // true, and the next scroll fetches page 1. After a reply with isLast true,
                // scrolls only mark the list as finished.
                if (hasMore) {
                    requestData();
                }else {
                    mLRecyclerView.setNoMore(true);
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
                // The keyword is set before refreshData so the next request built by requestData
                // includes it. Because the text is trimmed, a box of spaces searches with an empty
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
        requestData();
    }

    @Override
    public void onClick(View v) {

    }

    private void requestData() {
        // Clearing the empty state here covers every fetch path, since initData, refresh and
        // load-more all call this method.
        setEmptyState(false);
        // The page size "12" must match the 12 given to refreshComplete and updateLoadMoreState in
        // the handler.
        ApiRequests.requestInfoTeacher(activity, handler, "", String.valueOf(page), "12", keyword, "true");
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 64:

                    // Code 64 carries an InfoTeacherBean. The refresh indicator is closed before
                    // the data is applied.
                    mLRecyclerView.refreshComplete(12);
                    InfoTeacherBean obj = (InfoTeacherBean) msg.obj;
                    List<InfoTeacherBean.ContentBean> list = obj.getContent();

                    hasMore = !obj.isLast();

                    // Page advances only while pages remain, so the last page is never requested
                    // again. Instead, hasMore false makes load-more stop.
                    if (!obj.isLast()) {
                        page++;
                    }

                    // The first page replaces the data; later pages append. An empty first page
                    // clears the adapter and shows the empty state with the second flag false.
                    if (list.size() > 0) {
                        if (obj.isFirst()) {
                            adapter.setDataList(list);
                            updateLoadMoreState(list.size(), 12);
                        }else {
                            adapter.addAll(list);
                        }
                    } else if (obj.isFirst()) {
                        adapter.clear();
                        setEmptyStateWithReason(true, false);
                    }

                    break;
                // Code 908 shows the message object as a toast and switches to the empty state
                // with the second flag true.
                case 908:
                    mLRecyclerView.refreshComplete(12);
                    showToast(msg.obj);
                    setEmptyStateWithReason(true, true);
                    break;
            }
        }
    };
}
