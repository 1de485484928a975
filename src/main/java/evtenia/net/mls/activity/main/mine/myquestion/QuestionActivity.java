/*
 * Shows a paged, pull-to-refresh list of topics: either the signed-in user's own questions (when
 * no plate id extra is passed) or the topics of one plate, with keyword search. A load goes from
 * loadTopics, which guards the shared loading flag, to getTopicListRequest, which sends a protobuf
 * AnswerListRequest through HttpTask with this activity as the callback. The onFinish, onError and
 * onCancel callbacks then fill the shared topics list and record a load state. Apart from
 * onCancel, they finish by posting to the handler, which pushes the list into the adapter and
 * clears the flag. Search mode stores the browse paging state in the saved* fields, and the back
 * button restores it.
 */
package evtenia.net.mls.activity.main.mine.myquestion;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.protobuf.InvalidProtocolBufferException;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import evtenia.net.mls.AppConfig;
import evtenia.net.mls.MlsApplication;
import evtenia.net.mls.R;
import evtenia.net.mls.activity.BaseActivity;
import evtenia.net.mls.activity.main.base.util.DateFormatUtil;
import evtenia.net.mls.activity.main.base.widget.xlistview.XListView;
import evtenia.net.mls.activity.main.mine.myquestion.adapter.QuestionAdapter;
import evtenia.net.mls.activity.main.question.AddQuestionActivity;
import evtenia.net.mls.model.topic.Topic;
import evtenia.net.mls.proto.message.request.AnswerProto;
import evtenia.net.mls.proto.model.response.TopicDetailBody;
import evtenia.net.mls.proto.message.response.ResponseWrapper2;
import evtenia.net.mls.proto.model.response.TopicListResponse;
import evtenia.net.mls.utils.HttpTask;
import evtenia.net.mls.utils.RequestCallback;
import evtenia.net.mls.utils.StringUtils;
import evtenia.net.mls.utils.ToastUtils;
import evtenia.net.mls.utils.Logger;

/**
 * 话题列表（我的问题 / 板块话题），支持搜索
 */
public class QuestionActivity extends BaseActivity implements RequestCallback {
    private XListView listView;
    private QuestionAdapter adapter;
    private LinearLayout goBackLayout;
    private TextView titleView;
    /**
     * Set for the whole time a request is in flight; cleared only by the handler, onCancel,
     * onDestroy or a failed send. While it is set, loadTopics and the search button refuse to
     * start another load.
     */
    private boolean loading = false;
    /**
     * One-based number of the next page to request. It is reset to 1 on refresh and on a new
     * search, and advanced in onFinish only after a non-empty successful page.
     */
    private int page = 1;
    /**
     * A value of -1 means nothing is saved. enterSearchMode fills this field once, and the back
     * button restores it and sets it back to -1.
     */
    private int savedPage = -1;
    private HttpTask request;
    private Date refreshDate;
    /**
     * Total number of matching topics reported by the server. refreshListState compares the
     * adapter's row count against it to decide whether more pages exist.
     */
    private int totalCount;
    private int savedTotalCount = -1;
    /**
     * A single buffer reused for every response: it is cleared before each response is filled and
     * handed to adapter.setData by the handler.
     */
    private ArrayList<Topic> topics;
    private RelativeLayout refreshView;
    private ImageView searchButton;
    private EditText searchEdit;
    private InputMethodManager inputMethodManager;
    private LayoutInflater inflater;
    private RelativeLayout loadingView; //正在加载数据界面
    /**
     * Codes as set in this class: 0 reset, 1 error or cancel, 2 no data or failure status, 3
     * status code 0 with a message. The same code is mirrored into refreshView's tag.
     */
    private int loadState;//数据加载状态
    private String keyword;
    private TextView backTextView;

    long plateId;//板块ID
    private LinearLayout addTopicHead;//添加主题板块
    long userId;//用户ID
    String plateTitle = "";//板块标题

    /**
     * Every callback ends here so that adapter and view updates happen on the thread the activity
     * was created on. Message 1 additionally hides the search button and the add-topic header.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                searchButton.setVisibility(View.INVISIBLE);
                addTopicHead.setVisibility(View.INVISIBLE);
            }

            adapter.setData(topics);
            loadingView.setVisibility(View.INVISIBLE);
            refreshListState();
            loading = false;
        }
    };
    /**
     * Paired with savedPage and savedTotalCount; -1 means no browse state is saved.
     */
    private int savedLoadState = -1;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question);

        // A missing extra gives 0, which selects the "my questions" mode throughout the class.
        plateId = getIntent().getLongExtra("plateid", 0L);
        // Can be null when the extra is absent; initViews falls back to a default title in that
        // case.
        plateTitle = getIntent().getStringExtra("platetitle");


        inflater = LayoutInflater.from(this);
        // Used as the query id only in "my questions" mode.
        userId = ((MlsApplication) getApplication()).getUserInfo().getUserId();
        topics = new ArrayList<Topic>();
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // The back and search buttons are wired first inside initViews, because the list callbacks
        // below read fields they set.
        initViews();
    }

    private void initViews() {
        initBackButton();
        initSearchButton();
        titleView = (TextView) findViewById(R.id.subjectTitle_tv);
        titleView.setText("板块");
        addTopicHead = (LinearLayout) findViewById(R.id.add_topic_head_lyt);


        // With no plate, the add-topic header is removed. With a plate, tapping the header opens
        // AddQuestionActivity with request code 1 and the plate id sent as "trainid".
        // onActivityResult reloads the list when that screen returns result code 1.
        if (0L == plateId) {
            titleView.setText(getResources().getText(R.string.info_myquestion));
            addTopicHead.setVisibility(View.GONE);
        } else {
            if (plateTitle != null && !plateTitle.equals("")) {
                titleView.setText(plateTitle);
            }

            addTopicHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("trainid", plateId);
                    intent.setClass(QuestionActivity.this, AddQuestionActivity.class);
                    startActivityForResult(intent, 1);
                }
            });
        }

        refreshView = (RelativeLayout) findViewById(R.id.clickRefreshView);
        // The tag starts at -1 and later carries the loadState code. The keyed tags store the
        // refresh button and loading text on the view itself.
        refreshView.setTag(Integer.valueOf(-1));
        ImageView refreshButton = (ImageView) refreshView.findViewById(R.id.refresh_hand_btn);
        refreshView.setTag(R.id.refresh_hand_btn, refreshButton);
        TextView loadingText = (TextView) refreshView.findViewById(R.id.txt_loading);
        refreshView.setTag(R.id.txt_loading, loadingText);


        //等待界面
        loadingView = (RelativeLayout) findViewById(R.id.loadingView);

        searchEdit = (EditText) findViewById(R.id.search_et);
        listView = (XListView) findViewById(R.id.question_listview);


        // Each reload below uses the keyword only when search mode is on and a keyword exists;
        // otherwise it loads the unfiltered list with an empty keyword.
        listView.setXListViewListener(new XListView.XListViewListener() {

            @Override
            public void onRefresh() {
                adapter.loadMore = false;
                page = 1;


                if (!TextUtils.isEmpty(keyword) && adapter.searchMode) {
                    loadTopics(keyword);
                } else {
                    loadTopics("");
                }
            }

            @Override
            public void onLoadMore() {
                // If the adapter already holds every reported topic, paging restarts at page 1
                // instead of asking for a page past the end. Otherwise page still holds the next
                // page number set by onFinish.
                if (adapter.getCount() >= totalCount) {
                    page = 1;
                    adapter.loadMore = false;
                }

                if (!TextUtils.isEmpty(keyword) && adapter.searchMode) {
                    loadTopics(keyword);
                } else {
                    loadTopics("");
                }
            }

            @Override
            public void onUpdateRefreshTime() {
                refreshDate = new Date();
                listView.setRefreshTime(DateFormatUtil.format(refreshDate));
            }
        });

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                // When the first row is at the top and all but one of the items are visible, the
                // footer is updated with (false, true).
                if (firstVisibleItem == 0 &&
                        visibleItemCount == totalItemCount - 1) {
                    listView.updateFooter(false, true);
                }
            }
        });

        adapter = new QuestionAdapter(this);
        adapter.setPlateId(plateId);
        listView.setAdapter(adapter);

        listView.setClickRefreshEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);


        // The click handler shows the loading view, hides the refresh view and restarts from the
        // first page.
        listView.setClickRefreshView(refreshView, new View.OnClickListener() {//刷新
            @Override
            public void onClick(View v) {
                loadingView.setVisibility(View.VISIBLE);
                refreshView.setVisibility(View.INVISIBLE);
                page = 1;
                adapter.loadMore = false;

                if (!TextUtils.isEmpty(keyword) && adapter.searchMode) {
                    loadTopics(keyword);
                } else {
                    loadTopics("");
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Loading starts only when the list is empty and no request is running, so returning to a
        // filled list keeps its rows and scroll state.
        if (adapter == null || adapter.getCount() <= 0) {
            if (!loading) {
                refreshView.setTag(Integer.valueOf(0));
                adapter.loadMore = false;

                if (adapter.getCount() > 0) {
                    topics.clear();
                    adapter.setData(topics);
                }
                page = 1;
                totalCount = 0;
                refreshListState();
                loadTopics("");
            }
        }
    }

    /**
     * A call made while a request is running is dropped, not queued; the user only sees a toast.
     */
    private void loadTopics(String searchText) {

        if (loading) {
            ToastUtils.show("正在读取数据请稍等...");
            return;
        }

        loading = true;
        getTopicListRequest(searchText);
    }

    /**
     * This method sets loading itself, because it is public and can be reached without going
     * through loadTopics.
     */
    public void getTopicListRequest(String searchText) {
        try {
            loading = true;
            AnswerProto.AnswerListRequest.Builder builder = AnswerProto.AnswerListRequest.newBuilder();
            // Query type 4 with the user id lists the user's own questions; type 2 with the plate
            // id lists a plate's topics.
            if (0L == plateId) {
                builder.setQueryId(userId);//用户ID
                builder.setQueryType(4);//我的问题查询
            } else {
                builder.setQueryId(plateId);//板块ID
                builder.setQueryType(2);//板块查询
            }

            // The first page always starts at record 1.
            if (1 == page) {
                builder.setStartIndex(1);//起始记录
            } else {
                // Start indexes are 1-based and follow the pages already loaded: with a page size
                // of 20, page 2 starts at 21.
                builder.setStartIndex((page - 1) * Integer.parseInt(AppConfig.PAGE_SIZE) + 1);//起始记录
            }

            // PAGE_SIZE is a string parsed on each call. A non-numeric value throws, the catch
            // below clears loading, and no request is sent.
            builder.setPageSize(Integer.parseInt(AppConfig.PAGE_SIZE));
            builder.setKeyword(searchText);
            AnswerProto.AnswerListRequest answerRequest = builder.build();
            // The task is kept in a field so that search, back and onDestroy can cancel it.
            request = new HttpTask(AppConfig.topicListUrl, null);
            request.setRequestData(answerRequest.toByteArray());
            request.setCallback((RequestCallback) this);
            request.execute((Activity) this);


        } catch (Exception e) {
            // Clearing the flag here keeps one failed send from blocking all later loads.
            loading = false;
        }
    }

    @Override
    public void onFinish(byte[] result) {
        // A null or unparsable body posts message 0 without touching topics, so the adapter is
        // handed whatever the buffer already holds.
        if (result == null) {
            Logger.log("课程读取失败！！！");
            handler.sendEmptyMessage(0);
            return;
        }
        TopicListResponse.TopicList topicResponse = null;
        try {
            topicResponse = TopicListResponse.TopicList.parseFrom(result);
        } catch (InvalidProtocolBufferException e1) {
            e1.printStackTrace();
            Logger.log("课程读取失败！！！");
        }

        if (topicResponse == null) {
            Logger.log("课程读取失败！！！");
            handler.sendEmptyMessage(0);
            return;
        }

        // The buffer is cleared before the status is checked, so every non-success status hands
        // the adapter an empty list.
        topics.clear();
        ResponseWrapper2.ResponseStatus status = topicResponse.getStatus();
        if (status.getCode() == 1) {//成功


            totalCount = topicResponse.getTotalCount();
            List<TopicDetailBody.Item> list = topicResponse.getTopicsList();
            Logger.log("在学total：" + totalCount);

            // A success with no items is recorded as state 2, just like a failure status.
            if (list == null || list.isEmpty()) {//无数据
                loadState = 2;
                refreshView.setTag(Integer.valueOf(2));
                adapter.loadMore = false;
                handler.sendEmptyMessage(0);
                return;
            }

            for (TopicDetailBody.Item item : list) {
                Topic topic = new Topic();
                topic.setTopicId(item.getTopicId());

                topic.setTitle(item.getTitle());
                topic.setUserId(item.getUserId());
                topic.setUserName(item.getUserName());
                // The reply time arrives in seconds. For example, 86400 becomes 86,400,000 ms
                // before formatting as year-month-day in the device time zone. A value of 0 shows
                // "无" instead.
                final SimpleDateFormat sdf = new SimpleDateFormat(
                        "yyyy-MM-dd");

                if (item.getReplyTime() != 0) {
                    long publishDate = item.getReplyTime() * 1000L;
                    topic.setReplyTime(sdf.format(publishDate));
                } else {
                    topic.setReplyTime("无");
                }

                topic.setAnswerCount(item.getAnswerCount());
                topic.setPlateId(item.getPlateId());

                topic.setPlateTitle(item.getPlateTitle());
                topic.setPlateName(item.getPlateTitle());
                topic.setEssence(item.getIsEssence());
                topic.setTop(item.getIsTop());
                topic.setLocked(item.getIsLocked());

                // The server sends only the avatar's path; it is prefixed with the server URL to
                // form a full address.
                topic.setAvatarUrl(AppConfig.serverUrl + item.getAvatar());
                topic.setEndTime(item.getEndTime());
                topic.setDownloadCount(item.getDownloadCount());
                topic.setCourseType(item.getCourseType());

                topics.add(topic);
            }

            // Advancing the page only here means an empty or failed response is retried at the
            // same page next time.
            page += 1;//下一页
            handler.sendEmptyMessage(0);

        } else if (status.getCode() == 0) {
            // Status 0 with a message is recorded as state 3, and message 1 hides the search
            // button and add-topic header. Without a message, only the normal update runs.
            if (!StringUtils.isEmpty(status.getMessage())) {//验证失败
                loadState = 3;
                refreshView.setTag(Integer.valueOf(3));
                adapter.loadMore = false;
                handler.sendEmptyMessage(1);
            } else {
                handler.sendEmptyMessage(0);
            }
        } else {//失败
            loadState = 2;
            refreshView.setTag(Integer.valueOf(2));
            adapter.loadMore = false;
            handler.sendEmptyMessage(0);
        }

    }

    /**
     * A transport failure empties the list and records state 1.
     */
    @Override
    public void onError() {
        loadState = 1;//加载失败
        refreshView.setTag(Integer.valueOf(1));
        topics.clear();
        handler.sendEmptyMessage(0);
    }

    /**
     * No handler message is posted, so the list and loading view stay as they were; only the flag
     * is cleared so a new load can start.
     */
    @Override
    public void onCancel() {
        loadState = 1;
        loading = false;
    }

    /**
     * With totalCount at 0, as after a reset, any adapter count satisfies the comparison, so the
     * footer reports no more data until a response sets the real total.
     */
    private void refreshListState() {
        listView.setNoMoreData(adapter.getCount() >= totalCount);
        refreshDate = new Date();
        listView.setRefreshTime(DateFormatUtil.format(refreshDate));
    }

    /**
     * Prepares an empty list for search without sending a request; the search button sends one on
     * its second tap.
     */
    private void enterSearchMode() {
        refreshView.setTag(Integer.valueOf(0));
        goBackLayout.setVisibility(View.VISIBLE);
        titleView.setVisibility(View.GONE);
        backTextView.setVisibility(View.VISIBLE);
        if (loadingView.getVisibility() == View.VISIBLE) {
            loadingView.setVisibility(View.INVISIBLE);
        }
        // The running browse request is cancelled so that its response cannot fill the search
        // list.
        if (request != null) {
            request.cancel();
            Logger.log("请求取消了");
        }
        // Each value is saved only while its slot is -1, so entering search again before going
        // back keeps the original browse values.
        if (savedPage == -1) {
            savedPage = page;
        }
        if (savedTotalCount == -1) {
            savedTotalCount = totalCount;
        }
        if (savedLoadState == -1) {
            savedLoadState = loadState;
        }
        adapter.searchMode = true;
        // Zeroing totalCount makes refreshListState mark the emptied search list as having no more
        // data.
        if (adapter.getCount() > 0) {
            totalCount = 0;
            adapter.loadMore = false;
            topics.clear();
            adapter.setData(topics);
        }
        refreshListState();
    }

    /**
     * The button toggles between two roles. While the field is not focusable, a tap opens the
     * field and enters search mode. After that, each tap hides the keyboard, clears the list and
     * requests page 1 with the trimmed keyword.
     */
    private void initSearchButton() {
        searchButton = (ImageButton) findViewById(R.id.search_btn);
        searchButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (loading) {
                    ToastUtils.show("正在读取数据请稍等...");
                    return;
                }
                if (!searchEdit.isFocusable()) {

                    searchEdit.setVisibility(View.VISIBLE);
                    searchEdit.setFocusable(true);
                    searchEdit.setFocusableInTouchMode(true);

                    // Leftover text from an earlier search is cleared when the field opens.
                    if (!searchEdit.getText().toString().trim().isEmpty()) {
                        searchEdit.setText("");
                    }
                    enterSearchMode();

                } else {

                    inputMethodManager.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);

                    if (loadingView.getVisibility() == View.INVISIBLE) {
                        loadingView.setVisibility(View.VISIBLE);
                    }
                    refreshView.setTag(Integer.valueOf(0));

                    // A still-running request is cancelled so that only the new keyword's results
                    // reach the list.
                    if (request != null) {
                        request.cancel();
                        Logger.log("请求取消了");
                    }
                    adapter.loadMore = false;

                    if (adapter.getCount() > 0) {
                        topics.clear();
                        adapter.setData(topics);
                    }

                    page = 1;
                    totalCount = 0;

                    refreshListState();
                    loadingView.setVisibility(View.VISIBLE);

                    // The keyword is stored so that refresh, load-more and onActivityResult repeat
                    // the same search.
                    keyword = searchEdit.getText().toString().trim();
                    loadTopics(keyword);
                }
            }
        });
    }


    /**
     * In search mode, the back button leaves search instead of closing the screen; outside search
     * mode it finishes the activity.
     */
    private void initBackButton() {
        backTextView = (TextView) findViewById(R.id.back_text);
        goBackLayout = (LinearLayout) findViewById(R.id.goBack);
        goBackLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (adapter.searchMode) {
                    inputMethodManager.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                    searchEdit.setVisibility(View.INVISIBLE);
                    titleView.setVisibility(View.VISIBLE);
                    backTextView.setVisibility(View.GONE);

                    if (!TextUtils.isEmpty(searchEdit.getText().toString())) {
                        searchEdit.setText("");
                    }
                    if (searchEdit.isFocusable()) {
                        searchEdit.setFocusable(false);
                    }
                    if (loadingView.getVisibility() == View.VISIBLE) {
                        loadingView.setVisibility(View.INVISIBLE);
                    }
                    if (refreshView.getVisibility() == View.VISIBLE) {
                        refreshView.setVisibility(View.INVISIBLE);
                    }

                    if (request != null) {
                        request.cancel();
                        Logger.log("请求取消了");
                    }
                    keyword = "";
                    adapter.searchMode = false;
                    // The browse paging state saved by enterSearchMode is put back, and each slot
                    // returns to -1 so the next search saves fresh values.
                    page = savedPage;
                    savedPage = -1;
                    totalCount = savedTotalCount;
                    savedTotalCount = -1;
                    loadState = savedLoadState;
                    savedLoadState = -1;
                    // The adapter brings back its own copy of the browse rows, which is why no
                    // reload is needed here.
                    adapter.restoreData();
                    adapter.notifyDataSetChanged();
                    // The restored load state is also copied back into the refresh view's tag.
                    refreshView.setTag(Integer.valueOf(loadState));
                    refreshListState();
                } else {
                    finish();
                }

            }
        });
    }

    /**
     * Queued what=0 messages are removed and the request is cancelled so that no late callback
     * updates views after destruction. The fields are then reset, with page and totalCount ending
     * at the saved values.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        totalCount = 0;
        handler.removeMessages(0);

        if (loadingView.getVisibility() == View.VISIBLE) {
            loadingView.setVisibility(View.INVISIBLE);
        }
        if (refreshView.getVisibility() == View.VISIBLE) {
            refreshView.setVisibility(View.INVISIBLE);
        }
        loading = false;
        if (request != null) {
            request.cancel();
        }

        adapter.searchMode = false;
        page = 1;
        totalCount = 0;
        handler.removeMessages(0);
        keyword = "";
        page = savedPage;
        savedPage = -1;
        totalCount = savedTotalCount;
        savedTotalCount = -1;
        topics.clear();
        loadState = 0;

    }

    /**
     * Only result code 1 triggers a reload, whatever the request code. The reload starts at page 1
     * and keeps the current search keyword when search mode is on.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (1 == resultCode) {
            adapter.loadMore = false;
            page = 1;
            loadState = 0;
            refreshView.setTag(Integer.valueOf(loadState));
            loadingView.setVisibility(View.INVISIBLE);
            refreshListState();

            if (!TextUtils.isEmpty(keyword) && adapter.searchMode) {
                loadTopics(keyword);
            } else {
                loadTopics("");
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }
}
