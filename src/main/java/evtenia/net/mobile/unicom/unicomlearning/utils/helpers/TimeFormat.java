/*
 * Converts between millisecond timestamps, date strings and clock-style duration text. It uses
 * SimpleDateFormat with the device's default time zone and locale, and Calendar for today's date;
 * formatDuration builds its text through padTwoDigits.
 */
package evtenia.net.mobile.unicom.unicomlearning.utils.helpers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间格式化
 */
public class TimeFormat {
    public static String formatDate(String format, long ms) {
        return new SimpleDateFormat(format).format(new Date(ms));
    }

    public static String formatDateTime(long ms) {
        return formatDate("yyyy-MM-dd HH:mm:ss", ms);
    }

    public static String formatMinutesSeconds(long ms) {
        // ms is formatted as a point in time, e.g. 75000 gives "01:15" in a zone offset by whole
        // hours.
        return new SimpleDateFormat("mm:ss").format(ms);
    }

    public static long parseDate(String ymd) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd").parse(ymd).getTime();
    }

    public static int[] currentDate() {
        Calendar ca = Calendar.getInstance();//获取当前时间
        int year = ca.get(Calendar.YEAR);//获取年份
        // Calendar months count from 0, hence the +1.
        int month = ca.get(Calendar.MONTH) + 1;//获取月份
        int day = ca.get(Calendar.DATE);//获取日
        return new int[]{year, month, day};
    }

    /**
     * Example: 3725 seconds gives minute 62, so hour 1, minute 2 and second 5, giving "01:02:05".
     * Under an hour the hour field is "00", and 100 hours or more is capped at "99:59:59".
     */
    public static String formatDuration(int s) {
        if (s <= 0) {
            return "00:00";
        }
        int minute = s / 60;
        if (minute < 60) {
            int second = s % 60;
            return "00:" + padTwoDigits(minute) + ":" + padTwoDigits(second);
        }
        int hour = minute / 60;
        if (hour > 99) {
            return "99:59:59";
        }
        minute = minute % 60;
        int second = s - hour * 3600 - minute * 60;
        return padTwoDigits(hour) + ":" + padTwoDigits(minute) + ":" + padTwoDigits(second);
    }

    /**
     * Pads 0 to 9 with a leading zero; negative and larger values are printed as they are.
     */
    public static String padTwoDigits(int value) {
        return (value >= 0 && value < 10) ? "0" + Integer.toString(value) : "" + value;
    }
}
