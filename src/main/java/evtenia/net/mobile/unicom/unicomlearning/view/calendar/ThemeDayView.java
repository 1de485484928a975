package evtenia.net.mobile.unicom.unicomlearning.view.calendar;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import com.ldf.calendar.interf.IDayRenderer;

/**
 * The calendar's second look: the selected day is ringed instead of filled.
 */
public class ThemeDayView extends CustomDayView {

    public ThemeDayView(Context context, int layoutResource) {
        super(context, layoutResource);
    }

    @Override
    protected void showSelected() {
        GradientDrawable ring = new GradientDrawable();
        ring.setShape(GradientDrawable.OVAL);
        ring.setStroke(2, SELECTED_COLOR);
        dateText.setBackground(ring);
        dateText.setTextColor(SELECTED_COLOR);
    }

    @Override
    public IDayRenderer copy() {
        return new ThemeDayView(context, layoutResource);
    }
}
