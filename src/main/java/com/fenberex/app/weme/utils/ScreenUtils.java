/*
 * Reads the default display's width and height in pixels through the WindowManager and returns
 * them in an AppHelper, whose width the share menus use.
 */
package com.fenberex.app.weme.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public class ScreenUtils {
	/**
	 * 获取屏幕分辨率
	 * @return
	 */
	public static AppHelper getScreenSize(Context context){
		WindowManager windowMgr = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
		Display display 		= windowMgr.getDefaultDisplay();
		DisplayMetrics dm 		= new DisplayMetrics();
		display.getMetrics(dm);
		return new AppHelper(dm.widthPixels, dm.heightPixels);
	}
}
