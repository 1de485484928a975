/*
 * Shows a paged, filterable and searchable list of courses for one category, whose id, title and
 * kind arrive in the launching intent. Every load goes through loadCourses, which uses the loading
 * flag to allow one request at a time and calls requestCourses to send a protobuf request over
 * HttpTask. The HttpTask callback onFinish parses the reply into courses and sortList and posts to
 * messageHandler. The handler pushes both lists into the adapters, hides the loading view and
 * clears loading. Filter radios, the sort grid, refresh and the search button all reset page and
 * the adapter's loadMore before loading, while entering and leaving search saves and restores
 * page, total and loadState.
 */
package evtenia.net.mls.activity.main.learn;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import evtenia.net.mls.AppConfig;
import evtenia.net.mls.R;
import evtenia.net.mls.activity.BaseActivity;
import evtenia.net.mls.activity.main.base.util.DateFormatUtil;
import evtenia.net.mls.activity.main.base.widget.xlistview.XListView;
import evtenia.net.mls.activity.main.learn.adapter.CourseListAdapter;
import evtenia.net.mls.activity.main.learn.adapter.CourseSortAdapter2;
import evtenia.net.mls.model.course.Course;
import evtenia.net.mls.model.course.CourseSort;
import evtenia.net.mls.proto.message.request.CourseListRequestBuilder;
import evtenia.net.mls.proto.message.response.CourseCategoryResponse.CourseCategory;
import evtenia.net.mls.proto.message.response.CourseItemProto.CourseItem;
import evtenia.net.mls.proto.message.response.CourseListResponseProto.CourseListResponse;
import evtenia.net.mls.utils.HttpTask;
import evtenia.net.mls.utils.Logger;
import evtenia.net.mls.utils.RequestCallback;
import evtenia.net.mls.utils.ToastUtils;

public class CourseCenterDetailActivity extends BaseActivity implements RequestCallback {
    private String sortTitle;
    private TextView backText;
    private TextView subjectTitleView;
    private boolean loading = false;
    private HttpTask requestTask;
    /**
     * Load outcomes, stored both in loadState and as the untagged tag of refreshView; onError and
     * onCancel pick NETWORK_ERROR, while an empty or unsuccessful reply picks DATA_NULL.
     */
    private final static int LOADING = -1;
    private final static int NETWORK_ERROR = 1;
    private final static int DATA_NULL = 2;

    /**
     * Read from the "sortType" extra into sortType; COURSE_COMPETITION makes onCreate force the
     * compulsory filter and hide the all-courses radio.
     */
    public final static int COURSE_NORMAL = 0;
    public final static int COURSE_COMPETITION = 1;

    /**
     * Last load outcome; enterSearchMode copies it into savedLoadState and the back button
     * restores it.
     */
    private int loadState;

    /**
     * Course count reported by the last successful reply; compared with the adapter's course count
     * to flag no more data and to decide whether load-more restarts from page 1.
     */
    private int total;

    private XListView courseListView;
    private Date lastRefreshTime;

    private RelativeLayout loadingView;
    private RelativeLayout refreshView;
    /**
     * Holds only the items of the latest reply, because onFinish clears it before filling and
     * onError clears it too.
     */
    private ArrayList<Course> courses;

    private CourseListAdapter courseAdapter;

    /**
     * Shared by the sort grid and the list adapter; rebuilt only when a reply carries categories,
     * otherwise the previous entries stay.
     */
    private final List<CourseSort> sortList = new ArrayList<CourseSort>();
    private CourseSortAdapter2 sortGridAdapter;

    private RelativeLayout sortLayout;
    private LinearLayout goBackLayout;
    private EditText searchEdit;
    private ImageView searchButton;
    /**
     * Category sent with every request; starts as the intent's "sortId" (0 when absent) and
     * changes when a sort entry is tapped.
     */
    private long sortId;
    /*默认分类ID*/
    private long defaultSortId;
    private LinearLayout sortHeaderLayout;
    private GridView sortGrid;

    //    视图:  5全部 6必修 7选修
    private String filterType = "5";
    private int sortType = COURSE_NORMAL;
    /**
     * 1 means "first page"; once a non-empty reply arrives it is incremented, and any value other
     * than 1 makes requestCourses send the adapter's course count plus one instead.
     */
    private int page = 1;
    // 进入搜索前保存的列表状态
    private int savedPage = -1;
    /**
     * -1 means nothing is saved; enterSearchMode only saves while the value is -1, so repeated
     * searches keep the state from before the first one.
     */
    private int savedTotal = -1;
    /**
     * Last submitted search text; the refresh paths reuse it only while the adapter is in search
     * mode.
     */
    private String keyword = "";
    private int savedLoadState = -1;

    private TextView sortNameText;
    private TextView filterText;

    private RadioButton allRadio;
    /**
     * Assigned only inside filterClickListener from the clicked view, since these two radios are
     * not looked up in initSortViews.
     */
    private RadioButton selectedRadio;
    private RadioButton unselectedRadio;
    private RadioButton compulsoryRadio;
    private RadioButton electiveRadio;

    private InputMethodManager inputMethodManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_center_detail);

        Intent intent = getIntent();
        sortId = intent.getLongExtra("sortId", 0);
        sortTitle = intent.getStringExtra("sortTitle");
        sortType = intent.getIntExtra("sortType", COURSE_NORMAL);
        // Keeps the opening category so the synthetic "all categories" entry built in onFinish can
        // return to it after sortId changes.
        defaultSortId = sortId;

        courses = new ArrayList<Course>();

        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        subjectTitleView = (TextView) findViewById(R.id.subjectTitle_tv);
        subjectTitleView.setText(sortTitle);

        // Order matters: filterClickListener and sortItemClickListener use courseAdapter, and
        // initListView creates it last.
        initLoadingViews();
        initSortViews();
        initListView();

        // Must follow initListView, because selectCompulsoryFilter calls
        // courseAdapter.clearSelection.
        if (sortType == COURSE_COMPETITION) {
            selectCompulsoryFilter();
        }
    }

    /**
     * Besides looking up the loading widgets, it stores the refresh view's hand image and text as
     * keyed tags on refreshView, so holders of that view can reach them.
     */
    private void initLoadingViews() {
        initBackButton();

        initSearchButton();

        refreshView = (RelativeLayout) findViewById(R.id.clickRefreshView);
        // Starts as LOADING; later replaced by NETWORK_ERROR, DATA_NULL, 0 or a restored
        // loadState.
        refreshView.setTag(LOADING);
        ImageView refreshHandImg = (ImageView) refreshView.findViewById(R.id.refresh_hand_btn);
        refreshView.setTag(R.id.refresh_hand_btn, refreshHandImg);
        TextView loadingText = (TextView) refreshView.findViewById(R.id.txt_loading);
        refreshView.setTag(R.id.txt_loading, loadingText);
        loadingView = (RelativeLayout) findViewById(R.id.loadingView);
        searchEdit = (EditText) findViewById(R.id.search_et);
    }

    /**
     * Sets up the compact sort bar shown while scrolled, the full sort grid header and the three
     * filter radios found in this layout.
     */
    private void initSortViews() {
        sortLayout = (RelativeLayout) findViewById(R.id.current_sort_layout);
        sortLayout.setVisibility(View.GONE);

        sortNameText = (TextView) findViewById(R.id.current_sort_name_tv);
        sortNameText.setText("全部分类");

        filterText = (TextView) findViewById(R.id.current_filter_tv);
        filterText.setText("集团总部");

        sortHeaderLayout = (LinearLayout) findViewById(R.id.coursecenter_header_sort_layout);
        sortGrid = (GridView) findViewById(R.id.course_center_detail_sort_grid);
        // Position 0 becomes the synthetic "all categories" entry once the first reply fills
        // sortList.
        CourseSortAdapter2.setSelectedPosition(0);
        sortGridAdapter = new CourseSortAdapter2(getApplicationContext(), sortList);
        sortGrid.setAdapter(sortGridAdapter);
        sortGrid.setOnItemClickListener(sortItemClickListener);

        // Tapping the compact bar swaps it for the full grid header and refreshes the grid from
        // the current sortList; it does nothing while the grid is already showing.
        sortLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sortHeaderLayout.getVisibility() == View.GONE) {
                    sortLayout.setVisibility(View.GONE);
                    sortHeaderLayout.setVisibility(View.VISIBLE);
                    sortHeaderLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.coursecenter_listview_header_show));
                    sortGridAdapter.setSorts(sortList);
                }
            }
        });

        allRadio = (RadioButton) findViewById(R.id.all_course_radio);
        compulsoryRadio = (RadioButton) findViewById(R.id.compulsory_course_radio);
        electiveRadio = (RadioButton) findViewById(R.id.elective_course_radio);

        allRadio.setOnClickListener(filterClickListener);
        compulsoryRadio.setOnClickListener(filterClickListener);
        electiveRadio.setOnClickListener(filterClickListener);
    }

    /**
     * Also handed to CourseListAdapter, so radios inside the list arrive here too, which is why
     * the selected and unselected cases exist. Each branch first resets paging, hides the list and
     * shows the loading view, then loads.
     */
    private final View.OnClickListener filterClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            courseAdapter.setSelectedView(v);
            courseAdapter.loadMore = false;
            page = 1;
            courseListView.setVisibility(View.GONE);
            loadingView.setVisibility(View.VISIBLE);
            refreshView.setVisibility(View.INVISIBLE);
            // Example: tapping the compulsory radio sets filterType to "6", and requestCourses
            // sends "6" unless the adapter is searching.
            switch (v.getId()) {
                case R.id.all_course_radio:
                    filterType = "5";
                    allRadio.setChecked(true);
                    filterText.setText(allRadio.getText());
                    // The first three cases read the live search box text, while the selected and
                    // unselected cases pass the stored keyword.
                    loadCourses(searchEdit.getText().toString().trim());
                    break;
                case R.id.compulsory_course_radio:
                    filterType = "6";
                    compulsoryRadio.setChecked(true);
                    filterText.setText(compulsoryRadio.getText());
                    loadCourses(searchEdit.getText().toString().trim());
                    break;
                case R.id.elective_course_radio:
                    filterType = "7";
                    electiveRadio.setChecked(true);
                    filterText.setText(electiveRadio.getText());
                    loadCourses(searchEdit.getText().toString().trim());
                    break;
                case R.id.selected_course_radio:
                    filterType = "3";
                    selectedRadio = (RadioButton) v;
                    selectedRadio.setChecked(true);
                    filterText.setText(selectedRadio.getText() + "课程");
                    loadCourses(keyword);
                    break;
                case R.id.unselected_course_radio:
                    filterType = "4";
                    unselectedRadio = (RadioButton) v;
                    unselectedRadio.setChecked(true);
                    filterText.setText(unselectedRadio.getText() + "课程");
                    loadCourses(keyword);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Only sets the filter and its label without loading; hiding the all radio leaves compulsory
     * and elective as the only choices from this layout. The first load still comes from onResume
     * and sends "6".
     */
    private void selectCompulsoryFilter() {
        filterType = "6";
        compulsoryRadio.setChecked(true);
        filterText.setText(compulsoryRadio.getText());
        courseAdapter.clearSelection();
        allRadio.setVisibility(View.GONE);
    }

    /**
     * Wires refresh, load-more and the refresh timestamp, the scroll behaviour of both sort
     * headers, the list adapter and the click-refresh view.
     */
    private void initListView() {
        courseListView = (XListView) findViewById(R.id.learnningListView);
        courseListView.setXListViewListener(new XListView.XListViewListener() {
            @Override
            public void onRefresh() {
                courseAdapter.loadMore = false;
                page = 1;
                // A keyword search is repeated only while the adapter is in search mode; otherwise
                // the list reloads with an empty keyword.
                if (!TextUtils.isEmpty(keyword) && courseAdapter.searching) {
                    loadCourses(keyword);
                } else {
                    loadCourses("");
                }
            }

            @Override
            public void onLoadMore() {
                // Example: page 2, total 20 and 10 courses shown means requestCourses sends 11;
                // with 20 of 20 shown, page goes back to 1 and the first page reloads.
                if (courseAdapter.getCourseCount() >= total) {
                    page = 1;
                    courseAdapter.loadMore = false;
                }
                if (!TextUtils.isEmpty(keyword) && courseAdapter.searching) {
                    loadCourses(keyword);
                } else {
                    loadCourses("");
                }
            }

            @Override
            public void onUpdateRefreshTime() {
                lastRefreshTime = new Date();
                courseListView.setRefreshTime(DateFormatUtil.format(lastRefreshTime));
            }
        });
        courseListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Any change of scroll state collapses the full sort grid header.
                if (sortHeaderLayout.getVisibility() == View.VISIBLE) {
                    sortHeaderLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.coursecenter_listview_header_hide));
                    sortHeaderLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Skipped while loading because loadCourses hides the bar and scrolls to the top;
                // otherwise the compact bar shows once the first visible item index passes 1.
                if (!loading) {
                    if (firstVisibleItem > 1) {
                        if (sortLayout.getVisibility() == View.GONE) {
                            sortLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.coursecenter_listview_header_show));
                            sortLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (sortLayout.getVisibility() == View.VISIBLE) {
                            sortLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.coursecenter_listview_header_hide));
                        }
                        // Hidden even when already gone; the hide animation plays only when it was
                        // visible.
                        sortLayout.setVisibility(View.GONE);
                    }
                }
            }
        });
        // Both listeners go to the adapter so header controls inside the list reach the same
        // handlers as the views above.
        courseAdapter = new CourseListAdapter(this, filterClickListener, sortItemClickListener);
        courseListView.setAdapter(courseAdapter);
        // Click, pull-to-refresh and pull-to-load are turned off here; the click-refresh view
        // below still gets its listener.
        courseListView.setClickRefreshEnable(false);
        courseListView.setPullRefreshEnable(false);
        courseListView.setPullLoadEnable(false);
        // Same reset as onRefresh, but it also shows the loading view and hides the refresh view
        // first.
        courseListView.setClickRefreshView(refreshView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingView.setVisibility(View.VISIBLE);
                refreshView.setVisibility(View.INVISIBLE);
                page = 1;
                courseAdapter.loadMore = false;
                if (!TextUtils.isEmpty(keyword) && courseAdapter.searching) {
                    loadCourses(keyword);
                } else {
                    loadCourses("");
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loads the first page only when the list is empty and no request is in flight, which
        // covers the first start and returning after an empty or failed load.
        if ((courseAdapter == null || courseAdapter.getCount() <= 0) && !loading) {
            loadCourses("");
        }
    }

    /**
     * Both headers are hidden and the list scrolled to the top on every call, even when the call
     * is refused because a request is still running. Callers' page and loadMore resets have
     * already happened at that point.
     */
    private void loadCourses(String tempkeyword) {
        if (sortHeaderLayout.getVisibility() == View.VISIBLE) {
            sortHeaderLayout.setVisibility(View.GONE);
        }

        if (sortLayout.getVisibility() == View.VISIBLE) {
            sortLayout.setVisibility(View.GONE);
        }

        courseListView.smoothScrollToPosition(0);

        if (loading) {
            ToastUtils.show("正在读取数据请稍等...");
        } else {
            // Set before the request starts; messageHandler or onCancel clears it, and until then
            // every later load is refused with a toast.
            loading = true;
            requestCourses(tempkeyword);
        }
    }

    /**
     * Builds the protobuf request from appId, sortId, page, keyword and filter, then sends it with
     * a new HttpTask whose callbacks are this activity.
     */
    private void requestCourses(String keyword) {
        CourseListRequestBuilder.CourseListRequest.Builder builder = CourseListRequestBuilder.CourseListRequest.newBuilder();
        // Integer.parseInt throws NumberFormatException if AppConfig.appId is not a decimal
        // integer.
        builder.setAppId(Integer.parseInt(AppConfig.appId));
        // The long id is cast to int, so values outside the int range wrap.
        builder.setSortId((int) sortId);

        // Example: after the first reply page is 2, so with 10 courses shown the page field
        // carries 11, acting as the index of the next course.
        if (1 == page) {
            builder.setPage(1);
        } else {
            builder.setPage(courseAdapter.getCourseCount() + 1);
        }

        builder.setKeyword(keyword);
        // Search requests send an empty filter, so results are not narrowed by the chosen radio.
        if (!courseAdapter.searching) {
            builder.setFilterType(filterType);
        } else {
            builder.setFilterType("");
        }
        Logger.debug("filter::" + filterType);
        // Kept in requestTask so search and back can cancel it.
        requestTask = new HttpTask(AppConfig.serverUrl, null);
        byte[] bytes = builder.build().toByteArray();
        requestTask.setRequestData(bytes);
        requestTask.setCallback(this);
        requestTask.execute();
    }

    @Override
    public void onFinish(byte[] data) {
        if (data == null) {
            Logger.log("课程读取失败！！！");
            onError();
            return;
        } else {
            CourseListResponse course = null;
            try {
                // A parse failure leaves course null and falls into the null check below, which
                // calls onError.
                course = CourseListResponse.parseFrom(data);
            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
                Logger.log("课程读取失败！！！");
            }
            if (course == null) {
                Logger.log("课程读取失败！！！");
                onError();
                return;
            }
            // Cleared before the result code is checked, so an unsuccessful reply also hands the
            // adapter an empty list.
            courses.clear();

            if (course.getResult().getCode() == 1) { //成功
                total = course.getTotal();
                List<CourseCategory> categorys = course.getCategoriesList();
                // An empty category list leaves the previous sortList in place.
                if (categorys != null && !categorys.isEmpty()) {
                    sortList.clear();
                    // The first entry uses defaultSortId, so choosing "all categories" returns to
                    // the category the activity opened with.
                    CourseSort sort = new CourseSort();
                    sort.setId(defaultSortId);
                    sort.setCode("");
                    sort.setImage("");
                    sort.setName("全部分类");
                    sortList.add(sort);
                    for (CourseCategory category : categorys) {
                        sort = new CourseSort();
                        sort.setId(category.getId());
                        sort.setCode(category.getCode() + "");
                        sort.setImage(category.getImage() + "");
                        sort.setName(category.getName());
                        sortList.add(sort);
                    }
                }

                List<CourseItem> tempItems = course.getCoursesList();
                Logger.log("在学total：" + total);
                if (tempItems != null && !tempItems.isEmpty()) {
                    Course tempCourse;
                    for (CourseItem item : tempItems) {
                        tempCourse = new Course();
                        tempCourse.setCode(item.getCode());
                        tempCourse.setTeacher(item.getTeacher());
                        tempCourse.setElective(item.getIsElective() ? 1 : 0);
                        Logger.debug("iselectives-------------------" + item.getIsElective());
                        tempCourse.setImage(item.getImage());
                        // Cover and thumbnail paths are prefixed with the server URL, and the
                        // image URL reuses the cover path.
                        tempCourse.setCoverUrl(AppConfig.serverUrl + item.getCover());
                        tempCourse.setThumbUrl(AppConfig.serverUrl + item.getThumb());
                        tempCourse.setImageUrl(AppConfig.serverUrl + item.getCover());
                        tempCourse.setId(Long.valueOf(item.getId()));
                        tempCourse.setStudyCount("" + item.getStudyCount());
                        tempCourse.setTotalCount("" + item.getTotalCount());
                        tempCourse.setCategoryName(item.getCategoryName());
                        tempCourse.setScore(String.valueOf(item.getScore()));
                        tempCourse.setDescription(item.getDescription());
                        tempCourse.setTitle(item.getTitle());
                        tempCourse.setSubtitle(item.getSubtitle());

                        String level = item.getLevel() + "";
                        // An empty level falls back to "0".
                        if (level.isEmpty()) {
                            level = "0";
                        }
                        tempCourse.setLevel(level);

                        // The level variable is reused for the price; an empty price leaves the
                        // course's price unset.
                        level = item.getPrice() + "";
                        if (!level.isEmpty()) {
                            tempCourse.setPrice(level);
                        }
                        tempCourse.setRequired(item.getIsRequired() ? "1" : "0");

                        tempCourse.setStatus(item.getStatus());
                        tempCourse.setFinished(item.getIsFinished() ? "1" : "0");
                        tempCourse.setDefaultImageRes(R.drawable.my_course_default);
                        tempCourse.setTime(item.getTime());
                        tempCourse.setUpdateTime(item.getTime() + "");
                        tempCourse.setStartDate(item.getStartDate());
                        tempCourse.setEndDate(item.getEndDate());
                        courses.add(tempCourse);
                    }
                    // Only a non-empty reply advances page, so the first success moves it from 1
                    // to 2 and later loads use the course count instead.
                    page++;
                    messageHandler.sendEmptyMessage(0);
                } else {
                    // An empty successful reply and a failed result code both mark DATA_NULL and
                    // stop load-more.
                    loadState = DATA_NULL;
                    refreshView.setTag(DATA_NULL);
                    courseAdapter.loadMore = false;
                    messageHandler.sendEmptyMessage(0);
                }
            } else {
                loadState = DATA_NULL;
                refreshView.setTag(DATA_NULL);
                courseAdapter.loadMore = false;
                messageHandler.sendEmptyMessage(0);
            }
        }
    }

    @Override
    public void onError() {
        // Clears the list so the adapter receives nothing, and posts the message so messageHandler
        // hides the loading view and clears loading.
        loadState = NETWORK_ERROR;
        refreshView.setTag(NETWORK_ERROR);
        courses.clear();
        messageHandler.sendEmptyMessage(0);
    }

    @Override
    public void onCancel() {
        // This records the state and clears loading. Nothing is posted to messageHandler here.
        loadState = NETWORK_ERROR;
        // messageHandler is not reached from this path, so loading has to be cleared here or
        // loadCourses would keep refusing.
        loading = false;
    }

    /**
     * Created without an explicit Looper, so it runs on the looper of the thread that builds the
     * activity. It ignores the message contents and treats every message as "load finished".
     */
    private final Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            courseAdapter.setData(courses, sortList);
            sortGridAdapter.setSorts(sortList);

            loadingView.setVisibility(View.INVISIBLE);
            updateListState();
            // Cleared only after the adapters have the new data.
            loading = false;

            // Brings the list back after a filter or sort tap hid it.
            if (courseListView.getVisibility() == View.GONE) {
                courseListView.setVisibility(View.VISIBLE);
            }
        }
    };

    private void updateListState() {
        // Example: total 0 with an empty list flags no more data, as happens at the start of a
        // search.
        courseListView.setNoMoreData(courseAdapter.getCourseCount() >= total);
        lastRefreshTime = new Date();
        courseListView.setRefreshTime(DateFormatUtil.format(lastRefreshTime));
    }

    /**
     * Switches the header into search mode, cancels any running request and saves the list state
     * once. It then empties the list; nothing is requested until the search button is pressed
     * again.
     */
    private void enterSearchMode() {
        // 0 is not one of the named load states.
        refreshView.setTag(0);
        goBackLayout.setVisibility(View.VISIBLE);
        subjectTitleView.setVisibility(View.GONE);
        backText.setVisibility(View.VISIBLE);
        if (loadingView.getVisibility() == View.VISIBLE) {
            loadingView.setVisibility(View.INVISIBLE);
        }
        if (requestTask != null) {
            requestTask.cancel();
            Logger.log("请求取消了");
        }

        if (savedPage == -1) {
            savedPage = page;
        }
        if (savedTotal == -1) {
            savedTotal = total;
        }
        if (savedLoadState == -1) {
            savedLoadState = loadState;
        }

        courseAdapter.searching = true;
        total = 0;
        courseAdapter.loadMore = false;
        courses.clear();
        courseAdapter.setData(courses, sortList);
        updateListState();
    }

    /**
     * Two-step button, refused while loading. The first tap, with the box not focusable, opens the
     * box and enters search mode. The next tap hides the keyboard, cancels any request, resets to
     * page 1 with total 0, stores the trimmed text as keyword and loads.
     */
    private void initSearchButton() {
        searchButton = (ImageButton) findViewById(R.id.search_btn);
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loading) {
                    ToastUtils.show("正在读取数据请稍等...");
                } else {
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
                        refreshView.setTag(0);
                        if (requestTask != null) {
                            requestTask.cancel();
                            Logger.log("请求取消了");
                        }

                        courseAdapter.loadMore = false;
                        // The list is cleared only when the adapter reports rows.
                        if (courseAdapter.getCount() > 0) {
                            courses.clear();
                            courseAdapter.setData(courses, sortList);
                        }
                        page = 1;
                        total = 0;
                        updateListState();

                        loadingView.setVisibility(View.VISIBLE);
                        // The trimmed text becomes keyword, which refresh and load-more reuse
                        // while searching.
                        keyword = searchEdit.getText().toString().trim();
                        loadCourses(keyword);
                    }
                }
            }
        });
    }

    /**
     * In search mode the back button leaves search and restores the saved list state; otherwise it
     * finishes the activity.
     */
    private void initBackButton() {
        backText = (TextView) findViewById(R.id.back_text);
        goBackLayout = (LinearLayout) findViewById(R.id.goBack);
        goBackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (courseAdapter.searching) {
                    inputMethodManager.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);

                    searchEdit.setVisibility(View.INVISIBLE);
                    subjectTitleView.setVisibility(View.VISIBLE);
                    backText.setVisibility(View.GONE);

                    if (!(TextUtils.isEmpty(searchEdit.getText().toString()))) {
                        searchEdit.setText("");
                    }
                    // Making the box non-focusable sends the next search tap back into the "open
                    // search" branch.
                    if (searchEdit.isFocusable()) {
                        searchEdit.setFocusable(false);
                    }
                    if (loadingView.getVisibility() == View.VISIBLE) {
                        loadingView.setVisibility(View.INVISIBLE);
                    }
                    if (refreshView.getVisibility() == View.VISIBLE) {
                        refreshView.setVisibility(View.INVISIBLE);
                    }
                    if (requestTask != null) {
                        requestTask.cancel();
                        Logger.log("请求取消了");
                    }

                    // 恢复状态
                    keyword = "";
                    // Example: page 3 before searching is saved as 3 and restored here; resetting
                    // the saved fields to -1 lets the next search save afresh. No request is sent
                    // on return.
                    courseAdapter.searching = false;
                    page = savedPage;
                    savedPage = -1;
                    total = savedTotal;
                    savedTotal = -1;
                    loadState = savedLoadState;
                    savedLoadState = -1;

                    courseAdapter.reset();
                    courseAdapter.notifyDataSetChanged();
                    refreshView.setTag(loadState);
                    updateListState();
                } else {
                    finish();
                }
            }

        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            Course currentCourse = (Course) data.getSerializableExtra("currentCourse");
            for (Course course : courses) {
                if (currentCourse.getId().equals(course.getId())) {
                    // Updated only when the local flag is non-null and differs from the returned
                    // one.
                    if (course.getFinished() != null && !currentCourse.getFinished().equals(course.getFinished())) {
                        course.setFinished(currentCourse.getFinished());
                    }
                }
            }
            courseAdapter.notifyDataSetChanged();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        total = 0;
        messageHandler.removeMessages(0);
        if (loadingView.getVisibility() == View.VISIBLE) {
            loadingView.setVisibility(View.INVISIBLE);
        }
        if (refreshView.getVisibility() == View.VISIBLE) {
            refreshView.setVisibility(View.INVISIBLE);
        }
        loading = false;
        if (requestTask != null) {
            requestTask.cancel();
        }
        courseAdapter.searching = false;
        page = 1;
        total = 0;
        messageHandler.removeMessages(0);
        keyword = "";
        page = savedPage;
        savedPage = -1;
        total = savedTotal;
        savedTotal = -1;
        courses.clear();
        loadState = 0;
    }

    /**
     * Also handed to CourseListAdapter, so sort entries shown inside the list arrive here too. It
     * switches sortId, marks the entry selected, resets paging, hides the list behind the loading
     * view and reloads with the stored keyword.
     */
    private final AdapterView.OnItemClickListener sortItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (sortList.get(position) != null) {
                CourseSort sort = sortList.get(position);
                // Example: tapping position 0 sets sortId back to defaultSortId through the
                // synthetic first entry.
                sortId = sort.getId();
                sortNameText.setText(sort.getName());
                CourseSortAdapter2.setSelectedPosition(position);

                courseAdapter.loadMore = false;
                page = 1;
                courseListView.setVisibility(View.GONE);
                loadingView.setVisibility(View.VISIBLE);
                refreshView.setVisibility(View.INVISIBLE);

                loadCourses(keyword);
            }
        }
    };
}
