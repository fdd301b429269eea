/*
 * Handles two kinds of friend requests for WemeFriendsActivity, chosen by requestType. Type 1
 * loads a page of friends and merges it into the activity's friends list according to the
 * activity's pageIndex. Type 2 confirms a deletion and removes the entry from that list. Success,
 * failure and finish all stop the refresh and load-more indicators, and server error codes become
 * toasts.
 */
package com.fenberex.app.weme.ui.channel;

import com.fenberex.app.weme.domain.channel.WemeFriendListInfo;
import com.fenberex.app.weme.ui.channel.parse.ChannelJsonParser;
import com.fenberex.app.weme.utils.ErrorCodeUtils;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.util.ObjectUtils;
import com.welberix.app.dc.http.HttpCallback;

import java.util.ArrayList;
import java.util.List;

public class FriendListCallback extends HttpCallback {
	
	final WemeFriendsActivity activity;
	int requestType; // 1:获取Friend列表 2:删除Friend
	
	public FriendListCallback(WemeFriendsActivity activity, int requestType) {
		this.activity = activity;
		this.requestType = requestType;
	}

	@Override
	public void onStart() {
		super.onStart();
	}
	
	@Override
	public void onSuccess(int statusCode, String content) {
		super.onSuccess(statusCode, content);
		// The indicators are stopped before the error code is checked, so they end even when the
		// reply reports an error.
		activity.refreshView.stopRefresh();
		activity.refreshView.stopLoadMore();
		int errorCode = ErrorCodeUtils.parseErrorCode(content);
		if (errorCode == 0) {
			switch (requestType) {
			case 1:
				List<WemeFriendListInfo> emFriendList = ChannelJsonParser.parseWemeFriendList(content);
				// An empty page leaves the list, the load state and the adapter unchanged.
				if (!ObjectUtils.isEmpty(emFriendList)) {
					updateFriendList(emFriendList);
				}
				break;
			case 2:
				// Removes activity.friendTotal from friends and hands the same list back to the
				// adapter so the deleted row disappears.
				activity.friends.remove(activity.friendTotal);
				activity.friendAdapter.setFriends(activity.friends);
				ToastUtils.showShort(activity.getApplicationContext(), "您已成功删除好友");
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
		activity.refreshView.stopRefresh();
		activity.refreshView.stopLoadMore();
	}
	
	@Override
	public void onFinish() {
		super.onFinish();
		activity.refreshView.stopRefresh();
		activity.refreshView.stopLoadMore();
	}
	
	/**
	 * Merges one page into activity.friends. Page 1 replaces the contents, creating a new list
	 * when the current one is null or empty, and later pages append; the load state is then set to
	 * 0 and the adapter refreshed. Example: at pageIndex 2 with 10 rows held and 10 returned, the
	 * list ends with 20.
	 */
	private void updateFriendList(List<WemeFriendListInfo> emFriendList) {
		
		if (!ObjectUtils.isEmpty(emFriendList)) {
			if (activity.pageIndex == 1) {
				// 刷新
				if (!ObjectUtils.isEmpty(activity.friends)) {
					activity.friends.clear();
					activity.friends.addAll(emFriendList);
				} else {
					// An empty or null list is replaced by a fresh ArrayList, so the addAll below
					// never runs on a null field.
					if (ObjectUtils.isEmpty(activity.friends)) {
						activity.friends = new ArrayList<WemeFriendListInfo>();
						activity.friends.addAll(emFriendList);
					}
				}
			} else {
				// Later pages append to the list that page 1 created.
				activity.friends.addAll(emFriendList);
			}
			activity.refreshView.setLoadState(0);
			activity.friendAdapter.setFriends(activity.friends);
		}
	}

}
