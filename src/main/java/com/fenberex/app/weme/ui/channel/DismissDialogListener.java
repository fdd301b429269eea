/*
 * Dialog button handler on the channel-creation screen: a click only dismisses the dialog and
 * touches no activity state.
 */
package com.fenberex.app.weme.ui.channel;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
	final CreateChannelActivity activity;

	DismissDialogListener(CreateChannelActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
