/*
 * Shows a short toast; prefixing "" makes a null content display as the text "null" rather than
 * failing.
 */
package com.fenberex.app.weme.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
	/**
	 * 通过context,content弹出Toast消息
	 * 
	 * @param context
	 * @param content
	 */
	public static void showToast(Context context, String content) {
		Toast.makeText(context, "" + content, Toast.LENGTH_SHORT)
				.show();
	}
	 
}
