/*
 * Confirms clearing the message centre. It asks the server to remove the current account's
 * messages and uses a type-12 MessageRequestCallback, which on success empties the local store and
 * the adapter.
 */
package com.fenberex.app.weme.ui.weme;

import android.content.DialogInterface;

import com.fenberex.app.weme.account.AccountApi;
import com.fenberex.app.weme.application.App;

class ClearMessagesListener implements DialogInterface.OnClickListener
{
	final MyMessageActivity activity;

	ClearMessagesListener(MyMessageActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		MessageRequestCallback callback = new MessageRequestCallback(activity, 12);
		AccountApi.removeMessageCentre(activity, App.getInstance().getUserInfo().accountID, callback);
		// The dialog closes at once; the callback reports progress and the outcome.
		dialog.dismiss();
	}
}
