package evtenia.net.mobile.unicom.unicomlearning.activity.live;

import static org.junit.Assert.assertFalse;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import evtenia.net.mobile.unicom.unicomlearning.activity.train.TrainTests;

public class LiveUnreachedTest extends TrainTests {

    /** The live screens nothing starts, started by Intent with the extras they read. */
    @Test
    public void startByIntent() {
        logIn("zhangsan", "123456");
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), LiveDetailActivityH.class).putExtra("id", "4001");
        waitForText(Robolectric.buildActivity(LiveDetailActivityH.class, detail).setup().get(), "5G新技术直播课");
        LiveActivity days = Robolectric.buildActivity(LiveActivity.class).setup().get();
        pause(1000);
        assertFalse(days.isFinishing());
        Intent player = new Intent(RuntimeEnvironment.getApplication(), LivePlayerActivity.class)
                .putExtra("url", "http://" + stubs.server.StubServer.host() + "/files/live-0.mp4");
        assertFalse(Robolectric.buildActivity(LivePlayerActivity.class, player).setup().get().isFinishing());
    }
}
