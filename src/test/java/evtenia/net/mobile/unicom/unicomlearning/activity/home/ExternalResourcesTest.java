package evtenia.net.mobile.unicom.unicomlearning.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.information.ExternalResourcesFragment;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.information.InformationCenterActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.information.external.ExternalDetailActivity;
import stubs.server.StubServer;
import android.app.Activity;

/** External resources: the information centre's second tab, its "more" lists, organisation detail. */
public class ExternalResourcesTest extends HomeTestSupport {

    private static ExternalResourcesFragment externalTab(InformationCenterActivity centre) {
        ViewPager pager = centre.findViewById(R.id.view_pager);
        pager.setCurrentItem(1);
        for (Fragment f : centre.getSupportFragmentManager().getFragments()) {
            if (f instanceof ExternalResourcesFragment) {
                return (ExternalResourcesFragment) f;
            }
        }
        throw new AssertionError("no external resources tab");
    }

    private static void opens(Activity from, int more, String screen) {
        from.findViewById(more).performClick();
        assertTrue(screen, target(waitForNext(from)).endsWith(screen));
    }

    /** Organisations, courses, lecturers and documents; each opens its page; the "more" lists. */
    @Test
    public void externalResourcesAndTheirMoreLists() {
        // A course without a type or an organisation is listed too.
        StubServer.store().list("infoCourses").get(0).remove("externalCourseType");
        StubServer.store().list("infoCourses").get(0).remove("externalTraining");
        InformationCenterActivity centre = openFromHome(R.id.home_message_center);
        ExternalResourcesFragment tab = externalTab(centre);
        RecyclerView orgs = tab.getView().findViewById(R.id.information_organization_recycler);
        LRecyclerView courses = tab.getView().findViewById(R.id.information_course_recycler);
        LRecyclerView lecturers = tab.getView().findViewById(R.id.information_lecture_recycler);
        LRecyclerView documents = tab.getView().findViewById(R.id.information_file_recycler);
        waitFor(() -> orgs.getAdapter().getItemCount() > 0 && items(courses) > 0 && items(lecturers) > 0
                && items(documents) > 0);
        tapItem(courses, 0);
        assertTrue(target(waitForNext(centre)).endsWith("DateWebActivity"));
        tapItem(lecturers, 0);
        assertTrue(target(waitForNext(centre)).endsWith("DateWebActivity"));
        tapItem(documents, 0);
        assertTrue(target(waitForNext(centre)).endsWith("DateWebActivity"));
        tapItem(orgs, 0);
        Intent detail = waitForNext(centre);
        assertEquals(ExternalDetailActivity.class.getName(), target(detail));
        assertEquals(9801, detail.getIntExtra("externalId", 0));

        tab.getView().findViewById(R.id.information_external_more).performClick();
        Activity orgMore = follow(waitForNext(centre));
        waitFor(() -> items(list(orgMore.getWindow().getDecorView())) == 2);
        tapItem(list(orgMore.getWindow().getDecorView()), 1);
        assertEquals(9802, waitForNext(orgMore).getIntExtra("externalId", 0));
        String[] more = {"InfoCourseMoreActivity", "InfoTeacherMoreActivity", "InfoDocumentMoreActivity"};
        int[] ids = {R.id.information_course_more, R.id.information_lecture_more, R.id.information_file_more};
        for (int i = 0; i < ids.length; i++) {
            tab.getView().findViewById(ids[i]).performClick();
            Intent open = waitForNext(centre);
            assertTrue(more[i], target(open).endsWith(more[i]));
            Activity screen = follow(open);
            waitFor(() -> items(list(screen.getWindow().getDecorView())) > 0);
        }
    }

    /** Organisation detail: its counts, description and the course, document and lecturer tabs. */
    @Test
    public void organisationDetailWithItsTabs() {
        android.os.Bundle extras = new android.os.Bundle();
        extras.putInt("externalId", 9801);
        ExternalDetailActivity detail = start(ExternalDetailActivity.class, extras);
        TextView name = detail.findViewById(R.id.name);
        waitFor(() -> "通信培训中心".equals(name.getText().toString()));
        ViewPager pager = detail.findViewById(R.id.view_pager);
        String[] tabs = {"courseFragment", "documentFragment", "teacherFragment"};
        int[] counts = {R.id.publishCourseCount, R.id.publishDocCount, R.id.teacherCount};
        int[] formats = {R.string.external_detail_publishCourseCount, R.string.external_detail_publishDocCount,
                R.string.external_detail_teacherCount};
        for (int i = 0; i < tabs.length; i++) {
            pager.setCurrentItem(i + 1);
            Fragment f = ReflectionHelpers.getField(detail, tabs[i]);
            waitFor(() -> f.getView() != null && items(list(f.getView())) > 0);
            // The header counts the items of the tab.
            assertEquals(detail.getString(formats[i], String.valueOf(items(list(f.getView())))),
                    ((TextView) detail.findViewById(counts[i])).getText().toString());
            tapItem(list(f.getView()), 0);
            assertTrue(tabs[i], target(waitForNext(detail)).endsWith("DateWebActivity"));
        }

        // 我的工单: a search shows the rows its request brings back.
        detail.findViewById(R.id.my_work_list).performClick();
        Activity works = follow(waitForNext(detail));
        LRecyclerView workList = list(works.getWindow().getDecorView());
        works.findViewById(R.id.top_layout).findViewById(R.id.search_btn).performClick();
        waitFor(() -> items(workList) == StubServer.store().list("teachers").size());
        settle(workList);
    }
}
