/*
 * A dialog button handler that only closes the dialog and changes nothing on PersonInfoActivity.
 */
package com.fenberex.app.weme.ui.login.activity;

import android.content.DialogInterface;

class PersonInfoCancelListener implements DialogInterface.OnClickListener {

	final PersonInfoActivity activity;
	
	PersonInfoCancelListener(PersonInfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
