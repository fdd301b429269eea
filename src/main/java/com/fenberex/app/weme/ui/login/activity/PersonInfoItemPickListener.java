/*
 * When the dialog button is pressed, copies the item selected on the activity's dialogWheel into
 * the target TextView, then closes the dialog.
 */
package com.fenberex.app.weme.ui.login.activity;

import android.content.DialogInterface;
import android.widget.TextView;

class PersonInfoItemPickListener implements DialogInterface.OnClickListener {

	final PersonInfoActivity activity;
	
	final String[] items;
	
	final TextView target;
	
	PersonInfoItemPickListener(PersonInfoActivity activity, String[] items, TextView target) {
		this.activity = activity;
		this.items = items;
		this.target = target;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// With a null or empty items array the text stays unchanged and only the dialog closes;
		// the wheel index must fall within items.
		if (items != null && items.length > 0) {
			int itemId = activity.dialogWheel.getCurrentItem();
			String item = items[itemId];
			target.setText("");
			target.setText(item);
		}
		dialog.dismiss();
	}

}
