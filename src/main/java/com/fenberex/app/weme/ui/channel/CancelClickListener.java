/*
 * Negative button of the member-transfer confirmation dialog built by MemberItemClickListener; a
 * tap only dismisses the dialog.
 */
package com.fenberex.app.weme.ui.channel;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
	
	final MemberItemClickListener owner;
	
	CancelClickListener(MemberItemClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
	
}
