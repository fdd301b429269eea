/*
 * Receives the result of WeMeApi.addFriend for one contact row. If the reply's parsed error code
 * is 0, it shows a success toast, sets that row's isFriend to "1", redraws the list and saves the
 * entry through ContactFriendsDao. Any other code shows a failure toast. A transport failure shows
 * ErrorCodeUtils' message for code 11.
 */
package com.fenberex.app.weme.ui.channel.adapter;

import com.fenberex.app.weme.dao.channel.ContactFriendsDao;
import com.fenberex.app.weme.utils.ErrorCodeUtils;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.http.HttpCallback;

public class FriendAddCallback extends HttpCallback {
	final ContactFriendsAdapter adapter;
	private int position;
	public FriendAddCallback(ContactFriendsAdapter adapter, int position) {
		this.adapter = adapter;
		this.position =position;
	}
	@Override
	public void onStart() {
		super.onStart();
	}
	@Override
	public void onSuccess(int statusCode, String content) {
		super.onSuccess(statusCode, content);
		int errCode = ErrorCodeUtils.parseErrorCode(content);
		if (0 == errCode) {
			ToastUtils.showShort(adapter.context.getApplicationContext(), "添加好友成功");
			adapter.friends.get(position).isFriend="1";
			adapter.notifyDataSetChanged();
			// The save runs after the in-memory change, so the stored entry carries isFriend "1".
			new ContactFriendsDao(adapter.context).updateContact(adapter.friends.get(position));	
		} else {
			ToastUtils.showShort(adapter.context.getApplicationContext(), "添加好友失败");
		}
	}
	@Override
	public void onFailure(int statusCode, String content, Throwable error) {
		super.onFailure(statusCode, content, error);
		ToastUtils.showShort(adapter.context.getApplicationContext(), ErrorCodeUtils.getErrorMessage(11, null));
	}
	@Override
	public void onFinish() {
		super.onFinish();
	}
}
