/*
 * Turns message timestamps into display text and decides when a time separator is shown between
 * messages. The string and seconds overloads of getShowDateOrTime share one rule set. The same day
 * gives HH:mm, one day back gives a prefix plus HH:mm, and two to five days give a week label plus
 * HH:mm. Anything older gives the text before the first space. Further helpers compare against
 * today or the current month, count days in a month and format second-based timestamps.
 */
package com.fenberex.app.weme.utils;

import android.annotation.SuppressLint;

import com.welberix.app.dc.util.DCDateUtil;
import com.welberix.app.dc.util.DCGeneralUtil;
import com.welberix.app.dc.util.DCLogUtil;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class DateUtil {

	/**
	 * 获取显示的日期或时间
	 * 
	 * @param time
	 * @param defFormat
	 * @return
	 */
	public static String getShowDateOrTime(String time, String defFormat) {
		// 获取当前天
		Date date = DCDateUtil.getDateByFormat(time, defFormat);
		long t = date.getTime();
		long c = System.currentTimeMillis();
		int day = DCDateUtil.getOffectDay(c, t);
		// The cuts assume text shaped like "yyyy-MM-dd HH:mm". The five characters after the first
		// space are HH:mm, and the fallback returns everything before that space. Text with no
		// space or fewer than five characters after it makes substring throw.
		if (day == 0)
			return time.substring(time.indexOf(" ") + 1, time.indexOf(" ") + 6);
		else if (day == 1)
			return "昨天  "
					+ time.substring(time.indexOf(" ") + 1,
							time.indexOf(" ") + 6);
		else if (day >= 2 && day <= 5)
			return DCDateUtil.getWeekNumber(time, defFormat)
					+ time.substring(time.indexOf(" ") + 1,
							time.indexOf(" ") + 6);
		else
			return time.substring(0, time.indexOf(" "));
	}

	/**
	 * 传的时间是秒
	 * 
	 * @param iTime
	 * @return
	 */
	public static String getShowDateOrTime(int iTime) {
		// Formatting into a fixed pattern lets the same substring cuts apply; the same pattern is
		// passed to getWeekNumber.
		String format = "yyyy-MM-dd HH:mm";
		// iTime is multiplied by a long literal, so the product is computed in long: 1,500,000,000
		// s becomes 1,500,000,000,000 ms without int overflow.
		Date d = new Date(iTime * 1000l);
		SimpleDateFormat f = new SimpleDateFormat(format);

		String time = f.format(d);

		long c = System.currentTimeMillis();
		int day = DCDateUtil.getOffectDay(c, iTime * 1000l);
		DCLogUtil.i("" + day);

		if (day == 0)
			return time.substring(time.indexOf(" ") + 1, time.indexOf(" ") + 6);
		else if (day == 1)
			return "昨天  "
					+ time.substring(time.indexOf(" ") + 1,
							time.indexOf(" ") + 6);
		else if (day >= 2 && day <= 5)
			return DCDateUtil.getWeekNumber(time, format)
					+ time.substring(time.indexOf(" ") + 1,
							time.indexOf(" ") + 6);
		else
			return time.substring(0, time.indexOf(" "));
	}

	/**
	 * 是否显示时间 默认为3分钟
	 * 
	 * @param time1
	 * @param time2
	 * @param format
	 * @return
	 */
	public static boolean isShowTime(String time1, String time2, String format) {
		Date date1 = DCDateUtil.getDateByFormat(time1, format);
		Date date2 = DCDateUtil.getDateByFormat(time2, format);
		long t1, t2;
		t1 = date1.getTime();
		t2 = date2.getTime();
		// A difference of 0 to 3 minutes hides the time; anything above 3 or below 0 shows it.
		int cha = DCDateUtil.getOffectMinutes(t1, t2);
		if (cha < 0 || cha > 3)// 大于3分钟或在2个消息时间区间显示时间
			return true;
		return false;
	}
	/**
	 * 是否在区间显示区间
	 * @param time1  传入秒
	 * @param time2
	 * @param format
	 * @return
	 */
	public static boolean isShowTime(int time1, int time2, String format) {
		long t1, t2;
		// Seconds are widened to milliseconds as long before the shared minute comparison.
		t1 = time1 * 1000l;
		t2 = time2 * 1000l;
		int cha = DCDateUtil.getOffectMinutes(t1, t2);
		if (cha < 0 || cha > 3)// 大于3分钟或在2个消息时间区间显示时间
			return true;
		return false;
	}

	/**
	 * 与当前时间相比较 是不是今天
	 * 
	 * @param time
	 *            格式的时间 yyyyMMdd
	 * @return
	 */
	public static boolean isToday(String time) {

		// Only an exact yyyyMMdd string can match; input in any other form returns false.
		String today = DCDateUtil.getStringByFormat(System.currentTimeMillis(),
				"yyyyMMdd");
		// The whole of time, year included, is compared with yyyyMMdd.
		return today.equals(time);
	}
	
	/**
	 * 是否本月
	 * @param time  yyyyMM
	 * @return
	 */
	public static boolean isToMonth(String time) {
		// Same exact comparison as isToday, at yyyyMM precision.
		String today = DCDateUtil.getStringByFormat(System.currentTimeMillis(),
				"yyyyMM");
		return today.equals(time);
	}

	/**
	 * 指定年月份的天数
	 * 
	 * @param year
	 *            类型：int 如：2013
	 * @param month
	 *            类型：int 如：6
	 * @return
	 */
	public static int getSumDayOfMonth(int year, int month) {
		int sumDay = 0;
		// Months are matched as strings. Any month outside both lists, including 2 and values
		// outside 1 to 12, gets the leap-year rule: 2000 gives 29, 1900 gives 28 and 2023 gives
		// 28.
		String[] months_big = { "1", "3", "5", "7", "8", "10", "12" };
		String[] months_little = { "4", "6", "9", "11" };
		List<String> list_big = Arrays.asList(months_big);
		List<String> list_little = Arrays.asList(months_little);
		if (list_big.contains(String.valueOf(month))) {
			sumDay = 31;
		} else if (list_little.contains(String.valueOf(month))) {
			sumDay = 30;
		} else {
			if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) {
				sumDay = 29;
			} else {
				sumDay = 28;
			}
		}
		return sumDay;
	}
	
	//日期返回类型转换成客户端需要的
		public static String TimeStamp2Date(String timestampString, String formats) {
			
			// Input is seconds; it is scaled to milliseconds. Non-numeric text makes
			// Long.parseLong throw NumberFormatException.
			if (DCGeneralUtil.isNull(timestampString)) {
				return "";
			} else {
				Long timestamp = Long.parseLong(timestampString) * 1000;
				SimpleDateFormat sdf = new SimpleDateFormat(formats);
				return sdf.format(new Date(timestamp));
			}
		}
		
		//日期返回类型转换成客户端需要的
		public static String TimeStamp2Date(long timestamp, String formats) {
			
			// This overload takes milliseconds directly, unlike the string overload, which takes
			// seconds.
			if (DCGeneralUtil.isNull(Long.valueOf(timestamp))) {
				return "";
			} else {
				SimpleDateFormat sdf = new SimpleDateFormat(formats);
				return sdf.format(new Date(timestamp));
			}
		}
		/** 
		   * 时间戳转换成日期格式字符串 
		   * 
		   * @param time 精确到秒的字符串 
		   * @return 
		   */  
		  @SuppressLint("SimpleDateFormat")
		public static String changeTime(String time) {  
				  
		      String s = null;
		    // Null or empty input returns null. Otherwise the text must fit an int, because
		    // Integer.parseInt throws for larger values.
		    if(time != null&&!time.equals("")){
		    	  int dataTime = Integer.parseInt(time);  
		          
		          // The 1000L literal makes the multiplication run in long.
		          Date d = new Date(dataTime * 1000L); // * 1000 是因为毫秒
		          SimpleDateFormat fm = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");    
		          s =fm.format(d);
		      }
		      return s; 
		  } 
}
