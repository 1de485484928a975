package evtenia.net.mls.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串工具
 */
public class StringUtils {
    private static final Pattern IMG_SRC = Pattern.compile("<img[^>]*src=[\"']([^\"']+)[\"'][^>]*>");

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }

    public static boolean isBlank(String text) {
        return text == null || text.trim().length() == 0;
    }

    public static String valueOf(int value) {
        return String.valueOf(value);
    }

    public static String toText(int value) {
        return String.valueOf(value);
    }

    /**
     * 去掉html标签
     */
    public static String stripHtml(String html) {
        return html.replaceAll("<[^>]*>", "");
    }

    public static String toPlainText(String html) {
        return stripHtml(html);
    }

    /**
     * 正文中的图片换成[图片]
     */
    public static String extractContent(String html) {
        return html.replaceAll("<img[^>]*>", "[图片]");
    }

    /**
     * @return 正文中图片地址，以","分隔
     */
    public static String extractImageUrls(String html) {
        StringBuilder sb = new StringBuilder();
        Matcher m = IMG_SRC.matcher(html);
        while (m.find()) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(m.group(1));
        }
        return sb.toString();
    }
}
