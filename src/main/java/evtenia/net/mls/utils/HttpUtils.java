package evtenia.net.mls.utils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;

/**
 * 打开http连接
 */
public class HttpUtils {
    private static final int TIMEOUT = 30000;

    /**
     * @param url 地址
     * @param useProxy 是否经登录界面设置的代理连接
     */
    public HttpURLConnection openConnection(String url, boolean useProxy) throws IOException {
        HttpURLConnection con;
        if (useProxy && ProxySettings.useProxy && ProxySettings.proxyHost != null) {
            Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(ProxySettings.proxyHost, ProxySettings.proxyPort));
            con = (HttpURLConnection) new URL(url).openConnection(proxy);
        } else {
            con = (HttpURLConnection) new URL(url).openConnection();
        }
        con.setConnectTimeout(TIMEOUT);
        con.setReadTimeout(TIMEOUT);
        return con;
    }
}
