package com.fenberex.app.weme.utils;

/**
 *有些字段的显示错误信息。 
 */
public class StringErroCode {
	/**
	 * 网络连接不好
	 */
	public static final String NETWORK_BAD = "网络连接不好，请稍后再试";
}
