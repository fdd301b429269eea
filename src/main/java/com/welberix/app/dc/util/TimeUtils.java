package com.welberix.app.dc.util;

/**
 * The date helpers of DCDateUtil under the names that utils.DateUtils and FileUtils call.
 */
public class TimeUtils {

	public static int daysBetween(long date1, long date2) {
		return DCDateUtil.getOffectDay(date1, date2);
	}

	public static int periodBetween(long date1, long date2) {
		return DCDateUtil.getOffectMinutes(date1, date2);
	}

	public static String getWeekday(String time, String format) {
		return DCDateUtil.getWeekNumber(time, format);
	}

	public static String formatWithPattern(long millis, String format) {
		return DCDateUtil.getStringByFormat(millis, format);
	}
}
