/*
 * Click handler that asks the server to bind the loaded channel's invite code to key type "5" for
 * the current account. It then dismisses its dialog at once. The reply is handled later by
 * ChannelActionCallback under requestType 102, which chooses between "JIAJIAKEY" and "THIRDTYPE".
 */
package com.fenberex.app.weme.ui.channel;

import android.app.Dialog;
import android.view.View;

import com.fenberex.app.weme.api.WeMeApi;
import com.fenberex.app.weme.application.App;

class InviteCodeSecondClickListener implements View.OnClickListener {
	final GroupChannelDetailActivity activity;
	final Dialog dialog;

	InviteCodeSecondClickListener(GroupChannelDetailActivity activity,Dialog arg3){
		this.activity = activity;
		this.dialog = arg3;
		
	}
	
	public void onClick(View v){
		ChannelActionCallback channelActionCallback = new ChannelActionCallback(
				this.activity, 102);
		// Reads channelInfo, so the channel detail must already have been loaded by the
		// requestType 2 call.
		WeMeApi.secretChannelJoinSetkey(this.activity, App.getInstance()
				.getUserInfo().accountID,
				this.activity.channelInfo.getInviteUniqueCode(), null, "5",
				channelActionCallback);
		dialog.dismiss();
		
		
	}
}
