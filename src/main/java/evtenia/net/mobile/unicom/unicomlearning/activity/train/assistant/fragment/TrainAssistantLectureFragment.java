/*
 * Shows a searchable, paged list of the lecturers in one training class. `init` reads the class id
 * from the fragment arguments, builds the list with a top header and a search header, and attaches
 * the refresh, load-more and item-click listeners. Each load calls `ApiRequests.getCourseTeachers`
 * with the current page index, a page size of 12 and the search keyword. The reply comes back to
 * `handler`, where what 38 carries a `CourseDetailsTeacherBean` and what 0 carries an error.
 * `pageIndex` and `hasMore` are shared by the handler and the listeners: the handler sets them
 * from each reply, and the listeners read them to decide what to request next.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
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
import evtenia.net.mobile.unicom.unicomlearning.activity.train.adapter.TrainLecturerAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListFragment;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CourseDetailsTeacherBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

/**
 * 描述:培训班详情管理员权限——讲师列表
 */

public class TrainAssistantLectureFragment extends BaseRecyclerListFragment {

    private LinearLayout topContainer;
    private EditText searchEdit;

    private TrainLecturerAdapter lecturerAdapter;
    private View headerPlaceholder;

    /**
     * Zero-based page number sent with each request. It is reset to 0 on pull-to-refresh and
     * advanced by the handler only when a reply is not the last page.
     */
    private int pageIndex = 0;
    /**
     * Copied from each reply's `isLast` flag. It stays false until the first reply arrives, so a
     * load-more before then marks the list as having no more items.
     */
    private boolean hasMore;

    /**
     * Search term sent with every page request. It stays empty until the user submits the search
     * box, and it is stored trimmed.
     */
    private String keyword = "";
    /**
     * Stays 0 when the fragment has no arguments, and that 0 is then sent as the class id.
     */
    private long trainClassId;

    @Override
    public void init(View view) {
        super.init(view);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // The key is spelled `trainclassId` in all lower case; the value defaults to 0 if the
            // key is missing.
            trainClassId = bundle.getLong("trainclassId", 0);
        }

        setToolbarStyle(-2);
        initRecyclerView();
        initListeners();

    }

    private void initRecyclerView() {
        lecturerAdapter = new TrainLecturerAdapter(hostActivity);
        DividerDecoration itemDecoration = new DividerDecoration.Builder(getActivity()).setHeight(R.dimen.dimen_1dp).setColorResource(R.color.main_bg_color).build();

        // The top header is passed in as the list header, so `headerPlaceholder` is assigned
        // during this call.
        setupRecyclerView(lecturerAdapter, createTopHeader(), null, new LinearLayoutManager(getActivity()), null);
        mLRecyclerView.addItemDecoration(itemDecoration);

        // The search header is added through `addTopView` only after `setupRecyclerView` has run,
        // which keeps it separate from the list header above.
        addTopView(createSearchHeader());
    }

    private void initListeners() {

        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadFirstPage();
            }
        });

        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (hasMore) {
                    loadPage();
                } else {
                    // With no further page, nothing is requested and the list is told there is no
                    // more data.
                    mLRecyclerView.setNoMore(true);
                }
            }
        });
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped item's numeric id is turned into a string and passed to
                // `IntentLauncher.noOp`.
                IntentLauncher.noOp(hostActivity, String.valueOf(lecturerAdapter.getDataList().get(position).getId()));
            }
        });
    }

    private View createSearchHeader() {
        View header = LayoutInflater.from(hostActivity).inflate(R.layout.header_tarindetail,
                (ViewGroup) hostActivity.findViewById(android.R.id.content), false);
        topContainer = (LinearLayout) header.findViewById(R.id.top_container);
        searchEdit = (EditText) header.findViewById(R.id.course_market_search_edit);
        searchEdit.setHint(getResources().getString(R.string.info_search_input_hint));

        ImageView searchButton = (ImageView) header.findViewById(R.id.course_market_search_btn);

        LinearLayout screenLayout = (LinearLayout) header.findViewById(R.id.screen_layout);
        screenLayout.setVisibility(View.GONE);

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) hostActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                // Trimming means a whitespace-only entry searches with an empty keyword. The
                // search button and the editor action repeat the same three steps, so any change
                // must be made in both places.
                keyword = searchEdit.getText().toString().trim();
                refreshData();
            }
        });

        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                InputMethodManager imm = (InputMethodManager) hostActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                keyword = searchEdit.getText().toString().trim();
                refreshData();
                // Returning true consumes every editor action, whatever its `actionId`.
                return true;
            }
        });
        return header;
    }

    private View createTopHeader() {
        View header = LayoutInflater.from(hostActivity).inflate(R.layout.top_coursedetail,
                (ViewGroup) hostActivity.findViewById(android.R.id.content), false);
        headerPlaceholder = header.findViewById(R.id.header_placeholder);
        return header;
    }


    @Override
    public void onLoadData() {
        super.onLoadData();
        // `super.onLoadData()` runs first, and then the page at the current `pageIndex` is
        // requested.
        loadPage();
    }

    private void loadPage() {
        setEmptyVisible(false);
        // The page size 12 is sent as a string. The handler's `refreshComplete(12)` and
        // `updateLoadMore(..., 12)` use the same number, so all of them must change together.
        ApiRequests.getCourseTeachers(hostActivity, handler,
                String.valueOf(trainClassId),
                String.valueOf(pageIndex), String.valueOf(12), keyword);
    }

    private void reloadFirstPage() {
        // The index is reset before the request so that refresh always fetches page 0.
        pageIndex = 0;
        loadPage();
    }

    public Handler handler = new Handler() {

        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0://异常信息
                    setNoDataVisible(true, true);
                    // The refresh indicator is stopped on errors as well as on success, so the
                    // spinner does not stay visible.
                    mLRecyclerView.refreshComplete(12);
                    showMessage(msg.obj);
                    break;
                case 38://加载讲师信息
                    mLRecyclerView.refreshComplete(12);
                    //对返回数据进行处理
                    CourseDetailsTeacherBean testbean = (CourseDetailsTeacherBean) msg.obj;
                    // Example: a first reply with `isFirst` true, `isLast` false and 12 items sets
                    // `hasMore` to true and moves `pageIndex` from 0 to 1. The list is replaced
                    // and `updateLoadMore(12, 12)` runs, so the next load-more asks for page 1.
                    hasMore = !testbean.isLast();
                    if (!testbean.isLast()) {
                        pageIndex++;
                    }
                    // An empty first page shows the no-data state and clears the adapter's
                    // current items; an empty later page leaves them.
                    if (testbean.getContent().size() == 0) {
                        if (testbean.isFirst()) {
                            setNoDataVisible(true, false);
                            lecturerAdapter.setDataList(testbean.getContent());
                            mLRecyclerViewAdapter.notifyDataSetChanged();
                        }
                    } else {
                        setNoDataVisible(false);

                        // 填充数据
                        if (testbean.isFirst()) {//判断是否是第一页
                            lecturerAdapter.setDataList(testbean.getContent());
                            // Load-more state is recalculated only for a first page; later pages
                            // are simply appended.
                            updateLoadMore(testbean.getContent().size(), 12);
                        } else {
                            lecturerAdapter.addAll(testbean.getContent());
                        }
                        // The refresh goes through mLRecyclerViewAdapter, the list's own adapter,
                        // rather than lecturerAdapter.
                        mLRecyclerViewAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    };

}
