/*
 * Reacts to a tap on a channel member's mute control, based on member.talkStatus. A status of 1
 * opens the adapter's mute confirmation dialog. A status of 2 sends the unmute request at once
 * with a MuteCallback of type 103. Both paths require the signed-in account to equal
 * ChannelMemberActivity.ownerAccountID; otherwise only a toast is shown.
 */
package com.fenberex.app.weme.ui.channel.adapter;

import android.view.View;

import com.fenberex.app.weme.api.WeMeApi;
import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.domain.channel.ChannelMember;
import com.fenberex.app.weme.ui.channel.ChannelMemberActivity;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.util.ObjectUtils;

class MemberMuteClickListener implements View.OnClickListener {
	final ChannelMemberAdapter adapter;
	final ChannelMember member;
	final int position;
	MemberMuteClickListener(ChannelMemberAdapter adapter, ChannelMember member, int position) {
		this.adapter = adapter;
		this.member = member;
		this.position = position;
	}
	@Override
	public void onClick(View view) {
		// An empty member, or any talkStatus other than 1 or 2, leads to no action.
		if (!ObjectUtils.isEmpty(member)) {
			// 禁言
			if (1 == member.talkStatus) {
				if (App.getInstance().getUserInfo().accountID.equals(ChannelMemberActivity.ownerAccountID)) {
					adapter.showMuteDialog(member.accountID, position);
				} else {
					ToastUtils.showShort(adapter.context, "主人，你不是管理员不能禁言TA哦");
				}
				// 解禁
			} else if (2 == member.talkStatus) {
				if (App.getInstance().getUserInfo().accountID.equals(ChannelMemberActivity.ownerAccountID)) {
					// Type 103 makes MuteCallback set talkStatus back to 1 when the request
					// succeeds.
					MuteCallback callback = new MuteCallback(adapter, 103, position);
					WeMeApi.manageSecretChannelUsers(adapter.context, App.getInstance().getUserInfo().accountID,
							ChannelMemberActivity.channelNumber, "2", "1", member.accountID, callback);
				} else {
					ToastUtils.showShort(adapter.context, "主人，你不是管理员不能解禁TA哦");
				}
			}
		}
	}
}
