/*
 * Responds to the popup's dismissal by calling dismiss on the same PopupWindow it was built with.
 */
package com.fenberex.app.weme.ui.weme;

import android.widget.PopupWindow;

/**
 * PopupWindow消失的事件监听
 */
class PopupDismissListener implements PopupWindow.OnDismissListener {
	
	final DisplayBigPhotoActivity activity;
	
	final PopupWindow popupWindow;
	
	PopupDismissListener(DisplayBigPhotoActivity activity, PopupWindow popupWindow) {
		
		this.activity = activity;
		this.popupWindow = popupWindow;
	}

	@Override
	public void onDismiss() {
		popupWindow.dismiss();
	}

}
