package evtenia.net.mobile.unicom.unicomlearning.activity.course;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;
import evtenia.net.mobile.unicom.unicomlearning.ProgramTestSupport;

/** Course-area tests run as zhangsan, logged in on the program's login screen. */
public abstract class CourseTestSupport extends ProgramTestSupport {

    protected void logIn() {
        logIn("zhangsan", "123456");
    }

    /** Taps a view; ButterKnife's one-tap-per-frame guard is static and would outlive a test. */
    protected static void click(android.view.View v) {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        v.performClick();
    }

    /** Starts a screen with the Intent extras its starter puts. */
    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), type);
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
