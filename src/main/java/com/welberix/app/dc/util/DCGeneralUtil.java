package com.welberix.app.dc.util;

import android.content.Context;
import android.os.Bundle;

public class DCGeneralUtil {

	/** null, an empty or blank string, an empty collection, map or array. */
	public static boolean isNull(Object obj) {
		return ObjectUtils.isEmpty(obj);
	}

	public static void forwardTargetActivity(Context context, Class<?> cls) {
		ObjectUtils.startActivity(context, cls);
	}

	public static void forwardTargetActivity(Context context, Class<?> cls, Bundle bundle) {
		ObjectUtils.startActivity(context, cls, bundle);
	}
}
