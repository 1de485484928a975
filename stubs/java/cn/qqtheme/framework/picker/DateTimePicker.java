// Stands in for AndroidPicker's (cn.qqtheme.framework) DateTimePicker; not served by any registry.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Date wheels as in DatePicker plus hour / minute wheels (24 h) between a start and an end time;
 * reports zero-padded strings.
 */
public class DateTimePicker extends DatePicker {

    public interface OnYearMonthDayTimePickListener {
        void onDateTimePicked(String year, String month, String day, String hour, String minute);
    }

    private int startHour = 0;
    private int startMinute = 0;
    private int endHour = 23;
    private int endMinute = 59;
    private int selectedHour;
    private int selectedMinute;
    private NumberPicker minuteWheel;
    private OnYearMonthDayTimePickListener onDateTimePickListener;

    /** timeMode: how hours are shown; the wheel here always shows 0-23. */
    public DateTimePicker(Activity activity, int timeMode) {
        super(activity);
        Calendar c = Calendar.getInstance();
        selectedHour = c.get(Calendar.HOUR_OF_DAY);
        selectedMinute = c.get(Calendar.MINUTE);
    }

    public void setDateRangeStart(int year, int month, int day) {
        setRangeStart(year, month, day);
    }

    public void setDateRangeEnd(int year, int month, int day) {
        setRangeEnd(year, month, day);
    }

    public void setTimeRangeStart(int hour, int minute) {
        startHour = hour;
        startMinute = minute;
    }

    public void setTimeRangeEnd(int hour, int minute) {
        endHour = hour;
        endMinute = minute;
    }

    public void setSelectedItem(int year, int month, int day, int hour, int minute) {
        setSelectedItem(year, month, day);
        selectedHour = hour;
        selectedMinute = minute;
    }

    public void setOnDateTimePickListener(OnYearMonthDayTimePickListener listener) {
        this.onDateTimePickListener = listener;
    }

    private static List<String> range(int from, int to) {
        List<String> values = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            values.add(pad(i));
        }
        return values;
    }

    private int minMinute() {
        return selectedHour == startHour ? startMinute : 0;
    }

    private int maxMinute() {
        return selectedHour == endHour ? endMinute : 59;
    }

    private void refreshMinutes() {
        selectedMinute = Math.max(minMinute(), Math.min(maxMinute(), selectedMinute));
        setWheelValues(minuteWheel, range(minMinute(), maxMinute()), selectedMinute - minMinute());
    }

    @Override
    protected View makeCenterView() {
        LinearLayout row = makeDateRow();
        selectedHour = Math.max(startHour, Math.min(endHour, selectedHour));
        NumberPicker hourWheel = makeWheel(range(startHour, endHour), selectedHour - startHour);
        minuteWheel = makeWheel(range(0, 59), 0);
        refreshMinutes();
        hourWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                selectedHour = startHour + newVal;
                refreshMinutes();
            }
        });
        minuteWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                selectedMinute = minMinute() + newVal;
            }
        });
        addWheel(row, hourWheel);
        addWheel(row, minuteWheel);
        return row;
    }

    @Override
    protected void onSubmit() {
        if (onDateTimePickListener != null) {
            onDateTimePickListener.onDateTimePicked(String.valueOf(selectedYear), pad(selectedMonth),
                    pad(selectedDay), pad(selectedHour), pad(selectedMinute));
        }
    }
}
