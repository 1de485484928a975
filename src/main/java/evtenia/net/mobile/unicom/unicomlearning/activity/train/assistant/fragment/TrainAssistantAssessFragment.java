/*
 * Shows a paged, searchable list of surveys or assessments for one training class, and opens the
 * item the user picks. init reads the type, the source, the class id and the click permission from
 * the fragment arguments, then builds the list with a top header and a search/filter header.
 * Pull-to-refresh, load-more, search, the answer filter popup and a return from an opened item all
 * lead to loadData, either directly or through refreshData. loadData sends a request with the
 * current page, keyword and filter. The handler takes the reply as message 16 or 0, moves page
 * forward, and fills or extends the adapter. The request side and the handler share the page and
 * hasMore fields.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.fragment;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.adapter.TrainAssessAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListFragment;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.TrainClassSurveysBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.DensityUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.ToastUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.WebContentHelper;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.view.CustomPopupWindow;

public class TrainAssistantAssessFragment extends BaseRecyclerListFragment {
    /**
     * Passed to the adapter and used to pick the item-click branch. Item clicks handle only
     * "surveys" and "assess"; any other non-null value leaves the toast prefix empty and opens
     * nothing.
     */
    private String type = null;

    /**
     * When this equals "MY_SUBJECT", loadData uses loadSurveyListByType, which does not send
     * answerFilter.
     */
    private String from;

    private String classId = "";

    /**
     * The filter popup sets this. Only the loadSurveyList request sends it, so it has no effect
     * when from is "MY_SUBJECT".
     */
    private String answerFilter = "";//未答题:N,已答题:Y,全部:空字符串

    private String canLearnReason = "";

    private String keyword = "";

    /**
     * Zero-based page index, sent as a string. Pull-to-refresh resets it to 0, and the handler
     * increments it only when a reply is not the last page.
     */
    private int page = 0;

    /**
     * Read by onLoadMore to decide between requesting the next page and marking the list as having
     * no more.
     */
    private boolean hasMore = true;

    /**
     * Defaults to false, so item clicks are blocked unless the arguments set trainIsCanClick to
     * true.
     */
    private boolean canClick = false;

    private CustomPopupWindow popup;

    private TextView filterText;

    private TrainAssessAdapter assessAdapter;

    private EditText searchEdit;

    /**
     * Set just before an item screen is launched, so the list reloads once when this fragment
     * resumes.
     */
    private boolean reloadOnResume;

    private RelativeLayout filterBtn;

    private View headerPlaceholder;

    /**
     * new Handler() binds to the Looper of the thread that creates the fragment. Message 16
     * carries a TrainClassSurveysBean page and message 0 carries a failure message.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 16:
                    setNoDataVisible(false);
                    mLRecyclerView.refreshComplete(12);
                    TrainClassSurveysBean trainClassSurveysBean = (TrainClassSurveysBean) msg.obj;
                    final List<TrainClassSurveysBean.ContentBean> content = trainClassSurveysBean.getContent();
                    // Example: the page 0 reply is not last, so hasMore becomes true and page
                    // becomes 1, and the next load-more asks for page 1. A last-page reply leaves
                    // page unchanged.
                    hasMore = !trainClassSurveysBean.isLast();
                    if (!trainClassSurveysBean.isLast()) {
                        page++;
                    }
                    // A non-empty first page replaces the rows and a non-empty later page is
                    // appended. An empty later page changes nothing.
                    if (content.size() > 0) {
                        if (trainClassSurveysBean.isFirst()) {
                            assessAdapter.setDataList(content);
                            // Passes the first page's row count along with the fixed page size of
                            // 12, the same size loadData requests.
                            updateLoadMore(content.size(), 12);
                        } else {
                            assessAdapter.addAll(content);
                        }
                        mLRecyclerViewAdapter.notifyDataSetChanged();
                    } else if (trainClassSurveysBean.isFirst()) {
                        // An empty first page shows the empty view with its second flag false, unlike
                        // the failure branch.
                        setNoDataVisible(true, false);
                    }

                    break;
                // Failure path: clears loaded so another request can start, and shows the empty
                // view with its second flag true.
                case 0:
                    mLRecyclerView.refreshComplete(12);
                    showMessage(msg.obj);
                    loaded = false;
                    setNoDataVisible(true, true);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void init(View bindedView) {
        super.init(bindedView);

        // getArguments() must be non-null here. Bundle.getString returns null for absent keys, so
        // type, from, classId and canLearnReason can end up null.
        type = getArguments().getString("type");
        from = getArguments().getString("from");
        classId = getArguments().getString("id");
        canClick = getArguments().getBoolean("trainIsCanClick", false);
        canLearnReason = getArguments().getString("trainCanLearnReason");
        setToolbarStyle(-2);
        initRecyclerView();
        setListeners();
    }

    private void initRecyclerView() {
        assessAdapter = new TrainAssessAdapter(hostActivity, type);
        DividerDecoration itemDecoration = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.dimen_10dp).setColorResource(R.color.main_bg_color).build();
        // The top header goes into setupRecyclerView, and the search header is added afterwards as
        // a top view.
        setupRecyclerView(assessAdapter, createTopHeader(), null, new LinearLayoutManager(
                getActivity()), null);
        mLRecyclerView.addItemDecoration(itemDecoration);
        addTopView(createSearchHeader());
    }

    private void setListeners() {
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtils.debug("onRefresh");
                // Resetting to 0 before loadData makes the request fetch the first page, whose
                // isFirst reply replaces the list.
                page = 0;
                loadData();
            }
        });

        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                LogUtils.debug("onLoadMore");
                // When hasMore is false, no request is sent and the list is marked as having no
                // more.
                if (hasMore) loadData();
                else mLRecyclerView.setNoMore(true);
            }
        });

        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Continues only when the helper returns true for canClick; canLearnReason is
                // passed along with it.
                if (!WebContentHelper.showToastIfFalse(canClick, canLearnReason)) return;
                final TrainClassSurveysBean.ContentBean contentBean = assessAdapter.getDataList()
                        .get(position);
                final long current = System.currentTimeMillis();
                final long end = contentBean.getEndDate();
                final long start = contentBean.getStartDate();
                // The current time and the item's start and end dates are all epoch milliseconds,
                // compared by the helper methods.
                final boolean trainAssessOvertime = WebContentHelper.isEndReached(current, end);
                final boolean trainAssessStarted = WebContentHelper.isNotAfter(current, start);
                boolean isAnswered = contentBean.isIsAnswer();

                boolean canAgainAnswered = contentBean.isIsReview();
                // An answered item is blocked only when isReview is false; an answered, reviewable
                // item goes on to the date checks.
                if (isAnswered && !canAgainAnswered) {
                    ToastUtils.showToast("此问卷不允许重复作答");
                    return;
                }
                String name = "";
                switch (type) {
                    case "surveys":
                        name = "调查";
                        break;
                    case "assess":
                        name = "评估";
                        break;
                }

                // An end date of 0 means no limit. With end = 0 this check never blocks, whatever
                // the current time; start = 0 works the same way below.
                if (trainAssessOvertime && end != 0) {
                    ToastUtils.showToast(name + "已经结束！");
                    return;
                }
                if (!trainAssessStarted && start != 0) {
                    ToastUtils.showToast(name + "还未开始！");
                    return;
                }
                // Set before launching, so onResume reloads the list after the opened screen
                // returns.
                reloadOnResume = true;
                switch (type) {
                    case "assess":
                        // For assessments, passes the class id, the item id and the id from the
                        // item's paper object, as strings.
                        IntentLauncher.openEvaluationDetail(hostActivity, String.valueOf(classId), String
                                .valueOf(contentBean.getId()), String.valueOf(contentBean
                                .getPaper().getId()), "1");
                        break;
                    case "surveys":
                        // Integer.valueOf needs classId to be a decimal integer string here;
                        // otherwise it throws NumberFormatException.
                        IntentLauncher.openSurveyWithTitle(hostActivity, Integer.valueOf(classId), Integer.valueOf
                                (assessAdapter.getDataList().get(position).getId()), Integer.valueOf
                                (assessAdapter.getDataList().get(position).getPaperId()), "1", "调查问卷");
                        break;
                }
            }
        });
    }

    /**
     * Both the keyboard action and the search icon hide the keyboard, store the trimmed text as
     * keyword and call refreshData. The filter button opens the answer filter popup.
     */
    private View createSearchHeader() {
        View searchView = LayoutInflater.from(hostActivity).inflate(R.layout
                        .header_open_course,
                (ViewGroup) hostActivity.findViewById(android.R.id.content), false);
        filterText = ButterKnife.findById(searchView, R.id.filter_text);
        filterBtn = ButterKnife.findById(searchView, R.id.filter_btn);
        filterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFilterPopup();
            }
        });

        searchEdit = (EditText) searchView.findViewById(R.id.course_market_search_edit);
        searchEdit.setHint(getResources().getString(R.string.info_search_input_hint));
        // Any editor action id starts the search. Returning true marks the event as consumed.
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                InputMethodManager imm = (InputMethodManager) hostActivity.getSystemService
                        (Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0); //强制隐藏键盘
                keyword = searchEdit.getText().toString().trim();
                refreshData();
                return true;
            }
        });

        ImageView searchBtn = (ImageView) searchView.findViewById(R.id.course_market_search_btn);
        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) hostActivity.getSystemService
                        (Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0); //强制隐藏键盘
                keyword = searchEdit.getText().toString().trim();
                refreshData();
            }
        });

        return searchView;
    }

    private View createTopHeader() {
        View topView = LayoutInflater.from(hostActivity).inflate(R.layout.top_coursedetail,
                (ViewGroup) hostActivity.findViewById(android.R.id.content), false);
        headerPlaceholder = topView.findViewById(R.id.header_placeholder);
        return topView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before refreshing, so one launched item causes only one reload.
        if (reloadOnResume) {
            reloadOnResume = false;
            refreshData();
        }
    }

    @Override
    public void onLoadData() {
        super.onLoadData();
        // Fetches with the current page, keyword and filter after the base onLoadData step has run.
        loadData();
    }

    /**
     * The empty view is hidden before every request. The page size "12" matches the count passed
     * to refreshComplete in the handler.
     */
    private void loadData() {
        setNoDataVisible(false);
        if ("MY_SUBJECT".equals(from)) {
            ApiRequests.loadSurveyListByType(hostActivity, handler, String.valueOf(classId), String
                    .valueOf(page), "12", type, keyword);
        } else {
            ApiRequests.loadSurveyList(hostActivity, handler, String.valueOf(classId),
                    answerFilter, String.valueOf(page), "12", type,
                    keyword);
        }
    }

    private void showFilterPopup() {
        View contentView = LayoutInflater.from(hostActivity).inflate(R.layout
                .popview_train_survey, null);
        bindFilterClicks(contentView);

        // The popup is 90dp wide and focusable, and it can be dismissed by an outside touch. The
        // background is dimmed to alpha 0.7 while it shows.
        popup = new CustomPopupWindow.PopupBuilder(hostActivity)
                .setView(contentView)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .setSize(DensityUtils.dp2px(hostActivity, 90.0F), ViewGroup.LayoutParams.WRAP_CONTENT)
                .enableBackgroundDark(true)
                .setBackgroundDarkAlpha(0.7f)
                .create();

        int offsetX = 0;
        int offsetY = 5;
        popup.showAsDropDown(filterBtn, offsetX, offsetY);
    }

    private void bindFilterClicks(View popupView) {
        // One listener serves all three options. It dismisses the popup first, then maps all to
        // "", isAnswer to "Y" and unAnswer to "N", updates the label and reloads.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popup != null) {
                    popup.dismiss();
                }
                switch (v.getId()) {
                    case R.id.all:
                        answerFilter = "";
                        filterText.setText("全部");
                        refreshData();
                        break;
                    case R.id.isAnswer:
                        answerFilter = "Y";
                        filterText.setText("已参与");
                        refreshData();
                        break;
                    case R.id.unAnswer:
                        answerFilter = "N";
                        filterText.setText("未参与");
                        refreshData();
                        break;
                }
            }
        };

        ButterKnife.findById(popupView, R.id.all).setOnClickListener(clickListener);
        ButterKnife.findById(popupView, R.id.isAnswer).setOnClickListener(clickListener);
        ButterKnife.findById(popupView, R.id.unAnswer).setOnClickListener(clickListener);
    }
}
