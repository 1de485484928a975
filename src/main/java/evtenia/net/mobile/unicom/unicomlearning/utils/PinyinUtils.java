/*
 * Picks the index heading for a list entry: the uppercase first letter when it is an ASCII letter
 * ("beijing" gives "B"), "热门" when the text starts with "1", and "定位" for empty input or any other
 * first character.
 */
package evtenia.net.mobile.unicom.unicomlearning.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class PinyinUtils {
    public static String getFirstLetter(String pinyin) {
        String firstLetter;
        if (TextUtils.isEmpty(pinyin)) {
            firstLetter = "定位";
        } else {
            firstLetter = pinyin.substring(0, 1);
            Pattern pattern = Pattern.compile("^[A-Za-z]+$");
            if (pattern.matcher(firstLetter).matches()) {
                firstLetter = firstLetter.toUpperCase();
            } else {
                if ("0".equals(firstLetter)) {
                    firstLetter = "定位";
                } else if ("1".equals(firstLetter)) {
                    firstLetter = "热门";
                } else {
                    firstLetter = "定位";
                }
            }
        }
        return firstLetter;
    }
}
