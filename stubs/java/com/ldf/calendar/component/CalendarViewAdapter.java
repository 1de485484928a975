// Stands in for SuperCalendar's (com.ldf.calendar) CalendarViewAdapter; not served by any registry.
package com.ldf.calendar.component;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.ldf.calendar.CalendarMarks;
import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.Calendar;
import com.ldf.calendar.view.MonthPager;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Feeds a MonthPager with three reused Calendar views; page MonthPager.CURRENT_DAY_INDEX shows the
 * seed date's month (a page is always a month). The selected day is shared by all calendars.
 */
public class CalendarViewAdapter extends PagerAdapter {

    private static CalendarDate selectedDate;

    private final ArrayList<Calendar> calendars = new ArrayList<>();
    /** The page each calendar shows now (a calendar is reused for every third page). */
    private final int[] shown = new int[3];
    private CalendarDate seedDate;
    private int currentPosition = MonthPager.CURRENT_DAY_INDEX;

    public CalendarViewAdapter(Context context, OnSelectDateListener onSelectDateListener,
                               CalendarAttr.CalendarType calendarType, IDayRenderer dayView) {
        this(context, onSelectDateListener, calendarType, dayView, new CalendarDate());
    }

    public CalendarViewAdapter(Context context, OnSelectDateListener onSelectDateListener,
                               CalendarAttr.CalendarType calendarType, IDayRenderer dayView,
                               CalendarDate seedDate) {
        this.seedDate = seedDate == null ? new CalendarDate() : seedDate;
        saveSelectedDate(this.seedDate);
        for (int i = 0; i < 3; i++) {
            calendars.add(new Calendar(context, onSelectDateListener, i == 0 ? dayView : dayView.copy()));
        }
        for (int p = MonthPager.CURRENT_DAY_INDEX - 1; p <= MonthPager.CURRENT_DAY_INDEX + 1; p++) {
            shown[p % 3] = p;
            calendars.get(p % 3).showDate(monthAt(p));
        }
    }

    public static void saveSelectedDate(CalendarDate date) {
        selectedDate = date;
    }

    public static CalendarDate loadSelectedDate() {
        return selectedDate != null ? selectedDate : new CalendarDate();
    }

    private CalendarDate monthAt(int position) {
        return seedDate.modifyMonth(position - MonthPager.CURRENT_DAY_INDEX);
    }

    @Override
    public int getCount() {
        return MonthPager.CURRENT_DAY_INDEX * 2;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The pager lays out its first pages before it moves to CURRENT_DAY_INDEX; those get no view.
        if (position < 2) {
            return null;
        }
        Calendar calendar = calendars.get(position % calendars.size());
        if (calendar.getParent() instanceof ViewGroup) {
            ((ViewGroup) calendar.getParent()).removeView(calendar);
        }
        calendar.showDate(monthAt(position));
        shown[position % 3] = position;
        container.addView(calendar, 0);
        return calendar;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // A page far from the current one may already show another page's month.
        if (object != null && shown[position % 3] == position) {
            container.removeView((View) object);
        }
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        currentPosition = position;
    }

    public ArrayList<Calendar> getPagers() {
        return calendars;
    }

    /** The marked days, "yyyy-MM-dd" → mark. */
    public void setMarkData(HashMap<String, String> markData) {
        CalendarMarks.setMarkData(markData);
    }

    /** Redraws the calendars (after new mark data). */
    public void notifyMonthDataChanged() {
        for (Calendar calendar : calendars) {
            calendar.invalidate();
        }
    }

    /** Selects date and shows its month on the current page. */
    public void notifyDataChanged(CalendarDate date) {
        saveSelectedDate(date);
        seedDate = date.modifyMonth(MonthPager.CURRENT_DAY_INDEX - currentPosition);
        for (int i = currentPosition - 1; i <= currentPosition + 1; i++) {
            calendars.get(((i % calendars.size()) + calendars.size()) % calendars.size()).showDate(monthAt(i));
            shown[((i % 3) + 3) % 3] = i;
        }
    }

    public void setCustomDayRenderer(IDayRenderer dayRenderer) {
        calendars.get(0).setDayRenderer(dayRenderer);
        for (int i = 1; i < calendars.size(); i++) {
            calendars.get(i).setDayRenderer(dayRenderer.copy());
        }
    }
}
