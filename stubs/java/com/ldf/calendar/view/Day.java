// Stands in for SuperCalendar's (com.ldf.calendar) Day cell; not served by any registry.
package com.ldf.calendar.view;

import com.ldf.calendar.model.CalendarDate;

/**
 * One cell of a Calendar: its date, its row/column and its state.
 */
public class Day {

    public enum State {
        CURRENT_MONTH,
        PAST_MONTH,
        NEXT_MONTH,
        SELECT
    }

    private State state;
    private CalendarDate date;
    private int posRow;
    private int posCol;

    public Day(State state, CalendarDate date, int posRow, int posCol) {
        this.state = state;
        this.date = date;
        this.posRow = posRow;
        this.posCol = posCol;
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
    }

    public CalendarDate getDate() {
        return date;
    }

    public int getPosRow() {
        return posRow;
    }

    public int getPosCol() {
        return posCol;
    }
}
