/*
 * Negative-button handler for the enable dialog that RecordsMenuAdapter builds; it only closes the
 * dialog and leaves the menu state unchanged.
 */
package com.fenberex.app.weme.ui.channel.adapter;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener{
	
	final RecordsMenuAdapter owner;
	
	CancelDialogListener(RecordsMenuAdapter owner){
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
	
}
