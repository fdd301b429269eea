/*
 * Dialog button that opens WemeTerminalSetActivity with set "2" and request code 2, so a chosen
 * group is returned to ChannelSetActivity as the ++ key binding; the dialog is then dismissed.
 */
package com.fenberex.app.weme.ui.channel;

import android.content.DialogInterface;
import android.content.Intent;

class SetKeyTwoClickListener implements DialogInterface.OnClickListener {
	
	final ChannelSetActivity activity;
	
	SetKeyTwoClickListener(ChannelSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {				
		Intent intent = new Intent(activity, WemeTerminalSetActivity.class);
		intent.putExtra("set", "2");
		activity.startActivityForResult(intent, 2);
		dialog.dismiss();
	}
	
}
