package evtenia.net.mobile.unicom.unicomlearning.activity.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.DateWebActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.HomeTestSupport;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.exam.ExamInfoActivity;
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
        CourseDetailActivity a = openCourse("1002");
        pause(1000);
        waitFor(() -> "完成状态: 未学习".equals(text(a, R.id.textView21))); // no record of this course yet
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
        StubServer.store().find("courses", 1002).remove("courseType"); // a reply without a course type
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

    private static int items(android.support.v7.widget.RecyclerView list) {
        return ((com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter) list.getAdapter()).getInnerAdapter().getItemCount();
    }

    /** The course page's sections (lecturers, materials, members, cases, exams), rating, share; taps open their pages. */
    @Test
    public void sectionsRatingShareAndExam() {
        CourseDetailActivity a = openCourse("1001");
        CourseDetailFragment page = a.courseDetailFragment;
        waitFor(() -> items(page.course_lecturer_recycler) == 1 && items(page.courseDataRecycler) == 2
                && items(page.course_student_recycler) == 2 && items(page.courseCaseRecycler) == 1
                && items(page.exam_lecturer_recycler) == 1);
        assertEquals("12人参与评分", text(a, R.id.evaluate_totle_tv));

        // Rating: 3.5 stars is sent as 7 to the course's evaluate box and shown as the user's own.
        click(a.findViewById(R.id.to_score));
        android.app.Dialog rating = ReflectionHelpers.getField(page, "ratingDialog");
        assertTrue(rating.isShowing());
        ((evtenia.net.mobile.unicom.unicomlearning.view.MyRatingBar) rating.findViewById(R.id.course_appraise_ratingbar)).setStar(3.5f);
        rating.findViewById(R.id.yes).performClick();
        waitFor(() -> !rating.isShowing());
        assertEquals(7, StubServer.store().find("evaluations", 29001).getIntValue("score"));
        assertEquals(View.VISIBLE, page.myRatingLayout.getVisibility());

        click(a.findViewById(R.id.share_btn));
        Intent share = waitForNext(a);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains("1001"));

        HomeTestSupport.tapItem(page.courseDataRecycler, 0);
        Intent material = waitForNext(a);
        assertEquals(DateWebActivity.class.getName(), target(material));
        assertEquals("5G网络基础与应用 讲义1", material.getStringExtra("dataTitle"));
        HomeTestSupport.tapItem(page.courseCaseRecycler, 0);
        assertEquals("5G室分覆盖案例", waitForNext(a).getStringExtra("dataTitle"));
        HomeTestSupport.tapItem(page.exam_lecturer_recycler, 0);
        Intent exam = waitForNext(a);
        assertEquals(ExamInfoActivity.class.getName(), target(exam));
        assertEquals(6111, exam.getIntExtra("uceId", 0));
    }

    /** The "more" links open the full lists of cases, material courses, members and exams. */
    @Test
    public void moreLists() {
        StubServer.store().find("courses", 1007).put("packageId", 1001); // a course of offering 1001's resources
        CourseDetailActivity a = openCourse("1001");
        CourseDetailFragment page = a.courseDetailFragment;
        waitFor(() -> items(page.exam_lecturer_recycler) == 1);
        int[] links = {R.id.case_more, R.id.course_more, R.id.student_more, R.id.exam_more};
        Class<?>[] screens = {CourseCaseActivity.class, CourseDataCourseActivity.class, CourseStudentsActivity.class,
                CourseExamMoreActivity.class};
        int[] counts = {1, 1, 2, 1};
        for (int i = 0; i < links.length; i++) {
            click(a.findViewById(links[i]));
            Intent more = waitForNext(a);
            assertEquals(screens[i].getName(), target(more));
            android.app.Activity list = HomeTestSupport.follow(more);
            com.github.jdsjlzx.recyclerview.LRecyclerView rows = HomeTestSupport.list(list.getWindow().getDecorView());
            int count = counts[i];
            waitFor(() -> items(rows) == count);
            if (i == 1) {
                HomeTestSupport.tapItem(rows, 0);
                Intent course = waitForNext(list);
                assertEquals(CourseDetailActivity.class.getName(), target(course));
                assertEquals("1007", course.getStringExtra("Id"));
            }
        }
    }
}
