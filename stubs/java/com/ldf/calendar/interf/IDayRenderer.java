// Stands in for SuperCalendar's (com.ldf.calendar) day renderer type; not served by any registry.
package com.ldf.calendar.interf;

import android.graphics.Canvas;

import com.ldf.calendar.view.Day;

/**
 * Draws one day cell of a Calendar.
 */
public interface IDayRenderer {

    /** Brings the renderer's views up to date with the day it draws. */
    void refreshContent();

    /** Draws day into its cell of canvas. */
    void drawDay(Canvas canvas, Day day);

    /** A renderer of the same kind for another Calendar. */
    IDayRenderer copy();
}
