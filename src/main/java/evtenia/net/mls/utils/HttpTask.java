package evtenia.net.mls.utils;

import android.app.Activity;
import android.os.AsyncTask;

import org.apache.http.client.CookieStore;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.cookie.BasicClientCookie;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

/**
 * 把请求数据POST到服务器，在主线程把返回的数据交给RequestCallback。
 * 会话cookie保存在cookieStore中，后续请求和网页播放器共用。
 */
public class HttpTask extends AsyncTask<byte[], Integer, byte[]> {

    // 服务器返回的cookie
    public static CookieStore cookieStore = new BasicCookieStore();
    // 最近一次发出的请求
    public static HttpTask currentTask;

    private final String url;
    private final Map<String, String> headers;
    private byte[] requestData;
    private RequestCallback callback;
    private Activity activity;
    private int retryTimes = 0;
    private int retryInterval = 0;

    /**
     * @param url 接口地址
     * @param headers 附加的请求头，可为null
     */
    public HttpTask(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }

    public void setRequestData(byte[] requestData) {
        this.requestData = requestData;
    }

    public void setCallback(RequestCallback callback) {
        this.callback = callback;
    }

    /**
     * @param times 失败后重试次数
     * @param interval 重试间隔(毫秒)
     */
    public void setRetry(int times, int interval) {
        this.retryTimes = times;
        this.retryInterval = interval;
    }

    /**
     * 发出请求，activity结束后不再回调
     */
    public void execute(Activity activity) {
        this.activity = activity;
        execute();
    }

    /**
     * 取消请求，回调onCancel
     */
    public void cancel() {
        cancel(true);
    }

    @Override
    protected void onPreExecute() {
        currentTask = this;
    }

    @Override
    protected byte[] doInBackground(byte[]... params) {
        for (int i = 0; ; i++) {
            try {
                return post();
            } catch (IOException e) {
                e.printStackTrace();
                if (i >= retryTimes || isCancelled())
                    return null;
                try {
                    Thread.sleep(retryInterval);
                } catch (InterruptedException ie) {
                    return null;
                }
            }
        }
    }

    private byte[] post() throws IOException {
        HttpURLConnection con = new HttpUtils().openConnection(url, true);
        con.setRequestMethod("POST");
        con.setDoOutput(true);
        con.setRequestProperty("Content-Type", "application/octet-stream");
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet())
                con.setRequestProperty(header.getKey(), header.getValue());
        }
        List<Cookie> cookies = cookieStore.getCookies();
        if (!cookies.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (Cookie cookie : cookies) {
                if (sb.length() > 0)
                    sb.append("; ");
                sb.append(cookie.getName()).append('=').append(cookie.getValue());
            }
            con.setRequestProperty("Cookie", sb.toString());
        }
        try {
            OutputStream out = con.getOutputStream();
            try {
                if (requestData != null)
                    out.write(requestData);
            } finally {
                out.close();
            }
            InputStream in = con.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try {
                byte[] buffer = new byte[4096];
                int len;
                while ((len = in.read(buffer)) != -1)
                    bytes.write(buffer, 0, len);
            } finally {
                in.close();
            }
            for (Map.Entry<String, List<String>> header : con.getHeaderFields().entrySet()) {
                if (!"Set-Cookie".equalsIgnoreCase(header.getKey()))
                    continue;
                for (String setCookie : header.getValue()) {
                    for (HttpCookie httpCookie : HttpCookie.parse(setCookie)) {
                        BasicClientCookie cookie = new BasicClientCookie(httpCookie.getName(), httpCookie.getValue());
                        cookie.setDomain(con.getURL().getHost());
                        cookie.setPath(httpCookie.getPath() == null ? "/" : httpCookie.getPath());
                        cookieStore.addCookie(cookie);
                    }
                }
            }
            return bytes.toByteArray();
        } finally {
            con.disconnect();
        }
    }

    @Override
    protected void onPostExecute(byte[] result) {
        if (callback == null || (activity != null && activity.isFinishing()))
            return;
        if (result != null)
            callback.onFinish(result);
        else
            callback.onError();
    }

    @Override
    protected void onCancelled() {
        if (callback != null)
            callback.onCancel();
    }
}
