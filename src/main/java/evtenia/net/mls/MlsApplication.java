/*
 * Holds process-wide state for the app: the signed-in user, screen metrics, course and list data,
 * the open SQLite connection and a city list indexed by first letter. onCreate sets the static app
 * and context references, opens the main database, copies the bundled city database out of assets
 * if needed, and indexes the cities on a background thread. The finished index is published to
 * volatile fields that the getters read. It also sorts the connection type into three codes,
 * creates the course, progress and download tables, lazily restores the user from encrypted
 * preferences, and starts the map SDK.
 */
package evtenia.net.mls;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Toast;

import com.baidu.lbsapi.BMapManager;
import com.baidu.lbsapi.MKGeneralListener;
import com.baidu.location.LocationClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import evtenia.net.mls.db.CityDatabase;
import evtenia.net.mls.db.DatabaseHelper;
import evtenia.net.mls.activity.login.LoginActivity;
import evtenia.net.mls.model.city.CityItem;
import evtenia.net.mls.model.course.Course;
import evtenia.net.mls.model.user.UserInfo;
import evtenia.net.mls.utils.ActivityStack;
import evtenia.net.mls.utils.CryptoUtils;
import evtenia.net.mls.utils.Logger;
import evtenia.net.mls.utils.config.ConfigLoader;

/**
 * mls客户端主程序程序,用于设置应用程序级别的一些属性
 * 
 */
public class MlsApplication extends Application {
	/**
	 * 定义网络环境为无网络
	 */
	public static final int NONE = -1;
	/**
	 * 定义网络为2G/3G网络
	 */
	public static final int NET3GOR2 = 2;
	/**
	 * 定义网络为WIFI
	 */
	public static final int WIFI = 1;
	/**
	 * 已登录用户信息
	 */
	public static UserInfo user;
	
	
	public static boolean isOffline = false;
	/**
	 * 网络环境
	 */
	public static boolean isOnlineState = true;

	public static int roleFlag = 0;

	/**
	 * Assigned as the first step of onCreate, so it is null before the Application is created.
	 */
	public static MlsApplication app;
	/**
	 * 判断是否是监控解锁后的 下载提示
	 */
	public static boolean downloadRemind = false;

	/**
	 * Filled in onCreate and handed out by getContextInstance; callers running before onCreate get
	 * null.
	 */
	private static Context appContext = null;
	private ActivityStack activityManager = null;

	public int myCourse = 0;

	public int count = 0;

	private SQLiteDatabase database;
	private DatabaseHelper sqlOpenHelper;

	private Course detailInfo;

	public int getTitleHeight() {
		return titleHeight;
	}

	public void setTitleHeight(int titleHeight) {
		this.titleHeight = titleHeight;
	}

	public ActivityStack getActivityManager() {
		return activityManager;
	}

	public void setActivityManager(ActivityStack activityManager) {
		this.activityManager = activityManager;
	}

	public List<Object> getManual() {
		return manual;
	}

	public void setManual(List<Object> manual) {
		this.manual = manual;
	}

	private List<Object> manual;

	/**
	 * 城市列表字符/index缓存
	 */
	private CityDatabase cityDatabase;

	/**
	 * These five fields are written only at the end of buildCityIndex, on its own thread; the
	 * getters return null until that thread reaches those assignments.
	 */
	private volatile Map<String, Integer> indexer;
	private volatile List<String> sections;
	private volatile Map<String, List<CityItem>> map;
	private volatile List<Integer> positions;
	private volatile List<CityItem> cityList;

	public Map<String, Integer> getIndexer() {
		return indexer;
	}

	public List<String> getSections() {
		return sections;
	}

	public Map<String, List<CityItem>> getMap() {
		return map;
	}

	public List<Integer> getPositions() {
		return positions;
	}

	public List<CityItem> getCityList() {
		return cityList;
	}

	public Course getDetailInfo() {
		return detailInfo;
	}

	public void setDetailInfo(Course detailInfo) {
		this.detailInfo = detailInfo;
	}

	/**
	 * Lazily rebuilds the user from the private "data" preferences, where name and userid are
	 * stored encrypted.
	 */
	public UserInfo getUserInfo() {
		if (user == null) {
			try {
				CryptoUtils des = CryptoUtils
						.getInstance(getApplicationContext());
				SharedPreferences config = getSharedPreferences("data",
						MODE_PRIVATE);
				String userName = config.getString("name", "");
				String userId = config.getString("userid", "");

				int unicomMsgCountA = config.getInt("unicomMsgCountA", 0);

				user = new UserInfo();
				// If either stored value is empty, the returned user is a blank UserInfo with no
				// name or id set.
				if (!"".equals(userName) && !"".equals(userId)) {

					user.setName(des.decrypt(userName));
					// Long.parseLong throws on a decrypted string that is not a number, which
					// leads to the catch branch and the login screen.
					user.setUserId(Long.parseLong(des.decrypt(userId)));
					user.setUnreadCount(unicomMsgCountA);

					// A stored id that decrypts to 0 is treated like having no session: every
					// activity on the stack is finished and login is opened.
					if (user.getUserId() == 0) {
						// 销毁之前所有的Activity
						if (this.activityManager != null) {
							this.activityManager.finishAll();
						}
						Intent intent = new Intent();
						intent.setClass(this, LoginActivity.class);
						// NEW_TASK is required because the activity is started from the
						// Application context, not from an activity.
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(intent);
					}

				}

				Logger.debug("MlsApplication getUser==null ResetUserId:"
						+ user.getUserId());

			} catch (Exception e) {
				// 销毁之前所有的Activity
				if (this.activityManager != null) {
					this.activityManager.finishAll();
				}
				Intent intent = new Intent();
				intent.setClass(this, LoginActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			}
		}
		return user;
	}

	public void setUser(UserInfo user) {
		// Writes the static field through the instance, so it replaces the user seen by every
		// caller of getUserInfo.
		this.user = user;
	}

	public float getDensity() {
		return density;
	}

	public void setDensity(float density) {
		this.density = density;
	}

	private List<Map<String, String>> parentData = new ArrayList<Map<String, String>>();

	private List<List<Map<String, String>>> childData = new ArrayList<List<Map<String, String>>>();

	public List<Map<String, String>> getParentData() {
		return parentData;
	}

	public void setParentData(List<Map<String, String>> parentData) {
		this.parentData = parentData;
	}

	public List<List<Map<String, String>>> getChildData() {
		return childData;
	}

	public void setChildData(List<List<Map<String, String>>> childData) {
		this.childData = childData;
	}

	public int titleHeight;
	// 系统屏幕密度
	public float density;

	@Override
	public void onCreate() {
		// The order matters: cityDatabase must be assigned before startCityIndexing, because the
		// indexing thread reads that field directly.
		app = this;
		activityManager = ActivityStack.getInstance();
		appContext = getApplicationContext();
		sqlOpenHelper = DatabaseHelper.getInstance(appContext);
		database = sqlOpenHelper.getWritableDatabase();
		
		cityDatabase = openCityDatabase();
		startCityIndexing();

		// 装载配置信息
		AppConfig.config = ConfigLoader.load();

		boolean isPush = PreferenceManager.getDefaultSharedPreferences(this)
				.getBoolean("autopush", true);

		// The connection toast is posted to a Handler on the main thread and shows about 2000 ms
		// after startup.
		if (isPush) {
			Handler mHandler = new Handler();
			mHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					String str = "";
					int netType = getAPNType();

					switch (netType) {
					case NONE:
						str = "没有可以使用的网络";

						break;
					case WIFI:
						str = "当前处在WIFI网络";

						break;
					case NET3GOR2:
						str = "当前处在3G/2G网络";

						break;

					default:
						break;
					}
					Toast.makeText(getApplicationContext(), str, Toast.LENGTH_SHORT)
							.show();
				}
			}, 2000);
			super.onCreate();
		}
	}
	
	/**
	 * Each table uses CREATE TABLE IF NOT EXISTS, so calling this again leaves existing tables and
	 * rows untouched.
	 */
	public void initDB(){
		/**
		 * 登录保存用户信息
		 */
		database.execSQL("CREATE TABLE IF NOT EXISTS user( "
				+ "userid INTEGER,"
				+ "siteid  INTEGER, "
				+ "username VARCHAR(30),"
				+ "password VARCHAR(100)," 
				+ "name VARCHAR(100),"
				+ "department VARCHAR(100),"
				+ "lastlogintime  VARCHAR(100),"
				+ "siteName VARCHAR(100)," 
				+ "PRIMARY KEY(userid))");

		/**
		 *课程表
		 */
		database.execSQL("CREATE TABLE IF NOT EXISTS  implement_class_relation("
				+ " courseId INTEGER,"
				+ "imagepath VARCHAR(1024),"
				+ " savePath VARCHAR(1024),"
				+ "title  VARCHAR(1000),"
				+ " decribe VARCHAR(5000),"
				+ "cobject VARCHAR(5000),"
				+ " ctarget   VARCHAR(5000),"
				+ " cNum  VARCHAR(30),"
				+ "tbcId INTEGER,"
				// 投放课程的ID
				+ " classroomid VARCHAR(30),"
				+ " period VARCHAR(10), "
				+ "level VARCHAR(10), " 
				+ " sortName  VARCHAR(200),"
				+ "stime  VARCHAR(20),"
				+ "etime   VARCHAR(20), "
				+ "hits VARCHAR(20),"
				+ "isElectives INTEGER,"
				+ "size INTEGER,"
				+ "rcoId INTEGER,"
				+ "PRIMARY KEY(courseId))");

		/**
		 *学习记录表
		 */
		database.execSQL("CREATE TABLE IF NOT EXISTS learn_enroll("
				+ " courseId INTEGER,"
				+ " userid INTEGER,"
				+ "zipSavePath VARCHAR(300),"
				+ "finishSum INTEGER,"
				+ " finishUnzip VARCHAR(1) default 'N',"
				+ "downloadState INTEGER  ,"
				+ "finishDate  VARCHAR(20)," 
				+ " createDate INTEGER ,"  
				+ " ltimes  VARCHAR(10),"
				+ " isSelected VARCHAR(10),"
				+ "PRIMARY KEY(courseId,userid)"
				+ ")");

		/**
		 * 资源表
		 */
		database.execSQL("CREATE TABLE IF NOT EXISTS rco("
				+ " chapterId INTEGER,"
				+ " num INTEGER,"
				+ "size INTEGER,"
				+ " type  VARCHAR(20),"
				// 本地记录是否为本地文件
				+ "trackingType VARCHAR(1),"  
				+ " title  VARCHAR(1000),"
				+ "  url VARCHAR(1000),"
				+ "savePath VARCHAR(1000)," 
				+ " parentId INTEGER,"
				+ "level INTEGER ,"
				+ "state VARCHAR(20),"
				+ "PRIMARY KEY(chapterId)"
				+ ")");
		
		/**
		 * 课程资源关联表
		 */
		database.execSQL("CREATE TABLE IF NOT EXISTS icr_rco("
				+ " courseId  INTEGER,"
				+ "chapterId  INTEGER,"
				+ "PRIMARY KEY(chapterId,courseId)"
				+ ")");

		/**
		 * 资源播放表
		 */
		database.execSQL("CREATE TABLE IF NOT EXISTS cst_performance("
				+ "userid INTEGER ,"
				+ "courseId  INTEGER,"
				+ "chapterId  INTEGER,"
				+ " classroomid VARCHAR(30),"
				+ "tbcId  INTEGER," 
				+ "offltimes  INTEGER ,"
				// (窗口id,位置)
				+ "suspendData VARCHAR(4000)," 
				+ "grade float, "
				+ "time INTEGER ," 
				+ "status  VARCHAR(1),"
				+ "timestamp INTEGER ,"
				// sts学习轨迹
				+ " location VARCHAR(4000)," 
				+ " PRIMARY KEY(chapterId,courseId,userid)" 
				+ ")");

		/**
		 * 下载表
		 */
		database.execSQL("CREATE TABLE IF NOT EXISTS downloadinfo("
				+ " userid INTEGER,"
				+ "start_pos INTEGER, "
				+ "end_pos INTEGER ," 
				+ "path VARCHAR(1024),"
				+ "thid INTEGER, "
				+ "done INTEGER,"
				// 文件总长度
				+ "size INTEGER," 
				// 文件状态 是否取消
				+ "state INTEGER," 
				+ "savePath VARCHAR(300),"
				+ "courseId INTEGER,"
				+ "PRIMARY KEY(path, thid,userid)" 
				+ ")");
	}

	/**
	 * 删除6张数据表
	 */
	public void deleteAll() {
		// Drops the six course, resource, progress and download tables, but not the user table
		// created in initDB.
		database.execSQL("DROP TABLE IF EXISTS implement_class_relation");// 删除课程表
		database.execSQL("DROP TABLE IF EXISTS rco");
		database.execSQL("DROP TABLE IF EXISTS learn_enroll");
		database.execSQL("DROP TABLE IF EXISTS icr_rco");
		database.execSQL("DROP TABLE IF EXISTS cst_performance");
		database.execSQL("DROP TABLE IF EXISTS downloadinfo");

	}
	public void cleanAllDBData() {
		SQLiteDatabase db = sqlOpenHelper.getWritableDatabase();
		// The six deletes run in one transaction and are committed together when endTransaction
		// runs after setTransactionSuccessful.
		db.beginTransaction();
		db.execSQL("DELETE FROM course");
		db.execSQL("DELETE FROM downloadinfo");
		db.execSQL("DELETE FROM chapter");
		db.execSQL("DELETE FROM CRRelevance");
		db.execSQL("DELETE FROM  tr_user_course");
		db.execSQL("DELETE FROM tr_user_chapter");
		db.setTransactionSuccessful();
		db.endTransaction();

	}

	public DatabaseHelper getSqlOpenHelper() {
		// Builds the helper on demand, so this returns a helper even when called before onCreate
		// has set it.
		if (sqlOpenHelper == null) {
			sqlOpenHelper = DatabaseHelper.getInstance(this);
		}
		return sqlOpenHelper;
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
	}

	@Override
	public void onTerminate() {

		// Closes both the main helper and the city database, but only if the city one is still
		// open.
		if (sqlOpenHelper != null) {
			sqlOpenHelper.close();
		}
		if (this.cityDatabase != null && this.cityDatabase.isOpen()) {
			this.cityDatabase.close();
		}
		super.onTerminate();
		Log.i("Vopen", "vopen is terminated");
	}

	/**
	 * 判断网络环境
	 */
	public int getAPNType() {
		int netType = NONE;
		ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo returns null when nothing is connected, and that gives NONE.
		NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
		if (networkInfo == null) {
			return netType;
		}
		int nType = networkInfo.getType();
		// Only mobile and Wi-Fi types are mapped; any other active network type, such as Ethernet,
		// also returns NONE.
		if (nType == ConnectivityManager.TYPE_MOBILE) {
			netType = NET3GOR2;
		} else if (nType == ConnectivityManager.TYPE_WIFI) {
			netType = WIFI;
		}
		return netType;
	}

	public BMapManager mBMapManager = null;

	public void initEngineManager(Context context) {
		// The manager is created once and then reused, but init is called again on every call, and
		// a toast appears whenever it returns false.
		if (mBMapManager == null) {
			mBMapManager = new BMapManager(context);
		}
		if (!mBMapManager.init(new PermissionListener())) {
			Toast.makeText(getApplicationContext(), "BMapManager  初始化错误!",
					Toast.LENGTH_LONG).show();
		}
	}

	public static Context getContextInstance() {
		return appContext;
	}

	public static class PermissionListener implements MKGeneralListener {
		@Override
		public void onGetPermissionState(int iError) {
			// Zero means the map key passed the SDK's check; any other value is logged with its
			// error code.
			if (iError != 0) {
				Logger.debug("请在AndoridManifest.xml中输入正确的授权Key,并检查您的网络连接是否正常！error: " + iError);
			} else {
				Logger.debug("key认证成功");
			}
		}
	}

	/**
	 * 判断是否方法兼容
	 * 
	 */
	public static boolean isMethodsCompat(int VersionCode) {
		// Compares the device API level with the given one; for example, a device on 19 asked
		// about 11 gives true.
		int currentVersion = android.os.Build.VERSION.SDK_INT;
		return currentVersion >= VersionCode;
	}

	private LocationClient locationClient = null;

	/**
	 * Synchronized so that two threads never both find the database closed and open it twice.
	 */
	public synchronized CityDatabase getCityDB() {
		if (this.cityDatabase == null || !this.cityDatabase.isOpen()) {
			cityDatabase = openCityDatabase();
		}
		return cityDatabase;
	}

	private void startCityIndexing() {

		// Indexing runs off the main thread because it reads every city from the database.
		Thread th = new Thread(new Runnable() {
			@Override
			public void run() {
				buildCityIndex();
			}
		});
		th.start();
	}

	private CityDatabase openCityDatabase() {

		// Environment.getDataDirectory() is normally "/data", which gives
		// "/data/data/evtenia.net.mls".
		String fileDir = "/data"
				+ Environment.getDataDirectory().getAbsolutePath()
				+ File.separator + "evtenia.net.mls";

		String cityFileName = fileDir + File.separator + "city.db";

		File cityFile = new File(cityFileName);
		// The asset is copied only when the file is missing, so an existing city.db is kept as it
		// is.
		if (!cityFile.exists()) {
			try {
				InputStream is = getAssets().open("city.db");
				FileOutputStream fos = new FileOutputStream(cityFile);
				byte[] buffer = new byte[1024];
				int count = 0;
				// read returns -1 at end of stream; each pass writes only the count bytes actually
				// read into the 1024-byte buffer.
				while ((count = is.read(buffer)) != -1) {
					fos.write(buffer, 0, count);
					fos.flush();
				}
				fos.close();
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
				// On a copy error, the partial file is deleted so the next start tries again, and
				// the process then exits.
				cityFile.delete();
				System.exit(0);
			}
		}
		return new CityDatabase(this, cityFileName);
	}

	private boolean buildCityIndex() {

		int i = 0;
		Map<String, Integer> indexer = new HashMap<String, Integer>();

		List<CityItem> cityList = new ArrayList<CityItem>();
		List<String> sections = new ArrayList<String>();

		Map<String, List<CityItem>> map = new HashMap<String, List<CityItem>>();
		List<Integer> positions = new ArrayList<Integer>();
		cityList = cityDatabase.getCities();
		// Each city's first character is uppercased. If it matches the pattern, the city goes into
		// a section named after it; otherwise it goes into the shared "#" section. Each new
		// section key gets a new list.
		for (CityItem city : cityList) {
			String firstName = city.getName().substring(0, 1).toUpperCase();
			if (firstName.matches("^[a-z,A-Z].*$")) {
				if (sections.contains(firstName)) {
					map.get(firstName).add(city);
				} else {
					sections.add(firstName);
					List<CityItem> list = new ArrayList<CityItem>();
					list.add(city);
					map.put(firstName, list);
				}
			} else {
				if (sections.contains("#")) {
					map.get("#").add(city);
				} else {
					sections.add("#");
					List<CityItem> list = new ArrayList<CityItem>();
					list.add(city);
					map.put("#", list);
				}
			}
		}

		// Sorting puts "#" ahead of the letters, because '#' comes before 'A' in character order.
		Collections.sort(sections);
		// i 累计每个分组在城市列表中的起始位置
		for (int index = 0; index < sections.size(); index++) {
			indexer.put(sections.get(index), i);
			positions.add(Integer.valueOf(i));
			i += map.get(sections.get(index)).size();
		}
		// All the lists are built in local variables and assigned to the shared fields only at the
		// end, so readers never see a half-filled list.
		this.cityList = cityList;
		this.map = map;
		this.sections = sections;
		this.positions = positions;
		this.indexer = indexer;
		return true;
	}
	
	@Override
	protected void attachBaseContext(Context context) {
		super.attachBaseContext(context);
		// MultiDex must be installed here, before onCreate, so that classes in secondary dex files
		// can be loaded during startup.
		android.support.multidex.MultiDex.install(this);
	}
}
