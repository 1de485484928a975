/*
 * Stores and reads remembered login accounts in the local "user" SQLite table, reaching it through
 * a DBOpenHelper. insert either updates or inserts: it counts rows for the username and siteId,
 * then branches, passing the password through the XorAndBase64 instance before writing it.
 * checkUser and getUserMessage build User objects from rows sorted by lastlogintime descending, so
 * the most recent login comes first. A constructor must set the encryption instance before insert
 * or update runs, since both call it.
 */
package evtenia.net.mobile.unicom.unicomlearning.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.MlsApplication;
import evtenia.net.mobile.unicom.unicomlearning.model.login.User;
import evtenia.net.mobile.unicom.unicomlearning.utils.DBOpenHelper;
import evtenia.net.mobile.unicom.unicomlearning.utils.encrypted.XorAndBase64;

/**
 * 用户表管理类
 *
 */
public class UserDao {
    /**
     * 用于格式化日期
     */
    private SimpleDateFormat sf = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss");
    /**
     * Each method asks this helper for a writable database on every call instead of keeping one
     * open.
     */
    private DBOpenHelper helper;

    /**
     * Application context from which the encryption instance is obtained.
     */
    final MlsApplication application;

    /**
     * Encoder applied to passwords in insert and update; both constructors assign it.
     */
    private XorAndBase64 xorAndBase64Instance = null;

    /**
     * 构造函数
     *
     * @param context
     */
    public UserDao(Context context) {
        helper = DBOpenHelper.getInstance(context);

        // Takes the application context, so the DAO keeps no reference to a passed-in Activity.
        application = (MlsApplication) context.getApplicationContext();
        // The field initializer leaves this null at this point, so the branch runs for each new
        // DAO.
        if (xorAndBase64Instance == null) {
            xorAndBase64Instance = XorAndBase64
                    .getXorAndBase64Instance(application);
        }
    }

    /**
     * 使用已有的helper和application构造，并初始化加密实例
     */
    public UserDao(DBOpenHelper helper, MlsApplication application) {
        // Lets callers supply an existing helper instead of going through getInstance.
        this.helper = helper;
        this.application = application;
        xorAndBase64Instance = XorAndBase64
                .getXorAndBase64Instance(application);
    }

    /**
     * 插入一条用户数据
     *
     * @param user 待插入的用户记录
     */
    public void insert(User user) {
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            // Counts rows with the same username and siteId to choose a branch; for example, a
            // count of 1 takes the update branch and 0 takes the insert branch.
            Cursor c = db.rawQuery(
                    "SELECT    count(*)  " +
                    "from user "
                            + "WHERE  username=? and siteId=?", new String[]{user.getUsername(), String.valueOf(user.getSiteId())});
            // count(*) always yields exactly one row, so moveToFirst and getInt(0) read the count
            // even when nothing matches.
            c.moveToFirst();
            int count = c.getInt(0);
            // Closed before the write so the read cursor is released first.
            c.close();
            //如果存在，查询本地数据库该条数据 并且更新当前数据，否则插入
            if(count!=0){
                // This branch selects rows by userid, not by the username and siteId used in the
                // count, and leaves the username column unchanged.
                db.execSQL(
                        "update user set userid=? , siteid=?, siteName=?  ,password=? , name=?  ,department=?  ,lastlogintime=?  ,mobilephone=? where userid=?",
                        new Object[]{user.getUserId(),
                                user.getSiteId(),
                                user.getSiteName(),
                                //存入时对密码进行加密
                                xorAndBase64Instance.stringEncrpty(user
                                        .getPassword()), user.getName(),
                                user.getDepartment(),
                                user.getLastLoginTime(),
                                user.getMobilePhone(),user.getUserId()});
            }
            else {
                // The values array must follow the column list order; siteName is eighth here,
                // which differs from its place in the update branch.
                db.execSQL(
                        "INSERT INTO user" +
                                "(userid ," +
                                "siteid ," +
                                "username , " +
                                "password  ," +
                                " name ," +
                                "department ," +
                                "lastlogintime ," +
                                "siteName," +
                                "mobilephone) " +
                                "VALUES(?,?,?,?,?,?,?,?,?)",
                        new Object[]{user.getUserId(),
                                user.getSiteId(),
                                user.getUsername(),
                                //存入时对密码进行加密
                                xorAndBase64Instance.stringEncrpty(user
                                        .getPassword()), user.getName(),
                                user.getDepartment(),
                                user.getLastLoginTime(),
                                user.getSiteName(),
                                user.getMobilePhone()});
            }

        } catch (Exception e) {
            // Failures are only printed, so the caller gets no signal that the record was not
            // saved.
            e.printStackTrace();
        }
    }

    /**
     * Rewrites the row matching username and siteName; unlike insert, it adds no row when none
     * matches and has no try/catch, so SQL errors reach the caller.
     */
    public void update(User user) {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.execSQL(
                "update user set userid=?,siteid=?,password=?,name=?,department=?,lastlogintime=?  where username=? and siteName=?",
                new Object[]{user.getUserId(),
                        user.getSiteId(),
                        //存入时对密码进行加密
                        xorAndBase64Instance.stringEncrpty(user
                                .getPassword()), user.getName(),
                        user.getDepartment(),
                        user.getLastLoginTime(), user.getUsername(), user.getSiteName() });
    }

    /**
     * 判断用户是否存在
     *
     * @param userName 用户名
     * @param mobilePhone 手机号
     * @param siteName 站点名
     * @return 返回用户对象，不存在时返回null
     */
    public User checkUser(String userName,String mobilePhone,String siteName) {
        SQLiteDatabase db = helper.getWritableDatabase();
        User user = null;
        if (db != null) {
            // A row matches if either the username or the mobile phone equals the given value
            // within the site; with several matches, the ORDER BY makes the latest login win.
            Cursor c = db.rawQuery(
                    "SELECT userid, siteid, name ,password,department ,lastlogintime  FROM user WHERE (username=? or mobilephone=?) and siteName=? ORDER BY lastlogintime DESC",new String[]{userName,mobilePhone,siteName});
            if (c != null) {
                if (c.moveToFirst()) {
                    user = new User();
                    int userid = c.getInt(0);
                    int siteid = c.getInt(1);
                    user.setUserId(userid);
                    user.setSiteId(siteid);
                    // Username and mobile phone come from the arguments, not from the row, so they
                    // echo what the caller passed.
                    user.setUsername(userName);
                    user.setMobilePhone(mobilePhone);
                    user.setName(c.getString(2));
                    // The password is returned in its stored, encoded form; nothing here decodes
                    // it.
                    user.setPassword(
                            c.getString(3));
                    user.setDepartment(c.getString(4));
                    user.setLastLoginTime(c.getString(5));
                }
                c.close();
            }
        }
        // Null when no row matched or the cursor was null.
        return user;

    }

    /**
     * Returns whether any user row exists; any exception yields false, and the finally block
     * closes the cursor on every path.
     */
    public boolean isHasUser() {
        Cursor c = null;
        try{
            SQLiteDatabase db = helper
                    .getWritableDatabase();
             c = db.rawQuery(
                    "SELECT    count(*)  "
                            + "from user",null);
            c.moveToFirst();
            int count = c.getInt(0);
            if(count!=0){
                return true;
            }else {
                return false;
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if(c!=null){
                c.close();
            }
        }
        return false;
    }

    public List<User> getUserMessage() {
        List<User> list = new ArrayList<>();
        SQLiteDatabase db = helper.getWritableDatabase();
        if (db != null) {
            // Rows arrive newest login first; moveToNext starts before the first row, so an empty
            // table gives an empty list.
            Cursor cursor = db.query("user", new String[]{"userid,username,password,siteid,siteName,name,mobilephone,department"}, null,
                    null, null, null, "lastlogintime desc", null);
            while (cursor.moveToNext()) {
                User user = new User();
                // Columns are looked up by name, so this loop does not depend on their order in
                // the projection.
                user.setUserId(cursor.getInt(cursor.getColumnIndex("userid")));
                user.setUsername(cursor.getString(cursor.getColumnIndex("username")));
                // siteid is read as a long here but as an int in checkUser.
                user.setSiteId(cursor.getLong(cursor.getColumnIndex("siteid")));
                user.setSiteName(cursor.getString(cursor.getColumnIndex("siteName")));
                user.setName(cursor.getString(cursor.getColumnIndex("name")));
                user.setPassword(cursor.getString(cursor.getColumnIndex("password")));
                user.setMobilePhone(cursor.getString(cursor.getColumnIndex("mobilephone")));
                user.setDepartment(cursor.getString(cursor.getColumnIndex("department")));
                list.add(user);
            }
            cursor.close();
        }

        return list;
    }

    /**
     * Clears the stored password for the given userid and keeps the rest of the account row.
     */
    public void deleteUserPwd(String userId) {
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues valus = new ContentValues();
        valus.put("password", "");
        db.update("user",valus, "userid = ?", new String[]{userId});
    }
    /**
     * Writes newPassWord exactly as given, without calling stringEncrpty, so the caller supplies
     * the form to store.
     */
    public void updateUserPwd(String userId, String newPassWord) {
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues valus = new ContentValues();
        valus.put("password", newPassWord);
        db.update("user",valus, "userid = ?", new String[]{userId});
    }
}
