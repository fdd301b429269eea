/*
 * True for null, empty or whitespace-only strings, through the shared emptiness test.
 */
package com.welberix.app.dc.util;

public class DCStrUtil {

	public static boolean isEmpty(String str) {
		return StringUtils.isEmpty(str);
	}
}
