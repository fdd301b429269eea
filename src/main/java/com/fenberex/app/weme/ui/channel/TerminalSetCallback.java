/*
 * Handles WemeTerminalSetActivity requests chosen by requestType. Type 1 adds a fetched group list
 * to the screen. Types 2 and 3 confirm that the selected group was bound to the + or ++ key and
 * return to ChannelSetActivity with the group's name. Success, failure and finish all complete the
 * pull-to-refresh, and error codes and transport failures become toasts.
 */
package com.fenberex.app.weme.ui.channel;

import android.content.Intent;
import android.os.Bundle;

import com.fenberex.app.weme.domain.channel.GroupListInfo;
import com.fenberex.app.weme.ui.channel.parse.ChannelJsonParser;
import com.fenberex.app.weme.utils.ErrorCodeUtils;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.util.ObjectUtils;
import com.welberix.app.dc.http.HttpCallback;

import java.util.List;

class TerminalSetCallback extends HttpCallback {
	
	final WemeTerminalSetActivity activity;
	int requestType; // 1:获取群组列表 2:设置+键 3:设置++键
	
	public TerminalSetCallback(WemeTerminalSetActivity activity, int requestType) {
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
		activity.refreshListView.onRefreshComplete();
		int errorCode = ErrorCodeUtils.parseErrorCode(content);
		if (errorCode == 0) {
			switch (requestType) {
			case 1:
				List<GroupListInfo> list = ChannelJsonParser.parseGroupList(content);
				if (!ObjectUtils.isEmpty(list)) {
					activity.addGroups(list);
				}
				break;
			case 2:
				// Result code 0 with Bind "jia" tells the caller the + key was set; the name comes
				// from selectedGroup, which the item click stored before sending the request.
				final Intent intent = new Intent(activity, ChannelSetActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("name", activity.selectedGroup.name);
				bundle.putString("Bind", "jia");
				intent.putExtras(bundle);
				activity.setResult(0, intent);
				activity.finish();
				// The toast uses the application context, so it can still show after finish()
				// closes the activity.
				ToastUtils.showShort(activity.getApplicationContext(), "设置+键成功");
				break;
			case 3:
				final Intent intent1 = new Intent(activity, ChannelSetActivity.class);
				Bundle bundle1 = new Bundle();
				bundle1.putString("name", activity.selectedGroup.name);
				bundle1.putString("Bind", "jiajia");
				intent1.putExtras(bundle1);
				// Result code 1 with Bind "jiajia" marks the ++ key, which lets the caller tell
				// the two replies apart.
				activity.setResult(1, intent1);
				activity.finish();
				ToastUtils.showShort(activity.getApplicationContext(), "设置++键成功");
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
		activity.refreshListView.onRefreshComplete();
		ToastUtils.showShort(activity.getApplicationContext(), ErrorCodeUtils.getErrorMessage(11, null));
	}
	
	@Override
	public void onFinish() {
		super.onFinish();
		activity.refreshListView.onRefreshComplete();
	}
	
}
