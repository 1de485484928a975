package evtenia.net.mobile.unicom.unicomlearning.activity.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.DateWebActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.CourseStudentsActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.MultiCoursePlayActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.TrainTests;
import evtenia.net.mobile.unicom.unicomlearning.view.MyRatingBar;
import stubs.server.StubServer;

public class LiveTest extends TrainTests {

    /** The live list opens a live's detail; a running open live is entered into the player. */
    @Test
    public void listDetailEnter() {
        logIn("zhangsan", "123456");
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

    /** The live list searches by name, and narrows to the start and end days picked; a cleared day lets go. */
    @Test
    public void searchAndDates() {
        logIn("zhangsan", "123456");
        LiveListActivity list = Robolectric.buildActivity(LiveListActivity.class).setup().get();
        waitForText(list, "职场沟通直播课");
        // the list's header (the screen's own toolbar has a search box under the same ids)
        View header = list.findViewById(R.id.start_time_lyt);
        while (header.findViewById(R.id.search_edit) == null) {
            header = (View) header.getParent();
        }
        ((EditText) header.findViewById(R.id.search_edit)).setText("营销");
        header.findViewById(R.id.search_btn).performClick();
        waitForGone(list, "职场沟通直播课");
        waitForText(list, "营销案例直播分享");
        ((EditText) header.findViewById(R.id.search_edit)).setText("");
        header.findViewById(R.id.search_btn).performClick();
        waitForText(list, "职场沟通直播课");

        header.findViewById(R.id.start_time_lyt).performClick();
        pickShownDate("请选择开始日期");
        waitForGone(list, "职场沟通直播课");
        waitForText(list, "营销案例直播分享");
        header.findViewById(R.id.end_time_lyt).performClick();
        pickShownDate("请选择结束日期");
        waitForGone(list, "营销案例直播分享");
        header.findViewById(R.id.start_time_icon_delete).performClick();
        waitForText(list, "职场沟通直播课");
    }

    /** Submits the date picker with the day it shows (today). */
    private static void pickShownDate(String title) {
        Dialog picker = ShadowDialog.getLatestDialog();
        ViewGroup bar = (ViewGroup) findText(picker.getWindow().getDecorView(), title).getParent();
        bar.getChildAt(bar.getChildCount() - 1).performClick();
    }

    private static void waitForGone(android.app.Activity activity, String text) {
        waitFor(() -> findText(activity.getWindow().getDecorView(), text) == null);
    }

    /** A live's detail as the list opens it (IntentLauncher.startActivityWithId). */
    static LiveDetailActivity detail(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveDetailActivity.class).putExtra("id", id);
        return Robolectric.buildActivity(LiveDetailActivity.class, intent).setup().get();
    }

    /**
     * The status button follows the live's dates: running 进入直播; starting within a week 未开始
     * with the countdown (none further ahead); ended 已结束; ended with recorded lessons 直播回顾,
     * which plays the first lesson. 未开始 and 已结束 start nothing.
     */
    @Test
    public void statusButton() {
        logIn("zhangsan", "123456");
        LiveDetailActivity running = detail("4001");
        waitForText(running, "进入直播");
        assertEquals(View.GONE, running.findViewById(R.id.live_content_layout).getVisibility());

        LiveDetailActivity soon = detail("4002");
        waitForText(soon, "未开始");
        assertEquals(View.VISIBLE, soon.findViewById(R.id.live_content_layout).getVisibility());
        click(soon, R.id.start_live);
        JSONObject later = StubServer.store().find("lives", 4002);
        later.put("releStartDate", later.getLongValue("releStartDate") + 8 * 86400000L);
        LiveDetailActivity notSoon = detail("4002");
        waitForText(notSoon, "未开始");
        assertEquals(View.GONE, notSoon.findViewById(R.id.live_content_layout).getVisibility());

        LiveDetailActivity ended = detail("4004");
        waitForText(ended, "已结束");
        click(ended, R.id.start_live);
        pause(500);
        assertNull(nextStarted(soon));
        assertNull(nextStarted(ended));

        LiveDetailActivity replay = detail("4003");
        waitForText(replay, "直播回顾");
        waitForText(replay, "第1章");
        click(replay, R.id.start_live);
        assertEquals(MultiCoursePlayActivity.class.getName(), target(waitForNext(replay)));
    }

    /**
     * The tabs: the overview shows the evaluation and the members (更多 opens the member list) and
     * takes the user's rating; 直播资料 opens a material; 录播课程 plays a lesson.
     */
    @Test
    public void tabs() {
        logIn("zhangsan", "123456");
        LiveDetailActivity detail = detail("4003");
        waitForText(detail, "3人参与评分");
        waitForText(detail, "赵六");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.no_rating_layout).getVisibility());
        click(detail, R.id.student_more);
        Intent members = waitForNext(detail);
        assertEquals(CourseStudentsActivity.class.getName(), target(members));
        assertEquals("4003", members.getStringExtra("tbcId"));

        click(detail, R.id.to_score);
        Dialog rating = ShadowDialog.getLatestDialog();
        ((MyRatingBar) rating.findViewById(R.id.course_appraise_ratingbar)).setStar(3.5f);
        rating.findViewById(R.id.yes).performClick();
        waitFor(() -> "7分".equals(((TextView) detail.findViewById(R.id.my_score)).getText().toString()));
        assertEquals(7, StubServer.store().find("evaluations", 29005).getIntValue("score"));

        clickText(detail, "直播资料");
        waitForText(detail, "直播讲义");
        clickText(detail, "直播讲义");
        Intent material = waitForNext(detail);
        assertEquals(DateWebActivity.class.getName(), target(material));
        assertEquals("直播讲义", material.getStringExtra("dataTitle"));

        clickText(detail, "录播课程");
        waitForText(detail, "第2章");
        clickText(detail, "第2章");
        Intent lesson = waitForNext(detail);
        assertEquals(MultiCoursePlayActivity.class.getName(), target(lesson));
    }

    /** Collect, uncollect, unlike and like; a second tap while one is under way is refused. */
    @Test
    public void collectAndLike() {
        logIn("zhangsan", "123456");
        LiveDetailActivity detail = detail("4001");
        waitForText(detail, "已收藏");
        waitForText(detail, "已点赞");
        detail.findViewById(R.id.fav_btn).performClick();
        // the next tap comes before the answer (ButterKnife's tap debouncing let go); its toast is
        // queued ahead of the answer's
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        detail.findViewById(R.id.zan_btn).performClick();
        for (int i = 0; i < 100 && !"正在加载中".equals(lastToast()); i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertEquals("正在加载中", lastToast());
        expectToast("取消收藏成功");
        assertFalse(StubServer.store().find("courses", 1003).getBooleanValue("isCollected"));
        click(detail, R.id.fav_btn);
        expectToast("收藏成功");
        assertTrue(StubServer.store().find("courses", 1003).getBooleanValue("isCollected"));

        click(detail, R.id.zan_btn);
        expectToast("取消成功");
        int likes = StubServer.store().find("courses", 1003).getIntValue("likes");
        click(detail, R.id.zan_btn);
        expectToast("点赞成功");
        assertEquals(likes + 1, StubServer.store().find("courses", 1003).getIntValue("likes"));
        waitForText(detail, "已点赞");
    }

    /** 录播课程: two folders down, two backs lead to the top level again. */
    @Test
    public void recordedFoldersBack() {
        logIn("zhangsan", "123456");
        for (String rco : new String[] {"91001,0,专题A", "91002,91001,专题B", "91003,91002,小节C"}) {
            String[] f = rco.split(",");
            StubServer.store().add("rcos", JSONObject.parseObject("{\"id\":" + f[0] + ",\"courseId\":1003,\"parentId\":" + f[1] + ",\"title\":\"" + f[2] + "\"}"));
        }
        LiveDetailActivity detail = detail("4003");
        waitForText(detail, "录播课程");
        clickText(detail, "录播课程");
        waitForText(detail, "第1章");
        detail.findViewById(R.id.head_home_tv).performClick();
        waitForText(detail, "专题A");
        clickText(detail, "专题A");
        waitForText(detail, "专题B");
        clickText(detail, "专题B");
        waitForText(detail, "小节C");
        detail.findViewById(R.id.list_back).performClick();
        waitForText(detail, "专题B");
        detail.findViewById(R.id.list_back).performClick();
        waitForText(detail, "专题A");
        assertEquals(View.GONE, detail.findViewById(R.id.back_layout).getVisibility());
    }

    /** Entering a running live: a closed enrolment only applies; without a join URL nothing plays. */
    @Test
    public void enterGates() {
        logIn("zhangsan", "123456");
        JSONObject live = StubServer.store().find("lives", 4001);
        live.put("enrollType", "CLOSED");
        LiveDetailActivity closed = detail("4001");
        waitForText(closed, "进入直播");
        click(closed, R.id.start_live);
        expectToast("已经提交选课申请！");

        live.put("enrollType", "OPEN");
        live.put("attendeeJoinUrl", "");
        LiveDetailActivity noUrl = detail("4001");
        waitForText(noUrl, "进入直播");
        click(noUrl, R.id.start_live);
        expectToast("获取播放地址失败");
        assertNull(nextStarted(closed));
        assertNull(nextStarted(noUrl));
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
