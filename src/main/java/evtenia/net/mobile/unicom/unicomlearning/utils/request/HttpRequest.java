package evtenia.net.mobile.unicom.unicomlearning.utils.request;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.apache.http.NameValuePair;
import org.apache.http.client.CookieStore;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.cookie.BasicClientCookie;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Date;
import java.util.List;
import java.util.Map;

import evtenia.net.mobile.unicom.unicomlearning.AppConst;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.CookieUtils;

/**
 * One HTTP call of the program, made through HttpURLConnection off the main thread. A GET or
 * DELETE takes its query from the URL; a POST or PUT sends the JSON body when one is given, else
 * the parameter list as a form. The server's SESSION and XSRF-TOKEN cookies are kept in one store
 * and sent back on every call (the token also as X-XSRF-TOKEN). The result reaches the
 * {@link ResponseCallback} on the main thread.
 */
public class HttpRequest {

    /**
     * The one cookie store of the program, read under both names.
     */
    public static CookieStore cookieStore = new BasicCookieStore();
    public static CookieStore SessionCookieStore = cookieStore;

    private static final int TIMEOUT = 15 * 1000;

    private final String url;
    private final String body;
    private final List<? extends NameValuePair> params;
    private final String method;
    /**
     * Passed by every caller (false only for some JSON posts); nothing says what it selects, so
     * the request does not depend on it.
     */
    private final boolean flag;

    private ResponseCallback callback;
    private volatile boolean cancelled;
    private volatile HttpURLConnection connection;

    public HttpRequest(String url) {
        this(url, null, null, true, "GET");
    }

    public HttpRequest(String url, List<? extends NameValuePair> params) {
        this(url, null, params, true, "POST");
    }

    public HttpRequest(String url, List<? extends NameValuePair> params, boolean flag) {
        this(url, null, params, flag, "POST");
    }

    public HttpRequest(String url, List<? extends NameValuePair> params, boolean flag, String method) {
        this(url, null, params, flag, method);
    }

    public HttpRequest(String url, String body, List<? extends NameValuePair> params, boolean flag, String method) {
        this.url = url;
        this.body = body;
        this.params = params;
        this.flag = flag;
        this.method = method == null ? "GET" : method.toUpperCase();
    }

    public void setCallback(ResponseCallback callback) {
        this.callback = callback;
    }

    public void setResponseCallback(ResponseCallback callback) {
        setCallback(callback);
    }

    public void send(ResponseCallback callback) {
        setCallback(callback);
    }

    public void send(Context context) {
        execute(context);
    }

    public void start(Context context) {
        execute(context);
    }

    public void cancel() {
        cancelled = true;
        HttpURLConnection conn = connection;
        if (conn != null) {
            conn.disconnect();
        }
    }

    /**
     * Starts the call; the answer comes back through the callback on the main thread.
     */
    public void execute(Context context) {
        final String userAgent = AppConst.DEVICE_INFO + CommonUtils.getVersionName(context) + AppConst.DEVICE_INFO_END;
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                int status = -1;
                byte[] data = null;
                HttpURLConnection conn = null;
                try {
                    conn = (HttpURLConnection) new URL(url).openConnection();
                    connection = conn;
                    conn.setConnectTimeout(TIMEOUT);
                    conn.setReadTimeout(TIMEOUT);
                    conn.setRequestMethod(method);
                    conn.setRequestProperty("User-Agent", userAgent);
                    conn.setRequestProperty("Accept", "application/json");
                    String cookies = CookieUtils.getCookieString();
                    if (cookies.length() > 0) {
                        conn.setRequestProperty("Cookie", cookies);
                    }
                    String xsrfToken = CookieUtils.getXsrfToken();
                    if (xsrfToken.length() > 0) {
                        conn.setRequestProperty("X-XSRF-TOKEN", xsrfToken);
                    }
                    byte[] out = requestBody();
                    if (out != null) {
                        conn.setDoOutput(true);
                        conn.setRequestProperty("Content-Type", body != null
                                ? "application/json;charset=UTF-8"
                                : "application/x-www-form-urlencoded;charset=UTF-8");
                        OutputStream os = conn.getOutputStream();
                        os.write(out);
                        os.close();
                    }
                    status = conn.getResponseCode();
                    storeCookies(conn);
                    InputStream in = status >= 400 ? conn.getErrorStream() : conn.getInputStream();
                    data = readAll(in);
                } catch (IOException e) {
                    status = -1;
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
                final int code = cancelled ? -1 : status;
                final byte[] answer = data != null && data.length > 0 ? data : null;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback == null) {
                            return;
                        }
                        if (code >= 200 && code < 300) {
                            callback.success(answer);
                        } else if (code > 0) {
                            callback.httpError(answer, code);
                        } else {
                            callback.noAnswer();
                        }
                    }
                });
            }
        }).start();
    }

    private byte[] requestBody() throws IOException {
        if (body != null) {
            return body.getBytes("UTF-8");
        }
        if (("POST".equals(method) || "PUT".equals(method)) && params != null) {
            StringBuilder form = new StringBuilder();
            for (NameValuePair pair : params) {
                if (form.length() > 0) {
                    form.append('&');
                }
                form.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(pair.getValue() == null ? "" : pair.getValue(), "UTF-8"));
            }
            return form.toString().getBytes("UTF-8");
        }
        return null;
    }

    private static void storeCookies(HttpURLConnection conn) {
        for (Map.Entry<String, List<String>> header : conn.getHeaderFields().entrySet()) {
            if (header.getKey() == null || !"Set-Cookie".equalsIgnoreCase(header.getKey())) {
                continue;
            }
            for (String value : header.getValue()) {
                try {
                    for (HttpCookie c : HttpCookie.parse(value)) {
                        BasicClientCookie cookie = new BasicClientCookie(c.getName(), c.getValue());
                        cookie.setDomain(c.getDomain() != null ? c.getDomain() : conn.getURL().getHost());
                        cookie.setPath(c.getPath() != null ? c.getPath() : "/");
                        if (c.getMaxAge() >= 0) {
                            cookie.setExpiryDate(new Date(System.currentTimeMillis() + c.getMaxAge() * 1000));
                        }
                        cookieStore.addCookie(cookie);
                    }
                } catch (IllegalArgumentException e) {
                    // not a cookie header the store can hold
                }
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        if (in == null) {
            return null;
        }
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int n;
        while ((n = in.read(chunk)) != -1) {
            buffer.write(chunk, 0, n);
        }
        in.close();
        return buffer.toByteArray();
    }
}
