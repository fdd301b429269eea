/*
 * Closes a MyFunctionActivity dialog and does nothing else; onClick never uses the stored
 * activity.
 */
package com.fenberex.app.weme.ui.weme;

import android.content.DialogInterface;

class MyFunctionDismissListener implements DialogInterface.OnClickListener
{
	final MyFunctionActivity activity;

	MyFunctionDismissListener(MyFunctionActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
