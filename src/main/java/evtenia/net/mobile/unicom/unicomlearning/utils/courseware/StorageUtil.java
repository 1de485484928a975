/*
 * Persists small app settings and a viewing history in private SharedPreferences, using one
 * preferences file per value whose key has the same name. Writes use commit, so they reach disk
 * before the method returns. History is kept as a fastjson array of HistoryBean in insertion
 * order: the setter appends, and the getter can reverse the list so the newest entry comes first.
 */
package evtenia.net.mobile.unicom.unicomlearning.utils.courseware;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.model.HistoryBean;

/**
 * Preferences存储类
 *
 */
public class StorageUtil {

    /**
     * 保存数据到本地
     *
     * @param context
     * @param highPrice
     */
    public static void setUpLoadPreferences(Context context, String highPrice) {
        SharedPreferences sp = context.getSharedPreferences("UpLoadZip", Context.MODE_PRIVATE);
        // commit blocks the calling thread until the write is done and returns a success flag,
        // which this method discards.
        sp.edit().putString("UpLoadZip", highPrice).commit();
    }

    /**
     * 获取本地数据
     *
     * @param context
     * @return
     */
    public static String getUpLoadPreferences(Context context) {
        SharedPreferences sp = context.getSharedPreferences("UpLoadZip", Context.MODE_PRIVATE);
        return sp.getString("UpLoadZip", "");
    }

    /**
     * 保存数据到本地
     *
     * @param context
     * @param history
     */
    public static void setHistoryPreferences(Context context, HistoryBean history) {
        List<HistoryBean> beans;
        // A null result, from a read or parse that threw, starts a new list; otherwise the list is
        // read a second time and that copy is used.
        if (getHistoryPreferences(context, false) != null) {
            beans = getHistoryPreferences(context, false);
        } else {
            beans = new ArrayList<>();
        }
        // Removes a stored entry with the same name so that re-adding a record moves it to the end
        // instead of duplicating it; getName is called on each stored bean and on history.
        for (int i = 0; i < beans.size(); i++) {
            if (beans.get(i).getName().equals(history.getName())) {
                beans.remove(i);
            }
        }
        // Appending keeps the list oldest-first, which getHistoryPreferences(context, true) turns
        // into newest-first.
        beans.add(history);
        String jsonStr = JSON.toJSONString(beans);
        Log.v("String", "" + jsonStr);
        SharedPreferences sp = context.getSharedPreferences("history", Context.MODE_PRIVATE);
        sp.edit().putString("history", jsonStr).commit();
    }

    /**
     * 获本地历史数据
     *
     * @param context
     * @return
     */
    public static List<HistoryBean> getHistoryPreferences(Context context, boolean b) {
        SharedPreferences sp = context.getSharedPreferences("history", Context.MODE_PRIVATE);
        String jsonStr = sp.getString("history", "");
        List<HistoryBean> beans;
        try {
            beans = JSON.parseArray(jsonStr, HistoryBean.class);
            // With b true the parsed list is reversed in place before returning, so a stored [A,
            // B, C] comes back as [C, B, A].
            if (b) Collections.reverse(beans);
        } catch (Exception e) {
            // Any parse or reverse failure yields null, which callers such as
            // setHistoryPreferences must check.
            beans = null;
            e.printStackTrace();
        }
        return beans;
    }

    /**
     * 清除本地历史数据
     *
     * @param context
     */
    public static void cleanHistoryPreferences(Context context) {
        SharedPreferences sp = context.getSharedPreferences("history", Context.MODE_PRIVATE);
        // Clearing stores an empty string instead of removing the key, and the next read parses
        // that string.
        sp.edit().putString("history", "").commit();
    }

    /**
     * 保存数据到本地
     *
     * @param context
     * @param playUrl
     */
    public static void setRocPlayPreferences(Context context, String playUrl) {
        SharedPreferences sp = context.getSharedPreferences("RocPlay", Context.MODE_PRIVATE);
        sp.edit().putString("RocPlay", playUrl).commit();
    }

    /**
     * 获取本地数据
     *
     * @param context
     * @return
     */
    public static String getRocPlayPreferences(Context context) {
        SharedPreferences sp = context.getSharedPreferences("RocPlay", Context.MODE_PRIVATE);
        return sp.getString("RocPlay", "");
    }

    /**
     * 保存服務器選擇到本地
     * @param context
     * @param ip
     */
    public static void setServerPreferences(Context context, String ip){
        SharedPreferences sp = context.getSharedPreferences("ServerIp", Context.MODE_PRIVATE);
        sp.edit().putString("ServerIp", ip).commit();
    }

    /**
     * 获取本地選擇服務器
     * @param context
     * @return
     */
    public static String getServerPreferences(Context context){
        SharedPreferences sp = context.getSharedPreferences("ServerIp", Context.MODE_PRIVATE);
        return sp.getString("ServerIp", "");
    }

    /**
     * 保存是否為正式環境到本地
     * @param context
     * @param isProduct
     */
    public static void setIsProductPreferences(Context context, boolean isProduct){
        SharedPreferences sp = context.getSharedPreferences("isProduct", Context.MODE_PRIVATE);
        sp.edit().putBoolean("isProduct", isProduct).commit();
    }

    /**
     * 獲取本地是否為正式環境
     * @param context
     * @return
     */
    public static boolean getIsProductPreferences(Context context){
        SharedPreferences sp = context.getSharedPreferences("isProduct", Context.MODE_PRIVATE);
        // Defaults to false until setIsProductPreferences has stored a value.
        return sp.getBoolean("isProduct", false);
    }
}
