package evtenia.net.mobile.unicom.unicomlearning.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.information.InformationCenterActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.information.InformationDetailWebActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.information.InformationFragment;

/** The information centre: four types, dates, keyword, company filter, article detail. */
public class InformationTest extends HomeTestSupport {

    /** Opened from the home page: the list of each type, its filters, and an item's detail. */
    @Test
    public void informationCentreFiltersAndOpensAnItem() {
        InformationCenterActivity centre = openFromHome(R.id.home_message_center);
        InformationFragment info = ReflectionHelpers.getField(centre, "informationFragment");
        LRecyclerView list = list(info.getView());
        waitFor(() -> items(list) == 2);

        // Keyword: only the matching item stays.
        ((EditText) info.getView().findViewById(R.id.course_market_search_edit)).setText("第二期");
        info.getView().findViewById(R.id.course_market_search_btn).performClick();
        waitFor(() -> items(list) == 1);
        ((EditText) info.getView().findViewById(R.id.course_market_search_edit)).setText("");
        info.getView().findViewById(R.id.course_market_search_btn).performClick();
        waitFor(() -> items(list) == 2);

        // A start date: the picked day is shown with its delete icon; deleting clears it.
        info.getView().findViewById(R.id.start_time_lyt).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ViewGroup bar = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) bar.getChildAt(0)).getChildAt(2).performClick();
        TextView start = info.getView().findViewById(R.id.start_time);
        assertTrue(start.getText().toString().matches("\\d{4}-\\d{2}-\\d{2}"));
        View delete = info.getView().findViewById(R.id.start_time_icon_delete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        settle(list);
        delete.performClick();
        assertEquals("", start.getText().toString());
        assertEquals(View.GONE, delete.getVisibility());
        settle(list);

        // Type 培训基地, then only the bases of one company.
        info.getView().findViewById(R.id.filter_btn).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.base).performClick();
        assertEquals("培训基地", ((TextView) info.getView().findViewById(R.id.filter_text)).getText().toString());
        waitFor(() -> items(list) == 3);
        centre.findViewById(R.id.right_text).performClick();
        ((EditText) centre.findViewById(R.id.company_search_edit)).setText("北京市分公司");
        centre.findViewById(R.id.company_search_btn).performClick();
        LRecyclerView companies = centre.findViewById(R.id.company_recycler);
        waitFor(() -> items(companies) > 0);
        tapItem(companies, 0);
        assertEquals("北京市分公司", ((TextView) centre.findViewById(R.id.company_right_text)).getText().toString());
        centre.findViewById(R.id.public_confirm_btn).performClick();
        waitFor(() -> items(list) == 1);

        tapItem(list, 0);
        Intent open = waitForNext(centre);
        assertEquals(3, open.getIntExtra("type", -1));
        InformationDetailWebActivity detail = follow(open);
        TextView title = detail.findViewById(R.id.info_title);
        waitFor(() -> "培训基地：北京基地".equals(title.getText().toString()));
    }
}
