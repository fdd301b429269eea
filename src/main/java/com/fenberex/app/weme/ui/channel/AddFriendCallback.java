/*
 * Handles the server reply to a friend request sent from AddFriendsActivity. A loading dialog is
 * shown when the request starts and is dismissed when it fails or finishes. A zero error code
 * shows a toast saying the verification message was sent and closes the screen. Any other code
 * shows the message that ErrorCodeUtils derives from the code and reply.
 */
package com.fenberex.app.weme.ui.channel;

import com.fenberex.app.weme.utils.ErrorCodeUtils;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.http.HttpCallback;

class AddFriendCallback extends HttpCallback {
	
	final AddFriendsActivity activity;
	
	AddFriendCallback(AddFriendsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		super.onStart();
		activity.showLoadingDialog();
	}
	
	@Override
	public void onSuccess(int statusCode, String content) {
		super.onSuccess(statusCode, content);
		int errorCode = ErrorCodeUtils.parseErrorCode(content);
		if (errorCode == 0) {
			ToastUtils.showShort(activity.getApplicationContext(), "已发送验证信息");
			activity.finish();
		} else {
			ToastUtils.showShort(activity.getApplicationContext(), ErrorCodeUtils.getErrorMessage(errorCode, content));
		}
	}
	
	@Override
	public void onFailure(int statusCode, String content, Throwable error) {
		super.onFailure(statusCode, content, error);
		// A transport failure brings no usable reply, so the message is looked up from the fixed
		// code 11 with null content.
		ToastUtils.showShort(activity.getApplicationContext(), ErrorCodeUtils.getErrorMessage(11, null));
		activity.dismissLoadingDialog();
	}
	
	@Override
	public void onFinish() {
		super.onFinish();
		activity.dismissLoadingDialog();
	}

}
