package evtenia.net.mls.utils.net;

import java.net.InetSocketAddress;
import java.net.Proxy;

/**
 * 网络代理配置
 */
public class ConfigLoader {

    public static Proxy createProxy(Proxy.Type type, String host, int port) {
        return new Proxy(type, new InetSocketAddress(host, port));
    }
}
