package evtenia.net.mobile.unicom.unicomlearning.activity.live;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.TrainTests;
import stubs.server.StubServer;

public class LivePlayerTest extends TrainTests {

    static LivePlayerActivity1 watch(boolean canSendMessage) {
        return watching(canSendMessage).get();
    }

    /** The live player as the live detail starts it (LiveDetailActivity.playLive). */
    static ActivityController<LivePlayerActivity1> watching(boolean canSendMessage) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivePlayerActivity1.class);
        intent.putExtra("liveId", "4001");
        intent.putExtra("liveTitle", "5G新技术直播课");
        intent.putExtra("url", StubServer.baseUrl() + "files/live-0.mp4");
        intent.putExtra("canSendMessage", canSendMessage);
        intent.putExtra("courseId", "1003");
        intent.putExtra("classroomId", "4001");
        intent.putExtra("rcoId", "1");
        return Robolectric.buildActivity(LivePlayerActivity1.class, intent).setup();
    }

    /** Watching a live: the chat refuses an empty message, and one sent while unconnected. */
    @Test
    public void chatChecks() {
        logIn("zhangsan", "123456");
        LivePlayerActivity1 activity = watch(true);
        pause(500);
        activity.findViewById(R.id.send_tv).performClick();
        waitFor(() -> "评论内容不能为空".equals(lastToast()));
        ((EditText) activity.findViewById(R.id.chat_submit_edit)).setText("老师好");
        activity.findViewById(R.id.send_tv).performClick();
        waitFor(() -> "消息服务器未连接，请稍候重试".equals(lastToast()));
    }

    /** A viewer who may not write gets the input turned off. */
    @Test
    public void noWriteRight() {
        logIn("zhangsan", "123456");
        LivePlayerActivity1 activity = watch(false);
        pause(500);
        assertFalse(activity.findViewById(R.id.chat_submit_edit).isEnabled());
        assertFalse(activity.findViewById(R.id.send_tv).isEnabled());
    }
}
