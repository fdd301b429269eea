/*
 * Dialog button handler that dismisses its dialog, whichever button was pressed.
 */
package com.fenberex.app.weme.ui.weme.util;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {

	@Override
	public void onClick(DialogInterface dialog, int which) {

		dialog.dismiss();

	}

}
