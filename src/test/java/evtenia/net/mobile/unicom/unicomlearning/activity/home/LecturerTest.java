package evtenia.net.mobile.unicom.unicomlearning.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

import java.util.List;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.lecture.LectureCenterActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.lecture.LectureLibraryFragment;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.lecture.LectureNoticeFragment;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.lecture.LectureRecommendsFragment;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.lecture.join.FillInformationActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.lecture.join.MentorExperienceActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.lecture.join.PersonalInformationActivity;
import stubs.server.StubServer;

/** The lecturer centre and its join flow; the lecturer space is in lectureZone/LecturerSpaceTest. */
public class LecturerTest extends HomeTestSupport {

    /** Banners, the open call for lecturers, the library with its region filter, recommendations, notices. */
    @Test
    public void lecturerCentre() {
        LectureCenterActivity centre = start(LectureCenterActivity.class, null);
        waitFor(() -> !ReflectionHelpers.<List<?>>getField(centre, "cycleItems").isEmpty()
                && centre.findViewById(R.id.bottom_layout).getVisibility() == View.VISIBLE);
        assertTrue(((TextView) centre.findViewById(R.id.bottom_join_date)).getText().toString().startsWith("讲师招募"));
        ViewPager pager = centre.findViewById(R.id.view_pager);

        LRecyclerView library = list(tab(pager, 0, LectureLibraryFragment.class).getView());
        waitFor(() -> items(library) == 4);
        settle(library);
        LRecyclerView regions = centre.findViewById(R.id.region_recycler_view);
        tapItem(regions, 1);
        assertEquals("总部", ((TextView) centre.findViewById(R.id.region_right_text)).getText().toString());
        centre.findViewById(R.id.region_confirm_btn).performClick();
        waitFor(() -> items(library) == 1);
        itemView(library, 0).findViewById(R.id.layout_list).performClick();
        assertTrue(target(waitForNext(centre)).endsWith("DateWebActivity"));

        LRecyclerView recommended = list(tab(pager, 1, LectureRecommendsFragment.class).getView());
        waitFor(() -> items(recommended) > 0);
        itemView(recommended, 0).findViewById(R.id.layout_list).performClick();
        expectToast("开发中。。。");

        LRecyclerView notices = list(tab(pager, 2, LectureNoticeFragment.class).getView());
        waitFor(() -> items(notices) > 0);
        tapItem(notices, 0);
        assertTrue(target(waitForNext(centre)).endsWith("DateWebActivity"));

        centre.findViewById(R.id.join_btn).performClick();
        assertTrue(target(waitForNext(centre)).endsWith("FillInformationActivity"));
    }

    /** Fills in one text of the join form as CommonFillInActivity returns it (blank input returns nothing). */
    private static Intent fillIn(Activity form, String text) {
        Intent open = waitForNext(form);
        assertTrue(target(open).endsWith("CommonFillInActivity"));
        Activity fill = follow(open);
        ((EditText) fill.findViewById(R.id.input_edit)).setText(text);
        click(fill, R.id.right_icon);
        assertTrue(fill.isFinishing());
        return shadowOf(fill).getResultIntent();
    }

    /** The join flow: the self evaluation is filled in and submitted; the mentor step checks its three fields. */
    @Test
    public void joinAsLecturer() {
        FillInformationActivity form = start(FillInformationActivity.class, null);
        click(form, R.id.self_evaluation);
        assertEquals(null, fillIn(form, "  "));
        click(form, R.id.self_evaluation);
        Intent evaluation = fillIn(form, "十年一线运维经验");
        form.onActivityResult(1, Activity.RESULT_OK, evaluation);
        click(form, R.id.right_text);
        expectToast("提交成功！");
        assertEquals("十年一线运维经验", StubServer.store().list("teacherApplications").get(0).getString("description"));

        click(form, R.id.mentor_experience_btn);
        MentorExperienceActivity mentor = follow(waitForNext(form));
        click(mentor, R.id.right_text);
        expectToast("担任内部讲师年限不能为空！");
        click(mentor, R.id.internal_lecturer_year);
        ReflectionHelpers.callInstanceMethod(mentor, "onActivityResult",
                ReflectionHelpers.ClassParameter.from(int.class, 1),
                ReflectionHelpers.ClassParameter.from(int.class, Activity.RESULT_OK),
                ReflectionHelpers.ClassParameter.from(Intent.class, fillIn(mentor, "3")));
        click(mentor, R.id.right_text);
        expectToast("上一年度累计授课时长不能为空！");
        click(mentor, R.id.time_of_teaching);
        ReflectionHelpers.callInstanceMethod(mentor, "onActivityResult",
                ReflectionHelpers.ClassParameter.from(int.class, 2),
                ReflectionHelpers.ClassParameter.from(int.class, Activity.RESULT_OK),
                ReflectionHelpers.ClassParameter.from(Intent.class, fillIn(mentor, "12")));
        click(mentor, R.id.right_text);
        expectToast("内部讲师荣誉及获奖情况不能为空！");
        ((EditText) mentor.findViewById(R.id.honor_edit)).setText("优秀内训师");
        click(mentor, R.id.right_text);
        waitFor(() -> StubServer.store().list("teacherApplications").get(0).getIntValue("sumTime") == 12);
        assertEquals("3", StubServer.store().list("teacherApplications").get(0).getString("trainExperience"));

        // The level picker confirmed with nothing chosen (no extras) leaves the level as it was.
        PersonalInformationActivity info = start(PersonalInformationActivity.class, null);
        String level = ((TextView) info.findViewById(R.id.lecturer_level)).getText().toString();
        ReflectionHelpers.callInstanceMethod(info, "onActivityResult",
                ReflectionHelpers.ClassParameter.from(int.class, 101),
                ReflectionHelpers.ClassParameter.from(int.class, Activity.RESULT_OK),
                ReflectionHelpers.ClassParameter.from(Intent.class, new Intent()));
        assertEquals(level, ((TextView) info.findViewById(R.id.lecturer_level)).getText().toString());
    }
}
