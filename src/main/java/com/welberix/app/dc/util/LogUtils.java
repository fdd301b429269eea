/*
 * Writes debug and error log entries under one fixed tag.
 */
package com.welberix.app.dc.util;

import android.util.Log;

public class LogUtils {
	private static final String TAG = "WeMe";

	public static void log(String message) {
		// String.valueOf makes a null message log as the text null.
		Log.d(TAG, String.valueOf(message));
	}

	public static void error(String message) {
		Log.e(TAG, String.valueOf(message));
	}
}
