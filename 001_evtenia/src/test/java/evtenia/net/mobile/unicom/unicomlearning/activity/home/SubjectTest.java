package evtenia.net.mobile.unicom.unicomlearning.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

import java.util.List;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.subject.MySubjectDetailActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.subject.MySubjectMoreActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.subject.SubjectActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.subject.SubjectDetailActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.subject.fragment.SubjectListFragment;

/** Subjects (J10–J12): the subject page and its more lists, an ACTIVE subject, learning in a subject. */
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
}
