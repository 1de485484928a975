/*
 * Runs a course player in the SDK WebView and moves learning progress between the page, a local
 * database and the server. onCreate reads the chapter identifiers from the launching Intent. It
 * then either loads a remote page with the saved SESSIONID injected as a cookie, or, when offline
 * or given a local path, loads assets copied to external storage through a loopback HTTP server.
 * The page calls back through the object registered as "android": loaded pushes stored progress
 * into the page, saveStudy hands a JSON progress string to saveOffineLineData, which stores it
 * locally or uploads it through sendScromData, and closeWebView ends the screen. Two Timer threads
 * share activity fields with the UI: one counts viewing seconds in time, the other hides the title
 * bar via mHandler. The back key first leaves a fullscreen video before asking the page to save
 * and exit.
 */
package evtenia.net.mls.activity.main;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.cookie.Cookie;
import org.json.JSONException;
import org.json.JSONObject;

import evtenia.net.mls.AppConfig;
import evtenia.net.mls.MlsApplication;
import evtenia.net.mls.R;
import evtenia.net.mls.activity.BaseActivity;
import evtenia.net.mls.db.DatabaseHelper;
import evtenia.net.mls.db.LearningRecordDao;
import evtenia.net.mls.model.record.LearningRecord;
import evtenia.net.mls.model.user.UserInfo;
import evtenia.net.mls.proto.message.request.ProgressProtos;
import evtenia.net.mls.proto.message.request.UploadMessage;
import evtenia.net.mls.proto.message.response.SignInResponse;
import evtenia.net.mls.server.HttpServer;
import evtenia.net.mls.server.LocalHttpServer;
import evtenia.net.mls.server.ServerRegistry;
import evtenia.net.mls.utils.FileUtils2;
import evtenia.net.mls.utils.HttpTask;
import evtenia.net.mls.utils.Logger;
import evtenia.net.mls.utils.RequestCallback;
import evtenia.net.mls.utils.proxy.Proxy2;

public class NewWebViewAcitvity extends BaseActivity {

	/**
	 * 加载页面的超时时长
	 */
	protected int loadUrlTimeoutValue = 20000;
	/**
	 * Count of hide-timer ticks after which mHandler gets message 0; the task increments before
	 * comparing and its first tick runs at zero delay, so the bar goes after about two seconds.
	 */
	private final int titleHideTime = 3;// 标题隐藏时间
	/**
	 * Set when the user asks to leave a course that saves through saveStudy; once a save
	 * completes, locally or by upload, it makes the activity return a result and finish, and it
	 * marks the uploaded chapter as finished.
	 */
	private boolean isQuitHtml;
	private RelativeLayout webTitleLyt;
	private long startTimeMills;
	/**
	 * Sent as the first enurl item of the player URL and handed to LocalHttpServer.setParentRcoId
	 * when the loopback server starts.
	 */
	private long parentRcoId;
	private Long classroomid;
	/**
	 * Kept as text; sendScromData parses it with Long.valueOf, so a non-numeric value makes the
	 * upload throw, and the catch only closes the wait dialog.
	 */
	private String tcid;
	private Long rcoId;
	/**
	 * Local course location; only an exactly empty string selects the online flow, and null counts
	 * as non-empty because every check is "".equals(path).
	 */
	private String path;
	/**
	 * Only the value "1" lets the goBack and save buttons call saveStudy in the offline branches.
	 */
	private String isSelectedFlag;
	/**
	 * Result of requestSharedPre; any non-empty value makes saveOffineLineData store records
	 * locally instead of uploading.
	 */
	private String offlogin;
	/**
	 * True between onPause and onResume; the viewing timer skips its increment while it is set, so
	 * time counts only foreground seconds.
	 */
	private boolean isStop;
	private Proxy2 proxy;
	LinearLayout goBack;
	TextView saveBtn;

	// 如果用android.webkit的包就走普通WebView 用com.tencent.smtt就走X5的Webview
	WebView webView;
	/**
	 * Fullscreen video view swapped in for webView by onShowCustomView; non-null means the back
	 * key must leave fullscreen before anything else.
	 */
	private View myView = null;
	private WebChromeClient chromeClient = null;
	/**
	 * Callback from the same onShowCustomView call, told when the fullscreen view is removed
	 * again.
	 */
	private IX5WebChromeClient.CustomViewCallback myCallBack = null;
	/**
	 * Container in which webView and the fullscreen video view are swapped.
	 */
	private FrameLayout frameLayout = null;
	/**
	 * Loopback server rooted at external storage for offline courses; it is registered and
	 * unregistered through ServerRegistry by startHttpServer.
	 */
	private LocalHttpServer simpleWebServer;
	final String mimeType = "text/html";
	final String encoding = "utf-8";
	ProgressDialog progresDialog = null;
	/**
	 * Cookies named SESSIONID and oracle.ila.player copied from HttpTask.cookieStore in the online
	 * flow; if a name appears more than once, the last match in the list wins.
	 */
	Cookie sessionCookie = null;
	Cookie playerCookie = null;
	LearningRecordDao cstPerformanceDao;
	String sessionValue = "";
	CookieManager cookieManager = CookieManager.getInstance();
	/**
	 * Seconds counted by the viewing timer; sent as time in the result Intent, in LearningRecord
	 * and in the upload, and reset to zero after each save.
	 */
	private int time = 0;
	private Timer mTimer = null;
	private TimerTask mTimerTask = null;
	/**
	 * Ticks since the title bar was last shown; reset to 0 to restart the hide countdown.
	 */
	private int hideTime = 0;
	private Timer hideTimer = null;
	private TimerTask hideTimerTask = null;
	/**
	 * Once true, showing the title bar again only resets hideTime instead of scheduling the hide
	 * task again.
	 */
	private boolean hasHTimerStart = false;
	
	private GestureDetector gestureDetector;
	View.OnTouchListener gestureListener;
	int width = 0;
	int height = 0;
	/**
	 * H when the display is wider than tall, otherwise S; appended to the player URL.
	 */
	String HSType = "";

	private long waittime = 8000;
	private String id = null;
	/**
	 * Click type from the Intent, with null read as C. Type C runs the player page with JavaScript
	 * save hooks; any other type starts the viewing timer at once and exits straight to a result.
	 */
	String type = "";
	/**
	 * Offline study count from the Intent; a saved record stores it plus one.
	 */
	String offltimes = "";
	HttpServer httpServer = null;
	final NewWebViewAcitvity me = this;

	@SuppressLint("JavascriptInterface")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);
		// Reads the display size once; width and height are passed to the player page as its size.
		DisplayMetrics metric = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metric);
		width = metric.widthPixels; // 宽度
		height = metric.heightPixels; // 高度
		Log.e("width+height", width+":"+height);

		// A 1920x1080 landscape display gives H, 1080x1920 gives S, and equal sides count as S.
		if(width > height)
			HSType = "H";
		else 
			HSType = "S";
		
		// The dialog closes when progress reaches 100, when the page calls loaded, or, in the
		// online flow only, after loadUrlTimeoutValue.
		showWaitDialog(R.string.course_loading_wait);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
		Intent i = getIntent();
		// URL
		String url = i.getStringExtra("url");
		// 本地还是远程
		path = i.getStringExtra("path");
		// 父培训ID
		parentRcoId = i.getLongExtra("parentChapterId", 0L);
		// classroomID
		classroomid = i.getLongExtra("classroomid", 0L);
		// 当前操作的章节ID
		tcid = i.getStringExtra("tcid");
		// Chapter ID from the cid extra; 0 when the extra is absent.
		rcoId = i.getLongExtra("cid", 0L);
		isSelectedFlag = i.getStringExtra("isSelected");
		// 离线学习记录
		offltimes = i.getStringExtra("ltimes");
		// 点击类型
		type = i.getStringExtra("type");
		if(type==null){
			type = "C";
		}
		// Type C starts the timer only when an online exit is requested, so the page then has ten
		// counted seconds before the timer task finishes the activity.
		if(!"C".equals(type)){
			startTimer();
		}
		MlsApplication app = (MlsApplication)getApplication();
		cstPerformanceDao = new LearningRecordDao(DatabaseHelper.getInstance(app),app);
		frameLayout = (FrameLayout) findViewById(R.id.framelayout);
		offlogin = requestSharedPre();
		webView = (WebView) findViewById(R.id.webview);
		webTitleLyt = (RelativeLayout) findViewById(R.id.webview_title);

		goBack = (LinearLayout) findViewById(R.id.goBack);
		// Same exit logic as the back-key branch of dispatchKeyEvent, except that the offline save
		// also needs isSelectedFlag "1" and no fullscreen check is made.
		goBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Logger.debug("onClick");
				try {
					if("C".equals(type)){
						// Offline or local course: the page is asked to save, and
						// saveOffineLineData finishes the screen once it sees isQuitHtml.
						if (MlsApplication.isOffline || !"".equals(path)) {
							isQuitHtml = true;
							Logger.debug("函数：javascript:saveStudy(android)");
							if ("1".equals(isSelectedFlag))
								webView.loadUrl("javascript:saveStudy(android)");
						} else {
							// Online exit: the ten-second timer starts first so the screen still
							// closes if the page never calls closeWebView.
							startTimer();
							Logger.debug("函数：javascript:onExitStudyAndroid()");
							webView.loadUrl("javascript:onExitStudyAndroid()");
						}
					}else{
							// Non-C courses return time, timestamp -1 and chapterId with result
							// code 1 and finish directly.
							Intent intent = new Intent();
							intent.putExtra("time", time);
							intent.putExtra("timestamp", -1);
							intent.putExtra("chapterId", rcoId);
							setResult(1, intent);
							// 停止计时器工作
							stopTimer();
							// 隐藏头部工具栏计时器
							stopHideTimer();
							finish();
					}
				} catch (Exception e) {
					// Any failure while requesting the exit still leaves the screen.
					finish();
				}

			}
		});

		saveBtn = (TextView) findViewById(R.id.course_title_save_btn);
		// The save button exists only for type C, where the page holds the progress.
		if (!"C".equals(type)) {
			saveBtn.setVisibility(View.GONE);
		} else {
			saveBtn.setVisibility(View.VISIBLE);
			saveBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					try {
						// Offline saves pass 'android' and need isSelectedFlag "1"; online saves
						// call saveStudy with no argument.
						if (MlsApplication.isOffline) {
							if ("1".equals(isSelectedFlag))
								webView.loadUrl("javascript:saveStudy('android')");
						} else {
							webView.loadUrl("javascript:saveStudy()");
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		}

		// Fling detection toggles the title bar; dispatchTouchEvent feeds every touch to this
		// detector.
		gestureDetector = new GestureDetector(new MyGestureDetector());
		gestureListener = new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (gestureDetector.onTouchEvent(event))
					return true;
				return false;
			}
		};

		// 建立与JavaScript的接口
		webView.getSettings().setJavaScriptEnabled(true);
		// Exposes JavaScriptinterface to page scripts under the name android; loaded, saveStudy
		// and closeWebView are reached through it.
		webView.addJavascriptInterface(new JavaScriptinterface(this), "android");

		webView.setDownloadListener(new WebViewDownLoadListener());

		// 设置支持缩放
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setDomStorageEnabled(true);

		// 加载空白页面
		webView.loadDataWithBaseURL(null, "", mimeType, encoding, null);

		// Caching is off and the cache cleared, so each launch fetches the course pages from the
		// network or loopback server again.
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.clearCache(true);
		webView.destroyDrawingCache();
		// 创建一个浏览器的辅助类，使本应用程序拥有网页的打开，前进，后退，重新载入等功能
		chromeClient = new MyChromeClient();
		webView.setWebChromeClient(chromeClient);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				// Any reported load error shows a toast and closes the screen.
				Toast.makeText(NewWebViewAcitvity.this, "课程加载失败，请与管理员联系！", Toast.LENGTH_LONG)
						.show();
				finish();
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Before following a link, SESSIONID is set again for that URL when isSessionHost
				// accepts it; the link then loads in this same WebView, and returning true stops
				// the default handling.
				if (sessionCookie != null && isSessionHost(url, sessionCookie)) {
					// 注入cookie授权
					String value = "SESSIONID=" + sessionCookie.getValue();
					cookieManager.setCookie(url, value);
					CookieSyncManager.getInstance().sync();
				}
				view.loadUrl(url);
				return true;
			}


		});
		// Online flow only when not offline and path is exactly empty; otherwise the loopback
		// server serves the course.
		if (!MlsApplication.isOffline && "".equals(path)) {
			List<Cookie> cookies = HttpTask.cookieStore.getCookies();
			if (cookies != null) {
				for (Cookie cu : cookies) {
					if ("SESSIONID".equals(cu.getName())) {
						sessionCookie = cu;
					}

					if ("oracle.ila.player".equals(cu.getName())) {
						playerCookie = cu;
					}

				}
			}
			// CookieSyncManager needs createInstance before the getInstance().sync() calls below.
			CookieSyncManager.createInstance(this);
			CookieManager cookieManager = CookieManager.getInstance();
			cookieManager.setAcceptCookie(true);
			try {
				// Fallback close of the wait dialog if progress never reaches 100.
				new Handler().postDelayed(new Runnable() {
					public void run() {
						closeDialog();
					}
				}, loadUrlTimeoutValue);
				// Non-C: each cookie is set for its own domain and the raw url loaded.
				if(!"C".equals(type)){
					if (sessionCookie != null) {
						String value = "SESSIONID=" + sessionCookie.getValue();
						cookieManager.setCookie(sessionCookie.getDomain(), value);
						if (playerCookie != null) {
							cookieManager.setCookie(playerCookie.getDomain(),
									playerCookie.getName() + "=" + playerCookie.getValue());
						}
						CookieSyncManager.getInstance().sync();
					}
					webView.loadUrl(url);
				}else{
					// Type C: SESSIONID is set for the player page URL, which then receives the
					// course through rcourl.
					if (sessionCookie != null) {
						String value = "SESSIONID=" + sessionCookie.getValue();
						cookieManager.setCookie("http://"+AppConfig.serverHost+"/ilearn/mls/player/player.jsp", value);				
						CookieSyncManager.getInstance().sync();
					}	
					// With parentRcoId 5, classroomid 7, rcoId 9 and tcid 11, enurl becomes
					// 5,7,9,11,7; _dc is the current time in milliseconds, and rcourl carries the
					// URL-encoded course URL.
					webView.loadUrl("http://"+AppConfig.serverHost+"/ilearn/mls/player/player.jsp?_dc="
								+ System.currentTimeMillis() + "&enurl="+parentRcoId+","+classroomid+","+rcoId+","+tcid+","+classroomid+"&"+
								"rcourl="+URLEncoder.encode(url, "UTF-8")+"&width="+width+"&height="+height
								+"&HSType ="+HSType  );
					Log.e("HSTypeHSType", HSType);
				}

			} catch (Exception e) {
				// Encoding or cookie failures end the screen with the exception message.
				Toast.makeText(NewWebViewAcitvity.this, e.getMessage(), Toast.LENGTH_LONG).show();
				finish();
				e.printStackTrace();
			}
		} else {
			initOfflineProxyServer();
		}
	}

	/**
	 * Decides whether a URL may receive SESSIONID; a null url, cookie or parsed host gives false.
	 */
	static boolean isSessionHost(String url, Cookie sessionCookie) {
		if (url == null || sessionCookie == null)
			return false;
		String host = Uri.parse(url).getHost();
		if (host == null)
			return false;
		host = host.toLowerCase();
		String domain = sessionCookie.getDomain();
		if (domain != null) {
			domain = domain.toLowerCase();
			if (domain.startsWith("."))
				domain = domain.substring(1);
			// The lowercased host must equal the cookie domain without its leading dot or end with
			// a dot plus that domain: .example.com accepts a.example.com and example.com but not
			// badexample.com; an empty domain never matches.
			if (domain.length() > 0 && (host.equals(domain) || host.endsWith("." + domain)))
				return true;
		}
		// Fallback: the host equals, ignoring case, the host part of AppConfig.serverHost, so a
		// configured port is ignored.
		String server = Uri.parse("http://" + AppConfig.serverHost).getHost();
		return server != null && host.equalsIgnoreCase(server);
	}

	/**
	 * Shows page alerts as native dialogs, closes the wait dialog on full load and swaps webView
	 * out for fullscreen video.
	 */
	public class MyChromeClient extends WebChromeClient {
		@Override
		public boolean onJsAlert(WebView view, String url, String message,
				final JsResult result) {
			// The alert's JsResult is confirmed only by the OK button, so the page's alert call
			// waits for the user.
			AlertDialog.Builder b2 = new AlertDialog.Builder(
					NewWebViewAcitvity.this);
			b2.setTitle("温馨提示：");
			b2.setMessage(message);
			b2.setPositiveButton(android.R.string.ok,
					new AlertDialog.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							result.confirm();
						}
					});

			// Non-cancelable so back or outside taps cannot dismiss the dialog without confirming
			// the result.
			b2.setCancelable(false);
			b2.create();
			b2.show();
			return true;
		}

		// 页面加载完成后关闭等待对话框
		public void onProgressChanged(WebView view, int newProgress) {
			// Only exactly 100 closes the dialog.
			if (newProgress == 100) {
				closeDialog();
			}
		}


		// 播放网络视频时全屏会被调用的方法
		public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
			Log.d("onShowCustomView", "1111111111111111111");
			// 如果一个视图已经存在，那么立刻终止
			if (myView != null) {
				callback.onCustomViewHidden();
			} else {
				// The WebView leaves the container while the video view is shown; onHideCustomView
				// puts it back.
				frameLayout.removeView(webView);
				frameLayout.addView(view);
				myView = view;
				myCallBack = callback;
			}
		}

		// 视频播放退出全屏会被调用的
		public void onHideCustomView() {
			Log.d("onShowCustomView", "2222222222");
			// Nothing to undo unless onShowCustomView stored a view.
			if (myView == null)
				return;
			frameLayout.removeView(myView);
			myView = null;
			frameLayout.addView(webView);
			// The SDK is told the fullscreen view is gone only after webView is back in the
			// layout.
			myCallBack.onCustomViewHidden();

		}

		@Override
		public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
			Log.d("ZR", consoleMessage.message() + " "+"at" +" "+ consoleMessage.sourceId() + ":" + consoleMessage.lineNumber());
			return super.onConsoleMessage(consoleMessage);
		}
		@Override
		public View getVideoLoadingProgressView() {
			// Full-size empty container shown while a video loads.
			FrameLayout frameLayout = new FrameLayout(NewWebViewAcitvity.this);
			frameLayout.setLayoutParams(new ViewGroup.LayoutParams(

					ViewGroup.LayoutParams.FILL_PARENT,

					ViewGroup.LayoutParams.FILL_PARENT));
			return frameLayout;
		}

	};

	/**
	 * Resets hideTime and creates the timer and task on first use. Timer rejects a TimerTask that
	 * is already scheduled, so onAnimationEnd calls this only while hasHTimerStart is false. The
	 * task only posts to mHandler, because the title view must be changed on the UI thread.
	 */
	private void startHideTimer() {
		hideTime = 0;
		if (hideTimer == null)
			hideTimer = new Timer();
		if (hideTimerTask == null)
			hideTimerTask = new TimerTask() {
				@Override
				public void run() {
					hideTime++;
					// Equality fires once: later ticks keep counting without hiding again until
					// hideTime is reset to 0.
					if (hideTime == titleHideTime) {
						mHandler.sendEmptyMessage(0);
					}
				}
			};
		if (hideTimer != null && hideTimerTask != null)
			hideTimer.schedule(hideTimerTask, 0, 1000);
		hasHTimerStart = true;
	}

	/**
	 * Cancels and drops both timer and task so a later start builds new ones, since a cancelled
	 * Timer cannot schedule again.
	 */
	private void stopHideTimer() {
		if (hideTimer != null) {
			hideTimer.cancel();
			hideTimer = null;
		}
		if (hideTimerTask != null) {
			hideTimerTask.cancel();
			hideTimerTask = null;
		}
		hideTime = 0;
	}

	/**
	 * Counts viewing seconds for non-C courses and serves as the exit timeout for online C
	 * courses.
	 */
	private void startTimer() {
		time = 0;
		if (mTimer == null)
			mTimer = new Timer();
		if (mTimerTask == null)
			mTimerTask = new TimerTask() {
				@Override
				public void run() {
					// The counter advances only while the activity is not paused.
					if(!isStop)
						time++;
					// For online C courses, ten counted seconds after an exit request the activity
					// finishes directly, ending the wait for the page.
					if (time == 10&&"C".equals(type)&& !MlsApplication.isOffline) {
						finish();
						stopTimer();
						stopHideTimer();
					}
				}
			};
		if (mTimer != null && mTimerTask != null)
			mTimer.schedule(mTimerTask, 0, 1000);
	}

	private void stopTimer() {
		if (mTimer != null) {
			mTimer.cancel();
			mTimer = null;
		}
		if (mTimerTask != null) {
			mTimerTask.cancel();
			mTimerTask = null;
		}
		time = 0;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Every touch passes through the fling detector first; an event it reports as handled
		// continues as ACTION_CANCEL.
		if (gestureDetector.onTouchEvent( ev )) {
			//改变事件动作变成 ACTION_CANCEL.  
			ev.setAction(MotionEvent.ACTION_CANCEL);  
		}  
		return super.dispatchTouchEvent(ev );  
	}  

	// 拦截返回键，按课程类型处理退出
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Only the first down event of a back press is handled here; repeats, up events and other
		// keys go to the default dispatch.
		if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
			boolean ret = true;
			// Leaving fullscreen video takes priority over saving.
			if (myView != null) {
				chromeClient.onHideCustomView();
				ret = true;
			} else {
				try {
					if("C".equals(type)){
						if (MlsApplication.isOffline || !"".equals(path)) {
							isQuitHtml = true;
							// Unlike the goBack button, this asks for a save whatever
							// isSelectedFlag holds.
							webView.loadUrl("javascript:saveStudy(android)");
						} else {
							startTimer();
							webView.loadUrl("javascript:onExitStudyAndroid()");
						}
					}else{
							Intent intent = new Intent();
							intent.putExtra("time", time);
							intent.putExtra("timestamp", -1);
							intent.putExtra("chapterId", rcoId);
							setResult(1, intent);
							// 停止计时器工作
							stopTimer();
							// 隐藏头部工具栏计时器
							stopHideTimer();
							finish();
					}
				} catch (Exception e) {
					finish();
				}
			}
			return ret;
		} else {
			return super.dispatchKeyEvent(event);
		}
	}

	/**
	 * Timers stop first, then the WebView is stopped, destroyed and the reference cleared, so a UI
	 * task posted later by loaded sees null; the loopback server is unregistered last.
	 */
	@Override
	protected void onDestroy() {
		// 停止计时器，旧界面不再被计时线程持有
		stopTimer();
		stopHideTimer();
		if (webView != null) {
			webView.stopLoading();
			webView.destroy();
		}
		webView = null;
		startHttpServer(false);
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		// When the activity is finishing, the page is blanked and the content replaced by an empty
		// FrameLayout, detaching the WebView ahead of onDestroy.
		isStop = true;
		if (isFinishing()) {
			webView.loadUrl("about:blank");
			setContentView(new FrameLayout(this));
		}
		// Calls WebView.onPause by reflection; onResume does the same for onResume.
		callHiddenWebViewMethod("onPause");
		super.onPause();
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		return super.onPrepareOptionsMenu(menu);
	}

	// 不添加任何菜单项
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	// 阻止菜单打开
	@Override
	public boolean onMenuOpened(int featureId, Menu item) {
		return false;
	}

	@Override
	protected void onResume() {
		isStop = false;
		callHiddenWebViewMethod("onResume");
		super.onResume();
	}

	/**
	 * Takes the page's JSON with suspend_data, lesson_status, lesson_location and grade. When
	 * isHttp is true, or the app is offline, or offlogin is non-empty, it writes a LearningRecord
	 * locally; otherwise it forwards the same string to sendScromData, which calls back here with
	 * isHttp true if the upload fails.
	 */
	public void saveOffineLineData(String param, boolean isHttp) {
		// 离线数据保存
		Log.d("param", param);
		try {
			JSONObject params = new JSONObject(param);
			if (isHttp
					|| (MlsApplication.isOffline || !"".equals(offlogin))) {
				LearningRecord cp = new LearningRecord();
				cp.setClassroomId(classroomid);
				cp.setRcoId(rcoId);
				cp.setTcid(tcid);
				cp.setTime(time);
				cp.setTimestamp(-1);
				// offltimes "2" stores 3, and null or empty stores 1.
				cp.setLtimes((offltimes == null || "".equals(offltimes) ? 0 : Integer.parseInt(offltimes)) + 1);
				// time is reset once the record has taken its value, so the next save counts from
				// zero.
				time = 0;
				// The casts need string values, and JSONObject.get throws JSONException for a
				// missing key, which is caught below with nothing saved.
				cp.setSuspendData((String) params.get("suspend_data"));
				cp.setLessonStatus((String) params.get("lesson_status"));
				// An integer grade such as 80 and a decimal such as 87.5 both become a float; any
				// other type, such as a string, leaves the grade unset.
				if(params.get("grade") instanceof Integer){
					cp.setGrade((float) params.getInt("grade"));
				}else if(params.get("grade") instanceof Number){
					cp.setGrade((float) params.getDouble("grade"));
				}
				cp.setLessonLocation((String) params.get("lesson_location"));
				cstPerformanceDao.save(cp);
				Toast.makeText(NewWebViewAcitvity.this, "学习记录保存在本地数据库，下次在线登录成功后，数据提交到服务器", Toast.LENGTH_LONG).show();
				// Only an exit request finishes here; a plain save keeps the course open.
				if (isQuitHtml) {
					Intent intent = new Intent();
					intent.putExtra("insertUpdata", 1);
					setResult(1, intent);
					// 停止计时器工作
					stopTimer();
					// 隐藏头部工具栏计时器
					stopHideTimer();
					finish();
				}
			} else {
				sendScromData(param);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds a one-chapter protobuf progress report with the user's ID and name and posts it to
	 * AppConfig.scormUploadUrl. On a status code other than 1 or a network error, it stores the
	 * record locally through saveOffineLineData(param, true).
	 */
	public void sendScromData(final String param) {
		try {
			showWaitDialog(R.string.saving_learning_record);
			UserInfo user = ((MlsApplication) this.getApplication())
					.getUserInfo();
			final JSONObject params = new JSONObject(param);
			ProgressProtos.ClassroomProgressProto.Builder cpb = ProgressProtos.ClassroomProgressProto
					.newBuilder();
			ProgressProtos.ClassroomProgressProto.ChapterProgressProto.Builder chapterProgressBuilder = ProgressProtos.ClassroomProgressProto.ChapterProgressProto
					.newBuilder();
			chapterProgressBuilder.setChapterId(rcoId);
			chapterProgressBuilder.setTime(time);
			chapterProgressBuilder.setTimestamp(-1);
			// The chapter is reported finished only when the save came from an exit request.
			if(isQuitHtml)
				chapterProgressBuilder.setFinished(1);
			else
				chapterProgressBuilder.setFinished(0);
			chapterProgressBuilder.setLessonStatus((String) params.get("lesson_status"));
			chapterProgressBuilder.setLessonLocation((String) params.get("lesson_location"));
			// grade is sent as text: 87.5 becomes "87.5" and a JSON null becomes "null".
			chapterProgressBuilder.setGrade(String.valueOf(params.get("grade")));
			chapterProgressBuilder.setSuspendData((String) params.get("suspend_data"));
			cpb.addChapters(chapterProgressBuilder.build());
			cpb.setClassroomId(classroomid);
			cpb.setTcid(Long.valueOf(tcid));
			UploadMessage.OfflineSyncRequest.Builder scorm = UploadMessage.OfflineSyncRequest
					.newBuilder();
			scorm.setClassroomProgress(cpb.build());
			scorm.setUserId(user.getUserId());
			scorm.setUserName(user.getName());
			UploadMessage.OfflineSyncRequest oreq = scorm.build();

			HttpTask task = new HttpTask(AppConfig.scormUploadUrl, null);
			task.setRequestData(oreq.toByteArray());
			task.setCallback(new RequestCallback() {

				@Override
				public void onFinish(byte[] data) {
					// A null response skips parsing and only closes the dialog.
					if(data!=null)
						try {
							SignInResponse.ResponseParser response = SignInResponse.ResponseParser.parseFrom(data);
							if(response.getStatus().getCode()==1){
								Toast.makeText(NewWebViewAcitvity.this, "学习记录保存成功", Toast.LENGTH_LONG).show();
								// time restarts from zero after a confirmed upload.
								time = 0;
								if (isQuitHtml) {
									Intent intent = new Intent();
									setResult(1, intent);
									// 停止计时器工作
									stopTimer();
									// 隐藏头部工具栏计时器
									stopHideTimer();
									finish();
								}
							}else{
								saveOffineLineData(param,true);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					closeDialog();
				}

				@Override
				public void onError() {
					saveOffineLineData(param, true);
					closeDialog();
				}

				@Override
				public void onCancel() {
					closeDialog();
				}
			});
			task.execute(this);
		} catch (Exception e) {
			e.printStackTrace();
			closeDialog();
		}
	}

	
	/**
	 * Without external storage only a toast is shown and nothing is loaded. Otherwise any previous
	 * server is unregistered before a new one is registered, the cmi folder under download is
	 * deleted and copied again from assets, and its shell page is loaded from the loopback address
	 * on AppConfig.port.
	 */
	private void initOfflineProxyServer() {
		boolean sdCardExist = FileUtils2.isSdCardAvailable();
		if (!sdCardExist) {
			Toast.makeText(this, "内存卡不可用", Toast.LENGTH_SHORT).show();
		} else {
			startHttpServer(false);
			startHttpServer(true);
			File scormFile = new File(Environment.getExternalStorageDirectory()
					.getAbsolutePath()
					+ "/UnicomMobileLearning/download/cmi/");
			if (scormFile.exists()) {
				FileUtils2.deleteDirectory(scormFile);
			}
			FileUtils2.copyAssets(this, "cmi", Environment
					.getExternalStorageDirectory().getAbsolutePath()
					+ "/UnicomMobileLearning/download/");
			String url = "http://127.0.0.1:" + AppConfig.port
					+ "/UnicomMobileLearning/download/cmi/scorm_cmi.html";
			webView.loadUrl(url);
		}
	}

	public void startHttpServer(boolean isStart) {
		int port = AppConfig.port;
		File wwwrootPath = Environment.getExternalStorageDirectory();
		if (isStart) {
			simpleWebServer = new LocalHttpServer("127.0.0.1", port, wwwrootPath, false);
			LocalHttpServer.setParentRcoId(parentRcoId);
			ServerRegistry.register(simpleWebServer);
		} else {
			if (simpleWebServer != null)
				ServerRegistry.unregister(simpleWebServer);
		}
	}

	/**
	 * Vertical flings toggle the title bar: an upward fling of more than 120 px at over 200 px/s
	 * hides it, a downward one shows it, and horizontal drift over 250 px ignores the fling. A
	 * fling from y 500 to y 300 with x moved 40 and velocity 900 hides the bar.
	 */
	class MyGestureDetector extends GestureDetector.SimpleOnGestureListener {
		private static final int SWIPE_MIN_DISTANCE = 120;
		private static final int SWIPE_THRESHOLD_VELOCITY = 200;
		private static final int SWIPE_MAX_OFF_PATH = 250;

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {
			try {
				if (Math.abs(e1.getX() - e2.getX()) > SWIPE_MAX_OFF_PATH)
					return false;
				// down to up fling
				if (e1.getY() - e2.getY() > SWIPE_MIN_DISTANCE && Math.abs(velocityY) > SWIPE_THRESHOLD_VELOCITY) {
					if (webTitleLyt.getVisibility() == View.VISIBLE) {
						Animation animation = AnimationUtils.loadAnimation(NewWebViewAcitvity.this,
								R.anim.popuwindow_hidden);
						webTitleLyt.clearAnimation();
						animation.setFillEnabled(true);
						// Fill is not kept after the end, so the GONE set by the listener decides
						// the final state.
						animation.setFillAfter(false);
						webTitleLyt.invalidate();
						webTitleLyt.setAnimation(animation);
						animation.setAnimationListener(new Animation.AnimationListener() {
							@Override
							public void onAnimationStart(Animation animation) {

							}

							@Override
							public void onAnimationRepeat(Animation animation) {

							}

							@Override
							public void onAnimationEnd(Animation animation) {
								Log.d("hideend---------------", "!!!");
								webTitleLyt.setVisibility(View.GONE);
							}
						});
					}
				} else if (e2.getY() - e1.getY() > SWIPE_MIN_DISTANCE
						&& Math.abs(velocityY) > SWIPE_THRESHOLD_VELOCITY) {
						if (View.GONE == webTitleLyt.getVisibility()) {
							Animation show_animation = AnimationUtils.loadAnimation(NewWebViewAcitvity.this,
									R.anim.webviewtitle_show);
							webTitleLyt.clearAnimation();
							webTitleLyt.setAnimation(show_animation);
							show_animation.setAnimationListener(new Animation.AnimationListener() {
								@Override
								public void onAnimationStart(Animation animation) {

								}

								@Override
								public void onAnimationRepeat(Animation animation) {

								}

								@Override
								public void onAnimationEnd(Animation animation) {
									Log.d("showend---------------", "!!!");
									// The first show starts the hide countdown; later shows only
									// restart the count.
									if (!hasHTimerStart)
										startHideTimer();
									else
										hideTime = 0;
									webTitleLyt.setVisibility(View.VISIBLE);
								}
							});
						}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return false;
		}
	}

	/**
	 * Methods here are called from page JavaScript on the bridge thread, not the UI thread.
	 */
	class JavaScriptinterface {
		private Context mContext;

		public JavaScriptinterface(Context context) {
			mContext = context;
		}

		/**
		 * Called by the page after its own save: returns html 1, with success 1 only for the exact
		 * message success and 0 otherwise, then stops both timers and finishes.
		 */
		@JavascriptInterface
		public void closeWebView(String message) {
			Intent intent = new Intent();
			intent.putExtra("html", 1);
			if ("success".equals(message)) {
				Toast.makeText(mContext, "学习记录保存成功", Toast.LENGTH_LONG).show();
				intent.putExtra("success", 1);
			} else {
				Toast.makeText(mContext, "学习记录保存失败", Toast.LENGTH_LONG).show();
				intent.putExtra("success", 0);
			}
			setResult(1, intent);
			// 停止计时器工作
			stopTimer();
			// 隐藏头部工具栏计时器
			stopHideTimer();
			finish();
		}

		/**
		 * Passes isHttp false, so whether the record is stored locally or uploaded depends on the
		 * offline state and offlogin.
		 */
		@JavascriptInterface
		public void saveStudy(String message) {
			Logger.debug("saveStudy被调用");
			// 如果本地文件，需要手动记录到本地数据库
			saveOffineLineData(message, false);

		}

		@JavascriptInterface
		public void loaded() {
			closeDialog();
			Logger.info("loaded-----------------------------");
			if (!"".equals(path)) {
				try {
					LearningRecord localRecord = cstPerformanceDao.find(
							classroomid, rcoId);
					if (localRecord == null) { // 第一次学习，还没有记录
						localRecord = new LearningRecord();
					}
					JSONObject url = new JSONObject();
					url.putOpt("suspend_data", localRecord
							.getSuspendData() == null ? "" : localRecord
							.getSuspendData());
					url.putOpt("lesson_status", localRecord
							.getLessonStatus() == null ? "" : localRecord
							.getLessonStatus());
					url.putOpt("grade", localRecord.getGrade());
					url.putOpt("lesson_location", localRecord
							.getLessonLocation() == null ? ""
							: localRecord.getLessonLocation());
					url.putOpt("type", "android");
					if(path!=null&&!"".equals(path)){
						// The field itself is rewritten, so a later loaded call finds it already
						// converted.
						path = path.replace("/mnt/sdcard", "http://127.0.0.1:" + AppConfig.port);
					}
					url.putOpt("rco_url", path);
					// 桥接线程不能操作WebView，回到主线程执行
					final String initScript = "javascript:initData(" + url.toString() + ")";
					runOnUiThread(new Runnable() {
						public void run() {
							if (webView != null) {
								webView.loadUrl(initScript);
							}
						}
					});
					Log.d("url", url.toString());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	private class WebViewDownLoadListener implements DownloadListener {
		@Override
		public void onDownloadStart(String url, String userAgent,
				String contentDisposition, String mimetype, long contentLength) {
			Uri.parse(url);
		}
	}

	/**
	 * Leaves fullscreen video first; otherwise default back handling applies.
	 */
	@Override
	public void onBackPressed() {
		if (myView != null) {
			chromeClient.onHideCustomView();
		} else {
			super.onBackPressed();
		}
	}
	/**
	 * Registers another bridge object under the given name; page scripts see it after the next
	 * page load.
	 */
	public void addJavaScriptMap(Object object, String interfaceName) {
		webView.addJavascriptInterface(object, interfaceName);
	}

	/**
	 * Restores the fields written by onSaveInstanceState; this runs after onCreate, which has
	 * already loaded the page using the Intent's values.
	 */
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		path = savedInstanceState.getString("path");
		parentRcoId = savedInstanceState.getLong("parentRcoId");
		classroomid = savedInstanceState.getLong("classroomid");
		tcid = savedInstanceState.getString("tcid");
		rcoId = savedInstanceState.getLong("rcoId");
		type = savedInstanceState.getString("type");
		time = savedInstanceState.getInt("time");
		offlogin = savedInstanceState.getString("offlogin");
		isSelectedFlag = savedInstanceState.getString("isSelectedFlag");
		offltimes = savedInstanceState.getString("offltimes");
		// The restored value overwrites the app-wide offline flag, not only this activity's state.
		MlsApplication.isOffline = savedInstanceState
				.getBoolean("isOffline");
		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		webView.saveState(outState);
		outState.putString("path",path);
		outState.putLong("parentRcoId",parentRcoId);
		outState.putLong("classroomid",classroomid);
		outState.putString("tcid",tcid);
		outState.putLong("rcoId",rcoId);
		outState.putString("isSelectedFlag",isSelectedFlag);
		outState.putString("offltimes",offltimes);
		outState.putString("type",type);
		outState.putInt("time",time);
		outState.putString("offlogin",offlogin);
		outState.putBoolean("isOffline",MlsApplication.isOffline);
		super.onSaveInstanceState(outState);
	}

	/**
	 * Looks up a public no-argument method on the SDK WebView class by name and invokes it; a
	 * missing method or failed call is only logged.
	 */
	private void callHiddenWebViewMethod(String name) {
		if (webView != null) {
			try {
				Method method = WebView.class.getMethod(name);
				method.invoke(webView);
			} catch (NoSuchMethodException e) {
				Log.i("No such method: " + name, e.toString());
			} catch (IllegalAccessException e) {
				Log.i("Illegal Access: " + name, e.toString());
			} catch (InvocationTargetException e) {
				Log.d("Invocation Target Exception: " + name, e.toString());
			}
		}
	}

	/**
	 * Created with the activity, so it handles messages on the UI thread; message 0 from the hide
	 * timer hides the title bar.
	 */
	Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				webTitleLyt.setVisibility(View.GONE);
				break;
			}
		};
	};
}
