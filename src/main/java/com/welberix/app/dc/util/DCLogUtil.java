package com.welberix.app.dc.util;

import android.util.Log;

public class DCLogUtil {

	public static void i(String message) {
		Log.i("WeMe", String.valueOf(message));
	}
}
