package evtenia.net.mobile.unicom.unicomlearning.activity.train;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import butterknife.internal.DebouncingOnClickListener;
import evtenia.net.mobile.unicom.unicomlearning.AppConfig;
import evtenia.net.mobile.unicom.unicomlearning.MlsApplication;
import evtenia.net.mobile.unicom.unicomlearning.ProgramTestSupport;
import evtenia.net.mobile.unicom.unicomlearning.model.login.LoginBean;
import evtenia.net.mobile.unicom.unicomlearning.model.login.User;
import evtenia.net.mobile.unicom.unicomlearning.utils.PasswordEncryptor;
import evtenia.net.mobile.unicom.unicomlearning.utils.ServerConfig;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import stubs.server.StubServer;

/**
 * Log-in and view helpers for the training and live tests (until the shared log-in helper lands).
 * A tall screen: the stand-in layouts stack every looked-up view, so lists below them get room.
 */
@Config(qualifiers = "w400dp-h3000dp")
public abstract class TrainTests extends ProgramTestSupport {

    /**
     * ButterKnife lets one click through per frame and re-enables clicks by a post; a post left by
     * the last test's click dies with its looper, so clicks are enabled again here.
     */
    @Before
    public void enableClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Logs in as the program's login screen does (same request, same user fields kept). */
    public static User logInUser(String username, String password) {
        // plain http: the stand-in's TLS side does not run inside the Robolectric sandbox
        AppConfig.cacheEnabled = false;
        ServerConfig.setHost(StubServer.host());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        final LoginBean[] got = new LoginBean[1];
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    got[0] = (LoginBean) msg.obj;
                } else {
                    throw new AssertionError("login answered " + msg.what + " " + msg.obj);
                }
            }
        };
        ApiRequests.loginUser(host, handler, username, PasswordEncryptor.encrypt(password), "", "");
        waitFor(() -> got[0] != null);
        LoginBean.UserTokenBean.UserBean bean = got[0].getUserToken().getUser();
        User user = new User();
        user.setLogin(true);
        user.setName(username);
        user.setUsername(bean.getUsername());
        user.setDisplayName(bean.getDisplayName());
        user.setPassword(password);
        user.setUserId(bean.getId());
        user.setSiteId(bean.getSite().getId());
        user.setUserGroupId(bean.getUserGroup().getId());
        user.setUserGroupName(bean.getUserGroup().getName());
        ((MlsApplication) RuntimeEnvironment.getApplication()).setUser(user);
        return user;
    }

    /** The first visible view showing exactly this text, or null. */
    public static TextView findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()).trim())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the view showing the text, or the nearest clickable view around it. */
    public static void clickText(Activity activity, String text) {
        View view = findText(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no view shows " + text);
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    static String lists(View v) {
        String out = "";
        if (v instanceof android.support.v7.widget.RecyclerView) {
            android.support.v7.widget.RecyclerView r = (android.support.v7.widget.RecyclerView) v;
            out += "[rv vis=" + r.isShown() + " items=" + (r.getAdapter() == null ? -1 : r.getAdapter().getItemCount()) + " children=" + r.getChildCount() + " h=" + r.getHeight() + "]";
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out += lists(((ViewGroup) v).getChildAt(i));
            }
        }
        return out;
    }

    /** Waits until the screen shows the text. */
    public static void waitForText(Activity activity, String text) {
        try {
            waitFor(() -> findText(activity.getWindow().getDecorView(), text) != null);
        } catch (AssertionError e) {
            java.util.List<String> seen = new java.util.ArrayList<>();
            visibleTexts(activity.getWindow().getDecorView(), seen);
            throw new AssertionError("no " + text + " among " + seen + " (toast " + lastToast() + ") " + lists(activity.getWindow().getDecorView()));
        }
    }
}
