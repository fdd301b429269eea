/*
 * Dialog button listener for ChannelSetActivity; clicking any button it is attached to just
 * dismisses the dialog and leaves the screen's state untouched.
 */
package com.fenberex.app.weme.ui.channel;

import android.content.DialogInterface;

class ChannelSetCancelListener implements DialogInterface.OnClickListener {
	
	final ChannelSetActivity activity;
	
	ChannelSetCancelListener(ChannelSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// 关闭
		dialog.dismiss();
	}
	
}
