package evtenia.net.mobile.unicom.unicomlearning.utils.websocket;

import org.java_websocket.client.WebSocketClient;

import java.net.URI;
import java.util.Map;

/**
 * Live chat connection (LiveChatFragment1): a WebSocket client that sends the given handshake
 * headers (session cookie, X-XSRF-TOKEN) and tells whether the connection has been lost.
 */
public abstract class ChatSocketClient extends WebSocketClient {

    public ChatSocketClient(URI serverUri, Map<String, String> httpHeaders) {
        super(serverUri, httpHeaders);
    }

    /**
     * True once the connection is closed, so the caller reconnects.
     */
    public boolean isConnectionLost() {
        return isClosed();
    }
}
