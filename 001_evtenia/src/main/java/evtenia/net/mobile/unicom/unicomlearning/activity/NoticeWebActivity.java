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
import evtenia.net.mobile.unicom.unicomlearning.model.course.NotcieDetailsBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.WebContentHelper;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.CookieUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.view.webview.Html5Webview;
import evtenia.net.mobile.unicom.unicomlearning.view.webview.ProgressView;

/**
 * 公告详情：按 noticeId 取公告，以 HTML 显示标题、日期、正文和附件名；标题栏文字来自 dataTitle。
 */
public class NoticeWebActivity extends BaseActivity {
    private final String mimeType = "text/html";
    private final String encoding = "utf-8";

    private String noticeId;

    private TextView titleText;
    private Html5Webview webView;
    private ProgressView progressView;
    private LinearLayout contentLayout;
    private LinearLayout emptyLayout;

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
            noticeId = intent.getStringExtra("noticeId");
            setText2(titleText, intent.getStringExtra("dataTitle"));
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
            switch (msg.what) {
                case 907:
                    setLoadingState(true);
                    showToast(msg.obj);
                    break;
                case 200:
                    showDetail((NotcieDetailsBean) msg.obj);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onError2() {
        reload();
    }

    private void showDetail(NotcieDetailsBean data) {
        webView.setProgress(progressView);
        String html = WebContentHelper.buildArticleHtmlWithAttachments(activity, data.getTitle(),
                CommonUtils.formatDateTime(data.getCreatedDate()), data.getContent(), data.getAttachements());
        webView.loadDataWithBaseURL(AppConfig.baseUrl, html, mimeType, encoding, null);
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
        ApiRequests.getNoticeDetails(activity, handler, noticeId);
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
