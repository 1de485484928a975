/*
 * Shows one subject news item as a generated HTML article inside a web view. onLoad reads the
 * subjectId extra, sets the title and configures the web view and its cookies. onLoadData and the
 * refresh button both go through reload, which shows the content layout and asks ApiRequests to
 * post the result to handler. The handler either switches to the empty layout with a toast, or
 * turns the returned bean into HTML and loads it against AppConfig.baseUrl. The id, the handler
 * and the two layouts are the state these steps share.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.subject;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import evtenia.net.mobile.unicom.unicomlearning.AppConfig;
import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.subject.news.newsdetail.SubjectNewsDetailBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CookieUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.ArticleHtmlUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.view.webview.Html5Webview;
import evtenia.net.mobile.unicom.unicomlearning.view.webview.ProgressView;

public class SubjectNewsWebActivity extends BaseActivity {
    /**
     * MIME type and charset passed to loadDataWithBaseURL in showDetail, so the generated article
     * is always loaded as UTF-8 HTML.
     */
    private final String mimeType = "text/html";
    private final String encoding = "utf-8";

    /**
     * Filled from the intent's subjectId extra in onLoad, 0 when the extra is absent, and sent as
     * a string with every detail request.
     */
    private int subjectId;
    private boolean isFlagged;

    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.webView)
    Html5Webview webView;
    @BindView(R.id.progressView)
    ProgressView progressView;
    @BindView(R.id.content_layout)
    LinearLayout contentLayout;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_web;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Fills the @BindView fields and, through the generated binding class, wires the goBack
        // and refresh clicks to onClick.
        ButterKnife.bind(this);
    }

    @Override
    public void onLoad() {
        Intent intent = getIntent();
        if (intent != null) {
            subjectId = intent.getIntExtra("subjectId", 0);
        }
        setText(titleText, "\u5b66\u4e60\u52a8\u6001");
        // This only sets up the web view and cookies. In this class the detail is requested only
        // through reload(), which is reached from onLoadData and the refresh button.
        initWebSettings();
    }

    private void initWebSettings() {
        // JavaScript, zoom and the wide viewport are set here, before any content exists, because
        // showDetail loads HTML only after a request completes.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setInitialScale(1);

        webView.setHorizontalScrollBarEnabled(true);

        //设置滚动条无滚动区（水平方向）
        webView.setHorizontalScrollbarOverlay(true);

        // Cached copies are used whenever present, even if stale, and the network only when
        // nothing is cached.
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.setDownloadListener(new DownloadIntentListener());
        // setMixedContentMode exists only from Lollipop on, so older devices keep their default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Cookies are synced after the settings and before any request, so the web view already
        // has them when showDetail loads the article.
        initWebExtras();
    }

    /**
     * Downloads are handed to any app that handles ACTION_VIEW for the URL. If no such app exists,
     * nothing opens.
     */
    private class DownloadIntentListener implements DownloadListener {

        @Override
        public void onDownloadStart(String urls, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            // The download URL is opened as a VIEW intent; the user agent, disposition, MIME type
            // and length are not used.
            Uri uri = Uri.parse(urls);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 消息处理
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The message code picks the branch: 0 is the failure path, 396 carries the detail
            // bean in obj, and any other code is ignored.
            switch (msg.what) {
                case 0:
                    // true means error here: the content layout is hidden, the empty layout is
                    // shown, and the message object is shown as a toast.
                    setLoadingState(true);
                    showToast(msg.obj);
                    isFlagged = false;
                    break;
                case 396:
                    SubjectNewsDetailBean data = (SubjectNewsDetailBean) msg.obj;
                    showDetail(data);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onLoadData() {
        reload();
    }

    private void showDetail(SubjectNewsDetailBean data) {
        String creataDate = CommonUtils.formatDateTime(data.getCreatedDate());
        webView.setProgress(progressView);
        // Title, formatted creation date and content are merged into one HTML page; giving
        // AppConfig.baseUrl as the base lets relative links and images in the content resolve
        // against the server.
        String html = ArticleHtmlUtils.buildArticleHtml(activity, data.getTitle(), creataDate, data.getContent(), null);
        webView.loadDataWithBaseURL(AppConfig.baseUrl, html, mimeType, encoding, null);
    }

    private void initWebExtras() {
        CookieUtils.syncCookies(activity);
    }

    @Override
    @OnClick({R.id.goBack, R.id.Refresh_btn})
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

    /**
     * The content layout is made visible before the request so that a previous failure's empty
     * layout is cleared; the result arrives later on handler.
     */
    private void reload() {
        setLoadingState(false);
        requestDetail();
    }

    private void requestDetail() {
        ApiRequests.loadSubjectNewsDetail(activity, handler, String.valueOf(subjectId));
    }

    /**
     * 设置界面显示与错误提示
     *
     * @param error 是否有错误
     */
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
