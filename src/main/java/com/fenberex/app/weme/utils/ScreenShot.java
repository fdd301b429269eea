/*
 * Passes the window's decor view, which covers the whole activity, to the shared image saver.
 */
package com.fenberex.app.weme.utils;

import android.app.Activity;

/**
 * 旧版截图：整个窗口存为 sdcard/xx.png（同 ImageFileUtil.saveImage）
 */
public class ScreenShot {
	public static void shoot(Activity activity) {
		ImageFileUtil.saveImage(activity, activity.getWindow().getDecorView());
	}
}
