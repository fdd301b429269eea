/*
 * Cancel button for a dialog opened from ChannelAdapter: a click only dismisses the given dialog
 * and sends no request.
 */
package com.fenberex.app.weme.ui.channel.adapter;

import android.app.Dialog;
import android.view.View;

class CancelAnchorDialogListener implements View.OnClickListener {
	final ChannelAdapter parent;
	final Dialog dialog;

	CancelAnchorDialogListener(ChannelAdapter parent, Dialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
