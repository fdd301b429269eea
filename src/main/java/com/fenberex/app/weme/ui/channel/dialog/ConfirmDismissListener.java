/*
 * Button click handler whose only action is dismissing the dialog; it serves as the "确定" button of
 * the bound-key notice.
 */
package com.fenberex.app.weme.ui.channel.dialog;

import android.content.DialogInterface;

final class ConfirmDismissListener implements DialogInterface.OnClickListener {

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
