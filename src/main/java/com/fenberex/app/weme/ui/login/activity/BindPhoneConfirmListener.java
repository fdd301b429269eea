/*
 * Dialog button handler that starts bindPhone on the activity and only then dismisses the dialog.
 */
package com.fenberex.app.weme.ui.login.activity;

import android.content.DialogInterface;

class BindPhoneConfirmListener implements android.content.DialogInterface.OnClickListener {

	final BindPhoneActivity activity;

	BindPhoneConfirmListener(BindPhoneActivity bindphoneactivity) {
		activity = bindphoneactivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.bindPhone();
		dialog.dismiss();
	}

}
