/*
 * Static date helpers that format and parse times with SimpleDateFormat in the default time zone,
 * split date strings into LocalDateBean fields, build year and month string lists and map chosen
 * strings back to list positions. Parsing helpers that catch exceptions return a bean or value
 * holding whatever was set before the failure.
 */
package evtenia.net.mobile.unicom.unicomlearning.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import evtenia.net.mobile.unicom.unicomlearning.model.teacher.LocalDateBean;

public class DateUtils2 {

	/**
	 * 判断当前时间是否超过传入时间
	 * @param milliStr 传入的毫秒数
	 * @return
	 */
	public static boolean isExpired(String milliStr) {
		long curTime = System.currentTimeMillis();
		long milli = 0;
		// A null string counts as time 0, so it is reported as expired; a non-numeric string
		// throws NumberFormatException.
		if (milliStr != null)
			milli = Long.valueOf(milliStr);
		return (milli-curTime<0)?true:false;
	}

	/**
	 * 格式化时间为yyyy-MM-dd HH:mm:ss格式
	 * @param time
	 * @return
	 */
	public static String formatMillis(long time) {
		String formatStr = "yyyy-MM-dd HH:mm:ss";
		// A new formatter is created on every call, so these methods share no SimpleDateFormat
		// state across threads.
		return new SimpleDateFormat(formatStr).format(new Date(time));
	}

	/**
	 * 道格式化字符串的时间
	 * @param time
	 * @param formatStr
	 * @return
	 */
	public static String formatTime(long time, String formatStr) {
		return new SimpleDateFormat(formatStr).format(new Date(time));
	}

	/**
	 * 格式化时间，如果时间为0，则返回默认值
	 * @param time
	 * @param formatStr
	 * @param defaultTime
	 * @return
	 */
	public static String formatTimeOrDefault(long time, String formatStr, String defaultTime) {
		// Zero means no time: formatTimeOrDefault(0, "yyyy-MM-dd", "--") returns --.
		if (time == 0)
			return defaultTime;
		return new SimpleDateFormat(formatStr).format(new Date(time));
	}


	public static long parseToMillis(String date, String formatStr) throws ParseException {
		Date dateObj = parseDate(date, formatStr);
		if (dateObj == null) {
			return 0;
		}
		return toMillis(dateObj);
	}


	public static Date parseDate(String date, String formatStr) throws ParseException {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(formatStr);
		return simpleDateFormat.parse(date);
	}


	public static long toMillis(Date date) {
		return date.getTime();
	}


	public static String formatDate(Date date, String formatStr) {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(formatStr);
		return simpleDateFormat.format(date);
	}


	public static String normalizeTime(long time, String formatStr) throws ParseException {
		return formatDate(parseFormatted(time, formatStr), formatStr);
	}


	/**
	 * Formatting and parsing back drops each field the pattern lacks: with yyyy-MM-dd, any time of
	 * a day becomes that day's midnight in the default time zone.
	 */
	public static Date parseFormatted(long time, String formatStr) throws ParseException {
		Date date = new Date(time);
		String dateStr = formatDate(date, formatStr);
		date = parseDate(dateStr, formatStr);
		return date;
	}

	/**
	 * 解析年月日的时间，返回LocalTimeBean
	 * @param str
	 * @param split
	 * @return
	 */
	public static LocalDateBean parseYearMonthDay(String str, String split) {
		LocalDateBean bean = new LocalDateBean();
		try {
			if (CommonUtils.isBlank(str))
				return bean;
			if (!str.contains(split))
				return bean;
			// String.split treats split as a regular expression, and fewer than three parts throw,
			// leaving the later fields unset.
			String[] dateStrList = str.split(split);
			bean.setYear(Integer.parseInt(dateStrList[0]));
			bean.setMonth(Integer.parseInt(dateStrList[1]));
			bean.setDay(Integer.parseInt(dateStrList[2]));
		} catch (Exception e) {
		}
		return bean;
	}

	/**
	 * 解析时间为LocalDateBean对象
	 * 日期的split固定为-，时分秒的split固定为：
	 * @param str
	 * @return
	 */
	public static LocalDateBean parseDateTime(String str) {
		LocalDateBean bean = new LocalDateBean();
		try {
			if (CommonUtils.isBlank(str))
				return bean;
			if (!str.contains(" "))
				return bean;
			// Expects text shaped like yyyy-MM-dd HH:mm: the part before the first space is the
			// date and the next part the time; seconds are always set to 0.
			String[] items = str.split(" ");
			String date = items[0];
			String time = items[1];
			if (!CommonUtils.isBlank(date) && str.contains("-")) {
				String[] dateStrList = date.split("-");
				bean.setYear(Integer.parseInt(dateStrList[0]));
				bean.setMonth(Integer.parseInt(dateStrList[1]));
				bean.setDay(Integer.parseInt(dateStrList[2]));
			}

			if (!CommonUtils.isBlank(time) && time.contains(":")) {
				String[] timeList = time.split(":");
				bean.setHour(Integer.parseInt(timeList[0]));
				bean.setMinute(Integer.parseInt(timeList[1]));
				bean.setSecond(0);//预留秒
			}
		} catch (Exception e) {
		}
		return bean;
	}


	/**
	 * 获取当日日期的时间戳
	 * @return
	 */
	public static long currentDayMillis() {
		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH) + 1;
		int day = calendar.get(Calendar.DATE);
		long result = 0;
		try {
			// Builds today's year-month-day text and parses it, giving midnight of today in local
			// time; a parse failure yields 0.
			result = parseToMillis(year + "-" + month + "-" + day, "yyyy-MM-dd");
		} catch (Exception e) { }
		return result;
	}

	/**
	 * 判断传入的时间是否不早于当前月份
	 * @param timeMillis
	 * @return
	 */
	public static boolean isSameMonth(long timeMillis) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(timeMillis);
		//传入的时间的年份
		int year = calendar.get(Calendar.YEAR);
		//传入的时间的月份
		int month = calendar.get(Calendar.MONTH);
		calendar = Calendar.getInstance();
		int currentYear = calendar.get(Calendar.YEAR);
		int currentMonth = calendar.get(Calendar.MONTH);
		// Returns true for the current month or any later one, and false only for earlier months.
		if (year < currentYear || (year == currentYear && month < currentMonth)){
			return false;
		}
		return true;
	}

	/**
	 * 获取年份列表
	 * @param counts 此列表包含的年份的个数
	 * @return
	 */
	public static List<String> getYearsList(int counts) {
		List<String> years = new ArrayList<>();
		int year = Calendar.getInstance().get(Calendar.YEAR);
		int earliestYear = year;
		// The loop includes both ends, so counts 3 returns the current year and the three before
		// it, newest first, four entries in all.
		while(year >= earliestYear-counts) {
			years.add(String.valueOf(year));
			year--;
		}
		return years;
	}

	/**
	 * 获取月份列表
	 * @return
	 */
	public static List<String> getMonthsList() {
		List<String> months = new ArrayList<>();
		for (int i = 0; i < 12; i++) {
			// Indices 0 to 8 get a leading zero, so the list runs from 01 to 12.
			if (i < 9)
				months.add("0"+String.valueOf(i+1));
			else months.add(String.valueOf(i+1));
		}
		return months;
	}

	/**
	 * 获取数组中的对应值的下标
	 * @param array
	 * @param value
	 * @return
	 */
	public static int indexOfValue(List<String> array, String value) {
		for (int i=0; i<array.size(); i++) {
			if (array.get(i).equals(value))
				return i;
		}
		// A missing value also yields 0, the same as a match at the first position.
		return 0;
	}

	/**
	 * 根据传入的时间和切分的格式返回对应的下标，如果为空，则默认返回[0,0]
	 * @param input
	 * @param firstList 第一个列表
	 * @param secondList 第二个列表
	 * @param split 分割符
	 * @return
	 */
	public static int[] splitToIndices(String input, List<String> firstList, List<String> secondList, String split) {
		int[] indices = {0, 0};
		// For input A-B with split -, A is looked up in firstList and B in secondList; input
		// without the separator returns {0, 0}.
		if (input.contains(split)) {
			String[] itemList = input.split(split);
			return new int[] {indexOfValue(firstList, itemList[0]), indexOfValue(secondList, itemList[1])};
		}
		return indices;
	}

	/**
	 * 获取当前日期，依次是年、月、日、时、分
	 * @return
	 */
	public static int[] currentDateTimeParts() {
		Calendar calendar = Calendar.getInstance();
		// Month is shifted to the range 1 to 12 and the hour uses the 24-hour clock.
		return new int[]{calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE)};
	}

	/**
	 * 判断传入的两个时间戳是否合法
	 * @param start
	 * @param end
	 * @return
	 */
	public static boolean isValidRange(long start, long end) {
		// A zero start or end counts as not set and passes; an inverted range shows a toast before
		// returning false.
		if (start > end && start != 0 && end != 0) {
			ToastUtils.showToast("开始时间不能大于结束时间！");
			return false;
		}
		return true;
	}

	/**
	 * 传入一个带形式占位符的时间，和一个毫秒,组合时间
	 * @param time
	 * @param mills
	 * @return
	 */
	public static String formatDuration(String time, long mills) {
        int seconds = (int) (mills / 1000 % 60);
        // Minutes are not wrapped at 60: 3725000 ms gives 62 minutes and 5 seconds, so mm:ss
        // becomes 62:05.
        int minutes = (int) (mills / (1000*60));
        String min = String.format(Locale.getDefault(), "%02d", minutes);
        String sec = String.format(Locale.getDefault(), "%02d", seconds);
        time = time.replace("mm", min).replace("ss", sec);
        return time;
	}

}
