/*
 * Dialog button handler that opens WebAccountActivity and then dismisses the dialog. It passes
 * SkipKeys.skipLoc under the skipWeb key and the number 10 under the skipLoc key.
 */
package com.fenberex.app.weme.ui.home;

import android.content.DialogInterface;
import android.content.Intent;

import com.fenberex.app.weme.constants.SkipKeys;
import com.fenberex.app.weme.ui.weme.WebAccountActivity;

class BuyWemeClickListener implements android.content.DialogInterface.OnClickListener {
	final HomeActivity activity;

	BuyWemeClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(this.activity, WebAccountActivity.class);
		intent.putExtra(SkipKeys.skipWeb, SkipKeys.skipLoc);
		intent.putExtra(SkipKeys.skipLoc, 10);
		this.activity.startActivity(intent);
		dialog.dismiss();
	}
}
