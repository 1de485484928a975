package evtenia.net.mobile.unicom.unicomlearning.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.CourseTestSupport;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.HomeTestSupport;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.PrefsUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.WebContentHelper;

/** A8: the generic web page, as a course material row opens it (IntentLauncher.openWebPageByKey). */
public class DateWebTest extends CourseTestSupport {

    @Test
    public void pageLoadsAfterTheStateCheckAndLeavesByItsLinks() {
        logIn();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        IntentLauncher.openWebPageByKey(from, "30001", "5G网络基础与应用 讲义1");
        Intent intent = waitForNext(from);
        DateWebActivity page = HomeTestSupport.follow(intent);
        assertEquals("5G网络基础与应用 讲义1", ((TextView) page.findViewById(R.id.title_txt)).getText().toString());
        WebView web = page.findViewById(R.id.webview);
        // The server-state check answers, then the page loads (with the hide-navigation marker).
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertEquals(WebContentHelper.appendHideNav(intent.getStringExtra("dataUrl")), shadowOf(web).getLastLoadedUrl());
        assertTrue(PrefsUtils.getLong(page, "lastCheckTime", 0L) > 0);

        // The page's own links: goback:// leaves it.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "goback://");
        assertTrue(page.isFinishing());

        // Within 30 minutes of a good check the next page loads without asking again.
        DateWebActivity next = HomeTestSupport.follow(intent);
        WebView nextWeb = next.findViewById(R.id.webview);
        assertEquals(WebContentHelper.appendHideNav(intent.getStringExtra("dataUrl")), shadowOf(nextWeb).getLastLoadedUrl());

        // A download that no installed app opens leaves the page open; the timeout marker is not loaded.
        shadowOf(next.getApplication()).checkActivities(true);
        shadowOf(nextWeb).getDownloadListener().onDownloadStart("http://127.0.0.1/files/a.zip", "", "", "application/zip", 1);
        assertTrue(shadowOf(nextWeb).getWebViewClient().shouldOverrideUrlLoading(nextWeb, "timeout://"));
    }
}
