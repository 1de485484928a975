package evtenia.net.mobile.unicom.unicomlearning.activity.train;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.HomeTestSupport;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.exam.ExamInfoActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.adapter.TrainExamAdapter;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.TrainAssistantDetailActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.exam.ExamListBean;
import stubs.server.StubServer;

/** The tiles of a training class the user has joined, each opened from the class screen. */
public class TrainTilesTest extends TrainTests {

    static final long DAY = 86400000L;

    /** Class 2001, an open class the user joined, running for years yet. */
    static TrainAssistantDetailActivity joined() {
        logIn("zhangsan", "123456");
        TrainAssistantDetailActivity detail = TrainClassDetailTest.open(2001);
        waitForText(detail, "2025年新员工培训班");
        return detail;
    }

    /** Taps a tile and starts the screen it asks for. */
    static <T extends Activity> T tile(Activity from, int id) {
        click(from, id);
        return start(nextStarted(from));
    }

    /** Starts the screen an Intent names. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T start(Intent next) {
        assertNotNull(next);
        try {
            return (T) Robolectric.buildActivity((Class<T>) Class.forName(target(next)), next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the screen's filter drawer by its button in the list header. */
    static void openDrawer(Activity activity) {
        openDrawer(activity, R.id.screen_layout);
    }

    /** Opens the screen's filter drawer by the button of this id. */
    static void openDrawer(Activity activity, int button) {
        tapListening(activity, button);
        // The drawer slides in while the screen is drawn (ViewDragHelper settles in computeScroll).
        View decor = activity.getWindow().getDecorView();
        android.graphics.Canvas canvas = new android.graphics.Canvas(
                android.graphics.Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), android.graphics.Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 40; i++) {
            pause(20);
            decor.draw(canvas);
        }
    }

    /** Taps the views of this id that listen for taps (a stand-in layout may hold more of the id). */
    static void tapListening(Activity activity, int id) {
        for (View v : withId(activity.getWindow().getDecorView(), id, new ArrayList<>())) {
            if (v.hasOnClickListeners()) {
                v.performClick();
            }
        }
    }

    static List<View> withId(View view, int id, List<View> out) {
        if (view.getId() == id) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                withId(((ViewGroup) view).getChildAt(i), id, out);
            }
        }
        return out;
    }

    /** Info: the class's data, and its pass conditions on asking for them. */
    @Test
    public void infoWithPassConditions() {
        Activity info = tile(joined(), R.id.train_info_btn);
        waitForText(info, "培训地点：北京市海淀区学院路1号");
        click(info, R.id.conditions_refresh_tv);
        waitForText(info, "学习时长达到30分钟");
        waitForText(info, "总分：100分");
        waitForText(info, "实际得分：75");
    }

    /** Students: the members, and the whole list behind "more". */
    @Test
    public void studentsAndMoreList() {
        Activity students = tile(joined(), R.id.train_student_btn);
        waitForText(students, "张三(zhangsan)");
        click(students, R.id.train_member_more_btn);
        Intent more = nextStarted(students);
        assertEquals(2001L, more.getLongExtra("trainId", 0));
        waitForText(start(more), "王五(wangwu)");
    }

    /** Teachers, schedule, pictures, notices, shown cases: each lists the class's own. */
    @Test
    public void listTiles() {
        TrainAssistantDetailActivity detail = joined();
        waitForText(tile(detail, R.id.train_teacher_btn), "刘老师");
        Activity schedule = tile(detail, R.id.train_schedule_btn);
        waitForText(schedule, "开班仪式");
        Activity pictures = tile(detail, R.id.train_picture_btn);
        waitForText(pictures, "培训照片1");
        clickText(pictures, "培训照片1");
        assertTrue(target(nextStarted(pictures)).endsWith("GPreviewActivity"));
        waitForText(tile(detail, R.id.train_notice_btn), "开班典礼时间调整");
        Activity cases = tile(detail, R.id.train_case_btn);
        waitForText(cases, "基站节能改造案例");
        clickText(cases, "基站节能改造案例");
        assertNotNull(nextStarted(cases));
    }

    /** Courses: the drawer's category narrows the list; a course opens its detail. */
    @Test
    public void coursesWithCategoryDrawer() {
        Activity courses = tile(joined(), R.id.train_course_btn);
        waitForText(courses, "客户服务标准化");
        openDrawer(courses);
        clickText(courses, "课程资料");
        click(courses, R.id.confirm_btn);
        waitFor(() -> findText(courses.getWindow().getDecorView(), "客户服务标准化") == null);
        waitForText(courses, "高效沟通技巧");
        clickText(courses, "高效沟通技巧");
        assertTrue(target(nextStarted(courses)).contains("Course"));
    }

    /** Exams: an exam of the class is entered and its info screen opens. */
    @Test
    public void examsOpenExamInfo() {
        Activity exams = tile(joined(), R.id.train_exam_btn);
        waitForText(exams, "培训班结业考试");
        clickText(exams, "培训班结业考试");
        Intent next = waitForNext(exams);
        assertEquals(ExamInfoActivity.class.getName(), target(next));
    }

    /** Exams: a name search keeps its term on the next page. */
    @Test
    public void examSearchNextPage() {
        for (int i = 1; i <= 25; i++) {
            JSONObject exam = (JSONObject) StubServer.store().find("exams", 6006).clone();
            exam.put("id", 6200 + i);
            exam.put("examId", 6200 + i);
            exam.put("examName", (i <= 13 ? "模拟测验" : "其他考试") + i);
            StubServer.store().add("exams", exam);
        }
        Activity exams = tile(joined(), R.id.train_exam_btn);
        waitForText(exams, "培训班结业考试");
        Object fragment = ReflectionHelpers.getField(exams, "examFragment");
        List<ExamListBean.ContentBean> shown = ((TrainExamAdapter) ReflectionHelpers.getField(fragment, "trainExamAdapter")).getDataList();
        ((EditText) exams.findViewById(R.id.course_market_search_edit)).setText("模拟测验");
        exams.findViewById(R.id.course_market_search_btn).performClick();
        waitFor(() -> shown.size() == 12 && shown.get(0).getExamName().startsWith("模拟测验"));
        HomeTestSupport.scrollToEnd(ReflectionHelpers.getField(fragment, "mLRecyclerView"));
        waitFor(() -> shown.size() > 12);
        pause(200);
        assertEquals(13, shown.size());
        assertTrue(shown.stream().allMatch(e -> e.getExamName().startsWith("模拟测验")));
    }

    /** Assessment: answered without review, ended, not yet begun are refused; an open one opens. */
    @Test
    public void assessmentChecks() {
        long now = System.currentTimeMillis();
        TrainAssistantDetailActivity detail = joined();
        JSONObject notBegun = StubServer.store().find("surveys", 7001);
        notBegun.put("kind", "assess");
        notBegun.put("startDate", now + DAY);
        notBegun.put("endDate", now + 9 * DAY);
        JSONObject open = StubServer.store().find("surveys", 7003);
        open.put("kind", "assess");
        Activity assess = tile(detail, R.id.train_assessment_btn);
        waitForText(assess, "课程满意度评估");
        clickText(assess, "课程满意度评估");
        expectToast("此问卷不允许重复作答");
        clickText(assess, "年度培训需求调查");
        expectToast("评估已经结束！");
        clickText(assess, "开班前调研问卷");
        expectToast("评估还未开始！");
        assertNull(nextStarted(assess));
        clickText(assess, "讲师评估问卷");
        assertNotNull(nextStarted(assess));
    }

    /** Data: the class's materials, narrowed by a learn group from the drawer. */
    @Test
    public void dataAndLearnGroups() {
        Activity data = tile(joined(), R.id.train_data_btn);
        waitForText(data, "开班手册");
        openDrawer(data);
        waitForText(data, "课程资料");
        clickText(data, "课程资料");
        click(data, R.id.data_confirm_btn);
        waitForText(data, "开班手册");
        clickText(data, "开班手册");
        assertNotNull(nextStarted(data));
    }

    /** Discussion: the class forum's boards and topics; a topic opens its replies; a new topic goes to the board. */
    @Test
    public void discussion() {
        Activity discuss = tile(joined(), R.id.train_discuss_btn);
        waitForText(discuss, "结业作业怎么交？");
        clickText(discuss, "问题答疑");
        waitFor(() -> findText(discuss.getWindow().getDecorView(), "结业作业怎么交？") == null);
        clickText(discuss, "综合讨论");
        waitForText(discuss, "结业作业怎么交？");
        clickText(discuss, "结业作业怎么交？");
        Intent replies = nextStarted(discuss);
        assertEquals("13207", replies.getStringExtra("commentId"));
        click(discuss, R.id.discuss_btn);
        Intent send = nextStarted(discuss);
        assertEquals(13105, send.getIntExtra("boardId", 0));
        assertEquals(13003, send.getIntExtra("forumId", 0));
    }

    /** Achievements: the class's result groups; a group lists its materials, with its result tags in the drawer. */
    @Test
    public void achievements() {
        Activity groups = tile(joined(), R.id.train_achievements_btn);
        waitForText(groups, "课程资料");
        clickText(groups, "课程资料");
        Intent next = nextStarted(groups);
        assertEquals("15201", next.getStringExtra("classificationId"));
        Activity data = start(next);
        waitForText(data, "开班手册");
        openDrawer(data, R.id.screen_layout_menu);
        waitForText(data, "第一单元");
    }
}
