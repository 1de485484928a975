package evtenia.net.mobile.unicom.unicomlearning.activity.home.professionalCenter;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

import java.util.List;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.CourseDetailActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.HomeTestSupport;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.professionalCenter.fragment.ProfessionalCourseFragment;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.professionalCenter.fragment.ProfessionalExamFragment;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.exam.ExamInfoActivity;

/** The professional centre (J18): nothing in the program starts it, so it is started as declared. */
public class ProfessionalCentreTest extends HomeTestSupport {

    @Test
    public void bannersCoursesAndExams() {
        ProfessionalActivity centre = start(ProfessionalActivity.class, null);
        waitFor(() -> !ReflectionHelpers.<List<?>>getField(centre, "cycleItems").isEmpty());
        ViewPager pager = centre.findViewById(R.id.view_pager);

        LRecyclerView courses = list(tab(pager, 2, ProfessionalCourseFragment.class).getView());
        waitFor(() -> items(courses) > 0);
        tapItem(courses, 0);
        assertEquals(CourseDetailActivity.class.getName(), target(waitForNext(centre)));

        LRecyclerView exams = list(tab(pager, 3, ProfessionalExamFragment.class).getView());
        waitFor(() -> items(exams) > 0);
        tapItem(exams, 0);
        Intent info = waitForNext(centre);
        assertEquals(ExamInfoActivity.class.getName(), target(info));
        assertEquals(30711, info.getIntExtra("uceId", 0));
    }
}
