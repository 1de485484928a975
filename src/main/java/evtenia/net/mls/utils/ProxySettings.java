package evtenia.net.mls.utils;

/**
 * 登录界面设置的代理服务器
 */
public class ProxySettings {
    public static boolean useProxy = false;
    public static String proxyHost;
    public static int proxyPort;
    public static String proxyUser;
    public static String proxyPassword;
}
