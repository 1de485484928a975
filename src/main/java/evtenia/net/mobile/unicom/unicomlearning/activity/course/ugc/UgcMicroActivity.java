/*
 * Shows example micro-courses in a two-column grid under a search header and loads them from the
 * server page by page. initViews builds the grid and header, initData sends the first request, and
 * every request goes through requestData, which sends the current pageIndex and keyword. The reply
 * arrives on handler, which advances pageIndex, sets hasMore and either replaces or extends the
 * adapter's list. Pull-to-refresh resets pageIndex to 0, load-more asks for another page only
 * while hasMore is true, and a search stores the trimmed keyword before calling refreshData.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.course.ugc;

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
import com.zzhoujay.richtext.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.ugc.adapter.UgcMicroAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.UserViewInfo;
import evtenia.net.mobile.unicom.unicomlearning.model.ugc.UgcExampleCourseBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.DensityUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

public class UgcMicroActivity extends BaseRecyclerListActivity {

    /**
     * Assigned in createHeaderView, so it stays null until initRecyclerView has run.
     */
    private EditText searchEdit;

    private UgcMicroAdapter adapter;
    /**
     * Zero-based page sent with the next request; the handler moves it forward after each page
     * that is not the last.
     */
    private int pageIndex = 0;
    /**
     * Holds !isLast() of the latest reply; while it is false, load-more marks the list finished
     * instead of requesting.
     */
    private boolean hasMore = true;
    /**
     * Trimmed search text sent with every request; it stays empty until the user searches.
     */
    private String keyword = "";
    private ArrayList<UserViewInfo> viewInfos = new ArrayList<>();

    @Override
    protected void initViews() {
        applyLayoutStateWithTitle(2, "微课样课");
        initRecyclerView();
    }

    private void initRecyclerView() {
        // Created before setupRecyclerView because the grid is handed this adapter; the item click
        // listener later reads its data list.
        adapter = new UgcMicroAdapter(activity);

        mLRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        // 8dp converted to pixels for the screen density; only the left and bottom edges get
        // padding.
        int space = DensityUtils.dpToPx(activity, 8.0F);
        mLRecyclerView.setPadding(space, 0, 0, space);

        // GridLayoutManager with span count 2 puts two course cards on each row.
        setupRecyclerView(adapter, null, null,
                new GridLayoutManager(activity, 2), null);
        addTopView(createHeaderView());
    }

    @Override
    protected void bindClickListeners() {
        super.bindClickListeners();
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtils.log("onRefresh");
                // requestData sends whatever pageIndex holds, so without this reset a refresh
                // would ask for the page after the last one loaded.
                pageIndex = 0;
                requestData();
            }
        });

        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                LogUtils.log("onLoadMore");
                // After the last page has arrived, no further request is sent and the list is told
                // there is nothing more.
                if (hasMore) {
                    requestData();
                } else {
                    mLRecyclerView.setNoMore(true);
                }
            }
        });

        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The click position is used directly as an index into the adapter's data list.
                UgcExampleCourseBean.ContentBean content = adapter.getDataList().get(position);
                // The numeric course id is turned into a string with String.valueOf before the
                // video page is opened.
                IntentLauncher.openVideoWeb(activity, String.valueOf(content.getCourseId()), StringUtil.isStrEmpty(content.getCourseName()));
            }
        });
    }

    private View createHeaderView() {
        // Inflating against the content view with attachToRoot false gives the header layout
        // params from that parent without attaching it; addTopView attaches it.
        View headerView = LayoutInflater.from(activity).inflate(R.layout.header_search_only, (ViewGroup) activity.findViewById(android.R.id.content), false);
        searchEdit = ButterKnife.findById(headerView, R.id.search_edit);
        searchEdit.setHint("请输入课程名称");
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Runs for every editor action, whatever actionId is, and returns true so the
                // action is consumed; the keyboard is hidden before the search starts.
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                // Trimming means "  java " is sent as "java", and a box holding only spaces
                // searches with an empty keyword.
                keyword = searchEdit.getText().toString().trim();
                refreshData();
                return true;
            }
        });
        ImageView ivSearch = ButterKnife.findById(headerView, R.id.search_btn);
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search button repeats the editor-action steps: hide the keyboard, read the
                // trimmed text, then refresh.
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
        requestData();
    }

    @Override
    public void onClick(View v) {

    }

    private void requestData() {
        setEmptyState(false);
        // Course type "EXAMPLE", the page index as a string and a fixed page size of "12"; the
        // reply is delivered to handler.
        ApiRequests.searchUgcExampleCourses(activity, handler, "EXAMPLE", pageIndex + "", "12", keyword);
    }

    /**
     * Created in a field initializer, so it is bound to the looper of the thread that constructs
     * the activity and its callbacks can touch the views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // request failed
                case 0:
                    // refreshComplete gets the same page size of 12 that the request asked for.
                    mLRecyclerView.refreshComplete(12);
                    showToast(msg.obj);
                    // Failure shows the empty state with true as the second argument; an empty
                    // first page uses false instead.
                    setEmptyStateWithReason(true, true);
                    break;

                // a page of courses was loaded
                case 205:
                    mLRecyclerView.refreshComplete(12);
                    UgcExampleCourseBean beans = (UgcExampleCourseBean) msg.obj;
                    List<UgcExampleCourseBean.ContentBean> list = beans.getContent();
                    // With three pages, the reply for page 0 has isLast false, so pageIndex
                    // becomes 1 and hasMore true; the reply for page 2 has isLast true, so
                    // pageIndex stays 2, hasMore turns false and the next load-more calls
                    // setNoMore(true).
                    hasMore = !beans.isLast();
                    if (!beans.isLast()) {
                        pageIndex++;
                    }
                    if (list.size() > 0) {
                        // A first page, as after a refresh or search, replaces the old list, and
                        // only then is the load-more state updated from its size and the page size
                        // 12; later pages are appended.
                        if (beans.isFirst()) {
                            adapter.setDataList(list);
                            updateLoadMoreState(list.size(), 12);
                        } else {
                            adapter.addAll(list);
                        }
                    } else if (beans.isFirst()) {
                        adapter.clear();
                        setEmptyStateWithReason(true, false);
                    }
                    break;
            }
        }
    };

}
