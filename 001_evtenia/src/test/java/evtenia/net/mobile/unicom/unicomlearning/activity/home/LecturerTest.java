package evtenia.net.mobile.unicom.unicomlearning.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;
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

/** The lecturer centre (J14), its join flow (J16) and a lecturer's space (J17). */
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
}
