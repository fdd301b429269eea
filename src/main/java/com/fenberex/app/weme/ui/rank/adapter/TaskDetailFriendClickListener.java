/*
 * Handles a tap on a task detail row's add-friend button, using the item at the stored position. A
 * target that forbids adding gets a toast. One that requires verification opens AddFriendsActivity
 * with nickname, account ID and gender. One that accepts anyone gets an immediate add-friend
 * request, whose reply goes to TaskDetailAddFriendCallback.
 */
package com.fenberex.app.weme.ui.rank.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.fenberex.app.weme.api.WeMeApi;
import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.ui.channel.AddFriendsActivity;
import com.welberix.app.dc.util.ObjectUtils;

class TaskDetailFriendClickListener implements View.OnClickListener{
	
	final int position;
	final TaskDetailAdapter adapter;
	
	TaskDetailFriendClickListener(TaskDetailAdapter adapter,int position){
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// 使用被点击行的数据
		adapter.current = adapter.details.get(position);
		// This click also changes the adapter's current field, which bindHolder reads; getView
		// sets it again before the next bind.
		if (adapter.current.getIsAllowedOpinion() == 0) {
			Toast.makeText(adapter.context, "主人，TA设置了不允许添加为好友呢", Toast.LENGTH_SHORT).show();
		} else if (!ObjectUtils.isEmpty(adapter.current.getIsVerifyOpinion())) {
			// 需要验证话，跳到验证信息页
			if (1 == adapter.current.getIsVerifyOpinion()) {
				Intent intent = new Intent(adapter.context, AddFriendsActivity.class);
				intent.putExtra("feiendsNickname", adapter.current.getNickName());
				intent.putExtra("friendaccountID", adapter.current.getAccountID());
				// Gender is an int here and is sent in its string form, e.g. 1 becomes "1".
				intent.putExtra("friendsGender",String.valueOf(adapter.current.getGender()));
				adapter.context.startActivity(intent);
			} else if (adapter.current.getIsVerifyOpinion() == 0) {
				// 用户设置允许任何人加自己为好友,直接添加好友
				TaskDetailAddFriendCallback callback = new TaskDetailAddFriendCallback(adapter,position);
				
				WeMeApi.addFriend(adapter.context,"", App.getInstance().getUserInfo().accountID, "", adapter.current.getAccountID(), "", "", callback);
			}
		}
		
	}

}
