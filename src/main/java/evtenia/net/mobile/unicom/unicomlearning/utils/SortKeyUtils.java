/*
 * Maps a name to a short index key for grouping entries by their first character.
 */
package evtenia.net.mobile.unicom.unicomlearning.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class SortKeyUtils {

    public static String getSortKey(String name) {
        String defaultKey = "定位";
        if (TextUtils.isEmpty(name)) {
            return defaultKey;
        }
        // Only the first char is examined: a Latin letter gives its uppercase, e.g. "beijing"
        // gives "B"; a leading "1" gives "热门"; null, empty, "0" and anything else give "定位".
        String key = name.substring(0, 1);
        Pattern pattern = Pattern.compile("^[A-Za-z]+$");
        if (pattern.matcher(key).matches()) {
            return key.toUpperCase();
        }
        if ("0".equals(key)) {
            return defaultKey;
        }
        if ("1".equals(key)) {
            return "热门";
        }
        return defaultKey;
    }

}
