/*
 * Keeps one process-wide SQLite helper for download.db at schema version 2, which holds a single
 * user table keyed by userid.
 */
package evtenia.net.mobile.unicom.unicomlearning.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DBOpenHelper extends SQLiteOpenHelper {

	private static DBOpenHelper mInstance = null;
	private final static int currentDbVersion = 2;

	 private DBOpenHelper(Context context) {
		super(context, "download.db", null, currentDbVersion);
	}

	/**
	 * Synchronized so two threads making the first call cannot build two helpers; the context
	 * passed on the first call is the one kept.
	 */
	public synchronized static DBOpenHelper getInstance(Context mContext) {
		if (mInstance == null) {
			mInstance = new DBOpenHelper(mContext);
		}
		return mInstance;
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		initDB(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.i("","数据库升级");
		// Databases at version 1 or below gain the mobilephone column. Any exception, such as when
		// the column already exists, is swallowed so the upgrade still completes.
		if(oldVersion<=1){
			try {
				db.execSQL("ALTER TABLE user ADD mobilephone VARCHAR(20)");
			} catch (Exception e) {
				
			}
		}
	}

	public void initDB(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE IF NOT EXISTS user( "
				+ "userid INTEGER,"
				+ "siteid  INTEGER, "
				+ "username VARCHAR(30),"
				+ "password VARCHAR(100),"
				+ "name VARCHAR(100),"
				+ "department VARCHAR(100),"
				+ "lastlogintime  VARCHAR(100),"
				+ "siteName VARCHAR(100),"
				+ "mobilephone VARCHAR(20),"
				+ "PRIMARY KEY(userid))");
	}
}
