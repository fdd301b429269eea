package com.welberix.app.dc.util;

public class StringUtils {

	/** null, "" or only white space. */
	public static boolean isEmpty(String str) {
		return ObjectUtils.isEmpty(str);
	}
}
