// Stands in for AndroidPicker's (cn.qqtheme.framework) DatePicker; not served by any registry.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Year / month / day wheels between a start and an end date; reports the picked date as
 * zero-padded strings ("2018", "03", "07").
 */
public class DatePicker extends WheelPicker {

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    protected int startYear = 2000;
    protected int startMonth = 1;
    protected int startDay = 1;
    protected int endYear = 2050;
    protected int endMonth = 12;
    protected int endDay = 31;
    protected int selectedYear;
    protected int selectedMonth;
    protected int selectedDay;
    private NumberPicker yearWheel;
    private NumberPicker monthWheel;
    private NumberPicker dayWheel;
    private OnYearMonthDayPickListener onDatePickListener;

    public DatePicker(Activity activity) {
        super(activity);
        Calendar c = Calendar.getInstance();
        selectedYear = c.get(Calendar.YEAR);
        selectedMonth = c.get(Calendar.MONTH) + 1;
        selectedDay = c.get(Calendar.DAY_OF_MONTH);
    }

    public void setRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
    }

    public void setRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
    }

    public void setSelectedItem(int year, int month, int day) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        this.onDatePickListener = listener;
    }

    private int minMonth(int year) {
        return year == startYear ? startMonth : 1;
    }

    private int maxMonth(int year) {
        return year == endYear ? endMonth : 12;
    }

    private int minDay(int year, int month) {
        return year == startYear && month == startMonth ? startDay : 1;
    }

    private int maxDay(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        return year == endYear && month == endMonth ? Math.min(endDay, max) : max;
    }

    private static List<String> range(int from, int to, boolean pad) {
        List<String> values = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            values.add(pad ? pad(i) : String.valueOf(i));
        }
        return values;
    }

    private void clampSelection() {
        selectedYear = Math.max(startYear, Math.min(endYear, selectedYear));
        selectedMonth = Math.max(minMonth(selectedYear), Math.min(maxMonth(selectedYear), selectedMonth));
        selectedDay = Math.max(minDay(selectedYear, selectedMonth), Math.min(maxDay(selectedYear, selectedMonth), selectedDay));
    }

    private void refreshMonthAndDay() {
        clampSelection();
        setWheelValues(monthWheel, range(minMonth(selectedYear), maxMonth(selectedYear), true),
                selectedMonth - minMonth(selectedYear));
        setWheelValues(dayWheel, range(minDay(selectedYear, selectedMonth), maxDay(selectedYear, selectedMonth), true),
                selectedDay - minDay(selectedYear, selectedMonth));
    }

    /** The year, month and day wheels in a row. */
    protected LinearLayout makeDateRow() {
        clampSelection();
        LinearLayout row = row();
        yearWheel = makeWheel(range(startYear, endYear, false), selectedYear - startYear);
        monthWheel = makeWheel(range(minMonth(selectedYear), maxMonth(selectedYear), true), 0);
        dayWheel = makeWheel(range(1, 31, true), 0);
        refreshMonthAndDay();
        yearWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                selectedYear = startYear + newVal;
                refreshMonthAndDay();
            }
        });
        monthWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                selectedMonth = minMonth(selectedYear) + newVal;
                refreshMonthAndDay();
            }
        });
        dayWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                selectedDay = minDay(selectedYear, selectedMonth) + newVal;
            }
        });
        addWheel(row, yearWheel);
        addWheel(row, monthWheel);
        addWheel(row, dayWheel);
        return row;
    }

    @Override
    protected View makeCenterView() {
        return makeDateRow();
    }

    @Override
    protected void onSubmit() {
        if (onDatePickListener != null) {
            onDatePickListener.onDatePicked(String.valueOf(selectedYear), pad(selectedMonth), pad(selectedDay));
        }
    }
}
