package evtenia.net.mls.server;

import java.util.ArrayList;
import java.util.List;

/**
 * 登记并启动本机HTTP服务，注销时停止
 */
public class ServerRegistry {
    private static List<HttpServer> servers = new ArrayList<HttpServer>();

    public static synchronized void register(HttpServer server) {
        try {
            server.start();
            servers.add(server);
        } catch (java.io.IOException e) {
            e.printStackTrace();
        }
    }

    public static synchronized void unregister(HttpServer server) {
        server.stop();
        servers.remove(server);
    }
}
