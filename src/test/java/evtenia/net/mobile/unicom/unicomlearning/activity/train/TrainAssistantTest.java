package evtenia.net.mobile.unicom.unicomlearning.activity.train;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import static org.robolectric.Shadows.shadowOf;

import android.view.inputmethod.EditorInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.trainassistant.TrainAssistantActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.TrainInformActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.TrainManagerActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.caseapproval.TmUserGroupSearchActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.notice.TmAddNoticeActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.notice.TrainManagerNoticeActivity;
import stubs.server.StubServer;

public class TrainAssistantTest extends TrainTests {

    /** Mine "培训助手": the class list opens the class's management, whose buttons carry its ids. */
    @Test
    public void manageClass() {
        logIn("zhangsan", "123456");
        TrainAssistantActivity list = Robolectric.buildActivity(TrainAssistantActivity.class).setup().get();
        waitForText(list, "2025年新员工培训班");
        clickText(list, "2025年新员工培训班");
        Intent toManager = nextStarted(list);
        assertEquals(TrainManagerActivity.class.getName(), toManager.getComponent().getClassName());
        TrainManagerActivity manager = Robolectric.buildActivity(TrainManagerActivity.class, toManager).setup().get();
        pause(1500);
        manager.findViewById(R.id.train_notice_btn).performClick();
        Intent toNotices = nextStarted(manager);
        assertEquals(TrainManagerNoticeActivity.class.getName(), toNotices.getComponent().getClassName());
        assertEquals(9591L, toNotices.getLongExtra("noticeBoxId", 0));
    }

    /** A new notice needs a name and a content; then it is saved in its box, and once published the class's learners see it. */
    @Test
    public void addNoticeChecks() {
        logIn("zhangsan", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TmAddNoticeActivity.class);
        intent.putExtra("noticeBoxId", 9591L);
        TmAddNoticeActivity activity = Robolectric.buildActivity(TmAddNoticeActivity.class, intent).setup().get();
        activity.findViewById(R.id.confirm_btn).performClick();
        waitFor(() -> "请填写名称".equals(lastToast()));
        ((EditText) activity.findViewById(R.id.title)).setText("开班通知");
        activity.findViewById(R.id.confirm_btn).performClick();
        waitFor(() -> "请填写内容".equals(lastToast()));
        ((EditText) activity.findViewById(R.id.content)).setText("明天九点开班");
        activity.findViewById(R.id.confirm_btn).performClick();
        waitFor(() -> "添加成功".equals(lastToast()));
        assertTrue(activity.isFinishing());
        assertTrue(StubServer.store().list("notices").stream().anyMatch(n -> "开班通知".equals(n.getString("title"))));
        Intent learner = new Intent(RuntimeEnvironment.getApplication(), TrainInformActivity.class).putExtra("tbcId", "2001");
        TrainInformActivity before = Robolectric.buildActivity(TrainInformActivity.class, learner).setup().get();
        waitForText(before, "开班典礼时间调整");
        assertNull(findText(before.getWindow().getDecorView(), "开班通知"));
        TrainManagerNoticeActivity notices = Robolectric.buildActivity(TrainManagerNoticeActivity.class, intent).setup().get();
        waitForText(notices, "开班通知");
        TrainManagerTest.inRow(notices.getWindow().getDecorView(), "开班通知", R.id.switch_button).performClick();
        TrainManagerTest.confirm();
        expectToast("发布成功");
        waitForText(Robolectric.buildActivity(TrainInformActivity.class, learner).setup().get(), "开班通知");
    }

    /** Case approval's user-group search needs a keyword; a found group is handed back. */
    @Test
    public void userGroupSearch() {
        logIn("zhangsan", "123456");
        TmUserGroupSearchActivity activity = Robolectric.buildActivity(TmUserGroupSearchActivity.class).setup().get();
        pause(300);
        EditText search = (EditText) withHint(activity.getWindow().getDecorView(), "请输入部门名称搜索后再选择组织");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        expectToast("请先输入关键字");
        search.setText("北京");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForText(activity, "北京市分公司");
        clickText(activity, "北京市分公司");
        assertTrue(activity.isFinishing());
        assertEquals("1001", shadowOf(activity).getResultIntent().getStringExtra("usergroupId"));
    }

    static android.view.View withHint(android.view.View view, String hint) {
        if (view instanceof EditText && hint.equals(String.valueOf(((EditText) view).getHint()))) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.view.View found = withHint(((android.view.ViewGroup) view).getChildAt(i), hint);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
