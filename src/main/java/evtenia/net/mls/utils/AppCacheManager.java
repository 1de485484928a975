package evtenia.net.mls.utils;

import android.content.Context;

import com.lidroid.xutils.BitmapUtils;

/**
 * 应用共用的图片加载缓存
 */
public class AppCacheManager {
    private static AppCacheManager instance;
    private BitmapUtils bitmapUtils;

    private AppCacheManager(Context context) {
        bitmapUtils = new BitmapUtils(context.getApplicationContext());
    }

    public static synchronized AppCacheManager getInstance(Context context) {
        if (instance == null) {
            instance = new AppCacheManager(context);
        }
        return instance;
    }

    public BitmapUtils getBitmapUtils() {
        return bitmapUtils;
    }
}
