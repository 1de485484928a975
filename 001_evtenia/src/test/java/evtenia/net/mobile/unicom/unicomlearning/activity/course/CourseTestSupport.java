package evtenia.net.mobile.unicom.unicomlearning.activity.course;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import evtenia.net.mobile.unicom.unicomlearning.MlsApplication;
import evtenia.net.mobile.unicom.unicomlearning.ProgramTestSupport;
import evtenia.net.mobile.unicom.unicomlearning.model.login.User;
import evtenia.net.mobile.unicom.unicomlearning.utils.ServerConfig;
import evtenia.net.mobile.unicom.unicomlearning.utils.helpers.PreferenceStore;
import stubs.server.StubServer;

/**
 * Course-area tests run as zhangsan after login: the program holds him as its current user and the
 * stand-in server answers as to his session.
 */
@ConscryptMode(ConscryptMode.Mode.OFF) // the stand-in's https side runs on the JDK's own TLS
public abstract class CourseTestSupport extends ProgramTestSupport {

    protected void logIn() {
        // The saved server address, applied as the start screens apply it (initServerSetting).
        ServerConfig.setHost(PreferenceStore.getServerIp(RuntimeEnvironment.getApplication()));
        ServerConfig.setDebug(PreferenceStore.isProduct(RuntimeEnvironment.getApplication()));
        StubServer.requireLogin = false; // the server takes its first user, zhangsan, as logged in
        User user = new User();
        user.setLogin(true);
        user.setUserId(1L);
        user.setUsername("zhangsan");
        user.setDisplayName("张三");
        user.setUserGroupId(11392008);
        user.setUserGroupName("中国联通总部");
        ((MlsApplication) RuntimeEnvironment.getApplication()).setUser(user);
    }

    @org.junit.After
    public void requireLoginAgain() {
        StubServer.requireLogin = true;
    }

    /** Taps a view; ButterKnife's one-tap-per-frame guard is static and would outlive a test. */
    protected static void click(android.view.View v) {
        org.robolectric.util.ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        v.performClick();
    }

    /** Starts a screen with the Intent extras its starter puts. */
    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), type);
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
