package evtenia.net.mobile.unicom.unicomlearning.activity.train;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import evtenia.net.mobile.unicom.unicomlearning.MainActivity;
import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.trainclass.TrainClassActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.trainclass.TrainClassSelectedFragment;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.TrainAssistantDetailActivity;

public class MyTrainClassesTest extends TrainTests {

    /** Mine "培训班": the enrolled classes are listed and a tap opens the class. */
    @Test
    public void listOpensClass() {
        logIn("zhangsan", "123456");
        TrainClassActivity activity = Robolectric.buildActivity(TrainClassActivity.class).setup().get();
        waitForText(activity, "5G技术骨干研修班");
        clickText(activity, "5G技术骨干研修班");
        Intent next = nextStarted(activity);
        assertEquals(TrainAssistantDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2002L, next.getLongExtra("trainclassId", 0));
    }

    /** Mine "培训班": newest start first; the sort popup's 名称 sorts anew; the search keeps matching names. */
    @Test
    public void listSortsAndSearches() {
        logIn("zhangsan", "123456");
        TrainClassActivity activity = Robolectric.buildActivity(TrainClassActivity.class).setup().get();
        waitForText(activity, "5G技术骨干研修班");
        waitFor(() -> order(activity.getWindow().getDecorView()).equals("5G技术骨干研修班,2025年新员工培训班"));
        popupItemAfter(activity.findViewById(R.id.right_text), R.id.name);
        waitFor(() -> order(activity.getWindow().getDecorView()).equals("2025年新员工培训班,5G技术骨干研修班"));
        search(page(activity, TrainClassSelectedFragment.class).getView(), "新员工");
        waitFor(() -> order(activity.getWindow().getDecorView()).equals("2025年新员工培训班"));
    }

    /** Third main tab: newest start first; 名称 sorts anew; the search keeps matching names; a tap opens the class. */
    @Test
    public void trainTabSortsSearchesAndOpens() {
        MainActivity main = startMain("zhangsan", "123456");
        click(main, R.id.train_course_tab);
        View tab = page(main, TrainCourseFragment.class).getView();
        waitFor(() -> order(tab).equals("基层管理者培训班,5G技术骨干研修班,2025年新员工培训班"));
        popupItemAfter(tab.findViewById(R.id.right_btn_layout), R.id.name);
        waitFor(() -> order(tab).equals("2025年新员工培训班,5G技术骨干研修班,基层管理者培训班"));
        popupItemAfter(tab.findViewById(R.id.right_btn_layout), R.id.start_time);
        waitFor(() -> order(tab).equals("基层管理者培训班,5G技术骨干研修班,2025年新员工培训班"));
        search(tab, "5G");
        waitFor(() -> order(tab).equals("5G技术骨干研修班"));
        clickText(main, "5G技术骨干研修班");
        Intent next = nextStarted(main);
        assertEquals(TrainAssistantDetailActivity.class.getName(), target(next));
        assertEquals(2002L, next.getLongExtra("trainclassId", 0));
    }

    private static final String[] CLASSES = {"2025年新员工培训班", "5G技术骨干研修班", "基层管理者培训班", "2024年营销精英训练营"};

    /** The class names the screen shows, in screen order. */
    static String order(View view) {
        List<String> seen = new ArrayList<>();
        visibleTexts(view, seen);
        List<String> names = new ArrayList<>();
        for (String s : seen) {
            for (String c : CLASSES) {
                if (c.equals(s) && !names.contains(s)) {
                    names.add(s);
                }
            }
        }
        return String.join(",", names);
    }

    static View popupItem(int id) {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    /** Taps the button, then the item of the popup it shows. */
    static void popupItemAfter(View button, int item) {
        button.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        popupItem(item).performClick();
    }

    /** Types into the screen's search box (the layouts may hold more views of that id) and searches. */
    static void search(View view, String keyword) {
        if (view instanceof EditText && view.getId() == R.id.search_edit) {
            ((EditText) view).setText(keyword);
            ((EditText) view).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                search(((android.view.ViewGroup) view).getChildAt(i), keyword);
            }
        }
    }

    static Fragment page(android.support.v4.app.FragmentActivity activity, Class<?> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
