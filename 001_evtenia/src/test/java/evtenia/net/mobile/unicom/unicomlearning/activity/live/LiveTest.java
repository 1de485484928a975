package evtenia.net.mobile.unicom.unicomlearning.activity.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.TrainTests;
import stubs.server.StubServer;

public class LiveTest extends TrainTests {

    /** The live list opens a live's detail; a running open live is entered into the player. */
    @Test
    public void listDetailEnter() {
        logIn("zhangsan", "123456");
        JSONObject live = StubServer.store().find("lives", 4001);
        live.put("enrollType", "OPEN");
        live.put("startDate", System.currentTimeMillis() - 3600000L);
        live.put("endDate", System.currentTimeMillis() + 3600000L);
        LiveListActivity list = Robolectric.buildActivity(LiveListActivity.class).setup().get();
        waitForText(list, "5G新技术直播课");
        clickText(list, "5G新技术直播课");
        Intent toDetail = nextStarted(list);
        assertEquals(LiveDetailActivity.class.getName(), toDetail.getComponent().getClassName());
        LiveDetailActivity detail = Robolectric.buildActivity(LiveDetailActivity.class, toDetail).setup().get();
        waitForText(detail, "进入直播");
        detail.findViewById(R.id.start_live).performClick();
        waitFor(() -> nextStartedIs(detail, LivePlayerActivity1.class));
    }

    private static Intent started;

    static boolean nextStartedIs(android.app.Activity activity, Class<?> cls) {
        Intent next = nextStarted(activity);
        if (next != null) {
            started = next;
        }
        return started != null && cls.getName().equals(started.getComponent().getClassName())
                && started.getStringExtra("url").endsWith("live-0.mp4");
    }
}
