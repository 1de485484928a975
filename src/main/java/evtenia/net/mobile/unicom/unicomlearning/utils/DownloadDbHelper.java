/*
 * Keeps one process-wide SQLiteOpenHelper for download.db at schema version 2, whose only table
 * holds user records keyed by userid. New installs get the full table from createTables, while
 * databases at version 1 get the mobilephone column added during upgrade.
 */
package evtenia.net.mobile.unicom.unicomlearning.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DownloadDbHelper extends SQLiteOpenHelper {
    private static DownloadDbHelper instance;

    private DownloadDbHelper(Context context) {
        super(context, "download.db", null, 2);
    }

    public static synchronized DownloadDbHelper getInstance(Context context) {
        if (instance == null) {
            // The context from the first call is kept for the helper's lifetime; contexts passed
            // later are ignored.
            instance = new DownloadDbHelper(context);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTables(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.i("", "数据库升级");
        if (oldVersion <= 1) {
            // A failure here, such as the column already existing, is ignored so the upgrade still
            // completes.
            try {
                db.execSQL("ALTER TABLE user ADD mobilephone VARCHAR(20)");
            } catch (Exception e) {

            }
        }
    }

    public void createTables(SQLiteDatabase db) {
        //用户表
        db.execSQL("CREATE TABLE IF NOT EXISTS user( userid INTEGER," +
                "siteid  INTEGER, " +
                "username VARCHAR(30)," +
                "password VARCHAR(100)," +
                "name VARCHAR(100)," +
                "department VARCHAR(100)," +
                "lastlogintime  VARCHAR(100)," +
                "siteName VARCHAR(100)," +
                "mobilephone VARCHAR(20)," +
                "PRIMARY KEY(userid))");
    }
}
