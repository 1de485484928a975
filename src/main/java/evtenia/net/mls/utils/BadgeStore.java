package evtenia.net.mls.utils;

import android.content.Context;

/**
 * 保存未读消息角标数
 */
public class BadgeStore {

    public static void setCount(Context context, int count) {
        context.getSharedPreferences("badge", Context.MODE_PRIVATE).edit().putInt("count", count)
                .commit();
    }

    public static void clear(Context context) {
        context.getSharedPreferences("badge", Context.MODE_PRIVATE).edit().remove("count").commit();
    }
}
