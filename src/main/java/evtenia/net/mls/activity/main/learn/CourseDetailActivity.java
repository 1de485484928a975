/*
 * Shows one course's detail screen and drives its actions: a video player fragment on top, plus
 * swipeable tabs for intro, chapters and, when online, comments. Child fragments report back
 * through transferData, which routes each bundle by type to the matching fragment or uses it to
 * switch the page between loading, error, no-data and ready layouts. User actions such as
 * selecting a course, favoriting, praising, commenting and downloading send protobuf requests
 * through HttpTask, whose callbacks post codes to the shared handler to update the UI.
 * downLoadUpdateFile streams a chapter file on a worker thread to a temp file, decrypts it, and
 * opens it in a viewer. onResume then reports the time spent to the player fragment and deletes
 * the decrypted copy.
 */
package evtenia.net.mls.activity.main.learn;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import evtenia.net.mls.AppConfig;
import evtenia.net.mls.MlsApplication;
import evtenia.net.mls.R;
import evtenia.net.mls.dao.CourseDao;
import evtenia.net.mls.db.DatabaseHelper;
import evtenia.net.mls.db.LearningRecordDao;
import evtenia.net.mls.activity.main.MobileMainActivity;
import evtenia.net.mls.activity.main.base.BaseFragmentActivity;
import evtenia.net.mls.activity.main.base.widget.ChoiceDialog;
import evtenia.net.mls.activity.main.base.widget.UnderLineLayout;
import evtenia.net.mls.activity.main.homepage.mycourse.popup.MyCourseMoreMenu;
import evtenia.net.mls.activity.main.learn.detailfragment.fragment.ChapterFragment;
import evtenia.net.mls.activity.main.learn.detailfragment.fragment.CommentFragment;
import evtenia.net.mls.activity.main.learn.detailfragment.fragment.InfoFragment;
import evtenia.net.mls.activity.main.learn.detailfragment.listener.DataTransferListener;
import evtenia.net.mls.activity.main.mediaplayer.MediaPlayerFragment;
import evtenia.net.mls.activity.main.mine.mydownload.adapter.FragmentTabAdapter;
import evtenia.net.mls.entity.course.ChapterItem;
import evtenia.net.mls.model.course.Course;
import evtenia.net.mls.proto.message.request.TrainClassRequest;
import evtenia.net.mls.proto.message.response.ResponseWrapper2;
import evtenia.net.mls.proto.message.response.SignInResponse;
import evtenia.net.mls.pdf.PdfViewerActivity;
import evtenia.net.mls.service.PhoneNetReceiver;
import evtenia.net.mls.utils.Base64Utils;
import evtenia.net.mls.utils.FileIntentUtils;
import evtenia.net.mls.utils.FileUtils2;
import evtenia.net.mls.utils.HttpTask;
import evtenia.net.mls.utils.Logger;
import evtenia.net.mls.utils.ProxySettings;
import evtenia.net.mls.utils.RequestCallback;
import evtenia.net.mls.utils.ShareUtils;
import evtenia.net.mls.utils.StringUtils;
import evtenia.net.mls.utils.ToastUtils;
import evtenia.net.mls.utils.CryptoUtils;
import evtenia.net.mls.utils.net.ConfigLoader;
import evtenia.net.mls.view.KeyboardListenRelativeLayout;

/**
 * 课程详情
 */
public class CourseDetailActivity extends BaseFragmentActivity implements ViewPager.OnPageChangeListener, DataTransferListener {
    /**
     * Intent extra key for the course type, read into curCourseType in onCreate; a value of 1
     * hides the top tool bar for courses that are not downloaded.
     */
    public static final String COURSE_DETAIL_TYPE = "courseType";
    /**
     * onLineFlag value for data read from the local database: the app is in offline mode, or the
     * network is down and the course is stored locally.
     */
    public static final int IS_OFFINE_DATA = 0;
    public static final int NOT_OFFINE_DATA = 1;
    /**
     * Path of the last decrypted file opened in a viewer; onResume deletes that file and resets
     * this to "". It is static, so every instance shares it.
     */
    public static String tempSavePath = "";
    /**
     * Seconds between opening a downloaded file and the next onResume, computed there from
     * startLtimes.
     */
    public static int upOtherCourseLtimes;

    /**
     * Taken from the "type" extra (default 1) and kept across recreation through
     * onSaveInstanceState.
     */
    public int detailType;
    public int curCourseType;
    public Course detailInfo;
    /**
     * One of IS_OFFINE_DATA or NOT_OFFINE_DATA; initCourseData may switch it to offline, and
     * transferData checks it to pick the page layout.
     */
    public int onLineFlag;
    public String fromTag;
    private int isClass;
    /**
     * Last chapter id from the learning record when the screen opens; onActivityResult overwrites
     * it with the result's "chapterId", or -1 if that extra is absent.
     */
    public long cId;

    /**
     * 选课成功后继续执行的操作："1" 下载课程，"2" 打开当前章节
     */
    public String choiceDown;
    /**
     * Study time from the last activity result; onResume uses it in place of wall-clock time when
     * that result was flagged as PDF.
     */
    public int time;
    public int timestamp;

    /**
     * Number of stars chosen for a comment, where 0 means none; submitting is refused while it is
     * 0.
     */
    public int evaluateLevel;
    /**
     * Set by openKeyBoard and passed unchanged to CommentFragment.submitComment; type 1 shows an
     * existing rating and locks the stars.
     */
    private int commentType;
    private long commentId;
    private int replyId;

    public TextView commentContentTv;
    public RelativeLayout evaluateLayout;
    public EditText evaluateContent;
    public TextView evaluateSubmitBtn;

    /**
     * Time when the decrypted file was handed to a viewer; onResume subtracts it from the current
     * time.
     */
    public long startLtimes;
    public long upcourseId;
    public long upchapterId;
    public String upclassroomId;

    /**
     * Set when a downloaded file has been decrypted and opened; onResume consumes it once and
     * clears it, so time is reported only for that return.
     */
    public boolean isOtherCourse;
    public InputMethodManager inputManager;

    public FragmentManager supportFragmentManager;

    public Button btn_popCommentDialog;
    public LinearLayout evaluateLevelLyt;
    public RelativeLayout loadingView;
    /**
     * Created on the main thread, so handleMessage runs on the UI thread even when HTTP callbacks
     * post to it. Codes 0 and 1 match the type sent by selectCourseRequest (0 cancel, 1 join);
     * code 2 hides the spinner after favorite or praise requests.
     */
    public final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    CourseDetailActivity.this.selectCourseBtn.setImageResource(R.drawable.course_detail_elective_normal);
                    break;
                case 1:
                    CourseDetailActivity.this.selectCourseBtn.setImageResource(R.drawable.course_detail_elective);
                    // After a successful join, choiceDown tells the handler what to do next: "1"
                    // (set by the download button) starts the download, and "2" opens the chapter
                    // last reported through transferData type 4.
                    if ("1".equals(CourseDetailActivity.this.choiceDown)) {
                        CourseDetailActivity.this.downloadCourse();
                    }
                    if ("2".equals(CourseDetailActivity.this.choiceDown)) {
                        CourseDetailActivity.this.chapterFragment.presenter.showChapter(CourseDetailActivity.this.currentChapter);
                    }
                    break;
                case 2:
                    CourseDetailActivity.this.loadingView.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    };

    private RelativeLayout titleLayout;
    private RelativeLayout belowLayout;
    private RelativeLayout videoLayout;
    private UnderLineLayout underLineLayout;
    private TextView introductionTv;
    private TextView chaptersTv;
    private List<View> tabViews;
    private LinearLayout backLayout;
    private View secondLine;
    private ViewPager contentPager;
    private ArrayList<Fragment> fragments;
    private FragmentTabAdapter downloadAdapter;

    private InfoFragment infoFragment;
    private ChapterFragment chapterFragment;
    private CommentFragment commentFragment;
    private MediaPlayerFragment mediaPlayerFragment;

    private ProgressDialog progressDialog = null;
    private boolean downloadRunning;
    private ViewPager viewPager;
    private RelativeLayout messageRemindLayout;
    private ImageView refreshBtn;
    private TextView loadingTv;
    /**
     * Page state reported in transferData's default branch: 1 loaded, -1 load error, 0 no data, 10
     * white cover. The retry tap in onClick checks it for -1 and 0.
     */
    private int loadingState;
    private RelativeLayout downloadBtnLayout;
    private ImageView downloadBtn;

    private AudioManager audioManager;
    private DownLoadedInfoReceiver downloadedInfoReceiver;

    private String downloadUrl;
    private RelativeLayout selectCourseLayout;
    private ImageView selectCourseBtn;
    private LinearLayout mainToolLayout;
    private LinearLayout moreBtn;
    private MyCourseMoreMenu moreMenu;
    private CourseDao localCourseReader;
    private TextView courseLevelTv;
    /**
     * Stays false until a fragment reports "isRegistered" through transferData, so select and
     * download taps are refused before the first report.
     */
    private boolean isRegistered;
    private String selectedFlag;
    private CourseDao courseDao;
    private String downloadPath;
    private ChapterItem currentChapter;
    private LearningRecordDao chapterDao;
    /**
     * Created inside onCreateDialog(1), which showDialog(1) calls before the download thread posts
     * to it. Codes: 0 file size, 1 progress, 100 failure; any other code, 10 from the worker,
     * means success.
     */
    private Handler downloadHandler;
    private boolean isShare;
    /**
     * True in portrait. Back in landscape rotates to portrait instead of leaving the screen.
     */
    private boolean isVertical = true;
    private RelativeLayout whiteLayout;
    /**
     * Replaced on each orientation change: a 16:9 box under the title in portrait, full screen in
     * landscape.
     */
    private RelativeLayout.LayoutParams videoLayoutParams = null;
    private boolean isPdfFlag = false;
    /**
     * 添加、取消收藏，点赞处理
     */
    private final OnClickListener menuClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.course_detail_option_favorite:
                    loadingView.setVisibility(View.VISIBLE);
                    if ("1".equals(detailInfo.getFavorite())) {
                        toggleFavorite(0);
                    } else {
                        toggleFavorite(1);
                    }
                    dismissMoreMenu();
                    break;
                case R.id.course_detail_option_top:
                    if (!detailInfo.isPraised()) {
                        loadingView.setVisibility(View.VISIBLE);
                        praiseCourse();
                    } else {
                        ToastUtils.show("您已经赞过了");
                    }
                    dismissMoreMenu();
                    break;
                case R.id.course_detail_option_share:
                    String desc = null;
                    try {
                        byte[] cText = detailInfo.getDescription().getBytes("UTF-8");
                        desc = new String(cText, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    // The shared link points at the course view page on AppConfig.serverHost with
                    // the course id as icr_id, and reuses the description, name and image of
                    // detailInfo.
                    ShareUtils.share(false, desc, detailInfo.getName(), detailInfo.getImageUrl(), getApplicationContext(), "http://" +
                            AppConfig.serverHost + "/ilearn/mls/player/course_view_msg.jsp?icr_id=" + detailInfo.getId());
                    dismissMoreMenu();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_detail);
        // A fresh start reads the intent extras; a recreated activity reads the keys written in
        // onSaveInstanceState, so the key names in both places must match. isShare is read only
        // from the intent.
        if (savedInstanceState == null) {
            if (MlsApplication.isOffline) {
                onLineFlag = IS_OFFINE_DATA;
            } else {
                onLineFlag = NOT_OFFINE_DATA;
            }

            detailInfo = (Course) getIntent().getSerializableExtra("currentCourse");
            detailType = getIntent().getIntExtra("type", 1);
            curCourseType = getIntent().getIntExtra(COURSE_DETAIL_TYPE, 0);
            fromTag = getIntent().getStringExtra("frome");
            isClass = getIntent().getIntExtra("isclass", 1);
            isShare = getIntent().getBooleanExtra("isShare", false);
        } else {
            detailInfo = ((Course) savedInstanceState.getSerializable("course"));
            detailType = savedInstanceState.getInt("detailType");
            curCourseType = savedInstanceState.getInt("courseType", 0);
            onLineFlag = savedInstanceState.getInt("onLineFlag");
            fromTag = savedInstanceState.getString("fromTag");
            isClass = savedInstanceState.getInt("isclass");
        }
        // The DAOs must exist before the last chapter is looked up and before initViews, which
        // asks courseDao whether the course is downloaded.
        courseDao = new CourseDao(DatabaseHelper.getInstance(app), app);
        chapterDao = new LearningRecordDao(DatabaseHelper.getInstance(this), app);
        cId = chapterDao.getLastChapterId(detailInfo.getId().longValue());
        Logger.debug("LastChapterid::" + cId);

        // Listens for broadcasts on the download service's action; it is unregistered in
        // onDestroy, which keeps the two calls paired.
        IntentFilter downLoadedInfoFilter = new IntentFilter("evtenia.net.mls.service.DownloadService");
        downloadedInfoReceiver = new DownLoadedInfoReceiver();
        registerReceiver(downloadedInfoReceiver, downLoadedInfoFilter);

        // initViews runs before initCourseData, so the select button and visibility are set up
        // from the course passed in before the local copy may replace detailInfo.
        initViews();
        initCourseData();

        audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
        inputManager = (InputMethodManager) CourseDetailActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    private void initViews() {
        // Binds every view, builds the three-tab pager and the video fragment, and wires the
        // comment editor. It needs detailInfo and courseDao set first.
        KeyboardListenRelativeLayout keyboardRelativeLayout = (KeyboardListenRelativeLayout) findViewById(R.id.keyboardRelativeLayout);
        backLayout = (LinearLayout) findViewById(R.id.mycourse_detail_back_tv);
        whiteLayout = (RelativeLayout) findViewById(R.id.white_layout);

        LinearLayout topToolLayout = (LinearLayout) findViewById(R.id.mycourse_detail_top_tool_lyt);
        moreBtn = (LinearLayout) findViewById(R.id.course_detail_more_btn);
        moreBtn.setOnClickListener(this);
        downloadBtnLayout = (RelativeLayout) findViewById(R.id.download_btn_rlayout);
        downloadBtn = (ImageView) findViewById(R.id.mycourse_detail_download_btn);
        initSelectCourseBtn();
        introductionTv = (TextView) findViewById(R.id.introduction_content_tv);
        chaptersTv = (TextView) findViewById(R.id.chapters_content_tv);
        secondLine = findViewById(R.id.second_line);
        commentContentTv = (TextView) findViewById(R.id.comment_content_tv);

        backLayout.setOnClickListener(this);
        downloadBtnLayout.setOnClickListener(this);
        titleLayout = (RelativeLayout) findViewById(R.id.mycourse_detail_title_lyt);
        belowLayout = (RelativeLayout) findViewById(R.id.mycourse_detail_below_lyt);
        videoLayout = (RelativeLayout) findViewById(R.id.video_fragment_relayout);
        mainToolLayout = (LinearLayout) findViewById(R.id.main_tool_lyt);
        viewPager = (ViewPager) findViewById(R.id.viewPager_vp);
        loadingView = (RelativeLayout) findViewById(R.id.loadingView);
        messageRemindLayout = (RelativeLayout) findViewById(R.id.messageRemindView);
        refreshBtn = (ImageView) messageRemindLayout.findViewById(R.id.refresh_hand_btn);
        loadingTv = (TextView) messageRemindLayout.findViewById(R.id.txt_loading);
        messageRemindLayout.setOnClickListener(this);

        videoLayout.setBackgroundColor(getResources().getColor(R.color.black));
        // Video height is a 16:9 share of the screen width with integer division: a width of 1080
        // gives 1080*9/16 = 607.
        videoLayoutParams = new RelativeLayout.LayoutParams(screenWidth, screenWidth * 9 / 16);
        videoLayoutParams.addRule(RelativeLayout.BELOW, R.id.mycourse_detail_title_lyt);
        videoLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.mycourse_detail_title_lyt);
        videoLayout.setLayoutParams(videoLayoutParams);


        // The tab list holds two tabs offline and three online; its size sets the underline's
        // segment count in initUnderLine, so it must be complete before bindViews and
        // initUnderLine.
        tabViews = new ArrayList<View>();
        tabViews.add(introductionTv);
        tabViews.add(chaptersTv);

        // 默认不显示评论
        if (!courseDao.isDownloaded(detailInfo.getId().longValue()) && !MlsApplication.isOffline) {
            loadingView.setVisibility(View.VISIBLE);
            videoLayout.setVisibility(View.GONE);
            selectCourseLayout.setVisibility(View.GONE);
            moreBtn.setVisibility(View.GONE);
            downloadBtnLayout.setVisibility(View.GONE);
            mainToolLayout.setVisibility(View.GONE);
            secondLine.setVisibility(View.VISIBLE);
            commentContentTv.setVisibility(View.VISIBLE);
            tabViews.add(commentContentTv);
            if (curCourseType == 1) {
                topToolLayout.setVisibility(View.GONE);
            }
        } else if (courseDao.isDownloaded(detailInfo.getId().longValue()) && !MlsApplication.isOffline) {
            loadingView.setVisibility(View.VISIBLE);
            videoLayout.setVisibility(View.GONE);
            selectCourseLayout.setVisibility(View.GONE);
            moreBtn.setVisibility(View.GONE);
            downloadBtnLayout.setVisibility(View.GONE);
            mainToolLayout.setVisibility(View.GONE);
            secondLine.setVisibility(View.VISIBLE);
            commentContentTv.setVisibility(View.VISIBLE);
            tabViews.add(commentContentTv);
        } else if (MlsApplication.isOffline) {
            belowLayout.setVisibility(View.VISIBLE);
            topToolLayout.setVisibility(View.GONE);
        }

        bindViews(tabViews);

        // The underline width is the measured width of the intro tab's text plus 50 px; for
        // example, a 120 px label gives a 170 px underline.
        Paint paint = new Paint();
        paint.setTextSize(introductionTv.getTextSize());
        int width = (int) paint.measureText(introductionTv.getText().toString());
        initUnderLine(width + 50);
        fragments = new ArrayList<Fragment>();
        supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction localFragmentTransaction = supportFragmentManager.beginTransaction();
        mediaPlayerFragment = new MediaPlayerFragment();
        localFragmentTransaction.add(R.id.video_fragment_relayout, mediaPlayerFragment);
        localFragmentTransaction.commit();

        // Reuses a fragment the fragment manager already holds under the pager-style tag for
        // position 0, 1 or 2, so after recreation the existing instance is added rather than a new
        // one.
        infoFragment = ((InfoFragment) supportFragmentManager.findFragmentByTag("android:switcher:" + R.id.viewPager_vp + ":0"));
        if (infoFragment != null) {
            fragments.add(infoFragment);
        } else {
            fragments.add(new InfoFragment());
        }

        chapterFragment = ((ChapterFragment) supportFragmentManager.findFragmentByTag("android:switcher:" + R.id.viewPager_vp + ":1"));
        if (chapterFragment != null) {
            fragments.add(chapterFragment);
        } else {
            // chapterFragment is assigned in both branches because the handler, onActivityResult
            // and the retry tap call it directly.
            chapterFragment = new ChapterFragment();
            fragments.add(chapterFragment);
        }

        // The comment fragment joins the pager only when online, matching the tab list built
        // above; position 2 exists only in that case.
        if (!MlsApplication.isOffline) {
            commentFragment = ((CommentFragment) supportFragmentManager.findFragmentByTag("android:switcher:" + R.id.viewPager_vp + ":2"));
            if (commentFragment != null) {
                fragments.add(commentFragment);
            } else {
                fragments.add(new CommentFragment());
            }
        }
        contentPager = ((ViewPager) findViewById(R.id.viewPager_vp));
        downloadAdapter = new FragmentTabAdapter(supportFragmentManager, fragments);
        contentPager.setAdapter(downloadAdapter);
        // The chapters tab, position 1, opens first; the tab highlight and the pager page are set
        // together so they agree.
        selectTab(1);
        contentPager.setCurrentItem(1);
        contentPager.setOnPageChangeListener(this);
        setViewPager(contentPager);

        btn_popCommentDialog = (Button) findViewById(R.id.btn_bottom);
        btn_popCommentDialog.setOnClickListener(this);

        evaluateLayout = (RelativeLayout) findViewById(R.id.mydetail_evaluate_lyt);
        // Returning true consumes every touch on the comment panel, so taps do not fall through to
        // the views beneath it.
        evaluateLayout.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        courseLevelTv = (TextView) findViewById(R.id.mydetail_course_level);
        evaluateContent = (EditText) findViewById(R.id.mydetail_evaluate_content);
        evaluateSubmitBtn = (TextView) findViewById(R.id.mydetail_evaluate_btn);
        evaluateSubmitBtn.setOnClickListener(this);
        evaluateLevelLyt = (LinearLayout) findViewById(R.id.mycourse_detail_evaluate_level);
        // Each star child carries its level as a string tag. Touching one colors children 1..level
        // active and the rest normal; for example, tag "3" with four stars plus a first child
        // lights children 1 to 3 and shows "3分". Children without a tag are ignored, and a tag
        // must parse as an integer.
        for (int i = 0; i < evaluateLevelLyt.getChildCount(); i++) {
            evaluateLevelLyt.getChildAt(i).setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    String pos = (String) v.getTag();
                    if (pos != null) {
                        evaluateLevel = Integer.parseInt(pos);
                        for (int i = 0; i < evaluateLevel; i++) {
                            LinearLayout parentLayout = ((LinearLayout) v.getParent());
                            parentLayout.getChildAt(i + 1).setBackgroundResource(R.drawable.evaluate_star_active);
                            courseLevelTv.setVisibility(View.VISIBLE);
                            courseLevelTv.setText((i + 1) + "分");
                        }
                        // Child 0 of the row is not a star, so star i is at index i+1 and the loop
                        // stops at childCount-1.
                        for (int i = evaluateLevel; i < ((LinearLayout) v.getParent()).getChildCount() - 1; i++) {
                            LinearLayout parentLayout = ((LinearLayout) v.getParent());
                            parentLayout.getChildAt(i + 1).setBackgroundResource(R.drawable.evaluate_star_normal);
                        }
                    }
                    return false;
                }
            });
        }
        keyboardRelativeLayout.setOnKeyboardStateChangedListener(new KeyboardListenRelativeLayout.OnKeyboardStateChangedListener() {
            @Override
            public void onKeyboardStateChanged(int state) {
                switch (state) {
                    // 软键盘弹出
                    case -3:
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                            }
                        }, 300);
                        break;
                    // 软键盘隐藏
                    case -2:
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                evaluateLayout.setVisibility(View.GONE);
                            }
                        }, 300);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * When the app is in online mode but the network is down and the course is stored locally, the
     * course is reloaded from the database and the page is flagged as offline data.
     */
    private void initCourseData() {
        if (!MlsApplication.isOffline && !PhoneNetReceiver.networkConnected && courseDao.isDownloaded(detailInfo.getId().longValue())) {
            this.onLineFlag = IS_OFFINE_DATA;
            this.localCourseReader = new CourseDao(this);
            this.detailInfo = localCourseReader.findCourse(this.detailInfo.getId().longValue());
        }
    }

    /**
     * Sets the select button image from the course. A course whose mustStudy is not 1 always shows
     * the must-study image. An unselected course shows the elective image only when its approval
     * status is "A"; a selected course always shows it.
     */
    private void initSelectCourseBtn() {
        selectCourseLayout = (RelativeLayout) findViewById(R.id.select_course_btn_rlayout);
        selectCourseBtn = (ImageView) findViewById(R.id.mycourse_detail_select_course_btn);
        if ("1".equals(String.valueOf(detailInfo.getMustStudy()))) {
            if ("0".equals(detailInfo.getSelected())) {
                if (detailInfo.getApproveStatus() != null && "A".equals(detailInfo.getApproveStatus())) {
                    selectCourseBtn.setImageResource(R.drawable.course_detail_elective);
                } else {
                    selectCourseBtn.setImageResource(R.drawable.course_detail_elective_normal);
                }
            } else {
                selectCourseBtn.setImageResource(R.drawable.course_detail_elective);
            }
        } else {
            selectCourseBtn.setImageResource(R.drawable.course_detail_must_study);
        }
        selectCourseLayout.setOnClickListener(this);
    }

    /**
     * Colors star children 1..realLevel active and the rest normal, and makes every star consume
     * touches so an existing rating cannot be changed. clearCommentContent puts back the editable
     * listeners.
     */
    private void setStarLevel(int realLevel, LinearLayout evaluateLevelLyt) {
        for (int i = 1; i < evaluateLevelLyt.getChildCount(); i++) {
            View childAt = evaluateLevelLyt.getChildAt(i);
            childAt.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
            if (childAt != null) {
                if (i <= realLevel) {
                    childAt.setBackgroundResource(R.drawable.evaluate_star_active);
                } else {
                    childAt.setBackgroundResource(R.drawable.evaluate_star_normal);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mycourse_detail_back_tv:
                // Back in portrait returns result code 1 with the current course so the caller can
                // pick up selection or favorite changes. A screen opened from a share goes to the
                // main activity instead.
                if (isVertical) {
                    if (!isShare) {
                        inputManager.hideSoftInputFromWindow(evaluateLayout.getWindowToken(), 0);
                        Intent intent = new Intent();
                        intent.putExtra("currentCourse", detailInfo);
                        setResult(1, intent);
                        finish();
                    } else {
                        finish();
                        Intent intent = new Intent();
                        intent.setClass(this, MobileMainActivity.class);
                        startActivity(intent);
                    }
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                break;
            case R.id.select_course_btn_rlayout:
                // An unselected course with approval status "A" asks for confirmation first; other
                // unselected courses send a join (type 1) at once. A selected course opens the
                // dialog to cancel.
                if (isRegistered) {
                    if ("0".equals(detailInfo.getSelected())) {
                        if (detailInfo.getApproveStatus() != null && "A".equals(detailInfo.getApproveStatus())) {
                            showSelectCourseDialog();
                        } else {
                            loadingView.setVisibility(View.VISIBLE);
                            selectCourseRequest(detailInfo.getId(), 1, "");
                        }
                    } else {
                        showSelectCourseDialog();
                    }
                } else {
                    Toast.makeText(this, "您还未注册，此功能不可用!", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.download_btn_rlayout:
                // Marks download as the follow-up, so a successful join from the dialog triggers
                // downloadCourse through the handler's case 1.
                choiceDown = "1";
                if ("0".equals(detailInfo.getSelected())) {
                    if (detailInfo.getApproveStatus() != null && "A".equals(detailInfo.getApproveStatus())) {
                        downloadCourse();
                    } else {
                        showSelectCourseDialog();
                    }
                } else {
                    downloadCourse();
                }
                break;
            case R.id.course_detail_more_btn:
                moreMenu = new MyCourseMoreMenu(this, menuClickListener, detailInfo);
                moreMenu.showAsDropDown(moreBtn);
                break;
            case R.id.introduction_content_tv:
                selectTab(0);
                contentPager.setCurrentItem(0);
                btn_popCommentDialog.setVisibility(View.GONE);
                break;
            case R.id.chapters_content_tv:
                selectTab(1);
                contentPager.setCurrentItem(1);
                btn_popCommentDialog.setVisibility(View.GONE);
                break;
            case R.id.comment_content_tv:
                selectTab(2);
                contentPager.setCurrentItem(2);
                btn_popCommentDialog.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_bottom:
                openKeyBoard(detailInfo.getId(), evaluateLevel, "", -1, 0);
                break;
            case R.id.messageRemindView:
                // States -1 (load error) and 0 (no data) both show the spinner again and reload
                // chapters for this course; other states ignore the tap.
                if (loadingState == -1) {
                    loadingView.setVisibility(View.VISIBLE);
                    messageRemindLayout.setVisibility(View.GONE);
                    if (fragments != null && fragments.size() > 0) {
                        for (Fragment fragment : fragments) {
                            if (fragment instanceof ChapterFragment) {
                                ((ChapterFragment) fragment).loadChapters(detailInfo.getId().longValue());
                            }
                        }
                    }
                } else if (loadingState == 0) {
                    loadingView.setVisibility(View.VISIBLE);
                    messageRemindLayout.setVisibility(View.GONE);
                    if (fragments != null && fragments.size() > 0) {
                        for (Fragment fragment : fragments) {
                            if (fragment instanceof ChapterFragment) {
                                ((ChapterFragment) fragment).loadChapters(detailInfo.getId().longValue());
                            }
                        }
                    }
                }
                break;
            case R.id.mydetail_evaluate_btn:
                // The submit button is disabled at once to stop double submits; this method turns
                // it back on only when validation fails. An empty text or zero stars is refused.
                evaluateSubmitBtn.setClickable(false);
                if (evaluateLevel == 0 || "".equals(evaluateContent.getText().toString().trim())) {
                    Toast.makeText(this, "请选择评价的星级和内容", Toast.LENGTH_LONG).show();
                    evaluateSubmitBtn.setClickable(true);
                } else {
                    if (fragments != null && fragments.size() > 0) {
                        for (Fragment fragment : fragments) {
                            if (fragment instanceof CommentFragment) {
                                loadingView.setVisibility(View.VISIBLE);
                                ((CommentFragment) fragment).submitComment(commentId, evaluateLevel, replyId, evaluateContent.getText().toString(), commentType, handler);
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Offers join or cancel depending on the current selected flag. Cancel sends the text typed in
     * the approval field; a non-empty text also adds the course's class id to the request in
     * selectCourseRequest.
     */
    public void showSelectCourseDialog() {
        final ChoiceDialog dialog = new ChoiceDialog(this, R.layout.select_course_dialog);
        TextView view = (TextView) dialog.findViewById(R.id.select_course_dialog_content);
        final EditText approveEdit = (EditText) dialog.findViewById(R.id.select_course_approve_content);

        if ("0".equals(detailInfo.getSelected())) {
            view.setText(R.string.confirm_select_course_down);
        } else {
            view.setText(R.string.confirm_unselect_course_hint);
        }

        dialog.setButtonClickListener(R.id.submit_btn, new OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("0".equals(detailInfo.getSelected())) {
                    loadingView.setVisibility(View.VISIBLE);
                    selectCourseRequest(detailInfo.getId(), 1, "");
                } else {
                    loadingView.setVisibility(View.VISIBLE);
                    selectCourseRequest(detailInfo.getId(), 0, approveEdit.getText().toString());
                }
                dialog.cancel();
            }
        });

        dialog.setButtonClickListener(R.id.cancel_btn, new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * Checks run in order: already downloaded, registered, download allowed. Only "Y" with a
     * non-empty URL starts the chapter fragment's download; a canDownload value other than Y or N
     * does nothing.
     */
    private void downloadCourse() {
        if (courseDao.isDownloaded(detailInfo.getId().longValue())) {
            ToastUtils.show("此课程已下载!");
        } else if (isRegistered) {
            if ("Y".equalsIgnoreCase(detailInfo.getCanDownload())) {
                if (detailInfo.getDownloadUrl() == null || "".equals(detailInfo.getDownloadUrl())) {
                    ToastUtils.show("此课程暂不提供下载!");
                    return;
                }
                if (fragments != null && fragments.size() > 0) {
                    for (Fragment fragment : fragments) {
                        if (fragment instanceof ChapterFragment) {
                            ((ChapterFragment) fragment).startDownload();
                        }
                    }
                }
            } else if ("N".equalsIgnoreCase(detailInfo.getCanDownload())) {
                ToastUtils.show("此课程暂不提供下载!");
            }
        } else {
            ToastUtils.show("此课程未注册，暂不能下载!");
        }
    }

    private void dismissMoreMenu() {
        if (moreMenu != null) {
            moreMenu.dismiss();
        }
    }

    /**
     * Type 1 edits an existing comment, showing its rating with locked stars; any other type
     * clears the panel and resets the stars to 0. The ids are kept for the submit tap, and the
     * keyboard is forced open on the text field.
     */
    public void openKeyBoard(long commentId, int evaluateLevel, String comment, int replyId, int commentType) {
        if (commentType == 1) {
            setStarLevel(evaluateLevel, evaluateLevelLyt);
            this.evaluateLevel = evaluateLevel;
        } else {
            clearCommentContent();
            this.evaluateLevel = 0;
        }
        this.commentType = commentType;
        this.commentId = commentId;
        this.replyId = replyId;
        evaluateLayout.setVisibility(View.VISIBLE);
        evaluateContent.setText(comment);
        evaluateContent.requestFocus();
        inputManager.showSoftInput(evaluateContent, InputMethodManager.SHOW_FORCED);
    }

    public void closeKeyBoard() {
        inputManager.hideSoftInputFromWindow(evaluateContent.getWindowToken(), 0);
        if (evaluateLayout.getVisibility() == View.VISIBLE) {
            evaluateLayout.setVisibility(View.GONE);
        }
    }

    //清空评论内容
    public void clearCommentContent() {
        // Resets the rating to 0 and attaches the editable star listener again to every star
        // child, undoing the locking done by setStarLevel.
        evaluateLevel = 0;
        for (int i = 0; i < evaluateLevelLyt.getChildCount() - 1; i++) {
            View childAt = evaluateLevelLyt.getChildAt(i + 1);
            childAt.setBackgroundResource(R.drawable.evaluate_star_normal);
            courseLevelTv.setText("0分");
            childAt.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    String pos = (String) v.getTag();
                    if (pos != null) {
                        evaluateLevel = Integer.parseInt(pos);
                        for (int i = 0; i < evaluateLevel; i++) {
                            ((LinearLayout) v.getParent()).getChildAt(i + 1).setBackgroundResource(R.drawable.evaluate_star_active);
                            courseLevelTv.setText((i + 1) + "分");
                            courseLevelTv.setVisibility(View.VISIBLE);
                        }
                        for (int i = evaluateLevel; i < ((LinearLayout) v.getParent()).getChildCount() - 1; i++) {
                            ((LinearLayout) v.getParent()).getChildAt(i + 1).setBackgroundResource(R.drawable.evaluate_star_normal);
                        }
                    }
                    return false;
                }
            });
        }
        evaluateContent.setText("");
    }

    private void initUnderLine(int width) {
        underLineLayout = ((UnderLineLayout) findViewById(R.id.underLiveLL));
        underLineLayout.setCount(tabViews.size());
        underLineLayout.setUnderLine(width);
    }

    /**
     * Keeps the tab colors and the underline on the same index; position 2 exists only when the
     * comment tab was added.
     */
    private void selectTab(int position) {
        setTabTextColors(position);
        underLineLayout.setUnderLinePosition(position);
    }

    private void setTabTextColors(int position) {
        if (position == 0) {
            introductionTv.setTextColor(getResources().getColor(R.color.red));
            chaptersTv.setTextColor(getResources().getColor(R.color.black));
            commentContentTv.setTextColor(getResources().getColor(R.color.black));
        } else if (position == 1) {
            introductionTv.setTextColor(getResources().getColor(R.color.black));
            chaptersTv.setTextColor(getResources().getColor(R.color.red));
            commentContentTv.setTextColor(getResources().getColor(R.color.black));
        } else if (position == 2) {
            introductionTv.setTextColor(getResources().getColor(R.color.black));
            chaptersTv.setTextColor(getResources().getColor(R.color.black));
            commentContentTv.setTextColor(getResources().getColor(R.color.red));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Sets the inherited loading flag while the user drags the pager; onPageSelected clears
        // it.
        if (ViewPager.SCROLL_STATE_DRAGGING == state) {
            loading = true;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        loading = false;
        selectTab(position);
        // The comment button is shown only on the comment page, position 2.
        if (position == 2) {
            btn_popCommentDialog.setVisibility(View.VISIBLE);
        } else {
            btn_popCommentDialog.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (fragments != null && fragments.size() > 0) {
            fragments.clear();
        }
        // Pairs with the registerReceiver call in onCreate.
        if (downloadedInfoReceiver != null) {
            unregisterReceiver(downloadedInfoReceiver);
        }
        System.gc();
    }

    /**
     * Must run on the UI thread: showDialog(1) calls onCreateDialog the first time, which creates
     * downloadHandler before the worker posts to it. Managed dialogs are created once per id, so
     * later calls reuse the same handler and progress dialog.
     */
    public void downLoadUpdateFile(final String fileUrl, final String path, final long courseId, final long chapterId, final String classroomId) {
        this.downloadPath = path;
        this.downloadUrl = fileUrl;
        showDialog(1);
        new Thread() {
            @Override
            public void run() {
                try {
                    URL url = new URL(fileUrl);
                    HttpURLConnection conn;
                    // A proxy is used only when enabled with a host. When a user and password are
                    // both set, a Basic Proxy-Authorization header carries Base64 of
                    // "user:password".
                    if (ProxySettings.useProxy && ProxySettings.proxyHost != null) {
                        Proxy proxy = ConfigLoader.createProxy(Proxy.Type.HTTP, ProxySettings.proxyHost, ProxySettings.proxyPort);
                        conn = (HttpURLConnection) url.openConnection(proxy);
                        if (ProxySettings.proxyUser != null && ProxySettings.proxyPassword != null) {
                            String up = ProxySettings.proxyUser + ":" + ProxySettings.proxyPassword;
                            String encoded = Base64Utils.encode(up.getBytes());
                            conn.setRequestProperty("Proxy-Authorization", "Basic " + encoded);
                        }
                    } else {
                        conn = (HttpURLConnection) url.openConnection();
                    }
                    conn.setConnectTimeout(30000);
                    if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        int length = conn.getContentLength();
                        Message msg = new Message();
                        msg.what = 0;
                        // Sizes are sent in KiB: a 2,097,152 byte file gives a max of 2048. An
                        // unknown length (-1) gives 0.
                        msg.getData().putInt("fileLen", length / 1024);
                        downloadHandler.sendMessage(msg);

                        // The raw download goes to a sibling file with "temp" prefixed to its
                        // name, so "/x/y/a.pdf" becomes "/x/y/tempa.pdf"; any old temp file is
                        // removed and missing folders are created.
                        String savePathTemp = downloadPath.substring(0, downloadPath.lastIndexOf("/") + 1)
                                + "temp" + downloadPath.substring(downloadPath.lastIndexOf("/") + 1);
                        File tempFile = new File(savePathTemp);
                        if (FileUtils2.exists(savePathTemp)) {
                            FileUtils2.delete(savePathTemp);
                        }
                        if (!FileUtils2.exists(tempFile.getParent())) {
                            FileUtils2.mkdirs(tempFile.getParent());
                        }
                        InputStream is = conn.getInputStream();
                        BufferedInputStream bis = new BufferedInputStream(is);
                        BufferedOutputStream bos = null;
                        try {
                        bos = new BufferedOutputStream(new FileOutputStream(tempFile));
                        byte[] buf = new byte[20480];

                        int sum = 0;
                        int len = 0;
                        downloadRunning = true;
                        // The read happens before the flag check, so a chunk read after
                        // cancellation is dropped rather than written. Progress is posted after
                        // each chunk of up to 20 KiB.
                        while (((len = bis.read(buf)) > -1) && downloadRunning) {
                            Message msg2 = new Message();
                            sum += len;
                            bos.write(buf, 0, len);
                            msg2.what = 1;
                            msg2.getData().putInt("sum", sum / 1024);
                            downloadHandler.sendMessage(msg2);
                        }
                        } finally {
                            try {
                                if (bos != null) {
                                    bos.close();
                                }
                            } finally {
                                is.close();
                                bis.close();
                            }
                        }

                        // Only a download that was not cancelled is decrypted. Each block read
                        // from the temp file goes through CryptoUtils.decrypt with a key built
                        // from the course's encrypt key, and the first len2 bytes of the result
                        // are written to the final path.
                        if (downloadRunning) {
                            File file = new File(downloadPath);
                            if (file.exists()) {
                                file.delete();
                            }
                            file.createNewFile();
                            InputStream tempInput = new FileInputStream(tempFile);
                            OutputStream outputStream = new FileOutputStream(file);
                            int len2 = 0;
                            byte[] data = new byte[256 * 1024];
                            while ((len2 = tempInput.read(data)) >= 0) {
                                data = CryptoUtils.decrypt(data, "mobileilearning" + detailInfo.getEncryptKey());
                                outputStream.write(data, 0, len2);
                            }
                            outputStream.close();
                            tempInput.close();
                            if (tempFile.exists()) {
                                tempFile.delete();
                            }
                            Message msg3 = new Message();
                            msg3.what = 10;
                            msg3.getData().putString("path", file.getPath());
                            // These fields are set before the success message so that onResume,
                            // after the viewer returns, knows which course and chapter to credit
                            // and when viewing began.
                            upchapterId = chapterId;
                            upcourseId = courseId;
                            isOtherCourse = true;
                            startLtimes = System.currentTimeMillis();
                            upclassroomId = classroomId;
                            downloadHandler.sendMessage(msg3);
                        }
                    } else {
                        Message msg = new Message();
                        msg.what = 100;
                        downloadHandler.sendMessage(msg);
                        Log.d("Downloader", "更新失败，网络连接异常");
                        Toast.makeText(CourseDetailActivity.this, R.string.network_error, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Message msg = new Message();
                    msg.what = 100;
                    downloadHandler.sendMessage(msg);
                    Log.d("Downloader", "文件下载失败，网络连接异常");
                    e.printStackTrace();
                }
            }
        }.start();
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;
        switch (id) {
            case 1:
                // Runs on the UI thread and turns worker messages into progress updates; on
                // success it opens the decrypted file by the URL's extension.
                downloadHandler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        if (msg.what == 100) {
                            progressDialog.cancel();
                            Toast.makeText(CourseDetailActivity.this, R.string.network_error, Toast.LENGTH_SHORT).show();
                        } else if (msg.what == 0) {
                            progressDialog.setMax(msg.getData().getInt("fileLen"));
                        } else if (msg.what == 1) {
                            progressDialog.setProgress(msg.getData().getInt("sum"));
                        } else {
                            progressDialog.setProgress(progressDialog.getMax());
                            progressDialog.cancel();
                            // The extension is taken from the last "." in the URL. ".docx",
                            // ".xlsx" and ".pptx" match in any case; ".pdf", ".doc", ".xls" and
                            // ".ppt" must match exactly. PDF opens in the app's own viewer, and
                            // other types open through intents from FileIntentUtils.
                            String ext = downloadUrl.substring(downloadUrl.lastIndexOf("."));
                            // The worker has already decrypted the file at downloadPath. The path is kept
                            // in tempSavePath, so onResume deletes the decrypted copy once the
                            // viewer returns.
                            String realPath = downloadPath;
                            if ("".equals(realPath)) {
                                Toast.makeText(CourseDetailActivity.this, "解密文件失败", Toast.LENGTH_SHORT).show();
                            } else {
                                // Recorded before the viewer starts so onResume can delete the
                                // decrypted file when the user comes back.
                                tempSavePath = realPath;
                                try {
                                    if (".pdf".equals(ext)) {
                                        Intent intent = FileIntentUtils.pdfIntent(realPath);
                                        intent.setClass(CourseDetailActivity.this, PdfViewerActivity.class);
                                        startActivity(intent);
                                    } else if (".doc".equals(ext) || ".docx".equals(ext.toLowerCase(Locale.CHINA))) {
                                        Intent i = FileIntentUtils.wordIntent(realPath);
                                        startActivity(i);
                                    } else if (".xls".equals(ext) || ".xlsx".equals(ext.toLowerCase(Locale.CHINA))) {
                                        Intent i = FileIntentUtils.excelIntent(realPath);
                                        startActivity(i);
                                    } else if (".ppt".equals(ext) || ".pptx".equals(ext.toLowerCase(Locale.CHINA))) {
                                        Intent i = FileIntentUtils.pptIntent(realPath);
                                        startActivity(i);
                                    }
                                } catch (Exception e) {
                                    // The toast is shown when starting the viewer throws, for
                                    // example when no app can open the file type.
                                    Toast.makeText(CourseDetailActivity.this, R.string.other_course_tool_notfind, Toast.LENGTH_SHORT).show();
                                    e.printStackTrace();
                                }
                            }
                        }
                        super.handleMessage(msg);
                    }
                };
                progressDialog = new ProgressDialog(this);
                progressDialog.setMax(100);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                progressDialog.setTitle(R.string.download_file);
                progressDialog.setCancelable(false);
                progressDialog.setButton("取消下载", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // Clearing the flag ends the worker's read loop and skips decryption;
                            // the file at downloadPath is deleted if present.
                            downloadRunning = false;
                            if (FileUtils2.exists(downloadPath)) {
                                FileUtils2.delete(downloadPath);
                            }
                            progressDialog.setProgress(0);
                            progressDialog.cancel();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                dialog = progressDialog;
                break;
            default:
                dialog = super.onCreateDialog(id);
                break;
        }
        return dialog;
    }

    /**
     * 监听竖屏和横屏时的配置
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Android calls this only for configuration changes the activity declares it handles; then
        // the layout adapts in place without recreation. Landscape fills the screen with the video
        // and hides the comment panel and button.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            isVertical = false;
            initHorizontalScreen();
            btn_popCommentDialog.setVisibility(View.GONE);
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            isVertical = true;
            initVerticalScreen();
            if (contentPager.getCurrentItem() == 2) {
                btn_popCommentDialog.setVisibility(View.VISIBLE);
            } else {
                btn_popCommentDialog.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Full screen: the title bar is hidden and the video box takes the whole parent.
     */
    public void initHorizontalScreen() {
        evaluateLayout.setVisibility(View.GONE);
        titleLayout.setVisibility(View.GONE);
        videoLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        videoLayoutParams.addRule(RelativeLayout.BELOW, R.id.mycourse_detail_title_lyt);
        videoLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.mycourse_detail_title_lyt);
        videoLayout.setLayoutParams(videoLayoutParams);
    }

    /**
     * Restores the title bar and the 16:9 video box sized from screenWidth, as in initViews.
     */
    public void initVerticalScreen() {
        titleLayout.setVisibility(View.VISIBLE);
        videoLayoutParams = new RelativeLayout.LayoutParams(screenWidth, screenWidth * 9 / 16);
        videoLayoutParams.addRule(RelativeLayout.BELOW, R.id.mycourse_detail_title_lyt);
        videoLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.mycourse_detail_title_lyt);
        videoLayout.setLayoutParams(videoLayoutParams);
    }

    /**
     * Returns the "offlinelogin" value from the private "data" preferences, or "" when it was
     * never stored.
     */
    public String requestSharedPre() {
        SharedPreferences sharedPreferences = getSharedPreferences("data", MODE_PRIVATE);
        return sharedPreferences.getString("offlinelogin", "");
    }

    /**
     * 1:课程返回的数据
     * 2:章节返回的数据
     * 3:评论返回的数据
     * 4:当前章节
     */
    @Override
    public void transferData(Bundle bundle, int type, int affirm) {
        System.out.println("由Fragment传输过来的信息进行分发");
        switch (type) {
            // Type 0 goes to the media player fragment; types 1 to 3 go to the one pager fragment
            // of the matching class; type 4 only records the chapter used by the handler's "2"
            // follow-up.
            case 0:
                if (mediaPlayerFragment != null) {
                    mediaPlayerFragment.transferData(bundle, type, affirm);
                }
                break;
            case 1:
                if (fragments != null && fragments.size() > 0) {
                    for (Fragment fragment : fragments) {
                        if (fragment instanceof InfoFragment) {
                            ((InfoFragment) fragment).transferData(bundle, type, affirm);
                        }
                    }
                }
                break;
            case 2:
                if (fragments != null && fragments.size() > 0) {
                    for (Fragment fragment : fragments) {
                        if (fragment instanceof ChapterFragment) {
                            ((ChapterFragment) fragment).transferData(bundle, type, affirm);
                        }
                    }
                }
                break;
            case 3:
                if (fragments != null && fragments.size() > 0) {
                    for (Fragment fragment : fragments) {
                        if (fragment instanceof CommentFragment) {
                            ((CommentFragment) fragment).transferData(bundle, type, affirm);
                        }
                    }
                }
                break;
            case 4:
                currentChapter = (ChapterItem) bundle.getSerializable("chapter");
                break;
            default:
                // Any other type is a page-state report. A missing "loadingState" gives 1000,
                // which matches none of 1, -1 or 0. The offline-data check comes before 10, so
                // with offline data a state of 10 shows the player and tools rather than the white
                // cover.
                loadingState = bundle.getInt("loadingState", 1000);

                if (loadingState == 1) {
                    bundle.getString("title");
                    videoLayout.setVisibility(View.VISIBLE);
                    mainToolLayout.setVisibility(View.VISIBLE);
                    downloadBtnLayout.setVisibility(View.VISIBLE);
                    selectCourseLayout.setVisibility(View.VISIBLE);
                    moreBtn.setVisibility(View.VISIBLE);
                    loadingView.setVisibility(View.GONE);
                    belowLayout.setVisibility(View.VISIBLE);
                } else if (loadingState == -1) {
                    videoLayout.setVisibility(View.GONE);
                    mainToolLayout.setVisibility(View.GONE);
                    loadingView.setVisibility(View.GONE);
                    messageRemindLayout.setVisibility(View.VISIBLE);
                    belowLayout.setVisibility(View.VISIBLE);
                } else if (loadingState == 0) {
                    videoLayout.setVisibility(View.GONE);
                    mainToolLayout.setVisibility(View.GONE);
                    loadingView.setVisibility(View.GONE);
                    belowLayout.setVisibility(View.VISIBLE);
                    refreshBtn.setBackgroundResource(R.drawable.not_found_serach_data_img);
                    loadingTv.setText(R.string.not_found_search_data);
                    messageRemindLayout.setVisibility(View.VISIBLE);
                } else if(onLineFlag == IS_OFFINE_DATA){
                    videoLayout.setVisibility(View.VISIBLE);
                    mainToolLayout.setVisibility(View.VISIBLE);
                    belowLayout.setVisibility(View.VISIBLE);
                    loadingView.setVisibility(View.GONE);
                } else if(loadingState == 10){
                    whiteLayout.setVisibility(View.VISIBLE);
                }

                // The comment tab label is capped: 999 shows "评论(999)", while 1000 shows
                // "评论(999+)".
                int totalEvaluation = bundle.getInt("totalEvaluation", 0);
                if (totalEvaluation <= 999) {
                    commentContentTv.setText("评论(" + totalEvaluation + ")");
                } else {
                    commentContentTv.setText("评论(999+)");
                }

                // Registration defaults to true when absent, while an empty or missing "selected"
                // leaves the button image unchanged.
                isRegistered = bundle.getBoolean("isRegistered", true);
                selectedFlag = bundle.getString("selected");
                if (StringUtils.isNotEmpty(selectedFlag)) {
                    if (selectedFlag.equals("1")) {
                        selectCourseBtn.setImageResource(R.drawable.course_detail_elective);
                    } else {
                        selectCourseBtn.setImageResource(R.drawable.course_detail_elective_normal);
                    }
                }

                bundle.getBoolean("favorites");
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The current music-stream volume is read before super.onKeyDown handles the key and is
        // passed to the player fragment for both volume keys; the key is not consumed.
        if (mediaPlayerFragment != null) {
            int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            switch (keyCode) {
                case KeyEvent.KEYCODE_VOLUME_UP:
                    mediaPlayerFragment.adjustVolume(currentVolume);
                    break;
                case KeyEvent.KEYCODE_VOLUME_DOWN:
                    mediaPlayerFragment.adjustVolume(currentVolume);
                    break;
                default:
                    break;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The player fragment sees every result, even without data. With data, cId is updated and
        // the chapter fragment is told, and the PDF flag and study time are kept for onResume.
        if (mediaPlayerFragment != null) {
            mediaPlayerFragment.onActivityResult(requestCode, resultCode, data);
        }
        if (data != null) {
            if (chapterFragment != null) {
                cId = data.getLongExtra("chapterId", -1);
                chapterFragment.onActivityResult(requestCode, resultCode, data);
            }
            isPdfFlag = data.getBooleanExtra("isPdf", false);
            time = data.getIntExtra("time", 0);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 处理回退事件
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Handles back on key release with no repeat, so a held key triggers it once. It returns
        // true so the default back handling does not also finish the activity.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (event.getRepeatCount() == 0) {
                if (isVertical) {
                    if (!isShare) {
                        inputManager.hideSoftInputFromWindow(evaluateLayout.getWindowToken(), 0);
                        Intent intent = new Intent();
                        intent.putExtra("currentCourse", detailInfo);
                        setResult(1, intent);
                        finish();
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(this, MobileMainActivity.class);
                        startActivity(intent);
                        finish();
                    }
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onResume() {
        // Runs once after a downloaded file was opened. For example, resuming 90,000 ms after
        // startLtimes gives upOtherCourseLtimes 90 and addTimes 90000, unless the result was a
        // PDF, which uses time instead. The player fragment gets a result intent with requestCode
        // 0 and resultCode 0 carrying that time and chapter, and the decrypted file is then
        // deleted.
        if (isOtherCourse) {
            isOtherCourse = false;
            upOtherCourseLtimes = ((int) System.currentTimeMillis() - (int) startLtimes) / 1000;
            int addTimes = isPdfFlag ? time : (int) System.currentTimeMillis() - (int) startLtimes;
            if (mediaPlayerFragment != null) {
                Intent intent = new Intent();
                intent.putExtra("timestamp", 0);
                intent.putExtra("time", addTimes);
                intent.putExtra("isVideo", true);
                intent.putExtra("chapterId", upchapterId);
                mediaPlayerFragment.onActivityResult(0, 0, intent);
            }
            if (!"".equals(tempSavePath)) {
                try {
                    File dirPath = new File(tempSavePath);
                    if (dirPath.exists()) {
                        dirPath.delete();
                    }
                    tempSavePath = "";
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The keys must match those read in onCreate's restore branch.
        outState.putSerializable("course", detailInfo);
        outState.putInt("detailType", detailType);
        outState.putInt("courseType", curCourseType);
        outState.putInt("onLineFlag", onLineFlag);
        outState.putString("fromTag", fromTag);
        outState.putInt("isclass", isClass);
        super.onSaveInstanceState(outState);
    }

    /**
     * Type 1 joins and type 0 cancels. A non-empty action adds the approval text and the class id,
     * and a class id that is not numeric throws into the outer catch, which hides the spinner.
     */
    public void selectCourseRequest(final Long id, final int type, String action) {
        try {
            final TrainClassRequest.AdoptRequest.Builder builder = TrainClassRequest.AdoptRequest.newBuilder();
            builder.setCourseId(id.longValue());
            builder.setType(type);
            Logger.debug("CourseDetailType:"+type);
            if (!"".equals(action)) {
                builder.setApproveContent(action);
                builder.setClassId(Long.valueOf(detailInfo.getClassId()));
            }
            final TrainClassRequest.AdoptRequest request = builder.build();
            HttpTask task = new HttpTask(AppConfig.selectCourseUrl, null);
            task.setRequestData(request.toByteArray());
            task.setCallback(new RequestCallback() {
                @Override
                public void onFinish(byte[] response) {
                    if (loadingView.getVisibility() == View.VISIBLE) {
                        loadingView.setVisibility(View.INVISIBLE);
                    }
                    if (response != null) {
                        try {
                            ResponseWrapper2.ResponseStatus responseStatus = SignInResponse.ResponseParser.parseFrom(response).getStatus();
                            Logger.debug("CourseDetailFlag:"+ responseStatus.getCode());
                            // Code 1 is success: a cancel marks the course unselected, and a join
                            // marks it selected unless its approval status is "A", which instead
                            // disables the select button. The flag is saved to the database, and
                            // the type is posted so the handler updates the button and runs any
                            // choiceDown follow-up.
                            if (responseStatus.getCode() == 1) {
                                String str = "";
                                if (type == 0) {
                                    str = "取消";
                                    detailInfo.setSelected("0");
                                } else {
                                    str = "加入";
                                    if (detailInfo.getApproveStatus() != null && detailInfo.getApproveStatus().equals("A")) {
                                        selectCourseLayout.setEnabled(false);
                                    } else {
                                        detailInfo.setSelected("1");
                                    }
                                }
                                courseDao.updateSelected(detailInfo.getSelected(),detailInfo.getId().longValue());
                                Toast.makeText(CourseDetailActivity.this, str + "选课成功!", Toast.LENGTH_LONG).show();
                                Message msg = new Message();
                                msg.what = type;
                                handler.sendMessage(msg);
                            } else if (responseStatus.getCode() == 0) {
                                String str = "";
                                if (type == 0) {
                                    str = "取消";
                                    detailInfo.setSelected("1");
                                } else {
                                    str = "加入";
                                    detailInfo.setSelected("0");
                                }
                                Toast.makeText(CourseDetailActivity.this, str + "选课失败!", Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(CourseDetailActivity.this, "连接超时,请重新登录!", Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    loadingView.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onError() {
                    if (loadingView.getVisibility() == View.VISIBLE) {
                        loadingView.setVisibility(View.INVISIBLE);
                    }
                }

                @Override
                public void onCancel() {
                    if (loadingView.getVisibility() == View.VISIBLE) {
                        loadingView.setVisibility(View.INVISIBLE);
                    }
                }
            });
            task.execute(this);
        } catch (Exception e) {
            if (loadingView.getVisibility() == View.VISIBLE) {
                loadingView.setVisibility(View.INVISIBLE);
            }
            e.printStackTrace();
        }
    }

    /**
     * Always sends type 1, with value 1 to add or 0 to remove. Every callback posts code 2 so the
     * spinner shown by the menu hides, and detailInfo changes only when the server returns code 1.
     */
    private void toggleFavorite(final int value) {
        try {
            final TrainClassRequest.AdoptRequest.Builder builder = TrainClassRequest.AdoptRequest.newBuilder();
            builder.setCourseId(detailInfo.getId().longValue());
            builder.setType(1);
            if (value == 1) {
                builder.setValue(1);
            } else {
                builder.setValue(0);
            }
            final TrainClassRequest.AdoptRequest request = builder.build();
            HttpTask task = new HttpTask(AppConfig.favoriteUrl, null);
            task.setRequestData(request.toByteArray());
            task.setCallback(new RequestCallback() {
                @Override
                public void onFinish(byte[] response) {
                    Message msg = new Message();
                    msg.what = 2;
                    handler.sendMessage(msg);
                    if (response != null) {
                        try {
                            SignInResponse.ResponseParser signInResponse = SignInResponse.ResponseParser.parseFrom(response);
                            ResponseWrapper2.ResponseStatus responseStatus = signInResponse.getStatus();
                            if (responseStatus.getCode() == 1) {
                                if (value == 1) {
                                    detailInfo.setFavorite("1");
                                    ToastUtils.showWithDuration("添加收藏成功!", 1);
                                } else {
                                    detailInfo.setFavorite("0");
                                    ToastUtils.showWithDuration("取消收藏成功!", 1);
                                }
                            } else {
                                if (value == 1) {
                                    ToastUtils.showWithDuration("添加收藏失败!", 1);
                                } else {
                                    ToastUtils.showWithDuration("取消收藏失败!", 1);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showWithDuration("操作失败!", 1);
                        }
                    } else {
                        ToastUtils.showWithDuration("操作失败!", 1);
                    }
                }

                @Override
                public void onError() {
                    Message msg = new Message();
                    msg.what = 2;
                    handler.sendMessage(msg);
                    if (value == 1) {
                        ToastUtils.showWithDuration("添加收藏失败!", 1);
                    } else {
                        ToastUtils.showWithDuration("取消收藏失败!", 1);
                    }
                }

                @Override
                public void onCancel() {
                    Message msg = new Message();
                    msg.what = 2;
                    handler.sendMessage(msg);
                }
            });
            task.execute(this);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showWithDuration("操作失败!", 1);
        }
    }

    /**
     * Sends the course id with value 0. The praised flag is set only on code 1, so a failed praise
     * can be tried again from the menu.
     */
    private void praiseCourse() {
        try {
            final TrainClassRequest.AdoptRequest.Builder builder = TrainClassRequest.AdoptRequest.newBuilder();
            builder.setCourseId(detailInfo.getId().longValue());
            builder.setValue(0);
            final TrainClassRequest.AdoptRequest request = builder.build();
            HttpTask task = new HttpTask(AppConfig.praiseUrl, null);
            task.setRequestData(request.toByteArray());
            task.setCallback(new RequestCallback() {
                @Override
                public void onFinish(byte[] response) {
                    Message msg = new Message();
                    msg.what = 2;
                    handler.sendMessage(msg);
                    if (response != null) {
                        try {
                            SignInResponse.ResponseParser signInResponse = SignInResponse.ResponseParser.parseFrom(response);
                            ResponseWrapper2.ResponseStatus responseStatus = signInResponse.getStatus();
                            if (responseStatus.getCode() == 1) {
                                detailInfo.setPraised(true);
                                ToastUtils.showWithDuration("点赞成功!", 1);
                            } else {
                                ToastUtils.showWithDuration("点赞失败!", 1);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showWithDuration("操作失败!", 1);
                        }
                    } else {
                        ToastUtils.showWithDuration("操作失败!", 1);
                    }
                }

                @Override
                public void onError() {
                    Message msg = new Message();
                    msg.what = 2;
                    handler.sendMessage(msg);
                    ToastUtils.showResWithDuration(R.string.network_error, 1);
                }

                @Override
                public void onCancel() {
                    Message msg = new Message();
                    msg.what = 2;
                    handler.sendMessage(msg);
                }
            });
            task.execute(this);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showWithDuration("操作失败!", 1);
        }
    }

    /**
     * Created and registered in onCreate. Each broadcast posts code 10 to the shared handler from
     * a short-lived thread; the intent's contents are not read.
     */
    public class DownLoadedInfoReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            new Thread() {
                @Override
                public void run() {
                    handler.sendEmptyMessage(10);
                }
            }.start();
        }
    }

}
