// Stands in for SuperCalendar's (com.ldf.calendar) CalendarDate; not served by any registry.
package com.ldf.calendar.model;

import java.util.Calendar;

/**
 * A day (month 1-12). new CalendarDate() is today. toString() is "yyyy-MM-dd".
 */
public class CalendarDate {

    private int year;
    private int month;
    private int day;

    public CalendarDate() {
        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH) + 1;
        day = c.get(Calendar.DAY_OF_MONTH);
    }

    public CalendarDate(int year, int month, int day) {
        if (month > 12) {
            month = 1;
            year++;
        } else if (month < 1) {
            month = 12;
            year--;
        }
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /** The same day of the month offset months away (clamped to that month's length). */
    public CalendarDate modifyMonth(int offset) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        c.add(Calendar.MONTH, offset);
        int max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        return new CalendarDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, Math.min(day, max));
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public boolean equals(CalendarDate date) {
        return date != null && date.year == year && date.month == month && date.day == day;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CalendarDate && equals((CalendarDate) o);
    }

    @Override
    public int hashCode() {
        return (year * 100 + month) * 100 + day;
    }

    @Override
    public String toString() {
        return year + "-" + (month < 10 ? "0" + month : String.valueOf(month)) + "-"
                + (day < 10 ? "0" + day : String.valueOf(day));
    }
}
