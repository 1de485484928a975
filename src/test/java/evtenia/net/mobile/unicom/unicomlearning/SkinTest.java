package evtenia.net.mobile.unicom.unicomlearning;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.alibaba.fastjson.JSONObject;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import evtenia.net.mobile.unicom.unicomlearning.view.navigator.ScaleCircleNavigator;
import skin.support.SkinCompatManager;
import stubs.server.StubServer;

/** The festival skin: the server's symbol after login chooses it; it is restored at the next start. */
public class SkinTest extends ProgramTestSupport {

    /** wangwu's group has the symbol D: the duanwujie skin loads and the home indicator takes its colour. */
    @Test
    public void symbolDLoadsDuanwujieSkin() {
        MainActivity main = startMain("wangwu", "wangwu1");
        assertEquals("skin-duanwujie.skin", SkinCompatManager.getInstance().getCurSkinName());
        ScaleCircleNavigator[] navigator = new ScaleCircleNavigator[1];
        waitFor(() -> (navigator[0] = homeIndicator(main)) != null);
        assertEquals(main.getResources().getColor(R.color.home_selected_circle_color_duanwu),
                (int) ReflectionHelpers.getField(navigator[0], "selectedCircleColor"));

        // the next start of the program restores the saved skin (MlsApplication.onCreate → initSkin)
        ReflectionHelpers.setStaticField(SkinCompatManager.class, "sInstance", null);
        ReflectionHelpers.callInstanceMethod(RuntimeEnvironment.getApplication(), "initSkin");
        assertEquals("skin-duanwujie.skin", SkinCompatManager.getInstance().getCurSkinName());
    }

    /** The indicator in the home page's header (HomeFragment.headerView), once it has its navigator. */
    private static ScaleCircleNavigator homeIndicator(MainActivity main) {
        Object home = ReflectionHelpers.getField(main, "homeFragment");
        View header = home == null ? null : (View) ReflectionHelpers.getField(home, "headerView");
        MagicIndicator indicator = header == null ? null : (MagicIndicator) header.findViewById(R.id.magic_indicator);
        return indicator != null && indicator.getNavigator() instanceof ScaleCircleNavigator
                ? (ScaleCircleNavigator) indicator.getNavigator() : null;
    }

    @Test
    public void blankSymbolRestoresDefault() {
        startMain("wangwu", "wangwu1");
        JSONObject group = StubServer.store().find("userGroups", 1002);
        group.put("symbol", "");
        logIn("wangwu", "wangwu1");
        assertEquals("", SkinCompatManager.getInstance().getCurSkinName());
    }
}
