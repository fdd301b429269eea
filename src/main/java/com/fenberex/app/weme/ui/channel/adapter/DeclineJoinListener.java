/*
 * Decline button in a join-request dialog. It sends secretChannelJoinSetkey for the group at the
 * stored position with action code "5" and a null key, then dismisses the dialog. The response
 * goes to a ChannelJoinCallback created with flag 1 and the same position.
 */
package com.fenberex.app.weme.ui.channel.adapter;

import android.app.Dialog;
import android.view.View;

import com.fenberex.app.weme.api.WeMeApi;
import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.domain.channel.GroupListInfo;

class DeclineJoinListener implements View.OnClickListener {
	final ChannelAdapter parent;
	final int position;
	final Dialog dialog;

	DeclineJoinListener(ChannelAdapter parent, int position, Dialog dialog) {
		this.parent = parent;
		this.position = position;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// The position is fixed when the listener is built, so it must still index the same group
		// when the click arrives.
		ChannelJoinCallback joinCallback = new ChannelJoinCallback(parent,
				1, position);
		WeMeApi.secretChannelJoinSetkey(parent.context,
				App.getInstance().getUserInfo().accountID, 
				((GroupListInfo) parent.groups.get(position)).inviteUniqueCode, null, "5",
				joinCallback);
		dialog.dismiss();
	}
}
