/*
 * Formats the current system time in the device's default time zone as a compact date-time string,
 * with a hyphen between the date and time parts.
 */
package evtenia.net.mobile.unicom.unicomlearning.utils.store.upload;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {

    /**
     * 获取当前的时间戳
     * @return 格式为"yyyyMMdd-HHmmss"
     */
    @SuppressLint("SimpleDateFormat")
    public static String currentTimestamp() {
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd-HHmmss");
        return df.format(new Date(System.currentTimeMillis()));
    }
}
