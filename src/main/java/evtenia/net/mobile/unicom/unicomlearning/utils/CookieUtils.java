/*
 * Reads cookies from the shared HttpRequest.cookieStore and turns them into strings for HTTP
 * request headers, the XSRF header and the WebView CookieManager. The store readers return an
 * empty string when the store or its cookie list is null.
 */
package evtenia.net.mobile.unicom.unicomlearning.utils;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import java.util.List;

import org.apache.http.cookie.Cookie;

import evtenia.net.mobile.unicom.unicomlearning.utils.request.HttpRequest;

public class CookieUtils {
    public static String getCookieString() {
        String cookieStr = "";
        if (HttpRequest.cookieStore != null) {
            List<org.apache.http.cookie.Cookie> cookies = HttpRequest.cookieStore.getCookies();
            if (cookies != null) {
                for (Cookie o : cookies) {
                    // Cookies a=1 and b=2 build a=1;b=2; and the trailing semicolon is cut below,
                    // giving a=1;b=2.
                    cookieStr += o.getName() + "=" + o.getValue() + ";";
                }
            }

            if (!CommonUtils.isBlank(cookieStr)) {
                cookieStr = cookieStr.substring(0, cookieStr.length() - 1);
            }
        }
        // Only whether a cookie string exists is logged; the value itself is masked.
        LogUtils.log("cookieStr::" + (CommonUtils.isBlank(cookieStr) ? "" : "***"));

        return cookieStr;
    }

    public static String getCookieDomain() {
        String domain = "";
        if (HttpRequest.cookieStore != null) {
            List<org.apache.http.cookie.Cookie> cookies = HttpRequest.cookieStore.getCookies();
            if (cookies != null) {
                try {
                    for (Cookie o : cookies) {
                        // Each pass overwrites domain, so the result is the normalized domain of
                        // the last cookie; an exception keeps the value reached so far.
                        domain = normalizeDomain(o.getDomain());
                    }
                } catch (Exception e) {
                }
            }
        }
        return domain;
    }

    /**
     * 以字符串的形式返回。形式：NAME=VALUE
     *
     * @param cookie
     * @return
     */
    public static String cookieToString(org.apache.http.cookie.Cookie cookie) {
        try {
            return cookie.getName() + "=" + cookie.getValue();
        } catch (Exception e) {
            return "";
        }
    }
    public static void syncCookies(Context context) {
        // The sync manager instance is created before getInstance is used; all WebView cookies are
        // removed first, then each stored cookie is set under the single domain from
        // getCookieDomain, and sync flushes them.
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        cookieManager.setAcceptCookie(true);
        if (HttpRequest.cookieStore != null) {
            List<org.apache.http.cookie.Cookie> cookies = HttpRequest.cookieStore.getCookies();
            if (cookies != null) {
                for (Cookie o : cookies) {
                    cookieManager.setCookie(getCookieDomain(), cookieToString(o));//设置cookies
                }
            }
        }
        CookieSyncManager.getInstance().sync();
    }

    public static final String normalizeDomain(String domain) {
        // The bare host gets a leading dot so the cookie also covers its subdomains; a null domain
        // becomes an empty string.
        if ("site.example".equals(domain)) {
            domain = ".site.example";
        }
        return (domain) == null ? ("") : (domain);
    }

    public static final String getCookieHeader() {
        String cookie = getCookieString();
        String cookie_header = "";
        if (!CommonUtils.isBlank(cookie))
            cookie_header = cookie + "; Path=/; HttpOnly";
        return cookie_header;
    }

    public static String getXsrfToken() {
        String xsrfToken = "";
        if (HttpRequest.cookieStore != null) {
            List<org.apache.http.cookie.Cookie> cookies = HttpRequest.cookieStore.getCookies();
            if (cookies != null) {
                for (Cookie o : cookies) {
                    // If several cookies are named XSRF-TOKEN the last one wins; none gives an
                    // empty string.
                    if ("XSRF-TOKEN".equals(o.getName()))
                        xsrfToken = o.getValue();
                }
            }
        }
        return xsrfToken;
    }
}
