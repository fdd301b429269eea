/*
 * Confirms muting a member. It sends manageSecretChannelUsers for the current channel with a
 * MuteCallback of type 102, then closes the dialog at once without waiting for the reply.
 */
package com.fenberex.app.weme.ui.channel.adapter;

import android.app.Dialog;
import android.view.View;

import com.fenberex.app.weme.api.WeMeApi;
import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.ui.channel.ChannelMemberActivity;

  class MuteConfirmClickListener implements View.OnClickListener {
	final ChannelMemberAdapter adapter;
	final int position;
	final String accountId;
	final Dialog dialog;
	MuteConfirmClickListener(ChannelMemberAdapter adapter, int position, String accountId, Dialog dialog) {
		this.adapter = adapter;
		this.position = position;
		this.accountId = accountId;
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v) {
		MuteCallback callback = new MuteCallback(adapter, 102, position);
		// The unmute path in MemberMuteClickListener passes "2", "1" here, while this call passes
		// "2", "2".
		WeMeApi.manageSecretChannelUsers(adapter.context,
				App.getInstance().getUserInfo().accountID,
				ChannelMemberActivity.channelNumber,
				"2",
				"2", accountId, callback);
		dialog.dismiss();
	}
}
