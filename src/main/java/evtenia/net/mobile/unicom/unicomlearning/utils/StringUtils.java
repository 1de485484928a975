package evtenia.net.mobile.unicom.unicomlearning.utils;

import org.apache.http.NameValuePair;

import java.util.List;

import com.zzhoujay.richtext.util.StringUtil;

/**
 * String helpers under the name HttpTools and some screens call them by; each hands on to the
 * helper that already does the job (CommonUtils, or the rich-text StringUtil for isStrEmpty).
 */
public class StringUtils {

    /**
     * The query string of a request, as CommonUtils.buildQueryString builds it.
     */
    public static String getParamsStr(List<? extends NameValuePair> params) {
        return CommonUtils.buildQueryString(params);
    }

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    public static boolean isBlank(String str) {
        return CommonUtils.isBlank(str);
    }

    public static String nullToEmpty(String str) {
        return CommonUtils.nullToEmpty(str);
    }

    /**
     * The string itself, or "" for null.
     */
    public static String isStrEmpty(String str) {
        return StringUtil.isStrEmpty(str);
    }

    public static List<String> stringToList(String content) {
        return CommonUtils.splitCommaList(content);
    }

    public static boolean isToday(long millis) {
        return CommonUtils.isTodayMillis(millis);
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" to milliseconds.
     */
    public static long toTime(String date) {
        return CommonUtils.dateStringToMillis(date);
    }

    public static String getFirstLetter(String letter) {
        return CommonUtils.getFirstLetterOrRecommend(letter);
    }

    public static String formatDate(long millis) {
        return CommonUtils.formatDate(millis);
    }

    public static String toImageUrl(String url) {
        return CommonUtils.toFullUrl(url);
    }

    public static String getPlayerUrl(String url) {
        return CommonUtils.toFullUrl(url);
    }

    public static String getFileName(String path) {
        return CommonUtils.getFileName(path);
    }
}
