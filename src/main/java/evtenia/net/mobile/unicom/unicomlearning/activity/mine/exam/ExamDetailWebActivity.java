package evtenia.net.mobile.unicom.unicomlearning.activity.mine.exam;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import org.apache.http.cookie.Cookie;

import evtenia.net.mobile.unicom.unicomlearning.AppConfig;
import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.html.loader.UpdateChecker;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.html.loader.callback.UpdateCallback;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.exam.client.ExamChromeClient;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseActivity;
import evtenia.net.mobile.unicom.unicomlearning.utils.CookieUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.ToastUtils;
import evtenia.net.mobile.unicom.unicomlearning.view.dialog.ConfirmDialog;
import evtenia.net.mobile.unicom.unicomlearning.view.webview.Html5Webview;
import evtenia.net.mobile.unicom.unicomlearning.view.webview.ProgressView;

/**
 * 考试Web界面
 */

public class ExamDetailWebActivity extends BaseActivity {

    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.webView)
    Html5Webview webView;
    @BindView(R.id.progressView)
    ProgressView progressView;

    private int examUceId;

    Cookie sessionCookie = null;

    private ExamChromeClient chromeClient;//文件上传设置

    private String sourceFrom = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exam_detail;
    }

    @Override
    public void onLoad() {
        Intent intent = getIntent();
        if (intent != null) {
            // Falls back to 0 when the extra is absent; this id goes straight into the exam page
            // URL.
            examUceId = intent.getIntExtra("examUceId", 0);

            // May be null when no from extra was sent. shouldOverrideUrlLoading calls equals on
            // the constant string, so a null value simply takes the finish branch.
            sourceFrom = intent.getStringExtra("from");
        }
        setTextRes(titleText, R.string.exam_detail_title);
        initWebView();
    }

    private void initWebView() {
        //初始化WebView设置
        webView.getSettings().setJavaScriptEnabled(true);//支持JavaScript


        webView.getSettings().setSupportZoom(true);//支持缩放
        webView.getSettings().setBuiltInZoomControls(true);//设置内置的缩放控件,若为false,则该WebView不可缩放
        webView.getSettings().setUseWideViewPort(true);//设置显示方式
        // With the wide viewport turned on, an initial scale of 1 percent makes the page start
        // fully zoomed out.
        webView.setInitialScale(1);//设置默认缩放方式尺寸
        webView.setHorizontalScrollBarEnabled(true);//水平滚动条是否显示
        webView.getSettings().setAllowFileAccess(true);//可以读取文件
        webView.setHorizontalScrollbarOverlay(true);//水平滚动条有叠加样式
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);//设置渲染优先级
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);//设置缓存模式

        webView.getSettings().setDomStorageEnabled(true);//DOM Storage


        //开启数据库
        webView.getSettings().setDatabaseEnabled(true);
        //开启AppCache
        webView.getSettings().setAppCacheEnabled(true);



        // setMixedContentMode exists only from API 21, which is why it is guarded. Compatibility
        // mode lets an HTTPS page load some HTTP resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // 同步cookies
        clearWebCache();

        // All navigation goes through ExamWebViewClient below. The chrome client is kept in a
        // field because onActivityResult needs it later.
        webView.setWebViewClient(new ExamWebViewClient());
        chromeClient = new ExamChromeClient(activity);

        webView.setWebChromeClient(chromeClient);
        webView.requestFocus();
    }

    @Override
    public void onLoadData() {
        // The exam page is only loaded from onSucceeded. onFinished shows the network error toast
        // and loads nothing.
        UpdateChecker updateChecker = new UpdateChecker(activity);
        updateChecker.setListener(new UpdateCallback() {
            @Override
            public void onSucceeded() {
                clearWebCache();
                // Runs right after the cookie sync is repeated. For example, with examUceId 42 the
                // page loaded is baseUrl followed by mobile/exams/42/online;hideNav=1.
                String url = AppConfig.baseUrl + "mobile/exams/" + examUceId + "/online;hideNav=1";

                // The progress view is attached only here, when a page is actually about to load.
                webView.setProgress(progressView);
                webView.loadUrl(url);
            }

            @Override
            public void onFinished() {
                ToastUtils.showToast(R.string.network_error);
            }
        });
        updateChecker.check();
    }

    /**
     * 将cookies同步到WebView
     */
    private void clearWebCache() {
        CookieUtils.syncCookies(activity);
    }

    @Override
    public void onClick(View v) {

    }

    @OnClick(R.id.progressView)
    public void onClick() {
        showExitDialog();
    }

    /**
     * 捕获手机的返回键，弹出退出确认框
     *
     * @param event
     * @return
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event){
        //如果是返回键,弹出退出确认框
        if(event.getKeyCode() == KeyEvent.KEYCODE_BACK&&event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0){
            // Only the first ACTION_DOWN of the back key is taken, so holding the key does not
            // open a stack of dialogs. Returning true keeps both the WebView and the activity from
            // handling back, so the page never steps back through its own history.
            showExitDialog();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }


    /**
     * 考试退出确认对话框
     */
    private void showExitDialog() {
        // Confirming dismisses the dialog and finishes the activity; cancelling only dismisses it
        // and leaves the exam page open.
        final ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.setTitle(R.string.exam_exit_confirm_hint);
        dialog.show();
        dialog.setYesOnclickListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();

                finish();
            }
        });
        dialog.setNoOnclickListener(new ConfirmDialog.CancelListener() {

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // chromeClient is created in initWebView from onLoad. Forwarding the result lets a file
        // chooser opened by the page receive the picked file.
        chromeClient.handleActivityResult(requestCode, resultCode, data);
    }

    private class ExamWebViewClient extends WebViewClient {
    /**
     * 拦截页面跳转
     *
     * @param view 视图
     * @param url url
     * @return 是否已处理
     */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The markers are matched with contains, so they trigger anywhere in the URL, and they
            // are checked in this order. Every branch returns true, so the WebView never loads a
            // URL by itself here.
            if (url.contains("examlist://")) {
                view.stopLoading();
                //跳转到考试列表界面
                if ("fromMyExam".equals(sourceFrom)){
                    //从我的考试进入
                    Intent intent = new Intent();
                    //跳转到考试列表界面
                    intent.setClass(activity, ExamActivity.class);
                    // 清空列表堆栈，重新打开考试列表
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // If an ExamActivity is already in the task, CLEAR_TOP finishes every activity
                    // above it, this one included, so the existing list comes back instead of a
                    // new one being stacked on top.
                    startActivity(intent);
                }else {
                    //其他入口直接关闭当前界面
                    finish();
                }
                return true;

            } else if (url.contains("timeout://")) {
                // The timeout URL itself is never loaded; requestRelogin takes over instead.
                requestRelogin();
                return true;
            } else if (url.startsWith("intent://")){
                return true;
            } else if (!url.startsWith("http")) {
                return true;
            } else {
                // http and https links load in this same WebView, so they stay inside the exam
                // screen with the same settings and clients.
                view.loadUrl(url);
                return true;
            }

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            LogUtils.debug("onPageStarted" +url);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view,url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);

        }
    }
}
