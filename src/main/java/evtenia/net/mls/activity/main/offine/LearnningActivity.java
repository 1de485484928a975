/*
 * Shows the user's in-progress courses, either fetched page by page from the server as a protobuf
 * request sent through an HttpTask, or read from the local CourseDao when the app runs offline.
 * Pull-to-refresh, load-more, the click-refresh view, the search button and onResume all go
 * through loadCourses, which uses the loading flag to block overlapping loads and picks the online
 * or offline path. Online replies arrive in onFinish or onError, which refill the shared courses
 * list and post message 0 to the handler, and the handler pushes that list into the adapter.
 * Opening search saves page, total and error state in the saved fields, and the back control
 * restores them when search is closed.
 */
package evtenia.net.mls.activity.main.offine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import evtenia.net.mls.AppConfig;
import evtenia.net.mls.MlsApplication;
import evtenia.net.mls.R;
import evtenia.net.mls.activity.BaseActivity;
import evtenia.net.mls.activity.main.base.util.DateFormatUtil;
import evtenia.net.mls.activity.main.base.widget.xlistview.XListView;
import evtenia.net.mls.activity.main.offine.adapter.LearnningAdapter;
import evtenia.net.mls.dao.CourseDao;
import evtenia.net.mls.model.course.Course;
import evtenia.net.mls.proto.model.request.MyCourseRequest;
import evtenia.net.mls.proto.model.response.CourseInfo;
import evtenia.net.mls.proto.model.response.MyCourseResponse;
import evtenia.net.mls.utils.HttpTask;
import evtenia.net.mls.utils.RequestCallback;
import evtenia.net.mls.utils.ToastUtils;
import evtenia.net.mls.utils.Logger;

/**
 * Receives onFinish, onError and onCancel from each HttpTask, because requestCourses registers
 * this activity as the task's callback.
 */
public class LearnningActivity extends BaseActivity implements RequestCallback {

    private TextView backText;
    private TextView subjectTitle;
    private LinearLayout goBackLayout;
    private RelativeLayout refreshView;
    private ImageView searchButton;
    private EditText searchEditText;
    private RelativeLayout loadingView;
    private InputMethodManager inputMethodManager;
    private LinearLayout noOfflineCourses;
    //  Offline Code
    public CourseDao infoDao;
    /**
     * Read from the intent extra "flag"; when it equals "offLine", the back key and the back
     * control show EXIT_OFFICE_DIALOG instead of closing.
     */
    String launchFlag;
    /**
     * Buffer handed to the adapter through setCourses; onFinish clears it before filling it, so it
     * holds only the items of the latest reply or offline query.
     */
    private ArrayList<Course> courses;

    private XListView listView;
    private LearnningAdapter adapter;
    private Date lastRefreshDate;
    /**
     * Most recent request; it is cancelled when search opens or runs, when search is closed, and
     * in onDestroy.
     */
    private HttpTask requestTask;

    /**
     * Set when loadCourses starts a load and cleared by the handler, the offline path or a cancel;
     * while it is true, loadCourses only shows a toast.
     */
    private boolean loading = false;

    /**
     * 1 makes the next request start at index 1; each non-empty online page increments it, and any
     * other value makes the start index follow the adapter count.
     */
    private int page = 1;
    /**
     * Item count reported by the server; updateFooter shows "no more data" once the adapter holds
     * this many.
     */
    private int total;
    /**
     * Set to 1 on a network error or cancel and to 2 on an empty or unsuccessful reply, and
     * mirrored into refreshView's tag.
     */
    private int errorState;
    private String keyword;

    /**
     * -1 means nothing is saved; resetSearchState fills these once when search opens, and the back
     * control restores them and sets them back to -1.
     */
    private int savedPage = -1;
    private int savedTotal = -1;
    private int savedErrorState = -1;

    /**
     * Created on the main thread, so request callbacks reach the adapter and views only through
     * this message; it shows whatever courses holds and ends the load.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            adapter.setCourses(courses);
            loadingView.setVisibility(View.INVISIBLE);
            updateFooter();
            loading = false;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //检查是否离线登陆
        if (savedInstanceState != null) {
            // Restores the offline flag written by onSaveInstanceState so a recreated screen keeps
            // the same data source.
            MlsApplication.isOffline = savedInstanceState.getBoolean("offlineState");
        }
        setContentView(R.layout._cm_learn_learnning_layout);
        // Must exist before initViews and onResume, because the handler and the offline query
        // write into it.
        courses = new ArrayList<Course>();
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        initViews();
    }

    private void initViews() {
        initTitleBar();
        initSearchButton();

        launchFlag = getIntent().getStringExtra("flag");
        noOfflineCourses = (LinearLayout) findViewById(R.id.no_offline_courses);
        refreshView = (RelativeLayout) findViewById(R.id.clickRefreshView);
        // Starts at -1; this class later sets 0 when a search starts, 1 on a network error and 2
        // on an empty or failed reply.
        refreshView.setTag(Integer.valueOf(-1));
        ImageView imgRefresh = (ImageView) refreshView.findViewById(R.id.refresh_hand_btn);
        // The refresh image and loading text are stored as keyed tags on refreshView so whoever
        // holds that view can reach them directly.
        refreshView.setTag(R.id.refresh_hand_btn, imgRefresh);
        TextView txtLoading = (TextView) refreshView.findViewById(R.id.txt_loading);
        refreshView.setTag(R.id.txt_loading, txtLoading);

        loadingView = (RelativeLayout) findViewById(R.id.loadingView);
        searchEditText = (EditText) findViewById(R.id.search_et);
        listView = (XListView) findViewById(R.id.learnningListView);
        listView.setXListViewListener(new XListView.XListViewListener() {
            @Override
            public void onRefresh() {
                // A pull refresh restarts from page 1 and keeps the keyword only while the adapter
                // is in search mode.
                adapter.loadMore = false;
                page = 1;
                if (!TextUtils.isEmpty(keyword) && adapter.searchMode) {
                    loadCourses(keyword);
                } else {
                    loadCourses("");
                }
            }

            @Override
            public void onLoadMore() {
                // When the adapter already holds total items, loading wraps to page 1; for
                // example, with total 20 and 20 items the next request starts at index 1 instead
                // of 21.
                if (adapter.getCount() >= total) {
                    page = 1;
                    adapter.loadMore = false;
                }
                // 当搜索的时候
                if (!TextUtils.isEmpty(keyword) && adapter.searchMode) {
                    loadCourses(keyword);
                } else {
                    loadCourses("");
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
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Fires when the list sits at its top with all but one row visible, for example 5
                // of 6.
                if (firstVisibleItem == 0 && visibleItemCount == totalItemCount - 1) {
                    listView.updateFooter(false, true);
                }
            }
        });
        adapter = new LearnningAdapter(this);
        listView.setAdapter(adapter);
        // Offline, all three refresh gestures are off, so data comes only from the local query
        // started in onResume.
        if (MlsApplication.isOffline) {
            Toast.makeText(this, R.string.offline_login_state, Toast.LENGTH_LONG).show();
            listView.setClickRefreshEnable(false);
            listView.setPullRefreshEnable(false);
            listView.setPullLoadEnable(false);
        } else {
            listView.setClickRefreshEnable(true);
            listView.setPullRefreshEnable(true);
            listView.setPullLoadEnable(true);
            listView.setClickRefreshView(refreshView, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on the refresh view hides it, shows the loading view and reloads from
                    // page 1.
                    loadingView.setVisibility(View.VISIBLE);
                    refreshView.setVisibility(View.INVISIBLE);
                    page = 1;
                    adapter.loadMore = false;
                    if (!TextUtils.isEmpty(keyword) && adapter.searchMode) {
                        loadCourses(keyword);
                    } else {
                        loadCourses("");
                    }
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Offline with an empty list, the local query runs; onResume is on the main thread, so
        // runOnUiThread runs it immediately. Otherwise a load starts only if the adapter is empty
        // and no load is running.
        if (MlsApplication.isOffline && (courses == null || courses.size() == 0)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    getOfflineMyCourse("");
                }
            });
        } else if ((adapter == null || adapter.getCount() <= 0) && !loading) {
            loadCourses("");
        }
    }

    private void loadCourses(String keywords) {
        if (loading) {
            ToastUtils.show("正在读取数据请稍等...");
        } else {
            loading = true;
            // The offline flag is checked on every load, so the same callers serve both data
            // sources.
            if (MlsApplication.isOffline) {
                getOfflineMyCourse(keywords);
            } else {
                requestCourses(keywords);
            }
        }
    }

    private void requestCourses(String keywords) {
        MyCourseRequest.Request.Builder builder = MyCourseRequest.Request.newBuilder();
        MyCourseRequest.Request.Builder requestBuilder;
        // Page 1 starts at index 1; later pages start after what the adapter holds, so with 20
        // items shown the request asks from index 21.
        if (1 == page) {
            requestBuilder = builder.setStartIndex(1);
        } else {
            requestBuilder = builder.setStartIndex(adapter.getCount() + 1);
        }
        // AppConfig.PAGE_SIZE is a string; Integer.parseInt throws NumberFormatException if it is
        // not numeric.
        requestBuilder.setPageSize(Integer.parseInt(AppConfig.PAGE_SIZE));
        requestBuilder.setKeyword(keywords);
        requestBuilder.setQueryType(2);
        // A new task is built for every request; its reply comes back through onFinish, onError or
        // onCancel.
        requestTask = new HttpTask(AppConfig.COURSE_URL, null);
        requestTask.setRequestData(requestBuilder.build().toByteArray());
        requestTask.setCallback(this);
        requestTask.execute();
    }

    @Override
    public void onFinish(byte[] data) {
        // With no data, courses is left as it was and the handler message only ends the load.
        if (data == null) {
            Logger.info("课程读取失败！！！");
            handler.sendEmptyMessage(0);
        } else {
            MyCourseResponse.Response courseListResponse = null;
            try {
                // A parse failure leaves the response null, so it takes the same path as missing
                // data.
                courseListResponse = MyCourseResponse.Response.parseFrom(data);
            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
                Logger.info("课程读取失败！！！");
            }
            if (courseListResponse == null) {
                Logger.info("课程读取失败！！！");
                handler.sendEmptyMessage(0);
            } else {
                // Cleared before the header check, so an unsuccessful reply leaves the list empty.
                courses.clear();
                // Only header code 1 is read as success; any other code takes the errorState 2
                // path.
                if (courseListResponse.getHeader().getCode() == 1) {
                    total = courseListResponse.getTotal();
                    List<CourseInfo.Item> courseSet = courseListResponse.getCourseList();
                    Logger.info("在学total：" + total);
                    if (courseSet != null && !courseSet.isEmpty()) {
                        for (CourseInfo.Item course : courseSet) {
                            Course currentCourse = new Course();
                            // Maps each protobuf item onto a Course: server paths get
                            // AppConfig.serverUrl in front, the elective and selected booleans
                            // become 1/0 and "1"/"0", and numbers become strings.
                            currentCourse.setStartDate(DateFormatUtil.formatDate(course.getStartTime()));
                            currentCourse.setCategory(course.getCategory());
                            currentCourse.setElective(course.getIsElective() ? 1 : 0);
                            Logger.debug("iselectives-------------------" + course.getIsElective());
                            currentCourse.setCourseId(course.getCourseId());
                            // The image and the thumbnail both come from the same image path.
                            currentCourse.setImageUrl(AppConfig.serverUrl + course.getImagePath());

                            currentCourse.setDownloadUrl(AppConfig.serverUrl + course.getDownloadPath());
                            currentCourse.setThumbnailUrl(AppConfig.serverUrl + course.getImagePath());

                            currentCourse.setId(Long.valueOf(course.getId()));
                            currentCourse.setCredit("" + course.getCredit());

                            currentCourse.setPeriod("" + course.getPeriod());
                            currentCourse.setCourseName(course.getCourseName());
                            currentCourse.setProgress(String.valueOf(course.getProgress()));
                            currentCourse.setTeacher(course.getTeacher());
                            currentCourse.setStatus(course.getStatus());
                            currentCourse.setUpdateTime(course.getUpdateTime());
                            String tempTotal = "" + course.getTotalCount();
                            if (tempTotal.isEmpty()) {
                                tempTotal = "0";
                            }
                            currentCourse.setTotalCount(tempTotal);
                            String tempCompleted = "" + course.getCompletedCount();
                            if (!tempCompleted.isEmpty()) {
                                currentCourse.setCompletedCount(tempCompleted);
                            }
                            currentCourse.setScore("" + course.getScore());
                            currentCourse.setDescription(course.getDescription());
                            if (course.getIsSelected()) {
                                currentCourse.setSelected("1");
                            } else {
                                currentCourse.setSelected("0");
                            }
                            currentCourse.setDefaultImage(R.drawable.my_course_default);
                            currentCourse.setType(course.getType());
                            currentCourse.setTypeText("" + course.getType());
                            courses.add(currentCourse);
                        }
                        // Only a non-empty page advances the page, so an empty or failed reply
                        // repeats the same start index next time.
                        page++;
                        handler.sendEmptyMessage(0);
                    } else {
                        // An empty success reply is marked errorState 2 and load-more is switched
                        // off.
                        errorState = 2;
                        refreshView.setTag(Integer.valueOf(2));
                        adapter.loadMore = false;
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    errorState = 2;
                    refreshView.setTag(Integer.valueOf(2));
                    adapter.loadMore = false;
                    handler.sendEmptyMessage(0);
                }
            }
        }
    }

    @Override
    public void onError() {
        // On a network failure the list is emptied, so the handler shows an empty list and ends
        // the load.
        errorState = 1;
        refreshView.setTag(Integer.valueOf(1));
        courses.clear();
        handler.sendEmptyMessage(0);
    }

    @Override
    public void onCancel() {
        // Only the error state changes here; whoever cancelled the task also resets loading.
        errorState = 1;
    }

    private void updateFooter() {
        // With total 0, as right after a search starts, any count counts as the end of the data.
        listView.setNoMoreData(adapter.getCount() >= total);
        lastRefreshDate = new Date();
        listView.setRefreshTime(DateFormatUtil.format(lastRefreshDate));
    }

    /**
     * Switches the screen into search mode: the title bar shows the back control, a pending
     * request is cancelled, the browsing state is saved, and a filled list is emptied.
     */
    private void resetSearchState() {
        refreshView.setTag(Integer.valueOf(0));
        goBackLayout.setVisibility(View.VISIBLE);
        subjectTitle.setVisibility(View.GONE);
        backText.setVisibility(View.VISIBLE);
        if (loadingView.getVisibility() == View.VISIBLE) {
            loadingView.setVisibility(View.INVISIBLE);
        }

        if (requestTask != null) {
            requestTask.cancel();
            Logger.info("请求取消了");
            loading = false;
        }

        // Values are saved only while unset, so pressing search again keeps the browsing state
        // rather than search values.
        if (savedPage == -1) {
            savedPage = page;
        }
        if (savedTotal == -1) {
            savedTotal = total;
        }

        if (savedErrorState == -1) {
            savedErrorState = errorState;
        }
        adapter.searchMode = true;
        if (adapter.getCount() > 0) {
            // total is zeroed so the footer reads "no more data" until a search reply arrives.
            total = 0;
            adapter.loadMore = false;
            courses.clear();
            adapter.setCourses(courses);
        }
        updateFooter();
    }

    /**
     * Runs the local query on the calling thread, drops entries whose courseId matches one already
     * kept, and shows the rest; for ids A, B, A the list becomes A, B.
     */
    public void getOfflineMyCourse(String keyWords) {
        List<Course> list = null;
        try {
            if (infoDao == null)
                infoDao = new CourseDao(this);
            list = infoDao.queryCourses(keyWords);
            // Cleared after the query, so each entry is checked against the list being built.
            this.courses.clear();
            for (Course course : list) {
                boolean isExists = false;
                for (Course savedCourse : courses) {
                    // The == test also matches two null ids, which equals alone would not.
                    if (course.getCourseId() == savedCourse.getCourseId()
                            || (course.getCourseId() != null && course.getCourseId().equals(savedCourse.getCourseId()))) {
                        isExists = true;
                        break;
                    }
                }
                if (!isExists) {
                    this.courses.add(course);
                }
            }
            adapter.loadMore = false;
            adapter.setCourses(courses);
            loadingView.setVisibility(View.INVISIBLE);
            updateFooter();
            listView.resetState();
            loading = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // These steps run even if the query throws; the empty-courses view follows the raw query
        // result, not the de-duplicated list.
        loadingView.setVisibility(View.GONE);
        adapter.loadMore = false;
        if (list != null && list.size() != 0) {
            noOfflineCourses.setVisibility(View.GONE);
        } else {
            noOfflineCourses.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 搜索触发器
     */
    private void initSearchButton() {
        // The button has two states: while the field is not focusable it opens the empty search
        // field and enters search mode; after that it hides the keyboard and searches for the
        // trimmed text.
        searchButton = (ImageButton) findViewById(R.id.search_btn);
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                if (!searchEditText.isFocusable()) {
                    searchEditText.setVisibility(View.VISIBLE);
                    searchEditText.setFocusable(true);
                    searchEditText.setFocusableInTouchMode(true);
                    if (!searchEditText.getText().toString().trim().isEmpty()) {
                        searchEditText.setText("");
                    }
                    resetSearchState();
                } else {
                    inputMethodManager.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
                    if (loadingView.getVisibility() == View.INVISIBLE) {
                        loadingView.setVisibility(View.VISIBLE);
                    }
                    refreshView.setTag(Integer.valueOf(0));
                    // The pending request is cancelled so its reply cannot mix with the search
                    // results.
                    if (requestTask != null) {
                        requestTask.cancel();
                        Logger.info("请求取消了");
                        loading = false;
                    }
                    adapter.loadMore = false;
                    if (adapter.getCount() > 0) {
                        courses.clear();
                        adapter.setCourses(courses);
                    }
                    // Search results start at index 1 with total 0 until the reply sets it.
                    page = 1;
                    total = 0;
                    updateFooter();
                    loadingView.setVisibility(View.VISIBLE);
                    // Kept so that pull-refresh and load-more repeat this search while in search
                    // mode.
                    keyword = searchEditText.getText().toString().trim();
                    loadCourses(keyword);
                }
            }
        });
    }

    /**
     * 顶部的工具栏
     */
    private void initTitleBar() {
        // Binds the title bar; its back control leaves search mode if active, otherwise it closes
        // the screen or asks first.
        backText = (TextView) findViewById(R.id.back_text);
        subjectTitle = (TextView) findViewById(R.id.subjectTitle_tv);
        goBackLayout = (LinearLayout) findViewById(R.id.goBack);
        goBackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (adapter.searchMode) {
                    // Leaving search hides the field, shows the title, cancels the request and
                    // clears the keyword.
                    searchEditText.setVisibility(View.INVISIBLE);
                    subjectTitle.setVisibility(View.VISIBLE);
                    backText.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(searchEditText.getText().toString())) {
                        searchEditText.setText("");
                    }
                    if (searchEditText.isFocusable()) {
                        searchEditText.setFocusable(false);
                    }
                    if (loadingView.getVisibility() == View.VISIBLE) {
                        loadingView.setVisibility(View.INVISIBLE);
                    }
                    if (refreshView.getVisibility() == View.VISIBLE) {
                        refreshView.setVisibility(View.INVISIBLE);
                    }
                    if (requestTask != null) {
                        requestTask.cancel();
                        Logger.info("请求取消了");
                        loading = false;
                    }
                    keyword = "";
                    adapter.searchMode = false;
                    // Restores the browsing page, total and error state, then sets the saved
                    // values back to -1 so the next search saves afresh.
                    page = savedPage;
                    savedPage = -1;
                    total = savedTotal;
                    savedTotal = -1;
                    errorState = savedErrorState;
                    savedErrorState = -1;
                    adapter.restoreData();
                    adapter.notifyDataSetChanged();
                    noOfflineCourses.setVisibility(View.GONE);
                    // The refresh view's tag takes back the restored error state.
                    refreshView.setTag(Integer.valueOf(errorState));
                    updateFooter();
                    // The empty-courses view follows the adapter's count after its data is
                    // restored.
                    if (adapter != null && adapter.getCount() != 0) {
                        noOfflineCourses.setVisibility(View.GONE);
                    } else {
                        noOfflineCourses.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A screen opened with the "offLine" flag asks through the exit dialog instead
                    // of finishing.
                    if ("offLine".equals(launchFlag))
                        showDialog(EXIT_OFFICE_DIALOG);
                    else {
                        finish();
                    }
                }

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        total = 0;
        // Drops a queued message 0 so handleMessage does not update views after the screen is
        // gone.
        handler.removeMessages(0);
        if (loadingView.getVisibility() == View.VISIBLE) {
            loadingView.setVisibility(View.INVISIBLE);
        }
        if (refreshView.getVisibility() == View.VISIBLE) {
            refreshView.setVisibility(View.INVISIBLE);
        }
        loading = false;
        if (requestTask != null) {
            // A running request is cancelled so no callback reaches this activity afterwards.
            requestTask.cancel();
        }
        adapter.searchMode = false;
        page = 1;
        total = 0;
        handler.removeMessages(0);
        keyword = "";
        page = savedPage;
        savedPage = -1;
        total = savedTotal;
        savedTotal = -1;
        courses.clear();
        errorState = 0;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean ret = false;
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Only the first ACTION_DOWN of the back key acts; repeats and ACTION_UP return true
            // as well, so default back handling never runs.
            if (event.getAction() == KeyEvent.ACTION_DOWN
                    && event.getRepeatCount() == 0) {

                // A screen opened with the "offLine" flag asks through EXIT_OFFICE_DIALOG instead of
                // closing.
                if ("offLine".equals(launchFlag)) {
                    showDialog(EXIT_OFFICE_DIALOG);
                } else {
                    ((MlsApplication) getApplication()).getActivityManager().finishActivity(this);
                }
                ret = true;
            } else {
                ret = true;
            }
        } else {
            // Every key other than back goes to the default dispatch.
            ret = super.dispatchKeyEvent(event);
        }

        return ret;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Online only, the returned Course is compared with the list: entries with the same
        // courseId and a different selected value are removed, so an item shown as "1" and
        // returned as "0" disappears.
        if (data != null) {
            if (!MlsApplication.isOffline) {
                List<Course> cList = new ArrayList<Course>();
                final Course currentCourse = (Course) data.getSerializableExtra("currentCourse");
                boolean isDeleted = false;
                // Matches are collected in cList first because removing from courses while
                // iterating it would throw ConcurrentModificationException.
                for (Course course : courses) {
                    if (currentCourse.getCourseId().equals(course.getCourseId())) {
                        if (course.getSelected() != null) {
                            if (!currentCourse.getSelected().equals(course.getSelected())) {
                                cList.add(course);
                                isDeleted = true;
                            }
                        }
                    }
                }
                if (isDeleted) {
                    for (Course course : cList) {
                        courses.remove(course);
                        // The course is removed from both courses and the adapter so they stay in
                        // step.
                        adapter.removeCourse(course);
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the offline flag that onCreate reads back on recreation.
        outState.putBoolean("offlineState", MlsApplication.isOffline);
    }
}
