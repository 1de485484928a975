package cn.evberia.umiopsdk.core.http;

import java.io.IOException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.URI;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 没有设置系统CookieHandler时，由这里保存和带上cookie；设置了时由连接自己处理
 */
public class CookieHandlerPatch {
    private static final CookieManager cookieManager = new CookieManager();

    public static Map<String, List<String>> restoreCookieIfNecessary(URI uri, Map<String, List<String>> headers) throws IOException {
        if (CookieHandler.getDefault() != null)
            return null;
        if (headers == null)
            headers = new HashMap<String, List<String>>();
        return cookieManager.get(uri, headers);
    }

    public static void storeCookieIfNecessary(URI uri, Map<String, List<String>> responseHeaders) throws IOException {
        if (CookieHandler.getDefault() == null && responseHeaders != null)
            cookieManager.put(uri, responseHeaders);
    }
}
