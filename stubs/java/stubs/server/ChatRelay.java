// Stand-in for the program's server: the live-chat WebSocket
// /api/webSocket/{liveId}/liveMessage/{userId} (ws on port 8000, wss on 8443, the ports the
// program names, on the first loopback address where both can listen, or free ports when there
// is none), which relays each message to every client
// of the same live room and keeps it in the Store (collection liveMessages).
package stubs.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class ChatRelay extends WebSocketServer {

    /** The ports the program's chat screen connects to (ws://host:8000/..., wss://host:8443/...). */
    static final int PORT = 8000;
    static final int TLS_PORT = 8443;
    /** Every running relay: a message reaches the room's clients on ws and wss alike. */
    private static final java.util.List<ChatRelay> RELAYS = new java.util.concurrent.CopyOnWriteArrayList<>();
    private static final Pattern PATH = Pattern.compile("(?:/api)?/webSocket/([^/]+)/liveMessage/([^/?]+).*");
    private final Store store;
    /** Counted down once the relay listens, or has failed to. */
    private final java.util.concurrent.CountDownLatch listening = new java.util.concurrent.CountDownLatch(1);
    private volatile boolean bound;

    private ChatRelay(InetSocketAddress address, Store store) {
        super(address);
        this.store = store;
        setReuseAddr(true);
    }

    /**
     * Starts the plain and the TLS relay on the ports the program names, on the first loopback
     * address (127.0.0.1, 127.0.0.2, ...) where both can listen, so that the relays of another
     * stand-in on this machine do not push this one off those ports; on free ports of 127.0.0.1
     * when there is none. Returns {plain, tls}.
     */
    static ChatRelay[] startPair(Store store, javax.net.ssl.SSLContext tls) {
        for (int i = 1; i < 64; i++) {
            String host = "127.0.0." + i;
            ChatRelay plain = start(store, host, PORT, null);
            if (plain == null) {
                continue;
            }
            ChatRelay secure = start(store, host, TLS_PORT, tls);
            if (secure != null) {
                return new ChatRelay[]{plain, secure};
            }
            plain.close();
        }
        return new ChatRelay[]{start(store, "127.0.0.1", freePort(), null), start(store, "127.0.0.1", freePort(), tls)};
    }

    /** Listens on host:port (over TLS when a context is given); null when it cannot. */
    private static ChatRelay start(Store store, String host, int port, javax.net.ssl.SSLContext tls) {
        ChatRelay relay = new ChatRelay(new InetSocketAddress(host, port), store);
        if (tls != null) {
            relay.setWebSocketFactory(new org.java_websocket.server.DefaultSSLWebSocketServerFactory(tls) {
                @Override
                public java.nio.channels.ByteChannel wrapChannel(java.nio.channels.SocketChannel channel,
                        java.nio.channels.SelectionKey key) throws java.io.IOException {
                    // TLS 1.2: this library's server channel at times stalls in a TLS 1.3 handshake.
                    javax.net.ssl.SSLEngine engine = sslcontext.createSSLEngine();
                    engine.setEnabledProtocols(new String[]{"TLSv1.2"});
                    engine.setUseClientMode(false);
                    return new org.java_websocket.SSLSocketChannel2(channel, engine, exec, key);
                }
            });
        }
        relay.start();
        try {
            relay.listening.await(5, java.util.concurrent.TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (!relay.bound) {
            relay.close();
            return null;
        }
        RELAYS.add(relay);
        return relay;
    }

    private static int freePort() {
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    void close() {
        RELAYS.remove(this);
        try {
            stop(500);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        Matcher m = PATH.matcher(handshake.getResourceDescriptor());
        if (!m.matches()) {
            conn.close(1008, "unknown path");
            return;
        }
        conn.setAttachment(new String[]{m.group(1), m.group(2)});
    }

    @Override
    public void onMessage(WebSocket conn, String text) {
        String[] room = conn.getAttachment();
        if (room == null) {
            return;
        }
        String message = text;
        if (text.trim().startsWith("{")) {
            JSONObject in = JSON.parseObject(text);
            message = in.getString("message") != null ? in.getString("message") : in.getString("content");
        }
        JSONObject user = store.find("users", room[1]);
        JSONObject live = store.find("lives", room[0]);
        JSONObject out = new JSONObject(true);
        out.put("liveClassroomId", Routes.num(room[0], 0));
        out.put("userId", room[1]);
        out.put("displayName", user == null ? room[1] : user.getString("displayName"));
        out.put("type", live != null && room[1].equals(String.valueOf(live.get("teacherUserId"))) ? "TEACHER" : "STUDENT");
        out.put("message", message);
        out.put("createdDate", System.currentTimeMillis());
        store.add("liveMessages", out);
        String frame = JSON.toJSONString(out);
        for (ChatRelay relay : RELAYS) {
            for (WebSocket other : relay.getConnections()) {
                String[] r = other.getAttachment();
                if (r != null && r[0].equals(room[0]) && other.isOpen()) {
                    other.send(frame);
                }
            }
        }
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null && !bound) {
            // the address is taken: start() tries the next one
            listening.countDown();
            return;
        }
        ex.printStackTrace();
    }

    @Override
    public void onStart() {
        bound = true;
        listening.countDown();
    }
}
