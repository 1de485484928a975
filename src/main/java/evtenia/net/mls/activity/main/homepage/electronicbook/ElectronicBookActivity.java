/*
 * Shows the detail screen for one training class and routes its server data into five tab pages in
 * a ViewPager. onCreate takes a TrainClass from the intent, binds views, builds the pages and
 * calls loadData; loadData posts a protobuf request, and onFinish updates the shared trainClass in
 * place, rebuilds the course, schedule and data lists and hands each one to the page that shows it
 * through transferData. The view setup must run before loadData, because loadData and the request
 * callbacks switch the loading, error and detail layouts. A drop-down menu offers refresh, sign-in
 * management, a map and QR scanning. A scan result comes back through onActivityResult and runs a
 * chain: class lookup, confirm dialog, then a sign-in request.
 */
package evtenia.net.mls.activity.main.homepage.electronicbook;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import evtenia.net.mls.AppConfig;
import evtenia.net.mls.MlsApplication;
import evtenia.net.mls.R;
import evtenia.net.mls.activity.main.base.BaseFragmentActivity;
import evtenia.net.mls.activity.main.base.widget.UnderLineLayout;
import evtenia.net.mls.activity.main.homepage.electronicbook.popup.MoreMenu;
import evtenia.net.mls.activity.main.homepage.signin.SignInFragmentActivity;
import evtenia.net.mls.activity.main.homepage.trainclass.StudentActivity;
import evtenia.net.mls.activity.main.homepage.view.ConfirmDialog;
import evtenia.net.mls.activity.main.learn.detailfragment.CourseFragment;
import evtenia.net.mls.activity.main.learn.detailfragment.CourseFragment2;
import evtenia.net.mls.activity.main.learn.detailfragment.DataFragment;
import evtenia.net.mls.activity.main.learn.detailfragment.DescribeFragment;
import evtenia.net.mls.activity.main.learn.detailfragment.ScheduleFragment;
import evtenia.net.mls.activity.main.learn.detailfragment.listener.DataTransferListener;
import evtenia.net.mls.activity.main.mine.mydownload.adapter.FragmentTabAdapter;
import evtenia.net.mls.activity.main.mine.mypost.DiscussActivity;
import evtenia.net.mls.model.book.BookInfo;
import evtenia.net.mls.model.course.Course;
import evtenia.net.mls.model.learndata.LearnDataItem;
import evtenia.net.mls.model.trainclass.TrainClass;
import evtenia.net.mls.map.MapActivity;
import evtenia.net.mls.proto.message.request.TrainClassRequest;
import evtenia.net.mls.proto.message.response.BookResponse;
import evtenia.net.mls.proto.message.response.ClassDetailResponse;
import evtenia.net.mls.proto.message.response.ClassInfoProto;
import evtenia.net.mls.proto.message.response.CourseListResponse4;
import evtenia.net.mls.proto.message.response.DataListResponse;
import evtenia.net.mls.proto.message.response.ResponseWrapper2;
import evtenia.net.mls.proto.message.response.SignInResponse;
import evtenia.net.mls.utils.HttpTask;
import evtenia.net.mls.utils.Logger;
import evtenia.net.mls.utils.RequestCallback;
import evtenia.net.mls.utils.StringUtils;
import evtenia.net.mls.utils.ToastUtils;
import evtenia.net.mls.view.BadgeView;
import evtenia.net.mls.zxing.activity.CaptureActivity;

/**
 * The activity is its own page-change listener, data router for the pages and callback for the
 * main detail request. The scan lookup and the sign-in requests use separate anonymous callbacks
 * instead.
 */
public class ElectronicBookActivity extends BaseFragmentActivity implements ViewPager.OnPageChangeListener, DataTransferListener, RequestCallback {
    private LinearLayout backButton;
    private LinearLayout moreButton;
    private RelativeLayout loadingView;
    private RelativeLayout errorView;
    private LinearLayout detailLayout;

    private UnderLineLayout underLineLayout;
    public FragmentManager supportFragmentManager;

    /**
     * 当前用户的Id
     */
    private Long userId;
    public Course detailInfo;
    public String onLineFlag;

    /**
     * 更多菜单
     */
    private MoreMenu moreMenu;

    /**
     * 详细信息
     */
    private TextView titleTextView;
    private TextView principalTextView;
    private ImageView studentImageView;

    /**
     * tabs
     */
    private TextView introTextView;
    private TextView scheduleTextView;
    private TextView courseTextView;
    private TextView testTextView;
    private TextView dataTextView;

    private List<View> tabViews;

    private ViewPager viewPager;
    private ArrayList<Fragment> fragmentList;

    private DescribeFragment introFragment;
    private ScheduleFragment scheduleFragment;
    private CourseFragment2 courseFragment;
    private CourseFragment testFragment;
    private DataFragment dataFragment;

    private FragmentTabAdapter pagerAdapter;

    private BookInfo bookInfo;

    private final boolean initialized = true;

    private boolean isLoading = false;
    private HttpTask requestTask = null;

    /**
     * 培训班详情类
     */
    private TrainClass trainClass = new TrainClass();
    private BadgeView badgeView;

    /**
     * These three lists are final and are cleared and refilled on every successful load, so a
     * refresh or retry replaces their contents instead of adding to them. The same list instances
     * are the ones placed in the bundles sent to the pages.
     */
    private final List<LearnDataItem> scheduleList = new ArrayList<LearnDataItem>();
    private final List<Course> courseList = new ArrayList<Course>();
    private final List<LearnDataItem> dataList = new ArrayList<LearnDataItem>();

    public static String tempSavePath = "";

    /**
     * Runs on the main thread after onFinish has refilled courseList, so the page choice follows
     * the latest response. For example, a response with 2 courses selects page 3 and one with 0
     * courses selects page 2. updateTab is called directly because setCurrentItem on the page
     * already shown does not fire onPageSelected.
     */
    private final Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 有课程时切换到第4个tab，否则切换到第3个tab
            if (courseList != null && courseList.size() != 0) {
                updateTab(3);
                viewPager.setCurrentItem(3);
            } else {
                updateTab(2);
                viewPager.setCurrentItem(2);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_electronic_book);
        // The intent extra replaces the field's initial TrainClass. When the extra is absent,
        // trainClass is null and every setup step below is skipped.
        trainClass = (TrainClass) getIntent().getSerializableExtra("trainClass");
        // canClick is read from the intent and defaults to true. Only the scan-to-sign-in menu
        // item checks it.
        canClick = getIntent().getBooleanExtra("canClick", true);
        if (trainClass != null) {
            userId = ((MlsApplication) getApplication()).getUserInfo().getUserId();
            detailLayout = (LinearLayout) findViewById(R.id.detailLL);
            // INVISIBLE keeps the detail layout's space while it is hidden. showContent reveals it
            // after a successful load.
            detailLayout.setVisibility(View.INVISIBLE);
            // 初始化按钮
            initButtons();
            // 初始化详情视图
            initDetailViews();
            // 初始化加载视图
            initLoadingViews();
            // 初始化tab和viewpager
            initViewPager();
            // 加载数据
            loadData();
        }
    }

    /**
     * Binds the header views and the five tab titles. The order of tabViews (intro, schedule,
     * course, test, data) sets indexes 0 to 4, which must match the page order in initViewPager
     * and the positions used by setTabColor and updateTab.
     */
    private void initDetailViews() {
        studentImageView = (ImageView) findViewById(R.id.electronic_detail_student_img);
        ImageView discussImageView = (ImageView) findViewById(R.id.electronic_detail_discuss_img);
        // When discussion is turned off in AppConfig, the discuss icon is removed from the layout
        // but keeps its click listener.
        if (!AppConfig.discussEnabled) {
            discussImageView.setVisibility(View.GONE);
        }
        studentImageView.setOnClickListener(this);
        discussImageView.setOnClickListener(this);
        titleTextView = (TextView) findViewById(R.id.electronic_detail_title);
        titleTextView.setText(trainClass.getTitle());
        principalTextView = (TextView) findViewById(R.id.electronic_detail_principal);
        introTextView = (TextView) findViewById(R.id.introduct_content_tv);
        scheduleTextView = (TextView) findViewById(R.id.schedule_content_tv);
        courseTextView = (TextView) findViewById(R.id.course_content_tv);
        testTextView = (TextView) findViewById(R.id.test_content_tv);
        dataTextView = (TextView) findViewById(R.id.data_content_tv);
        tabViews = new ArrayList<View>();
        tabViews.add(introTextView);
        tabViews.add(scheduleTextView);
        tabViews.add(courseTextView);
        tabViews.add(testTextView);
        tabViews.add(dataTextView);
    }

    /**
     * Both header buttons send clicks to this activity's onClick, which tells them apart by view
     * id.
     */
    private void initButtons() {
        moreButton = (LinearLayout) findViewById(R.id.electronic_detail_more_btn);
        backButton = (LinearLayout) findViewById(R.id.mycourse_detail_back_tv);
        moreButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    // 初始化加载视图
    private void initLoadingViews() {
        loadingView = (RelativeLayout) findViewById(R.id.loadingView);
        errorView = (RelativeLayout) findViewById(R.id.error_hand_lyt);
        // A tap on the error view starts a full reload: it resets the visibility of all three
        // layouts and sends the detail request again.
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 重新加载页面数据
                loadData();
            }
        });
    }

    // 初始化tab和viewpager
    private void initViewPager() {
        // 设置tab视图
        bindViews(tabViews);
        // 初始化tab的下划线
        Paint p = new Paint();
        // The underline width is the pixel width of the schedule tab's text at that tab's text
        // size. That single width is passed to the underline layout and used for every tab.
        p.setTextSize(scheduleTextView.getTextSize());
        initUnderLine((int) p.measureText(scheduleTextView.getText().toString()));
        fragmentList = new ArrayList<Fragment>();
        supportFragmentManager = getSupportFragmentManager();
        // The tag format "android:switcher:<viewId>:<position>" is the one the support
        // FragmentPagerAdapter gives its fragments. So after the activity is recreated, the
        // fragment manager may still hold the earlier page, and that instance is reused. Each
        // field keeps only a found instance; on a fresh start the fields stay null and the new
        // fragments exist only in fragmentList.
        introFragment = (DescribeFragment) supportFragmentManager.findFragmentByTag("android:switcher:" + R.id.viewPager_vp + ":0");
        if (introFragment != null) {
            fragmentList.add(introFragment);
        } else {
            fragmentList.add(new DescribeFragment());
        }

        scheduleFragment = (ScheduleFragment) supportFragmentManager.findFragmentByTag("android:switcher:" + R.id.viewPager_vp + ":1");
        if (scheduleFragment != null) {
            fragmentList.add(scheduleFragment);
        } else {
            fragmentList.add(new ScheduleFragment());
        }

        courseFragment = (CourseFragment2) supportFragmentManager.findFragmentByTag("android:switcher:" + R.id.viewPager_vp + ":2");
        if (courseFragment != null) {
            fragmentList.add(courseFragment);
        } else {
            fragmentList.add(new CourseFragment2());
        }

        testFragment = (CourseFragment) supportFragmentManager.findFragmentByTag("android:switcher:" + R.id.viewPager_vp + ":3");
        if (testFragment != null) {
            fragmentList.add(testFragment);
        } else {
            fragmentList.add(new CourseFragment());
        }

        dataFragment = (DataFragment) supportFragmentManager.findFragmentByTag("android:switcher:" + R.id.viewPager_vp + ":4");
        if (dataFragment != null) {
            fragmentList.add(dataFragment);
        } else {
            // Only a newly created data page gets the trainId and examType arguments. A restored
            // DataFragment keeps the arguments it already had.
            DataFragment df = new DataFragment();
            Bundle b = new Bundle();
            b.putLong("trainId", trainClass.getId());
            b.putInt("examType", 1);
            df.setArguments(b);
            fragmentList.add(df);
        }
        viewPager = (ViewPager) findViewById(R.id.viewPager_vp);
        pagerAdapter = new FragmentTabAdapter(supportFragmentManager, fragmentList);
        // The adapter is built from fragmentList, so position n in the pager is
        // fragmentList.get(n). onActivityResult relies on this to find the visible page.
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(this);
        setViewPager(viewPager);
        // Page 3 is selected before any data arrives. Since this is a change from page 0,
        // onPageSelected fires and colours the tab. messageHandler may move to page 2 later, once
        // the course list is known.
        viewPager.setCurrentItem(3);
    }

    // 初始化tab的下划线
    private void initUnderLine(int colSize) {
        // The underline layout gets the measured text width here. updateTab later moves the line
        // to a tab index.
        underLineLayout = (UnderLineLayout) findViewById(R.id.underLiveLL);
        underLineLayout.setUnderLine(colSize);
    }

    // 设置tab Title颜色以及tabs下划线的位置
    private void updateTab(int position) {
        // 设置tab Title颜色
        setTabColor(position);
        // 设置下划线的位置
        underLineLayout.setUnderLinePosition(position);
    }

    // 设置tab Title颜色
    private void setTabColor(int position) {
        // Exactly one title turns red and the other four turn black for positions 0 to 4. Any
        // other position leaves every colour as it was.
        if (0 == position) {
            introTextView.setTextColor(getResources().getColor(R.color.red));
            scheduleTextView.setTextColor(getResources().getColor(R.color.black));
            courseTextView.setTextColor(getResources().getColor(R.color.black));
            testTextView.setTextColor(getResources().getColor(R.color.black));
            dataTextView.setTextColor(getResources().getColor(R.color.black));
        } else if (1 == position) {
            introTextView.setTextColor(getResources().getColor(R.color.black));
            scheduleTextView.setTextColor(getResources().getColor(R.color.red));
            courseTextView.setTextColor(getResources().getColor(R.color.black));
            testTextView.setTextColor(getResources().getColor(R.color.black));
            dataTextView.setTextColor(getResources().getColor(R.color.black));
        } else if (2 == position) {
            introTextView.setTextColor(getResources().getColor(R.color.black));
            scheduleTextView.setTextColor(getResources().getColor(R.color.black));
            courseTextView.setTextColor(getResources().getColor(R.color.red));
            testTextView.setTextColor(getResources().getColor(R.color.black));
            dataTextView.setTextColor(getResources().getColor(R.color.black));
        } else if (3 == position) {
            introTextView.setTextColor(getResources().getColor(R.color.black));
            scheduleTextView.setTextColor(getResources().getColor(R.color.black));
            courseTextView.setTextColor(getResources().getColor(R.color.black));
            testTextView.setTextColor(getResources().getColor(R.color.red));
            dataTextView.setTextColor(getResources().getColor(R.color.black));
        } else if (4 == position) {
            introTextView.setTextColor(getResources().getColor(R.color.black));
            scheduleTextView.setTextColor(getResources().getColor(R.color.black));
            courseTextView.setTextColor(getResources().getColor(R.color.black));
            testTextView.setTextColor(getResources().getColor(R.color.black));
            dataTextView.setTextColor(getResources().getColor(R.color.red));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    // viewpage选择的时候，tab跟着变换
    @Override
    public void onPageSelected(int position) {
        // This keeps the title colour and underline in step with both user swipes and
        // setCurrentItem calls that change the page.
        updateTab(position);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mycourse_detail_back_tv: // 返回
                finish();
                break;

            case R.id.electronic_detail_student_img:// 学员
                // The student and discuss screens receive the class id under the key "trainid".
                // The sign-in manager below uses "trainId". Each key has to match what the target
                // activity reads.
                Intent studentintent = new Intent();
                studentintent.putExtra("trainid", trainClass.getId());
                studentintent.setClass(ElectronicBookActivity.this, StudentActivity.class);
                startActivity(studentintent);
                break;

            case R.id.electronic_detail_discuss_img:// 讨论
                Intent discussintent = new Intent();
                discussintent.putExtra("trainid", trainClass.getId());
                discussintent.setClass(ElectronicBookActivity.this, DiscussActivity.class);
                startActivity(discussintent);
                break;

            case R.id.electronic_detail_more_btn:// 更多
                // A new menu is built on every tap, with the class's course total. It is kept in
                // moreMenu so that dismissMoreMenu can close it after an item is chosen.
                moreMenu = new MoreMenu(this, clickListener, trainClass.getCourseTotal());
                moreMenu.showAsDropDown(moreButton);
                break;

            default:
                // Ids not handled here go to BaseFragmentActivity's click handling.
                super.onClick(v);
                break;
        }
    }

    /**
     * 点击更多右上角弹出的菜单的监听
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each handled item also dismisses the menu. An id that is not handled leaves the menu
            // open.
            switch (v.getId()) {
                case R.id.electronic_option_refresh: // 刷新
                    // Refresh reuses the same loadData path as the first load, so the screen
                    // returns to the loading state until the response arrives.
                    loadData();
                    dismissMoreMenu();
                    break;

                case R.id.electronic_option_signin_manager: // 签到管理
                    Intent signinIntent = new Intent();
                    signinIntent.putExtra("trainId", trainClass.getId());
                    signinIntent.setClass(ElectronicBookActivity.this, SignInFragmentActivity.class);
                    startActivity(signinIntent);
                    dismissMoreMenu();
                    break;

                case R.id.electronic_option_signin: // 扫二维码签到
                    if (canClick) {
                        Intent scanIntent = new Intent();
                        scanIntent.setClass(ElectronicBookActivity.this, CaptureActivity.class);
                        // Request code 1 is how onActivityResult recognises a return from the
                        // scanner. When canClick is false, only a toast is shown and the scanner
                        // is not opened.
                        startActivityForResult(scanIntent, 1);
                        dismissMoreMenu();
                    } else {
                        ToastUtils.show(R.string.finish_saosao);
                        dismissMoreMenu();
                    }
                    break;

                case R.id.electronic_option_map: // 地图
                    Intent mapIntent = new Intent();
                    // Uses the address stored in trainClass, which onFinish overwrites with the
                    // server value after each successful load.
                    mapIntent.putExtra("trainAddress", trainClass.getAddress());
                    mapIntent.setClass(ElectronicBookActivity.this, MapActivity.class);
                    startActivity(mapIntent);
                    dismissMoreMenu();
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * 关闭弹出的菜单
     */
    private void dismissMoreMenu() {
        // moreMenu stays null until the more button has been tapped once. The check lets menu
        // actions and this method run safely before that.
        if (moreMenu != null) {
            moreMenu.dismiss();
        }
    }

    /**
     * (培训班详情)请求
     */
    public void getMyClassDtlRequest(long trainId) {
        // Builds an AdoptRequest with the class id and type 3, serialises it to protobuf bytes and
        // posts it to the class-detail URL. The result comes back through this activity's
        // onFinish, onError or onCancel, and each of them clears isLoading. If building or
        // starting the task throws, isLoading is cleared here and no callback runs.
        try {
            this.isLoading = true;
            // 请求内容
            TrainClassRequest.AdoptRequest.Builder builder = TrainClassRequest.AdoptRequest.newBuilder();
            builder.setTrainId(trainId);
            builder.setType(3);
            TrainClassRequest.AdoptRequest request = builder.build();
            requestTask = new HttpTask(AppConfig.trainClassDetailUrl, null);
            // 设置请求参数
            requestTask.setRequestData(request.toByteArray());
            requestTask.setCallback((RequestCallback) this);
            requestTask.execute((Activity) this);
        } catch (Exception e) {
            this.isLoading = false;
        }
    }

    /**
     * 请求完成
     */
    @Override
    public void onFinish(byte[] data) {
        // Only a non-null body that parses and has status code 1 fills the screen. Null data, any
        // other code, or an exception during parsing and copying all lead to the retryable error
        // view.
        this.isLoading = false;
        if (data != null) {
            try {
                ClassDetailResponse.ClassDetail response = ClassDetailResponse.ClassDetail.parseFrom(data);
                if (response.getStatus().getCode() == 1) {// 成功
                    ClassInfoProto.ClassInfo info = response.getClassInfo();
                    // 基本信息
                    trainClass.setId(info.getId());
                    trainClass.setTitle(info.getTitle());
                    trainClass.setStartTime(info.getStartTime());
                    trainClass.setEndTime(info.getEndTime());
                    trainClass.setAddress(info.getAddress());
                    trainClass.setPrincipal(info.getPrincipal());
                    trainClass.setDescription(info.getDescription());
                    trainClass.setMaxCount(info.getMaxCount());
                    trainClass.setPrice(info.getPrice());
                    trainClass.setStatus(info.getStatus());
                    trainClass.setCourseCount(info.getCourseCount());
                    trainClass.setIsOpen(info.getIsOpen());
                    trainClass.setBadge(info.getBadge());
                    trainClass.setIsSignIn(info.getIsSignIn());
                    trainClass.setCityId(info.getCityId());
                    // 传递数据到DescribeFragment，显示介绍
                    Bundle decribeBundle = new Bundle();
                    decribeBundle.putString("decribe", trainClass.getDescription());
                    // Flag 0 routes to DescribeFragment instances. The title is also refreshed
                    // here from the server value, replacing the one taken from the intent.
                    transferData(decribeBundle, 0, 0);
                    titleTextView.setText(info.getTitle());
                    // An empty principal is shown as the placeholder text "无" rather than a blank
                    // label.
                    if (!"".equals(trainClass.getPrincipal())) {
                        principalTextView.setText(trainClass.getPrincipal());
                    } else {
                        principalTextView.setText("无");
                    }


                    // Cleared before the loop, so each response rebuilds the list from scratch.
                    courseList.clear();
                    for (CourseListResponse4.CourseItem o : response.getCoursesList()) {
                        Course c = new Course();
                        c.setCourseName(o.getCourseName());
                        c.setCourseType(o.getCourseType());
                        c.setRequired(o.getIsRequired() ? 1 : 0);
                        c.setCreateDate(o.getCreateDate());
                        // The image address is built by joining the configured server base with
                        // the relative path from the response.
                        c.setImageUrl(AppConfig.serverUrl + o.getImagePath());
                        c.setCourseId(Long.valueOf(o.getId()));
                        c.setCourseCode(o.getCourseCode());
                        c.setTrainId(String.valueOf(trainClass.getId()));
                        c.setCourseAttribute(String.valueOf(o.getCourseAttribute()));
                        c.setFavorite(o.getFavorite());

                        c.setProgress(o.getProgress());
                        c.setCredit(o.getCredit());

                        // The finish status defaults to "0" and takes the response value only when
                        // that value is not an empty string.
                        String isFinish = "0";
                        if (!"".equals(o.getFinishStatus())) {
                            isFinish = String.valueOf(o.getFinishStatus());
                        }

                        if (!"".equals(o.getTrainId())) {
                            c.setTrainId(String.valueOf(o.getTrainId()));
                        }
                        c.setFinishStatus(isFinish);
                        // Boolean flags are stored as the strings "1"/"0", while the required flag
                        // at 487 is stored as the int 1/0. Code that reads Course has to expect
                        // both forms.
                        c.setElective(o.getIsElective() ? "1" : "0");
                        c.setDescription(o.getDescription());
                        c.setMinPeople(String.valueOf(o.getMinPeople()));
                        c.setMaxPeople(String.valueOf(o.getMaxPeople()));
                        c.setFinished(o.getIsFinished() ? "1" : "0");

                        c.setDefaultImage(R.drawable.my_course_default);
                        c.setFirstLearn(o.getFirstLearn());

                        c.setViewCount(o.getViewCount());
                        // The view count is stored both as a number and as display text.
                        c.setViewCountText("" + o.getViewCount());
                        c.setRelearnFlag(o.getRelearnFlag());
                        c.setRelearnDate(o.getRelearnDate());
                        c.setJoinClassFlag(o.getJoinClassFlag());
                        courseList.add(c);
                    }

                    // 传递数据到CourseFragment,显示课程
                    Bundle courseBundle = new Bundle();
                    // Flag 3 routes to CourseFragment instances, which sit at pager position 3.
                    // This is why messageHandler shows that page when the list is not empty.
                    courseBundle.putSerializable("courselist", (Serializable) courseList);
                    transferData(courseBundle, 3, 0);

                    scheduleList.clear();
                    dataList.clear();
                    for (DataListResponse.DataItemMessage item : response.getDataItemsList()) {
                        LearnDataItem i = new LearnDataItem();
                        i.setId(item.getId());
                        i.setCreateTime(item.getCreateTime());
                        i.setTitle(item.getTitle());
                        i.setName(item.getTitle());
                        i.setDescription(item.getDescription());
                        i.setType(item.getType());
                        i.setFileSize(item.getFileSize());
                        i.setFilePath(item.getFilePath());

                        // 类型为"5"的归入培训安排，其余归入学习资料
                        if (item.getType() != null && item.getType().equals("5")) {

                            scheduleList.add(i);
                        } else {

                            dataList.add(i);
                        }
                    }

                    // 传递数据到CourseFragment2显示学习资料
                    Bundle datanBundle = new Bundle();
                    datanBundle.putSerializable("datalist", (Serializable) dataList);
                    // Flag 2 routes the data list to CourseFragment2 at pager position 2. It also
                    // calls the courseFragment field when that field holds a restored instance.
                    transferData(datanBundle, 2, 0);


                    // 传递数据到ScheduleFragment显示培训安排
                    Bundle datajihuaBundle = new Bundle();
                    datajihuaBundle.putSerializable("schedulelist", (Serializable) scheduleList);
                    // Flag 1 routes the schedule list to ScheduleFragment at position 1.
                    transferData(datajihuaBundle, 1, 0);



                    BookResponse temp = response.getBookInfo();
                    // bookInfo is rebuilt only when the response has at least one book. Otherwise
                    // the value from an earlier load, or null, is kept.
                    if (temp != null && temp.getBooksList().size() != 0) {
                        bookInfo = new BookInfo();
                        bookInfo.setBooks(temp.getBooksList());
                        bookInfo.setBeginPage(temp.getBeginPage());
                        bookInfo.setTotalPage(temp.getTotalPage());
                        bookInfo.setTemplatePath(temp.getTemplatePath());
                        bookInfo.setTrainDir(temp.getTrainDir());
                        bookInfo.setTrainTitle(temp.getTrainTitle());
                        bookInfo.setTrainOwnerName(temp.getTrainOwnerName());
                        bookInfo.setTitlePage(temp.getTitlePage());
                    }
                    // The page switch is queued only after all the pages have been given their
                    // data. The loading view is then replaced by the content, and the badge is
                    // updated.
                    messageHandler.sendEmptyMessage(0);
                    showContent();
                } else {
                    showError();
                }
            } catch (Exception e) {
                showError();
                e.printStackTrace();
            }
        } else {
            showError();
        }
    }

    /**
     * 请求错误
     */
    @Override
    public void onError() {
        // A network failure and a cancelled request both end the same way as a bad response:
        // loading stops and the error view offers a retry.
        this.isLoading = false;
        showError();
    }

    /**
     * 请求取消
     */
    @Override
    public void onCancel() {
        this.isLoading = false;
        showError();
    }

    /**
     * Reached only from a successful onFinish, so the badge always reflects a freshly updated
     * trainClass.
     */
    private void showContent() {
        detailLayout.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        showBadge();
    }

    private void showError() {
        loadingView.setVisibility(View.GONE);
        // The error view is made clickable each time it is shown, so that its reload listener
        // responds.
        errorView.setClickable(true);
        errorView.setVisibility(View.VISIBLE);
    }

    /**
     * Resets the screen to the loading state, then waits 300 ms on a main-thread Handler before
     * sending the request. A class id of 0 sends no request and only shows a toast.
     */
    private void loadData() {
        errorView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        detailLayout.setVisibility(View.INVISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // ID不为0就请求数据，否则提示加载失败
                if (trainClass.getId() != 0) {
                    getMyClassDtlRequest(trainClass.getId());
                } else {
                    Toast.makeText(ElectronicBookActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                }
            }
        }, 300);
    }

    /**
     * flag chooses the receiving fragment class (0 describe, 1 schedule, 2 CourseFragment2, 3
     * CourseFragment), and from is passed along unchanged. Each branch walks fragmentList and
     * forwards the bundle to every matching instance. Other flag values, or a null or empty list,
     * deliver nothing.
     */
    @Override
    public void transferData(Bundle bundle, int flag, int from) {
        // Fragment之间的数据传递
        if (flag == 0) // 传递到DescribeFragment的数据
        {
            if (fragmentList != null && fragmentList.size() > 0) {
                for (Fragment fragment : fragmentList) {
                    if (fragment instanceof DescribeFragment) { // 传递到介绍
                        ((DescribeFragment) fragment).transferData(bundle, flag, from);
                    }
                }
            }
        } else if (flag == 1) { // 传递到ScheduleFragment的数据

            if (fragmentList != null && fragmentList.size() > 0) {
                for (Fragment fragment : fragmentList) {
                    if (fragment instanceof ScheduleFragment) {//传递到培训安排
                        ((ScheduleFragment) fragment).transferData(bundle, flag, from);
                    }
                }
            }
            // 传递到CourseFragment2的数据
        } else if (flag == 2) {
            if (fragmentList != null && fragmentList.size() > 0) {
                for (Fragment fragment : fragmentList) {
                    if (fragment instanceof CourseFragment2) {// 传递到学习资料
                        ((CourseFragment2) fragment).transferData(bundle, flag, from);
                    }
                }
            }
            if (courseFragment != null) {
                courseFragment.transferData(bundle, flag, from);
            }
            // 传递到CourseFragment的数据
        } else if (flag == 3) {
            if (fragmentList != null && fragmentList.size() > 0) {
                for (Fragment fragment : fragmentList) {
                    if (fragment instanceof CourseFragment) {
                        ((CourseFragment) fragment).transferData(bundle, flag, from);
                    }
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result first goes to the fragment on the visible page, so pages that started
        // activities of their own still receive their results. Then the activity handles its own
        // scan request.
        if (data != null || !"".equals(data)) {
            if (fragmentList != null) {
                Fragment fragment = fragmentList.get(viewPager.getCurrentItem());
                fragment.onActivityResult(requestCode, resultCode, data);
            }
            if (requestCode == 1) { // 扫码签到的返回
                // A scan counts only with result code 1 and a nonzero trainId extra; the extra
                // defaults to 0. For example, a returned trainId of 42 shows the wait dialog and
                // looks up class 42.
                if (resultCode == 1) {
                    long trainId = data.getLongExtra("trainId", 0);
                    Logger.info("trainId:" + trainId);
                    if (trainId != 0) {
                        showWaitDialog(R.string.course_loading_wait);
                        requestTrainClass(trainId);
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 扫码后请求培训班信息
     */
    private void requestTrainClass(long trainId) {
        // Posts the scanned id, with no type set, to the class-info URL through its own callback,
        // so the screen's lists and trainClass are not touched. Every outcome closes the wait
        // dialog. Null data closes it without a message.
        try {
            // 请求内容
            TrainClassRequest.AdoptRequest.Builder builder = TrainClassRequest.AdoptRequest.newBuilder();
            builder.setTrainId(trainId);
            TrainClassRequest.AdoptRequest request = builder.build();
            // 初始化请求任务
            HttpTask requestClassTask = new HttpTask(AppConfig.trainClassInfoUrl, null);
            // 设置请求参数
            requestClassTask.setRequestData(request.toByteArray());
            // 请求完成调用
            requestClassTask.setCallback(new RequestCallback() {
                @Override
                public void onFinish(byte[] data) {
                    closeDialog();
                    if (data != null) {
                        // 获取服务器返回成功数据
                        try {
                            ClassDetailResponse.ClassDetail response = ClassDetailResponse.ClassDetail.parseFrom(data);
                            ResponseWrapper2.ResponseStatus status = response.getStatus();
                            // Code 1 builds a small TrainClass with only the fields the confirm
                            // dialog shows. Code 0 shows the server's message or a fixed fallback
                            // text. Any other code shows the network-error string.
                            if (status.getCode() == 1) {// 成功
                                ClassInfoProto.ClassInfo info = response.getClassInfo();
                                TrainClass train = new TrainClass();
                                train.setId(info.getId());
                                train.setTitle(info.getTitle());
                                train.setStartTime(info.getStartTime());
                                train.setEndTime(info.getEndTime());
                                train.setContactName(info.getContactName());
                                train.setTrainAddress(info.getTrainAddress());
                                showSignInDialog(train);
                            } else if (status.getCode() == 0) {
                                if (!StringUtils.isEmpty(status.getMessage())) {
                                    Toast.makeText(ElectronicBookActivity.this, status.getMessage(), Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(ElectronicBookActivity.this, "信息校验失败", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(ElectronicBookActivity.this, R.string.network_error, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(ElectronicBookActivity.this, R.string.network_error, Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onError() {
                    Toast.makeText(ElectronicBookActivity.this, R.string.network_error, Toast.LENGTH_SHORT).show();
                    closeDialog();
                }

                @Override
                public void onCancel() {
                    closeDialog();
                }
            });
            requestClassTask.execute(this);
        } catch (Exception e) {
            // A failure while building or starting the task does not reach the callback, so the
            // wait dialog is closed here.
            isLoading = false;
            e.printStackTrace();
            closeDialog();
        }
    }

    /**
     * 弹出确认对话框
     */
    private void showSignInDialog(TrainClass train) {
        // Both ids are captured when the dialog is built. For example, while viewing class 42, a
        // scanned code for 42 confirms into signIn(42), while a code for 57 only shows the
        // trainclass_sign toast. Cancel just closes the dialog.
        final ConfirmDialog dialog = new ConfirmDialog(this, train);
        final long currentId = trainClass.getId();
        final long newId = train.getId();
        dialog.setButtonClickListener(R.id.confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before the id check, so it goes away on both outcomes.
                dialog.cancel();
                // 判断原培训班ID和扫描出来的ID是否相等
                if (currentId == newId) {
                    showWaitDialog(R.string.course_loading_wait);
                    signIn(train.getId());
                } else {
                    ToastUtils.show(R.string.trainclass_sign);
                }
            }
        });
        dialog.setButtonClickListener(R.id.cancel, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * 请求扫一扫签到
     */
    private void signIn(long trainId) {
        // Posts the confirmed class id to the sign-in URL. Only status code 1 reports success. Any
        // other code or a parse failure shows the network-error string. Null data just closes the
        // wait dialog.
        try {
            // 请求内容
            TrainClassRequest.AdoptRequest.Builder builder = TrainClassRequest.AdoptRequest.newBuilder();
            builder.setTrainId(trainId);
            TrainClassRequest.AdoptRequest request = builder.build();
            // 初始化请求任务
            HttpTask signInRequestTask = new HttpTask(AppConfig.trainClassSignInUrl, null);
            // 设置请求参数
            signInRequestTask.setRequestData(request.toByteArray());
            // 请求完成调用
            signInRequestTask.setCallback(new RequestCallback() {
                @Override
                public void onFinish(byte[] data) {
                    closeDialog();
                    if (data != null) {
                        try {
                            SignInResponse.ResponseParser response = SignInResponse.ResponseParser.parseFrom(data);
                            if (response.getStatus().getCode() == 1) {
                                Toast.makeText(ElectronicBookActivity.this, "签到成功", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(ElectronicBookActivity.this, R.string.network_error, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(ElectronicBookActivity.this, R.string.network_error, Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onError() {
                    closeDialog();
                    Toast.makeText(ElectronicBookActivity.this, R.string.network_error, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onCancel() {
                    closeDialog();
                }
            });
            signInRequestTask.execute(this);
        } catch (Exception e) {
            // As in requestTrainClass, a failure before execute has to close the wait dialog
            // opened by the confirm button.
            closeDialog();
            isLoading = false;
            e.printStackTrace();
        }
    }

    /**
     * 显示学员图标徽章
     */
    private void showBadge() {
        // A BadgeView is attached on the first successful load and reused after that. It shows
        // badgeCount as text and is hidden only when that value is an empty string.
        if (badgeView == null) {
            // The badge is attached to the student icon.
            badgeView = new BadgeView(this, studentImageView);
        }
        // The styling is applied again on every call, even when the BadgeView already exists.
        badgeView.setBackgroundResource(R.drawable.widget_count_bg);
        badgeView.setIncludeFontPadding(false);
        badgeView.setGravity(Gravity.CENTER);
        badgeView.setTextSize(8.0f);
        badgeView.setTextColor(Color.WHITE);
        badgeView.setBadgeMargin(0, 0);
        if (!"".equals(trainClass.getBadge())) {
            // Joining the badge with an empty string turns it into display text whatever its type.
            badgeView.setText("" + trainClass.getBadge());
            badgeView.show();
        } else {
            badgeView.hide();
        }
    }

}
