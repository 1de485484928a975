/*
 * Shows a survey web page in an HTML5 WebView, titled from the intent. onLoad reads the dataUrl,
 * dataTitle and isAnswer extras, sets the title and configures the WebView without loading
 * anything. onLoadData then runs a resource update check, and only its success callback syncs
 * cookies again and loads dataUrl. WebClient routes navigation: scheme markers close the screen or
 * call requestRelogin, links on the API host open in a new screen, and other http links stay in
 * this view. The back key and the title-bar click both go through handleBack, which asks for
 * confirmation unless the survey is already answered.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.mine.survey;

import android.graphics.Bitmap;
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
import evtenia.net.mobile.unicom.unicomlearning.base.BaseActivity;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.CookieUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.ToastUtils;
import evtenia.net.mobile.unicom.unicomlearning.view.dialog.ConfirmDialog;
import evtenia.net.mobile.unicom.unicomlearning.view.webview.Html5Webview;
import evtenia.net.mobile.unicom.unicomlearning.view.webview.ProgressView;

/**
 * 在线调查
 *
 */
public class TestWebActivity extends BaseActivity {
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.progressView)
    ProgressView progressView;
    @BindView(R.id.webView)
    Html5Webview webView;

    Cookie cookie = null;
    private String dataUrl = "";//url地址
    private String dataTitle = "";//标题
    /**
     * Only the exact value "true" lets back close the screen without the exit dialog.
     */
    private String isAnswer = "";

    /**
     * Overrides the base click handler with no action; taps are handled by the no-argument onClick
     * below.
     */
    @Override
    public void onClick(View v) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_web;
    }

    @Override
    public void onLoad() {
        if (getIntent() != null) {
            dataUrl = getIntent().getStringExtra("dataUrl");
            dataTitle = getIntent().getStringExtra("dataTitle");
            isAnswer = getIntent().getStringExtra("isAnswer");
        }
        if (!CommonUtils.isBlank(dataTitle)) {
            titleText.setText(dataTitle);
        } else {
            setTextRes(titleText, R.string.date_web_title);
        }
        // This only configures the WebView and syncs cookies. The URL is loaded later from the
        // succeeded callback in onLoadData.
        initWebView();
    }


    private void initWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setUseWideViewPort(true);
        // With the wide viewport, an initial scale of 1 lets the page open at its smallest zoom,
        // fitted to the screen width.
        webView.setInitialScale(1);
        webView.setHorizontalScrollBarEnabled(true);
        webView.setHorizontalScrollbarOverlay(true);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT); // 缓存模式
        webView.getSettings().setDomStorageEnabled(true);// 开启 DOM storage API功能
        webView.getSettings().setDatabaseEnabled(true);// 开启 database storage API功能
        webView.getSettings().setAppCacheEnabled(true);// 开启 Application Caches功能

        // Cookies are synced here and again in onSucceeded, right before loadUrl.
        syncCookies();

        webView.setWebViewClient(new WebClient());
        // Mixed content mode exists only from Lollipop on; compatibility mode lets an HTTPS page
        // load some HTTP subresources.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    @Override
    public void onLoadData() {
        // Runs the resource update check. The page loads only from onSucceeded, and onFinished
        // shows only a network error toast.
        UpdateChecker resourceChecker = new UpdateChecker(activity);
        resourceChecker.setListener(new UpdateCallback() {
            @Override
            public void onSucceeded() {
                syncCookies();

                webView.setProgress(progressView);
                // load url to webview
                webView.loadUrl(dataUrl);
            }

            @Override
            public void onFinished() {
                ToastUtils.showToast(R.string.network_error);
            }
        });
        resourceChecker.check();
    }
    private void syncCookies() {
        CookieUtils.syncCookies(activity);
    }

    @OnClick
    public void onClick() {
        handleBack();
    }
    private void handleBack(){
        // Any value other than "true", including none, shows the confirmation dialog first.
        if(!CommonUtils.isBlank(isAnswer) && isAnswer.equals("true")){
            finish();
        }else {
            showExitDialog();
        }

    }
    private void showExitDialog() {
        final ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.setTitle(R.string.survey_exit_confirm_hint);
        dialog.show();
        dialog.setYesOnclickListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
                TestWebActivity.this.finish();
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
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Acting only on the first ACTION_DOWN keeps a held key from opening several dialogs.
        // Returning true stops the default back handling, so the WebView's history is never walked
        // back.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
                && event.getRepeatCount() == 0) {

            handleBack();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
    private class WebClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtils.debug("shouldOverrideUrlLoading::" + url);
            //<editor-fold defaultstate="collapsed" desc="解析返回的url">
            if (url.contains("gohome://")) {
                TestWebActivity.this.finish();
                return true;
            }
            if (url.contains("goback://")) {
                TestWebActivity.this.finish();
                return true;
            }
            if (url.contains("timeout://")) {
                requestRelogin();
                return true;
            }
            //</editor-fold>
            if (url.contains(AppConfig.apiHost)) {
                if (url.contains("resource-center/document")) {
                    IntentLauncher.openByUrl(activity, "文档详情", url);
                } else if (url.contains("resource-center/case")) {
                    IntentLauncher.openByUrl(activity, "案例详情", url);
                } else {
                    IntentLauncher.openByUrl(activity, "网页详情", url);
                }
                return true;
            }
            if (url.startsWith("intent://")) {
                return true;
            }
            // https links pass this test too, since they start with "http".
            if (!url.startsWith("http")) {
                return true;
            }

            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            LogUtils.info("onPageStarted" + url);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

}
