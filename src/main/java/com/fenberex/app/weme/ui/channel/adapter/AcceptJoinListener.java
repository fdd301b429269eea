/*
 * Accept button in a join-request dialog. It sends secretChannelJoinSetkey for the group at the
 * stored position, with action code "4" and a null key, then dismisses the dialog. The response
 * goes to a ChannelJoinCallback created with flag 0 and the same position.
 */
package com.fenberex.app.weme.ui.channel.adapter;

import android.app.Dialog;
import android.view.View;

import com.fenberex.app.weme.api.WeMeApi;
import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.domain.channel.GroupListInfo;

class AcceptJoinListener implements View.OnClickListener {
	final ChannelAdapter parent;
	final int position;
	final Dialog dialog;

	AcceptJoinListener(ChannelAdapter parent, int position, Dialog dialog) {
		this.parent = parent;
		this.position = position;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// The position is captured when the listener is built, so the adapter's groups list must
		// not shift between building the listener and the click.
		ChannelJoinCallback callback = new ChannelJoinCallback(parent,
				0, position);
		WeMeApi.secretChannelJoinSetkey(parent.context,
				App.getInstance().getUserInfo().accountID,
				((GroupListInfo) parent.groups.get(position)).inviteUniqueCode, null, "4",
				callback);
		dialog.dismiss();
	}
}
