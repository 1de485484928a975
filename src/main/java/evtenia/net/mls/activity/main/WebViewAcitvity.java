/*
 * Plays one course item in a WebView, either from the server or from a SCORM package served over a
 * loopback HTTP server from external storage. For the server, "C" courses load a player page that
 * wraps the item URL, and other types load the URL itself. onCreate reads the mode and ids from
 * the intent extras. The page answers through the JavaScriptinterface bridge registered as
 * "android", whose loaded, saveStudy and closeWebView calls restore progress, save it and close
 * the screen. saveOffineLineData either writes a LearningRecord to the local database or hands off
 * to sendScromData for upload, and stores locally when the upload fails. Two one-second Timers
 * share state with the UI: one counts study seconds while not paused, the other hides the title
 * bar on its third tick after a downward fling shows it.
 */
package evtenia.net.mls.activity.main;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.cookie.Cookie;
import org.json.JSONException;
import org.json.JSONObject;

import evtenia.net.mls.AppConfig;
import evtenia.net.mls.MlsApplication;
import evtenia.net.mls.R;
import evtenia.net.mls.activity.BaseActivity;
import evtenia.net.mls.db.DatabaseHelper;
import evtenia.net.mls.db.LearningRecordDao;
import evtenia.net.mls.model.record.LearningRecord;
import evtenia.net.mls.model.user.UserInfo;
import evtenia.net.mls.proto.message.request.ProgressProtos.ClassroomProgressProto;
import evtenia.net.mls.proto.message.request.ProgressProtos.ClassroomProgressProto.ChapterProgressProto;
import evtenia.net.mls.proto.message.request.ProgressProtos.ClassroomProgressProto.ChapterProgressProto;
import evtenia.net.mls.proto.message.request.ProgressProtos.ClassroomProgressProto;
import evtenia.net.mls.proto.message.request.UploadMessage.OfflineSyncRequest;
import evtenia.net.mls.proto.message.request.UploadMessage.OfflineSyncRequest;
import evtenia.net.mls.proto.message.response.SignInResponse;
import evtenia.net.mls.server.HttpServer;
import evtenia.net.mls.server.LocalHttpServer;
import evtenia.net.mls.server.ServerRegistry;
import evtenia.net.mls.utils.FileUtils2;
import evtenia.net.mls.utils.HttpTask;
import evtenia.net.mls.utils.Logger;
import evtenia.net.mls.utils.RequestCallback;

@SuppressWarnings({"ResultOfMethodCallIgnored", "deprecation"})
public class WebViewAcitvity extends BaseActivity {
    // Set to null in onDestroy; the UI-thread runnable posted from loaded() checks for null before
    // using it.
    WebView webView;
    LinearLayout goBackButton;//标题栏后退 按钮
    TextView saveButton;//标题栏 保存按钮

    private RelativeLayout titleBar; //标题栏

    // Online only: onCreate closes the loading dialog after this delay even if the page never
    // reaches progress 100 or calls loaded().
    protected int closeDialogDelayMs=20*1000;//进度条显示时间 单位毫秒
    private long parentChapterId;//课程ID
    private Long classroomId;//课堂ID
    private String tcId;//课堂资源ID
    // Sent as the chapterId result extra and as the chapter progress courseId, and used with
    // classroomId to look up the stored record.
    private Long courseId;//路径类型的chapterId;
    private String coursePath;//课件路径
    // Only the value "1" lets the title-bar back button and the offline save button call the
    // page's saveStudy.
    private String isSelectedFlag;// 标识是否保存
    // Parsed as an integer and incremented for each locally stored record; null or empty counts as
    // 0.
    String lTimes="";//保存次数
    // Defaults to "C" when the extra is absent. Any other value takes the path branches: no save
    // button, timer started at once, URL loaded directly.
    String courseType="";   //  C://课程    P//路径
    private final int retryLimit=3;
    // Non-null only while the page shows a full-screen custom view such as video in place of the
    // WebView; the back key and back press hide it first.
    private View customView = null;
    private WebChromeClient chromeClient = null;
    private WebChromeClient.CustomViewCallback customViewCallback = null;
    // Parent layout in which the WebView and the custom view swap places.
    private FrameLayout videoContainer = null;

    final String contentType = "text/html";
    final String encoding="utf-8";
    ProgressDialog progressDialog=null;
    private GestureDetector gestureDetector;//手势检测器
    View.OnTouchListener touchListener;//接触事件监听器
    // Picked from the shared HttpTask cookie store in onCreate's online branch. They stay null
    // when absent, and then no cookie is pushed into the WebView.
    Cookie sessionCookie=null;//Session Cookie
    Cookie playerCookie=null;//player Cookie
    String pendingUrl="";//当前加载的URL
    CookieManager cookieManager = CookieManager.getInstance();// Cookie 管理器
    // Local store for LearningRecord rows: read in loaded() to resume a course and written when a
    // save goes local.
    LearningRecordDao studyRecordStore;   //离线学习记录


    //////////////////////////////记录////////////////////////////////////////////////

    /**
     * 学习记时器
     **/
    private int studySeconds = 0;
    // studySeconds is written by the Timer thread and read on the UI thread. It is reset to 0 on
    // every start, stop and successful save, so the reported time covers only the span since the
    // last reset.
    private Timer studyTimer=null;
    private TimerTask studyTimerTask=null;


    /**
     * 标题显示时间计时器
     **/
    private int titleVisibleSeconds = 0;
    // titleVisibleSeconds counts ticks since the title bar was last shown. The third tick posts
    // message 0 to handler, which hides the bar on the UI thread.
    private Timer titleTimer=null;
    private TimerTask titleTimerTask=null;
    // Once true, later show animations reset the counter instead of calling startTitleTimer again.
    private boolean titleTimerStarted=false;

    //正在退出
    private boolean finishRequested;

    // Set in onPause and cleared in onResume. While true the study timer keeps ticking but adds no
    // seconds.
    private boolean paused;

    // Measured once in onCreate; sent as width and height to the player page and used to pick
    // orientation.
    int screenWidth = 0;
    int screenHeight = 0;
    // "H" when width exceeds height, otherwise "S", so a square screen gives "S".
    String orientation = "";
    private long loadTimeout = 8000L;
    private LocalHttpServer localServer;
    private String startUrl=null;

    HttpServer httpServer=null;
    // Alias to the activity for use inside anonymous and inner classes.
    final WebViewAcitvity self=this;
    // Read through requestSharedPre() and kept across recreation. Any value other than an empty
    // string, null included, makes saveOffineLineData store locally.
    private String offlineUser;

    // Reads the intent extras and wires the title bar, gesture detection, JS bridge and WebView
    // clients. It then loads either the local SCORM package or the online page with the session
    // cookie copied into the WebView.
    @Override
    @SuppressLint("JavascriptInterface")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        //判断横竖屏
        DisplayMetrics dm = new DisplayMetrics();
        //取得窗口属性
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        //窗口的宽度
        screenWidth = dm.widthPixels;
        //窗口高度
        screenHeight = dm.heightPixels;
        Log.e("width+height",screenWidth+":"+screenHeight);

        // Example: 1080x1920 gives "S" and 1920x1080 gives "H". Both are measured before the
        // sensor orientation is requested below.
        if(screenWidth > screenHeight){
            orientation =  "H";
        }else{
            orientation =  "S";
        }
        // The dialog stays until onProgressChanged reaches 100, the page calls loaded(), or the
        // 20-second fallback fires (online only).
        showWaitDialog(R.string.course_loading_wait);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        String url=getIntent().getStringExtra("url"); // 请求的URL
        coursePath=getIntent().getStringExtra("path");//课件路径
        parentChapterId=getIntent().getLongExtra("parentChapterId", 0L);//课程ID
        classroomId=getIntent().getLongExtra("classroomid", 0L);//课堂ID
        tcId =getIntent().getStringExtra("tcid");//资源ID
        courseId=this.getIntent().getLongExtra("cid", 0L);//课程ID
        isSelectedFlag = getIntent().getStringExtra("isSelected");//是否保存成功
        lTimes = getIntent().getStringExtra("ltimes");//保存次数
        courseType=getIntent().getStringExtra("type");  //获取类型
        if(courseType==null){
            courseType="C";//默认等于C
        }
        //定时器
        if (!"C".equals(courseType)) {  //路径
            startStudyTimer();
        }

        //离线课堂
        MlsApplication mlsAppliaction=(MlsApplication)getApplication();
        studyRecordStore=new LearningRecordDao(DatabaseHelper.getInstance(mlsAppliaction),mlsAppliaction);
        //加载视频窗口
        videoContainer=(FrameLayout) this.findViewById(R.id.framelayout);

        offlineUser=requestSharedPre();


        //初始化控件
        webView=(WebView) this.findViewById(R.id.webview);
        titleBar=(RelativeLayout) this.findViewById(R.id.webview_title);

        goBackButton=(LinearLayout) this.findViewById(R.id.goBack);
        // Leaving a "C" course never finishes the screen directly. Offline or local packages set
        // finishRequested and ask the page to save, only when isSelectedFlag is "1", so
        // saveOffineLineData finishes after storing. Online ones restart the study timer and call
        // onExitStudyAndroid, and the timer finishes the activity if the page has not. Other types
        // return result code 1 with the counted seconds at once.
        goBackButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Logger.debug("onClick");

                try {
                    if ("C".equals(WebViewAcitvity.this.courseType)) {
                        //如果离线或者 coursePath不为空
                        if (MlsApplication.isOffline || !"".equals(coursePath)) {
                            finishRequested = true;
                            Logger.debug("函数：javascript:saveStudy(android)");
                            if("1".equals(isSelectedFlag)){
                                // The unquoted android passes the injected bridge object, not a
                                // string.
                                webView.loadUrl("javascript:saveStudy(android)");
                            }
                        } else {
                            startStudyTimer();
                            Logger.debug("函数：javascript:onExitStudyAndroid()");
                            webView.loadUrl("javascript:onExitStudyAndroid()");

                        }
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("time",studySeconds);
                        intent.putExtra("timestamp",-1);
                        intent.putExtra("chapterId", courseId);
                        self.setResult(1, intent);
                        stopStudyTimer();
                        stopTitleTimer();
                        self.finish();
                    }
                }catch (Exception ex){
                    // Any failure while leaving still closes the screen.
                    self.finish();
                }

            }
        });

        saveButton=(TextView) this.findViewById(R.id.course_title_save_btn);
        if(!"C".equals(courseType)) {
            saveButton.setVisibility(View.GONE);
        }
        else {
            saveButton.setVisibility(View.VISIBLE);
            // Offline saves call the page's saveStudy with the string 'android', only when
            // isSelectedFlag is "1". Online saves call saveStudy() with no argument.
            // finishRequested is left as is, so the screen stays open unless a leave was already
            // requested.
            saveButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {
                        //多状态保存
                        if (MlsApplication.isOffline) {

                            if("1".equals(isSelectedFlag)){
                                webView.loadUrl("javascript:saveStudy('android')");
                            }
                        }
                        else {
                            self.webView.loadUrl("javascript:saveStudy()");
                        }
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }
                }
            });
        }

        // dispatchTouchEvent feeds every touch to this detector, whose flings show or hide the
        // title bar.
        gestureDetector =new GestureDetector(new MyGestureDetector());//实例化 手势检测器
        //给 webview 添加监听事件
        touchListener=new  View.OnTouchListener(){ //触碰监听器
            public boolean onTouch(View view, MotionEvent event){
                return gestureDetector.onTouchEvent(event);
            }
        };

        webView.getSettings().setJavaScriptEnabled(true);//支持页面里面执行JS脚本
        // Registered under the name android; pages call loaded, saveStudy and closeWebView on it.
        webView.addJavascriptInterface(new JavaScriptinterface(this), "android");//定义外部JS接口
        webView.setDownloadListener(new WebViewDownLoadListener());
        webView.getSettings().setSupportZoom(true);//支持页面缩放
        webView.getSettings().setBuiltInZoomControls(true);//显示页面缩放控件
        // Shows a blank page until the course URL below replaces it.
        webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);//加载中间空白页面
        // No cache plus a cleared cache make each visit fetch course files afresh.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//禁用之前缓存
        webView.clearCache(true);
        webView.destroyDrawingCache();

        chromeClient = new MyChromeClient();
        webView.setWebChromeClient(chromeClient);

        //添加客户端支持
        webView.setWebViewClient(new WebViewClient(){

            // Any reported load error ends the activity with a toast and no retry.
            @SuppressWarnings("UnusedDeclaration")
            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                Toast.makeText(WebViewAcitvity.this, "课程加载失败，请与管理员联系！", Toast.LENGTH_LONG).show();
                finish();
            }

            //跳转
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String _url) {
                if (NewWebViewAcitvity.isSessionHost(_url, sessionCookie)) {
                    String SetCookieString = sessionCookie.getName() + "=" + sessionCookie.getValue();
                    cookieManager.setCookie(_url, SetCookieString);
                    CookieSyncManager.getInstance().sync();
                }

                view.loadUrl(_url);

                return true;
            }
        });

        //离线
        if (MlsApplication.isOffline || !"".equals(coursePath)) {

            loadLocalScorm();
        }//服务器
        else {
            // When several cookies share a wanted name, the last one in the store wins.
            List<Cookie> cookies= HttpTask.cookieStore.getCookies();
            if(cookies!=null){
                for(Cookie coo:cookies){
                    if("SESSIONID".equals(coo.getName())){
                        this.sessionCookie=coo;
                    }
                    if("oracle.ila.player".equals(coo.getName())){
                        this.playerCookie=coo;
                    }
                }
            }
            // CookieSyncManager must be created before the getInstance().sync() calls below.
            CookieSyncManager.createInstance(this);
            CookieManager cm=null;
            cm = CookieManager.getInstance();
            cm.setAcceptCookie(true);

            try{
                // Fallback close of the loading dialog after closeDialogDelayMs.
                new Handler().postDelayed(new Runnable(){public void run(){closeDialog();}}, closeDialogDelayMs);//取消加载对话框
                //如果是 路径类型
                if (!"C".equals(courseType)) {

                    if(this.sessionCookie!=null){
                        String SetCookieString=this.sessionCookie.getName() + "="+this.sessionCookie.getValue();
                        // Path URLs get the session cookie on its own domain, plus the second
                        // cookie when present, and then load unchanged.
                        cm.setCookie(sessionCookie.getDomain(), SetCookieString);
                        if(playerCookie!=null){
                            cm.setCookie(playerCookie.getDomain(), playerCookie.getName() + "="+playerCookie.getValue());
                        }
                        CookieSyncManager.getInstance().sync();
                    }
                    webView.loadUrl(url);
                }
                else{ //课程

                    if(this.sessionCookie!=null){
                        String SetCookieString = this.sessionCookie.getName() +"="+this.sessionCookie.getValue();
                        // Course mode scopes the session cookie to the player page URL only.
                        cm.setCookie("http://"+AppConfig.serverHost+"/ilearn/mls/player/player.jsp", SetCookieString);
                        CookieSyncManager.getInstance().sync();
                    }
                    //跳转至player.jsp
                    final StringBuilder sb= new StringBuilder();
                    // Example: parentChapterId 5, classroomId 7, courseId 9 and tcId "11" give
                    // enurl=5,7,9,11,7. _dc carries the current time in ms, so each load gets a
                    // distinct URL, and rcourl is the item URL encoded as UTF-8. A null url extra
                    // makes encode throw, which the catch below handles.
                    sb.append("http://").append(AppConfig.serverHost).append("/ilearn/mls/player/player.jsp?_dc=").append(System.currentTimeMillis())
                            .append("&enurl=" ).append(parentChapterId).append(",").append(classroomId).append(",")
                            .append(courseId).append(",").append(tcId).append(",").append(classroomId).append("&rcourl=")
                            .append(URLEncoder.encode(url,"UTF-8")).append("&width=").append(screenWidth).append("&height=")
                            .append(screenHeight).append("&HSType =").append(orientation);

                    webView.loadUrl(sb.toString());
                    Log.e("HSTypeHSType", orientation);

                }
            }
            catch(Exception ex){
                // Any setup failure here shows the message and closes the screen.
                Toast.makeText(this, ex.getMessage(), Toast.LENGTH_LONG).show();
                this.finish();
                ex.printStackTrace();
            }

        }
    }

    // Counts from 0 on each call. The task runs at once and then every 1000 ms, so ticks at 0 s, 1
    // s and 2 s bring the count to 3 and the bar hides about two seconds after it was shown.
    private void startTitleTimer(){

        titleVisibleSeconds = 0;
        if (this.titleTimer == null) {
            this.titleTimer = new Timer();
        }
        if (titleTimerTask == null) {
            titleTimerTask = new TimerTask() {
                public void run() {
                    titleVisibleSeconds++;
                    if (titleVisibleSeconds == 3) {
                        handler.sendEmptyMessage(0);
                    }
                }
            };
        }
        if(this.titleTimer!=null && titleTimerTask!=null){
            titleTimer.schedule(titleTimerTask, 0, 1000);
        }

        this.titleTimerStarted=true;
    }
    // Cancels and drops both the Timer and the task, so the next start builds new ones; a
    // cancelled Timer cannot be scheduled again.
    private void stopTitleTimer(){
        if (titleTimer != null) {
            titleTimer.cancel();
            titleTimer = null;
        }
        if (titleTimerTask != null) {
            titleTimerTask.cancel();
            titleTimerTask = null;
        }
        titleVisibleSeconds = 0;
    }
    // Resets the count and schedules a one-second tick that adds a second only while not paused.
    // For an online "C" course, the tick that reaches 10 finishes the activity from the Timer
    // thread and stops both timers, so the screen closes even if the page never calls
    // closeWebView.
    private void startStudyTimer(){
        studySeconds = 0;
        if (this.studyTimer == null) {
            this.studyTimer = new Timer();
        }
        if (this.studyTimerTask == null) {
            studyTimerTask = new TimerTask() {
                public void run() {
                    if(!paused) { //暂停不计时
                        studySeconds+=1;
                    }
                    // Unpaused, the tenth second is counted about nine seconds after start,
                    // because the first tick runs at once; paused seconds push it later.
                    if (studySeconds == 10 && "C".equals(courseType) && !MlsApplication.isOffline) {
                        self.finish();
                        stopStudyTimer();
                        stopTitleTimer();
                    }
                }
            };
        }
        if(this.studyTimer!=null && studyTimerTask!=null){
            studyTimer.schedule(studyTimerTask, 0, 1000);
        }
    }

    // Also zeroes studySeconds, so callers that report the time must read it before stopping, as
    // the leave paths do when filling the result intent.
    private void stopStudyTimer(){
        if (studyTimer != null) {
            studyTimer.cancel();
            studyTimer = null;
        }
        if (studyTimerTask != null) {
            studyTimerTask.cancel();
            studyTimerTask = null;
        }
        studySeconds = 0;
    }


    // Every touch reaches the gesture detector before the views. When the detector reports the
    // event handled, it is passed on as ACTION_CANCEL so the WebView does not act on it too.
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (gestureDetector.onTouchEvent(ev)) {
            ev.setAction(MotionEvent.ACTION_CANCEL);
        }
        return super.dispatchTouchEvent(ev);
    }


    // Handles only the first back-key press (ACTION_DOWN, repeat 0) and consumes it. A full-screen
    // video is closed first; otherwise it follows the title-bar back button, except that offline
    // saves call saveStudy without checking isSelectedFlag. All other key events go to the default
    // dispatch.
    @Override
    public boolean dispatchKeyEvent(KeyEvent event){

        boolean ret=false;
        if(event.getKeyCode()==KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0){
            if (customView != null) {
                chromeClient.onHideCustomView();
            } else {
                try{
                    if ("C".equals(courseType)) {
                        //离线
                        if(MlsApplication.isOffline || !"".equals(coursePath)){
                            finishRequested=true;
                            this.webView.loadUrl("javascript:saveStudy(android)");
                        }
                        else{
                            startStudyTimer();
                            this.webView.loadUrl("javascript:onExitStudyAndroid()");

                        }
                    }
                    else{
                        Intent intent = new Intent();
                        intent.putExtra("time",studySeconds);     //保存课程总时间
                        intent.putExtra("timestamp",-1);
                        intent.putExtra("chapterId", courseId);
                        self.setResult(1, intent);
                        stopStudyTimer();
                        stopTitleTimer();
                        self.finish();
                    }
                }
                catch(Exception ex){
                    self.finish();
                }
            }
            ret=true;
        }
        else{
            ret=super.dispatchKeyEvent(event);
        }
        return ret;
    }

    // The WebView is destroyed and nulled, which the UI-thread runnable in loaded() checks. The
    // local server is unregistered only if this activity created one.
    @Override
    protected void onDestroy() {
        //停止计时器，旧界面不再被计时线程持有
        stopStudyTimer();
        stopTitleTimer();
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
        }
        webView = null;
        this.startHttpServer(false);
        super.onDestroy();
    }

    // When the activity is finishing, the page is replaced with about:blank and the layout with an
    // empty frame, so the page stops before the WebView is destroyed. The WebView's own onPause is
    // then called by reflection.
    @Override
    protected void onPause() {
        paused=true;
        if (isFinishing()) {
            webView.loadUrl("about:blank");
            setContentView(new FrameLayout(this));
        }
        invokeWebViewMethod("onPause");
        super.onPause();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {

        return false;
    }


    // Clears paused before resuming the WebView, so the study timer counts again.
    @Override
    protected void onResume() {
        paused=false;
        invokeWebViewMethod("onResume");
        super.onResume();
    }

    /**
     * 处理离线数据
     */
    public void saveOffineLineData(String param,boolean fromOnline){
        // Stores progress locally when the call comes from a failed upload (fromOnline), when
        // offline, or when offlineUser is not "" (null included); otherwise it uploads through
        // sendScromData. The JSON must carry suspend_data, lesson_status, grade and
        // lesson_location, or get() throws JSONException and nothing is saved.
        Log.d("param", param);

        try{
            JSONObject scormParam=new JSONObject(param);
            // fromOnline is true on the upload-failure paths, which forces this branch and keeps
            // sendScromData from being called again.
            if (fromOnline || MlsApplication.isOffline || !"".equals(offlineUser)) {

                LearningRecord record=new LearningRecord();
                record.setClassroomId(classroomId);
                record.setCourseId(courseId);
                record.setTcid(tcId);
                record.setTime(studySeconds);
                record.setTimestamp(-1);
                // Example: ltimes "2" stores 3; null or "" stores 1.
                record.setLtimes((lTimes == null || "".equals(lTimes) ? 0 : Integer.parseInt(lTimes)) + 1);
                // Study seconds are reset once copied, so the next save counts only new time.
                studySeconds = 0;
                record.setSuspendData((String)scormParam.get("suspend_data"));
                record.setLessonStatus((String)scormParam.get("lesson_status"));
                // An integer grade is stored as is and any other number as a float; a non-numeric
                // grade leaves the record's grade unset.
                if(scormParam.get("grade") instanceof Integer)
                    record.setGrade((float)scormParam.getInt("grade"));
                else if(scormParam.get("grade") instanceof Number)
                    record.setGrade((float)scormParam.getDouble("grade"));
                record.setLessonLocation((String)scormParam.get("lesson_location"));

                studyRecordStore.save(record);
                Toast.makeText(this, "学习记录保存在本地数据库，下次在线登录成功后，数据提交到服务器", Toast.LENGTH_LONG).show();

                // Only a save started by leaving (finishRequested) closes the screen, with
                // insertUpdata=1 in the result; a plain save-button press stays open.
                if(finishRequested){
                    Intent intent = new Intent();
                    intent.putExtra("insertUpdata",1);
                    self.setResult(1, intent);
                    stopStudyTimer();
                    stopTitleTimer();
                    self.finish();
                }

            }
            else{
                sendScromData(param);
            }
        }
        catch(JSONException ex){
            ex.printStackTrace();
        }
    }

    // Builds an OfflineSyncRequest holding one chapter progress from the page's SCORM JSON plus
    // the current user, and posts it with HttpTask to AppConfig.progressUploadUrl behind a wait
    // dialog. tcId must parse as a long for the chapterId field, or the catch below drops the save
    // and closes the dialog.
    public void sendScromData(final String scromParam){
        try{
            showWaitDialog(R.string.saving_learning_record);
            UserInfo user=((MlsApplication)getApplication()).getUserInfo();
            JSONObject scormParam=new JSONObject(scromParam);

            ClassroomProgressProto.Builder classroomProgressBuilder=ClassroomProgressProto.newBuilder();
            ChapterProgressProto.Builder chapterProgressBuilder=ChapterProgressProto.newBuilder();
            chapterProgressBuilder.setCourseId(courseId);
            chapterProgressBuilder.setTime(studySeconds);
            chapterProgressBuilder.setTimestamp(-1);
            // finished is 1 only when the save was started by leaving the screen.
            if(finishRequested){
                chapterProgressBuilder.setFinished(1);
            }
            else{
                chapterProgressBuilder.setFinished(0);
            }
            chapterProgressBuilder.setLessonStatus((String)scormParam.get("lesson_status"));
            chapterProgressBuilder.setLessonLocation((String)scormParam.get("lesson_location"));
            // grade is sent as text, whatever JSON type it had.
            chapterProgressBuilder.setGrade(String.valueOf(scormParam.get("grade")));
            chapterProgressBuilder.setSuspendData((String)scormParam.get("suspend_data"));

            classroomProgressBuilder.setChapterProgress(chapterProgressBuilder.build());
            classroomProgressBuilder.setClassroomId(classroomId);

            classroomProgressBuilder.setChapterId(Long.valueOf(tcId));


            OfflineSyncRequest.Builder scormEnvelopeBuilder = OfflineSyncRequest.newBuilder();
            scormEnvelopeBuilder.setClassroomProgress(classroomProgressBuilder.build());
            scormEnvelopeBuilder.setUserId(user.getUserId());
            scormEnvelopeBuilder.setUserName(user.getName());
            OfflineSyncRequest request=scormEnvelopeBuilder.build();
            HttpTask tsk=new HttpTask(AppConfig.progressUploadUrl,null);
            tsk.setRequestData(request.toByteArray());
            tsk.setCallback(new RequestCallback(){

                // Status code 1 counts as stored on the server, and any other code stores the
                // record locally instead. A null body does neither and only closes the dialog.
                @Override
                public void onFinish(byte[] data) {
                    if(data!=null){
                        try{
                            SignInResponse.ResponseParser resp= SignInResponse.ResponseParser.parseFrom(data);
                            if(resp.getStatus().getCode()==1){
                                Toast.makeText(WebViewAcitvity.this, "学习记录保存成功", Toast.LENGTH_LONG).show();
                                studySeconds = 0;
                                if(finishRequested){
                                    Intent intent = new Intent();
                                    self.setResult(1, intent);
                                    stopStudyTimer();
                                    stopTitleTimer();
                                    self.finish();
                                }

                            }
                            else{
                                saveOffineLineData(scromParam, true);
                            }
                        }
                        catch(Exception ex){
                            ex.printStackTrace();
                        }

                    }
                    closeDialog();
                }

                // A failed request keeps the progress by writing it to the local database.
                @Override
                public void onError() {
                    saveOffineLineData(scromParam, true);
                    closeDialog();
                }

                @Override
                public void onCancel() {
                    closeDialog();
                }
            });

            tsk.execute(this);
        }
        catch(Exception ex){
            ex.printStackTrace();
            closeDialog();
        }
    }

    /**
     * 加载离线scorm课程包
     */
    private void loadLocalScorm() {
        // Without external storage only a toast is shown and nothing loads. Otherwise the local
        // server is restarted with this activity's parentChapterId, and the cmi folder under the
        // download directory is wiped and recopied from the bundled assets. Its scorm_cmi.html is
        // then opened through the loopback server, which serves files relative to external
        // storage.
        if (!FileUtils2.isSdCardAvailable()) {
            Toast.makeText(this, "内存卡不可用", Toast.LENGTH_SHORT).show();
        } else {

            // Stop before start: startHttpServer(true) replaces localServer without unregistering
            // the previous one.
            startHttpServer(false);
            startHttpServer(true);

            File scmiFile = new File(Environment.getExternalStorageDirectory()
                    .getAbsolutePath() + "/UnicomMobileLearning/download/cmi/");
            if (scmiFile.exists()) {
                FileUtils2.deleteDirectory(scmiFile);
            }

            FileUtils2.copyAssets(this, "cmi",
                    Environment.getExternalStorageDirectory().getAbsolutePath()
                            + "/UnicomMobileLearning/download/");

            webView.loadUrl("http://127.0.0.1:" + AppConfig.port + "/UnicomMobileLearning/download/cmi/scorm_cmi.html");
        }


    }

    public void startHttpServer(boolean isStart) {
        int port=AppConfig.port;
        File rootDir=Environment.getExternalStorageDirectory();
        if(isStart){
            this.localServer=new LocalHttpServer("127.0.0.1", port, rootDir, false);
            LocalHttpServer.setParentRcoId(parentChapterId);
            ServerRegistry.register(this.localServer);
        }
        else if(this.localServer!=null){
            ServerRegistry.unregister(this.localServer);
        }
    }
    // A full-screen custom view is hidden instead of leaving.
    @Override
    public void onBackPressed() {

        if (customView == null)
            super.onBackPressed();
        else
            chromeClient.onHideCustomView();
    }



    // Exposes another object to page scripts under the given name; the page sees it after its next
    // load.
    public void addJavaScriptMap(Object object, String name) {
        webView.addJavascriptInterface(object, name);
    }
    // Runs after onCreate, so values read from the intent there are overwritten by the saved ones.
    // Keys must match onSaveInstanceState; for example, courseId is kept under rcoId and
    // parentChapterId under parentRcoId. The static offline flag is restored too, because a
    // recreated process starts with its default.
    @Override
    protected void onRestoreInstanceState(Bundle state) {
        this.coursePath=state.getString("path");
        this.parentChapterId=state.getLong("parentRcoId");
        this.classroomId=state.getLong("classroomid");
        this.tcId =state.getString("tcid");
        this.courseId=state.getLong("rcoId");
        this.courseType=state.getString("type");
        this.studySeconds=state.getInt("time");
        offlineUser=state.getString("offlogin");
        isSelectedFlag = state.getString("isSelectedFlag");
        lTimes = state.getString("offltimes");
        MlsApplication.isOffline=state.getBoolean("isOffline");
        super.onRestoreInstanceState(state);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the WebView state and each field needed to resume saving progress, including the
        // elapsed studySeconds and the app-wide offline flag.
        this.webView.saveState(outState);
        outState.putString("path", this.coursePath);
        outState.putLong("parentRcoId", this.parentChapterId);
        outState.putLong("classroomid", this.classroomId);
        outState.putString("tcid", this.tcId);
        outState.putLong("rcoId", this.courseId);

        outState.putString("isSelectedFlag", this.isSelectedFlag);
        outState.putString("offltimes", this.lTimes);

        outState.putString("type", this.courseType);
        outState.putInt("time", studySeconds);
        outState.putString("offlogin", offlineUser);
        outState.putBoolean("isOffline", MlsApplication.isOffline);
        super.onSaveInstanceState(outState);
    }

    //通过反射调用 WebView 的同名无参方法(onPause/onResume)
    private void invokeWebViewMethod(String methodName) {
        // Missing or failing methods are only logged, so pause and resume never throw from here.
        if (webView != null) {
            try {
                WebView.class.getMethod(methodName).invoke(webView);
            } catch (NoSuchMethodException ex) {
                Log.i("No such method: " + methodName, ex.toString());
            } catch (IllegalAccessException ex) {
                Log.i("Illegal Access: " + methodName, ex.toString());
            } catch (InvocationTargetException ex) {
                Log.d("Invocation Target Exception: " + methodName, ex.toString());
            }
        }
    }


    /**
     * 手势检测器
     */
    class MyGestureDetector extends GestureDetector.SimpleOnGestureListener {
        /**
         * In pixels and pixels per second: a fling counts when vertical travel exceeds 120 and
         * vertical speed exceeds 200, with sideways drift of at most 250.
         */
        private static final int SWIPE_MIN_DISTANCE = 120;
        private static final int SWIPE_MAX_OFF_PATH = 250;
        private static final int SWIPE_THRESHOLD_VELOCITY = 200;

        /**
         * Upward flings hide a visible title bar with an animation and set it GONE when the
         * animation ends. Downward flings show a hidden bar and start or reset the auto-hide
         * timer. Example: from y=600 to y=400 at 500 px/s with 30 px sideways is upward and hides
         * the bar. Every path returns false, so flings are not reported as handled.
         */
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                               float velocityY) {
            try {
                if (Math.abs(e1.getX() - e2.getX()) > SWIPE_MAX_OFF_PATH){
                    return false;
                }
                if (e1.getY() - e2.getY() > SWIPE_MIN_DISTANCE
                        && Math.abs(velocityY) > SWIPE_THRESHOLD_VELOCITY) {

                    if(self.titleBar.getVisibility()==View.VISIBLE){
                        Animation hideTitleAnimation=AnimationUtils.loadAnimation(self, R.anim.popuwindow_hidden);
                        self.titleBar.clearAnimation();
                        hideTitleAnimation.setFillEnabled(true);
                        // With fill-after off, the end transform is not kept; the bar's final
                        // state comes from setVisibility in onAnimationEnd.
                        hideTitleAnimation.setFillAfter(false);
                        self.titleBar.invalidate();
                        self.titleBar.setAnimation(hideTitleAnimation);
                        hideTitleAnimation.setAnimationListener(new Animation.AnimationListener() {

                            public void onAnimationStart(Animation animation) {

                            }

                            public void onAnimationRepeat(Animation animation) {
                            }

                            public void onAnimationEnd(Animation animation) {
                                Log.d("hideend---------------", "!!!");
                                WebViewAcitvity.this.titleBar.setVisibility(View.GONE);
                            }
                        });

                    }
                    return false;

                } else if (e2.getY() - e1.getY() > SWIPE_MIN_DISTANCE
                        && Math.abs(velocityY) > SWIPE_THRESHOLD_VELOCITY) {

                    if(View.GONE==self.titleBar.getVisibility()){
                        Animation showTitleAnimation=AnimationUtils.loadAnimation(self, R.anim.webviewtitle_show);
                        self.titleBar.clearAnimation();
                        self.titleBar.setAnimation(showTitleAnimation);
                        showTitleAnimation.setAnimationListener(new Animation.AnimationListener() {

                            public void onAnimationStart(Animation animation) {
                            }

                            public void onAnimationRepeat(Animation animation) {
                            }

                            public void onAnimationEnd(Animation animation) {
                                Log.d("showend---------------", "!!!");
                                // The first show starts the timer; later ones reset its counter so
                                // the bar stays visible for the full span again.
                                if(!titleTimerStarted){
                                    startTitleTimer();
                                }
                                else{
                                    titleVisibleSeconds=0;
                                }
                                WebViewAcitvity.this.titleBar.setVisibility(View.VISIBLE);
                            }
                        });

                    }
                    return false;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            return false;
        }
    }
    private class WebViewDownLoadListener implements
            DownloadListener {

        @Override
        public void onDownloadStart(String paramString1, String paramString2,
                                    String paramString3, String paramString4, long paramLong) {

            Uri uri = Uri.parse(paramString1);

        }

    }
    // Methods marked @JavascriptInterface are the only ones page scripts can call, and they run on
    // a background bridge thread.
    class JavaScriptinterface {
        private Context mContext;
        public JavaScriptinterface(Context context) {
            this.mContext = context;
        }

        @JavascriptInterface
        public void loaded(){
            closeDialog();
            Logger.info("loaded-----------------------------");
            boolean isOfflineCourse="".equals(coursePath);

            try{
                if(!isOfflineCourse){ //本地课件
                    LearningRecord record=studyRecordStore.find(classroomId, courseId);
                    if(record==null){ //第一次学习，还没有记录
                        record=new LearningRecord();
                    }
                    JSONObject jsonObj = new JSONObject();
                    jsonObj.putOpt("suspend_data",record.getSuspendData()==null?"":record.getSuspendData());
                    jsonObj.putOpt("lesson_status",record.getLessonStatus()==null?"":record.getLessonStatus());
                    jsonObj.putOpt("grade", record.getGrade());
                    jsonObj.putOpt("lesson_location", record.getLessonLocation()==null?"":record.getLessonLocation());
                    jsonObj.putOpt("type","android");
                    if(!(coursePath == null || "".equals(coursePath))){
                        coursePath=coursePath.replace("/mnt/sdcard", "http://127.0.0.1:"+ AppConfig.port);
                    }
                    jsonObj.putOpt("rco_url",coursePath);
                    //桥接线程不能操作WebView，回到主线程执行
                    final String initScript="javascript:initData("+jsonObj.toString()+")";
                    runOnUiThread(new Runnable() {
                        public void run() {
                            if (webView != null) {
                                webView.loadUrl(initScript);
                            }
                        }
                    });
                    Log.d("url", jsonObj.toString());
                }
            }
            catch(Exception ex){
                ex.printStackTrace();
            }
        }

        /**
         * 学习记录保存
         */
        @JavascriptInterface
        public void saveStudy(String param){
            // fromOnline false lets saveOffineLineData choose between local storage and upload.
            Logger.debug("saveStudy被调用");
            saveOffineLineData(param,false);
        }


        @JavascriptInterface
        public void closeWebView(String success){
            // Called by the page after it saved online. "success" gives a toast and success=1, and
            // any other value gives success=0. Either way the result carries html=1 and the screen
            // closes.
            Intent intent=new Intent();
            intent.putExtra("html",1);
            if("success".equals(success)){
                Toast.makeText(this.mContext, "学习记录保存成功", Toast.LENGTH_LONG).show();
                intent.putExtra("success",1);
            }
            else{
                Toast.makeText(this.mContext, "学习记录保存失败", Toast.LENGTH_LONG).show();
                intent.putExtra("success",0);
            }
            self.setResult(1, intent);
            stopStudyTimer();
            stopTitleTimer();
            self.finish();
        }

    }
    // Shows the page's alerts as native dialogs, closes the loading dialog when loading completes,
    // and swaps full-screen video in and out of videoContainer.
    public class MyChromeClient extends WebChromeClient{
        /**
         * Non-cancelable, so the JsResult is always confirmed through OK; returning true keeps the
         * WebView from showing its own dialog.
         */
        @Override
        public boolean onJsAlert(WebView view, String url, String message,
                                 final JsResult res) {
            AlertDialog.Builder builder = new AlertDialog.Builder(self);
            builder.setTitle("温馨提示：");
            builder.setMessage(message);
            builder.setPositiveButton(android.R.string.ok,
                    new AlertDialog.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            res.confirm();
                        }
                    });
            builder.setCancelable(false);
            builder.create();
            builder.show();
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {

            if(newProgress==100){
                closeDialog();
            }
        }
        /**
         * A second request while one is showing is refused by telling its callback at once.
         * Otherwise the WebView leaves the container, the custom view takes its place, and the
         * callback is kept for onHideCustomView.
         */
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            Log.d("onShowCustomView", "1111111111111111111");
            if (customView != null) {
                callback.onCustomViewHidden();
                return;
            }
            videoContainer.removeView(webView);
            videoContainer.addView(view);
            customView = view;
            customViewCallback = callback;
        }

        /**
         * Puts the WebView back and notifies the stored callback. It does nothing when no custom
         * view is shown, so a second call has no effect.
         */
        @Override
        public void onHideCustomView() {

            Log.d("onShowCustomView", "2222222222");
            if (customView != null) {
                videoContainer.removeView(customView);
                customView = null;
                videoContainer.addView(webView);
                customViewCallback.onCustomViewHidden();
            }
        }
        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            Log.d("ZR", consoleMessage.message() + " at " +
                    consoleMessage.sourceId() + ":" +
                    consoleMessage.lineNumber());
            return super.onConsoleMessage(consoleMessage);
        }


        /**
         * Returns an empty full-size frame as the video loading view.
         */
        @Override
        public View getVideoLoadingProgressView() {
            FrameLayout frameLayout = new FrameLayout(WebViewAcitvity.this);
            frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return frameLayout;
        }
    }

    // Created on the UI thread along with the activity, so messages from the title timer's thread
    // are handled there; message 0 hides the title bar.
    Handler handler = new Handler(){
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    titleBar.setVisibility(View.GONE);
                    break;
            }
        }
    };
}
