/*
 * Shows toasts. showShort and showLong create a new toast on every call. showSingleToast cancels
 * the toast it showed last before showing the next one, so rapid calls replace each other rather
 * than queue.
 */
package com.fenberex.app.weme.utils;

import android.content.Context;
import android.widget.Toast;

import java.lang.reflect.Field;

public class ToastUtils {
	/**
	 * Holds only the toast last shown by showWithDuration.
	 */
	private static Toast toast;
	private static Field mTNField;

	static {
		try {
			// If Toast has no such field, the exception is printed and mTNField stays null.
			mTNField = Toast.class.getDeclaredField("mTN");
			mTNField.setAccessible(true);
		}
		catch (NoSuchFieldException e) {
			e.printStackTrace();
		}
	}

	public static void showShort(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	public static void showLong(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_LONG).show();
	}

	/**
	 * 解决多次点击显示时间相应延时问题
	 * @param context
	 * @param content
	 * @param duration
	 */
	private static void showWithDuration(Context context, String content, int duration) {
		if (toast != null) {
			toast.cancel();
			toast = null;
		}
		toast = Toast.makeText(context, content, duration);
		toast.show();
	}

	public static void showSingleToast(Context context, String content) {
		showWithDuration(context, content, Toast.LENGTH_SHORT);
	}
}
