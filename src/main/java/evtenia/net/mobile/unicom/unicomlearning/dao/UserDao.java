/*
 * Persists login users in the SQLite table user through the DownloadDbHelper singleton. saveUser
 * works as an upsert: it counts rows with the same username and siteId, then updates the row
 * matched by userid or inserts a new one, passing the password through CryptoHelper.encryptCompat.
 * loadUsers returns all rows with the most recent lastlogintime first, and updatePassword writes
 * the given string directly to the password column.
 */
package evtenia.net.mobile.unicom.unicomlearning.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.MlsApplication;
import evtenia.net.mobile.unicom.unicomlearning.model.login.User;
import evtenia.net.mobile.unicom.unicomlearning.utils.crypto.CryptoHelper;
import evtenia.net.mobile.unicom.unicomlearning.utils.DownloadDbHelper;

/**
 * 数据访问层：
 * 保存用户
 *
 */
public class UserDao {

    private DownloadDbHelper dbHelper;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    final MlsApplication app;

    private CryptoHelper encryptor = null;

    public UserDao(Context context) {
        dbHelper = DownloadDbHelper.getInstance(context);
        // The cast requires the application object to be an MlsApplication, otherwise the
        // constructor throws ClassCastException.
        app = (MlsApplication) context.getApplicationContext();
        // The field starts null, so each UserDao instance fetches the CryptoHelper singleton once
        // here.
        if (encryptor == null) {
            encryptor = CryptoHelper.getInstance(app);
        }
    }
    /*
    保存用户
     */
    public void saveUser(User user){
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();

            // The existence check uses username and siteId, with siteId bound as a string.
            Cursor cursor = db.rawQuery("SELECT    count(*)  from user WHERE  username=? and siteId=?", new String[]{user.getUsername(), String.valueOf(user.getSiteId())});
            cursor.moveToFirst();
            int count = cursor.getInt(0);
            cursor.close();

            if (count != 0) {

                // The WHERE clause matches on userid, and the username column is not in the SET
                // list.
                String sql = "update user set userid=? , siteid=?, siteName=? " +
                        " ,password=? , name=?  ,department=? " +
                        " ,lastlogintime=?  ,mobilephone=? " +
                        "where userid=?";

                db.execSQL(sql, new Object[]{user.getUserId(), user.getSiteId(),
                        user.getSiteName(),
                        encryptor.encryptCompat(user.getPassword()), user.getName(), user.getDepartment(),
                        user.getLastLoginTime(), user.getMobilePhone(),
                        user.getUserId()});

            } else {
                // Values bind by position, so siteName and mobilephone come last here to match the
                // column list, unlike in the update statement.
                String sql = "INSERT INTO user(userid ,siteid ,username " +
                        " , password  , name" +
                        " ,department ,lastlogintime " +
                        " ,siteName,mobilephone) " +
                        "VALUES(?,?,?,?,?,?,?,?,?)";
                db.execSQL(sql, new Object[]{user.getUserId(), user.getSiteId(),
                        user.getUsername(),
                        encryptor.encryptCompat(user.getPassword()), user.getName(), user.getDepartment(),
                        user.getLastLoginTime(),  user.getSiteName(),user.getMobilePhone()
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public List<User> loadUsers(){
        List<User> users = new ArrayList<>();

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db != null) {
            // The projection is given as one comma-joined string, which the query builder places
            // in the SELECT list as written.
            Cursor cursor = db.query(
                    "user",
                    new String[]{"userid,username,password,siteid,siteName,name,mobilephone,department"},
                    null, null, null, null, "lastlogintime desc", null);
            while (cursor.moveToNext()) {

                User user = new User();
                user.setUserId(cursor.getInt(cursor.getColumnIndex("userid")));
                user.setUsername(cursor.getString(cursor.getColumnIndex("username")));
                user.setSiteId(cursor.getLong(cursor.getColumnIndex("siteid")));
                user.setSiteName(cursor.getString(cursor.getColumnIndex("siteName")));
                user.setName(cursor.getString(cursor.getColumnIndex("name")));
                // The password is returned in its stored form; no decryption happens in this
                // method.
                user.setPassword(cursor.getString(cursor.getColumnIndex("password")));
                user.setMobilePhone(cursor.getString(cursor.getColumnIndex("mobilephone")));
                user.setDepartment(cursor.getString(cursor.getColumnIndex("department")));
                users.add(user);
            }
            cursor.close();
        }
        return users;
    }
    public void updatePassword(String userId,String password){
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("password", password);
        // The update's affected-row count is ignored, so an unknown userId does nothing and
        // reports no error.
        db.update("user", cv, "userid = ?", new String[]{userId});
    }
}
