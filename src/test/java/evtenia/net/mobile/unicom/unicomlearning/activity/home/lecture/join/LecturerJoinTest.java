package evtenia.net.mobile.unicom.unicomlearning.activity.home.lecture.join;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import evtenia.net.mobile.unicom.unicomlearning.MainActivity;
import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.HomeTestSupport;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.lecture.LectureCenterActivity;
import evtenia.net.mobile.unicom.unicomlearning.utils.UIHelper;

/**
 * Applying to be a lecturer end to end, from the lecturer centre as UIHelper starts it (the
 * steps' own checks are in LecturerTest): saved mentor experience and a main course come back into
 * the form, and a submitted application is there when the form is opened again.
 */
public class LecturerJoinTest extends HomeTestSupport {

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Taps a field that opens the common fill-in page, types the text there, confirms, and hands
     * the page's result back to the form. Returns the page's result code.
     */
    private static int fillIn(Activity form, int field, String typed) {
        click(form, field);
        Intent open = waitForNext(form);
        assertEquals(CommonFillInActivity.class.getName(), target(open));
        CommonFillInActivity page = follow(open);
        ((EditText) page.findViewById(R.id.input_edit)).setText(typed);
        click(page, R.id.right_icon);
        assertTrue(page.isFinishing());
        ShadowActivity result = shadowOf(page);
        shadowOf(form).receiveResult(open, result.getResultCode(), result.getResultIntent());
        return result.getResultCode();
    }

    @Test
    public void joinFromTheLecturerCentre() {
        MainActivity main = startMain("lisi", "abc123");
        UIHelper.jumpToLectureCenterActivity(main);
        LectureCenterActivity centre = follow(waitForNext(main));
        waitFor(() -> centre.findViewById(R.id.bottom_layout).getVisibility() == View.VISIBLE);
        assertEquals("讲师招募：2026年1月1日至2030年12月31日", text(centre, R.id.bottom_join_date));

        click(centre, R.id.join_btn);
        FillInformationActivity form = follow(waitForNext(centre));
        // A first application (the stand-in makes it): the form shows the user's own name.
        waitFor(() -> "lisi".equals(text(form, R.id.name)));
        // Mentor experience, once saved, comes back into the form when its screen is left.
        click(form, R.id.mentor_experience_btn);
        Intent openMentor = waitForNext(form);
        MentorExperienceActivity mentor = follow(openMentor);
        fillIn(mentor, R.id.internal_lecturer_year, "3.5");
        fillIn(mentor, R.id.time_of_teaching, "40");
        ((EditText) mentor.findViewById(R.id.honor_edit)).setText("省级优秀内训师");
        click(mentor, R.id.right_text);
        expectToast("提交成功！");
        click(mentor, R.id.goBack);
        shadowOf(form).receiveResult(openMentor, shadowOf(mentor).getResultCode(), shadowOf(mentor).getResultIntent());
        waitFor(() -> "省级优秀内训师".equals(text(form, R.id.mentor_experience_honor)));

        assertEquals(Activity.RESULT_OK, fillIn(form, R.id.self_evaluation, "十年一线培训经验"));
        assertEquals("十年一线培训经验", text(form, R.id.self_evaluation));
        ShadowToast.reset();
        click(form, R.id.right_text);
        expectToast("提交成功！");

        // A main course added on its own screen is listed in the form once that screen is left.
        click(form, R.id.main_courses_btn);
        Intent openCourse = waitForNext(form);
        MainCoursesActivity course = follow(openCourse);
        fillIn(course, R.id.course_name, "5G网络优化");
        fillIn(course, R.id.course_length, "2.5");
        ShadowToast.reset();
        click(course, R.id.right_text);
        expectToast("提交成功！");
        // Saving it again keeps one course (the list below), not a second copy.
        ShadowToast.reset();
        click(course, R.id.right_text);
        expectToast("提交成功！");
        click(course, R.id.goBack);
        shadowOf(form).receiveResult(openCourse, shadowOf(course).getResultCode(), shadowOf(course).getResultIntent());
        android.support.v7.widget.RecyclerView courses = form.findViewById(R.id.main_courses_recycler);
        waitFor(() -> items((com.github.jdsjlzx.recyclerview.LRecyclerView) courses) == 1);

        // The application is kept: the form opened again shows it.
        click(centre, R.id.join_btn);
        FillInformationActivity again = follow(waitForNext(centre));
        waitFor(() -> "十年一线培训经验".equals(text(again, R.id.self_evaluation)));
        assertEquals("省级优秀内训师", text(again, R.id.mentor_experience_honor));
    }
}
