package evtenia.net.mobile.unicom.unicomlearning.activity.train;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.ldf.calendar.CalendarMarks;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.qrcode.QrCodeActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.TrainSurveyActivity;
import evtenia.net.mobile.unicom.unicomlearning.view.dialog.ConfirmDialog;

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

    /** Sign-in tile: the calendar opens on the class's start month, its day of signing marked; a new sign-in marks today. */
    @Test
    public void calendarOfSignRecords() {
        TrainSignActivity sign = TrainTilesTest.tile(TrainTilesTest.joined(), R.id.train_sign_btn);
        Date start = startMonth(sign);
        waitFor(() -> CalendarMarks.loadMarkData().containsKey(new SimpleDateFormat("yyyy-MM-dd").format(start)));
        sign.onActivityResult(1, Activity.RESULT_OK, scanned("classid:2001;signid:5;createDate:1765000000000"));
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        waitFor(() -> CalendarMarks.loadMarkData().containsKey(today));
        TextView records = sign.findViewById(R.id.calendar_text);
        waitFor(() -> records.getText().toString().startsWith("您于" + today));
    }

    /** Signing in with an assessment unanswered asks first, then not again within 30 minutes. */
    @Test
    public void unansweredAssessmentPromptEvery30Minutes() {
        Activity sign = TrainTilesTest.tile(TrainTilesTest.joined(), R.id.train_sign_btn);
        startMonth(sign);
        click(sign, R.id.right_text);
        waitFor(() -> prompt() != null);
        prompt().findViewById(R.id.yes).performClick();
        Intent assess = nextStarted(sign);
        assertEquals(TrainSurveyActivity.class.getName(), target(assess));
        assertEquals("assess", assess.getStringExtra("type"));
        ShadowDialog.reset();
        click(sign, R.id.right_text);
        Intent scan = waitForNext(sign);
        assertEquals(QrCodeActivity.class.getName(), target(scan));
        assertNull(prompt());
    }

    /** Waits until the calendar shows the month class 2001 starts in; that start. */
    static Date startMonth(Activity sign) {
        Date start = new Date(StubServer.store().find("trainingClasses", 2001).getLongValue("startDate"));
        waitForText(sign, new SimpleDateFormat("yyyy-").format(start));
        assertEquals(new SimpleDateFormat("MM").format(start), ((TextView) sign.findViewById(R.id.show_month_view)).getText().toString());
        return start;
    }

    /** The confirm dialog on show, or null. */
    static ConfirmDialog prompt() {
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof ConfirmDialog && d.isShowing()) {
                return (ConfirmDialog) d;
            }
        }
        return null;
    }
}
