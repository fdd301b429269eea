/*
 * Writes the message as a debug entry under the shared log tag.
 */
package com.welberix.app.dc.util;

public class DCLogUtil {

	public static void i(String message) {
		LogUtils.log(message);
	}
}
