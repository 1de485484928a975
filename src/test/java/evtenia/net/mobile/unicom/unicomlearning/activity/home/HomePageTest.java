package evtenia.net.mobile.unicom.unicomlearning.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import evtenia.net.mobile.unicom.unicomlearning.MainActivity;
import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.lecture.LectureAllListActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.lecture.join.WorkUnitPickerActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.notice.NoticeHomeMoreActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.search.SearchListActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.template.TemplateModuleBean;
import stubs.server.StubServer;

/** The home page and the lists it opens. */
public class HomePageTest extends HomeTestSupport {

    private static HomeFragment home(MainActivity main) {
        return ReflectionHelpers.getField(main, "homeFragment");
    }

    private static List<TemplateModuleBean> modules(HomeFragment home) {
        return ReflectionHelpers.getField(home, "moduleModelList");
    }

    /** Modules with their courses, banners and notices; header taps open their screens. */
    @Test
    public void homePageShowsItsModulesAndOpensThem() {
        MainActivity main = startMain();
        HomeFragment home = home(main);
        waitFor(() -> !modules(home).isEmpty() && !modules(home).get(0).getCourseBeanList().isEmpty());
        waitFor(() -> !home.bannerList.isEmpty());
        View header = ReflectionHelpers.getField(home, "headerView");
        waitFor(() -> header.findViewById(R.id.notice_lyt).getVisibility() == View.VISIBLE);
        assertEquals("中国联通总部", ((TextView) ReflectionHelpers.getField(home, "titleTv")).getText().toString());

        header.findViewById(R.id.home_notice_btn).performClick();
        Intent notices = waitForNext(main);
        assertEquals(NoticeHomeMoreActivity.class.getName(), target(notices));
        assertEquals(11392008, notices.getIntExtra("groupId", 0));
        header.findViewById(R.id.weekly_tast_btn).performClick();
        assertTrue(target(waitForNext(main)).endsWith("WeeklyTaskActivity"));

        // A drag on the course row that starts between two courses scrolls the row.
        View item = itemView(list(home.getView()), 0);
        item.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        item.layout(0, 0, 400, item.getMeasuredHeight());
        RecyclerView row = item.findViewById(R.id.recyclerView_type_d);
        int x = row.getChildAt(0).getRight() + 1;
        int y = row.getHeight() / 2;
        for (View v = row; v != item; v = (View) v.getParent()) {
            x += v.getLeft();
            y += v.getTop();
        }
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= 11; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            item.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, action, x - 20 * Math.min(i, 10), y, 0));
        }
        assertTrue(row.computeHorizontalScrollOffset() > 0);
    }

    /** The tool pager: each entry opens its centre, the lecturer centre and learning zone too. */
    @Test
    public void toolEntriesOpenTheirCentres() {
        MainActivity main = startMain();
        int[] ids = {R.id.home_resource_center, R.id.home_subject_center, R.id.home_learn_area,
                R.id.home_lecture_center, R.id.home_live_center};
        String[] screens = {"ResourcesCenterActivity", "SubjectActivity", "LearningzoneActivity",
                "DateWebActivity", "LiveListActivity"};
        for (int i = 0; i < ids.length; i++) {
            toolEntry(main, ids[i]).performClick();
            assertTrue(screens[i], target(waitForNext(main)).endsWith(screens[i]));
        }
    }

    private static View clickable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Pull-to-refresh asks for the notices again and shows what the server now has. */
    @Test
    public void pullToRefreshReloads() {
        MainActivity main = startMain();
        HomeFragment home = home(main);
        waitFor(() -> !modules(home).isEmpty());
        List<JSONObject> notices = StubServer.store().list("notices");
        for (JSONObject n : notices) {
            n.put("title", "新通知");
        }
        list(home.getView()).refresh();
        waitFor(() -> {
            List<?> first = ReflectionHelpers.getField(home, "noticeModelFirst");
            return !first.isEmpty() && "新通知".equals(ReflectionHelpers.callInstanceMethod(first.get(0), "getTitle"));
        });
    }

    /** The title opens the unit picker; the pick comes back and the home page reloads for it. */
    @Test
    public void switchingTheWorkUnitReloadsTheHomePage() {
        MainActivity main = startMain();
        HomeFragment home = home(main);
        waitFor(() -> !modules(home).isEmpty());
        ((View) ReflectionHelpers.getField(home, "back")).performClick();
        Intent pick = waitForNext(main);
        assertEquals(0, pick.getIntExtra("FROM", -1));
        WorkUnitPickerActivity picker = follow(pick);
        ListView cities = picker.findViewById(R.id.listview_all_city);
        waitFor(() -> cities.getAdapter().getCount() > 2);
        // A–Z list after the quick options; tap the first unit of the list.
        Object picked = null;
        for (int i = 0; i < cities.getAdapter().getCount() && picked == null; i++) {
            picked = clickable(cities.getAdapter().getView(i, null, cities));
        }
        ((View) picked).performClick();
        assertTrue(picker.isFinishing());
        Intent result = shadowOf(picker).getResultIntent();
        int pickedId = result.getIntExtra("picked_Id", 0);
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, result);
        waitFor(() -> ReflectionHelpers.getField(home, "groupId").equals(pickedId));
        assertEquals(result.getStringExtra("picked_city"),
                ((TextView) ReflectionHelpers.getField(home, "titleTv")).getText().toString());
    }

    /** A training-class QR code signs the user in; another code is refused. */
    @Test
    public void qrCodeSignsInToATrainingClass() {
        MainActivity main = startMain();
        HomeFragment home = home(main);
        ((View) ReflectionHelpers.getField(home, "toolbarScreenRightFirstIcon")).performClick();
        Intent scan = waitForNext(main);
        assertTrue(target(scan).endsWith("QrCodeActivity"));
        Intent result = new Intent().putExtra("from", "QrCodeActivity")
                .putExtra("url", "classid:1;signid:3;createDate:1765000000000").putExtra("type", "sign");
        home.onActivityResult(2, Activity.RESULT_OK, result);
        waitFor(() -> "签到成功".equals(lastToast()));
        assertFalse(StubServer.store().list("signs").isEmpty());

        home.onActivityResult(2, Activity.RESULT_OK, new Intent().putExtra("from", "QrCodeActivity")
                .putExtra("url", "http://example.com/x"));
        waitFor(() -> "请扫描培训班签到二维码".equals(lastToast()));

        // A code with an empty field still signs in.
        home.onActivityResult(2, Activity.RESULT_OK, new Intent().putExtra("from", "QrCodeActivity")
                .putExtra("url", "classid:1;signid:;createDate:1765000000000").putExtra("type", "sign"));
        waitFor(() -> "签到成功".equals(lastToast()));
    }

    /** All notices of the unit; a tap opens the notice. */
    @Test
    public void homeNoticesListOpensANotice() {
        android.os.Bundle extras = new android.os.Bundle();
        extras.putInt("groupId", 11392008);
        NoticeHomeMoreActivity screen = start(NoticeHomeMoreActivity.class, extras);
        waitFor(() -> items(list(screen.getWindow().getDecorView())) > 0);
        tapItem(list(screen.getWindow().getDecorView()), 0);
        Intent detail = waitForNext(screen);
        assertTrue(target(detail).endsWith("NoticeWebActivity"));
    }

    private static int lecturerModule(HomeFragment home) {
        for (int i = 0; i < modules(home).size(); i++) {
            if ("TEACHER".equals(modules(home).get(i).getModuleType()) && !modules(home).get(i).getTeacherBeanList().isEmpty()) {
                return i;
            }
        }
        return -1;
    }

    private static String lecturerName(View row) {
        return ((TextView) row.findViewById(R.id.teacher_name)).getText().toString();
    }

    /** The lecturer module names its lecturers; its "more" opens all lecturers, named too. */
    @Test
    public void allLecturersAreListed() {
        MainActivity main = startMain();
        HomeFragment home = home(main);
        waitFor(() -> lecturerModule(home) >= 0);
        View module = itemView(list(home.getView()), lecturerModule(home));
        assertEquals("刘老师", lecturerName(itemView(module.findViewById(R.id.my_recyclerView), 0)));
        assertEquals(View.VISIBLE, module.findViewById(R.id.home_right_btn).getVisibility());
        module.findViewById(R.id.home_right_btn).performClick();
        Intent all = waitForNext(main);
        assertEquals(LectureAllListActivity.class.getName(), target(all));
        LectureAllListActivity screen = follow(all);
        waitFor(() -> items(list(screen.getWindow().getDecorView())) > 0);
        assertEquals("刘老师", lecturerName(itemView(list(screen.getWindow().getDecorView()), 0)));
    }

    /** Empty input is refused; a keyword finds courses and becomes a history tag; a result opens. */
    @Test
    public void courseSearch() {
        SearchListActivity screen = start(SearchListActivity.class, null);
        screen.findViewById(R.id.seach_img).performClick();
        waitFor(() -> screen.getString(R.string.feedback_isNull).equals(lastToast()));
        // Spaces alone are empty input too.
        ShadowToast.reset();
        ((EditText) screen.findViewById(R.id.search_et)).setText("   ");
        screen.findViewById(R.id.seach_img).performClick();
        waitFor(() -> screen.getString(R.string.feedback_isNull).equals(lastToast()));
        ((EditText) screen.findViewById(R.id.search_et)).setText("云计算");
        screen.findViewById(R.id.seach_img).performClick();
        LRecyclerView results = ReflectionHelpers.getField(screen, "myLRecyclerView");
        waitFor(() -> items(results) > 0);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.seach_text_layout).getVisibility());
        tapItem(results, 0);
        assertTrue(target(waitForNext(screen)).endsWith("CourseDetailActivity"));
    }
}
