package evtenia.net.mobile.unicom.unicomlearning.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

import java.util.List;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.subject.MySubjectDetailActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.subject.MySubjectMoreActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.subject.SubjectActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.subject.SubjectDetailActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.subject.fragment.MySubjectClassmatesFragment;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.subject.fragment.MySubjectDataFramgment;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.subject.fragment.SubjectListFragment;
import evtenia.net.mobile.unicom.unicomlearning.model.subject.LearnSubjectInfoBean;
import stubs.server.StubServer;

/** Subjects: the subject page and its more lists, an ACTIVE subject, learning in a subject. */
public class SubjectTest extends HomeTestSupport {

    private static LRecyclerView field(Object screen, String name) {
        return ReflectionHelpers.getField(screen, name);
    }

    private static Activity more(Activity from, String link) {
        ((View) ReflectionHelpers.getField(from, link)).performClick();
        Activity screen = follow(waitForNext(from));
        waitFor(() -> items(list(screen.getWindow().getDecorView())) > 0);
        return screen;
    }

    /** Banners, notices, subjects and my subjects; taps open a notice or a subject; the more lists. */
    @Test
    public void subjectPageAndItsMoreLists() {
        SubjectActivity page = openFromHome(R.id.home_subject_center);
        LRecyclerView notices = field(page, "noticeRecycler");
        LRecyclerView subjects = field(page, "subjectRecycler");
        LRecyclerView mine = field(page, "mySubjectRecycler");
        waitFor(() -> !ReflectionHelpers.<List<?>>getField(page, "bannerItems").isEmpty() && items(notices) > 0
                && items(subjects) > 0 && items(mine) > 0);
        tapItem(notices, 0);
        assertTrue(target(waitForNext(page)).endsWith("NoticeWebActivity"));
        tapItem(subjects, 0);
        Intent study = waitForNext(page);
        assertEquals(MySubjectDetailActivity.class.getName(), target(study));
        assertEquals(3001, study.getIntExtra("subjectId", 0));

        Activity noticeMore = more(page, "noticeMoreLyt");
        tapItem(list(noticeMore.getWindow().getDecorView()), 0);
        assertTrue(target(waitForNext(noticeMore)).endsWith("NoticeWebActivity"));
        Activity subjectMore = more(page, "subjectMoreLyt");
        tapItem(list(subjectMore.getWindow().getDecorView()), 3);
        Intent active = waitForNext(subjectMore);
        assertEquals(SubjectDetailActivity.class.getName(), target(active));
        assertEquals(3004, active.getIntExtra("subjectId", 0));

        MySubjectMoreActivity mineMore = (MySubjectMoreActivity) more(page, "mySubjectMoreLyt");
        ViewPager pager = mineMore.findViewById(R.id.mViewPager);
        int[] counts = {5, 2, 3};
        for (int i = 0; i < counts.length; i++) {
            LRecyclerView list = list(tab(pager, i, SubjectListFragment.class).getView());
            int count = counts[i];
            waitFor(() -> items(list) == count);
        }
    }

    /** An ACTIVE subject: its notices and sub-subjects, closed to learning until enrolled; enrol and cancel. */
    @Test
    public void activeSubjectEnrolAndCancel() {
        android.os.Bundle extras = new android.os.Bundle();
        extras.putInt("subjectId", 3004);
        SubjectDetailActivity detail = start(SubjectDetailActivity.class, extras);
        android.widget.TextView name = ReflectionHelpers.getField(detail, "name");
        LRecyclerView notices = field(detail, "noticeRecycler");
        LRecyclerView subjects = field(detail, "subjectRecycler");
        waitFor(() -> "创新大赛活动专区".equals(name.getText().toString()) && items(notices) == 1 && items(subjects) == 1);
        LearnSubjectInfoBean info = ReflectionHelpers.getField(detail, "learnSubjectInfo");
        tapItem(subjects, 0);
        expectToast(info.getCantLearnReason());
        assertEquals(null, nextStarted(detail));

        View enrol = ReflectionHelpers.getField(detail, "buyNowBtn");
        enrol.performClick();
        expectToast("专区报名成功！");
        assertEquals("ENROLLED", StubServer.store().find("subjects", 3004).getString("enrollStatus"));
        tapItem(subjects, 0);
        Intent sub = waitForNext(detail);
        assertEquals(3005, sub.getIntExtra("subjectId", 0));

        // Enrolled, the bar is hidden (no cancel shown); its button still cancels.
        enrol.performClick();
        expectToast("取消报名成功！");
        assertEquals("NOT_ENROLLED", StubServer.store().find("subjects", 3004).getString("enrollStatus"));

        ((View) ReflectionHelpers.getField(detail, "noticeMore")).performClick();
        Activity allNotices = follow(waitForNext(detail));
        waitFor(() -> items(list(allNotices.getWindow().getDecorView())) == 1);
        ((View) ReflectionHelpers.getField(detail, "subjectMore")).performClick();
        Activity allSubjects = follow(waitForNext(detail));
        waitFor(() -> items(list(allSubjects.getWindow().getDecorView())) == 1);
    }

    /** Learning in a subject: its tabs as the subject's components name them; each lists its items and opens one. */
    @Test
    public void learningInASubject() {
        android.os.Bundle extras = new android.os.Bundle();
        extras.putInt("subjectId", 3001);
        MySubjectDetailActivity detail = start(MySubjectDetailActivity.class, extras);
        ViewPager pager = detail.findViewById(R.id.view_pager);
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 11);
        String[] opens = {"NoticeWebActivity", "DateWebActivity", "MySubjectClassmateMoreActivity",
                "CourseDetailActivity", "ExamInfoActivity", "DateWebActivity", "RevertActivity", "DateWebActivity",
                "DateWebActivity", "TestWebActivity", "TestWebActivity"};
        for (int i = 0; i < opens.length; i++) {
            android.support.v4.app.Fragment f = tab(pager, i, android.support.v4.app.Fragment.class);
            waitFor(() -> f.getView() != null && list(f.getView()) != null && items(list(f.getView())) > 0);
            if (f instanceof MySubjectDataFramgment) {
                // The data tab shows when each file was uploaded, as a date.
                List<String> texts = new java.util.ArrayList<>();
                visibleTexts(itemView(list(f.getView()), 0), texts);
                assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.matches("上传时间：\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d")));
            }
            if (f instanceof MySubjectClassmatesFragment) {
                // Classmates open nothing; the footer opens all of them.
                ((View) ReflectionHelpers.getField(f, "moreButton")).performClick();
                Activity all = follow(waitForNext(detail));
                waitFor(() -> items(list(all.getWindow().getDecorView())) > 0);
                continue;
            }
            if (i == 6) {
                // 讨论 shows its topics' dates as dates.
                TextView date = itemView(list(f.getView()), 0).findViewById(R.id.answer_past_time);
                assertTrue(date.getText().toString(), date.getText().toString().matches("\\d{4}-\\d{2}-\\d{2} .*"));
            }
            tapItem(list(f.getView()), 0);
            assertTrue(opens[i], target(waitForNext(detail)).endsWith(opens[i]));
        }
    }
}
