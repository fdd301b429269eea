/*
 * Positive-button handler for the enable dialog: it asks RecordsMenuAdapter to make the chosen
 * menu the active one, then closes the dialog.
 */
package com.fenberex.app.weme.ui.channel.adapter;

import android.content.DialogInterface;

class ConfirmDialogListener implements DialogInterface.OnClickListener{
	
	final RecordsMenuAdapter owner;
	
	/**
	 * number is the menu's custom type as text, and enableMenu sends it as customType.
	 */
	final String number;
	final int position;
	
	ConfirmDialogListener(RecordsMenuAdapter owner,String number,int position){
		this.owner = owner;
		this.number = number;
		this.position = position;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.enableMenu(number, position);

		dialog.dismiss();
	}
	
}
