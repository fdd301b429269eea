/*
 * A dialog button handler that closes the dialog and leaves the WeChat account screen unchanged.
 */
package com.fenberex.app.weme.ui.login.activity;

import android.content.DialogInterface;

class WXAccountCancelListener implements DialogInterface.OnClickListener {

	final WXAcoountActivity activity;
	
	WXAccountCancelListener(WXAcoountActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
