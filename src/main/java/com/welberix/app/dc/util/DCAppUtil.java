/*
 * Forwards to NetworkUtils; false when there is no connected active network.
 */
package com.welberix.app.dc.util;

import android.content.Context;

public class DCAppUtil {

	public static boolean isNetworkAvailable(Context context) {
		return NetworkUtils.isNetworkAvailable(context);
	}
}
