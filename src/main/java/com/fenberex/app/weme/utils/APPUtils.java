/*
 * Gathers small app helpers. They read the app's own version name and debounce clicks with one
 * static timestamp. They also format a timestamp through DateUtils with flags picked from the
 * date's distance to now and a type code, and test whether a package is installed by scanning the
 * installed list.
 */
package com.fenberex.app.weme.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.format.DateUtils;
import android.text.format.Time;

import com.welberix.app.dc.util.DCStrUtil;

import java.util.List;

public class APPUtils {
	/**
	 * Time of the last click accepted by isFastDoubleClick; shared across all callers.
	 */
	private  static long lastClickTime;   
	
	/**
	 * Returns the versionName of this app's own package, or "" when the lookup throws.
	 */
	public static String getVersion(Context context) {
		String version = "";
		try {
			PackageManager manager = context.getPackageManager();
			PackageInfo info = manager.getPackageInfo(context.getPackageName(),
					0);
			version = info.versionName;
		} catch (Exception e) {
			e.printStackTrace();

		}

		return version;

	}
	
	
    /**
     * Only accepted clicks update lastClickTime, so taps are measured from the last accepted one.
     * Example: accepted at 1000 ms, a call at 1300 returns true and keeps 1000, and a call at 1600
     * (600 ms) returns false and stores 1600. A difference of zero or less counts as not fast.
     */
    public static boolean isFastDoubleClick() {   
        long time = System.currentTimeMillis();   
        long timeD = time - lastClickTime;   
        if ( 0 < timeD && timeD < 500) {       
           return true;   
        }   
        lastClickTime = time;   
        return false;   
    }   
	// 相对时间
    public static String formatTimeStampString(Context context, long time, int type) {
    	// 格式化时间
    	Time then = new Time();
    	then.set(time);
    	Time now = new Time();
    	now.setToNow();
    	// The base flags are first extended by the distance to now. A different year adds date and
    	// year, a different day of the same year adds date, and the same day adds time.
    	int cut_format_flag = DateUtils.FORMAT_NO_NOON | DateUtils.FORMAT_NO_MIDNIGHT
    	| DateUtils.FORMAT_ABBREV_ALL | DateUtils.FORMAT_CAP_AMPM;

    	if (then.year != now.year) {
    		cut_format_flag |= DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR;
    	} else if (then.yearDay != now.yearDay) {
    		cut_format_flag |= DateUtils.FORMAT_SHOW_DATE;
    	} else {
    		cut_format_flag |= DateUtils.FORMAT_SHOW_TIME;
    	}
    	
    	int colection_cut_format_flag = DateUtils.FORMAT_SHOW_DATE
    	| DateUtils.FORMAT_SHOW_TIME;
    	// The type code can replace these flags. 0 adds both date and time, 1 uses the literal
    	// value 1 | 2, 2 uses date plus time, 3 also drops the year, and 4 shows time without
    	// midnight or year. Any other code keeps the distance-based flags.
    	switch (type) {
    	case 0:
			cut_format_flag |= DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME;
			break;
    	case 1:
    	cut_format_flag  = 1 | 2;
    	break;
    	case 2:
    	cut_format_flag = colection_cut_format_flag;
    	break;
    	case 3:
    	cut_format_flag = colection_cut_format_flag | DateUtils.FORMAT_NO_YEAR;
    	break;
    	case 4:
    	cut_format_flag = DateUtils.FORMAT_NO_MIDNIGHT | DateUtils.FORMAT_NO_YEAR | DateUtils.FORMAT_SHOW_TIME;
    	break;
    	}
    	return DateUtils.formatDateTime(context, time, cut_format_flag);
    }
    
    /**
     * 检查需要安装应用是否在设备中安装
     * @param context
     * @param packageName
     * @return
     */
	public static boolean haveInstallApp(Context context,String packageName) {
		// An empty name returns false without querying the package manager.
		if (DCStrUtil.isEmpty(packageName))
			return false;
		PackageManager packageManager = context.getPackageManager();
		// 获取手机上所有已安装的应用列表
		List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
		if (pinfo != null) {
			for (int i = 0; i < pinfo.size(); i++) {
				String installPackageName = pinfo.get(i).packageName;
				if (packageName.equals(installPackageName)) {
					return true;
				}
			}
		}
		return false;
	}
}
