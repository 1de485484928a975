package evtenia.net.mls.msgpush;

import android.content.Context;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.XMPPConnection;

import evtenia.net.mls.AppConfig;

/**
 * 消息推送的XMPP连接（服务器地址同学习平台，端口5222）
 */
public class XmppManager {
    private static final int XMPP_PORT = 5222;
    private static XmppManager instance;
    private XMPPConnection connection;

    private XmppManager(Context context) {
    }

    public static synchronized XmppManager getInstance(Context context) {
        if (instance == null) {
            instance = new XmppManager(context);
        }
        return instance;
    }

    /**
     * 创建连接（尚未连接服务器，由LoginTask连接并登录）
     */
    public void initConnection() {
        if (connection == null) {
            ConnectionConfiguration config = new ConnectionConfiguration(AppConfig.serverHost, XMPP_PORT);
            config.setReconnectionAllowed(true);
            connection = new XMPPConnection(config);
        }
    }

    public XMPPConnection getConnection() {
        return connection;
    }
}
