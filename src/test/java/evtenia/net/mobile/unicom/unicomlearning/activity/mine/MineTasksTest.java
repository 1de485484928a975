package evtenia.net.mobile.unicom.unicomlearning.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.CourseDetailActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.exam.ExamInfoActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.studymap.PhaseActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.studymap.StudentMapListActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.studymap.StudyMapActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.weeklytasks.WeeklyTaskActivity;
import stubs.server.StubServer;

public class MineTasksTest extends MineTestSupport {

    @Test
    public void unfinishedPackageCannotBeClaimedFinishedOneIs() {
        WeeklyTaskActivity tasks = open(WeeklyTaskActivity.class, null);
        waitFor(() -> shows(tasks, "本周必修课程包") && shows(tasks, "领取任务金币"));
        pause(300);
        click(tasks, R.id.get_point_btn);
        expectToast("任务中所有课程的学习状态为“已完成”才可领取");

        StubServer.store().find("pointCounts", 2).put("complete", 1);
        WeeklyTaskActivity again = open(WeeklyTaskActivity.class, null);
        waitFor(() -> shows(again, "领取任务金币"));
        pause(300);
        click(again, R.id.get_point_btn);
        expectToast("金币领取成功");
        waitFor(() -> shows(again, "已领取"));
    }

    @Test
    public void laterStageWaitsForTheEarlierOne() {
        StudentMapListActivity maps = open(StudentMapListActivity.class, null);
        waitFor(() -> shows(maps, "新员工成长地图"));
        assertTrue(shows(maps, "100.0%"));
        clickText(maps, "新员工成长地图");
        StudyMapActivity map = open(StudyMapActivity.class, nextStarted(maps));
        waitFor(() -> shows(map, "第2阶段"));
        clickText(map, "第2阶段");
        expectToast("请完成上一阶段");
        assertNull(shadowOf(map).peekNextStartedActivity());
        clickText(map, "第1阶段");
        assertEquals(PhaseActivity.class.getName(), nextStarted(map).getComponent().getClassName());
    }

    @Test
    public void mapTabsListByStatus() {
        StudentMapListActivity maps = open(StudentMapListActivity.class, null);
        waitFor(() -> pageShows(maps, "班组长成长地图"));
        String all = String.join("|", texts(maps));
        assertTrue(all, all.contains("状态: 未学习|进入学习|新员工成长地图|0.0%"));
        assertTrue(all, all.contains("状态: 未完成|进入学习|班组长成长地图|40.0%"));
        assertTrue(all, all.contains("状态: 已完成|进入学习|讲师成长地图|100.0%"));
        String[] names = {"新员工成长地图", "班组长成长地图", "讲师成长地图"};
        String[] tabs = {"未学习", "未完成", "已完成"};
        for (int i = 0; i < tabs.length; i++) {
            String name = names[i];
            clickTab(maps, tabs[i]);
            waitFor(() -> pageShows(maps, name));
            for (String other : names) {
                assertEquals(other, other.equals(name), pageShows(maps, other));
            }
        }
    }

    @Test
    public void phaseNodesOpenTheirCourseOrExam() {
        StudyMapActivity map = open(StudyMapActivity.class, new Intent().putExtra("Id", "27001"));
        waitFor(() -> shows(map, "第1阶段"));
        clickText(map, "第1阶段");
        PhaseActivity phase = open(PhaseActivity.class, nextStarted(map));
        waitFor(() -> shows(phase, "入职考试"));
        clickText(phase, "入职课程");
        Intent course = nextStarted(phase);
        assertEquals(CourseDetailActivity.class.getName(), target(course));
        assertEquals("1001", course.getStringExtra("Id"));
        clickText(phase, "入职考试");
        Intent exam = waitForNext(phase);
        assertEquals(ExamInfoActivity.class.getName(), target(exam));
        assertEquals(6103, exam.getIntExtra("uceId", 0));
    }

    /** A package and a phase node the server sends without a type are listed; the node reads 无内容 and opens nothing. */
    @Test
    public void entriesWithoutTypeAreListed() {
        StubServer.store().find("packages", 28001).remove("courseType");
        WeeklyTaskActivity tasks = open(WeeklyTaskActivity.class, null);
        waitFor(() -> shows(tasks, "去完成"));
        StubServer.store().find("mapNodes", 27203).remove("resourceType");
        PhaseActivity phase = open(PhaseActivity.class, new Intent().putExtra("id", "27101").putExtra("name", "第1阶段"));
        waitFor(() -> shows(phase, "员工手册"));
        assertTrue(shows(phase, "无内容"));
        clickText(phase, "员工手册");
        assertNull(shadowOf(phase).peekNextStartedActivity());
    }
}
