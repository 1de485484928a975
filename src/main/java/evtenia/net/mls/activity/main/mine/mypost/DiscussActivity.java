/*
 * Lists discussion topics in pages. When no train id is passed, it shows the current user's own
 * posts; otherwise it shows the topics of one course, with a header for adding a new one. Each
 * load builds a protobuf list request and sends it through HttpTask with this activity as
 * callback. onFinish or onError then refill the shared topics list and post to the handler, which
 * pushes the list into the adapter and clears isLoading. Search mode saves the page, total and
 * load state the first time it is entered, and the back button puts them back when leaving. The
 * clickRefreshView tag stores the latest load state code.
 */
package evtenia.net.mls.activity.main.mine.mypost;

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
import evtenia.net.mls.activity.main.mine.mypost.adapter.DiscussTopicAdapter;
import evtenia.net.mls.model.topic.Topic;
import evtenia.net.mls.proto.message.request.AnswerProto;
import evtenia.net.mls.proto.message.response.ResponseWrapper2;
import evtenia.net.mls.proto.model.response.TopicDetailBody;
import evtenia.net.mls.proto.model.response.TopicListResponse;
import evtenia.net.mls.utils.HttpTask;
import evtenia.net.mls.utils.Logger;
import evtenia.net.mls.utils.RequestCallback;
import evtenia.net.mls.utils.StringUtils;
import evtenia.net.mls.utils.ToastUtils;

/**
 * 讨论区
 *
 * @ClassName: DiscussActivity
 * @Description: 讨论区
 */
public class DiscussActivity extends BaseActivity implements RequestCallback {
    /**
     * 课程类型参数名
     */
    public static final String TRAIN_TYPE = "traintype";
    /**
     * 数据适配器
     */
    private DiscussTopicAdapter adapter;
    /**
     * 显示的主题信息
     */
    private ArrayList<Topic> topics;
    /**
     * list 列表
     */
    private XListView listView;
    /**
     * 加载等待
     */
    private RelativeLayout loadingView;
    /**
     * 点击重新刷新视图
     */
    private RelativeLayout clickRefreshView;
    /**
     * 是否在读取数据标志
     */
    private boolean isLoading = false;
    /**
     * 加载状态
     */
    private int loadState;
    /**
     * 当前页
     */
    private int page = 1;
    /**
     * 存储搜索前的当前页
     */
    private int savedPage = -1;

    /**
     * 存储搜索前的总数
     */
    private int savedTotal = -1;
    /**
     * 搜索内容
     */
    private String searchKeyword;
    /**
     * 从服务器返回的总数
     */
    private int totalCount;
    /**
     * 课程ID
     */
    private long trainId;
    /**
     * 网络请求
     */
    private HttpTask httpTask;
    /**
     * 用户标识
     */
    private long userId;
    /**
     * 退出 按钮
     */
    private LinearLayout backLayout;
    /**
     * 退出text
     */
    private TextView backText;
    /**
     * 标题
     */
    private TextView titleView;
    /**
     * 最后一次刷新时间
     */
    private Date lastRefreshDate;

    /**
     * Created in onCreate but not read by the code shown.
     */
    private LayoutInflater layoutInflater;
    /**
     * 发表新主题页面
     */
    private LinearLayout addTopicHeadLayout;
    /**
     * 存储搜索前的加载状态
     */
    private int savedLoadState = -1;
    /**
     * 搜索按钮
     */
    private ImageView searchButton;
    /**
     * 输入框
     */
    private EditText searchEdit;

    private InputMethodManager inputMethodManager;

    private String trainType = "";

    /**
     * 主线程消息机制
     */
    private final Handler handler = new Handler() {
        // Runs on the looper of the thread that built the activity, which lets results from the
        // request callback reach the views. Every outcome of onFinish and onError ends here, and
        // this is where isLoading is cleared so the next load can start. What code 1 means: the
        // server answered with status 0 and a message, so searching and adding topics are hidden.
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                searchButton.setVisibility(View.INVISIBLE);
                addTopicHeadLayout.setVisibility(View.INVISIBLE);
            }
            adapter.setTopics(topics);
            loadingView.setVisibility(View.INVISIBLE);
            updateListState();
            isLoading = false;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interact_detail);
        // A train id of 0 is the default when the extra is missing, and it selects the my-posts
        // mode everywhere below.
        trainId = getIntent().getLongExtra("trainid", 0);
        trainType = getIntent().getStringExtra(TRAIN_TYPE);
        layoutInflater = LayoutInflater.from(this);
        // Assumes the application already holds user info; the id is sent as the request id in
        // my-posts mode.
        userId = ((MlsApplication) getApplication()).getUserInfo().getUserId();
        topics = new ArrayList<Topic>();
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        initViews();
    }

    /**
     * 初始化控件
     *
     * @Title: initViews
     * @Description: 初始化控件
     */
    private void initViews() {
        initBackButton();
        initSearchButton();
        titleView = (TextView) findViewById(R.id.subjectTitle_tv);
        addTopicHeadLayout = (LinearLayout) findViewById(R.id.add_topic_head_lyt);
        // In my-posts mode the add-topic header is removed. In course mode it opens
        // DiscussAddTopicActivity with request code 1, and a result code of 1 from there triggers
        // a reload in onActivityResult.
        if (0 == trainId) {
            titleView.setText(getResources().getText(R.string.info_mypost));
            addTopicHeadLayout.setVisibility(View.GONE);
        } else {
            titleView.setText("交流");
            addTopicHeadLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    Intent intent = new Intent();
                    intent.putExtra("trainid", trainId);
                    intent.putExtra(TRAIN_TYPE, trainType);
                    intent.setClass(DiscussActivity.this, DiscussAddTopicActivity.class);
                    startActivityForResult(intent, 1);
                }
            });
        }

        clickRefreshView = (RelativeLayout) findViewById(R.id.clickRefreshView);
        // Tag -1 means nothing has been loaded yet. Later codes: 0 reset, 1 request error, 2 empty
        // page or failed status, 3 server message.
        clickRefreshView.setTag(Integer.valueOf(-1));

        ImageView refreshButton = (ImageView) clickRefreshView.findViewById(R.id.refresh_hand_btn);
        // The button and label are stored as keyed tags on the refresh view itself, so code given
        // only that view can find them.
        clickRefreshView.setTag(R.id.refresh_hand_btn, refreshButton);

        TextView refreshLabel = (TextView) clickRefreshView.findViewById(R.id.txt_loading);
        clickRefreshView.setTag(R.id.txt_loading, refreshLabel);

        loadingView = (RelativeLayout) findViewById(R.id.loadingView);
        searchEdit = (EditText) findViewById(R.id.search_et);

        listView = (XListView) findViewById(R.id.interact_topic_listview);
        listView.setXListViewListener(new XListView.XListViewListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh always starts again from page 1. It keeps the search keyword
                // only while the adapter is in search mode and the keyword is not empty.
                adapter.isLoadMore = false;
                page = 1;
                if (!TextUtils.isEmpty(searchKeyword) && adapter.isSearchMode) {
                    loadTopics(searchKeyword);
                } else {
                    loadTopics("");
                }
            }

            @Override
            public void onLoadMore() {
                // Once the adapter holds at least the server total, loading more starts over from
                // page 1 instead of asking for a page past the end.
                if (adapter.getCount() >= totalCount) {
                    page = 1;
                    adapter.isLoadMore = false;
                }
                if (!TextUtils.isEmpty(searchKeyword) && adapter.isSearchMode) {
                    loadTopics(searchKeyword);
                } else {
                    loadTopics("");
                }
            }

            @Override
            public void onUpdateRefreshTime() {
                lastRefreshDate = new Date();
                listView.setRefreshTime(DateFormatUtil.format(lastRefreshDate));
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i2, int i3) {
                // Matches when the list is scrolled to the top and every item but one is visible,
                // so the footer is updated without a scroll that reaches it.
                if (i == 0 && i2 == i3 - 1) {
                    listView.updateFooter(false, true);
                }
            }
        });
        // The adapter is created only here, after the listeners above; those listeners assume it
        // exists by the time they fire.
        adapter = new DiscussTopicAdapter(this);
        adapter.setTrainId(trainId);
        listView.setAdapter(adapter);
        listView.setClickRefreshEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        listView.setClickRefreshView(clickRefreshView, new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                loadingView.setVisibility(View.VISIBLE);
                clickRefreshView.setVisibility(View.INVISIBLE);
                page = 1;
                adapter.isLoadMore = false;
                if (!TextUtils.isEmpty(searchKeyword) && adapter.isSearchMode) {
                    loadTopics(searchKeyword);
                } else {
                    loadTopics("");
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loads the first page on resume only when nothing is shown and no request is running, so
        // coming back to a filled list does not reload it.
        if ((adapter == null || adapter.getCount() <= 0) && !isLoading) {
            clickRefreshView.setTag(Integer.valueOf(0));
            adapter.isLoadMore = false;
            if (adapter.getCount() > 0) {
                topics.clear();
                adapter.setTopics(topics);
            }
            // Resetting the total to 0 makes updateListState mark the list as having no more data
            // until the response sets a new total.
            page = 1;
            totalCount = 0;
            updateListState();
            loadTopics("");
        }
    }

    private void loadTopics(String keywords) {
        // This guard and the handler, which clears isLoading, allow at most one request at a time.
        // Calls made while loading only show a toast and drop the request.
        if (isLoading) {
            ToastUtils.showToast("正在读取数据请稍等...");
        } else {
            isLoading = true;
            getTopicListRequest(keywords);
        }
    }

    public void getTopicListRequest(String keywords) {
        try {
            // Set here as well, because this public method can be called without going through
            // loadTopics.
            isLoading = true;
            AnswerProto.AnswerListRequest.Builder answer_b = AnswerProto.AnswerListRequest.newBuilder();
            // Type 3 asks for the user's own posts by user id. In course mode, a train type of "R"
            // sends type 6, and any other value, including a missing one, sends type 5.
            if (0 == trainId) {
                answer_b.setId(this.userId);
                answer_b.setType(3);
            } else {
                answer_b.setId(trainId);
                if (trainType != null) {
                    if (trainType.equals("R")) {
                        answer_b.setType(6);
                    } else {
                        answer_b.setType(5);
                    }
                } else {
                    answer_b.setType(5);
                }
            }
            // Start numbers are 1-based. Later pages start one past the rows of the earlier pages;
            // with 20 per page, page 2 starts at 21.
            if (1 == page) {
                answer_b.setStartNum(1);
            } else {
                // PAGE_SIZE is a string setting; if it cannot be parsed, the catch below clears
                // isLoading and no request is sent.
                int startNum = (page - 1) * Integer.parseInt(AppConfig.PAGE_SIZE) + 1;
                answer_b.setStartNum(startNum);
            }
            answer_b.setPageSize(Integer.parseInt(AppConfig.PAGE_SIZE));

            answer_b.setKeyword(keywords);

            AnswerProto.AnswerListRequest answerRequest = answer_b.build();

            httpTask = new HttpTask(AppConfig.topicListUrl, null);
            httpTask.setRequestData(answerRequest.toByteArray());
            httpTask.setCallback(this);
            httpTask.execute(this);
        } catch (Exception e) {
            isLoading = false;
        }
    }

    @Override
    public void onFinish(byte[] result) {
        // A null result and an unparseable result both end in onError.
        if (result == null) {
            Logger.debug("课程读取失败！！！");
            onError();
        } else {
            TopicListResponse.TopicList response = null;
            try {
                response = TopicListResponse.TopicList.parseFrom(result);
            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
                Logger.debug("课程读取失败！！！");
            }
            if (response == null) {
                Logger.debug("课程读取失败！！！");
                onError();
            } else {
                // The list is emptied before each page, so topics holds only the rows of the
                // latest response when it is handed to the adapter.
                topics.clear();
                ResponseWrapper2.ResponseStatus status = response.getStatus();
                if (status.getCode() == 1) {
                    totalCount = response.getTotal();
                    List<TopicDetailBody.TopicDetail> topicList = response.getTopicList();
                    Logger.debug("在学total：" + totalCount);
                    if (topicList != null && !topicList.isEmpty()) {
                        for (TopicDetailBody.TopicDetail topicM : topicList) {
                            Topic topic = new Topic();
                            topic.setTopicId(topicM.getTopicId());
                            topic.setTitle(topicM.getTitle());
                            topic.setUserName(topicM.getUserName());
                            topic.setReplyCount(topicM.getReplyCount());
                            // A last reply time of 0 means no replies and is shown as "无". Other
                            // values are seconds, so 86400 becomes 86400000 ms, one day after the
                            // epoch, formatted in local time.
                            if (topicM.getLastReplyTime() == 0) {
                                topic.setLastReplyTime("无");
                            } else {
                                // 服务器返回的是秒
                                topic.setLastReplyTime(new SimpleDateFormat("yyyy-MM-dd").format(new Date(topicM.getLastReplyTime() * 1000L)));
                            }
                            topic.setCategoryId(topicM.getCategoryId());
                            topic.setUserId(topicM.getUserId());
                            topic.setFileName(topicM.getFileName());
                            topic.setFilePath(topicM.getFileName());
                            topic.setHeaderPic(topicM.getHeaderPic());
                            topic.setUuid(topicM.getUuid());
                            topic.setContent(topicM.getContent());
                            // The image path from the server is relative, so the server URL is put
                            // in front of it.
                            topic.setImageUrl(AppConfig.serverUrl + topicM.getImagePath());
                            topic.setHasAnswer(topicM.getHasAnswer());
                            topic.setHasModeratorAnswer(topicM.getHasModeratorAnswer());
                            topics.add(topic);
                        }
                        // The page moves forward only after a non-empty page; the next start
                        // number then skips the rows already loaded.
                        page = page + 1;
                        handler.sendEmptyMessage(0);
                    } else {
                        // A successful status with no rows is recorded as state 2 and stops
                        // further loading.
                        loadState = 2;
                        clickRefreshView.setTag(Integer.valueOf(2));
                        adapter.isLoadMore = false;
                        handler.sendEmptyMessage(0);
                    }
                } else if (status.getCode() == 0) {
                    // Status 0 with a message is state 3 and also sends what 1, which hides search
                    // and the add-topic header. Status 0 without a message just refreshes the
                    // list.
                    if (!StringUtils.isEmpty(status.getMessage())) {
                        loadState = 3;
                        clickRefreshView.setTag(Integer.valueOf(3));
                        adapter.isLoadMore = false;
                        handler.sendEmptyMessage(1);
                    } else {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    loadState = 2;
                    clickRefreshView.setTag(Integer.valueOf(2));
                    adapter.isLoadMore = false;
                    handler.sendEmptyMessage(0);
                }
            }
        }
    }

    @Override
    public void onError() {
        // Clears the list and posts to the handler, so a failure leaves the list empty and still
        // clears isLoading.
        loadState = 1;
        clickRefreshView.setTag(Integer.valueOf(1));
        topics.clear();
        handler.sendEmptyMessage(0);
    }

    @Override
    public void onCancel() {
        // Clears isLoading directly, because no handler message is sent when a request is
        // cancelled.
        loadState = 1;
        isLoading = false;
    }

    private void updateListState() {
        // After a reset both sides are 0, so the list shows no more data. For example, with 20
        // shown out of 45, more can still load.
        if (adapter.getCount() >= totalCount) {
            listView.setNoMoreData(true);
        } else {
            listView.setNoMoreData(false);
        }
        lastRefreshDate = new Date();
        listView.setRefreshTime(DateFormatUtil.format(lastRefreshDate));
    }

    /**
     * 设置搜索模式页面
     *
     * @Title: enterSearchMode
     * @Description: 设置搜索模式页面
     */
    private void enterSearchMode() {
        clickRefreshView.setTag(Integer.valueOf(0));

        backLayout.setVisibility(View.VISIBLE);
        titleView.setVisibility(View.GONE);
        backText.setVisibility(View.VISIBLE);
        if (loadingView.getVisibility() == View.VISIBLE) {
            loadingView.setVisibility(View.INVISIBLE);
        }
        // Cancels any request still running so its result cannot fill the search list with
        // unfiltered topics.
        if (httpTask != null) {
            httpTask.cancel();
            Logger.debug("请求取消了");
        }
        // The -1 values mean nothing is saved yet. They are stored only on the first entry, so
        // entering search again does not overwrite the pre-search page, total and state.
        if (savedPage == -1) {
            savedPage = page;
        }
        if (savedTotal == -1) {
            savedTotal = totalCount;
        }
        if (savedLoadState == -1) {
            savedLoadState = loadState;
        }
        adapter.isSearchMode = true;
        // Empties the list on entering search so earlier topics do not show among the results.
        if (adapter.getCount() > 0) {
            totalCount = 0;
            adapter.isLoadMore = false;
            topics.clear();
            adapter.setTopics(topics);
        }
        updateListState();
    }

    /**
     * 设置搜索按钮
     */
    private void initSearchButton() {
        searchButton = (ImageButton) findViewById(R.id.search_btn);
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (isLoading) {
                    ToastUtils.showToast("正在读取数据请稍等...");
                    return;
                }
                // Whether the search box can take focus decides what a click does. The first click
                // reveals and clears the box and enters search mode. The next click hides the
                // keyboard, cancels any running request, resets to page 1 and searches for the
                // trimmed text.
                if (!searchEdit.isFocusable()) {
                    searchEdit.setVisibility(View.VISIBLE);
                    searchEdit.setFocusable(true);
                    searchEdit.setFocusableInTouchMode(true);
                    if (!searchEdit.getText().toString().trim().isEmpty()) {
                        searchEdit.setText("");
                    }
                    enterSearchMode();
                } else {
                    inputMethodManager.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                    if (loadingView.getVisibility() == View.INVISIBLE) {
                        loadingView.setVisibility(View.VISIBLE);
                    }
                    clickRefreshView.setTag(Integer.valueOf(0));
                    if (httpTask != null) {
                        httpTask.cancel();
                        Logger.debug("请求取消了");
                    }
                    adapter.isLoadMore = false;
                    if (adapter.getCount() > 0) {
                        topics.clear();
                        adapter.setTopics(topics);
                    }
                    page = 1;
                    totalCount = 0;
                    updateListState();
                    loadingView.setVisibility(View.VISIBLE);
                    // The keyword is stored so that refresh, load-more and retry repeat the same
                    // search while search mode lasts.
                    searchKeyword = searchEdit.getText().toString().trim();
                    loadTopics(searchKeyword);
                }
            }
        });
    }

    /**
     * 初始化返回按钮
     *
     * @Title: initBackButton
     * @Description: 初始化返回按钮
     */
    private void initBackButton() {
        backText = (TextView) findViewById(R.id.back_text);

        backLayout = (LinearLayout) findViewById(R.id.goBack);
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // In search mode, back leaves search instead of closing. It restores the saved
                // page, total and load state, resets the -1 markers, and asks the adapter to reset
                // its data. Outside search mode it closes the activity.
                if (adapter.isSearchMode) {
                    searchEdit.setVisibility(View.INVISIBLE);
                    titleView.setVisibility(View.VISIBLE);
                    backText.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(searchEdit.getText().toString())) {
                        searchEdit.setText("");
                    }
                    if (searchEdit.isFocusable()) {
                        searchEdit.setFocusable(false);
                    }
                    if (loadingView.getVisibility() == View.VISIBLE) {
                        loadingView.setVisibility(View.INVISIBLE);
                    }
                    if (clickRefreshView.getVisibility() == View.VISIBLE) {
                        clickRefreshView.setVisibility(View.INVISIBLE);
                    }
                    if (httpTask != null) {
                        httpTask.cancel();
                        Logger.debug("请求取消了");
                    }
                    searchKeyword = "";
                    adapter.isSearchMode = false;
                    page = savedPage;
                    savedPage = -1;
                    totalCount = savedTotal;
                    savedTotal = -1;
                    loadState = savedLoadState;
                    savedLoadState = -1;
                    adapter.resetData();
                    adapter.notifyDataSetChanged();
                    clickRefreshView.setTag(Integer.valueOf(loadState));
                    updateListState();
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        totalCount = 0;
        // Drops pending what-0 messages so the handler does not update views after destroy. Any
        // running request is also cancelled below.
        handler.removeMessages(0);
        if (loadingView.getVisibility() == View.VISIBLE) {
            loadingView.setVisibility(View.INVISIBLE);
        }
        if (clickRefreshView.getVisibility() == View.VISIBLE) {
            clickRefreshView.setVisibility(View.INVISIBLE);
        }
        isLoading = false;
        if (httpTask != null) {
            httpTask.cancel();
        }
        adapter.isSearchMode = false;
        page = 1;
        totalCount = 0;
        handler.removeMessages(0);
        searchKeyword = "";
        // Restores the pre-search values, which are still -1 if search was never entered, and then
        // clears the saved markers.
        page = savedPage;
        savedPage = -1;
        totalCount = savedTotal;
        savedTotal = -1;
        topics.clear();
        loadState = 0;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only result code 1, which is what the add-topic screen is checked against here, triggers
        // a reload from page 1. The request code is not checked.
        if (resultCode == 1) {
            adapter.isLoadMore = false;
            page = 1;
            loadState = 0;
            clickRefreshView.setTag(Integer.valueOf(loadState));
            loadingView.setVisibility(View.INVISIBLE);
            updateListState();
            if (!TextUtils.isEmpty(searchKeyword) && adapter.isSearchMode) {
                loadTopics(searchKeyword);
            } else {
                loadTopics("");
            }
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

}
