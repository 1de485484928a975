/*
 * Shows an H5 page or raw HTML in an embedded WebView, configured from intent extras. onLoad reads
 * the extras, may pass the URL through WebContentHelper.appendHideNav, sets or hides the title bar
 * and configures the WebView. onLoadData then loads the page, either directly or after an
 * UpdateChecker succeeds. CustomWebViewClient and the update callback share the hasError and
 * pageLoaded flags, which decide whether the content layout or the empty layout is visible. The
 * back key, the goBack button and the gohome/goback markers all go through exitPage, which either
 * finishes at once or first asks for confirmation when confirmExit is set.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URISyntaxException;

import org.apache.http.cookie.Cookie;

import evtenia.net.mobile.unicom.unicomlearning.AppConfig;
import evtenia.net.mobile.unicom.unicomlearning.AppConst;
import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.html.loader.UpdateChecker;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.html.loader.callback.UpdateCallback;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.ToastUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.CookieUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.WebContentHelper;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.view.dialog.ConfirmDialog;
import evtenia.net.mobile.unicom.unicomlearning.view.webview.Html5Webview;
import evtenia.net.mobile.unicom.unicomlearning.view.webview.ProgressView;

/**
 * 展示H5页面
 *
 * 模式说明：
 *
 * 点击返回，是否显示确认退出弹窗，取决于传入的 dataConfirmExit 参数
 *
 *
 */

public class DateWebActivity extends BaseActivity {

    @BindView(R.id.title_lyt)
    RelativeLayout titleLyt;
    @BindView(R.id.title_txt)
    TextView titleText;
    @BindView(R.id.progress_view)
    ProgressView progressView;

    /**
     * Set true only by onPageFinished when no error is pending, and set false by both error paths.
     */
    private boolean pageLoaded;

    @BindView(R.id.content_layout)
    LinearLayout contentLayout;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.webview)
    Html5Webview webView;

    /**
     * Set by onReceivedError or a failed update check, and consumed by the next onPageFinished,
     * which resets it and keeps the empty layout showing for that one finish.
     */
    private boolean hasError;//是否有网络异常

    private boolean hasTitle;//是否有标题
    private boolean confirmExit;//退出，是否显示弹框
    private boolean noCache;//不经过更新检查，直接加载url

    /**
     * Used with encoding only when loadPage treats url as raw HTML markup instead of an http
     * address.
     */
    private final String mimeType = "text/html";
    private final String encoding = "utf-8";

    Cookie cookie = null;

    /**
     * Holds either an http(s) address or HTML markup, since loadPage branches on
     * CommonUtils.isHttpUrl; a missing dataUrl extra leaves it null.
     */
    private String url = "";
    private String title = "";

    private String exitHint = "";

    private boolean addHideNav = true;

    @Override
    public void onLoad() {

        // Defaults when an extra is absent: title bar shown, hide-nav appended, no exit
        // confirmation, update check performed.
        if (getIntent() != null) {
            url = getIntent().getStringExtra("dataUrl");
            title = getIntent().getStringExtra("dataTitle");
            hasTitle = getIntent().getBooleanExtra("dataHasTitle", true);
            addHideNav = getIntent().getBooleanExtra("dataAddHideNav", true);
            confirmExit = getIntent().getBooleanExtra("dataConfirmExit", false);
            noCache = getIntent().getBooleanExtra("dataUrlNoCache", false);
            if (confirmExit) {
                // exitHint is read only in confirm mode, so it stays empty otherwise; in confirm
                // mode a missing dataExitHint extra gives null.
                exitHint = getIntent().getStringExtra("dataExitHint");
            }
        }
        // This runs before the http check in loadPage, so it also applies when url holds HTML
        // markup.
        if (addHideNav) {
            url = WebContentHelper.appendHideNav(url);
        }
        LogUtils.debug("url::" + url);
        // A blank or missing title falls back to the date_web_title string resource.
        if (!CommonUtils.isBlank(title)) {
            titleText.setText(title);
        } else {
            setTextRes(titleText, R.string.date_web_title);
        }

        if (!hasTitle)
            titleLyt.setVisibility(View.GONE);

        // This only configures the WebView. The page itself is loaded later from onLoadData.
        initWebView();
    }

    private void initWebView() {

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        //画面适应浏览器
        webView.getSettings().setUseWideViewPort(true);
        // A 1 percent initial scale together with the wide viewport lets the page be laid out
        // zoomed out to the screen width.
        webView.setInitialScale(1);
        webView.setHorizontalScrollBarEnabled(true);// 显示水平滚动条
        webView.setHorizontalScrollbarOverlay(true); // 滚动条叠加
        // This concerns the WebView HTTP cache only; the noCache field instead controls whether
        // the update check runs.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
        webView.getSettings().setDomStorageEnabled(true);//DOM Storage
        webView.getSettings().setDatabaseEnabled(true);//数据库存储
        webView.getSettings().setAppCacheEnabled(true);//是否使用缓存
        webView.getSettings().setTextZoom(100);//屏幕的分辨率不同 强制将字体显示大小设定为 100%

        // Cookies are synced again in loadPage right before each load, so this sync covers only
        // the configuration step.
        syncCookies();
        webView.setWebViewClient(new CustomWebViewClient());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets http sub-resources load inside https pages; the setting exists only from API
            // 21.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        }

        if (AppConst.isDebugMode) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // Remote debugging of page contents is turned on only in debug builds and on API
                // 19 or later.
                WebView.setWebContentsDebuggingEnabled(true);
            }
        }

        webView.setDownloadListener(new DownloadListener() {

            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Downloads are handed to an external app. If no app handles the URI,
                // the download is only logged.
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    LogUtils.debug("no activity for download::" + url);
                }
            }
        });

    }

    /**
     * When noCache is set, the update check is skipped and the URL loads directly. Otherwise
     * onSucceeded loads the page, and onFinished shows the empty view with a network-error toast.
     */
    @Override
    public void onLoadData() {
        if (noCache) {
            loadPage();
        } else {
            // The checker decides whether the page loads at all: only onSucceeded reaches
            // loadPage, and onFinished repeats the same error handling as onReceivedError.
            UpdateChecker checker = new UpdateChecker(activity);
            checker.setListener(new UpdateCallback() {
                @Override
                public void onFinished() {
                    hasError = true;
                    pageLoaded = false;
                    showEmptyState(true);
                    ToastUtils.showToast(R.string.network_error);
                }
                @Override
                public void onSucceeded() {
                    loadPage();
                }
            });
            checker.check();
        }

    }


    private void syncCookies() {
        CookieUtils.syncCookies(activity);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the first ACTION_DOWN of the back key is consumed, so holding the key triggers
        // exitPage once and the back key never navigates the WebView history.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN
                && event.getRepeatCount() == 0) {
            //返回要执行的操作
            exitPage();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private void loadPage() {
        syncCookies();
        webView.setProgress(progressView);
        // Non-http content is rendered as markup with AppConfig.baseUrl as its base, so relative
        // links and resources resolve against that address.
        if (CommonUtils.isHttpUrl(url)) {
            webView.loadUrl(url);
        } else {
            webView.loadDataWithBaseURL(AppConfig.baseUrl, url, mimeType, encoding, null);
        }
    }

    private void exitPage() {
        // In confirm mode the activity finishes only from the dialog's confirm button.
        if (confirmExit) {
            showExitDialog();
        } else {
            finish();
        }
    }

    private class CustomWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtils.debug("shouldOverrideUrlLoading::" + url);
            // The markers are matched with contains, so they also trigger inside a query string.
            // gohome and goback both leave the page. After requestRelogin, the URL is consumed.
            if (url.contains("gohome://")) {
                view.stopLoading();
                exitPage();
            } else if (url.contains("goback://")) {
                view.stopLoading();
                exitPage();
            } else if (url.contains("timeout://")) {
                requestRelogin();
                return true;
            } else if (url.startsWith("intent://")) {

                try {
                    Intent intent = Intent.parseUri(url,
                            Intent.URI_INTENT_SCHEME);
                    intent.addCategory("android.intent.category.BROWSABLE");
                    intent.setComponent(null);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                        intent.setSelector(null);
                    }

                    // The launch is attempted only if at least one activity resolves; the URL is
                    // consumed either way, and only a parse failure falls through to the default
                    // handling.
                    if (activity.getPackageManager().queryIntentActivities(intent,
                            0).size() > 0) {
                        startActivityIfNeeded(intent, -1);
                    }

                    return true;

                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
            } else if (!url.startsWith("http")) {
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            LogUtils.info("onPageStarted" + url);
            super.onPageStarted(view, url, favicon);
            // Each new page start shows the content layout again, so a refresh after an error
            // first clears the empty view.
            showEmptyState(false);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // For example, onReceivedError sets hasError, then onPageFinished for that load resets
            // it and keeps the empty view; a later successful reload finishes with hasError false
            // and shows the content.
            if (!hasError) {
                pageLoaded = true;
                showEmptyState(false);
            } else {
                hasError = false;
                showEmptyState(true);
            }

        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);

            hasError = true;
            pageLoaded = false;
            showEmptyState(true);
            ToastUtils.showToast(R.string.network_error);
        }
    }

    /**
     * Both buttons are bound through ButterKnife; Refresh_btn reloads whatever page the WebView
     * currently holds.
     */
    @Override
    @OnClick({R.id.goBack, R.id.Refresh_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.goBack: {
                exitPage();
                break;
            }
            case R.id.Refresh_btn: {
                reload();
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        // The WebView is resumed before the activity resumes and paused before it pauses.
        callWebViewMethod("onResume");
        super.onResume();
    }

    @Override
    protected void onPause() {
        callWebViewMethod("onPause");
        super.onPause();
    }

    /**
     * Calls the public no-argument WebView method of that name by reflection; lookup or invocation
     * failures are only logged, with the message used as the log tag.
     */
    private void callWebViewMethod(final String methodName) {
        if (webView != null)
            try {
                final Method method = WebView.class.getMethod(methodName);
                method.invoke(webView);
            } catch (NoSuchMethodException e) {
                Log.i("No such method: " + methodName, e.toString());
            } catch (IllegalAccessException e) {
                Log.i("Illegal Access: " + methodName, e.toString());
            } catch (InvocationTargetException e) {
                Log.i("Invocation Exception: " + methodName, e.toString());
            }

    }

    @Override
    protected void onDestroy() {
        // The WebView is detached from its children and destroyed after the base teardown; setting
        // it to null makes later callWebViewMethod calls do nothing.
        super.onDestroy();
        if (webView != null) {
            webView.reload();
            webView.removeAllViews();
            webView.destroy();
        }
        webView = null;
    }

    private void reload() {
        webView.reload();
    }

    /**
     * Exactly one of the content and empty layouts is visible after each call.
     */
    private void showEmptyState(boolean showEmpty) {
        if (showEmpty) {
            contentLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            contentLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        }

    }

    private void showExitDialog() {
        // The dialog is shown before its listeners are attached; confirm dismisses it and finishes
        // the activity, cancel only dismisses it.
        final ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.setTitleText(exitHint);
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
    protected int getLayoutId() {
        return R.layout.activity_base_web;
    }

}
