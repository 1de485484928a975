/*
 * Hosts a WebView that loads a course video page whose address and title arrive as Intent extras.
 * onCreate binds views and calls initViews, which sets up a VideoChromeClient for page progress
 * and fullscreen video, and a WebViewClient that keeps navigation in the same view. initViews also
 * sets mixed content and cookies, then loads the page. The fullscreen listener changes window
 * flags as the chrome client enters or leaves fullscreen, and a back press first tries to leave
 * fullscreen. A Handler can poll the page script for a saved-progress message and closes the
 * activity on success or after repeated tries.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.course.html;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.lang.reflect.InvocationTargetException;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.utils.CookieUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.ToastUtils;
import evtenia.net.mobile.unicom.unicomlearning.view.webview.ProgressView;

public class VideoWebActivity extends Activity {
    @BindView(R.id.progressView)
    ProgressView progressView;
    /**
     * Cast from the layout in initViews and null until then, which invokeWebViewMethod checks
     * before use.
     */
    private VideoEnabledWebView webView;
    private VideoChromeClient chromeClient;
    @BindView(R.id.title_lyt)
    RelativeLayout titleLyt;
    @BindView(R.id.title_text)
    TextView titleText;
    private String videoUrl = "";
    private String videoTitle = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_web);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        // A missing extra gives null here, replacing the empty-string default; the title is shown
        // in the header straight away.
        videoUrl = intent.getStringExtra("dataUrl");
        videoTitle = intent.getStringExtra("dataTitle");
        titleText.setText(videoTitle);

        initViews();
    }

    /**
     * Only syncs cookies through CookieUtils; it runs before loadUrl so whatever cookies it sets
     * are in place for the first page request.
     */
    private void setupStatusBar() {
        CookieUtils.syncCookies(this);
    }

    private void initViews() {
        webView = (VideoEnabledWebView) findViewById(R.id.webView);
        // The bar starts at 10 so it shows before the first progress callback arrives.
        progressView.setColor(R.color.colro_3c85f9);
        progressView.setProgress(10);
        View nonVideoLayout = findViewById(R.id.nonVideoLayout);
        ViewGroup videoLayout = (ViewGroup) findViewById(R.id.videoLayout);
        View loadingView = getLayoutInflater().inflate(R.layout.view_loading_video, null);
        chromeClient = new VideoChromeClient(nonVideoLayout, videoLayout, loadingView, webView) {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // At 100 the bar is hidden, and nothing in this class makes it visible again, so
                // later page loads show no progress.
                if (progress == 100) {
                    if (progressView != null)
                        progressView.setVisibility(View.GONE);
                } else {
                    if (progressView != null)
                        progressView.setProgress(progress);
                }
            }
        };

        chromeClient.setFullscreenListener(new VideoChromeClient.FullscreenListener() {
            @Override
            public void onFullscreenChanged(boolean screenful) {
                // Entering fullscreen sets the fullscreen and keep-screen-on flags and system UI
                // visibility 1; leaving clears both flags with AND-NOT and sets visibility back to
                // 0.
                if (screenful) {
                    WindowManager.LayoutParams attrs = getWindow().getAttributes();
                    attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                    getWindow().setAttributes(attrs);
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                        getWindow().getDecorView().setSystemUiVisibility(1);
                    }
                } else {
                    WindowManager.LayoutParams attrs = getWindow().getAttributes();
                    attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    attrs.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                    getWindow().setAttributes(attrs);
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                        getWindow().getDecorView().setSystemUiVisibility(0);
                    }
                }
            }
        });
        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(new VideoWebViewClient());
        // Lets an https page load http media but not http scripts. Before Lollipop this setting
        // is not called.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        setupStatusBar();
        webView.loadUrl(videoUrl);
    }

    @OnClick(R.id.back_lyt)
    public void onClick() {
        this.finish();
    }

    @Override
    public void onBackPressed() {
        // When exitFullscreen returns false the activity closes; when it returns true the press
        // only ends fullscreen video.
        if (!chromeClient.exitFullscreen()) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        // WebView onResume and onPause are reached by name through invokeWebViewMethod, each
        // before the matching super call.
        invokeWebViewMethod("onResume");
        super.onResume();
    }

    @Override
    protected void onPause() {
        invokeWebViewMethod("onPause");
        super.onPause();
    }

    /**
     * Looks up a public no-argument WebView method by name and calls it on webView; lookup, access
     * and call failures are only logged with the method name in the tag, so the lifecycle callback
     * goes on.
     */
    private void invokeWebViewMethod(String name) {
        if (webView != null) {
            try {
                WebView.class.getMethod(name).invoke(webView);
            } catch (NoSuchMethodException e) {
                Log.i("No such method: " + name, e.toString());
            } catch (IllegalAccessException e) {
                Log.i("Illegal Access: " + name, e.toString());
            } catch (InvocationTargetException e) {
                Log.i("Invocation Exception: " + name, e.toString());
            }
        }
    }

    /**
     * Loads every requested URL in the same view and returns true, so links stay inside this
     * WebView.
     */
    private class VideoWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    /**
     * Counts polls made by the handler and is never reset, so the limit covers the activity's
     * whole life.
     */
    private int retryCount = 0;
    private Handler handler = new Handler() {
        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each what 0 message calls the page's coursePlayer.getSavedMessage and reschedules
            // itself 500 ms later. Trace: polls run at retryCount 0 through 10, eleven in all,
            // about 5.5 s; the message that finds 11 closes the activity.
            if (msg.what == 0) {
                if (retryCount > 10) {
                    finish();
                    return;
                }
                webView.evaluateJavascript("javascript:window.coursePlayer.getSavedMessage()", new ValueCallback() {
                    @Override
                    public void onReceiveValue(Object o) {
                        // evaluateJavascript hands back a JSON-encoded string, so the quotes
                        // around it are stripped before comparing.
                        String msg = (String) o;
                        //去除""
                        msg = msg.replace("\"", "").replace("\"", "");
                        // On the expected success text the message is shown, pending polls are
                        // removed and the activity closes; any other result lets the already
                        // scheduled poll go on.
                        if (("课程学习进度保存成功").equals(msg)) {
                            ToastUtils.showToast(msg);
                            handler.removeMessages(0);
                            finish();
                        }
                    }
                });
                retryCount++;
                handler.sendEmptyMessageDelayed(0, 500);
            }
        }
    };
}
