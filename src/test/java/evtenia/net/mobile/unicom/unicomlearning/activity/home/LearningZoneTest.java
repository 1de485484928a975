package evtenia.net.mobile.unicom.unicomlearning.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

import com.alibaba.fastjson.JSONObject;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.learningzone.LearningzoneActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.learningzone.adapter.LearningExamAdapter;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.learningzone.fragment.LearningAssessFragment;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.learningzone.fragment.LearningExamFragment;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.learningzone.fragment.LearningZoneCourseFragment;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.learningzone.fragment.LearningZoneDataFragment;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.learningzone.fragment.LearningzoneFragment;
import evtenia.net.mobile.unicom.unicomlearning.model.exam.ExamListBean;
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

        // The data tab: a tap asks for no page; the end of the list tells there is no more.
        LRecyclerView data = list(tab(pager, 4, LearningZoneDataFragment.class).getView());
        tapItem(data, 0);
        assertFalse(ReflectionHelpers.<Boolean>getField(data, "mNoMore"));
        scrollToEnd(data);
        assertTrue(ReflectionHelpers.<Boolean>getField(data, "mNoMore"));
        // A pull to refresh ends when the answer comes.
        data.refresh();
        settle(data);
    }

    /** Exams tab: a name search keeps its keyword on the next page. */
    @Test
    public void examSearchNextPage() {
        for (int i = 1; i <= 25; i++) {
            JSONObject exam = (JSONObject) StubServer.store().find("exams", 6008).clone();
            exam.put("id", 6200 + i);
            exam.put("examName", (i <= 13 ? "专区模拟" : "其他考试") + i);
            StubServer.store().add("exams", exam);
        }
        LearningzoneActivity zone = openFromHome(R.id.home_learn_area);
        LearningExamFragment fragment = tab(zone.findViewById(R.id.view_pager), 2, LearningExamFragment.class);
        LRecyclerView exams = list(fragment.getView());
        waitFor(() -> items(exams) == 12);
        ((EditText) fragment.getView().findViewById(R.id.course_market_search_edit)).setText("专区模拟");
        fragment.getView().findViewById(R.id.course_market_search_btn).performClick();
        List<ExamListBean.ContentBean> shown = ((LearningExamAdapter) ReflectionHelpers.getField(fragment, "adapter")).getDataList();
        waitFor(() -> shown.size() == 12 && shown.get(0).getExamName().startsWith("专区模拟"));
        scrollToEnd(exams);
        waitFor(() -> shown.size() > 12);
        assertEquals(13, shown.size());
        assertTrue(shown.stream().allMatch(e -> e.getExamName().startsWith("专区模拟")));
    }
}
