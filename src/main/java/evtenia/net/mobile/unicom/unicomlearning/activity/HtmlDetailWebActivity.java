package evtenia.net.mobile.unicom.unicomlearning.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.LinearLayout;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.AppConfig;
import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseActivity;
import evtenia.net.mobile.unicom.unicomlearning.utils.CookieUtils;
import evtenia.net.mobile.unicom.unicomlearning.view.webview.Html5Webview;
import evtenia.net.mobile.unicom.unicomlearning.view.webview.ProgressView;

/**
 * A detail screen that fetches one record and shows it as an HTML page in a web view; the refresh
 * button and onLoadData fetch it again. A subclass reads its extras, asks for the record and builds
 * the page from the reply's bean; the constructor takes the reply's msg.what codes.
 */
public abstract class HtmlDetailWebActivity extends BaseActivity {
    private final String mimeType = "text/html";
    private final String encoding = "utf-8";
    private final int failedCode;
    private final int loadedCode;

    protected TextView titleText;
    private Html5Webview webView;
    private ProgressView progressView;
    private LinearLayout contentLayout;
    private LinearLayout emptyLayout;

    protected HtmlDetailWebActivity(int failedCode, int loadedCode) {
        this.failedCode = failedCode;
        this.loadedCode = loadedCode;
    }

    /** Reads the record's id (and the title) from the starting intent. */
    protected abstract void readExtras(Intent intent);

    /** Asks for the record; the reply goes to handler. */
    protected abstract void request(Handler handler);

    /** The page for the reply's bean. */
    protected abstract String buildHtml(Object bean);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_web;
    }

    @Override
    public void onLoad() {
        titleText = (TextView) findViewById(R.id.title_text);
        webView = (Html5Webview) findViewById(R.id.webView);
        progressView = (ProgressView) findViewById(R.id.progressView);
        contentLayout = (LinearLayout) findViewById(R.id.content_layout);
        emptyLayout = (LinearLayout) findViewById(R.id.empty_layout);
        findViewById(R.id.goBack).setOnClickListener(this);
        findViewById(R.id.Refresh_btn).setOnClickListener(this);
        Intent intent = getIntent();
        if (intent != null) {
            readExtras(intent);
        }
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setInitialScale(1);
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.getSettings().setDomStorageEnabled(true);
        CookieUtils.syncCookies(activity);
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == failedCode) {
                setLoadingState(true);
                showToast(msg.obj);
            } else if (msg.what == loadedCode) {
                showDetail(msg.obj);
            }
        }
    };

    @Override
    public void onLoadData() {
        reload();
    }

    private void showDetail(Object data) {
        webView.setProgress(progressView);
        webView.loadDataWithBaseURL(AppConfig.baseUrl, buildHtml(data), mimeType, encoding, null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.Refresh_btn:
                reload();
                break;
            case R.id.goBack:
                finish();
                break;
            default:
                break;
        }
    }

    private void reload() {
        setLoadingState(false);
        request(handler);
    }

    private void setLoadingState(boolean error) {
        if (error) {
            contentLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            contentLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        }
    }
}
