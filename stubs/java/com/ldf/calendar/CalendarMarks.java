// Stands in for the mark data of SuperCalendar (com.ldf.calendar); not served by any registry.
package com.ldf.calendar;

import java.util.HashMap;

/**
 * The marked days ("yyyy-MM-dd" → mark) of the calendars, set through
 * CalendarViewAdapter.setMarkData; day renderers read them with loadMarkData().
 */
public final class CalendarMarks {

    private static HashMap<String, String> markData = new HashMap<>();

    public static HashMap<String, String> loadMarkData() {
        return markData;
    }

    public static void setMarkData(HashMap<String, String> data) {
        markData = data == null ? new HashMap<String, String>() : data;
    }
}
