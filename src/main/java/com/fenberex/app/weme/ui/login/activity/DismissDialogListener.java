package com.fenberex.app.weme.ui.login.activity;

import android.app.Dialog;
import android.view.View;

/**
 * Only dismisses the given dialog.
 */
class DismissDialogListener implements View.OnClickListener {

	final FamilyActivity activity;
	final Dialog dialog;

	DismissDialogListener(FamilyActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
