package evtenia.net.mobile.unicom.unicomlearning.activity.train;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.alibaba.fastjson.JSONObject;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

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

    /** A joined open class is left with the enrol button: toast, the button reads 立即报名 again, the caller is told. */
    @Test
    public void cancelEnrolment() {
        TrainAssistantDetailActivity activity = TrainTilesTest.joined();
        click(activity, R.id.buy_now_btn);
        expectToast("取消报名成功！");
        waitForText(activity, "立即报名");
        assertEquals("NOT_ENROLLED", StubServer.store().find("trainingClasses", 2001).getString("enrollStatus"));
        click(activity, R.id.back);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    /** Before the application is granted, the learning tiles open but refuse their items with the reason; sign-in is hidden. */
    @Test
    public void gatesBeforeEnrolment() {
        logIn("zhangsan", "123456");
        JSONObject c = StubServer.store().find("trainingClasses", 2001);
        c.put("enrollType", "CLOSED");
        c.put("enrollStatus", "NOT_ENROLLED");
        TrainAssistantDetailActivity detail = open(2001);
        waitForText(detail, "已申请");
        String reason = "您已申请报名，申请审批中！";
        Activity exams = TrainTilesTest.tile(detail, R.id.train_exam_btn);
        waitForText(exams, "培训班结业考试");
        refused(() -> clickText(exams, "培训班结业考试"), reason);
        assertNull(nextStarted(exams));
        Activity discuss = TrainTilesTest.tile(detail, R.id.train_discuss_btn);
        waitForText(discuss, "结业作业怎么交？");
        refused(() -> click(discuss, R.id.discuss_btn), reason);
        assertNull(nextStarted(discuss));
        Activity cases = TrainTilesTest.tile(detail, R.id.train_my_case_btn);
        waitForText(cases, "添加案例");
        refused(() -> TrainTilesTest.tapListening(cases, R.id.confirmBtn), reason);
        assertNull(nextStarted(cases));
        Activity sign = TrainTilesTest.tile(detail, R.id.train_sign_btn);
        assertEquals(View.GONE, sign.findViewById(R.id.right_text).getVisibility());
    }

    /** Taps, then expects a new toast with the reason. */
    static void refused(Runnable tap, String reason) {
        int shown = ShadowToast.shownToastCount();
        tap.run();
        waitFor(() -> ShadowToast.shownToastCount() > shown);
        assertEquals(reason, lastToast());
    }
}
