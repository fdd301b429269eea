/*
 * Handles the group-list reply. A zero code binds the parsed list to the fragment, and any other
 * code or a failed request shows a short toast. onFinish ends the fragment's pull-to-refresh
 * state.
 */
package com.fenberex.app.weme.ui.channel.home;

import com.fenberex.app.weme.ui.channel.parse.ChannelJsonParser;
import com.fenberex.app.weme.utils.ErrorCodeUtils;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.http.HttpCallback;

/**
 * 圈组列表请求回调：解析后绑定到列表
 */
class GroupListCallback extends HttpCallback {

	final GroupChannelListFragment fragment;

	GroupListCallback(GroupChannelListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(int statusCode, String content) {
		super.onSuccess(statusCode, content);
		int code = ErrorCodeUtils.parseErrorCode(content);
		if (code == 0) {
			fragment.bindGroupList(ChannelJsonParser.parseGroupList(content));
		} else {
			ToastUtils.showShort(fragment.context, ErrorCodeUtils.getErrorMessage(code, content));
		}
	}

	@Override
	public void onFailure(int statusCode, String content, Throwable error) {
		super.onFailure(statusCode, content, error);
		// The fixed code 11 with no content selects the message shown when the request fails.
		ToastUtils.showShort(fragment.context, ErrorCodeUtils.getErrorMessage(11, null));
	}

	@Override
	public void onFinish() {
		super.onFinish();
		// This needs the fragment's refreshListView to be set before the request returns.
		fragment.refreshListView.onRefreshComplete();
	}
}
