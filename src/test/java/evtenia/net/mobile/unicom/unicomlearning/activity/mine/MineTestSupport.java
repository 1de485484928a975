package evtenia.net.mobile.unicom.unicomlearning.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import evtenia.net.mobile.unicom.unicomlearning.MlsApplication;
import evtenia.net.mobile.unicom.unicomlearning.ProgramTestSupport;
import evtenia.net.mobile.unicom.unicomlearning.model.login.User;
import evtenia.net.mobile.unicom.unicomlearning.utils.PasswordEncryptor;
import evtenia.net.mobile.unicom.unicomlearning.utils.ServerConfig;
import evtenia.net.mobile.unicom.unicomlearning.utils.helpers.PreferenceStore;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

/**
 * Screens of the Mine tab, with zhangsan logged in through the program's own login request; a tall
 * screen, so the lists below the screens' other views get room to show their rows.
 */
@Config(qualifiers = "w400dp-h4000dp")
public abstract class MineTestSupport extends ProgramTestSupport {

    @Before
    public void logInAsZhangsan() {
        // The server-address setting as the start screen applies it in the debug configuration.
        ServerConfig.setHost(PreferenceStore.getServerIp(RuntimeEnvironment.getApplication()));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        final int[] what = {-1};
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                what[0] = msg.what;
            }
        };
        ApiRequests.loginUser(host, handler, "zhangsan", PasswordEncryptor.encrypt("123456"), "", "");
        waitFor(() -> what[0] == 1);
        User user = new User();
        user.setUserId(1);
        user.setUsername("zhangsan");
        user.setName("张三");
        ((MlsApplication) RuntimeEnvironment.getApplication()).setUser(user);
    }

    /** Starts a screen as the Mine tab does (no extras unless given). */
    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        Intent i = intent == null ? new Intent() : intent;
        i.setClass(RuntimeEnvironment.getApplication(), type);
        return Robolectric.buildActivity(type, i).setup().get();
    }

    protected static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        visibleTexts(activity.getWindow().getDecorView(), out);
        return out;
    }

    protected static boolean shows(Activity activity, String text) {
        for (String t : texts(activity)) {
            if (t.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** Taps the tab of the screen's tab strip (magic_indicator) with the title. */
    protected static void clickTab(Activity activity, String title) {
        find(activity.findViewById(evtenia.net.mobile.unicom.unicomlearning.R.id.magic_indicator), title).performClick();
    }

    /** Whether the pager page on show (the fragment the pager made visible) shows the text. */
    protected static boolean pageShows(android.support.v4.app.FragmentActivity activity, String text) {
        for (android.support.v4.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getUserVisibleHint() && f.getView() != null) {
                List<String> out = new ArrayList<>();
                visibleTexts(f.getView(), out);
                for (String t : out) {
                    if (t.contains(text)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** Taps the list row (or other clickable) that shows the text. */
    protected static void clickText(Activity activity, String text) {
        clickText(activity.getWindow().getDecorView(), text);
    }

    /** Taps the list row (or other clickable) under the root (a popup's content) that shows the text. */
    protected static void clickText(View root, String text) {
        View v = find(root, text);
        while (v != null && !(v.getParent() instanceof android.support.v7.widget.RecyclerView) && !v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** Taps the view with the given id in the list row that shows the text. */
    protected static void clickInRow(Activity activity, String text, int id) {
        View v = find(activity.getWindow().getDecorView(), text);
        while (!(v.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        v.findViewById(id).performClick();
    }

    private static View find(View view, String text) {
        if (view instanceof android.widget.TextView && view.isShown()
                && ((android.widget.TextView) view).getText().toString().contains(text)) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

}
