package evtenia.net.mobile.unicom.unicomlearning.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.message.MessageActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.message.MessageDetailActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.survey.SurveyActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.survey.TestWebActivity;
import stubs.server.StubServer;

public class MineSurveyMessageTest extends MineTestSupport {

    /** The page at the URL: read, or sent the form as the page's own form sends it. */
    private static String page(String url, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        if (form != null) {
            c.setDoOutput(true);
            c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** A survey opens its page, which asks its questions; once the answers are sent, it reads as answered. */
    @Test
    public void openSurveyOpensItsPage() throws Exception {
        SurveyActivity surveys = open(SurveyActivity.class, null);
        waitFor(() -> shows(surveys, "员工满意度调查"));
        clickText(surveys, "员工满意度调查");
        Intent next = nextStarted(surveys);
        assertEquals(TestWebActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("dataUrl"), next.getStringExtra("dataUrl").contains("7204"));
        // The survey page loads once the server-state check passes.
        WebView web = open(TestWebActivity.class, next).findViewById(R.id.webView);
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertEquals(next.getStringExtra("dataUrl"), shadowOf(web).getLastLoadedUrl());

        assertTrue(page(next.getStringExtra("dataUrl"), null).contains("您对工作环境是否满意？"));
        page(next.getStringExtra("dataUrl"), "q1=1&q2=1");
        SurveyActivity again = open(SurveyActivity.class, null);
        waitFor(() -> shows(again, "员工满意度调查"));
        clickText(again, "员工满意度调查");
        expectToast("此问卷不允许重复作答");
    }

    @Test
    public void answeredEndedAndUnstartedSurveysDoNotOpen() {
        SurveyActivity surveys = open(SurveyActivity.class, null);
        waitFor(() -> shows(surveys, "未开始问卷"));
        clickText(surveys, "已作答问卷");
        expectToast("此问卷不允许重复作答");
        clickText(surveys, "已结束问卷");
        expectToast("调查已经结束！");
        clickText(surveys, "未开始问卷");
        expectToast("调查还未开始！");
        assertEquals(null, nextStarted(surveys));
    }

    @Test
    public void answeredFilterShowsOnlyAnsweredSurveys() {
        SurveyActivity surveys = open(SurveyActivity.class, null);
        waitFor(() -> shows(surveys, "员工满意度调查"));
        click(surveys, R.id.right_text);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.isAnswer).performClick();
        waitFor(() -> !shows(surveys, "员工满意度调查"));
        assertTrue(shows(surveys, "已作答问卷"));
    }

    @Test
    public void userMessagesShowAndOneIsDeleted() {
        MessageActivity messages = open(MessageActivity.class, null);
        waitFor(() -> shows(messages, "欢迎使用学习平台"));
        assertFalse(shows(messages, "新课程推荐"));
        messages.findViewById(R.id.btnDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        waitFor(() -> !shows(messages, "欢迎使用学习平台"));
        assertEquals(null, StubServer.store().find("messages", 8001));
    }

    @Test
    public void oneMessageIsMarkedRead() {
        MessageActivity messages = open(MessageActivity.class, null);
        waitFor(() -> shows(messages, "欢迎使用学习平台"));
        clickInRow(messages, "欢迎使用学习平台", R.id.btnSetRead);
        expectToast("已标记为已读");
        assertTrue(StubServer.store().find("messages", 8001).getBooleanValue("isRead"));
        assertFalse(StubServer.store().find("messages", 8003).getBooleanValue("isRead"));
    }

    @Test
    public void allReadThenAllDeleted() {
        MessageActivity messages = open(MessageActivity.class, null);
        waitFor(() -> shows(messages, "欢迎使用学习平台"));
        messages.findViewById(R.id.message_set_read_all).performClick();
        waitFor(() -> StubServer.store().find("messages", 8001).getBooleanValue("isRead"));
        assertTrue(StubServer.store().find("messages", 8005).getBooleanValue("isRead"));
        messages.findViewById(R.id.message_delete_all).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        waitFor(() -> !shows(messages, "问卷待填写"));
        assertEquals(1, StubServer.store().list("messages").size());
    }

    @Test
    public void messageOpensItsDetail() {
        MessageActivity messages = open(MessageActivity.class, null);
        waitFor(() -> shows(messages, "欢迎使用学习平台"));
        messages.findViewById(R.id.message_content_layout).performClick();
        Intent next = nextStarted(messages);
        assertTrue(next.getStringExtra("dataUrl"), next.getStringExtra("dataUrl").contains("8001"));
    }

    @Test
    public void messageDetailScreenShowsTheMessage() {
        MessageDetailActivity detail = open(MessageDetailActivity.class,
                new Intent().putExtra("messageId", 8003).putExtra("messageTitle", "培训班开班提醒"));
        assertTrue(shows(detail, "培训班开班提醒"));
        WebView web = detail.findViewById(R.id.webview);
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("培训班开班提醒，请及时查看。"));
    }
}
