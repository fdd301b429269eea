/*
 * Click handler for the add-friend submit button. It reads the verification message from the
 * activity's edit field and shows a toast if the message is empty or over the byte limit.
 * Otherwise, when a network is available, it sends the request through WeMeApi.addFriend with an
 * AddFriendCallback bound to the same activity.
 */
package com.fenberex.app.weme.ui.channel;

import android.view.View;

import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.api.WeMeApi;
import com.fenberex.app.weme.utils.QrCodeCrypto;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.util.CommonUtils;
import com.welberix.app.dc.util.NetworkUtils;

/**
 * Validates the verification message and sends a friend request.
 */
class AddFriendsSubmitListener implements View.OnClickListener{
	final AddFriendsActivity activity;
	// account of the user to be added
	final String accountId;
	
	AddFriendsSubmitListener(AddFriendsActivity activity,String accountId){
		this.activity = activity;
		this.accountId = accountId;
	}
	
	@Override
	public void onClick(View v) {
		if(CommonUtils.isEmpty(activity.messageEdit.getText().toString())){
			ToastUtils.showShort(activity.getApplicationContext(), "\u9a8c\u8bc1\u4fe1\u606f\u4e0d\u80fd\u4e3a\u7a7a");
			return;
		}
		// The limit is counted by QrCodeCrypto.getByteLength in bytes rather than characters, so
		// how many characters fit under 40 depends on how many bytes each character counts for.
		if(QrCodeCrypto.getByteLength(activity.messageEdit.getText().toString()) > 40){
			ToastUtils.showShort(activity.getApplicationContext(), "\u9a8c\u8bc1\u4fe1\u606f\u4e0d\u80fd\u8d85\u8fc720\u4e2a\u5b57\u54e6");
			return;
		}
		if(NetworkUtils.isNetworkAvailable(activity)){
			
			AddFriendCallback callback = new AddFriendCallback(activity);
			// The sender's account ID and nickname come from the App's user info, while the
			// target's nickname and gender are read from fields already set on the activity.
			WeMeApi.addFriend(activity, activity.messageEdit.getText().toString(), App.getInstance().getUserInfo().accountID, 
					App.getInstance().getUserInfo().nickName, this.accountId,
					activity.friendNickname, activity.friendGender, callback);
			
		}else{
			ToastUtils.showShort(activity.getApplicationContext(), "");
		}
		
	}

}
