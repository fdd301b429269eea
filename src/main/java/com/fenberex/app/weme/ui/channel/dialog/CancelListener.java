/*
 * Button click handler whose only action is dismissing the dialog; it serves as the "取消" button of
 * the rename dialog.
 */
package com.fenberex.app.weme.ui.channel.dialog;

import android.content.DialogInterface;

final class CancelListener implements DialogInterface.OnClickListener {

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
