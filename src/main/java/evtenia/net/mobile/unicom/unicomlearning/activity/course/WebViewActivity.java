/*
 * Hosts one page in an Html5Webview. The Intent's StartingUrl is loaded as a web address when it
 * is an HTTP URL and rendered as HTML markup otherwise, with the Title extra shown in the toolbar.
 * VideoChromeClient drives the progress bar and moves HTML5 fullscreen video into a black
 * FullScreenContainer on the window's decor view, forcing landscape and hiding the toolbar until
 * the page leaves fullscreen. After each page finishes, PlayerWebViewClient injects script that
 * can rotate the screen through the local_obj bridge and tries the page's autoplay(). When opened
 * from COURSE_OUTLINE, back asks the page to save progress and a Handler polls for the result
 * before closing.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.course;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.lang.reflect.InvocationTargetException;

import evtenia.net.mobile.unicom.unicomlearning.AppConfig;
import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseActivity;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.ToastUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.view.webview.Html5Webview;
import evtenia.net.mobile.unicom.unicomlearning.view.webview.ProgressView;

public class WebViewActivity extends BaseActivity {


    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tight_text_layout)
    LinearLayout tightTextLayout;
    @BindView(R.id.toolbar_tpye1)
    LinearLayout toolbarTpye1;
    @BindView(R.id.web_view)
    Html5Webview webView;
    @BindView(R.id.progressView)
    ProgressView progressView;
    @BindView(R.id.screen_layout)
    LinearLayout screenLayout;

    private final String mimeType = "text/html";
    private final String encoding = "utf-8";
    /**
     * Holds either a URL or raw HTML. readIntentExtras overwrites it, leaving null when the extra
     * is absent.
     */
    private String startUrl = "";
    private String title = "";
    private WebChromeClient chromeClient = null;
    /**
     * Fullscreen video state, set together in onShowCustomView and cleared in onHideCustomView. A
     * non-null customView is the marker that fullscreen is active.
     */
    private WebChromeClient.CustomViewCallback customViewCallback = null;
    private FrameLayout fullScreenContainer = null;
    private View customView = null;
    /**
     * Caller tag. "COURSE_OUTLINE" turns back presses, from the toolbar or the key, into a
     * save-then-close sequence.
     */
    private String fromPage = "";
    /**
     * Number of polls made for the save result. saveCourseProgress resets it and handler reads it.
     */
    private int retryCount = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public void onLoadData() {

    }

    @Override
    public void onLoad() {
        // Must run first, because initWebView and initTitle read the fields it fills.
        readIntentExtras();
        initWebView();
        initTitle();
    }

    private void initTitle() {
        titleTv.setText(title);
    }

    @SuppressLint("JavascriptInterface")
    private void initWebView() {
        webView.setProgress(progressView);
        VideoChromeClient chromeClient = new VideoChromeClient();
        webView.setWebChromeClient(chromeClient);
        PlayerWebViewClient webViewClient = new PlayerWebViewClient();
        webView.setWebViewClient(webViewClient);
        webView.addJavascriptInterface(new FullScreenBridge(), "android");
        // On API 21 and later, compatibility mode lets some HTTP resources load inside HTTPS
        // pages.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        String data = startUrl;
        // A non-HTTP value is treated as HTML markup. The base URL gives relative links and
        // resources in that markup a host to resolve against.
        if (CommonUtils.isHttpUrl(data)) {
            webView.loadWebUrl(startUrl);
        } else {
            webView.loadDataWithBaseURL("http://" + AppConfig.baseUrl, data, mimeType, encoding, null);
        }
        webView.addJavascriptInterface(new Object() {
            @android.webkit.JavascriptInterface
            public void playing() {
                Log.i("video", "=======================");
                toggleOrientation();
            }
        }, "local_obj");
    }


    /**
     * getStringExtra returns null for a missing extra, so absent keys replace the "" defaults with
     * null.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        startUrl = intent.getStringExtra("StartingUrl");
        fromPage = intent.getStringExtra("FROM");
        title = intent.getStringExtra("Title");
    }

    @OnClick
    @Override
    public void onClick(View view) {
        // Only the back control is handled. From the course outline it saves progress first and
        // closes only once the save result arrives or polling gives up.
        switch (view.getId()) {
            case R.id.back:
                if ("COURSE_OUTLINE".equals(fromPage)) {
                    saveCourseProgress();
                } else {
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields; they stay null until this runs.
        ButterKnife.bind(this);
    }

    /**
     * Bridges page events to the activity: load progress, entering and leaving HTML5 fullscreen,
     * and console logging.
     */
    public class VideoChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView webView, int progress) {
            // At 100 the bar is hidden. Any other value only updates the bar, and the
            // getProgressView() null check skips both steps when no bar was attached.
            if (progress == 100) {
                if (WebViewActivity.this.webView.getProgressView() != null) {
                    WebViewActivity.this.webView.getProgressView().setVisibility(View.GONE);
                }
            } else {
                if (WebViewActivity.this.webView.getProgressView() != null) {
                    WebViewActivity.this.webView.getProgressView().setProgress(progress);
                }
            }
            super.onProgressChanged(webView, progress);
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // Already in fullscreen: the new view is refused by reporting it hidden at once, so
            // the page is not left waiting.
            if (customView != null) {
                callback.onCustomViewHidden();
                return;
            }
            // The video goes into a full-size container placed over the whole decor view, so it
            // covers the toolbar and the WebView without changing the layout beneath.
            FrameLayout viewLayout = (FrameLayout) getWindow().getDecorView();
            WebViewActivity.this.fullScreenContainer = new FullScreenContainer(activity);
            WebViewActivity.this.fullScreenContainer.addView(view, MATCH_PARENT_PARAMS);
            viewLayout.addView(WebViewActivity.this.fullScreenContainer, MATCH_PARENT_PARAMS);
            WebViewActivity.this.customView = view;
            WebViewActivity.this.customViewCallback = callback;
            WebViewActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            setFullScreenFlag(true);
            toolbarTpye1.setVisibility(View.GONE);
        }


        @Override
        public void onHideCustomView() {
            // Nothing to undo if fullscreen never started; this also keeps the callback call below
            // from running when customViewCallback was never set.
            if (WebViewActivity.this.customView == null) {
                return;
            }

            FrameLayout viewLayout = (FrameLayout) getWindow().getDecorView();
            // The container is removed before the page is told fullscreen ended, so the video view
            // is already detached when the page resumes inline playback.
            viewLayout.removeView(WebViewActivity.this.fullScreenContainer);

            WebViewActivity.this.fullScreenContainer = null;
            WebViewActivity.this.customView = null;
            WebViewActivity.this.customViewCallback.onCustomViewHidden();
            WebViewActivity.this.webView.setVisibility(View.VISIBLE);

            // Restores portrait, window flags and the toolbar in the reverse of the order
            // onShowCustomView changed them.
            WebViewActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setFullScreenFlag(false);
            toolbarTpye1.setVisibility(View.VISIBLE);
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            Log.d("ZR", consoleMessage.message() + " at " +
                    consoleMessage.sourceId() + ":" + consoleMessage.lineNumber());
            return super.onConsoleMessage(consoleMessage);
        }


        @Override
        public View getVideoLoadingProgressView() {
            FrameLayout frameLayout = new FrameLayout(activity);
            frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return frameLayout;
        }

    }

    static class FullScreenContainer extends FrameLayout {
        /**
         * Black backdrop for fullscreen video. onTouchEvent returns true, so touches the video
         * view leaves unhandled end here instead of reaching the views beneath in the decor view.
         */
        public FullScreenContainer(Context activity) {
            super(activity);
            setBackgroundColor(activity.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return true;
        }
    }

    /**
     * getButtonClassName returns "button" for any url, so buildAutoPlayScript yields a script that
     * makes a click on the first element of class "button" call local_obj.playing().
     */
    public static class AutoPlayScripts {
        public static String buildAutoPlayScript(String url) {
            String className = getButtonClassName(url);
            if (className != null) {
                return "javascript:document.getElementsByClassName('" + className + "')[0].addEventListener('click',function(){local_obj.playing();return false;});";
            }
            return "javascript:";
        }

        public static String getButtonClassName(String url) {
            return "button";
        }
    }

    /**
     * Shared full-size params, used for the video view inside its container and for the container
     * inside the decor view.
     */
    protected static final FrameLayout.LayoutParams MATCH_PARENT_PARAMS = new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

    /**
     * Flips between portrait and landscape based on the current configuration: portrait requests
     * landscape, and any other orientation requests portrait.
     */
    public void toggleOrientation() {
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }


    /**
     * Exposed to page script as "android". A call to android.fullScreen() rotates the screen
     * without entering HTML5 fullscreen.
     */
    class FullScreenBridge {
        @JavascriptInterface
        public void fullScreen() {
            toggleOrientation();
        }

    }

    /**
     * Most overrides only delegate to WebViewClient. onPageFinished adds the script injection.
     */
    private class PlayerWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return super.shouldInterceptRequest(view, url);
        }

        @RequiresApi(api = android.os.Build.VERSION_CODES.LOLLIPOP)
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            LogUtils.log("url:" + url);

            // Runs after every finished load, so each new page gets the click hook. The autoplay()
            // call is wrapped in try/catch so pages without that function do not raise an error.
            view.loadUrl(AutoPlayScripts.buildAutoPlayScript(url));
            view.loadUrl("javascript:try{autoplay();}catch(e){}");
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

    }

    /**
     * Adds or clears FLAG_FULLSCREEN to hide or show the status bar. FLAG_LAYOUT_NO_LIMITS lets
     * the window extend past the screen decorations while fullscreen.
     */
    private void setFullScreenFlag(boolean fullScreenFlag) {
        if (fullScreenFlag) {
            final WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(attrs);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            final WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attrs);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // From the course outline, both down and up of the back key are consumed so the default
        // finish never runs. Saving only on ACTION_UP gives one save per press.
        if ("COURSE_OUTLINE".equals(fromPage) && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                saveCourseProgress();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Asks the page's coursePlayer to save and starts polling 500 ms later. Removing pending
     * messages first stops repeated presses from running two polling chains.
     */
    private void saveCourseProgress() {
        retryCount = 0;
        handler.removeMessages(0);
        webView.loadUrl("javascript:(function (){window.coursePlayer.saveForApps();})()");
        handler.sendEmptyMessageDelayed(0, 500);
    }

    /**
     * Polls every 500 ms. Trace: evaluations run at retryCount 0 through 10, eleven in all, and on
     * the twelfth tick retryCount is 11, so the activity closes about 6 seconds after the save
     * call unless a success reply arrives first.
     */
    private Handler handler = new Handler() {
        @Override
        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) { //因获取不到网页执行状态值,采用轮询获取
                if (retryCount > 10) { //轮询10次失败后执行关闭
                    WebViewActivity.this.finish();
                } else {
                    webView.evaluateJavascript("javascript:window.coursePlayer.getSavedMessage()", new ValueCallback() {
                        @Override
                        public void onReceiveValue(Object value) {
                            handleSavedMessage((String) value);
                        }

                        public void handleSavedMessage(String message) {
                            // evaluateJavascript returns a JSON value, so a JS string arrives
                            // wrapped in double quotes. The quotes are stripped before comparing
                            // with the expected success text.
                            message = message.replace("\"","").replace("\"","");
                            if ("课程学习进度保存成功".equals(message)) {
                                ToastUtils.showToast(message);
                                // Stops further polls before closing, so a late tick does not run
                                // after finish().
                                WebViewActivity.this.handler.removeMessages(0);
                                finish();
                            }
                        }
                    });//注意调用的JS方法名要对应上
                    // Counts and reschedules without waiting for the reply, since
                    // evaluateJavascript answers asynchronously.
                    retryCount++;
                    this.sendEmptyMessageDelayed(0, 500);
                }
            }
        }
    };

    @Override
    protected void onResume() {
        // Resumes the WebView before the activity's own resume, and onPause pauses it before
        // super.onPause, so media and timers in the page follow the activity's lifecycle.
        invokeWebViewMethod("onResume");
        super.onResume();
    }

    @Override
    protected void onPause() {
        invokeWebViewMethod("onPause");
        super.onPause();
    }

    /**
     * Calls a public no-argument WebView method by name through reflection. Lookup and invocation
     * failures are logged instead of thrown, and nothing runs once webView is null.
     */
    private void invokeWebViewMethod(String methodName) {
        if (webView != null) {
            try {
                WebView.class.getMethod(methodName).invoke(webView);
            } catch (NoSuchMethodException e) {
                Log.i("No such method: " + methodName, e.toString());
            } catch (IllegalAccessException e) {
                Log.i("Illegal Access: " + methodName, e.toString());
            } catch (InvocationTargetException e) {
                Log.i("Invocation Exception: " + methodName, e.toString());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any load in progress and releases the WebView. Nulling the field afterwards makes
        // invokeWebViewMethod skip any later lifecycle call.
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
        }
        webView = null;
    }
}
