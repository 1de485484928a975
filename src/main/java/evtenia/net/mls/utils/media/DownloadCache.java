package evtenia.net.mls.utils.media;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * 记录正在播放(缓冲)的媒体地址
 */
public class DownloadCache {
    private static Map<String, String> urls = new HashMap<String, String>();

    public static void store(Context context, String id, String name, String url) {
        urls.put(id, url);
    }

    public static void clear() {
        urls.clear();
    }
}
