/*
 * Formats epoch milliseconds with a given pattern and parses them back, using 0 as the no-value
 * marker in both directions.
 */
package evtenia.net.mobile.unicom.unicomlearning.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class DateUtils {
    /**
     * 格式化毫秒
     */
    public static String formatMinute(long milliseconds) {
        return formatMillis(milliseconds, "yyyy-MM-dd HH:mm");
    }

    /**
     * 格式化毫秒
     */
    public static String formatDay(long milliseconds) {
        return formatMillis(milliseconds, "yyyy-MM-dd");
    }

    /**
     * 格式化毫秒
     */
    public static String formatMillis(long milliseconds, String pattern) {
        // 0 shows as "--". Any other value, negative ones included, is formatted in the default
        // time zone with a new SimpleDateFormat on each call.
        if (milliseconds == 0) {
            return "--";
        }
        return new SimpleDateFormat(pattern).format(milliseconds);
    }

    public static long parseMillis(String date, String pattern) {
        SimpleDateFormat df = new SimpleDateFormat(pattern);
        long millis = 0;
        try {
            // A parse failure leaves 0, which formatMillis would show as "--".
            millis = df.parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return millis;
    }

    /**
     * 格式化毫秒
     */
    public static String formatSecond(long milliseconds) {
        return formatMillis(milliseconds, "yyyy-MM-dd HH:mm:ss");
    }
}
