/*
 * Accept button variant that sends the same request as AcceptJoinListener: secretChannelJoinSetkey
 * with code "4" and a null key for the group at the stored position. The result goes to a
 * ChannelJoinCallback with flag 0, and the dialog is then dismissed.
 */
package com.fenberex.app.weme.ui.channel.adapter;

import android.app.Dialog;
import android.view.View;

import com.fenberex.app.weme.api.WeMeApi;
import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.domain.channel.GroupListInfo;

class AcceptJoinWithDialogListener implements View.OnClickListener {
	final ChannelAdapter parent;
	final int position;
	final Dialog dialog;

	AcceptJoinWithDialogListener(ChannelAdapter parent, int position, Dialog dialog) {
		this.parent = parent;
		this.position = position;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// Flag 0 pairs with code "4" here, just as flag 1 pairs with code "5" in the decline
		// listeners.
		ChannelJoinCallback joinCallback = new ChannelJoinCallback(parent,
				0, position);
		WeMeApi.secretChannelJoinSetkey(parent.context, App.getInstance()
				.getUserInfo().accountID, ((GroupListInfo) parent.groups.get(position)).inviteUniqueCode,
				null, "4", joinCallback);
		dialog.dismiss();
	}
}
