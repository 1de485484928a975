/*
 * Lists the surveys or assessments of a class, chosen by the "type" argument, 12 rows per page
 * under a search header, and opens the chosen one. onAttach keeps the host activity when it is a
 * TrainDetailsActivity or a MySubjectDetailActivity, so that its canPlayNow can refuse item taps.
 * Refresh, load-more, search and the first lazy load all go through requestSurveys, whose replies
 * reach dataHandler. The handler updates pageIndex and hasMore, which the next request and
 * load-more read, and fills the adapter. Opening an item sets pendingRefresh, so onResume reloads
 * the list once the user comes back.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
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

import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.subject.MySubjectDetailActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.adapter.TrainAssessAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerLazyFragment;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.TrainClassSurveysBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.ToastUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.WebContentHelper;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

/**
 * 调查/评估fragment
 */

public class TrainAssessFragment extends BaseRecyclerLazyFragment {

    private TrainAssessAdapter adapter;

    private String classId = "";
    private int pageIndex = 0;
    private boolean hasMore = true;
    private String type;
    private String from;
    private TrainDetailsActivity trainDetailsActivity;
    private boolean pendingRefresh;
    private LinearLayout topContainer;
    private View headerPlaceholder;
    private EditText searchEdit;
    private String keyword = "";

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // At most one host field is set. With any other host activity both stay null, and taps are
        // not gated.
        if (activity instanceof TrainDetailsActivity) {
            trainDetailsActivity = (TrainDetailsActivity) activity;
        } else if (activity instanceof MySubjectDetailActivity) {
            subjectActivity = (MySubjectDetailActivity) activity;
        }
    }

    @Override
    public void init(View parentView) {
        super.init(parentView);
        // The arguments must be present. type must also be non-null, because the click listener
        // switches on it and a switch on a null String throws NullPointerException.
        type = getArguments().getString("type");
        from = getArguments().getString("from");
        classId = getArguments().getString("id");
        applyLayoutState(-2);
        // setListeners runs after initRecyclerView because its click listener reads the adapter
        // created there.
        initRecyclerView();
        setListeners();
    }

    private void initRecyclerView() {
        adapter = new TrainAssessAdapter(activity,type);
        DividerDecoration dividerDecoration =  new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.dimen_10dp)
                .setColorResource(R.color.main_bg_color)
                .build();
        // The top header goes in as the list header, and the search header is added separately
        // through addTopView.
        setupRecyclerView(adapter,createTopHeader(),null,new LinearLayoutManager(getActivity()),null);
        mLRecyclerView.addItemDecoration(dividerDecoration);
        addTopView(createSearchHeader());

    }

    private MySubjectDetailActivity subjectActivity;

    private void setListeners() {
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtils.log("onRefresh");
                // Resets to page 0 so that the reply is a first page, which dataHandler replaces
                // rather than appends when it is marked first.
                pageIndex = 0;
                requestSurveys();
            }
        });

        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                LogUtils.log("onLoadMore");
                // hasMore starts true, so the first load-more can send a request before any reply
                // has arrived. After a last page, load-more only marks the list as having no more.
                if (hasMore) {
                    requestSurveys();
                } else {
                    mLRecyclerView.setNoMore(true);
                }
            }
        });

        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // When the host activity says it cannot play now, the tap is dropped without any
                // message here.
                if (trainDetailsActivity != null) {
                    if (!trainDetailsActivity.canPlayNow()) {
                        return;
                    }
                }

                if (subjectActivity != null) {
                    if (!subjectActivity.canPlayNow()) {
                        return;
                    }
                }


                TrainClassSurveysBean.ContentBean bean = adapter.getDataList().get(position);
                long currentTime = System.currentTimeMillis();

                // A date of 0 turns off its check below. For example, with endDate 0 the tap never
                // gets the ended toast, whatever isPastEndTime says.
                final long endDate = bean.getEndDate();
                final long startDate = bean.getStartDate();

                final boolean isPastEndTime = WebContentHelper.isEndReached(currentTime, endDate);
                final boolean isAfterStartTime = WebContentHelper.isNotAfter(currentTime, startDate);
                //已经答过且不允许重复作答时，不能再次作答
                if(bean.isIsAnswer() && !bean.isIsReview()){
                    ToastUtils.showToast("此问卷不允许重复作答");
                    return;
                }
                String title = "";
                // Only "assess" and "surveys" get a title; for any other type the toasts below
                // start with an empty prefix.
                switch (type) {
                    case "assess"://评估
                        title = "评估";
                        break;
                    case "surveys"://调查
                        title = "调查";
                        break;
                }
                if (isPastEndTime && endDate != 0) {
                    ToastUtils.showToast(title + "已经结束！");
                    return;
                }
                if (!isAfterStartTime && startDate != 0) {
                    ToastUtils.showToast(title + "还未开始！");
                    return;
                }
                // Set before launching so that onResume reloads the list when the user returns. It
                // is set even when type matches neither case and nothing opens.
                pendingRefresh = true;
                switch (type) {
                    case "assess"://评估

                        IntentLauncher.openEvaluationDetail(activity, String.valueOf(classId), String.valueOf(bean.getId()), String.valueOf(bean.getPaperId()),"1");
                        break;
                    case "surveys"://调查
                        // Integer.valueOf requires classId to be numeric text, or it throws
                        // NumberFormatException; the assess branch passes the ids as strings
                        // instead.
                        IntentLauncher.openSurveyWithTitle(activity, Integer.valueOf(classId), Integer.valueOf(adapter.getDataList().get(position).getId()), Integer.valueOf(adapter.getDataList().get(position).getPaperId()),"1","调查问卷");
                        break;
                }

            }
        });

    }

    private Handler dataHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Failure reply: ends the refresh, logs the payload and shows the empty state with
                // its second flag true, unlike the empty first page below, which passes false.
                case 0:
                    mLRecyclerView.refreshComplete(12);
                    logObject(msg.obj);
                    destroyed = false;
                    setEmptyStateWithReason(true,true);
                    break;
                case 16:
                    // Hides the empty state in case an earlier failure or empty reply showed it.
                    setEmptyState(false);
                    mLRecyclerView.refreshComplete(12);
                    TrainClassSurveysBean trainClassSurveysBean = (TrainClassSurveysBean) msg.obj;
                    List<TrainClassSurveysBean.ContentBean> surveys = trainClassSurveysBean.getContent();
                    // Example: page 0 arrives not last, so pageIndex becomes 1 and hasMore becomes
                    // true, and the next load-more asks for page 1. On the last page, pageIndex
                    // stays put and load-more marks the list as having no more.
                    hasMore = !trainClassSurveysBean.isLast();
                    if (!trainClassSurveysBean.isLast()) {
                        pageIndex++;
                    }
                    // A first page replaces the list and later pages append. An empty first page
                    // switches to the empty state; an empty later page leaves the rows shown.
                    if (surveys.size() > 0) {
                        if (trainClassSurveysBean.isFirst()) {
                            adapter.setDataList(surveys);
                            // Only a first page reports its row count, along with the page size
                            // 12, to updateLoadMoreState; appended pages do not.
                            updateLoadMoreState(surveys.size(), 12);
                        } else adapter.addAll(surveys);
                        // Runs after both the replace and the append so that lRecyclerViewAdapter
                        // redraws the rows.
                        lRecyclerViewAdapter.notifyDataSetChanged();
                    } else if (trainClassSurveysBean.isFirst()) {
                        setEmptyStateWithReason(true,false);
                    }
                    break;
            }
        }
    };

    private View createSearchHeader() {
        // Inflated against the content view so its layout parameters resolve, but not attached,
        // since addTopView adds it to the list.
        View headerView = LayoutInflater.from(activity).inflate(R.layout.header_tarindetail, (ViewGroup) activity.findViewById(android.R.id.content), false);
        searchEdit = (EditText) headerView.findViewById(R.id.course_market_search_edit);
        searchEdit.setHint(getResources().getString(R.string.info_search_input_hint));
        ImageView mSearchButton = (ImageView) headerView.findViewById(R.id.course_market_search_btn);
        mSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button takes the text untrimmed, unlike the keyboard action below, which
                // trims it.
                keyword = searchEdit.getText().toString();
                // keyword is stored first because requestSurveys sends it with every page.
                refreshData();
            }
        });
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the soft keyboard before searching; returning true marks the editor action
                // as handled.
                inputManager.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                keyword = searchEdit.getText().toString().trim();
                refreshData();
                return true;
            }
        });

        LinearLayout mScreenLayout = (LinearLayout) headerView.findViewById(R.id.screen_layout);
        mScreenLayout.setVisibility(View.GONE);

    topContainer = (LinearLayout) headerView.findViewById(R.id.top_container);
        return headerView;
    }

    private View createTopHeader() {
        View headerView = LayoutInflater.from(activity).inflate(R.layout.top_coursedetail, (ViewGroup) activity.findViewById(android.R.id.content), false);
        headerPlaceholder = headerView.findViewById(R.id.header_placeholder);
        return headerView;
    }

    @Override
    public void onLoadData() {
        super.onLoadData();
        requestSurveys();
    }

    private void requestSurveys() {
        // Clears the empty state before each request; a failure or an empty first page shows it
        // again.
        setEmptyState(false);
        // Calling equals on the constant is null-safe, so a missing "from" falls through to the
        // default list request below.
        if("MY_SUBJECT".equals(from)){
            ApiRequests.loadSurveyListByType(activity, dataHandler, String.valueOf(classId), String.valueOf(pageIndex), "12", type, keyword);
            return;
        }
        ApiRequests.loadSurveyList(activity, dataHandler, String.valueOf(classId), "", String.valueOf(pageIndex), "12", type,keyword);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared before refreshing so that each return from an opened item reloads the list only
        // once.
        if (pendingRefresh) {
            pendingRefresh = false;
            refreshData();
        }
    }
}
