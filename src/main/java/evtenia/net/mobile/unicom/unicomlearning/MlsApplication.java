/*
 * Process-wide state for the app. onCreate() publishes the static instance, sets up the rich-text
 * cache, image preview, downloader, crash reporting, music manager and skin, and registers a
 * foreground/background monitor. It then starts a thread that ends the process when the
 * environment or signature check fails. The data-manager and download-storage objects are created
 * on first use and then reused. The logged-in User is cached in a static field that is rebuilt on
 * demand from encrypted SharedPreferences, and any failure while rebuilding it closes every
 * activity through the ActivityStack.
 */
package evtenia.net.mobile.unicom.unicomlearning;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.multidex.MultiDex;
import android.widget.Toast;

import com.liulishuo.filedownloader.FileDownloader;
import com.tencent.bugly.crashreport.CrashReport;
import com.zzhoujay.richtext.RichText;

import evtenia.net.mobile.unicom.unicomlearning.model.TestImageLoader;
import evtenia.net.mobile.unicom.unicomlearning.model.login.User;
import evtenia.net.mobile.unicom.unicomlearning.service.mp3.MusicAppManager;
import evtenia.net.mobile.unicom.unicomlearning.utils.ActivityStack;
import evtenia.net.mobile.unicom.unicomlearning.utils.AppForegroundMonitor;
import evtenia.net.mobile.unicom.unicomlearning.utils.AppUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.DownloadDbHelper;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.NotificationHelper;
import evtenia.net.mobile.unicom.unicomlearning.utils.crypto.CryptoHelper;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.api;
import evtenia.net.mobile.unicom.unicomlearning.utils.security.SignatureChecker;

public class MlsApplication extends Application {
	/**
	 * Set by enterBackground() and cleared on returning to the foreground, but only while
	 * AppConfig.isUploading is true then; otherwise the reference is kept.
	 */
	NotificationHelper notifier;

	/*
	 * Function:登录用户
	 */
	public static User currentUser;
	private ActivityStack updateInfo = null;
	private int counter = 0;
	private boolean inBackground;
	private boolean needRefresh;
	private api dataManager;
	private DownloadDbHelper storage;
	private NotificationManager notificationManager;

	/**
	 * Null until onCreate() runs; the calls that follow it read it.
	 */
	public static MlsApplication instance;

	@Override
	public void onCreate() {
		super.onCreate();

		// Set first because the library setup and the check thread below pass
		// MlsApplication.instance.
		instance = this;

		RichText.initCacheDir(instance); // 初始化富文本
		com.previewlibrary.ZoomMediaLoader.getInstance().init(new TestImageLoader()); // 初始化大图预览
		FileDownloader.setup(MlsApplication.instance);// 初始化下载器

		registerLifecycleCallbacks(this);
		// Called only to create the download database helper early; the return value is discarded.
		getStorage();
		// Must be set before getCurrentUser() can run, because getCurrentUser() calls finishAll on it.
		updateInfo = ActivityStack.getInstance();
		notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

		CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
		MusicAppManager.getInstance().init(this);

		initSkin(); // 换肤

		// 运行环境校验未通过时退出程序
		new Thread(new Runnable() {
            @Override
            public void run() {
                SignatureChecker checker = new SignatureChecker(MlsApplication.instance);
                if (!AppConfig.isRefreshing) {
                    if (AppConfig.isUploading && AppUtils.isRunningUnsafeEnv(MlsApplication.instance)) {
                        System.exit(0);
                    } else if (!checker.checkSignature()) {
                        System.exit(0);
                    }
                }
            }
        }).start();
		
	}

	/**
	 * method desc：换肤
	 */
	private void initSkin() {
		skin.support.SkinCompatManager.withoutActivity(this)
				.loadSkin();
	}

	public ActivityStack getUpdateInfo() {
		return updateInfo;
	}

	public api getDataManager() {
		// Created on first call and the same instance is returned afterwards.
		if (dataManager == null) {
			dataManager = new api(this);
		}

		return dataManager;
	}

	public DownloadDbHelper getStorage() {
		if (storage == null) {
			storage = DownloadDbHelper.getInstance(this);
		}
		return storage;
	}

	/**
	 * Set when a screen's list (the course tags) should be fetched again.
	 */
	public void setNeedRefresh(boolean needRefresh) {
		this.needRefresh = needRefresh;
	}

	public boolean isInBackground() {
		return inBackground;
	}

	public void setInBackground(boolean inBackground) {
		this.inBackground = inBackground;
	}

	/**
	 * 登录用户信息 function : 取回并解密数据赋值给它
	 **/
	public User getCurrentUser() {
		// Rebuilt only while the cache is null, that is, on first use, after setUser(null) or
		// after a failed rebuild.
		if (currentUser == null) {

			try {
				CryptoHelper crypto = CryptoHelper.getInstance(getApplicationContext());
				SharedPreferences preferences = this.getSharedPreferences("data", MODE_PRIVATE);
				// Every key defaults to "", so an empty value means the key is absent.
				String name = preferences.getString("name", "");
				String userid = preferences.getString("userid", "");
				String password = preferences.getString("password", "");
				String sitname = preferences.getString("sitname", "");
				String strToken = preferences.getString("strToken", "");
				String strEncName = preferences.getString("strEncName", "");
				String strEncPassword = preferences.getString("strEncPassword", "");
				String strEncSite = preferences.getString("strEncSite", "");

				// Assigned before its fields are filled. An exception partway returns a partly
				// filled User but does not keep it cached.
				currentUser = new User();
				// All four values must be present. Otherwise the User keeps its default name,
				// site, password and id. A decrypted id that is not a number makes Long.parseLong
				// throw and sends control to the catch block.
				if (!"".equals(name) && !"".equals(userid) && !"".equals(password) && !"".equals(sitname)) {

					currentUser.setName(crypto.decrypt(name));
					currentUser.setSiteId(Long.parseLong(crypto.decrypt(sitname)));
					currentUser.setPassword(crypto.decrypt(password));
					currentUser.setUserId(Long.parseLong(crypto.decrypt(userid)));

					// A user id of 0 closes all activities, but the user is still cached and
					// returned.
					if (currentUser.getUserId() == 0) {
						updateInfo.finishAll();
					}
				}

				// These three strings are stored as read, without decryption. The token is set
				// only inside this block, so a stored strToken is ignored when any of the three is
				// empty.
				if (!"".equals(strEncName) && !"".equals(strEncPassword) && !"".equals(strEncSite)) {
					currentUser.setStrEncUser(strEncName);
					currentUser.setStrEncPwd(strEncPassword);
					currentUser.setStrEncSite(strEncSite);
					// If the first block was skipped, this encrypts whatever getUserId() returns
					// on a fresh User.
					currentUser.setStrEncUserId(crypto.encryptCompat(String.valueOf(currentUser.getUserId())));
					currentUser.setToken(strToken);
				}
			} catch (Exception e) {
				// Any failure closes every activity, and the partly filled user is not kept.
				User partial = currentUser;
				currentUser = null;
				updateInfo.finishAll();
				return partial;
			}
		}
		return currentUser;
	}

	public void setUser(User user) {
		// The write goes to the static field, so every reader of MlsApplication.currentUser and
		// every later getCurrentUser() call sees it.
		this.currentUser = user;
	}

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// MultiDex must be installed here so that classes in secondary dex files can be loaded
		// before onCreate() runs.
		MultiDex.install(this);
	}

	/**
	 * 注册应用前后台切换的监听
	 */
	private void registerLifecycleCallbacks(Application application) {
		new AppForegroundMonitor().register(application, new AppForegroundMonitor.ForegroundListener() {
			@Override
			public void onEnterForeground() {

				// 从后台进入前台
				if (AppConfig.isUploading && notifier != null) {
					notifier.cancel(1);
					notifier = null;
				}
			}

			@Override
			public void onEnterBackground() {
				// 应用程序已进入后台
				LogUtils.log("onBack::");
				// On first launch, moving to the background shows neither the notification nor the
				// toast.
				if (!AppConfig.isFirstLaunch) {
					if(AppConfig.isUploading)
					{
						enterBackground();
					}
					// The thread only builds a Handler bound to the main looper, so the toast is
					// shown on the main thread through the message.
					new Thread() {
						@Override
						public void run() {
							Handler handler = new Handler(Looper.getMainLooper()) {
								@Override
								public void handleMessage(Message msg) {
									Toast.makeText(getApplicationContext(), "沃学堂进入后台运行", Toast.LENGTH_SHORT).show();
								}
							};

							// The message carries no data; handleMessage ignores its contents and
							// just shows the toast.
							handler.obtainMessage().sendToTarget();
						}

					}.start();

				}

			}
		});
	}

	public void enterBackground() {
		// Each call replaces the previous helper without cancelling its notification.
		notifier = new NotificationHelper(this, R.mipmap.logo, "沃学堂", "沃学堂进入后台运行");
		notifier.show();
	}
	/**
	 * Any exception from getCurrentUser() or the user's getUsername() yields "".
	 */
	public String getUsername() {
		try {
			return getCurrentUser().getUsername();
		} catch (Exception e) {
			return "";
		}
	}
}
