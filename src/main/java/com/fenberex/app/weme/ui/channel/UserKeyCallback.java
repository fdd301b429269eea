/*
 * Loads the key bindings shown in ChannelSetActivity. For requestType 1, each parsed UserKeyInfo
 * with action type "4" fills the + key name view, each with "5" fills the ++ key name view, and an
 * empty result clears both. A loading dialog spans the request, and server errors or transport
 * failures become toasts.
 */
package com.fenberex.app.weme.ui.channel;

import com.fenberex.app.weme.domain.channel.UserKeyInfo;
import com.fenberex.app.weme.ui.channel.parse.ChannelJsonParser;
import com.fenberex.app.weme.utils.ErrorCodeUtils;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.util.ObjectUtils;
import com.welberix.app.dc.http.HttpCallback;

import java.util.List;

class UserKeyCallback extends HttpCallback {
	
	final ChannelSetActivity activity;
	int requestType;
	
	public UserKeyCallback(ChannelSetActivity activity, int requestType) {
		this.activity = activity;
		this.requestType = requestType;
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
			switch (requestType) {
			case 1:
				if (!ObjectUtils.isEmpty(ChannelJsonParser.parseUserKeys(content))) {
					List<UserKeyInfo> userKeys = ChannelJsonParser.parseUserKeys(content);
					// When several entries share an action type, the last one wins, because each
					// match overwrites the view.
					for (int i = 0; i < userKeys.size(); i++) {
						if (userKeys.get(i).actionType.equals("4")) {
							activity.jiaNameView.setText(userKeys.get(i).parameterName);
						}
						if (userKeys.get(i).actionType.equals("5")) {
							activity.jiaJiaNameView.setText(userKeys.get(i).parameterName);
						}
					}
					
				}else{
					// Clearing both views means a reply with no bindings leaves no names behind
					// from an earlier load.
					activity.jiaNameView.setText("");
					activity.jiaJiaNameView.setText("");
				}
				break;
			default:
				break;
			}
		} else {
			ToastUtils.showShort(activity.getApplicationContext(), ErrorCodeUtils.getErrorMessage(errorCode, content));
		}
	}
	
	@Override
	public void onFailure(int statusCode, String content, Throwable error) {
		super.onFailure(statusCode, content, error);
		activity.dismissLoadingDialog();
		ToastUtils.showShort(activity.getApplicationContext(), ErrorCodeUtils.getErrorMessage(11, null));
	}
	
	@Override
	public void onFinish() {
		super.onFinish();
		activity.dismissLoadingDialog();
	}
	
}
