/*
 * Handles the reset button of the complaint-key prompt by calling loadHistory on the hosting
 * activity, then dismissing.
 */
package com.fenberex.app.weme.ui.channel.dialog;

import android.content.Context;
import android.content.DialogInterface;

import com.fenberex.app.weme.ui.channel.ServerChannelMainActivity;

final class ResetKeyListener implements DialogInterface.OnClickListener {

	final Context context;
	ResetKeyListener(Context context) {
		this.context = context;
	}
	
	/**
	 * The stored context must be a ServerChannelMainActivity, or the cast throws
	 * ClassCastException on click.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		((ServerChannelMainActivity)context).loadHistory();
		dialog.dismiss();
	}

}
