package evtenia.net.mls.activity.main.homepage.myexam;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 答题页：在网页中打开"examBundle"里"path"指向的试卷
 */
public class ExamDetailActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        Bundle bundle = getIntent().getBundleExtra("examBundle");
        if (bundle != null && bundle.getString("path") != null) {
            webView.loadUrl(bundle.getString("path"));
        }
    }
}
