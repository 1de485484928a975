package evtenia.net.mobile.unicom.unicomlearning.activity.train;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.TrainAssistantDetailActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.TrainInfoActivity;
import stubs.server.StubServer;

public class TrainClassDetailTest extends TrainTests {

    static TrainAssistantDetailActivity open(long classId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrainAssistantDetailActivity.class);
        intent.putExtra("trainclassId", classId);
        intent.putExtra("trainFromArchive", false);
        return Robolectric.buildActivity(TrainAssistantDetailActivity.class, intent).setup().get();
    }

    /** An open class not yet joined is joined on opening; its tiles open with the class id. */
    @Test
    public void openClassJoinsAndTilesOpen() {
        logIn("zhangsan", "123456");
        StubServer.store().find("trainingClasses", 2003).put("enrollType", "OPEN");
        TrainAssistantDetailActivity activity = open(2003);
        waitFor(() -> "培训班报名成功！".equals(lastToast()));
        waitForText(activity, "基层管理者培训班");
        activity.findViewById(R.id.train_info_btn).performClick();
        Intent next = nextStarted(activity);
        assertEquals(TrainInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2003", next.getStringExtra("tbcId"));
    }

    /** A closed class takes an application instead, and the button then reads 已申请. */
    @Test
    public void closedClassTakesApplication() {
        logIn("zhangsan", "123456");
        StubServer.store().find("trainingClasses", 2003).put("enrollType", "CLOSED");
        TrainAssistantDetailActivity activity = open(2003);
        waitFor(() -> "已经提交报名申请！".equals(lastToast()));
        waitForText(activity, "已申请");
    }
}
