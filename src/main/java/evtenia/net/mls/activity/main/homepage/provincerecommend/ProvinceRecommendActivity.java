/*
 * Lists the courses recommended for one province in a list with pull to refresh, load more and a
 * tap-to-retry view. loadData allows one request at a time. requestData builds a protobuf request
 * from pageIndex and the adapter's course count and sends it with this activity as callback.
 * onFinish and onError turn the outcome into the featured list pageCourses, built only on refresh,
 * and the regular list courses, then post to dataHandler. dataHandler hands both lists to the
 * adapter, updates the footer and clears loading. pageIndex, totalCount, loading,
 * courseAdapter.isRefresh and the status tag on refreshView are the shared state. onActivityResult
 * copies a changed applyCredit value back into the matching entries.
 */
package evtenia.net.mls.activity.main.homepage.provincerecommend;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import evtenia.net.mls.activity.main.homepage.provincerecommend.adapter.ProvinceCourseAdapter;
import evtenia.net.mls.dao.CourseDao;
import evtenia.net.mls.model.course.Course;
import evtenia.net.mls.proto.message.request.AnswerProto;
import evtenia.net.mls.proto.message.response.CourseListResponseProto;
import evtenia.net.mls.proto.message.response.CourseItemProto;
import evtenia.net.mls.proto.message.response.CourseProto;
import evtenia.net.mls.utils.HttpTask;
import evtenia.net.mls.utils.Logger;
import evtenia.net.mls.utils.RequestCallback;
import evtenia.net.mls.utils.ToastUtils;

/**
 * 省推荐课程
 */
public class ProvinceRecommendActivity extends BaseActivity implements
        RequestCallback {

    private LinearLayout backLayout;
    private LinearLayout refreshLayout;
    private XListView listView;
    private ProvinceCourseAdapter courseAdapter;
    private RelativeLayout refreshView;

    public CourseDao infoDao;

    /**
     * Featured courses. Filled only when courseAdapter.isRefresh is set and emptied at the start
     * of every successful parse.
     */
    private ArrayList<Course> pageCourses = new ArrayList<>();
    /**
     * Regular courses from the latest response only. Created in onCreate before the first request
     * can fill it.
     */
    private ArrayList<Course> courses;

    /**
     * Set by loadData and cleared by dataHandler or onError. While set, every new load only shows
     * a toast.
     */
    private boolean loading = false;

    /**
     * Only the value 1 is tested: 1 makes the next request start at 1, any other value continues
     * after the adapter's courses. It grows by one after each response that carried courses.
     */
    private int pageIndex = 1;

    /**
     * Read only in onDestroy, where it becomes pageIndex and then goes back to -1.
     */
    private int savedPageIndex = -1;

    /**
     * Total reported by the server, compared with the adapter's course count by onLoadMore and
     * updateFooter.
     */
    private int totalCount, savedTotalCount = -1;

    /**
     * The latest request is kept so onDestroy can cancel it.
     */
    private HttpTask httpTask;

    private RelativeLayout loadingView;

    private Date lastRefreshDate;
    private int savedLoadStatus = -1;

    /**
     * Every outcome of a request ends here. It pushes both lists to the adapter, hides the loading
     * view, updates the footer and clears loading so the next request can start.
     */
    private Handler dataHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The handler is built while the activity is constructed, so this runs on the main
            // thread even if onFinish posts from another one. Data goes to the adapter before
            // updateFooter, which reads the adapter's course count.
            courseAdapter.setData(courses, pageCourses);
            loadingView.setVisibility(View.INVISIBLE);
            updateFooter();
            loading = false;
        }
    };

    /**
     * 存放加载数据的状态值，0->正常加载中，1->加载失败，2->无数据
     */
    private int loadStatus;

    /**
     * The back button compares it with "offLine" to choose between a dialog and finish.
     */
    String fromWhere;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_province_recommend);
        this.courses = new ArrayList<Course>();
        initViews();
        // pageIndex is 1 here, so the first request starts at 1.
        loadData();
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        // initViews uses the field loadingView inside these click listeners, which only run after
        // it is assigned below.
        initBackButton();
        initRefreshLayout();

        refreshView = (RelativeLayout) findViewById(R.id.clickRefreshView_province);
        // The tag starts at -1 and later carries loadStatus. Keyed tags hold the hand image and
        // text child views.
        refreshView.setTag(-1);
        ImageView refreshHand = (ImageView) refreshView
                .findViewById(R.id.refresh_hand_btn);
        refreshView.setTag(R.id.refresh_hand_btn, refreshHand);
        TextView refreshText = (TextView) refreshView
                .findViewById(R.id.txt_loading);
        refreshView.setTag(R.id.txt_loading, refreshText);

        loadingView = (RelativeLayout) findViewById(R.id.loadingView);

        listView = (XListView) findViewById(R.id.ListView_province);

        listView.setXListViewListener(new XListView.XListViewListener() {
            @Override
            public void onRefresh() {
                // Setting isRefresh makes the next response rebuild the featured list and return
                // to start 1.
                courseAdapter.isRefresh = true;
                pageIndex = 1;
                loadData();
            }

            @Override
            public void onLoadMore() {
                // When every course up to totalCount is already shown, "load more" starts over
                // from page 1 in refresh mode, for example 20 of 20 held gives start 1.
                if (courseAdapter.getCourseCount() >= totalCount) {// 加载显示“没有更多数据”

                    pageIndex = 1;
                    courseAdapter.isRefresh = true;
                }
                loadData();
            }

            @Override
            public void onUpdateRefreshTime() {
                // The same date is also stamped by updateFooter after every handler run.
                lastRefreshDate = new Date();
                listView.setRefreshTime(DateFormatUtil
                        .format(lastRefreshDate));
            }
        });

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                // When the first row is visible and all but one row fit on screen, the footer
                // state is set directly, since scrolling cannot reach it.
                if (firstVisibleItem == 0
                        && visibleItemCount == totalItemCount - 1) {
                    // For example 10 courses plus one extra row, all visible from the top, gives
                    // totalItemCount 11 and visibleItemCount 10, so the footer is updated.
                    listView.updateFooter(false, true);
                }
            }
        });

        // The listeners above read courseAdapter only when they fire, after this assignment.
        courseAdapter = new ProvinceCourseAdapter(this);

        listView.setAdapter(courseAdapter);

        listView.setClickRefreshEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);

        listView.setClickRefreshView(refreshView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the retry view shows the loading view and reloads from start 1 in
                // refresh mode.
                loadingView.setVisibility(View.VISIBLE);
                refreshView.setVisibility(View.INVISIBLE);
                pageIndex = 1;
                courseAdapter.isRefresh = true;
                loadData();
            }
        });
    }

    /**
     * 初始化刷新控件
     *
     */
    private void initRefreshLayout() {
        refreshLayout = (LinearLayout) findViewById(R.id.refresh_layout_province);
        refreshLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingView.setVisibility(View.VISIBLE);
                // This reload also hides the list itself, not only the retry view.
                listView.setVisibility(View.INVISIBLE);
                refreshView.setVisibility(View.INVISIBLE);
                pageIndex = 1;
                courseAdapter.isRefresh = true;
                loadData();
            }
        });
    }

    /**
     * 加载数据
     *
     */
    private void loadData() {
        // Only one request runs at a time. loading is cleared by dataHandler or onError.
        if (loading) {
            // The new request is dropped, not queued.
            ToastUtils.show("正在读取数据请稍等...");
        } else {
            loading = true;
            requestData();
        }
    }

    /**
     * 加载服务器数据
     *
     */
    private void requestData() {
        AnswerProto.AnswerListRequest.Builder builder = AnswerProto.AnswerListRequest
                .newBuilder();
        // The start index counts from 1. Page 1 always starts at 1, and later pages continue after
        // the courses already held, for example 10 held gives start 11.
        if (1 == pageIndex) {
            // For example pageIndex 1 sends start 1 whatever the adapter holds, while pageIndex 3
            // with 20 courses held sends start 21.
            builder = builder.setStart(1);
        } else {
            builder = builder.setStart(courseAdapter.getCourseCount() + 1);
        }
        // parseInt throws NumberFormatException if PROVINCE_ID is not numeric.
        builder.setProvinceId(Integer.parseInt(AppConfig.PROVINCE_ID));// 省id
        builder.setListType(1);
        httpTask = new HttpTask(AppConfig.courseListUrl, null);
        httpTask.setRequestData(builder.build().toByteArray());
        // The request reports back through onFinish, onError or onCancel of this activity.
        httpTask.setCallback((RequestCallback) this);
        httpTask.execute();
    }

    @Override
    public void onFinish(byte[] data) {
        CourseListResponseProto.CourseListResponse rsp = null;
        // An empty response body is handled as no data, status 2, not as a failure.
        if (0 == data.length) {
            Logger.log("课程读取失败！！！");
            loadStatus = 2;
            refreshView.setTag(loadStatus);
            courseAdapter.isRefresh = true;
            dataHandler.sendEmptyMessage(0);
        } else {
            try {
                rsp = CourseListResponseProto.CourseListResponse.parseFrom(data);
            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
                Logger.log("课程读取失败！！！");
                // A parse failure reports status 2 through the handler. rsp stays null, so the
                // branch below only logs.
                loadStatus = 2;
                refreshView.setTag(loadStatus);
                courseAdapter.isRefresh = true;
                dataHandler.sendEmptyMessage(0);
            }
            if (rsp == null) {
                Logger.log("课程读取失败！！！");
            } else {

                // Both lists are cleared before filling, so each response replaces the previous
                // batch handed to the adapter.
                courses.clear();
                pageCourses.clear();
                // Code 1 is handled as success. Any other code is reported as status 2.
                if (1 == rsp.getResult().getCode()) {
                    // The featured list is built only on a refresh, never when loading more.
                    if (courseAdapter.isRefresh) {
                        List<CourseProto.CourseItem> pageCoursesItem = rsp.getPageCourseList();
                        if (pageCoursesItem != null && !pageCoursesItem.isEmpty()) {
                            for (CourseProto.CourseItem item : pageCoursesItem) {
                                Course pageCourse = new Course();
                                pageCourse.setTitle(item.getTitle());
                                pageCourse.setSummary(item.getSummary());
                                // The server boolean becomes the int 1 or 0 that Course stores.
                                pageCourse.setRecommended(item.getIsRecommended() ? 1 : 0);
                                pageCourse.setCourseNo(item.getCourseNo());

                                // 拼接缩略图和pk图的其部分url
                                pageCourse.setThumbnailUrl(AppConfig.serverUrl
                                        + item.getThumbnail());
                                pageCourse.setPkImageUrl(AppConfig.serverUrl
                                        + item.getPkImage());
                                pageCourse.setImageUrl(AppConfig.serverUrl
                                        + item.getThumbnail());
                                pageCourse.setCourseId(item
                                        .getCourseId());
                                // Score and count become strings through concatenation with "".
                                pageCourse.setCommentScore(item.getCommentScore()
                                        + "");// 修正点评分数
                                pageCourse.setCommentCount(item.getCommentCount()
                                        + "");// 修正点评人数
                                pageCourse.setStudyProgress(item.getStudyProgress()
                                );// 学习进度，为空则为未开始
                                pageCourse.setCourseType(String
                                        .valueOf(item.getCourseType()));// 都从后台获取课程类型
                                pageCourse.setStartDate(item.getStartDate());
                                pageCourse.setEndDate(item.getEndDate());// 课程有效开始和结束日期
                                pageCourse.setForbidStudy(item.getForbidStudy());// 是否禁止学
                                String studyNumber = item.getStudyNumber() + ""; // 学习人数
                                if (studyNumber.isEmpty()) {
                                    studyNumber = "0";
                                }
                                pageCourse.setStudyNumber(studyNumber);

                                // A blank label leaves the Course with whatever value it holds by
                                // default.
                                String conLableName = item.getConLableName() + "";
                                if (!conLableName.isEmpty()) {
                                    pageCourse.setConLableName(conLableName);
                                }
                                pageCourse
                                        .setHasVideo(item.getHasVideo() ? "1"
                                                : "0");// 是否有视频
                                pageCourse.setCourseMediaType(item.getCourseMediaType());// courseMediaType
                                pageCourse
                                        .setApplyCredit(item.getCanApplyCredit() ? "1" : "0");// 是否可申请学分
                                // Every course gets the same local placeholder image.
                                pageCourse
                                        .setDefaultImage(R.drawable.my_course_default);
                                pageCourse
                                        .setRemind(item.getRemind());// 课程提醒
                                pageCourse.setRemindText(item.getRemind() + "");// 课程提醒
                                pageCourse.setBackgroundMusic(item.getBackgroundMusic());// 背景音乐
                                pageCourse.setPromptVoice(item.getPromptVoice());// 听课提示语音

                                //课程提纲
                                pageCourse.setOutline(item.getOutline());
                                pageCourses.add(pageCourse);
                            }
                        }
                    }

                    // The total is updated on every successful response, including one with an
                    // empty course list.
                    totalCount = rsp.getTotalCount();

                    Logger.log("本省推荐total：" + totalCount);

                    // Unlike the featured list, this list is built on refresh and on load more
                    // alike.
                    List<CourseItemProto.CourseItem> coursesItem = rsp.getCourseList();
                    if (coursesItem != null && !coursesItem.isEmpty()) {
                        for (CourseItemProto.CourseItem item : coursesItem) {
                            Course pageCourse = new Course();
                            pageCourse.setTitle(item.getTitle());
                            pageCourse.setSummary(item.getSummary());
                            pageCourse.setRecommended(item.getIsRecommended() ? 1 : 0);
                            pageCourse.setCourseNo(item.getCourseNo());

                            // 拼接图片其部分url
                            pageCourse.setThumbnailUrl(AppConfig.serverUrl
                                    + item.getThumbnail());
                            pageCourse.setPkImageUrl(AppConfig.serverUrl
                                    + item.getPkImage());
                            pageCourse.setImageUrl(AppConfig.serverUrl
                                    + item.getThumbnail());

                            pageCourse.setCourseId(item.getCourseId());
                            pageCourse.setCommentScore(item.getCommentScore() + "");// 修正点评分数
                            pageCourse.setCommentCount(item.getCommentCount() + "");// 修正点评人数
                            pageCourse.setStudyProgress(item.getStudyProgress());// 学习进度，为空则为未开始
                            pageCourse.setCourseType(String.valueOf(item.getCourseType()));//都从后台获取课程类型
                            pageCourse.setStartDate(item.getStartDate());
                            pageCourse.setEndDate(item.getEndDate());// 课程有效开始和结束日期
                            pageCourse.setForbidStudy(item.getForbidStudy());// 是否禁止学

                            String studyNumber = item.getStudyNumber() + ""; // 学习人数
                            if (studyNumber.isEmpty()) {
                                studyNumber = "0";
                            }
                            pageCourse.setStudyNumber(studyNumber);
                            String conLableName = item.getConLableName() + "";

                            if (!conLableName.isEmpty()) {
                                pageCourse.setConLableName(conLableName);
                            }
                            pageCourse.setHasVideo(item.getHasVideo() ? "1" : "0");// 是否有视频
                            pageCourse.setCourseMediaType(item.getCourseMediaType());// courseMediaType

                            pageCourse.setApplyCredit(item.getCanApplyCredit() ? "1" : "0");//是否可申请学分
                            pageCourse.setDefaultImage(R.drawable.my_course_default);
                            //课程提醒
                            pageCourse.setRemind(item.getRemind());
                            pageCourse.setRemindText(item.getRemind() + "");
                            pageCourse.setBackgroundMusic(item.getBackgroundMusic());// 背景音乐
                            pageCourse.setPromptVoice(item.getPromptVoice());// 听课提示语音
                            //课程提纲
                            pageCourse.setOutline(item.getOutline());
                            courses.add(pageCourse);
                        }

                        // The page advances only when the response had courses. An empty list
                        // leaves pageIndex unchanged and reports status 2, no data.
                        pageIndex++;
                        // dataHandler ignores the message code, so any value would do. 0 matches
                        // what onDestroy removes.
                        dataHandler.sendEmptyMessage(0);
                    } else {
                        loadStatus = 2;
                        refreshView.setTag(loadStatus);
                        // Setting isRefresh here makes the next load rebuild the featured list.
                        courseAdapter.isRefresh = true;
                        dataHandler.sendEmptyMessage(0);
                    }
                } else {
                    loadStatus = 2;
                    refreshView.setTag(loadStatus);
                    courseAdapter.isRefresh = true;
                    dataHandler.sendEmptyMessage(0);
                }
            }
        }
    }

    @Override
    public void onError() {
        // Failure resets the count and both lists, so the handler renders an empty list with
        // status 1, load failed.
        loadStatus = 1;
        refreshView.setTag(loadStatus);
        // loading is cleared right away as well as by the handler, so a retry tap is accepted at
        // once.
        loading = false;
        courseAdapter.isRefresh = true;
        totalCount = 0;
        courses.clear();
        pageCourses.clear();
        // The adapter receives two empty lists, so updateFooter compares a course count of 0 with
        // totalCount 0 and shows no more data.
        dataHandler.sendEmptyMessage(0);
    }

    @Override
    public void onCancel() {
        // Only the status changes. loading, the lists and the views stay as they are.
        this.loadStatus = 1;
    }

    /**
     * 设置已加载完成和正在加载中的显示状态。
     *
     */
    private void updateFooter() {
        // With featured courses the centered marker is used, otherwise the normal footer. Both
        // show "no more" once the adapter holds at least totalCount, for example 20 of 20.
        if (pageCourses.size() > 0) {
            listView.setNoMoreData(courseAdapter
                    .getCourseCount() < totalCount ? false : true);
        } else {
            listView.setNoMoreData(courseAdapter
                    .getCourseCount() < totalCount ? false : true);
        }

        // The refresh time shows the time of the last result, failed ones included.
        lastRefreshDate = new Date();
        listView.setRefreshTime(DateFormatUtil
                .format(lastRefreshDate));
    }

    /**
     * 初始化返回按钮
     *
     */
    private void initBackButton() {
        backLayout = (LinearLayout) findViewById(R.id.goBack_provinceRec);
        backLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // When opened from offline mode, back shows EXIT_OFFICE_DIALOG instead of closing.
                if ("offLine".equals(fromWhere)) {
                    // The dialog is shown through the activity's managed dialog mechanism with the
                    // EXIT_OFFICE_DIALOG id.
                    showDialog(EXIT_OFFICE_DIALOG);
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
        // dataHandler only ever receives code 0, so this removes every pending update.
        dataHandler.removeMessages(0);
        if (loadingView.getVisibility() == View.VISIBLE) {
            loadingView.setVisibility(View.INVISIBLE);
        }
        if (refreshView.getVisibility() == View.VISIBLE) {
            refreshView.setVisibility(View.INVISIBLE);
        }
        loading = false;
        // Cancel the request and drop pending message 0 so no callback or handler run touches the
        // views after destroy.
        if (httpTask != null) {
            httpTask.cancel();
        }
        pageIndex = 1;
        totalCount = 0;
        dataHandler.removeMessages(0);

        // pageIndex and totalCount end at the saved values, -1 unless something assigned them.
        pageIndex = savedPageIndex;
        savedPageIndex = -1;
        totalCount = savedTotalCount;
        savedTotalCount = -1;
        // The regular list is emptied. pageCourses keeps its entries.
        courses.clear();
        loadStatus = 0;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the regular list is synced, not the featured one. Entries are matched by course
        // number, and entries with a null applyCredit are skipped.
        if (data != null && !MlsApplication.isOffline) {
            // The returned intent is expected to carry the edited course as a Serializable under
            // "currentCourse".
            Course course = (Course) data.getSerializableExtra("currentCourse");

            for (Course obj : courses) {
                // Every entry with the same course number is updated, so duplicates in the list
                // all get the new value.
                if (course.getCourseNo().equals(obj.getCourseNo())) {
                    if (obj.getApplyCredit() == null) {
                        continue;
                    }
                    if (!course.getApplyCredit().equals(
                            obj.getApplyCredit())) {
                        // The value is copied only when it differs. A null applyCredit on the
                        // returned course would throw here.
                        obj.setApplyCredit(course.getApplyCredit());
                    }
                }
            }
            // The adapter is redrawn even when nothing changed.
            courseAdapter.notifyDataSetChanged();
        }
    }
}
