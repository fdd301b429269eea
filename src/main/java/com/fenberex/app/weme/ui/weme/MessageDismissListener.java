/*
 * Closes a MyMessageActivity dialog and does nothing else; onClick never uses the stored activity.
 */
package com.fenberex.app.weme.ui.weme;

import android.content.DialogInterface;

class MessageDismissListener implements DialogInterface.OnClickListener
{
	final MyMessageActivity activity;

	MessageDismissListener(MyMessageActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
