/*
 * Keeps small settings in private SharedPreferences, with each value in its own file named after
 * its key. Most entries are plain strings or a boolean written with commit, which blocks until the
 * write is saved. The history is instead a JSON list of HistoryBean: addHistory reads it through
 * getHistory, updates it and writes the whole list back. clearHistory stores an empty string, the
 * same value getHistory gets when nothing was ever saved.
 */
package evtenia.net.mobile.unicom.unicomlearning.utils.helpers;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.model.HistoryBean;

/**
 * SharedPreferences存储
 */
public class PreferenceStore {
    public static void setUploadZip(Context context, String arrayJson) {
        context.getSharedPreferences("UpLoadZip", Context.MODE_PRIVATE).edit().putString("UpLoadZip", arrayJson).commit();
    }

    public static String getUploadZip(Context context) {
        return context.getSharedPreferences("UpLoadZip", Context.MODE_PRIVATE).getString("UpLoadZip", "");
    }

    public static void addHistory(Context context, HistoryBean historyBean) {
        // getHistory can return null, e.g. for text that does not parse; a new list is used then.
        List<HistoryBean> historyBeans = getHistory(context, false) != null ? getHistory(context, false) : new ArrayList<>();
        for (int i = 0; i < historyBeans.size(); i++) {
            // Entries are matched by name, so adding a name again moves it to the end and keeps
            // the new bean's data.
            if (historyBeans.get(i).getName().equals(historyBean.getName())) {
                historyBeans.remove(i);
            }
        }
        // New and refreshed entries go last, so the stored order is oldest first; getHistory with
        // isTime true reverses it to newest first.
        historyBeans.add(historyBean);
        String arrayJson = JSON.toJSONString(historyBeans);
        Log.v("String", "" + arrayJson);
        context.getSharedPreferences("history", Context.MODE_PRIVATE).edit().putString("history", arrayJson).commit();
    }

    public static List<HistoryBean> getHistory(Context context, boolean isTime) {
        String s = context.getSharedPreferences("history", Context.MODE_PRIVATE).getString("history", "");
        List<HistoryBean> historyBeans = null;
        try {
            historyBeans = JSON.parseArray(s, HistoryBean.class); //将JSONString 转换为对象列表。
            if (isTime) {
                // A null list here throws, and the catch below turns that into a null result.
                Collections.reverse(historyBeans);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return historyBeans;
    }

    public static void clearHistory(Context context) {
        context.getSharedPreferences("history", Context.MODE_PRIVATE).edit().putString("history", "").commit();
    }

    public static void setRocPlay(Context context, String arrayJson) {
        context.getSharedPreferences("RocPlay", Context.MODE_PRIVATE).edit().putString("RocPlay", arrayJson).commit();
    }

    public static String getRocPlay(Context context) {
        return context.getSharedPreferences("RocPlay", Context.MODE_PRIVATE).getString("RocPlay", "");
    }
    public static void setServerIp(Context context, String arrayJson) {
        context.getSharedPreferences("ServerIp", Context.MODE_PRIVATE).edit().putString("ServerIp", arrayJson).commit();
    }

    public static String getServerIp(Context context) {
        return context.getSharedPreferences("ServerIp", Context.MODE_PRIVATE).getString("ServerIp", "");
    }
    public static void setProduct(Context context, boolean isProduct) {
        context.getSharedPreferences("isProduct", Context.MODE_PRIVATE).edit().putBoolean("isProduct", isProduct).commit();
    }

    /**
     * Returns false when the flag was never set.
     */
    public static boolean isProduct(Context context) {
        return context.getSharedPreferences("isProduct", Context.MODE_PRIVATE).getBoolean("isProduct", false);
    }

}
