/*
 * Saves and reads the playback position as an int in the app's default SharedPreferences under one
 * key, returning 0 when nothing was stored.
 */
package evtenia.net.mobile.unicom.unicomlearning.utils.playback;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

//音频播放配置辅助类
public class PlayPrefs {

    private static Context appContext;

    /**
     * Must be called before any getter or setter, since getPrefs needs appContext; the application
     * context is kept rather than the one passed in.
     */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    //播放位置
    public static int getPlayPosition() {
        return getInt2("play_position", 0);
    }

    //存储播放当前位置
    public static void setPlayPosition(int position) {
        putInt2("play_position", position);
    }
    //获取保存值
    private static int getInt2(String key, int defValue) {
        return getPrefs().getInt(key, defValue);
    }

    private static void putInt2(String key, int value) {
        getPrefs().edit().putInt(key, value).apply();
    }

    private static SharedPreferences getPrefs() {
        return PreferenceManager.getDefaultSharedPreferences(appContext);
    }

}
