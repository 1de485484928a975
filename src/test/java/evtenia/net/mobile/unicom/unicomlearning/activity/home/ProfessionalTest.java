package evtenia.net.mobile.unicom.unicomlearning.activity.home;

import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.professionalCenter.ProfessionalActivity;

/** The professional centre, which nothing in the program starts: its banners, teaching material, courses and mock exams. */
public class ProfessionalTest extends HomeTestSupport {

    @Test
    public void professionalCentreTabs() {
        ProfessionalActivity centre = start(ProfessionalActivity.class, null);
        waitFor(() -> !ReflectionHelpers.<java.util.List<?>>getField(centre, "cycleItems").isEmpty());
        ViewPager pager = centre.findViewById(R.id.view_pager);
        String[] opens = {null, null, "CourseDetailActivity", "ExamInfoActivity"};
        for (int i = 0; i < opens.length; i++) {
            Fragment f = tab(pager, i, Fragment.class);
            waitFor(() -> f.getView() != null && items(list(f.getView())) > 0);
            if (opens[i] != null) {
                tapItem(list(f.getView()), 0);
                assertTrue(opens[i], target(waitForNext(centre)).endsWith(opens[i]));
            }
        }
        // The filter drawer holds the category tree the server answers.
        waitFor(() -> ReflectionHelpers.getField(centre, "statuses") != null
                && !ReflectionHelpers.<java.util.List<?>>getField(centre, "statuses").isEmpty());
        // The filter drawer's confirm closes it, though no course list takes its filter.
        click(centre, R.id.confirm_btn);
    }
}
