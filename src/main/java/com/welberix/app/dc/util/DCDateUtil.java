package com.welberix.app.dc.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DCDateUtil {
	private static final String[] WEEKDAYS = { "星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六" };

	/** The date that time gives in format; null when it does not parse. */
	public static Date getDateByFormat(String time, String format) {
		try {
			return new SimpleDateFormat(format).parse(time);
		} catch (Exception e) {
			return null;
		}
	}

	public static String getStringByFormat(long millis, String format) {
		return new SimpleDateFormat(format).format(new Date(millis));
	}

	/** Calendar days from date2 to date1 (local time): 0 the same day, 1 when date2 is the day before. */
	public static int getOffectDay(long date1, long date2) {
		return (int) (day(date1) - day(date2));
	}

	/** Whole minutes from date2 to date1. */
	public static int getOffectMinutes(long date1, long date2) {
		return (int) ((date1 - date2) / 60000L);
	}

	/** The weekday name (星期一 ...) of time in format; "" when it does not parse. */
	public static String getWeekNumber(String time, String format) {
		Date date = getDateByFormat(time, format);
		if (date == null) {
			return "";
		}
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		return WEEKDAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
	}

	private static long day(long millis) {
		return Math.floorDiv(millis + TimeZone.getDefault().getOffset(millis), 86400000L);
	}
}
