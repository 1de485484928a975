package evtenia.net.mobile.unicom.unicomlearning.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

import org.junit.Test;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.learningzone.LearningzoneActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.learningzone.fragment.LearningAssessFragment;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.learningzone.fragment.LearningExamFragment;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.learningzone.fragment.LearningZoneCourseFragment;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.learningzone.fragment.LearningzoneFragment;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import stubs.server.StubServer;

/** The learning zone, from the home page's tool entry: its class hub, courses, exams and assessments. */
public class LearningZoneTest extends HomeTestSupport {

    @Test
    public void learningZoneHubExamsAndAssessments() {
        LearningzoneActivity zone = openFromHome(R.id.home_learn_area);
        ViewPager pager = zone.findViewById(R.id.view_pager);

        LearningzoneFragment hub = tab(pager, 0, LearningzoneFragment.class);
        TextView name = hub.getView().findViewById(R.id.course_content_name);
        LRecyclerView members = hub.getView().findViewById(R.id.course_student_recycler);
        LRecyclerView notices = hub.getView().findViewById(R.id.course_notices_recycler);
        waitFor(() -> "学习专区".equals(name.getText().toString()) && items(members) == 1 && items(notices) == 1);
        // The class's dates show as start 至 end.
        com.alibaba.fastjson.JSONObject zoneClass = StubServer.store().find("trainingClasses", 166009);
        assertEquals(CommonUtils.formatDateTime(zoneClass.getLongValue("startDate")) + " 至 "
                + CommonUtils.formatDateTime(zoneClass.getLongValue("endDate")),
                ((TextView) hub.getView().findViewById(R.id.course_start_time)).getText().toString());
        hub.getView().findViewById(R.id.noties_more).performClick();
        Intent more = waitForNext(zone);
        assertTrue(target(more).endsWith("TrainInformActivity"));
        assertEquals("166009", more.getStringExtra("tbcId"));
        hub.getView().findViewById(R.id.data_more).performClick();
        assertTrue(target(waitForNext(zone)).endsWith("TrainCourseDataActivity"));

        // The courses tab shows the courses the server answers.
        LRecyclerView courses = list(tab(pager, 1, LearningZoneCourseFragment.class).getView());
        waitFor(() -> items(courses) == 5);

        // The exams tab lists the exams of the zone's own offering.
        LRecyclerView exams = list(tab(pager, 2, LearningExamFragment.class).getView());
        waitFor(() -> items(exams) == 1);
        tapItem(exams, 0);
        assertTrue(target(waitForNext(zone)).endsWith("ExamInfoActivity"));

        LRecyclerView assessments = list(tab(pager, 3, LearningAssessFragment.class).getView());
        waitFor(() -> items(assessments) == 1);
    }
}
