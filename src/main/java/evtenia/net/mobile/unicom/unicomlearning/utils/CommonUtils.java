/*
 * Static helpers for the rest of the app: blank checks, regex validation of email, names, phone
 * numbers and passwords, date parsing and formatting, URL building from AppConfig, HTML stripping,
 * file-name splitting and number formatting. Date parsing for the day comparisons and for
 * daysBetween goes through per-thread SimpleDateFormat instances held in ThreadLocals, while
 * several other methods build a fresh SimpleDateFormat on each call. Many methods return a
 * fallback such as "", null, 0 or "--" on bad input instead of throwing, though some need a
 * non-null argument.
 */
package evtenia.net.mobile.unicom.unicomlearning.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.io.File;
import java.net.URI;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.NameValuePair;

import evtenia.net.mobile.unicom.unicomlearning.AppConfig;

/**
 * 常用公共方法封装
 */
public class CommonUtils {

    // -----------------------------------thread-safe create
    // DateFormat-----------------------------------
    private static final ThreadLocal<SimpleDateFormat> dateTimeFormat = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return createFormat();
        }

        protected SimpleDateFormat createFormat() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        }
    };

    private static final ThreadLocal<SimpleDateFormat> dateFormat = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return createFormat();
        }

        protected SimpleDateFormat createFormat() {
            return new SimpleDateFormat("yyyy-MM-dd");
        }
    };
    /**
     * Used by parseDateTime and so by daysBetween. ThreadLocal gives each thread its own
     * SimpleDateFormat, which keeps mutable state while parsing.
     */
    private static final ThreadLocal<SimpleDateFormat> dateTimeParser = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return createFormat();
        }

        protected SimpleDateFormat createFormat() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        }
    };
    /**
     * Used by parseDate and by isToday, isTodayMillis and isTomorrow, which both parse and format
     * with it.
     */
    private static final ThreadLocal<SimpleDateFormat> dateParser = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return createFormat();
        }

        protected SimpleDateFormat createFormat() {
            return new SimpleDateFormat("yyyy-MM-dd");
        }
    };

    // -----------------------------------thread-safe create
    // DateFormat-----------------------------------
    /**
     * 判断字符串是否为空或只含空白(空格 制表符 回车 换行)
     */
    public static boolean isBlank(String param) {
        // Only space, tab, carriage return and line feed count as blank. Any other character, such
        // as a full-width space, makes the string non-blank.
        if (param == null || "".equals(param)) {
            return true;
        }
        for (int i = 0; i < param.length(); i++) {
            char c = param.charAt(i);
            switch (c) {
                case ' ':
                case '\t':
                case '\r':
                case '\n':
                    continue;
                default:
                    return false;
            }
        }
        return true;
    }

    public static boolean isNotBlank(String param) {
        return !CommonUtils.isBlank(param);
    }

    /**
     * 判断输入字符串是否为Email 参数说明:
     * {1}\w+代表邮箱名，包括任意英文字母、数字、下划线的1-n的重复.
     * {2}([-+.]\w+)*代表邮箱名支持例如（Tom.Smith、Tom-Smith这样的带一个“.”或“-”的名字）
     * {3}@\w+代表邮箱域名，包含任意英文字母、数字、下划线的1-n的重复
     * {4}([-.]\w+)*代表邮箱域名支持例如（yahoo.com、yahoo-smith
     * .com.cn这样的带“.”或“-”的域名）
     * {5}\.\w+代表邮箱域名后缀，包括任意英文字母、数字、下划线的1-n的重复
     * {6}([-.]\w+)支持邮箱后缀多级域名格式
     *
     * @return true为Email地址 false不为Email地址
     */
    public static boolean isEmail(String email) {
        // Null, empty, or longer than 256 characters fails before the regex runs. A string with no
        // dot-separated suffix after the @ also fails the pattern.
        if (email == null || email.length() < 1 || email.length() > 256) {
            return false;
        }

        Pattern pattern = Pattern.compile("^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$");
        Matcher mc = pattern.matcher(email);
        return mc.matches();
    }

    /**
     * name must be non-null. Mixed input fails: a single CJK character is below the 2-10 length,
     * and letters combined with CJK characters match neither branch.
     */
    public static boolean isValidName(String name) {
        // 昵称：只能由2-10位汉字组成或由1-30的字母组成
        if (name.matches("^[\\u4e00-\\u9fa5]{2,10}$|^[a-zA-Z]{1,30}$")) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isPhoneNumber(String phoneNumber) {
        // Accepts exactly 11 digits: 13 followed by any digit, 15 or 17 followed by any digit but
        // 4, or 18 followed by any digit but 1, then eight more digits. So the prefixes 154 and
        // 181 are rejected.
        Pattern pattern = Pattern.compile("^((13[0-9])|(17[^4,\\D])|(15[^4,\\D])|(18[0,2-9]))\\d{8}$");
        Matcher mc = pattern.matcher(phoneNumber);
        return mc.matches();
    }

    public static boolean isValidPassword(String password) {
        // Requires 8 to 16 ASCII letters and digits, and the lookaheads reject all-digit and
        // all-letter strings: abc12345 passes, while 12345678 and abcdefgh fail.
        Pattern pattern = Pattern.compile("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,16}$");
        Matcher mc = pattern.matcher(password);
        return mc.matches();
    }

    @SuppressLint("SimpleDateFormat")
    public static long dateStringToMillis(String dateString) {
        // Parses in the device's default time zone. A ParseException leaves 0, which callers
        // cannot tell apart from the epoch.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long millis = 0;
        try {
            millis = df.parse(dateString).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return millis;
    }

    /**
     * 隐码字符串中间*****
     */
    public static String maskString(String content, int len, int start, String type) {
        // Keeps the first start characters and the characters from len - start to len. The middle
        // becomes five stars for type "P" and four otherwise, whatever its length. With content
        // "abcdefghijk", len 11 and start 3, type "P" gives "abc*****ijk". Any index error returns
        // "".
        String finalStr = "";
        try {
            String sub1 = content.substring(0, start);
            String sub2 = content.substring(len - start, len);
            String subMid = content.substring(start, len - start);
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < subMid.length(); i++) {
                buffer.append("*");
            }

            String midResult = buffer.toString();
            if ("P".equals(type)) {
                midResult = "*****";
            } else {
                midResult = "****";
            }

            finalStr = sub1 + midResult + sub2;
        } catch (Exception e) {

        }
        return finalStr;
    }

    public static String addYears(String termYear, int additional) {
        String gradeOption = termYear;
        // Only the first four characters are treated as a year: with additional 2, "1998-1999"
        // becomes "2000-1999". Null, or a string of four characters or fewer, comes back
        // unchanged. A non-numeric prefix throws NumberFormatException.
        if (gradeOption != null && gradeOption.length() > 4) {
            String year = gradeOption.substring(0, 4); // "1998"
            Integer newYear = Integer.parseInt(year) + 1 * additional;
            return newYear + gradeOption.substring(4);
        } else {
            return gradeOption;
        }
    }

    public static String subtractYear(String termYear) {
        String gradeOption = termYear;
        // termYear must be non-null and start with four digits; "1998" on its own gives "1997".
        String year = gradeOption.substring(0, 4); // "1998"
        Integer newYear = Integer.parseInt(year) - 1;
        return newYear + gradeOption.substring(4);
    }

    /**
     * 格式化
     */
    public static String toFullUrl(String relUrl) {
        if (relUrl == null) {
            return "";
        }
        String fullUrl = relUrl;
        // Anything that starts with "http", https included, is kept. Otherwise webBaseUrl is
        // prepended with no separator added, so one of the two parts must supply the slash.
        if (!fullUrl.startsWith("http")) {
            fullUrl = AppConfig.webBaseUrl + relUrl;
        }
        return fullUrl;
    }

    /**
     * 格式化
     */
    public static String toAbsoluteUrl(String relUrl) {
        if (relUrl == null) {
            return "";
        }
        String fullUrl = relUrl;
        // The scheme follows AppConfig.cacheEnabled, https when true and http otherwise. A slash
        // is inserted after apiHost, so a relUrl that starts with a slash ends up with two.
        if (!fullUrl.startsWith("http")) {
            if (AppConfig.cacheEnabled) {
                fullUrl = "https://" + AppConfig.apiHost + "/" + relUrl;
            } else {
                fullUrl = "http://" + AppConfig.apiHost + "/" + relUrl;
            }

        }
        return fullUrl;
    }

    public static String weekdayOfDate(String date) {
        // Today and tomorrow take priority over the weekday name. An unparsable date is false for
        // both checks and then returns null from the parse below.
        if (CommonUtils.isToday(date)) {
            return "今天";
        } else if (CommonUtils.isTomorrow(date)) {
            return "明天";
        }
        String[] weekDays = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date d = null;
        try {
            d = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
        cal.setTime(d);

        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes weekDays
        // directly: Sunday gives 0 and Saturday gives 6.
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;

        if (w < 0) {
            w = 0;
        }

        return weekDays[w];
    }

    /**
     * 判断是否当天
     */
    public static boolean isToday(String date) {
        // Compares yyyy-MM-dd strings, so the time of day is ignored. An unparsable date gives
        // null and so false.
        Date today = parseDate(date);
        Date date2 = new Date();
        if ((today != null) && dateParser.get().format(date2).equals(dateParser.get().format(today)))
            return true;
        return false;
    }

    /**
     * 判断是否当天
     */
    public static boolean isTodayMillis(long milli) {
        // Turns the millis into a day string and parses it back. 0 becomes "--" in formatDay,
        // which fails to parse and gives false.
        Date today = parseDate(DateUtils.formatDay(milli));
        Date date2 = new Date();
        if ((today != null) && dateParser.get().format(date2).equals(dateParser.get().format(today)))
            return true;
        return false;
    }

    /**
     * 得到两时间相差天数，获取endDay与beginDay的天数差
     *
     * @param beginDate yyyy-MM-dd HH:mm:ss格式的字符串
     * @param endDadate yyyy-MM-dd HH:mm:ss格式的字符串
     * @return days 天数差
     */
    public static int daysBetween(String beginDate, String endDadate) {
        // Compares calendar days only. Across years it adds 365 or 366 for each year from year1 to
        // year2-1 (or subtracts them for each year from year2 to year1-1), then the day-of-year
        // difference. Example: the last day of a common year to the next January 1 gives
        // 365 + (1 - 365) = 1. The result is negative when end precedes begin. An unparsable
        // argument leaves a null Date, which setTime cannot take.
        Date date2 = parseDateTime(endDadate);
        Date date1 = parseDateTime(beginDate);
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);
        int day1 = cal1.get(Calendar.DAY_OF_YEAR);
        int day2 = cal2.get(Calendar.DAY_OF_YEAR);

        int year1 = cal1.get(Calendar.YEAR);
        int year2 = cal2.get(Calendar.YEAR);
        // 不同年
        if (year1 != year2) {
            int timeDistance = 0;
            for (int i = year1; i < year2; i++) {
                // This is the Gregorian leap rule: 2000 adds 366 and 1900 adds 365.
                if (i % 4 == 0 && i % 100 != 0 || i % 400 == 0) {
                    timeDistance += 366;
                } else {
                    timeDistance += 365;
                }
            }
            for (int i = year2; i < year1; i++) {
                if (i % 4 == 0 && i % 100 != 0 || i % 400 == 0) {
                    timeDistance -= 366;
                } else {
                    timeDistance -= 365;
                }
            }
            return timeDistance + (day2 - day1);
        } else {
            System.out.println("判断day2 - day1 : " + (day2 - day1));
            return (day2 - day1);
        }
    }

    public static boolean isTomorrow(String date) {
        Date today = parseDate(date);
        Date date2 = new Date();
        // Adding one calendar day to now carries over month and year ends.
        Calendar c = new GregorianCalendar();
        c.setTime(date2);
        c.add(Calendar.DATE, 1);
        Date tomorrow = c.getTime();
        if ((today != null) && dateParser.get().format(tomorrow).equals(dateParser.get().format(today)))
            return true;
        return false;
    }

    public static Date parseDate(String date) {
        try {
            // parse(String) may stop before the end of the text, so a full date-time string also
            // parses here, to midnight of its day. A failure returns null instead of throwing.
            return dateParser.get().parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    public static Date parseDateTime(String date) {
        try {
            // Returns null when the text does not start with a complete yyyy-MM-dd HH:mm:ss value.
            return dateTimeParser.get().parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 把所有双引号替换成“”中文引号
     */
    private static String replaceQuotesWithCurly(String html) {
        // Each match is a pair of straight quotes with no quote between them, and every copy of
        // that exact quoted text becomes “text”. A last quote with no partner stays straight.
        String regex = "\"([^\"]*)\"";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(html);
        while (matcher.find()) {
            String name = "“" + matcher.group(1) + "”";
            html = html.replace("\"" + matcher.group(1) + "\"", name);
        }
        return html;
    }

    /**
     * 过滤HTML标签
     */
    public static String stripHtml(String html) {
        // Script and style blocks are removed with their contents before the generic tag pass,
        // which would otherwise keep their inner text. Only &nbsp; is decoded.
        if (isBlank(html)) {
            return "";
        }

        // Quotes inside tag attributes are rewritten too, but they disappear with the tags in the
        // passes below.
        html = replaceQuotesWithCurly(html);

        Pattern p = Pattern.compile("<script[^>]*?>[\\s\\S]*?<\\/script>", Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(html);
        String text = m.replaceAll("");

        p = Pattern.compile("<style[^>]*?>[\\s\\S]*?<\\/style>", Pattern.CASE_INSENSITIVE);
        m = p.matcher(text);
        text = m.replaceAll("");

        p = Pattern.compile("<[^>]+>", Pattern.CASE_INSENSITIVE);
        m = p.matcher(text);
        text = m.replaceAll("");
        text = text.replace("&nbsp;", " ");
        return text.trim();
    }

    /**
     * 获取版本号
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取文件扩展名
     */
    public static String getFileExtension(String filePath) {
        File file = new File(filePath);
        String fileName = file.getName();
        // Takes the part of the name after its last dot. With no dot, lastIndexOf gives -1 and the
        // whole name is returned: "a/b.tar.gz" gives "gz" and "a/readme" gives "readme".
        return fileName.substring(fileName.lastIndexOf(".") + 1);
    }

    /**
     * 格式化日期时间
     */
    public static String formatDateTime(long milliseconds) {
        if (milliseconds == 0) {
            return "--";
        }
        // Formats to the minute in the default time zone, using a new SimpleDateFormat on each
        // call.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(milliseconds));
    }

    /**
     * 格式化日期
     */
    public static String formatDate(long milliseconds) {
        // There is no zero check here: 0 formats as the epoch day in the local time zone.
        // formatDateOrDash adds the dash for 0.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(milliseconds));
    }

    /**
     * 格式化日期时间
     */
    public static String formatDateTimeOrDash(long milliseconds) {
        if (milliseconds != 0) {
            return formatDateTime(milliseconds);
        }
        return "--";
    }

    /**
     * 格式化日期
     */
    public static String formatDateOrDash(long milliseconds) {
        if (milliseconds != 0) {
            return formatDate(milliseconds);
        }
        return "--";
    }

    /**
     * 得到首字母或者推荐图标
     */
    public static String getFirstLetterOrRecommend(String letter) {
        // Null or empty gives the recommend label. A first character that is a Latin letter comes
        // back upper-cased, and any other first character, "0" included, gives the same label.
        if (TextUtils.isEmpty(letter)) {
            return "推荐";
        }

        String c = letter.substring(0, 1);
        Pattern pattern = Pattern.compile("^[A-Za-z]+$");
        if (pattern.matcher(c).matches()) {
            return c.toUpperCase();
        }
        if ("0".equals(c)) {
            return "推荐";
        } else {
            return "推荐";
        }
    }

    public static String buildQueryString(List<? extends NameValuePair> nameValuePairs) {
        // Pairs with blank values are skipped, and names and values are appended without encoding.
        // The last character, either a trailing & or the lone ?, is then dropped: [(a,1),(b,"")]
        // gives "?a=1", and a list with no kept pairs gives "".
        String queryString = "?";
        for (NameValuePair pair : nameValuePairs) {
            if (isBlank(pair.getValue())) {
                continue;
            }

            queryString += pair.getName() + "=" + pair.getValue() + "&";
        }
        queryString = queryString.substring(0, queryString.length() - 1);
        return queryString;
    }

    public static List<String> splitCommaList(String content) {
        // split drops trailing empty strings but keeps inner ones, so "a,,b," gives [a, "", b].
        // The list from Arrays.asList has a fixed size, so add and remove throw.
        String[] items = content.split(",");
        return Arrays.asList(items);
    }

    public static boolean isHttpUrl(String url) {
        boolean flag = false;
        URI uri = null;
        try {
            uri = new URI(url);

            // A relative reference has no host and fails here. A host with no scheme, as in
            // "//host/x", makes getScheme null, and the exception that follows is caught as false.
            if (uri.getHost() == null) {
                return false;
            }
            if (uri.getScheme().equalsIgnoreCase("http") || uri.getScheme().equalsIgnoreCase("https")) {
                flag = true;
            } else {
                flag = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            flag = false;
        }

        return flag;
    }

    /**
     * 截取.之前得到字符串
     */
    public static String getTextBeforeDot(String url) {
        if (CommonUtils.isBlank(url)) {
            return "";
        }

        // Returns the text before the first dot, so "img.v2.png" gives "img". Blank input, or
        // input with no dot, gives "".
        if (!url.contains(".")) {
            return "";
        }
        int dotIndex = url.indexOf(".");

        String dotPs = url.substring(0, dotIndex);

        return dotPs;

    }

    public static String getFileName(String path) {
        String fileName = "";
        try {
            // Without any slash the result is "", not the path itself. Otherwise the text after
            // the last slash is returned in lower case, and a null path is caught and also gives
            // "".
            int slashIndex = path.indexOf("/");

            if (slashIndex != -1) {
                fileName = path.substring(path.lastIndexOf("/") + 1).toLowerCase();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return fileName;

    }

    public static String getFileNameWithoutExtension(String path) {
        String fileName = "";
        try {
            int slashIndex = path.indexOf("/");

            // Takes the text between the last slash and the last dot, in lower case. If the last
            // dot comes before the last slash, as in "a.b/c", substring gets begin 4 and end 1 and
            // throws, so the catch leaves "".
            if (slashIndex != -1 && path.contains(".")) {
                fileName = path.substring(path.lastIndexOf("/") + 1, path.lastIndexOf(".")).toLowerCase();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return fileName;

    }

    public static String trimTrailingZeros(String str) {
        // Runs only when a dot sits after the first character. Trailing zeros go first, then a dot
        // left at the end: "1.500" gives "1.5", "2.00" gives "2", and ".50" is returned unchanged.
        if (str.indexOf(".") > 0) {
            str = str.replaceAll("0+?$", "");
            str = str.replaceAll("[.]$", "");
        }
        return str;
    }

    public static String formatNumber(double num, String format) {
        DecimalFormat df = new DecimalFormat(format);
        return df.format(num);
    }

    public static String formatMoney(double num) {
        // Always gives two decimals and at least one integer digit: 3 gives "3.00" and 0.5 gives
        // "0.50".
        return formatNumber(num, "0.00");
    }

    public static String formatNumericString(String num) {
        String result = "";
        try {
            // Null or unparsable text is caught and gives "".
            result = formatMoney(Double.parseDouble(num));
        } catch (Exception e) {

        }
        return result;

    }

    public static boolean isDigits(String str) {
        // The * quantifier lets an empty string pass as digits, and only ASCII 0-9 count.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }

    /**
     * 判断是否包含字符，如果包含就去掉结尾一个字符
     */
    public static String removeTrailingCharIfContains(String keywords, String charStr) {
        String result = "";
        // The last character is dropped whenever charStr occurs anywhere, whatever that last
        // character is: ("a,b,", ",") gives "a,b" and ("a,b", ",") gives "a,".
        if (nullToEmpty(keywords).contains(charStr)) {
            result = keywords.substring(0, keywords.length() - 1);
        } else {
            result = keywords;
        }

        return result;
    }

    /**
     * 去掉“云门户,”
     */
    public static String removeCloudPrefix(String keywords) {
        String result = "";
        String str = "云门户,";
        // replace removes every occurrence, not only a leading one. A null keywords is returned as
        // null.
        if (nullToEmpty(keywords).contains(str)) {
            result = keywords.replace(str, "");
        } else {
            result = keywords;
        }

        return result;
    }

    public static String nullToEmpty(String str) {
        return str == null ? "" : str;
    }

    public static boolean isEmpty(String param) {
        return isBlank(param);
    }

    public static String formatUrl(String relUrl) {
        return toAbsoluteUrl(relUrl);
    }

    public static String getImageUrl(String relUrl) {
        return toFullUrl(relUrl);
    }

    /**
     * A server message as a toast shows it: null becomes "".
     */
    public static String formatMessage(String message) {
        return nullToEmpty(message);
    }
}
