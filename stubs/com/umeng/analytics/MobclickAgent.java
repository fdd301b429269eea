// Stand-in for Umeng analytics' com.umeng.analytics.MobclickAgent (an analytics service, not rebuilt):
// page and session events are dropped, and there are no online config parameters.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

	public static void onPageStart(String page) {
	}

	public static void onPageEnd(String page) {
	}

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	public static void updateOnlineConfig(Context context) {
	}

	/** No online parameters are kept, so every key reads as empty. */
	public static String getConfigParams(Context context, String key) {
		return "";
	}
}
