/*
 * The confirm button of a WeChat account dialog: it calls goToUnbindPhone on the activity first,
 * then closes the dialog.
 */
package com.fenberex.app.weme.ui.login.activity;

import android.content.DialogInterface;

class WXAccountConfirmListener implements DialogInterface.OnClickListener {

	final WXAcoountActivity activity;
	
	WXAccountConfirmListener(WXAcoountActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.goToUnbindPhone();
		dialog.dismiss();
	}

}
