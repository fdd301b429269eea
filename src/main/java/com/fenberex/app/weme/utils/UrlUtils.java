/*
 * Form-encodes a value as UTF-8, so "a b&c" becomes "a+b%26c". On an encoding error the value is
 * returned unchanged.
 */
package com.fenberex.app.weme.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class UrlUtils {
	public static String encode(String value) {
		try {
			return URLEncoder.encode(value, "utf-8");
		}
		catch (UnsupportedEncodingException e) {
		}
		return value;
	}
}
