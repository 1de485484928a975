package evtenia.net.mobile.unicom.unicomlearning.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import evtenia.net.mobile.unicom.unicomlearning.MainActivity;
import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.access.AccessUnAnswerListActivity;
import evtenia.net.mobile.unicom.unicomlearning.utils.PrefsUtils;
import evtenia.net.mobile.unicom.unicomlearning.view.dialog.ConfirmDialog;

/** Pending assessments: the main screen's hint, at most every 30 minutes, opens the unanswered list. */
public class AssessmentTest extends HomeTestSupport {

    private static ConfirmDialog hint() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof ConfirmDialog && d.isShowing()) {
                return (ConfirmDialog) d;
            }
        }
        return null;
    }

    @Test
    public void pendingAssessmentHintOpensTheUnansweredList() {
        MainActivity main = startMain();
        waitFor(() -> hint() != null);
        long shown = PrefsUtils.getLong(main, "access_home_hint_time", 0L);
        assertTrue(System.currentTimeMillis() - shown < 60000);
        hint().findViewById(R.id.yes).performClick();
        Intent open = waitForNext(main);
        assertEquals(AccessUnAnswerListActivity.class.getName(), target(open));
        Activity list = follow(open);
        waitFor(() -> items(list(list.getWindow().getDecorView())) > 0);
        tapItem(list(list.getWindow().getDecorView()), 0);
        assertTrue(target(waitForNext(list)).endsWith("TestWebActivity"));

        // Within 30 minutes of the last hint the main screen stays quiet.
        ShadowDialog.reset();
        MainActivity again = startMain();
        waitFor(() -> ((android.view.View) org.robolectric.util.ReflectionHelpers.getField(
                org.robolectric.util.ReflectionHelpers.getField(again, "homeFragment"), "headerView")) != null);
        pause(1500);
        assertEquals(null, hint());
        assertEquals(shown, PrefsUtils.getLong(RuntimeEnvironment.getApplication(), "access_home_hint_time", 0L));
    }
}
