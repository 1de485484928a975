// Stands in for SuperCalendar's (com.ldf.calendar) DayView, the base of day renderers; not served by any registry.
package com.ldf.calendar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.ldf.calendar.interf.IDayRenderer;

/**
 * A day renderer built from a layout: a subclass fills its views from `day` in refreshContent()
 * (calling super.refreshContent() last), and drawDay draws the layout into the day's cell.
 */
public abstract class DayView extends RelativeLayout implements IDayRenderer {

    protected Day day;
    protected Context context;
    protected int layoutResource;

    public DayView(Context context, int layoutResource) {
        super(context);
        this.context = context;
        this.layoutResource = layoutResource;
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    public Day getDay() {
        return day;
    }

    /** Measures and lays out the views for the current cell size. */
    @Override
    public void refreshContent() {
        measure(MeasureSpec.makeMeasureSpec(getWidth() > 0 ? getWidth() : getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getHeight() > 0 ? getHeight() : getMeasuredHeight(), MeasureSpec.EXACTLY));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    /** Lays the view out at the cell size, lets refreshContent fill it, and draws it there. */
    @Override
    public void drawDay(Canvas canvas, Day day) {
        this.day = day;
        refreshContent();
        int saveId = canvas.save();
        canvas.translate(day.getPosCol() * getWidth(), day.getPosRow() * getHeight());
        draw(canvas);
        canvas.restoreToCount(saveId);
    }

    /** Called by Calendar with the size of one cell. */
    void setCellSize(int width, int height) {
        measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        layout(0, 0, width, height);
    }
}
