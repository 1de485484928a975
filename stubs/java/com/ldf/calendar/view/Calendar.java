// Stands in for SuperCalendar's (com.ldf.calendar) month view; not served by any registry.
package com.ldf.calendar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import com.ldf.calendar.component.CalendarViewAdapter;
import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;

/**
 * One month as a grid of 6 weeks x 7 days (Sunday first), each cell drawn by the day renderer;
 * days of the neighbouring months fill the first and last week. A tap on a day of this month
 * selects it; a tap on a neighbouring month's day reports that month.
 */
public class Calendar extends View {

    private static final int ROWS = 6;
    private static final int COLUMNS = 7;

    private final OnSelectDateListener onSelectDateListener;
    private IDayRenderer dayRenderer;
    private CalendarDate seedDate = new CalendarDate();
    private final Day[][] days = new Day[ROWS][COLUMNS];
    private float downX;
    private float downY;

    public Calendar(Context context, OnSelectDateListener onSelectDateListener, IDayRenderer dayRenderer) {
        super(context);
        this.onSelectDateListener = onSelectDateListener;
        this.dayRenderer = dayRenderer;
    }

    public CalendarDate getSeedDate() {
        return seedDate;
    }

    public void showDate(CalendarDate seedDate) {
        this.seedDate = seedDate;
        fillDays();
        invalidate();
    }

    public void setDayRenderer(IDayRenderer dayRenderer) {
        this.dayRenderer = dayRenderer;
        invalidate();
    }

    private void fillDays() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(seedDate.getYear(), seedDate.getMonth() - 1, 1);
        int firstColumn = c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        c.add(java.util.Calendar.DAY_OF_MONTH, -firstColumn);
        CalendarDate selected = CalendarViewAdapter.loadSelectedDate();
        for (int row = 0; row < ROWS; row++) {
            for (int col = 0; col < COLUMNS; col++) {
                CalendarDate date = new CalendarDate(c.get(java.util.Calendar.YEAR),
                        c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DAY_OF_MONTH));
                Day.State state;
                if (date.getYear() * 12 + date.getMonth() < seedDate.getYear() * 12 + seedDate.getMonth()) {
                    state = Day.State.PAST_MONTH;
                } else if (date.getYear() * 12 + date.getMonth() > seedDate.getYear() * 12 + seedDate.getMonth()) {
                    state = Day.State.NEXT_MONTH;
                } else if (date.equals(selected)) {
                    state = Day.State.SELECT;
                } else {
                    state = Day.State.CURRENT_MONTH;
                }
                days[row][col] = new Day(state, date, row, col);
                c.add(java.util.Calendar.DAY_OF_MONTH, 1);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (dayRenderer == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        fillDays();
        if (dayRenderer instanceof DayView) {
            ((DayView) dayRenderer).setCellSize(getWidth() / COLUMNS, getHeight() / ROWS);
        }
        for (int row = 0; row < ROWS; row++) {
            for (int col = 0; col < COLUMNS; col++) {
                dayRenderer.drawDay(canvas, days[row][col]);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getX() - downX) < 20 && Math.abs(event.getY() - downY) < 20
                        && getWidth() > 0 && getHeight() > 0) {
                    int col = (int) (event.getX() / (getWidth() / COLUMNS));
                    int row = (int) (event.getY() / (getHeight() / ROWS));
                    if (row >= 0 && row < ROWS && col >= 0 && col < COLUMNS) {
                        onClickDay(days[row][col]);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private void onClickDay(Day day) {
        if (day == null || onSelectDateListener == null) {
            return;
        }
        CalendarViewAdapter.saveSelectedDate(day.getDate());
        if (day.getState() == Day.State.PAST_MONTH) {
            onSelectDateListener.onSelectOtherMonth(-1);
        } else if (day.getState() == Day.State.NEXT_MONTH) {
            onSelectDateListener.onSelectOtherMonth(1);
        }
        onSelectDateListener.onSelectDate(day.getDate());
        invalidate();
    }
}
