/*
 * Acknowledge button on the post-creation dialog: it shows a toast, closes the dialog and then
 * finishes the channel-creation activity.
 */
package com.fenberex.app.weme.ui.channel;

import android.app.Dialog;
import android.view.View;

class ShareDoneListener implements View.OnClickListener {
	final CreateChannelActivity activity;
	final Dialog dialog;

	ShareDoneListener(CreateChannelActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		activity.showToast("您点击了已阅");
		// The dialog is closed before the activity finishes, so it is not left attached to a
		// finished activity.
		dialog.dismiss();
		activity.finish();
	}
}
