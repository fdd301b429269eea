/*
 * Gives the one emptiness test that the other helpers build on, an 11-digit mobile check, and
 * activity starts that all funnel into the four-argument startActivity, which adds an optional
 * bundle, a new-task flag for non-activity contexts and an optional finish of the caller.
 */
package com.welberix.app.dc.util;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;
import java.util.regex.Pattern;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Null and empty checks, phone-number checks and activity jumps shared by the whole app.
 */
public class ObjectUtils {

	/**
	 * Compiled once and reused; it must match the whole string: a 1 followed by exactly ten
	 * digits.
	 */
	private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");

	/** null, an empty or blank string, an empty collection, map or array. */
	public static boolean isEmpty(Object obj) {
		if (obj == null) {
			return true;
		}
		// Whitespace-only text counts as empty: "  \t" trims to length 0.
		if (obj instanceof CharSequence) {
			return obj.toString().trim().length() == 0;
		}
		if (obj instanceof Collection) {
			return ((Collection<?>) obj).isEmpty();
		}
		// Map is not a Collection, so it needs its own branch.
		if (obj instanceof Map) {
			return ((Map<?, ?>) obj).isEmpty();
		}
		// Reflection covers primitive arrays too, so new int[0] is empty.
		if (obj.getClass().isArray()) {
			return Array.getLength(obj) == 0;
		}
		// Any other object, such as the Integer 0, is never empty.
		return false;
	}

	public static boolean isNull(Object obj) {
		return isEmpty(obj);
	}

	/** An 11-digit mainland mobile number starting with 1. */
	public static boolean isMobile(String phone) {
		// Trimmed first, so " 13800000000 " passes while "+8613800000000" fails.
		return phone != null && MOBILE.matcher(phone.trim()).matches();
	}

	public static boolean isMobileNumber(String phone) {
		return isMobile(phone);
	}

	public static void jump(Activity activity, Class<?> cls) {
		jump(activity, cls, false);
	}

	/** Starts cls; with finish the current screen closes. */
	public static void jump(Activity activity, Class<?> cls, boolean finish) {
		startActivity(activity, cls, null, finish);
	}

	public static void openActivity(Context context, Class<?> cls) {
		startActivity(context, cls, null, false);
	}

	public static void startActivity(Context context, Class<?> cls) {
		startActivity(context, cls, null, false);
	}

	public static void startActivity(Context context, Class<?> cls, boolean finish) {
		startActivity(context, cls, null, finish);
	}

	public static void startActivity(Context context, Class<?> cls, Bundle bundle) {
		startActivity(context, cls, bundle, false);
	}

	public static void startActivity(Context context, Class<?> cls, Bundle bundle, boolean finish) {
		Intent intent = new Intent(context, cls);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		// Starting an activity from a non-activity context, such as the application, needs a new
		// task.
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
		// Finishes only after the start call, and only when the context is an Activity.
		if (finish && context instanceof Activity) {
			((Activity) context).finish();
		}
	}
}
