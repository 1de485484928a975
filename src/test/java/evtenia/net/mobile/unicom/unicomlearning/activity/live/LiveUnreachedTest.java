package evtenia.net.mobile.unicom.unicomlearning.activity.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dou361.ijkplayer.widget.IjkVideoView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.TrainTests;
import stubs.server.StubServer;

public class LiveUnreachedTest extends TrainTests {

    /**
     * The live screens nothing starts, started by Intent with the extras they read: the landscape
     * detail loads the live and likes it, the date-tab screen opens (its date request is never sent: its
     * initData is empty), the plain player plays the URL it is given.
     */
    @Test
    public void startByIntent() {
        logIn("zhangsan", "123456");
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), LiveDetailActivityH.class).putExtra("id", "4001");
        LiveDetailActivityH landscape = Robolectric.buildActivity(LiveDetailActivityH.class, detail).setup().get();
        waitForText(landscape, "5G新技术直播课");
        waitForText(landscape, "50人浏览");
        // an unliked live: a tap on 点赞 sends the like
        int likes = StubServer.store().find("courses", 1003).getIntValue("likes");
        click(landscape, R.id.zan_btn);
        waitForText(landscape, "已点赞");
        assertEquals(likes + 1, StubServer.store().find("courses", 1003).getIntValue("likes"));

        LiveActivity days = Robolectric.buildActivity(LiveActivity.class).setup().get();
        waitForText(days, "直播");
        assertFalse(days.isFinishing());

        String url = StubServer.baseUrl() + "files/live-0.mp4";
        LivePlayerActivity player = Robolectric.buildActivity(LivePlayerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LivePlayerActivity.class).putExtra("url", url)).setup().get();
        assertEquals(url, shadowOf((IjkVideoView) player.findViewById(R.id.video_view)).getVideoPath());
    }
}
