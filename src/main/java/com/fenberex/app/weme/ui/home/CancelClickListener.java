/*
 * Dialog button handler whose click only dismisses the dialog and leaves the home screen as it
 * was.
 */
package com.fenberex.app.weme.ui.home;

import android.content.DialogInterface;

class CancelClickListener implements android.content.DialogInterface.OnClickListener {
	final HomeActivity activity;

	CancelClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
