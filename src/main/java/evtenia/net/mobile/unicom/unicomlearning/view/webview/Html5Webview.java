package evtenia.net.mobile.unicom.unicomlearning.view.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import evtenia.net.mobile.unicom.unicomlearning.AppConst;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;

/**
 * The program's web view: JavaScript and DOM storage on, the program's user agent
 * (AppConst.DEVICE_INFO), and a {@link ProgressView} (setProgress) that follows the page load
 * until a screen sets its own WebChromeClient.
 */
public class Html5Webview extends WebView {

    private ProgressView progressView;

    public Html5Webview(Context context) {
        super(context);
        init(context);
    }

    public Html5Webview(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUserAgentString(AppConst.DEVICE_INFO + CommonUtils.getVersionName(context) + AppConst.DEVICE_INFO_END);
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (progressView != null) {
                    progressView.setProgress(newProgress);
                    progressView.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    public void setProgress(ProgressView progressView) {
        this.progressView = progressView;
    }

    public ProgressView getProgressView() {
        return progressView;
    }

    public void loadWebUrl(String url) {
        loadUrl(url);
    }
}
