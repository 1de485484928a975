package evtenia.net.mobile.unicom.unicomlearning.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.MainActivity;
import evtenia.net.mobile.unicom.unicomlearning.MlsApplication;
import evtenia.net.mobile.unicom.unicomlearning.ProgramTestSupport;
import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.model.login.User;
import evtenia.net.mobile.unicom.unicomlearning.utils.ServerConfig;
import evtenia.net.mobile.unicom.unicomlearning.utils.helpers.PreferenceStore;
import stubs.server.StubServer;

/**
 * The home area's screens as after login: a saved user (zhangsan, headquarters unit) and a server
 * that answers as that user.
 */
public abstract class HomeTestSupport extends ProgramTestSupport {

    @Before
    public void savedUser() {
        StubServer.requireLogin = false;
        // As the start screen applies the server-address setting in the debug configuration.
        ServerConfig.setHost(PreferenceStore.getServerIp(RuntimeEnvironment.getApplication()));
        ServerConfig.setDebug(PreferenceStore.isProduct(RuntimeEnvironment.getApplication()));
        User user = new User();
        user.setUserId(1);
        user.setName("zhangsan");
        user.setUserGroupId(11392008);
        user.setUserGroupName("中国联通总部");
        MlsApplication.currentUser = user;
    }

    @After
    public void forgetUser() {
        StubServer.requireLogin = true;
        MlsApplication.currentUser = null;
    }

    public static MainActivity startMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** An entry of the home page's tool pager (either page). */
    public static View toolEntry(MainActivity main, int id) {
        HomeFragment home = ReflectionHelpers.getField(main, "homeFragment");
        View header = ReflectionHelpers.getField(home, "headerView");
        ProgramTestSupport.waitFor(() -> header.findViewById(R.id.home_tool_btn_lyt).getVisibility() == View.VISIBLE);
        ViewPager pager = header.findViewById(R.id.header_viewpager);
        List<View> pages = ReflectionHelpers.getField(pager.getAdapter(), "views");
        for (View page : pages) {
            View found = page.findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Starts the main screen, taps a tool entry of the home page and opens the screen it starts. */
    public static <T extends Activity> T openFromHome(int id) {
        MainActivity main = startMain();
        toolEntry(main, id).performClick();
        return follow(waitForNext(main));
    }

    /** Starts a screen with the extras its code reads, as its caller would. */
    public static <T extends Activity> T start(Class<T> screen, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Starts the screen the given Intent names (an Intent the program started). */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Intent intent) {
        try {
            Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Moves a screen's pager to a page and returns the fragment it shows (the screens keep their pages' fragments). */
    public static <T extends Fragment> T tab(ViewPager pager, int position, Class<T> type) {
        pager.setCurrentItem(position);
        ProgramTestSupport.waitFor(() -> true);
        return type.cast(((FragmentPagerAdapter) pager.getAdapter()).getItem(position));
    }

    /** The first view of the given type in a view tree, or null. */
    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list of a screen (its pull-to-refresh recycler view). */
    public static LRecyclerView list(View root) {
        return find(root, LRecyclerView.class);
    }

    /** The number of items of a list's own adapter (headers and footers left out). */
    public static int items(LRecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        return adapter instanceof LRecyclerViewAdapter
                ? ((LRecyclerViewAdapter) adapter).getInnerAdapter().getItemCount() : adapter.getItemCount();
    }

    /** Waits until a list's refresh has come back. */
    public static void settle(LRecyclerView list) {
        ProgramTestSupport.waitFor(() -> !ReflectionHelpers.<Boolean>getField(list, "mRefreshing"));
    }

    /**
     * Scrolls a list to its end, which asks for the next page. (A pager gives the list no height
     * under Robolectric: it is laid out tall enough to show its end.)
     */
    public static void scrollToEnd(LRecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 20000);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    /** Binds the item at the given position of a list's own adapter and taps it. */
    public static void tapItem(RecyclerView list, int position) {
        itemView(list, position).performClick();
    }

    /** Binds the item at the given position of a list's own adapter and returns its view. */
    @SuppressWarnings("unchecked")
    public static View itemView(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        int at = 0;
        if (adapter instanceof LRecyclerViewAdapter) {
            while (!((LRecyclerViewAdapter) adapter).isInnerPosition(at)) {
                at++;
            }
        }
        at += position;
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(at));
        adapter.bindViewHolder(holder, at);
        return holder.itemView;
    }
}
