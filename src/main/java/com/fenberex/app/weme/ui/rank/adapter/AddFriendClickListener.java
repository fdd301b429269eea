/*
 * Handles a tap on a rank row's add-friend button by checking the target user's settings in order.
 * An allow flag of 0 shows a toast. A verify flag of 1 opens the verification screen with the
 * target's nickname, account ID and gender. A verify flag of 0 sends the add-friend request at
 * once, with an AddFriendCallback that marks the row as a friend on success.
 */
package com.fenberex.app.weme.ui.rank.adapter;

import android.content.Intent;
import android.view.View;

import com.fenberex.app.weme.api.WeMeApi;
import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.domain.rank.NationAndMonthWideInfo;
import com.fenberex.app.weme.ui.channel.AddFriendsActivity;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.util.ObjectUtils;

class AddFriendClickListener implements View.OnClickListener{
	final NationAndMonthWideInfo info;
	final int position;
	final NationMonthRankAdapter adapter;
	
	AddFriendClickListener(NationMonthRankAdapter adapter,NationAndMonthWideInfo info,int position){
		this.adapter = adapter;
		this.info = info;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// The allow check runs first, so a user who refuses friends never reaches the verify
		// branch; when the verify flag is empty, the tap does nothing.
		if (info.getIsAllowedOpinion() == 0) {
			ToastUtils.showSingleToast(adapter.context,"主人，TA设置了不允许添加为好友呢");
		} else if (!ObjectUtils.isEmpty(info.getIsVerifyOpinion())) {
			// 需要验证话，跳到验证信息页
			if (1 == info.getIsVerifyOpinion()) {
				Intent intent = new Intent(adapter.context, AddFriendsActivity.class);
				intent.putExtra("feiendsNickname", info.getNickName());
				intent.putExtra("friendaccountID", info.getAccountID());
				intent.putExtra("friendsGender",info.getGender());
				adapter.context.startActivity(intent);
			} else if (info.getIsVerifyOpinion() == 0) {
				// 用户设置允许任何人加自己为好友,直接添加好友
				AddFriendCallback callback = new AddFriendCallback(adapter,position);
				
				WeMeApi.addFriend(adapter.context, null, App.getInstance().getUserInfo().accountID, "", info.getAccountID() , "", "", callback);
			}
		}
	}

}
