/*
 * Dismisses the given PopupWindow when its cancel view is clicked, leaving DisplayBigPhotoActivity
 * open.
 */
package com.fenberex.app.weme.ui.weme;

import android.view.View;
import android.widget.PopupWindow;

/**
 * 取消的点击监听
 */
class PopupCancelClickListener implements View.OnClickListener {
	
	final DisplayBigPhotoActivity activity;
	
	final PopupWindow popupWindow;
	
	PopupCancelClickListener(DisplayBigPhotoActivity activity, PopupWindow popupWindow) {
		
		this.activity = activity;
		this.popupWindow = popupWindow;
	}

	@Override
	public void onClick(View v) {
		
		popupWindow.dismiss();
	}
}
