/*
 * HTTP callback that reads the user's key bindings from the response and tells the server channel
 * screen whether its channel is the bound one. It does this by adding a title view with a true or
 * false flag. A nonzero error code or a failed request only shows a toast.
 */
package com.fenberex.app.weme.ui.channel;

import com.fenberex.app.weme.domain.channel.UserKeyInfo;
import com.fenberex.app.weme.ui.channel.parse.ChannelJsonParser;
import com.fenberex.app.weme.utils.ErrorCodeUtils;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.http.HttpCallback;
import com.welberix.app.dc.util.CommonUtils;

import java.util.List;

/**
 * Checks whether the current server channel is bound to the user's key.
 */
class ServerChannelKeyCallback extends HttpCallback{
	
	final ServerChannelMainActivity activity;
	
	ServerChannelKeyCallback(ServerChannelMainActivity activity){
		this.activity = activity;
	}

	@Override
	public void onSuccess(int i, String response) {
		super.onSuccess(i, response);
		int errorCode = ErrorCodeUtils.parseErrorCode(response);
		if(errorCode == 0){
			// Stays -1 when the list is empty, the first entry is null or its customType is empty,
			// so the bound case is then chosen only if serverChannelId is also -1.
			Integer channelId = -1;
			List<UserKeyInfo> keyInfos = ChannelJsonParser.parseUserKeys(response);
			if(!CommonUtils.isEmptyList(keyInfos) && !CommonUtils.isNull(keyInfos.get(0))){
				String channelNum = keyInfos.get(0).customType;
				if(!CommonUtils.isEmpty(channelNum)){
					channelId = Integer.valueOf(channelNum);
				}
			}
			// Only the first key entry is consulted: customType "12" with serverChannelId 12 adds
			// the bound title with true, and any other pair adds the unbound title with false.
			if(channelId.intValue() == activity.serverChannelId){
				activity.addTitleView("\u5df2\u5173\u8054\u5410\u69fd\u952e", true);
				
			}else {
				activity.addTitleView("关联吐槽键", false);
			}
		}else{
			ToastUtils.showShort(activity.getApplicationContext(), ErrorCodeUtils.getErrorMessage(errorCode, response));
		}
	}



	@Override
	public void onFailure(int i, String s, Throwable throwable) {
		super.onFailure(i, s, throwable);
		ToastUtils.showShort(activity.getApplicationContext(), ErrorCodeUtils.getErrorMessage(11, null));
	}
	
}
