/*
 * Dialog button handler that sends the unbind request through WeMeApi.setOnlyOneUserkeyInfo for
 * the current account, then dismisses the dialog.
 */
package com.fenberex.app.weme.ui.channel;

import android.content.DialogInterface;

import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.api.WeMeApi;

/**
 * Unbinds the channel from the user's key and dismisses the dialog.
 */
class SetKeyChannelUnbindListener implements DialogInterface.OnClickListener { 
	
	final SetKeyChannelActivity activity;
	
	SetKeyChannelUnbindListener(SetKeyChannelActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Type 1 routes the reply to the unbind branch of SetKeyChannelCallback. The dialog closes
		// right after sending, without waiting for that reply.
		SetKeyChannelCallback callback = new SetKeyChannelCallback(activity, 1);
		WeMeApi.setOnlyOneUserkeyInfo(activity, App.getInstance().getUserInfo().accountID, "10", "4", null, callback);
		dialog.dismiss();
	}
}
