package evtenia.net.mobile.unicom.unicomlearning.activity.train;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.TrainSignActivity;
import stubs.server.StubServer;

public class TrainSignTest extends TrainTests {

    static Intent scanned(String url) {
        return new Intent().putExtra("from", "QrCodeActivity").putExtra("url", url);
    }

    /** Sign-in tile: a scanned code without a class is refused; a class code signs the user in. */
    @Test
    public void signInByQrCode() {
        logIn("zhangsan", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrainSignActivity.class)
                .putExtra("tbcId", "2002").putExtra("isCanSign", true);
        TrainSignActivity activity = Robolectric.buildActivity(TrainSignActivity.class, intent).setup().get();
        activity.onActivityResult(1, Activity.RESULT_OK, scanned("signid:5"));
        waitFor(() -> "请扫描培训班签到二维码".equals(lastToast()));
        activity.onActivityResult(1, Activity.RESULT_OK, scanned("classid:2002;signid:5;createDate:1765000000000"));
        waitFor(() -> "签到成功".equals(lastToast()));
        assertTrue(StubServer.store().list("signs").stream().anyMatch(s -> "2002".equals(s.getString("classId"))));
    }
}
