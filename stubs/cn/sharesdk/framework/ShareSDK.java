// Stand-in for ShareSDK's cn.sharesdk.framework.ShareSDK (sign-in and sharing services, not rebuilt):
// hands out Platform stand-ins that report every action as failed.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

	public static void initSDK(Context context) {
	}

	public static void removeCookieOnAuthorize(boolean remove) {
	}

	public static Platform getPlatform(Context context, String name) {
		return new Platform(name);
	}
}
