package evtenia.net.mobile.unicom.unicomlearning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import evtenia.net.mobile.unicom.unicomlearning.activity.course.CourseFragment;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.HomeTestSupport;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.lecture.join.WorkUnitPickerActivity;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CategoryTreeBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CourseCenterBean;
import stubs.server.StubServer;

/** The main screen: tabs, version check and update, leaving with double back, the course filter drawer. */
public class MainTabsTest extends ProgramTestSupport {

    @Test
    public void tabsSwitch() {
        MainActivity main = startMain("zhangsan", "123456");
        ViewPager pager = main.findViewById(R.id.main_contain);
        int[] tabs = {R.id.course_tab, R.id.train_course_tab, R.id.mine_tab, R.id.home_tab};
        int[] pages = {1, 2, 3, 0};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            pause(200);
            assertEquals(pages[i], pager.getCurrentItem());
            assertTrue(main.findViewById(tabs[i]).isSelected());
        }
        // the server's version is not newer: no update panel
        waitFor(() -> ReflectionHelpers.getField(main, "versionBean") != null);
        assertEquals(View.GONE, main.findViewById(R.id.updata_apk_layout).getVisibility());
    }

    /**
     * A newer version on the server shows the update panel with its text; "no" hides it (not
     * forced) until the next resume; "yes" downloads the package, and one that does not check out
     * as the program's own (package and signature) is not installed.
     */
    @Test
    public void newerVersionShowsUpdatePanel() {
        JSONObject version = StubServer.store().find("versions", 1);
        version.put("versionNum", 99);
        version.put("content", "修复了一些问题");
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class, logIn("zhangsan", "123456")).setup();
        MainActivity main = controller.get();
        View panel = main.findViewById(R.id.updata_apk_layout);
        waitFor(() -> panel.getVisibility() == View.VISIBLE);
        assertEquals("修复了一些问题", ((TextView) main.findViewById(R.id.logout_text)).getText().toString());
        main.findViewById(R.id.no).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        controller.pause().resume();
        waitFor(() -> panel.getVisibility() == View.VISIBLE);

        shadowOf(main.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(main.getPackageManager()).setCanRequestPackageInstalls(true);
        main.findViewById(R.id.yes).performClick();
        expectToast("更新失败，安装包校验未通过");
        assertEquals(View.GONE, panel.getVisibility());
        assertNull(nextStarted(main));
    }

    /** A second back more than 2 s after the first only warns again; within 2 s it logs out and exits. */
    @Test
    public void doubleBackWithinTwoSecondsExits() {
        MainActivity main = startMain("zhangsan", "123456");
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", lastToast());
        pause(2200);
        ShadowToast.reset();
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", lastToast());
        assertFalse(main.isFinishing());
        assertEquals(1, serverSessions());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
        waitFor(() -> serverSessions() == 0);
    }

    /** The names the course tab's "全部" list shows. */
    private static List<String> courseNames(CourseFragment courses) {
        Object all = ReflectionHelpers.getField(courses, "allCourseFragment");
        List<String> names = new ArrayList<>();
        for (Object c : ((ListBaseAdapter<?>) ReflectionHelpers.getField(all, "adapter")).getDataList()) {
            names.add(((CourseCenterBean.ContentBean) c).getName());
        }
        return names;
    }

    /**
     * Waits for the drawer to slide open or shut. Its slide moves on in computeScroll, which a
     * device's frames call while drawing and Robolectric (no surface) does not: called here instead.
     */
    private static void drawerSettles(DrawerLayout drawer, boolean open) {
        waitFor(() -> {
            drawer.computeScroll();
            return drawer.isDrawerOpen(Gravity.END) == open && drawer.isDrawerVisible(Gravity.END) == open;
        });
    }

    private static boolean onScreen(View view, View screen) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return at[0] >= 0 && at[0] < screen.getWidth();
    }

    /** Course tab → filter drawer: type and sort filter the list; "切换单位" picks a unit and the list follows it. */
    @Test
    public void courseFilterDrawerFiltersTheCourseTab() {
        MainActivity main = startMain("zhangsan", "123456");
        click(main, R.id.course_tab);
        CourseFragment courses = ReflectionHelpers.getField(main, "courseFragment");
        waitFor(() -> courseNames(courses).size() == 7);
        DrawerLayout drawer = main.mDrawerLayout;
        View confirm = main.findViewById(R.id.confirm_btn);
        assertFalse(onScreen(confirm, drawer));
        courses.getView().findViewById(R.id.right_btn_layout).performClick();
        drawerSettles(drawer, true);
        assertTrue(onScreen(confirm, drawer));

        // 在线学习, 名称排序 → the headquarters' online courses by name
        HomeTestSupport.tapItem(ReflectionHelpers.getField(main, "courseTypeRecycler"), 0);
        HomeTestSupport.tapItem(ReflectionHelpers.getField(main, "sortRecycler"), 2);
        click(main, R.id.confirm_btn);
        waitFor(() -> courseNames(courses).equals(Arrays.asList("5G网络基础与应用", "信息安全意识", "学习专区：5G入门", "客户服务标准化", "物联网技术概览")));
        drawerSettles(drawer, false);

        // "切换单位" (the last unit) → unit picker → 北京市分公司 → its online courses
        courses.getView().findViewById(R.id.right_btn_layout).performClick();
        drawerSettles(drawer, true);
        List<?> before = ReflectionHelpers.getField(main, "cityList");
        HomeTestSupport.tapItem(ReflectionHelpers.getField(main, "cityRecycler"), before.size() - 1);
        Intent pick = waitForNext(main);
        assertEquals(1, pick.getIntExtra("FROM", -1));
        drawerSettles(drawer, false);
        WorkUnitPickerActivity picker = Robolectric.buildActivity(WorkUnitPickerActivity.class, pick).setup().get();
        ListView list = picker.findViewById(R.id.listview_all_city);
        waitFor(() -> list.getAdapter().getCount() > 2);
        for (int i = 2; i < list.getAdapter().getCount(); i++) {
            TextView name = list.getAdapter().getView(i, null, list).findViewById(R.id.tv_item_city_listview_name);
            if ("北京市分公司".equals(name.getText().toString())) {
                name.performClick();
                break;
            }
        }
        assertTrue(picker.isFinishing());
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        List<?> units = ReflectionHelpers.getField(main, "cityList");
        // the list keeps the type and sort; the drawer offers the picked unit, checked
        waitFor(() -> courseNames(courses).equals(Arrays.asList("云计算入门", "数据分析实务", "财务基础知识", "项目管理精要")));
        assertEquals("北京市分公司", ((TextView) ReflectionHelpers.getField(main, "cityRightText")).getText().toString());
        CategoryTreeBean picked = (CategoryTreeBean) units.get(units.size() - 2);
        assertEquals("北京市分公司", picked.getName());
        assertTrue(picked.isCheck());

        // 重置: no type, sort by 创建时间
        click(main, R.id.reset_btn);
        List<?> types = ReflectionHelpers.getField(main, "courseTypeList");
        assertFalse(((CategoryTreeBean) types.get(0)).isCheck());
        assertEquals("创建时间", ((TextView) ReflectionHelpers.getField(main, "sortRightText")).getText().toString());
    }
}
