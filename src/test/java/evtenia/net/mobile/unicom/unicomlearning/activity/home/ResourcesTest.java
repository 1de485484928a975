package evtenia.net.mobile.unicom.unicomlearning.activity.home;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.resources.ClassDemeanorFragment;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.resources.ResourcesCaseFragment;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.resources.ResourcesCenterActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.resources.ResourcesFileFragment;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.resources.ResourcesPublicFragment;

/** The resources centre: documents, cases, dissertations, class demeanour and its more lists. */
public class ResourcesTest extends HomeTestSupport {

    private static void opens(Activity from, LRecyclerView list, String screen) {
        tapItem(list, 0);
        assertTrue(screen, target(waitForNext(from)).endsWith(screen));
    }

    /** Each tab lists its items and opens one; the documents search by keyword. */
    @Test
    public void resourcesCentreTabs() {
        ResourcesCenterActivity centre = openFromHome(R.id.home_resource_center);
        ViewPager pager = centre.findViewById(R.id.resources_mViewPager);

        ResourcesFileFragment docs = tab(pager, 0, ResourcesFileFragment.class);
        LRecyclerView docList = list(docs.getView());
        waitFor(() -> items(docList) > 1);
        settle(docList);
        ((EditText) docs.getView().findViewById(R.id.course_market_search_edit)).setText("营销");
        docs.getView().findViewById(R.id.course_market_search_btn).performClick();
        waitFor(() -> items(docList) == 1);
        opens(centre, docList, "DateWebActivity");

        LRecyclerView cases = list(tab(pager, 1, ResourcesCaseFragment.class).getView());
        waitFor(() -> items(cases) > 0);
        opens(centre, cases, "WorksDetailActivity");

        LRecyclerView papers = list(tab(pager, 2, ResourcesPublicFragment.class).getView());
        waitFor(() -> items(papers) > 0);
        opens(centre, papers, "DateWebActivity");
    }

    /** Class demeanour: photos, materials, achievements and prefecture resources, and their more lists. */
    @Test
    public void classDemeanourAndItsMoreLists() {
        ResourcesCenterActivity centre = openFromHome(R.id.home_resource_center);
        ClassDemeanorFragment tab = tab(centre.findViewById(R.id.resources_mViewPager), 3,
                ClassDemeanorFragment.class);
        RecyclerView photos = ReflectionHelpers.getField(tab, "classRecycler");
        LRecyclerView materials = ReflectionHelpers.getField(tab, "classMaterialRecycler");
        LRecyclerView prefecture = ReflectionHelpers.getField(tab, "prefectureRecycler");
        LRecyclerView achievements = list(tab.getView());
        waitFor(() -> photos.getAdapter() != null && photos.getAdapter().getItemCount() > 0 && items(materials) > 0
                && items(prefecture) > 0 && items(achievements) > 0);
        opens(centre, materials, "DateWebActivity");
        opens(centre, prefecture, "DateWebActivity");
        opens(centre, achievements, "DateWebActivity");

        for (String more : new String[] {"classMaterialMore", "prefectureMore", "classAchievementMore"}) {
            ((android.view.View) ReflectionHelpers.getField(tab, more)).performClick();
            Intent open = waitForNext(centre);
            Activity screen = follow(open);
            waitFor(() -> items(list(screen.getWindow().getDecorView())) > 0);
            opens(screen, list(screen.getWindow().getDecorView()), "DateWebActivity");
        }
    }
}
