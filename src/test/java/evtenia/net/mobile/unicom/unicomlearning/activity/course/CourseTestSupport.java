package evtenia.net.mobile.unicom.unicomlearning.activity.course;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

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

    /** The bound row view of a list's own adapter at the given position (-1: the header above the rows). */
    @SuppressWarnings("unchecked")
    protected static android.view.View row(RecyclerView list, int position) {
        LRecyclerViewAdapter adapter = (LRecyclerViewAdapter) list.getAdapter();
        int at = 0;
        while (!adapter.isInnerPosition(at)) {
            at++;
        }
        at += position;
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(at));
        adapter.bindViewHolder(holder, at);
        return holder.itemView;
    }
}
