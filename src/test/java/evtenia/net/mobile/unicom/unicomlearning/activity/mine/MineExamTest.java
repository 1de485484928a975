package evtenia.net.mobile.unicom.unicomlearning.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.exam.ExamActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.exam.ExamDetailWebActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.exam.ExamInfoActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.exam.ExamTrackListActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.exam.ExamTrackWebActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.exam.ExamFilterBean;
import stubs.server.StubServer;

public class MineExamTest extends MineTestSupport {

    @Test
    public void joinedExamOpensItsInfo() {
        ExamActivity exams = open(ExamActivity.class, null);
        waitFor(() -> shows(exams, "5G基础知识测验"));
        clickText(exams, "5G基础知识测验");
        waitFor(() -> shadowOf(exams).peekNextStartedActivity() != null);
        Intent next = nextStarted(exams);
        assertEquals(ExamInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(6101, next.getIntExtra("uceId", 0));
    }

    @Test
    public void statusFilterShowsOnlyFinishedExams() {
        ExamActivity exams = open(ExamActivity.class, null);
        waitFor(() -> shows(exams, "5G基础知识测验") && shows(exams, "新员工入职考试"));
        click(exams, R.id.right_text);
        clickText(exams, "已完成");
        click(exams, R.id.confirm_btn);
        waitFor(() -> !shows(exams, "5G基础知识测验"));
        assertTrue(shows(exams, "新员工入职考试"));
        // reset clears the status too: all exams again
        click(exams, R.id.right_text);
        click(exams, R.id.reset_btn);
        click(exams, R.id.confirm_btn);
        waitFor(() -> shows(exams, "5G基础知识测验"));
    }

    @Test
    public void typeFilterChecksAndKeepsTheTappedType() {
        ExamActivity exams = open(ExamActivity.class, null);
        waitFor(() -> shows(exams, "5G基础知识测验"));
        click(exams, R.id.right_text);
        clickText(exams, "课程考试");
        assertEquals("课程考试", ((TextView) exams.findViewById(R.id.exam_type_right_text)).getText().toString());
        assertEquals("COURSE", ReflectionHelpers.<ExamFilterBean>getField(exams, "filterBean").getExamWh());
        // reset clears it again
        click(exams, R.id.reset_btn);
        assertEquals("", ReflectionHelpers.<ExamFilterBean>getField(exams, "filterBean").getExamWh());
    }

    @Test
    public void openExamIsEnrolledThenCancelled() {
        ExamActivity exams = open(ExamActivity.class, null);
        waitFor(() -> shows(exams, "5G基础知识测验"));
        assertFalse(shows(exams, "网络安全开放考试"));
        clickText(exams, "未报名");
        waitFor(() -> shows(exams, "网络安全开放考试"));
        clickInRow(exams, "网络安全开放考试", R.id.offering_enroll_btn);
        expectToast("报名成功");
        waitFor(() -> !shows(exams, "网络安全开放考试"));
        assertEquals("ENROLLED", StubServer.store().find("exams", 6005).getString("enrollStatus"));

        ExamActivity again = open(ExamActivity.class, null);
        waitFor(() -> shows(again, "网络安全开放考试"));
        clickInRow(again, "网络安全开放考试", R.id.offering_enroll_btn);
        expectToast("取消报名成功");
        waitFor(() -> !shows(again, "网络安全开放考试"));
        assertEquals("NOT_ENROLLED", StubServer.store().find("exams", 6005).getString("enrollStatus"));
    }

    @Test
    public void blankKeysAreAskedForPublicFirst() {
        ExamInfoActivity info = open(ExamInfoActivity.class, new Intent().putExtra("uceId", 6101));
        waitFor(() -> shows(info, "5G基础知识测验"));
        click(info, R.id.enter_exam_btn);
        expectToast("请先输入公钥");
        ((EditText) info.findViewById(R.id.publicKey_edit)).setText("1234");
        click(info, R.id.enter_exam_btn);
        expectToast("请先输入私钥");
    }

    @Test
    public void wrongKeyStopsAndRightKeysStartTheExamPage() {
        ExamInfoActivity info = open(ExamInfoActivity.class, new Intent().putExtra("uceId", 6101).putExtra("from", "fromMyExam"));
        waitFor(() -> shows(info, "5G基础知识测验"));
        ((EditText) info.findViewById(R.id.publicKey_edit)).setText("9999");
        ((EditText) info.findViewById(R.id.privateKey_edit_text)).setText("5678");
        click(info, R.id.enter_exam_btn);
        waitFor(() -> lastToast() != null);
        assertEquals(null, shadowOf(info).peekNextStartedActivity());
        ((EditText) info.findViewById(R.id.publicKey_edit)).setText("1234");
        ((EditText) info.findViewById(R.id.privateKey_edit_text)).setText("9999");
        ShadowToast.reset();
        click(info, R.id.enter_exam_btn);
        waitFor(() -> lastToast() != null);
        assertEquals(null, shadowOf(info).peekNextStartedActivity());
        ((EditText) info.findViewById(R.id.privateKey_edit_text)).setText("5678");
        click(info, R.id.enter_exam_btn);
        waitFor(() -> shadowOf(info).peekNextStartedActivity() != null);
        Intent next = nextStarted(info);
        assertEquals(ExamDetailWebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(6101, next.getIntExtra("examUceId", 0));
        // The exam page loads once the server-state check passes.
        WebView web = open(ExamDetailWebActivity.class, next).findViewById(R.id.webView);
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().endsWith("mobile/exams/6101/online;hideNav=1"));
    }

    @Test
    public void trackOpensItsReviewPage() {
        ExamTrackListActivity tracks = open(ExamTrackListActivity.class,
                new Intent().putExtra("examId", 6003).putExtra("examTitle", "新员工入职考试"));
        waitFor(() -> shows(tracks, "41"));
        clickText(tracks, "41");
        Intent next = nextStarted(tracks);
        assertEquals(ExamTrackWebActivity.class.getName(), next.getComponent().getClassName());
        ExamTrackWebActivity web = open(ExamTrackWebActivity.class, next);
        String url = shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(url, url.endsWith("archives/tracklist/6003/review/6302/mobile;hideNav=1"));
    }
}
