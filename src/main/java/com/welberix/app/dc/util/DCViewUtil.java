/*
 * Converts dp to pixels through DimenUtils, rounding to the nearest whole pixel.
 */
package com.welberix.app.dc.util;

import android.content.Context;

public class DCViewUtil {

	public static int dip2px(Context context, int dp) {
		return DimenUtils.dipToPx(context, dp);
	}
}
