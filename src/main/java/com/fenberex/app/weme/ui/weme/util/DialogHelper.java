/*
 * Shows an information dialog whose title and message come from string resource ids, with one
 * positive button that only dismisses it.
 */
package com.fenberex.app.weme.ui.weme.util;

import android.content.Context;

import com.fenberex.app.weme.ui.weme.widget.CustomDialog;

public class DialogHelper {
	
	
	/**
	 * 展示信息提示框
	 * @param context
	 * @param titleText
	 * @param messageText
	 */
    public static  void showDialog(Context context,int titleText,int messageText){
		
		CustomDialog.Builder builder=new CustomDialog.Builder(context);
		// getText throws Resources.NotFoundException for an unknown id, so both ints must be
		// string resource ids.
		builder.setTitle(context.getResources().getText(titleText).toString());
		builder.setMessage(context.getResources().getText(messageText).toString());
		builder.setPositiveButton("秒懂", new DismissClickListener());
		builder.create().show();
		
	}
	
}
