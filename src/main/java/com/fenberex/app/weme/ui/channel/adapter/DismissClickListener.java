/*
 * Closes the dialog passed to its constructor whenever the clicked view is tapped; nothing else
 * changes.
 */
package com.fenberex.app.weme.ui.channel.adapter;

import android.app.Dialog;
import android.view.View;

class DismissClickListener implements View.OnClickListener {
	final ChannelMemberAdapter adapter;
	final Dialog dialog;
	DismissClickListener(ChannelMemberAdapter adapter, Dialog dialog) {
		this.adapter = adapter;
		this.dialog = dialog;
	}		
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
