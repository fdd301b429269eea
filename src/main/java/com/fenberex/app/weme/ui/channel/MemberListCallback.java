/*
 * Loads channel members for ChannelMemberActivity. A loading dialog spans the request. Type 1
 * replies are parsed and appended to the activity's members before the adapter is refreshed. Error
 * codes and transport failures become toasts, and every outcome ends the pull-to-refresh
 * animation.
 */
package com.fenberex.app.weme.ui.channel;

import com.fenberex.app.weme.domain.channel.ChannelMember;
import com.fenberex.app.weme.ui.channel.parse.ChannelJsonParser;
import com.fenberex.app.weme.utils.ErrorCodeUtils;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.util.ObjectUtils;
import com.welberix.app.dc.http.HttpCallback;

import java.util.List;

public class MemberListCallback extends HttpCallback {
	
	final ChannelMemberActivity activity;
	/**
	 * Only value 1 is acted on after a successful reply; other values just complete the refresh.
	 */
	int requestType;
	
	public MemberListCallback(ChannelMemberActivity activity, int requestType) {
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
				List<ChannelMember> list = ChannelJsonParser.parseChannelMembers(content);
				if (!ObjectUtils.isEmpty(list)) {
					// Results are appended to the existing members, so loading the same page again
					// without first clearing members would list those rows twice.
					activity.members.addAll(list);
					activity.adapter.setMembers(activity.members);
				}
				break;

			default:
				break;
			}
		} else {
			activity.showToast(ErrorCodeUtils.getErrorMessage(errorCode, content));
		}
		// Placed after both branches, so the pull indicator stops whatever error code came back.
		activity.pullListView.onRefreshComplete();
	}
	
	@Override
	public void onFailure(int statusCode, String content, Throwable error) {
		super.onFailure(statusCode, content, error);
		ToastUtils.showShort(activity.getApplicationContext(), ErrorCodeUtils.getErrorMessage(11, null));
		activity.pullListView.onRefreshComplete();
		activity.dismissLoadingDialog();
		
	}
	
	@Override
	public void onFinish() {
		super.onFinish();
		activity.pullListView.onRefreshComplete();
		activity.dismissLoadingDialog();
	}
	
}
