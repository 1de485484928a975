// Stands in for SuperCalendar's (com.ldf.calendar) CalendarAttr; not served by any registry.
package com.ldf.calendar.component;

public class CalendarAttr {

    /** MONTH: a page shows a whole month; WEEK: one week. */
    public enum CalendarType {
        WEEK,
        MONTH
    }
}
