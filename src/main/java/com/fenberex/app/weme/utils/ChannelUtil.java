/*
 * Caches a channel string read once from the manifest's application meta-data, and forwards the
 * fast-click check to APPUtils.
 */
package com.fenberex.app.weme.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * 渠道号（清单 meta-data UMENG_CHANNEL）与防重复点击
 */
public class ChannelUtil {
	private static String channel;

	/**
	 * 读取并缓存渠道号；清单中没有时为 ""
	 */
	public static void init(Context context) {
		// Set before the lookup so even a failed lookup leaves a non-null value and getChannel
		// never retries.
		channel = "";
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			if (info.metaData != null && info.metaData.get("UMENG_CHANNEL") != null) {
				// String.valueOf also covers meta-data stored as a number.
				channel = String.valueOf(info.metaData.get("UMENG_CHANNEL"));
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	public static String getChannel(Context context) {
		if (channel == null) {
			init(context);
		}
		return channel;
	}

	/**
	 * 与 APPUtils.isFastDoubleClick 同一规则：距上次有效点击不足 500 毫秒时返回 true
	 */
	public static boolean isFastClick() {
		return APPUtils.isFastDoubleClick();
	}
}
