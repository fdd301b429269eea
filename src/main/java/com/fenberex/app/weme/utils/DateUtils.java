/*
 * Converts Unix timestamps given in seconds into display strings, using the default time zone that
 * SimpleDateFormat picks up, and compares timestamps through the TimeUtils helpers. Each formatter
 * multiplies by 1000 to get the milliseconds that Date expects.
 */
package com.fenberex.app.weme.utils;

import android.annotation.SuppressLint;

import com.welberix.app.dc.util.LogUtils;
import com.welberix.app.dc.util.ObjectUtils;
import com.welberix.app.dc.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    public static long nowSeconds() {
        return System.currentTimeMillis() / 1000;
    }
    public static String formatRelativeTime(int _seconds) {
    	Date now=new Date();
    	// The 1000L literal widens the multiply to long, so large second counts do not overflow
    	// int.
    	long l=_seconds*1000L;
       Date date_temp=new Date(l);
    	String date = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date_temp);
	  int s= TimeUtils.daysBetween(now.getTime(), l);
	  LogUtils.log(s+"");
      // The day count picks the form: 0 keeps only the "HH:mm" part, 1 puts a fixed label before
      // it, 2 to 5 give the weekday from TimeUtils followed by "HH:mm", and any other value keeps
      // only "yyyy-MM-dd".
      if(s==0){
    	// The five characters after the first space of "yyyy-MM-dd HH:mm" are exactly the "HH:mm"
    	// part.
    	date=date.substring(date.indexOf(" ")+1, date.indexOf(" ")+6);
      }else if(s==1){
    	date="昨天"+"  "+date.substring(date.indexOf(" ")+1, date.indexOf(" ")+6);
      }else if(s>=2&&s<=5){
		  String s2=date;
    	  date=TimeUtils.getWeekday(s2, "yyyy-MM-dd HH:mm");
    	  date=date+s2.substring(s2.indexOf(" ")+1, s2.indexOf(" ")+6);
      }else{
		  date=date.substring(0,date.indexOf(" "));
      }
       
		return date;
    }
    public static String formatTimestamp(long seconds) {
    	seconds*=1000;
       Date date_temp=new Date(seconds);
    	String date = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date_temp);
		return date;
    }
    @SuppressLint("SimpleDateFormat")
	public static String formatSecondsString(String birthday) {
    	String time=null;
    	// Null or empty input returns null; a non-numeric string makes parseInt throw
    	// NumberFormatException.
    	if(birthday==null||birthday.equals("")){
    		return time;
    	}
    	int y=Integer.parseInt(birthday);
    	long l=y*1000L;
        Date date_temp=new Date(l);
        time=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date_temp);
        return  time;
    }


    public static String formatWithPattern(String string, String pattern) {
    	String str=null;
    	// Empty input gives an empty string here, whereas formatSecondsString returns null for it.
    	if(ObjectUtils.isEmpty(string)){
    		str="";
    	}else{
    		Long l=Long.parseLong(string)*1000L;
    		str=new SimpleDateFormat(pattern).format(new Date(l));
    	}
    	return str;
    }


    
    public static boolean isOutsideRange(int iceTime, int correctTime, String string) {
		int period = TimeUtils.periodBetween(iceTime * 1000L, correctTime * 1000L);
		// True when the period TimeUtils computes between the two timestamps is negative or
		// greater than 3.
		return period < 0 || period > 3;

	}

}
