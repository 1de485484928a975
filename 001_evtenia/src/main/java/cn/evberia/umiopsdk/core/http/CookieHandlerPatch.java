package cn.evberia.umiopsdk.core.http;

import java.io.IOException;
import java.net.CookieHandler;
import java.net.URI;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 通过系统的CookieHandler读取和保存cookie，未设置CookieHandler时不做处理
 */
public class CookieHandlerPatch {

    public static Map<String, List<String>> restoreCookieIfNecessary(URI uri, Map<String, List<String>> headers) throws IOException {
        CookieHandler handler = CookieHandler.getDefault();
        if (handler == null)
            return null;
        if (headers == null)
            headers = new HashMap<String, List<String>>();
        return handler.get(uri, headers);
    }

    public static void storeCookieIfNecessary(URI uri, Map<String, List<String>> responseHeaders) throws IOException {
        CookieHandler handler = CookieHandler.getDefault();
        if (handler != null && responseHeaders != null)
            handler.put(uri, responseHeaders);
    }
}
