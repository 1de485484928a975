package evtenia.net.mls.activity.main.base;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 整屏网页：打开getUrl()给出的地址（为null时不加载）
 */
public abstract class UrlWebActivity extends Activity {

    protected abstract String getUrl();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        String url = getUrl();
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
