package evtenia.net.mobile.unicom.unicomlearning.utils.websocket;

import org.java_websocket.client.WebSocketClient;

import java.net.URI;
import java.util.Map;

/**
 * The live chat's WebSocket connection, opened with the session's headers; the chat screen
 * checks isConnectionLost every few seconds and reconnects.
 */
public abstract class ChatSocketClient extends WebSocketClient {

    public ChatSocketClient(URI serverUri, Map<String, String> httpHeaders) {
        super(serverUri, httpHeaders);
    }

    /**
     * True while the connection is not open (never opened, timed out or closed).
     */
    public boolean isConnectionLost() {
        return !isOpen();
    }
}
