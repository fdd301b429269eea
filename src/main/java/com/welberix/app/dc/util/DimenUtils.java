package com.welberix.app.dc.util;

import android.content.Context;

public class DimenUtils {

	/** dp to whole pixels for the screen's density. */
	public static int dipToPx(Context context, float dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
