package evtenia.net.mobile.unicom.unicomlearning.view.calendar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ldf.calendar.CalendarMarks;
import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.view.Day;
import com.ldf.calendar.view.DayView;

/**
 * One day cell of the sign-in calendar: the day's number, grey outside the shown month, red on a
 * marked (signed) day, and white on a filled circle when selected.
 */
public class CustomDayView extends DayView {

    protected static final int SELECTED_COLOR = 0xff3c85f9;

    protected final TextView dateText;

    public CustomDayView(Context context, int layoutResource) {
        super(context, layoutResource);
        dateText = new TextView(context);
        dateText.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        addView(dateText, lp);
    }

    @Override
    public void refreshContent() {
        if (day != null) {
            dateText.setText(String.valueOf(day.getDate().getDay()));
            dateText.setBackground(null);
            if (day.getState() == Day.State.SELECT) {
                showSelected();
            } else if (day.getState() != Day.State.CURRENT_MONTH) {
                dateText.setTextColor(Color.LTGRAY);
            } else if (CalendarMarks.loadMarkData().containsKey(day.getDate().toString())) {
                dateText.setTextColor(Color.RED);
            } else {
                dateText.setTextColor(Color.DKGRAY);
            }
        }
        super.refreshContent();
    }

    protected void showSelected() {
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(SELECTED_COLOR);
        dateText.setBackground(circle);
        dateText.setTextColor(Color.WHITE);
    }

    @Override
    public IDayRenderer copy() {
        return new CustomDayView(context, layoutResource);
    }
}
