package evtenia.net.mls.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 本地数据库：用户、课程、章节、学习记录、下载记录
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "mls.db";
    private static final int DB_VERSION = 1;
    private static DatabaseHelper instance;

    private DatabaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    public static synchronized DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // 登录保存用户信息
        db.execSQL("CREATE TABLE IF NOT EXISTS user(userid INTEGER, siteid INTEGER,"
                + " username VARCHAR(30), password VARCHAR(100), name VARCHAR(100),"
                + " department VARCHAR(100), lastlogintime VARCHAR(100), siteName VARCHAR(100),"
                + " PRIMARY KEY(userid))");
        // 课程表
        db.execSQL("CREATE TABLE IF NOT EXISTS implement_class_relation(courseId INTEGER,"
                + " imagepath VARCHAR(1024), savePath VARCHAR(1024), title VARCHAR(1000),"
                + " decribe VARCHAR(5000), cobject VARCHAR(5000), ctarget VARCHAR(5000),"
                + " cNum VARCHAR(30), tbcId INTEGER, classroomid VARCHAR(30), period VARCHAR(10),"
                + " level VARCHAR(10), sortName VARCHAR(200), stime VARCHAR(20), etime VARCHAR(20),"
                + " hits VARCHAR(20), isElectives INTEGER, size INTEGER, rcoId INTEGER,"
                + " isSelected VARCHAR(10), PRIMARY KEY(courseId))");
        // 资源表
        db.execSQL("CREATE TABLE IF NOT EXISTS rco(chapterId INTEGER, num INTEGER, size INTEGER,"
                + " type VARCHAR(20), trackingType VARCHAR(1), title VARCHAR(1000),"
                + " url VARCHAR(1000), savePath VARCHAR(1000), parentId INTEGER, level INTEGER,"
                + " state VARCHAR(20), PRIMARY KEY(chapterId))");
        // 资源播放表（学习记录）
        db.execSQL("CREATE TABLE IF NOT EXISTS cst_performance(userid INTEGER, courseId INTEGER,"
                + " chapterId INTEGER, classroomid INTEGER, tbcId VARCHAR(30), offltimes INTEGER,"
                + " suspendData VARCHAR(4000), grade FLOAT, time INTEGER, status VARCHAR(1),"
                + " timestamp INTEGER, location VARCHAR(4000), lastAccess INTEGER,"
                + " PRIMARY KEY(chapterId, classroomid, userid))");
        // 下载表
        db.execSQL("CREATE TABLE IF NOT EXISTS downloadinfo(userid INTEGER, downloadId INTEGER,"
                + " courseId INTEGER, classroomid INTEGER, chapterId INTEGER,"
                + " courseName VARCHAR(1000), chapterName VARCHAR(1000), imagePath VARCHAR(1024),"
                + " period VARCHAR(10), path VARCHAR(1024), savePath VARCHAR(300), size INTEGER,"
                + " done INTEGER, state INTEGER, PRIMARY KEY(chapterId, userid))");
        // MlsApplication.cleanAllDBData 清空的表
        db.execSQL("CREATE TABLE IF NOT EXISTS course(courseId INTEGER PRIMARY KEY)");
        db.execSQL("CREATE TABLE IF NOT EXISTS chapter(chapterId INTEGER PRIMARY KEY)");
        db.execSQL("CREATE TABLE IF NOT EXISTS CRRelevance(courseId INTEGER, chapterId INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS tr_user_course(userid INTEGER, courseId INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS tr_user_chapter(userid INTEGER, chapterId INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
