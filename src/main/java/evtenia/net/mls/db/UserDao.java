package evtenia.net.mls.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import evtenia.net.mls.MlsApplication;
import evtenia.net.mls.model.user.UserInfo;
import evtenia.net.mls.utils.Md5Utils;

/**
 * 本地保存的登录用户（表user），供离线登录校验；密码只存MD5
 */
public class UserDao {
    private DatabaseHelper helper;

    public UserDao(Context context) {
        this.helper = DatabaseHelper.getInstance(context);
    }

    public UserDao(DatabaseHelper helper, MlsApplication app) {
        this.helper = helper;
    }

    public void save(UserInfo user) {
        ContentValues values = new ContentValues();
        values.put("userid", user.getUserId());
        values.put("siteid", user.getSiteId());
        values.put("username", user.getName());
        values.put("name", user.getName());
        values.put("password", Md5Utils.md5(user.getPassword()));
        helper.getWritableDatabase().insertWithOnConflict("user", null, values,
                SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * @return 用户名对应的用户，没有时返回null
     */
    public UserInfo findByName(String name) {
        Cursor cursor = helper.getReadableDatabase().rawQuery(
                "SELECT userid, siteid, name, password FROM user WHERE username=?",
                new String[] { name });
        UserInfo user = null;
        if (cursor.moveToFirst()) {
            user = new UserInfo();
            user.setUserId(cursor.getLong(0));
            user.setSiteId(cursor.getLong(1));
            user.setName(cursor.getString(2));
            user.setPassword(cursor.getString(3));
        }
        cursor.close();
        return user;
    }
}
