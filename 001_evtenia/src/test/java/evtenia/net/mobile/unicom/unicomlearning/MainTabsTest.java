package evtenia.net.mobile.unicom.unicomlearning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;

import stubs.server.StubServer;

/** The main screen: tabs, version check, leaving with double back. */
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
    }

    /** A newer version on the server shows the update panel with its text; "no" hides it (not forced). */
    @Test
    public void newerVersionShowsUpdatePanel() {
        JSONObject version = StubServer.store().find("versions", 1);
        version.put("versionNum", 99);
        version.put("content", "修复了一些问题");
        MainActivity main = startMain("zhangsan", "123456");
        View panel = main.findViewById(R.id.updata_apk_layout);
        waitFor(() -> panel.getVisibility() == View.VISIBLE);
        assertEquals("修复了一些问题", ((TextView) main.findViewById(R.id.logout_text)).getText().toString());
        main.findViewById(R.id.no).performClick();
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void doubleBackWithinTwoSecondsExits() {
        MainActivity main = startMain("zhangsan", "123456");
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", lastToast());
        assertFalse(main.isFinishing());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }
}
