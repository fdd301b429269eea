package com.welberix.app.dc.util;

import android.os.Environment;

public class FileUtils {

	public static boolean isSdCardAvailable() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/** The app's folder on the SD card, relative to its root, with both slashes. */
	public static String getAppDirPath() {
		return "/weme/";
	}
}
