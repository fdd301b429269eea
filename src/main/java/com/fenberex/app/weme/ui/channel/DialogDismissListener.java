/*
 * Dialog button handler that dismisses whichever dialog delivered the click, whatever button was
 * pressed.
 */
package com.fenberex.app.weme.ui.channel;

import android.content.DialogInterface;

/**
 * Dismisses the dialog.
 */
class DialogDismissListener implements DialogInterface.OnClickListener{

	final SetKeyChannelActivity activity;
	
	DialogDismissListener(SetKeyChannelActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		
	}
	
}
