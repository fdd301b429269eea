/*
 * Responds to the add-channel popup closing by calling dismiss on that same popup.
 */
package com.fenberex.app.weme.ui.home.main;

import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;

class PopupDismissListener implements OnDismissListener {
	final HomeChannelFragment host;
	final PopupWindow popup;

	PopupDismissListener(HomeChannelFragment host,PopupWindow popup) {
		this.host = host;
		this.popup = popup;
	}
	
	@Override
	public void onDismiss() {
		this.popup.dismiss();
	}
}
