/*
 * Positive-button handler of the rename dialog: copies the EditText's current text into the target
 * TextView, then closes the dialog.
 */
package com.fenberex.app.weme.ui.channel.dialog;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

final class RenameConfirmListener implements DialogInterface.OnClickListener {

	final TextView view;
	final EditText et;
	
	RenameConfirmListener(TextView view, EditText et) {
		this.view = view;
		this.et = et;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		view.setText(et.getText()
				.toString());
		dialog.dismiss();
	}
}
