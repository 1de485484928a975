package evtenia.net.mobile.unicom.unicomlearning;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import evtenia.net.mls.activity.login.UMLoginActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.login.LoginActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.login.SplashLoginActivity;
import evtenia.net.mobile.unicom.unicomlearning.utils.helpers.PreferenceStore;
import evtenia.net.mobile.unicom.unicomlearning.utils.security.SecureKeyboard;
import stubs.server.StubServer;

/**
 * Runs the program under Robolectric in its debug configuration against the stand-in server,
 * which the program reaches through its own server-address setting.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DebugApplication.class)
public abstract class ProgramTestSupport {

    @Before
    public void startServer() {
        // A fresh process: the program's static state from an earlier test does not carry over.
        SecureKeyboard.typedText = "";
        // ButterKnife's click debouncing: a re-enable still queued on an earlier test's looper never ran.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        ReflectionHelpers.setStaticField(LoginActivity.class, "prefs", null);
        ReflectionHelpers.setStaticField(SplashLoginActivity.class, "prefs", null);
        ReflectionHelpers.setStaticField(UMLoginActivity.class, "prefs", null);
        StubServer.start();
        PreferenceStore.setServerIp(RuntimeEnvironment.getApplication(), StubServer.host());
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    /**
     * Lets the main looper run until the condition holds (requests answer on other threads); the
     * looper's clock moves on with the wall clock, so delayed messages (the screens' 2 s hops) come due.
     */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("condition not met in time");
    }

    /** Lets the main looper (and its clock) run for the given time. */
    public static void pause(long ms) {
        long end = System.currentTimeMillis() + ms;
        waitFor(() -> System.currentTimeMillis() >= end);
    }

    /** The next Activity the given one started, or null. */
    public static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Waits for the next Activity the given one starts. */
    public static Intent waitForNext(Activity activity) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted(activity)) != null);
        return next[0];
    }

    /** The name of the Activity class an Intent starts. */
    public static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /** Types on the login screen's own password keyboard (SecureKeyboard), key by key, after clearing the field. */
    public static void typePassword(Activity login, String password) {
        EditText field = login.findViewById(R.id.loginpwdEdit);
        // Robolectric's Activity reports no focused view by itself; on a device the tapped field is it.
        shadowOf(login).setCurrentFocus(field);
        long t = SystemClock.uptimeMillis();
        field.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        field.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        KeyboardView keyboard = login.findViewById(R.id.keyboard_view);
        KeyboardView.OnKeyboardActionListener keys =
                ReflectionHelpers.callInstanceMethod(KeyboardView.class, keyboard, "getOnKeyboardActionListener");
        for (int i = field.getText().length(); i > 0; i--) {
            keys.onKey(Keyboard.KEYCODE_DELETE, new int[] {Keyboard.KEYCODE_DELETE});
        }
        for (char c : password.toCharArray()) {
            keys.onKey(c, new int[] {c});
        }
    }

    /** Opens the login screen and fills it in: name, password, privacy box. */
    public static Activity fillLogin(String name, String password, boolean privacy) {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.loginNameEdit)).setText(name);
        if (!password.isEmpty()) {
            typePassword(login, password);
        }
        ((CheckBox) login.findViewById(R.id.privacyCb)).setChecked(privacy);
        return login;
    }

    /** Logs in on the login screen; returns the Intent it starts (MainActivity). */
    public static Intent logIn(String name, String password) {
        Activity login = fillLogin(name, password, true);
        login.findViewById(R.id.loginSubmitBtn).performClick();
        return waitForNext(login);
    }

    /** Logs in and opens the main screen as the login screen starts it. */
    public static MainActivity startMain(String name, String password) {
        return Robolectric.buildActivity(MainActivity.class, logIn(name, password)).setup().get();
    }

    /** Clicks a view and lets the main looper run, as between two taps (ButterKnife's debouncing). */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for a toast with the given text. */
    public static void expectToast(String text) {
        try {
            waitFor(() -> text.equals(lastToast()));
        } catch (AssertionError e) {
            Assert.assertEquals(text, lastToast());
        }
    }

    /** The sessions the stand-in server holds open (one per client logged in). */
    public static int serverSessions() {
        return ((Map<?, ?>) ReflectionHelpers.getStaticField(StubServer.class, "sessions")).size();
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The visible texts of a view tree, in layout order. */
    public static void visibleTexts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                visibleTexts(group.getChildAt(i), out);
            }
        }
    }
}
