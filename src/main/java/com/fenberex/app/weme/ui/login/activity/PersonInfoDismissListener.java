/*
 * A dialog button handler that closes the dialog without reading any wheel or changing any
 * activity field.
 */
package com.fenberex.app.weme.ui.login.activity;

import android.content.DialogInterface;

class PersonInfoDismissListener implements DialogInterface.OnClickListener {

	final PersonInfoActivity activity;
	
	PersonInfoDismissListener(PersonInfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
