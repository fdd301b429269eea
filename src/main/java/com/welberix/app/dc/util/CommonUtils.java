/*
 * Forwards to the shared string, emptiness and activity-start helpers, so its answers always match
 * theirs.
 */
package com.welberix.app.dc.util;

import android.content.Context;
import android.os.Bundle;

import java.util.List;

public class CommonUtils {

	public static boolean isEmpty(String str) {
		return StringUtils.isEmpty(str);
	}

	public static boolean isEmptyList(List<?> list) {
		return ObjectUtils.isEmpty(list);
	}

	/**
	 * Same emptiness test as isEmptyList, so a blank string or an empty array also counts as null
	 * here.
	 */
	public static boolean isNull(Object obj) {
		return ObjectUtils.isNull(obj);
	}

	public static void startActivity(Context context, Class<?> cls) {
		ObjectUtils.startActivity(context, cls);
	}

	public static void startActivityWithBundle(Context context, Class<?> cls, Bundle bundle) {
		ObjectUtils.startActivity(context, cls, bundle);
	}
}
