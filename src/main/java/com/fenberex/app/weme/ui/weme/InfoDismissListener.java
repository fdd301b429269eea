/*
 * Closes a MyInfoActivity dialog and does nothing else; onClick never uses the stored activity.
 */
package com.fenberex.app.weme.ui.weme;

import android.content.DialogInterface;

class InfoDismissListener implements DialogInterface.OnClickListener
{
	final MyInfoActivity activity;

	InfoDismissListener(MyInfoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
