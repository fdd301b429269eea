/*
 * Dialog button that opens WemeTerminalSetActivity with set "1" and request code 1, so a chosen
 * group is returned to ChannelSetActivity as the + key binding; the dialog is then dismissed.
 */
package com.fenberex.app.weme.ui.channel;

import android.content.DialogInterface;
import android.content.Intent;

class SetKeyOneClickListener implements DialogInterface.OnClickListener {
	
	final ChannelSetActivity activity;
	
	SetKeyOneClickListener(ChannelSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {				
		Intent intent = new Intent(activity, WemeTerminalSetActivity.class);
		intent.putExtra("set", "1");
		activity.startActivityForResult(intent, 1);
		dialog.dismiss();
	}
	
}
