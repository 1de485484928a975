package evtenia.net.mobile.unicom.unicomlearning.activity.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import com.dou361.ijkplayer.widget.IjkVideoView;

import java.net.URI;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import evtenia.net.mobile.unicom.unicomlearning.AppConfig;
import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.TrainTests;
import evtenia.net.mobile.unicom.unicomlearning.view.TextWatermarkDrawable;
import stubs.server.StubServer;

public class LiveChatTest extends TrainTests {

    /**
     * Watching a live: the player plays the live URL under the user's watermark; the chat notices
     * come into the marquee; two viewers (the program as zhangsan and a second client as wangwu in
     * the same live room) each get the other's message; leaving saves the learning record.
     */
    @Test
    public void chatBetweenTwoViewers() throws Exception {
        logIn("zhangsan", "123456");
        // The program puts its chat port (8443, 8000 without TLS) after the server host; here the
        // server host carries the stand-in's own port, so the chat takes the host part alone.
        AppConfig.apiHost = StubServer.chatHost();
        int records = StubServer.store().list("playRecords").size();
        ActivityController<LivePlayerActivity1> watching = LivePlayerTest.watching(true);
        LivePlayerActivity1 activity = watching.get();
        IjkVideoView video = activity.findViewById(R.id.video_view);
        assertEquals(StubServer.baseUrl() + "files/live-0.mp4", shadowOf(video).getVideoPath());
        TextWatermarkDrawable mark = (TextWatermarkDrawable) activity.findViewById(R.id.watermark).getBackground();
        assertEquals(Arrays.asList("zhangsan"), ReflectionHelpers.getField(mark, "texts"));
        waitForText(activity, "欢迎进入直播间，请文明发言。");
        waitForText(activity, "已连接");

        List<String> received = new CopyOnWriteArrayList<>();
        WebSocketClient other = new WebSocketClient(URI.create("ws://" + StubServer.chatHost() + ":"
                + StubServer.chatPort() + "/api/webSocket/4001/liveMessage/3")) {
            @Override
            public void onOpen(ServerHandshake handshake) {
            }

            @Override
            public void onMessage(String message) {
                received.add(message);
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
            }

            @Override
            public void onError(Exception ex) {
            }
        };
        assertTrue(other.connectBlocking());
        try {
            ((EditText) activity.findViewById(R.id.chat_submit_edit)).setText("老师好");
            activity.findViewById(R.id.send_tv).performClick();
            waitFor(() -> !received.isEmpty());
            JSONObject got = JSON.parseObject(received.get(0));
            assertEquals("老师好", got.getString("message"));
            assertEquals("张三", got.getString("displayName"));

            other.send("欢迎张三");
            waitForText(activity, "王五 : 欢迎张三");
        } finally {
            other.closeBlocking();
        }

        watching.pause();
        waitFor(() -> StubServer.store().list("playRecords").size() > records);
        JSONObject record = StubServer.store().list("playRecords").get(records);
        assertEquals("1003", record.getJSONObject("course").getString("id"));
        assertEquals("4001", record.getJSONObject("classroom").getString("id"));
        assertEquals("I", record.getString("rawStatus"));
    }
}
