package evtenia.net.mobile.unicom.unicomlearning.activity.mine.exam;

import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseActivity;
import evtenia.net.mobile.unicom.unicomlearning.utils.CookieUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.WebContentHelper;
import evtenia.net.mobile.unicom.unicomlearning.view.webview.Html5Webview;
import evtenia.net.mobile.unicom.unicomlearning.view.webview.ProgressView;

/**
 * 回顾考试：shows one attempt of an exam (extras examId, trackId) as a web page.
 */
public class ExamTrackWebActivity extends BaseActivity {

    private TextView titleText;
    private Html5Webview webView;
    private ProgressView progressView;
    private int examId;
    private int trackId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_web;
    }

    @Override
    public void onLoad() {
        Intent intent = getIntent();
        examId = intent.getIntExtra("examId", 0);
        trackId = intent.getIntExtra("trackId", 0);

        titleText = (TextView) findViewById(R.id.title_text);
        webView = (Html5Webview) findViewById(R.id.webView);
        progressView = (ProgressView) findViewById(R.id.progressView);
        findViewById(R.id.goBack).setOnClickListener(this);

        titleText.setText("回顾考试");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.contains("gohome://") || url.contains("goback://")) {
                    finish();
                    return true;
                }
                if (url.contains("timeout://")) {
                    requestRelogin();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onLoadData() {
        CookieUtils.syncCookies(activity);
        webView.setProgress(progressView);
        webView.loadUrl(WebContentHelper.buildTrackReviewUrl(examId, trackId));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.goBack) {
            finish();
        }
    }
}
