/*
 * Shows the exams of one training class as a paged list, with pull-to-refresh, load-more, a search
 * box and a right-side filter drawer. The arguments supply the class id and a click gate.
 * initFilter builds an ExamFilterBean scoped to that class, and requestExamList sends that filter
 * with pageIndex and a page size of 12. messageHandler receives the list pages, fills or extends
 * the adapter and advances pageIndex. Tapping an exam sends an enter-exam request, and its reply
 * opens ExamInfoActivity; the list reloads once on return through onResume.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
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

import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.exam.ExamInfoActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.exam.ExamTrackListActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.adapter.TrainExamAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListFragment;
import evtenia.net.mobile.unicom.unicomlearning.model.exam.ExamEnterBean;
import evtenia.net.mobile.unicom.unicomlearning.model.exam.ExamFilterBean;
import evtenia.net.mobile.unicom.unicomlearning.model.exam.ExamListBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.DateUtils2;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.WebContentHelper;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

public class TrainAssistantExamFragment extends BaseRecyclerListFragment {

    /**
     * Read from the "trainclassId" argument, or 0 when there are no arguments; initFilter sends it
     * as the offering id.
     */
    private long trainClassId;
    /**
     * Gate for both item taps and review taps. It stays false unless the arguments set
     * "trainIsCanClick".
     */
    private boolean canClick;
    private ExamFilterBean examFilter;
    /**
     * Passed with canClick to WebContentHelper.showToastIfFalse. It is replaced by whatever the
     * "trainCanLearnReason" argument holds.
     */
    private String canLearnReason = "";
    /**
     * Zero-based page number sent with each list request. It goes up by one after each reply that
     * is not the last page, and pull-to-refresh resets it to 0.
     */
    private int pageIndex = 0;
    /**
     * Cleared when a reply reports its page as the last one. Load-more then marks the list as
     * finished instead of sending a request.
     */
    private boolean hasMore = true;
    /**
     * Looked up on the host activity, not in this fragment's view, so the host layout must hold
     * R.id.drawer_layout.
     */
    private DrawerLayout drawerLayout;
    private EditText searchEdit;
    private TrainExamAdapter trainExamAdapter;
    private boolean needRefresh;
    private LinearLayout topContainer;
    private View headerPlaceholder;

    @Override
    public void initViews(View view) {
        // Order matters here. Arguments are read before initFilter, which copies trainClassId into
        // the offering id. initRecyclerView creates the adapter that initListeners then registers
        // handlers on.
        super.initViews(view);
        Bundle arguments = getArguments();
        if (arguments != null) {
            trainClassId = arguments.getLong("trainclassId", 0L);
            canClick = arguments.getBoolean("trainIsCanClick", false);
            canLearnReason = arguments.getString("trainCanLearnReason");
        }
        setToolbarStyle(-2);
        initFilter();
        initRecyclerView();
        initListeners();
        drawerLayout = (DrawerLayout) getActivity().findViewById(R.id.drawer_layout);
    }


    /**
     * Builds the adapter and installs it with the top view and a vertical LinearLayoutManager. It
     * then adds a 10dp divider in the page background color and adds the search header as a top
     * view.
     */
    private void initRecyclerView() {
        trainExamAdapter = new TrainExamAdapter(hostActivity);
        DividerDecoration divider = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.dimen_10dp)
                .setColorResource(R.color.main_bg_color)
                .build();
        setupRecyclerView(trainExamAdapter, createTopView(), null, new LinearLayoutManager(getActivity()), null);
        mLRecyclerView.addItemDecoration(divider);
        addTopView(createHeaderView());
    }


    /**
     * Both item actions check canClick first and return without doing anything when
     * showToastIfFalse returns false.
     */
    private void initListeners() {
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtils.debug("onRefresh");
                // Resetting to 0 makes the next request ask for the first page again.
                pageIndex = 0;
                reloadData();
            }
        });
        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                LogUtils.debug("onLoadMore");
                // Example: after a first page that is not the last, pageIndex is 1 and this
                // requests page 1. Once a reply has isLast, hasMore is false and no further
                // request is sent.
                if (hasMore) {
                    reloadData();
                } else {
                    mLRecyclerView.setNoMore(true);
                }
            }
        });

        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                if (!WebContentHelper.showToastIfFalse(canClick, canLearnReason))
                    return;
                // Uses the row position i as an index into the adapter data. The handler reads the
                // reply to this request as an ExamEnterBean under what 31.
                requestExamStat(trainExamAdapter.getDataList().get(i).getExamId());
            }
        });
        trainExamAdapter.setOnItemReviewListener(new TrainExamAdapter.OnItemReviewListener() {
            @Override
            public void onItemReview(int position) {
                if (!WebContentHelper.showToastIfFalse(canClick, canLearnReason))
                    return;
                ExamListBean.ContentBean contentBean = trainExamAdapter.getDataList().get(position);
                // The track list opens only when three things hold: an answer display time is set,
                // DateUtils2.isExpired reports it as passed, and the exam was joined at least
                // once. In every other case the tap does nothing.
                if (!CommonUtils.isBlank(contentBean.getAnswerDisplayTime()) &&
                        DateUtils2.isExpired(contentBean.getAnswerDisplayTime())) {
                    if (contentBean.getJoinCount() > 0) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("examId", contentBean.getExamId());
                        bundle.putString("examTitle", contentBean.getExamName());
                        IntentLauncher.launchWithExtras(hostActivity, ExamTrackListActivity.class, bundle);
                    }
                }
            }
        });

    }


    /**
     * Inflates the search and filter header. The search button and the keyboard action both copy
     * the typed text into the filter's exam name before calling refreshData, so later list
     * requests filter by that name.
     */
    private View createHeaderView() {
        View headerView = LayoutInflater.from(hostActivity).inflate(R.layout.header_tarindetail, (ViewGroup) hostActivity.findViewById(android.R.id.content), false);
        topContainer = (LinearLayout) headerView.findViewById(R.id.top_container);
        searchEdit = (EditText) headerView.findViewById(R.id.course_market_search_edit);
        searchEdit.setHint(getResources().getString(R.string.info_search_input_hint));
        ImageView searchBtn = (ImageView) headerView.findViewById(R.id.course_market_search_btn);
        LinearLayout screenLyt = (LinearLayout) headerView.findViewById(R.id.screen_layout);
        screenLyt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the right-hand drawer: it closes the drawer if it is open and opens it
                // otherwise.
                if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                    drawerLayout.closeDrawer(Gravity.RIGHT);
                } else {
                    drawerLayout.openDrawer(Gravity.RIGHT);
                }
            }
        });
        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                examFilter.setExamName(searchEdit.getText().toString());
                refreshData();
            }
        });
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //隐藏软键盘
                InputMethodManager imm = (InputMethodManager) hostActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                examFilter.setExamName(searchEdit.getText().toString());
                refreshData();
                // Returning true consumes the editor action for every action id.
                return true;
            }
        });
        return headerView;
    }

    /**
     * Inflates the top view that is passed to setupRecyclerView and keeps a reference to its
     * placeholder view.
     */
    private View createTopView() {
        View topView = LayoutInflater.from(hostActivity).inflate(R.layout.top_coursedetail, (ViewGroup) hostActivity.findViewById(android.R.id.content), false);
        headerPlaceholder = topView.findViewById(R.id.header_placeholder);
        return topView;
    }

    /**
     * Starts with empty strings for enrollment type, status, name and sort, order type "S", scope
     * "TRAININGCLASS" and type "MB". Later, filterByExamStatus changes the status and the search
     * header changes the name.
     */
    private void initFilter() {
        examFilter = new ExamFilterBean();
        examFilter.setEnrollType("");
        examFilter.setOrderType("S");
        examFilter.setExamWh("TRAININGCLASS");
        examFilter.setExamSatus("");
        examFilter.setExamName("");
        examFilter.setOfferingId(String.valueOf(trainClassId));
        examFilter.setEpType("MB");
        examFilter.setSort("");
    }


    /**
     * Sends the first list request on the base class's load callback, using the current pageIndex.
     */
    @Override
    public void onLoadData() {
        super.onLoadData();
        reloadData();
    }

    /**
     * Hides the no-data view before each request; a reply with an empty first page shows it again.
     */
    private void reloadData() {
        setNoDataVisible(false);
        requestExamList();
    }

    /**
     * Dispatches replies by what. 0 and 907 end the refresh indicator and show msg.obj, 27 carries
     * an ExamListBean page and 31 carries an ExamEnterBean. Other codes are ignored.
     */
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    mLRecyclerView.refreshComplete(12);
                    showMessage(msg.obj);
                    // Unlike the 907 case, this case also clears loaded.
                    loaded = false;
                    break;
                case 27:
                    setNoDataVisible(false);
                    mLRecyclerView.refreshComplete(12);
                    ExamListBean trainExamListBean = (ExamListBean) msg.obj;
                    List<ExamListBean.ContentBean> content = trainExamListBean.getContent();
                    // Example: a first page of 12 rows that is not the last sets hasMore to true
                    // and moves pageIndex from 0 to 1.
                    hasMore = !trainExamListBean.isLast();
                    if (!trainExamListBean.isLast())
                        pageIndex++;

                    // A non-empty first page replaces the data and passes its size to
                    // updateLoadMore with page size 12. A non-empty later page is appended, and an
                    // empty later page changes nothing.
                    if (content.size() > 0) {
                        if (trainExamListBean.isFirst()) {
                            trainExamAdapter.setDataList(content);
                            updateLoadMore(content.size(), 12);
                        } else {
                            trainExamAdapter.addAll(content);
                        }
                        mLRecyclerViewAdapter.notifyDataSetChanged();
                    } else if (trainExamListBean.isFirst()) {
                        trainExamAdapter.clear();
                        setNoDataVisible(true, false);
                    }
                    break;
                case 31:
                    ExamEnterBean examEnterBean = (ExamEnterBean) msg.obj;
                    // Set before launching ExamInfoActivity so that onResume runs refreshData once
                    // when the user comes back.
                    needRefresh = true;
                    Bundle bundle = new Bundle();
                    bundle.putInt("uceId", examEnterBean.getUceId());
                    IntentLauncher.launchWithExtras(hostActivity, ExamInfoActivity.class, bundle);
                    break;

                case 907:
                    mLRecyclerView.refreshComplete(12);
                    showMessage(msg.obj);
                    break;
            }
        }
    };


    private void requestExamList() {
        // The page size "12" here matches the 12 passed to refreshComplete and updateLoadMore.
        ApiRequests.getExamList(hostActivity, messageHandler, examFilter, String.valueOf(pageIndex), "12");
    }

    /**
     * Stores the status in the shared filter and calls refreshData. The status stays set for every
     * later page request, including load-more.
     */
    public void filterByExamStatus(String examStatus) {
        examFilter.setExamSatus(examStatus);
        refreshData();
    }

    /**
     * Sends the exam id as a string. The handler's what 31 case then opens ExamInfoActivity with
     * the returned uceId.
     */
    private void requestExamStat(int examId) {
        ApiRequests.enterExam(hostActivity, messageHandler, String.valueOf(examId));
    }


    /**
     * Clears needRefresh before reloading, so that only the first resume after ExamInfoActivity
     * triggers a reload.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (needRefresh) {
            needRefresh = false;
            refreshData();
        }
    }

}
