/*
 * Handles the reply to a friend request sent from a channel member row. onStart shows the hosting
 * DCActivity's loading dialog, and onFailure and onFinish dismiss it. adapter.context must
 * therefore be a DCActivity, or these casts throw. On error code 0 the member at position gets
 * isFriend "1" and the list redraws. Other codes show ErrorCodeUtils' message built from that code
 * and the content.
 */
package com.fenberex.app.weme.ui.channel.adapter;

import com.fenberex.app.weme.ui.base.DCActivity;
import com.fenberex.app.weme.utils.ErrorCodeUtils;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.http.HttpCallback;

public class FriendRequestCallback extends HttpCallback {
	final ChannelMemberAdapter adapter;
	public int position;
	public FriendRequestCallback(ChannelMemberAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	@Override
	public void onStart() {
		super.onStart();
		((DCActivity) adapter.context).showLoadingDialog();
	}
	@Override
	public void onSuccess(int statusCode, String content) {
		super.onSuccess(statusCode, content);
		int errorCode = ErrorCodeUtils.parseErrorCode(content);
		if (errorCode == 0) {
			// position indexes adapter.members as the list stands when the reply arrives, not when
			// the request was sent.
			adapter.members.get(position).isFriend = "1";
			adapter.notifyDataSetChanged();
			ToastUtils.showShort(adapter.context.getApplicationContext(), "加好友成功");
		} else {
			ToastUtils.showShort(adapter.context.getApplicationContext(), ErrorCodeUtils.getErrorMessage(errorCode, content));
		}
	}
	@Override
	public void onFailure(int statusCode, String content, Throwable error) {
		super.onFailure(statusCode, content, error);
		((DCActivity) adapter.context).dismissLoadingDialog();
		ToastUtils.showShort(adapter.context.getApplicationContext(), ErrorCodeUtils.getErrorMessage(11, null));
	}
	@Override
	public void onFinish() {
		super.onFinish();
		((DCActivity) adapter.context).dismissLoadingDialog();
	}
}
