/*
 * Handles a tap on a contact row's add-friend button, using the ContactFriendsInfo and position
 * that ContactFriendsAdapter captured when it bound the row. An isAllowedOpinion of "0" only shows
 * a refusal toast. Otherwise an isVerifyOpinion of "1" opens AddFriendsActivity with the contact's
 * nickname, account ID and gender as extras. A "0" sends WeMeApi.addFriend at once with a
 * FriendAddCallback, which marks the same position as a friend when the request succeeds.
 */
package com.fenberex.app.weme.ui.channel.adapter;

import android.content.Intent;
import android.view.View;

import com.fenberex.app.weme.api.WeMeApi;
import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.domain.channel.ContactFriendsInfo;
import com.fenberex.app.weme.ui.channel.AddFriendsActivity;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.util.ObjectUtils;

class AddFriendButtonListener implements View.OnClickListener {
	final ContactFriendsAdapter adapter;
	final ContactFriendsInfo info;
	final int position;
	AddFriendButtonListener(ContactFriendsAdapter adapter, ContactFriendsInfo info, int position) {
		this.adapter = adapter;
		this.info = info;
		this.position = position;
	}
	@Override
	public void onClick(View v) {
		// 判断通讯录好友是否允许加为好友(0：不允许 1：允许)
		if ("0".equals(info.isAllowedOpinion)) {
			ToastUtils.showShort(adapter.context.getApplicationContext(), "主人，TA设置了不允许添加为好友呢,贱人就是矫情");
		} else {
			if (!ObjectUtils.isEmpty(info.isVerifyOpinion)) {
				// 判断通讯录好友是否需要验证(0：不需要 1：需要)
				if ("1".equals(info.isVerifyOpinion)) {
					Intent intent = new Intent(adapter.context, AddFriendsActivity.class);
					intent.putExtra("feiendsNickname", info.nickName);
					intent.putExtra("friendaccountID", info.accountID);
					intent.putExtra("friendsGender", info.gender);
					adapter.context.startActivity(intent);
				} else if ("0".equals(info.isVerifyOpinion)) {
					FriendAddCallback callback = new FriendAddCallback(adapter, position);
					WeMeApi.addFriend(adapter.context, null, App.getInstance().getUserInfo().accountID, App.getInstance().getUserInfo().nickName,
									info.accountID, info.nickName, info.gender, callback);
				}
			} else {
				// An empty isVerifyOpinion is treated like "0", so the request is sent without
				// going through the verification screen.
				FriendAddCallback callback = new FriendAddCallback(adapter, position);
				WeMeApi.addFriend(adapter.context, null, App.getInstance().getUserInfo().accountID, App.getInstance().getUserInfo().nickName,
								info.accountID, info.nickName, info.gender, callback);
			}
		}
	}
}
