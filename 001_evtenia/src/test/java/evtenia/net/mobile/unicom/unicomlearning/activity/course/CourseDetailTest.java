package evtenia.net.mobile.unicom.unicomlearning.activity.course;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import org.junit.Before;
import org.junit.Test;

import evtenia.net.mobile.unicom.unicomlearning.R;
import stubs.server.StubServer;

/** A2: the course detail screen, as IntentLauncher.openCourseDetail starts it (extra "Id"). */
public class CourseDetailTest extends CourseTestSupport {

    @Before
    public void login() {
        logIn();
    }

    private CourseDetailActivity openCourse(String id) {
        CourseDetailActivity a = open(CourseDetailActivity.class, new Intent().putExtra("Id", id));
        waitFor(() -> a.courseContent != null);
        return a;
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void likeAndCollect() {
        CourseDetailActivity a = openCourse("1002");
        click(a.findViewById(R.id.zan_btn));
        waitFor(() -> a.getString(R.string.liked).equals(text(a, R.id.zan_btn)));
        click(a.findViewById(R.id.fav_btn));
        waitFor(() -> a.getString(R.string.collected).equals(text(a, R.id.fav_btn)));
        click(a.findViewById(R.id.fav_btn));
        waitFor(() -> a.getString(R.string.collect).equals(text(a, R.id.fav_btn)));
    }

    @Test
    public void startLearningPlaysTheFirstItem() {
        StubServer.store().find("courses", 1002).put("endDate", System.currentTimeMillis() + 86400000L);
        CourseDetailActivity a = openCourse("1002");
        pause(1000);
        click(a.findViewById(R.id.buy_now_btn));
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted(a)) != null);
        assertEquals(MultiCoursePlayActivity.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void closedEnrolmentOnlyApplies() {
        CourseDetailActivity a = openCourse("1008");
        click(a.findViewById(R.id.buy_now_btn));
        waitFor(() -> "已经提交选课申请！".equals(lastToast()));
    }

    @Test
    public void withdraw() {
        CourseDetailActivity a = openCourse("1002");
        click(a.findViewById(R.id.title_right));
        waitFor(() -> "退课成功！".equals(lastToast()));
    }

    @Test
    public void coinsOnlyForCompletedCourse() {
        CourseDetailActivity done = openCourse("1001");
        pause(1000);
        click(done.findViewById(R.id.point_add_btn));
        waitFor(() -> "金币领取成功".equals(lastToast()));

        StubServer.store().add("pointCounts", JSON.parseObject(
                "{\"sourceId\": \"1002\", \"sourceType\": \"COURSE\", \"complete\": 0, \"result\": 0}"));
        CourseDetailActivity open = openCourse("1002");
        waitFor(() -> {
            click(open.findViewById(R.id.point_add_btn));
            return "课程未学习完成".equals(lastToast());
        });
    }
}
