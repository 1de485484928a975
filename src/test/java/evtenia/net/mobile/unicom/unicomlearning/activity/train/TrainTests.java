package evtenia.net.mobile.unicom.unicomlearning.activity.train;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.annotation.Config;

import evtenia.net.mobile.unicom.unicomlearning.ProgramTestSupport;

/**
 * View helpers for the training and live tests.
 * A tall screen: the stand-in layouts stack every looked-up view, so lists below them get room.
 */
@Config(qualifiers = "w400dp-h6000dp")
public abstract class TrainTests extends ProgramTestSupport {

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
