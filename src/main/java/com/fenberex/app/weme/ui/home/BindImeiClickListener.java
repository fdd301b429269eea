/*
 * Dialog button handler that opens BoundImeiActivity from the home screen and then dismisses the
 * dialog that was clicked.
 */
package com.fenberex.app.weme.ui.home;

import android.content.DialogInterface;

import com.fenberex.app.weme.ui.weme.BoundImeiActivity;
import com.welberix.app.dc.util.ObjectUtils;

class BindImeiClickListener implements android.content.DialogInterface.OnClickListener {
	final HomeActivity activity;

	BindImeiClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		ObjectUtils.startActivity(this.activity, BoundImeiActivity.class);
		dialog.dismiss();
	}
}
