/*
 * Shows course content in an embedded web view and reports to the server how long the learner
 * spent on it. Intent extras supply the content, title and course identifiers. onLoad reads them,
 * sets the title bar and configures the web view, and onLoadData loads either a URL or raw HTML. A
 * page client intercepts special link schemes that close the screen or launch other apps. A timer
 * started in onLoad and restarted in onRestart feeds onStop, which sends the elapsed seconds each
 * time the screen stops.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.course;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.lang.reflect.InvocationTargetException;
import java.net.URISyntaxException;
import java.util.List;

import org.apache.http.cookie.Cookie;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.AppConfig;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseActivity;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.CookieUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.crypto.Md5Util;
import evtenia.net.mobile.unicom.unicomlearning.utils.helpers.TimeFormat;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.view.webview.Html5Webview;
import evtenia.net.mobile.unicom.unicomlearning.view.webview.ProgressView;

public class CourseWebActivity extends BaseActivity {

	@BindView(R.id.title_text)
	TextView titleText;

	@BindView(R.id.webView)
	Html5Webview webView;

	@BindView(R.id.progressView)
	ProgressView progressView;

	@BindView(R.id.title_lyt)
	RelativeLayout titleLyt;

	/**
	 * mimeType and encoding are used only when dataUrl holds HTML text rather than an address.
	 */
	private final String mimeType = "text/html";
	private final String encoding = "utf-8";
	Cookie cookie = null;
	private String dataUrl = "";
	private String dataTitle = "";
	private String status = "";
	private String offeringId = "";
	private String courseId = "";
	private String rcoId = "";

	/**
	 * Wall-clock milliseconds at which the current viewing session began; onStop subtracts it from
	 * the stop time.
	 */
	private long startTime;
	/**
	 * Defaults to true when the dataHasTitle extra is missing; false hides the whole title bar.
	 */
	private boolean hasTitle;

	/**
	 * The View-taking onClick does nothing; the title bar's back control is wired to the
	 * no-argument overload below.
	 */
	@Override
	public void onClick(View v) {

	}

	@OnClick(R.id.goBack)
	public void onClick() {
		finish();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_base_web;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Fills the @BindView fields from the current content view; they stay null until this
		// runs.
		ButterKnife.bind(this);
	}

	@Override
	public void onLoad() {
		Intent intent = this.getIntent();
		startTime = System.currentTimeMillis();// 获取当前系统时间毫秒数
		if (intent != null) {
			// getStringExtra returns null for any extra the caller did not put, so these fields
			// can become null rather than keep their empty defaults.
			dataUrl = this.getIntent().getStringExtra("dataUrl");
			dataTitle = this.getIntent().getStringExtra("dataTitle");
			offeringId = this.getIntent().getStringExtra("offeringId");
			courseId = this.getIntent().getStringExtra("courseId");
			rcoId = this.getIntent().getStringExtra("rcoId");
			status = this.getIntent().getStringExtra("status");
			hasTitle = this.getIntent().getBooleanExtra("dataHasTitle",true);
		}
		if (!CommonUtils.isBlank(dataTitle)) {
			titleText.setText(dataTitle);
		} else {
			setTextRes(titleText, R.string.date_web_title);
		}
		//公共页面，不存在标题时
		if(!hasTitle) {
			titleLyt.setVisibility(View.GONE);
		}

		initWebView();
	}

	private void initWebView() {
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setBuiltInZoomControls(true);// 显示放大缩小 controler
		// A wide viewport with the initial scale set to its smallest value starts the page fully
		// zoomed out, so a wide page fits the screen, while the zoom settings above let the user
		// zoom back in.
		webView.getSettings().setUseWideViewPort(true);// 可任意比例缩放
		webView.setInitialScale(1);
		webView.setHorizontalScrollBarEnabled(true);// 设置水平滚动条的状态
		webView.setHorizontalScrollbarOverlay(true);

		// This cache mode is replaced a few lines below by LOAD_NO_CACHE, which is the one in
		// effect.
		webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);

		// 设置无缓存
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.getSettings().setDomStorageEnabled(true);

		// 启用数据库
		webView.getSettings().setDatabaseEnabled(true);

		webView.getSettings().setAppCacheEnabled(true);

		// 硬件加速
		webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

		// 视频播放无需用户手势
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
			webView.getSettings().setMediaPlaybackRequiresUserGesture(false);

		// 使得WebView能够正常显示用https协议传输但却包含了http协议内容的图片
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
			webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

		// Cookies are synced before the page client is installed and before onLoadData issues any
		// load.
		syncCookies();

		webView.setWebViewClient(new CourseWebViewClient());
	}

	@Override
	public void onLoadData() {
		webView.setProgress(progressView);
		// Text that CommonUtils.isHttpUrl accepts is loaded as an address. Anything else is
		// treated as the HTML itself, with a base URL built from AppConfig.baseUrl so that
		// relative links resolve against that host.
		if (CommonUtils.isHttpUrl(dataUrl)) {
			webView.loadUrl(dataUrl);
		} else {
			webView.loadDataWithBaseURL("http://" + AppConfig.baseUrl, dataUrl, mimeType, encoding, null);
		}
		// Downloads are handed to whatever app can view the URL; if none exists, the attempt is
		// only logged.
		webView.setDownloadListener(new DownloadListener() {
			public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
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

	private class CourseWebViewClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {

			if (url.contains("gohome://")) {
				view.stopLoading();
				finish();
			} else if (url.contains("goback://")) {
				finish();
			} else if (url.startsWith("intent://")) {
				// 处理intent协议
				try {
					// The parsed intent is limited to browsable activities, and its explicit
					// component and selector are cleared, so the page cannot name a specific
					// target inside the device.
					Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
					intent.addCategory("android.intent.category.BROWSABLE");
					intent.setComponent(null);
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
						intent.setSelector(null);
					}
					// The intent is launched only if some activity resolves it, and requestCode -1
					// asks for no result. Either way, true stops the WebView from loading the
					// intent URL itself. A malformed URI falls through to super instead.
					List<ResolveInfo> resolves = activity.getPackageManager().queryIntentActivities(intent, 0);
					if (resolves.size() > 0) {
						startActivityIfNeeded(intent, -1);
					}
					return true;
				} catch (URISyntaxException e) {
					e.printStackTrace();
				}

			} else if (!url.startsWith("http")) {
				// Any other scheme that does not begin with http is swallowed; the http prefix
				// also matches https, so both load normally.
				return true;
			}
			return super.shouldOverrideUrlLoading(view, url);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			LogUtils.debug("onPageStarted" + url);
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

	private void syncCookies() {
		CookieUtils.syncCookies(activity);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// 重写物理返回按钮
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			// Only the first down event of a press finishes the screen; auto-repeat events go to
			// the default handling.
			if (event.getRepeatCount() == 0) {
				finish();
				return true;
			}
		}
		return super.dispatchKeyEvent(event);
	}

	@Override
	protected void onStop() {
		long nowTime = System.currentTimeMillis();// 获取结束时间，毫秒数
		// The token is the MD5 of the same timestamp string that is sent as the end time.
		String token = Md5Util.md5(String.valueOf(nowTime));
		// The cast binds before the division: the millisecond difference is cast to int and then
		// divided by 1000. For example, 90500 ms gives 90 seconds, which is sent both raw and
		// formatted by TimeFormat.
		int nS = (int) (nowTime - startTime) / 1000;
		String timeExchange = TimeFormat.formatDuration(nS);
		// 上报本次学习时长
		ApiRequests.saveRocPlayRecord(activity, handler, courseId, rcoId, offeringId, token, String.valueOf(nowTime), String.valueOf(nS), "C", timeExchange);
		super.onStop();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Restarting the clock here makes each onStop report only the time since the screen last
		// became visible again.
		startTime = System.currentTimeMillis();// 重新开始计时
	}

	@Override
	protected void onResume() {
		invokeWebViewMethod("onResume");
		super.onResume();
	}

	@Override
	protected void onPause() {
		invokeWebViewMethod("onPause");
		super.onPause();
	}

	/**
	 * Calls WebView's public no-argument method of the given name through reflection. A missing
	 * method or a failed call is only logged, with the method name in the tag.
	 */
	private void invokeWebViewMethod(String methodName) {
		if (webView != null) {
			try {
				WebView.class.getMethod(methodName).invoke(webView);
			} catch (NoSuchMethodException e) {
				Log.i("No such method: " + methodName, e.toString());
			} catch (IllegalAccessException e) {
				Log.i("Illegal Access: " + methodName, e.toString());
			} catch (InvocationTargetException e) {
				Log.i("Invocation Exception: " + methodName, e.toString());
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (webView != null) {
			webView.reload();
			webView.removeAllViews();
			webView.destroy();
		}
		// After this, the null check in invokeWebViewMethod skips any further reflective call.
		webView = null;
	}

	/**
	 * Passed to saveRocPlayRecord as its callback target; messages that reach it get only the
	 * default handling.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
		}
	};
}
